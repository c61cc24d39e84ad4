/*
 * Holds the state of the CV screen: the CV model, the current user, results of occupation lookups
 * and a UI state. Network calls run on Dispatchers.IO and publish through postValue, so observers
 * get the results on the main thread. The edit handlers write new values into the CV already held
 * in cvData, changing that object in place, and then call saveCVModel. saveCVModel uploads the
 * CV's result. Only when the upload succeeds does it refresh the user, write the CV to preferences
 * and post it again.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.Education
import com.welnotro.jobswipe.network.model.Language
import com.welnotro.jobswipe.network.model.Skill
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.network.model.WorkExperience
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.error

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit JobSwipeCVViewModel_HiltModules was generated from
class JobSwipeCVViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val preferencesDatastore: PreferencesDatastore,
    private val configManager: ConfigManager,
    private val userDataManager: UserDataManager
) : ViewModel() {

    /**
     * Only loadJobSwipeCVData sets Loading and only saveCVModel sets Saving. Both paths end by
     * posting Normal.
     */
    sealed class UiState {
        object Normal : UiState()
        object Saving : UiState()
        object Loading : UiState()
    }

    sealed class DownloadState {
        object InProgress : DownloadState()
        object Normal : DownloadState()
        object Failed : DownloadState()
        class Completed(val file: File) : DownloadState()
    }

    private val _cvData = MutableLiveData<CVModel>()
    val cvData: LiveData<CVModel>
        get() = _cvData

    private val _user = MutableLiveData<User>()
    var user: LiveData<User> = _user

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState>
        get() = _uiState

    private val _occupationId = MutableLiveData<Int>()
    var occupationId: LiveData<Int> = _occupationId

    private val _occupationDescriptions = MutableLiveData<ArrayList<String>>()
    var occupationDescriptions: LiveData<ArrayList<String>> = _occupationDescriptions

    /**
     * Read once when the view model is built and never updated afterwards.
     */
    val configModel: ConfigModel? = configManager.cachedConfig()

    /**
     * Shows the cached CV and the current user at once, before any network reply. The collector
     * started by observeUser then keeps user up to date.
     */
    init {
        _cvData.value = preferencesDatastore.getCVDataJson()
        _user.value = userDataManager.user.value
        observeUser()
    }

    private fun observeUser() {
        viewModelScope.launch {
            userDataManager.user.collect {
                _user.value = it
            }
        }
    }

    /**
     * Takes only the first match's id. A failed call or an empty result posts nothing, so
     * occupationId keeps its previous value.
     */
    fun searchForOccupations(jobTitle: String, language: String) {
        viewModelScope.launch(Dispatchers.IO) {
            networkManager.searchForOccupations(jobTitle, language).let {
                if (it.isSuccess) {
                    it.getOrNull()?.firstOrNull()?.let { occupation ->
                        _occupationId.postValue(occupation.id)
                    }
                }
            }
        }
    }

    /**
     * The descriptions are posted only when the call returns an occupation whose descriptions are
     * non-null. Otherwise the previous list stays.
     */
    fun fetchOccupationDescriptions(occupationId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            networkManager.fetchOccupationDescriptions(occupationId).let {
                it.getOrNull()?.let { occupation ->
                    occupation.descriptions?.let { descriptions ->
                        _occupationDescriptions.postValue(descriptions)
                    }
                }
            }
        }
    }

    fun loadJobSwipeCVData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Normal is posted as soon as the call returns, whether it succeeded or not. A failure
            // leaves the cached CV in place.
            _uiState.postValue(UiState.Loading)
            val response = networkManager.jobSwipeCVData()
            _uiState.postValue(UiState.Normal)
            if (response.isSuccess) {
                response.getOrNull()?.let { model ->
                    preferencesDatastore.setCVData(model)
                    _cvData.postValue(model)
                }
            }
        }
    }

    /**
     * A null text is stored as an empty string. Nothing is saved if no CV is loaded yet.
     */
    fun onAboutMeSavePressed(newAboutMeText: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            cvData.value?.let { cvModel ->
                cvModel.result?.aboutMe = newAboutMeText ?: ""
                saveCVModel()
            }
        }
    }

    /**
     * Every argument is copied as given, nulls included. The save happens only when the CV has a
     * result.
     */
    fun onHomeAddressSavePressed(
        addressLine1: String?,
        addressLine2: String?,
        addressLine3: String?,
        postcode: String?,
        country: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            cvData.value?.let { cvModel ->
                cvModel.result?.let { cvResult ->
                    cvResult.addressLine1 = addressLine1
                    cvResult.addressLine2 = addressLine2
                    cvResult.addressLine3 = addressLine3
                    cvResult.addressPostcode = postcode
                    cvResult.addressCountry = country
                    saveCVModel()
                }
            }
        }

    }

    /**
     * This handler and the three after it run on the caller's thread. They call saveCVModel even
     * when result is null, but saveCVModel returns without doing anything in that case.
     */
    fun onSkillsSavePressed(skills: ArrayList<Skill>) {
        cvData.value?.let { cvModel ->
            cvModel.result?.let { cvResult ->
                cvResult.skills = skills
            }
            saveCVModel()
        }
    }

    fun onEducationSavePressed(educationList: ArrayList<Education>) {
        cvData.value?.let { cvModel ->
            cvModel.result?.let { cvResult ->
                cvResult.education = educationList
            }
            saveCVModel()
        }
    }

    fun onWorkExperienceSavePressed(workExperienceList: ArrayList<WorkExperience>) {
        cvData.value?.let { cvModel ->
            cvModel.result?.let { cvResult ->
                cvResult.workExperience = workExperienceList
            }
            saveCVModel()
        }
    }

    fun onLanguagesSavePressed(languages: ArrayList<Language>) {
        cvData.value?.let { cvModel ->
            cvModel.result?.let { cvResult ->
                cvResult.languages = languages
            }
            saveCVModel()
        }
    }


    /**
     * Reads the same object the handlers changed. If the upload fails, those changes stay in
     * memory but are not written to preferences.
     */
    private fun saveCVModel() {
        viewModelScope.launch(Dispatchers.IO) {
            val cvModel= cvData.value ?: return@launch
            val cvResult=  cvModel.result ?: return@launch
                    _uiState.postValue(UiState.Saving)
                    // For example, on a failed save the UI state goes from Saving back to Normal
                    // and networkErrorMessage receives the error. User refresh, caching and
                    // reposting are all skipped.
                    val response = networkManager.saveJobswipeCVData(cvResult)
                    if (!response.isSuccess) {
                        networkErrorMessage(response.error())
                        _uiState.postValue(UiState.Normal)
                        return@launch
                    }
                    userDataManager.forceRefreshUserModel()
                    preferencesDatastore.setCVData(cvModel)
                    // The object is the same instance as before. Posting it again is what tells
                    // observers that its fields have changed.
                    _cvData.postValue(cvModel)
                    _uiState.postValue(UiState.Normal)
        }
    }
}
