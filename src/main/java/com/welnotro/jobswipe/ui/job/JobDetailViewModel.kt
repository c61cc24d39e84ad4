/*
 * Loads one job over the network on an IO coroutine and exposes it as LiveData state that starts
 * at Loading and falls back to it on failure, plus one-shot events for errors, job hashes and
 * similar jobs. getJob has to succeed first, because shortlist and every display getter read the
 * loadedJob field it sets. shortlist changes that field before its request returns and restores
 * the earlier snapshot if the request fails. The text and enabled properties are worked out from
 * whatever job is stored when they are read.
 */
package com.welnotro.jobswipe.ui.job

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.fromHtml

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit JobDetailViewModel_HiltModules was generated from
class JobDetailViewModel @Inject constructor(
    val networkManager: NetworkManager,
    val resourceProvider: ResourceProvider
) : ViewModel() {
    @Volatile
    private var loadedJob: Job? = null

    private val _uiState: MutableLiveData<UiState> = MutableLiveData(UiState.Loading)
    val uiState: LiveData<UiState> = _uiState

    /**
     * Gets the job hash when the loaded job is already applied to, or after a shortlist request
     * succeeds.
     */
    val jobUpdated: SingleLiveEvent<String> = SingleLiveEvent()

    val similarJobs: SingleLiveEvent<List<Job>> = SingleLiveEvent()

    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Loading is posted first, so a reload hides the old content. On failure the error is posted,
     * or UnknownError if the Result holds none, and the state stays Loading rather than showing
     * stale content.
     */
    fun getJob(jobHash: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading)
            val result = networkManager.getJob(jobHash)
            val job = result.getOrNull()
            // A successful Result with a null value is handled as a failure.
            if (result.isSuccess && job != null) {
                loadedJob = job
                // Starts its own coroutine, so ContentLoaded is posted without waiting for the
                // similar jobs.
                loadSimilarJobs(job)
                _uiState.postValue(UiState.ContentLoaded(job))
                if (job.userHasApplied == true) {
                    jobUpdated.postValue(jobHash)
                }
            } else {
                error.postValue(result.exceptionOrNull() ?: UnknownError())
                _uiState.postValue(UiState.Loading)
            }
        }
    }

    fun shortlist() {
        viewModelScope.launch(Dispatchers.IO) {
            // Does nothing if no job has been loaded yet.
            val jobAtTimeOfCall = loadedJob ?: return@launch
            // Show the job as shortlisted right away and revert if the request fails
            val shortlisted = jobAtTimeOfCall.copy(isShortlisted = true)
            loadedJob = shortlisted
            _uiState.postValue(UiState.ContentLoaded(loadedJob!!))
            val result = networkManager.shortlistJob(jobAtTimeOfCall.jobId)
            // On failure the call-time snapshot is stored with isShortlisted false and the error
            // is posted. On success only the job hash is emitted, because the optimistic state is
            // already shown.
            if (result.isFailure) {
                val reverted = jobAtTimeOfCall.copy(isShortlisted = false)
                loadedJob = reverted
                _uiState.postValue(
                    UiState.ContentLoaded(loadedJob!!)
                )
                error.postValue(
                    result.exceptionOrNull() ?: UnknownError()
                )
            } else {
                jobUpdated.postValue(jobAtTimeOfCall.jobHash)
            }
        }
    }

    /**
     * An email of only spaces, such as "  ", gives false.
     */
    fun canApplyNatively(job: Job): Boolean = job.applicationEmail.orEmpty().isNotBlank()

    private fun loadSimilarJobs(job: Job) {
        // Fetches only for an active job with a non-empty application email that the user has not
        // applied to. A failed fetch posts nothing, and a success with a null list posts an empty
        // list.
        if (!job.applicationEmail.isNullOrEmpty() && job.active && job.userHasApplied != true) {
            viewModelScope.launch(Dispatchers.IO) {
                val similarJobsResult = networkManager.getSimilarJobs(job.jobId)
                if (similarJobsResult.isSuccess) {
                    val similarJobs = similarJobsResult.getOrNull()?.jobs.orEmpty()
                    this@JobDetailViewModel.similarJobs.postValue(similarJobs)
                }
            }
        }
    }

    /**
     * These getters read loadedJob when they are called, so they give empty text or null until
     * getJob succeeds.
     */
    val jobTitleText: String
        get() = loadedJob?.title?.fromHtml().orEmpty()

    val jobDescription: String?
        get() = loadedJob?.description?.fromHtml()

    val locationText: String
        get() = loadedJob?.locationText.orEmpty()

    val jobTypeText: String?
        get() = loadedJob?.getJobTypeText(resourceProvider)

    /**
     * An empty company name becomes null, not an empty string.
     */
    val companyNameText: String?
        get() = loadedJob?.companyName?.takeIf { it.isNotEmpty() }?.fromHtml()

    val salaryRangeText: String?
        get() = loadedJob?.salary?.takeIf { it.isNotEmpty() }?.fromHtml()

    val applyButtonText: String
        get() {
            return resourceProvider.getString(
                when {
                    loadedJob?.userHasApplied == true -> R.string.button_applied
                    // Applied is checked first. Any non-null email, even a blank one, picks the
                    // one-tap label, unlike canApplyNatively.
                    loadedJob?.applicationEmail != null -> R.string.button_one_tap_apply
                    else -> R.string.button_apply_now
                }
            )
        }

    fun applyButtonEnabled(): Boolean = loadedJob?.userHasApplied != true

    val shortlistButtonText: String
        get() {
            return resourceProvider.getString(
                if (loadedJob?.isShortlisted == true) R.string.text_add_shortlist_success else R.string.button_shortlist
            )
        }

    /**
     * Enabled only when isShortlisted is explicitly false, so a null flag or no loaded job gives
     * false.
     */
    fun shortlistButtonEnabled(): Boolean = loadedJob?.active == true && loadedJob?.isShortlisted == false

    fun showButtons(): Boolean = loadedJob?.active == true

    sealed class UiState {
        object Loading : UiState()

        class ContentLoaded(val job: Job) : UiState()
    }
}
