/*
 * Drives a swipeable deck of job cards for one of three modes: occupation, keyword or CV matches.
 * start stores the mode and collects the user flow; each non-null user refreshes the occupation
 * and keyword LiveData and reloads the deck from scratch. loadJobs picks the endpoint by mode and
 * posts a loading state. It then replaces the list, appends new jobs to it, or posts NoMatches;
 * failures go to the error event. shortlistJob and rejectJob send swipe decisions to the network,
 * and rejectJob keeps a local list of ids already rejected. Until start runs, mode stays
 * Occupation.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.NoResultsFallback
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel // GLUE: restores what the first-commit JobsSwipeableCardsViewModel_HiltModules was generated from
class JobsSwipeableCardsViewModel
    @Inject
    constructor(
        private val userDataManager: UserDataManager,
        private val networkManager: NetworkManager,
    ) : ViewModel() {
        // Lets the view tell a failed load from a failed save; throwable is the Result's
        // exception, or an UnknownError when the Result carries none.
        sealed class ErrorType(
            val throwable: Throwable,
        ) {
            class LoadingJobs(
                throwable: Throwable,
            ) : ErrorType(throwable)

            class SaveJob(
                throwable: Throwable,
            ) : ErrorType(throwable)
        }

        // InitialLoading is the starting value and is also posted after any failed load; Jobs
        // holds the deck and whether another page is being fetched; NoMatches holds the fallback
        // to show.
        sealed class JobsUiState {
            object InitialLoading : JobsUiState()

            class Jobs(
                val jobs: List<Job>,
                val isLoadingMore: Boolean,
            ) : JobsUiState()

            class NoMatches(
                val fallback: NoResultsFallback,
            ) : JobsUiState()
        }

        private val _occupation = MutableLiveData<String>()
        val occupation: LiveData<String> get() = _occupation

        // First list holds the positive phrases and second the negative ones, chosen by mode in
        // updateKeywords.
        private val _keywords = MutableLiveData<Pair<List<String>, List<String>>>()
        val keywords: LiveData<Pair<List<String>, List<String>>> get() = _keywords

        val jobsUiState = MutableLiveData<JobsUiState>(JobsUiState.InitialLoading)
        val error = SingleLiveEvent<ErrorType>()

        // Kept only in this view model's memory and grows by one id per successful reject.
        private var rejectedJobsIds: List<String> = listOf()
        private var mode: JobsSwipeableCardsViewModelMode = JobsSwipeableCardsViewModelMode.Occupation

        // Each call launches another coroutine that collects the user flow, and stores the mode
        // that loadJobs reads.
        fun start(mode: JobsSwipeableCardsViewModelMode) {
            this.mode = mode

            viewModelScope.launch(Dispatchers.IO) {
                // Null users are skipped, so nothing loads until a user is present; every later
                // emission resets the deck through refreshAll = true.
                userDataManager.user.collect { user ->
                    if (user != null) {
                        updateOccupation(user = user)
                        updateKeywords(user = user)
                        loadJobs(refreshAll = true)
                    }
                }
            }
        }

        // With refreshAll false the current deck is kept and flagged isLoadingMore, so new results
        // are appended; true discards it.
        fun loadJobs(refreshAll: Boolean = false) {
            viewModelScope.launch(Dispatchers.IO) {
                Timber.d("Loading Jobs")

                if (refreshAll) {
                    jobsUiState.postValue(JobsUiState.InitialLoading)
                } else {
                    // postValue applies on the main thread later, so this read can still see the
                    // state from before an earlier post.
                    when (val currentUiState = jobsUiState.value) {
                        JobsUiState.InitialLoading, is JobsUiState.NoMatches, null -> {
                            jobsUiState.postValue(JobsUiState.InitialLoading)
                        }

                        is JobsUiState.Jobs -> {
                            jobsUiState.postValue(
                                JobsUiState.Jobs(
                                    jobs = currentUiState.jobs,
                                    isLoadingMore = true,
                                ),
                            )
                        }
                    }
                }

                val jobsResult =
                    when (mode) {
                        JobsSwipeableCardsViewModelMode.Occupation -> networkManager.getOccupationJobs()
                        JobsSwipeableCardsViewModelMode.Keyword -> networkManager.getKeywordJobs()
                        JobsSwipeableCardsViewModelMode.CVMatches -> networkManager.getRelatedJobs()
                    }

                // A successful Result holding a null response falls through to NoMatches with the
                // DEFAULT fallback.
                if (jobsResult.isSuccess) {
                    val personalisedJobsResponse = jobsResult.getOrNull()
                    val uiState =
                        personalisedJobsResponse?.let { response ->
                            if (response.jobs.isNotEmpty()) {
                                // On a refresh the current state is treated as null, so the
                                // response replaces the deck. Otherwise, for example, deck [A, B]
                                // and response [B, C] give [A, B, C], with B matched through Job
                                // equality.
                                when (val currentUiState = if (refreshAll) null else jobsUiState.value) {
                                    JobsUiState.InitialLoading, is JobsUiState.NoMatches, null -> {
                                        JobsUiState.Jobs(
                                            jobs = response.jobs ?: emptyList(),
                                            isLoadingMore = false,
                                        )
                                    }

                                    is JobsUiState.Jobs -> {
                                        val previousJobs = currentUiState.jobs
                                        // Append only jobs that are not already shown
                                        val newJobs =
                                            (
                                                response.jobs?.filterNot {
                                                    currentUiState.jobs.contains(it)
                                                } ?: emptyList()
                                            )
                                        val combinedJobs = previousJobs + newJobs
                                        JobsUiState.Jobs(
                                            jobs = combinedJobs,
                                            isLoadingMore = false,
                                        )
                                    }
                                }
                            } else {
                                // An empty job list means no matches; the server's fallback is
                                // used when present.
                                JobsUiState.NoMatches(
                                    fallback = response.noResultsFallback ?: NoResultsFallback.DEFAULT,
                                )
                            }
                        } ?: JobsUiState.NoMatches(fallback = NoResultsFallback.DEFAULT)

                    jobsUiState.postValue(uiState)
                } else {
                    // Even while paging, a failure resets the state to InitialLoading, which drops
                    // the cards already shown.
                    error.postValue(ErrorType.LoadingJobs(jobsResult.exceptionOrNull() ?: UnknownError()))
                    jobsUiState.postValue(JobsUiState.InitialLoading)
                }
            }
        }

        // Nothing is posted on success; only a failed save reaches the error event.
        fun shortlistJob(job: Job) {
            Timber.d("Job Shortlisted")

            viewModelScope.launch(Dispatchers.IO) {
                val saveResult = networkManager.shortlistJob(jobId = job.jobId)
                if (saveResult.isFailure) {
                    error.postValue(ErrorType.SaveJob(saveResult.exceptionOrNull() ?: UnknownError()))
                }
            }
        }

        fun rejectJob(job: Job) {
            Timber.d("Job Rejected")

            viewModelScope.launch(Dispatchers.IO) {
                // rejectedJobsIds gains each id after a successful reject, so this check stops a job
                // already rejected; any other job is sent to the server.
                if (rejectedJobsIds.contains(job.jobId)) {
                    // The error is reported as SaveJob, and the network is not called.
                    error.postValue(ErrorType.SaveJob(UnknownError("Job Already Rejected")))
                    return@launch
                }

                val saveResult = networkManager.rejectJob(jobId = job.jobId)
                if (saveResult.isFailure) {
                    error.postValue(ErrorType.SaveJob(saveResult.exceptionOrNull() ?: UnknownError()))
                } else {
                    // The id is recorded only after success, so a failed reject can be retried by
                    // swiping again.
                    rejectedJobsIds = rejectedJobsIds + job.jobId
                }
            }
        }

        // Compares the raw occupation, possibly null, to the current value but posts "" for null;
        // a null occupation with current value "" still differs and posts "" again.
        private fun updateOccupation(user: User) {
            if (user.occupation != _occupation.value) {
                _occupation.postValue(user.occupation ?: "")
            }
        }

        private fun updateKeywords(user: User) {
            val newValue =
                when (mode) {
                    JobsSwipeableCardsViewModelMode.Occupation -> {
                        (user.keywordPhrases ?: emptyList()) to (user.negativeKeywordPhrases ?: emptyList())
                    }

                    JobsSwipeableCardsViewModelMode.Keyword -> {
                        (user.search2KeywordPhrases ?: emptyList()) to (user.search2NegativeKeywordPhrases ?: emptyList())
                    }

                    // CV matches use no keyword phrases, so an empty pair is posted.
                    JobsSwipeableCardsViewModelMode.CVMatches -> {
                        emptyList<String>() to emptyList()
                    }
                }
            // Pair and List compare by content, so an emission with unchanged phrases posts
            // nothing.
            if (newValue != _keywords.value) {
                _keywords.postValue(newValue)
            }
        }
    }
