/*
 * Loads one or more jobs by hash, then applies to every loaded job and reports progress to the
 * screen. start fetches jobs on the IO dispatcher into the shared jobs list and collects buyer
 * terms, moving uiState from Loading to ContentLoaded, or to Error when none loaded. applyToJobs
 * needs a prior load, since it returns at once on an empty list; its outcome is posted once
 * through appliedToJobs or error.
 */
package com.welnotro.jobswipe.ui.apply

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.ApplyToJobResponse
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.requests.ApplyToJobRequest
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit ApplyViewModel_HiltModules was generated from
class ApplyViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val userDataManager: UserDataManager,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Filled in load order; applyToJobs walks it, so the first entry is the one whose request
     * carries the switch choices.
     */
    val jobs = mutableListOf<Job>()
    /**
     * One entry per distinct buyer name, with a null name stored as an empty string.
     */
    val terms = mutableListOf<TermsLinks>()

    private val _uiState = MutableLiveData<ApplyViewModel.UiState>(ApplyViewModel.UiState.Loading(showApplying = false))
    val uiState: LiveData<ApplyViewModel.UiState> = _uiState
    val appliedToJobs = SingleLiveEvent<String>()
    val error = SingleLiveEvent<Throwable>()

    var userWantsCVSearch: Boolean = false

    var userWantsEmailAlerts: Boolean = false

    /**
     * Sent unchanged in each request; init sets 1 when the current user has a generated CV,
     * otherwise 0.
     */
    var selectedCVTabIndex: Int = 0

    init {
        userDataManager.user.value?.also {
            selectedCVTabIndex = if (it.hasGeneratedCv == true) 1 else 0
        }
    }

    /**
     * One hash goes through loadSingleJob so its failure cause can be shown; any other count, zero
     * included, goes through loadMultiJobs.
     */
    fun start(jobHashes: Array<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            if (jobHashes.size == 1) {
                loadSingleJob(jobHashes.first())
            } else {
                loadMultiJobs(jobHashes)
            }
        }
    }

    internal suspend fun loadSingleJob(jobHash: String) {
        _uiState.postValue(UiState.Loading(showApplying = false))
        val result = addJobContent(jobHash)
        if (jobs.isEmpty()) {
            // UnknownError is used only if the failed Result carried no exception.
            _uiState.postValue(UiState.Error(result.exceptionOrNull() ?: UnknownError()))
        } else {
            _uiState.postValue(UiState.ContentLoaded)
        }
    }

    internal suspend fun loadMultiJobs(jobHashes: Array<String>) {
        _uiState.postValue(UiState.Loading(showApplying = false))

        // Failures are dropped: with three hashes and one success the state is still
        // ContentLoaded, and Error appears only when all fail, without a cause.
        jobHashes.forEach { addJobContent(it) }
        if (jobs.isEmpty()) {
            _uiState.postValue(UiState.Error(UnknownError()))
        } else {
            _uiState.postValue(UiState.ContentLoaded)
        }
    }

    private suspend fun addJobContent(jobHash: String): Result<Unit> {
        val result = loadJob(jobHash)
        result.getOrNull()?.also { job ->
            jobs.add(job)
            // Two jobs from the same buyer yield one TermsLinks, keeping the first job's links.
            if (terms.none { it.buyerName == (job.buyerName ?: "") }) {
                terms.add(TermsLinks(job.buyerName ?: "", job.buyerTerms, job.buyerPrivacyPolicy))
            }
        }
        // Re-wraps the outcome as Unit so loadSingleJob can read the failure without the job.
        return if (result.isSuccess) Result.success(Unit) else Result.failure(result.exceptionOrNull()!!)
    }

    fun hasUploadedCV(): Boolean = (userDataManager.user.value?.cvFileUrl?.isNotEmpty() ?: false)
    fun hasGeneratedCV(): Boolean = (userDataManager.user.value?.hasGeneratedCv ?: false)

    fun applyToJobs() {
        if (jobs.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading(showApplying = true))
            // Only the first application carries the user's switch choices
            val results = jobs.mapIndexed { i, job ->
                applyToJob(job, i == 0)
            }
            // A single success is enough to report the submission as done.
            if (results.any { it.isSuccess }) {
                _uiState.postValue(UiState.ContentLoaded)
                // The server's message is shown only when exactly one job was sent; with several,
                // or a null message, the generic thanks string is used.
                val result = results.singleOrNull()
                val message = result?.getOrNull()?.message ?: resourceProvider.getString(R.string.text_thanks_application_submit)
                appliedToJobs.postValue(message)
            } else {
                _uiState.postValue(UiState.ContentLoaded)
                // When all fail, the first job's exception is reported.
                val throwable = results.firstOrNull()?.exceptionOrNull() ?: UnknownError()
                error.postValue(throwable)
            }
        }
    }

    private suspend fun applyToJob(job: Job, sendUserSwitchResults: Boolean = false): Result<ApplyToJobResponse> {
        // Tracked before the request, so failed applications are counted too.
        analyticsManager.trackEvent(JobSwipeAnalytics.Event.Apply)
        return networkManager.applyForJob(
            ApplyToJobRequest(
                job.jobId,
                selectedCVTabIndex,
                if (sendUserSwitchResults) userWantsEmailAlerts else null,
                if (sendUserSwitchResults) userWantsCVSearch else null
            )
        )
    }

    private suspend fun loadJob(jobHash: String): Result<Job> {
        return networkManager.getJob(jobHash)
    }

    sealed class UiState {
        class Loading(val showApplying: Boolean) : UiState()
        object ContentLoaded : UiState()
        class Error(val error: Throwable) : UiState()
    }

    data class TermsLinks(val buyerName: String, val buyerTermsLink: String?, val buyerPrivacyPolicyLink: String?)

}
