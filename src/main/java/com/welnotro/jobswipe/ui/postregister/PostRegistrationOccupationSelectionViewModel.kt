/*
 * Backs the post-registration occupation screen: it looks up the student and hourly occupations in
 * the cached config, stores which job tab to show, and saves the user's work profile.
 * jobSelectionCompleted reads the current user, merges in any CV registration answers, and sends
 * the profile update through the network manager. Progress is reported through uiState, and
 * failure text is also posted to alert. The tab setters and the save each launch their own
 * coroutine in viewModelScope, so nothing orders them against each other.
 */
package com.welnotro.jobswipe.ui.postregister

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.jobs.JobTabSelection
import com.welnotro.jobswipe.util.JobId
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel // GLUE: restores what the first-commit PostRegistrationOccupationSelectionViewModel_HiltModules was generated from
class PostRegistrationOccupationSelectionViewModel
@Inject
constructor(
    private val configManager: ConfigManager,
    private val userDataManager: UserDataManager,
    private val networkManager: NetworkManager,
    private val preferencesDatastore: PreferencesDatastore,
) : ViewModel() {

    // Starts at Normal, moves to Saving while the profile update runs, then goes to Completed on
    // success or back to Normal on failure.
    private val _uiState = MutableLiveData<UiState>(UiState.Normal)
    val uiState: LiveData<UiState> = _uiState

    // Posted only when the profile update fails, carrying the text from networkErrorMessage.
    val alert = SingleLiveEvent<String>()

    // Returns null if no config is cached or no category lists an occupation with the student id.
    // Categories whose occupations list is null count as empty, and the first match in category
    // order wins.
    fun findStudentOccupation(): Occupation? =
        configManager.cachedConfig()?.result?.jobCategories
            ?.flatMap { it.occupations ?: emptyList() }
            ?.filter { it.occupationId == JobId.OccupationId.STUDENT }
            ?.firstOrNull()

    // Same search as findStudentOccupation, keyed on the hourly occupation id instead.
    fun findHourlyOccupation(): Occupation? =
        configManager.cachedConfig()?.result?.jobCategories
            ?.flatMap { it.occupations ?: emptyList() }
            ?.filter { it.occupationId == JobId.OccupationId.HOURLY }
            ?.firstOrNull()

    fun storeHourlySelection() {
        // The call returns before the preference is written, and the write is cancelled if the
        // view model is cleared first.
        viewModelScope.launch {
            preferencesDatastore.setJobTabSelection(JobTabSelection.HOURLY)
        }
    }

    fun storeOccupationSelection() {
        viewModelScope.launch {
            preferencesDatastore.setJobTabSelection(JobTabSelection.OCCUPATION)
        }
    }

    fun jobSelectionCompleted(cvRegistrationPayload: CVRegistrationPayload?) {
        // With no user loaded, nothing happens: the state stays unchanged and no alert is posted.
        userDataManager.user.value?.let { user ->
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this block runs on the IO dispatcher, off the main
                // thread.
                _uiState.postValue(UiState.Saving)

                // When a payload was passed, its value is used unless that value is null.
                // Otherwise the stored user's value is kept, so a payload with a null salaryRange
                // keeps the user's salary range.
                val allowAgent = cvRegistrationPayload?.allowAgentContacts ?: user.allowAgentContacts
                val salaryRange = cvRegistrationPayload?.salaryRange ?: user.salaryRange
                val diversityCandidate = cvRegistrationPayload?.diversityCandidate ?: user.diversityCandidate

                // Every other profile field is resent unchanged from the current user.
                networkManager.updateWorkProfile(
                    user.jobCategoryId,
                    user.occupationId,
                    user.keywordPhrases,
                    user.negativeKeywordPhrases,
                    allowAgent,
                    salaryRange,
                    diversityCandidate,
                    user.freelancer,
                    user.hasDrivingLicence,
                    user.interestedInCareWork,
                ).onSuccess {
                    _uiState.postValue(UiState.Completed)
                }.onFailure { error ->
                    _uiState.postValue(UiState.Normal)
                    alert.postValue(error.networkErrorMessage())
                }
            }
        }
    }

    sealed class UiState {
        object Normal : UiState()
        object Saving : UiState()
        object Completed : UiState()
    }
}
