/*
 * Holds the state behind the jobs list screen: a paged job feed, the keyword list and the
 * occupation label. start records the mode, then keeps keywords and occupation in step with each
 * non-null user that the user stream emits. The pager's source factory reads the same mode and
 * current user whenever it builds a new source. Shortlist failures are reported through the error
 * event.
 */
package com.welnotro.jobswipe.ui.jobs.list

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit JobsListViewModel_HiltModules was generated from
class JobsListViewModel @Inject constructor(
        private val configManager: ConfigManager,
        private val userDataManager: UserDataManager,
        private val networkManager: NetworkManager
) : ViewModel() {

    private val _keywords = MutableLiveData<List<String>>()
    private val _occupation = MutableLiveData<String>()
    /**
     * Only posted from a background coroutine, and exposed through getError rather than as a
     * property.
     */
    private val error = SingleLiveEvent<ErrorType>()

    val keywords: LiveData<List<String>> = _keywords
    val occupation: LiveData<String> = _occupation

    /**
     * Read by updateKeywords and by the pager's source factory. The factory reads it each time it
     * builds a source, so a change only reaches the feed on the next refresh.
     */
    var mode: JobsListViewModelMode = JobsListViewModelMode.Gig

    /**
     * Built on first access and cached in viewModelScope, so all collectors share one paged stream
     * for the life of the view model.
     */
    val pager: Flow<PagingData<Job>> by lazy {
        Pager(
                config = PagingConfig(pageSize = 50, enablePlaceholders = false),
                pagingSourceFactory = {
                    val user = userDataManager.user.value
                    val networkItemsMode: JobListMode = when (mode) {
                        JobsListViewModelMode.Gig -> JobListMode.Gig
                        JobsListViewModelMode.Company -> JobListMode.Company
                        // A missing user sends 0 for both ids and an empty country code.
                        JobsListViewModelMode.Remote -> JobListMode.Remote(user?.occupationId ?: 0, user?.jobCategoryId ?: 0, user?.countryCode.orEmpty())
                    }
                    JobListPagingSource(networkItemsMode, networkManager)
                }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Each call launches another collector on the user stream. It runs as long as the stream
     * emits, or until viewModelScope is cancelled.
     */
    fun start(mode: JobsListViewModelMode) {
        this.mode = mode

        viewModelScope.launch(Dispatchers.IO) {
            userDataManager.user.collect { user: User? ->
                if (user != null) {
                    updateKeywords(user)
                    updateOccupation(user)
                }
            }
        }
    }

    /**
     * Uses only the current user snapshot and does nothing when there is no user.
     */
    fun refreshKeywordsAndOccupation() {
        userDataManager.user.value?.let { user ->
            updateKeywords(user)
            updateOccupation(user)
        }
    }

    fun shortlistJob(job: Job) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.shortlistJob(job.jobId)
            // Success produces no event. A failure with no exception attached is reported as
            // UnknownError.
            if(result.isFailure) {
                error.postValue(ErrorType.ShortlistJob(result.exceptionOrNull() ?: UnknownError()))
            }
        }
    }

    fun getError(): SingleLiveEvent<ErrorType> {
        return error
    }

    /**
     * Does nothing when there is no cached config or config result, so the keywords keep their
     * last value.
     */
    private fun updateKeywords(user: User) {
        configManager.cachedConfig()?.result?.let { request ->
            val newKeywords: List<String> = when (mode) {
                JobsListViewModelMode.Gig -> {
                    val allJobTypes = request.gigJobTypes.orEmpty()

                    // No selection by the user means all gig job types
                    val selectedJobIds = user.gigJobTypes.orEmpty().ifEmpty {
                        allJobTypes.map { it.gigJobTypeId }
                    }

                    // Ids with no matching job type are dropped. For example, ids [2, 1, 2] with
                    // types 1 Cook and 2 Bar give [Bar, Cook, Bar]. The steps below reduce that to
                    // [Bar, Cook].
                    val selectedJobTypes = selectedJobIds.mapNotNull { jobTypeId -> allJobTypes.firstOrNull { it.gigJobTypeId == jobTypeId } }

                    // associateBy removes duplicate ids. The titles are then sorted, and null
                    // titles are removed.
                    selectedJobTypes
                            .associateBy { it.gigJobTypeId }
                            .values
                            .sortedBy { it.title }
                            .mapNotNull { it.title }
                }
                JobsListViewModelMode.Company -> {
                    // A null company list becomes an empty list.
                    user.search3Companies?.sorted().orEmpty()
                }
                JobsListViewModelMode.Remote -> emptyList()
            }

            // Skips posting when the new list equals the current value, so observers are not
            // notified of an unchanged list.
            if(newKeywords != _keywords.value) {
                _keywords.postValue(newKeywords)
            }
        }
    }

    private fun updateOccupation(user: User) {
        user.occupation.let { newOccupation ->
            if(newOccupation != _occupation.value) {
                // A null occupation is posted as an empty string.
                _occupation.postValue(newOccupation ?: "")
            }
        }
    }

    /**
     * Each subtype carries the throwable that caused the failure.
     */
    sealed class ErrorType(val throwable: Throwable) {
        class ShortlistJob(throwable: Throwable): ErrorType(throwable)
    }
}
