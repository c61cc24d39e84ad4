/*
 * Holds the editable job-search preferences behind a work-profile screen: an occupation, positive
 * and negative keyword lists, and a set of job types, each exposed as LiveData. Calling start sets
 * the mode and collects the user from UserDataManager on the IO dispatcher, copying each non-null
 * user's fields into the LiveData; in Keyword mode the search2 fields are read instead. Edits from
 * the UI change the same LiveData directly. An occupation chosen with setOccupation stops later
 * user updates from overwriting the title. save validates the form, then sends either an
 * occupation-search or a keyword-search request built from the current LiveData values, and on
 * success refreshes the user model.
 */
package com.welnotro.jobswipe.ui.jobs.occupation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.network.model.requests.UpdateKeywordsSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdateOccupationSearchRequest
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit JobsWorkProfileViewModel_HiltModules was generated from
class JobsWorkProfileViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val userDataManager: UserDataManager,
    private val networkManager: NetworkManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Validation outcomes sent through formErrors; save stops before any network call when the
     * list is non-empty.
     */
    enum class InvalidField {
        OccupationEmpty
    }

    /**
     * Each job type maps to one boolean in the user model and to one flag in both save requests.
     */
    enum class JobType {
        FullTime,
        PartTime,
        Contract,
        Apprenticeship,
        Temporary
    }

    /**
     * Read on every user emission and again in save, so it picks both which user fields are shown
     * and which request is sent.
     */
    enum class Mode {
        Occupation,
        Keyword
    }

    /**
     * Idle before a save and after a failed one, Saving while the request runs, and Saved after
     * success; nothing here moves it from Saved back to Idle.
     */
    enum class SavingState {
        Idle,
        Saving,
        Saved
    }

    var mode: Mode = Mode.Occupation

    private val _occupation = MutableLiveData<String>()
    val occupation: LiveData<String> = _occupation

    private val _selectedJobTypes = MutableLiveData<List<JobType>>()
    val selectedJobTypes: LiveData<List<JobType>> = _selectedJobTypes

    private val _keywords = MutableLiveData<List<String>>()
    val keywords: LiveData<List<String>> = _keywords

    private val _negKeywords = MutableLiveData<List<String>>()
    val negKeywords: LiveData<List<String>> = _negKeywords

    private val _savingState = MutableLiveData<SavingState>(SavingState.Idle)
    val savingState: LiveData<SavingState> = _savingState

    /**
     * Occupation picked in this session; while null, both ids fall back to the stored user's.
     * Example: with no pick and a user whose occupationId is 12, selectedOccupationId returns 12,
     * so validation passes without a pick.
     */
    private var selectedOccupation: Occupation? = null
    private fun selectedOccupationId(): Int? {
        return selectedOccupation?.occupationId ?: userDataManager.user.value?.occupationId
    }

    private fun selectedJobCategoryId(): Int? {
        return selectedOccupation?.jobCategoryId ?: userDataManager.user.value?.jobCategoryId
    }

    /**
     * formErrors carries validation failures and error carries the message of a failed request;
     * both are posted from the IO coroutine in save.
     */
    val formErrors = SingleLiveEvent<List<InvalidField>>()
    val error = SingleLiveEvent<String>()

    /**
     * Each call launches another collector that lives as long as the ViewModel. The updates use
     * postValue because they run on the IO dispatcher, where setting LiveData values directly is
     * not allowed.
     */
    fun start(mode: Mode) {
        this.mode = mode
        viewModelScope.launch(Dispatchers.IO) {
            userDataManager.user.collect { user ->
                if (user != null) {
                    updateOccupation(user)
                    updateAllKeywords(user)
                    updateSelectedJobTypes(user)
                }
            }
        }
    }

    /**
     * postValue applies the title later on the main thread, so occupation.value can still hold the
     * old title right after this call. The id that save uses comes from selectedOccupation, which
     * changes at once.
     */
    fun setOccupation(occupation: Occupation) {
        this.selectedOccupation = occupation
        this._occupation.postValue(occupation.title)
    }

    fun addKeyword(keyword: String) {
        // Set at once, so a second add in quick succession reads this list. Duplicates are not
        // filtered.
        this._keywords.value = keywords.value.orEmpty() + keyword
    }

    /**
     * Works like addKeyword for the negative list, and duplicates are kept here too.
     */
    fun addNegKeyword(keyword: String) {
        this._negKeywords.value = negKeywords.value.orEmpty() + keyword
    }

    /**
     * Checking a type already present, or unchecking one that is absent, changes nothing, so
     * repeated checkbox callbacks post no new value. It sets value directly, so it must be called
     * on the main thread.
     */
    fun setCheckedJobType(type: JobType, isChecked: Boolean) {
        val currentTypes = selectedJobTypes.value.orEmpty()
        val containsType = currentTypes.contains(type)

        when {
            // If the type is checked and not already in the list, add it
            isChecked && !containsType -> {
                _selectedJobTypes.value = currentTypes + type
            }
            // If the type is unchecked and currently in the list, remove it
            !isChecked && containsType -> {
                _selectedJobTypes.value = currentTypes.filterNot { it == type }
            }
        }
    }






    /**
     * Removes every copy of the keyword, so a word added twice is cleared in one call.
     */
    fun removeKeyword(keyword: String) {
        this._keywords.value = keywords.value.orEmpty().filterNot { it == keyword }
    }

    fun removeNegKeyword(keyword: String) {
        this._negKeywords.value = negKeywords.value.orEmpty().filterNot { it == keyword }
    }

    /**
     * Skipped once an occupation has been picked here, so a later user refresh cannot replace the
     * pick. A null user occupation posts an empty title unless the field is still unset, because
     * null equals null.
     */
    internal fun updateOccupation(user: User) {
        if (selectedOccupation != null) return
        if (!user.occupation.equals(_occupation.value)) {
            _occupation.postValue(user.occupation ?: "")
        }
    }

    /**
     * Chooses the list pair for the mode, with null lists treated as empty. It posts only when a
     * list differs from the current value, so an unchanged refresh does not notify observers
     * again.
     */
    internal fun updateAllKeywords(user: User) {

        val keywords = when (mode) {
            Mode.Occupation -> user.keywordPhrases.orEmpty()
            Mode.Keyword -> user.search2KeywordPhrases.orEmpty()
        }
        val negKeywords = when (mode) {
            Mode.Occupation -> user.negativeKeywordPhrases.orEmpty()
            Mode.Keyword -> user.search2NegativeKeywordPhrases.orEmpty()
        }
        if (keywords != _keywords.value) _keywords.postValue(keywords)
        if (negKeywords != _negKeywords.value) _negKeywords.postValue(negKeywords)
    }

    internal fun updateSelectedJobTypes(user: User) {
        // The order here is fixed by the checks below, not by the enum, so equality with a list
        // built through setCheckedJobType may fail and repost.
        // Keyword mode shows the second search's own job types.
        val keyword = mode == Mode.Keyword
        val selectedJobTypes = mutableListOf<JobType>()
        // Only an explicit true selects a type; false and null both leave it out.
        if ((if (keyword) user.search2Contract else user.contract) == true) selectedJobTypes.add(JobType.Contract)
        if ((if (keyword) user.search2FullTime else user.fullTime) == true) selectedJobTypes.add(JobType.FullTime)
        if ((if (keyword) user.search2PartTime else user.partTime) == true) selectedJobTypes.add(JobType.PartTime)
        if ((if (keyword) user.search2Apprenticeship else user.apprenticeship) == true) selectedJobTypes.add(JobType.Apprenticeship)
        if ((if (keyword) user.search2Temporary else user.temporary) == true) selectedJobTypes.add(JobType.Temporary)
        if (selectedJobTypes != _selectedJobTypes.value) {
            this._selectedJobTypes.postValue(selectedJobTypes)
        }
    }

    /**
     * The check runs in both modes, so a keyword save also needs an occupation id, taken from the
     * pick or from the stored user.
     */
    private fun validateForm(): List<InvalidField> {
        val errors = mutableListOf<InvalidField>()
        if (this.selectedOccupationId() == null) {
            errors.add(InvalidField.OccupationEmpty)
        }
        return errors
    }

    /**
     * The LiveData values are read when the coroutine runs, so edits made while the request is in
     * flight are not sent.
     */
    fun save() {
        viewModelScope.launch(Dispatchers.IO) {
            val errors = validateForm()
            if (errors.isNotEmpty()) {
                formErrors.postValue(errors)
                return@launch
            }
            // Reading the id again gives a non-null Int; validation has already confirmed that an
            // id exists.
            val selectedOccupationId = this@JobsWorkProfileViewModel.selectedOccupationId() ?: return@launch
            _savingState.postValue(SavingState.Saving)
            val selectedJobTypes = this@JobsWorkProfileViewModel.selectedJobTypes.value.orEmpty()

            val response = when (mode) {
                // A missing job category id is sent as 0. Each job-type flag is true only when
                // that type is selected. For example, selecting FullTime and Contract sends
                // fullTime and contract as true and the other three as false.
                Mode.Occupation -> networkManager.updateOccupationSearch(
                        UpdateOccupationSearchRequest(
                            jobCategoryId = selectedJobCategoryId() ?: 0,
                            occupationId = selectedOccupationId,
                            keywordPhrases = keywords.value.orEmpty(),
                            negativeKeywordPhrases = negKeywords.value.orEmpty(),
                            temporary = selectedJobTypes.contains(JobType.Temporary),
                            contract = selectedJobTypes.contains(JobType.Contract),
                            apprenticeship = selectedJobTypes.contains(JobType.Apprenticeship),
                            fullTime = selectedJobTypes.contains(JobType.FullTime),
                            partTime = selectedJobTypes.contains(JobType.PartTime)
                        )
                    )
                Mode.Keyword -> networkManager.updateKeywordSearch(
                        UpdateKeywordsSearchRequest(
                            positiveKeywords = keywords.value.orEmpty(),
                            negativeKeywords = negKeywords.value.orEmpty(),
                            temporary = selectedJobTypes.contains(JobType.Temporary),
                            contract = selectedJobTypes.contains(JobType.Contract),
                            apprentice = selectedJobTypes.contains(JobType.Apprenticeship),
                            fullTime = selectedJobTypes.contains(JobType.FullTime),
                            partTime = selectedJobTypes.contains(JobType.PartTime)
                        )
                    )
            }

            // response is a Result. On success the user model is refreshed before the state
            // becomes Saved. On failure the error message is posted and the state drops back to
            // Idle.
            if (response.isSuccess) {
                userDataManager.forceRefreshUserModel()
                _savingState.postValue(SavingState.Saved)
            } else {
                error.postValue(networkErrorMessage(response.exceptionOrNull()))
                _savingState.postValue(SavingState.Idle)
            }
        }
    }
}
