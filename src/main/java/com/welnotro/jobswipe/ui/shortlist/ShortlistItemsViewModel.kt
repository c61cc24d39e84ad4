/*
 * Drives the shortlist screen by fetching shortlisted jobs through NetworkManager, splitting them
 * into not-applied and applied lists, and publishing the result as UiState through LiveData.
 * allJobs is the shared local copy: remove, add and email actions rebuild the Normal state from it
 * at once, while their network calls run on the IO dispatcher and roll back or alert on failure.
 * The init block loads once and then reloads each time shortlistItemAdded emits. Errors reach the
 * screen through the alert event, and deeplinked job hashes go out through deeplinkShowJob.
 */
package com.welnotro.jobswipe.ui.shortlist

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit ShortlistItemsViewModel_HiltModules was generated from
class ShortlistItemsViewModel @Inject constructor(
    val networkManager: NetworkManager,
    val shortlistContentListener: ShortlistContentListener,
): ViewModel() {

    sealed class UiState {
        /**
         * Normal carries both lists and the edit flag, so an edit-mode change can repost the same
         * lists with only the flag changed.
         */
        class Normal(val shortlisted: List<ShortlistedJob>, val applied: List<ShortlistedJob>, val editModeEnabled: Boolean) : UiState()
        object Loading: UiState()
        object Empty: UiState()
    }

    /**
     * Empty is set only here, so it marks the state before the first load finishes.
     */
    private val _uiState = MutableLiveData<UiState>(UiState.Empty)
    val uiState: LiveData<UiState>
        get() = _uiState
    val alert = SingleLiveEvent<String>()
    val deeplinkShowJob = SingleLiveEvent<String>()

    /**
     * IDs are held only in memory. sendEmailForJob adds an ID before its request and removes it if
     * the request fails.
     */
    private val emailedThisSessionJobIds: MutableSet<String> = mutableSetOf()

    /**
     * Last list received from the network, changed by removeJobLocally and addJobLocally. Every
     * Normal state is built from it through sort.
     */
    private var allJobs: List<ShortlistedJob> = emptyList()

    fun handleDeeplink(jobHash: String?) {
        jobHash?.let { hash ->
            if (deeplinkShowJob.value != hash) {
                deeplinkShowJob.postValue(hash)
            }
        }
    }

    var editModeEnabled: Boolean = false
        set(value) {
            field = value
            (_uiState.value as? UiState.Normal)?.let { success ->
                _uiState.postValue(UiState.Normal(success.shortlisted, success.applied, value))
            }
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadData(true)
            // collect keeps this coroutine running for as long as the flow emits, so each new
            // shortlist item triggers a full reload with Loading shown.
            shortlistContentListener.shortlistItemAdded.collect {
                loadData(true)
            }
        }
    }

    fun loadData(notifyOfLoading: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            // With false, the current lists stay visible during the refresh, as jobUpdated uses
            // it.
            if (notifyOfLoading) {
                _uiState.postValue(UiState.Loading)
            }

            // load data from network
            networkManager.shortlistedJobs().apply {
                onSuccess {
                    // A null body counts as an empty shortlist, giving Normal with two empty lists
                    // rather than Empty.
                    allJobs = it ?: emptyList()
                    val (shortlistedJobs, appliedJobs) = sort(allJobs)
                    _uiState.postValue(UiState.Normal(shortlistedJobs, appliedJobs, editModeEnabled))
                }
                onFailure {
                    alert.postValue(networkErrorMessage(it ?: UnknownError()))
                }
            }
        }
    }

    fun clearExpiredShortlistedJobs() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs only from a Normal state, and that state is kept so it can be restored if the
            // request fails.
            val oldValue = (uiState.value as? UiState.Normal) ?: return@launch
            _uiState.postValue(UiState.Loading)
            networkManager.clearExpiredShortlistedJobs().apply {
                onSuccess {
                    // loadData posts Loading again and then the refreshed lists.
                    loadData()
                }
                onFailure {
                    _uiState.postValue(oldValue)
                    alert.postValue(networkErrorMessage(it))
                }
            }
        }
    }

    fun hasEmailedThisSession(jobId: String): Boolean {
        return emailedThisSessionJobIds.contains(jobId)
    }

    fun jobUpdated(jobHash: String) {
        // jobHash is not used here: the whole list is refetched without showing Loading.
        loadData(false)
    }

    fun sendEmailForJob(job: ShortlistedJob) {
        // The ID is recorded and the lists reposted before the request, so hasEmailedThisSession
        // is true right away.
        emailedThisSessionJobIds.add(job.jobId)
        sort(allJobs).let { (shortlistedJobs, appliedJobs) ->
            _uiState.postValue(UiState.Normal(shortlistedJobs, appliedJobs, editModeEnabled))
        }

        viewModelScope.launch(Dispatchers.IO) {
            networkManager.emailJob(job.jobId).apply {
                onFailure { networkError ->
                    alert.postValue(networkError?.let { networkErrorMessage(it) })
                    // On the main dispatcher, the ID is removed and the lists reposted, so the job
                    // no longer shows as emailed.
                    viewModelScope.launch(Dispatchers.Main) {
                        emailedThisSessionJobIds.remove(job.jobId)
                        sort(allJobs).let { (shortlistedJobs, appliedJobs) ->
                            _uiState.postValue(UiState.Normal(shortlistedJobs, appliedJobs, editModeEnabled))
                        }
                    }
                }
            }
        }
    }

    fun removeJobLocally(job: ShortlistedJob) {
        allJobs = allJobs.filter { it.jobId != job.jobId }
        sort(allJobs).let {
            _uiState.postValue(UiState.Normal(it.first, it.second, editModeEnabled))
        }
    }

    fun addJobLocally(job: ShortlistedJob) {
        // Sorting newest shortlistedOn first puts a restored job back at its date position rather
        // than at the end.
        allJobs = (allJobs + job).sortedByDescending { it.shortlistedOn }
        sort(allJobs).let {
            _uiState.postValue(UiState.Normal(it.first, it.second, editModeEnabled))
        }

    }

    fun confirmRemoveJob(job: ShortlistedJob) {
        // unshortlist on network:
        viewModelScope.launch(Dispatchers.IO) {
            // allJobs is left untouched on success. On failure, addJobLocally puts the job back
            // and an alert is shown.
            networkManager.deleteShortlistedJob(job.jobId).apply {
                onFailure {
                    addJobLocally(job)
                    alert.postValue(networkErrorMessage(it))
                }
            }
        }
    }

    // Splits jobs into (not yet applied, applied)
    private fun sort(allJobs: List<ShortlistedJob>): Pair<List<ShortlistedJob>, List<ShortlistedJob>> {
        // Both lists keep allJobs' order. For example, [A applied, B not, C applied] gives ([B],
        // [A, C]).
        return Pair(
            allJobs.filterNot { it.appliedFor },
            allJobs.filter { it.appliedFor }
        )
    }

}
