/*
 * Backs the registration form: the screen writes its inputs into the public fields, calls
 * registerUser, and observes uiState, formErrors and alert. registerUser runs on the IO
 * dispatcher, so every update goes through postValue. It validates the fields, refreshes config,
 * builds a request from the fields plus locale, OS release and stored attribution data, and
 * registers through the session manager. Only after a successful registration does it update the
 * current country, clear the stored attribution data and post Registered.
 */
package com.welnotro.jobswipe.ui.login.register

import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.requests.RegisterPostRequest
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.error
import com.welnotro.jobswipe.util.isValidEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel // GLUE: restores what the first-commit RegistrationViewModel_HiltModules was generated from
class RegistrationViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val networkManager: NetworkManager,
    private val configManager: ConfigManager,
    private val preferencesDatastore: PreferencesDatastore,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * These fields are read when registerUser runs, so the request sends whatever the screen last
     * wrote into them.
     */
    var name = ""
    var email = ""
    var phone = ""
    var password = ""

    /**
     * One switch feeds both shouldSendEmails and careerDOConsent in the request.
     */
    var emailNotificationsEnabled = false

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * Validation failures and server error messages go out on these channels, apart from uiState,
     * which only tracks progress.
     */
    val formErrors = SingleLiveEvent<List<InvalidField>>()
    val alert = SingleLiveEvent<String>()

    sealed class UiState {
        object Loading : UiState()
        object Normal : UiState()
        object Registered : UiState()
    }

    enum class InvalidField {
        NameEmpty,
        EmailEmpty,
        PasswordLength,
        EmailInvalid
    }

    /**
     * Every check runs rather than stopping at the first failure, so several fields can be flagged
     * at once; a five-character password such as "abc12" adds PasswordLength.
     */
    private fun validateForm(): List<InvalidField> {

        val validationResult = mutableListOf<InvalidField>()
        if (name.isEmpty()) {
            validationResult.add(InvalidField.NameEmpty)
        }
        if (email.isEmpty()) {
            validationResult.add(InvalidField.EmailEmpty)
        }
        if(!email.isValidEmail()) {
            validationResult.add(InvalidField.EmailInvalid)
        }
        if (password.isEmpty() || password.length < 6) {
            validationResult.add(InvalidField.PasswordLength)
        }

        return validationResult
    }

    fun registerUser() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before validation, so an invalid form briefly shows Loading and
            // then returns to Normal.
            _uiState.postValue(UiState.Loading)

            val invalidFields = validateForm()
            if (invalidFields.isNotEmpty()) {
                formErrors.postValue(invalidFields)
                _uiState.postValue(UiState.Normal)
                return@launch
            }

            configManager.forceRefreshConfig()

            val body = buildRegisterBody()

            val result = sessionManager.register(body)
            // On failure the state returns to Normal so the user can retry, and the branch data is
            // kept for that retry.
            if (result.isFailure) {
                alert.postValue(result.error().networkErrorMessage())
                _uiState.postValue(UiState.Normal)
                return@launch
            }

            // Reached only after a successful registration, so a failed attempt changes neither
            // the country nor the stored branch data.
            configManager.updateCurrentCountry()

            // after this immediate registration, reset branch data
            preferencesDatastore.setBranchDataJson(null)

            _uiState.postValue(UiState.Registered)
        }
    }

    private fun buildRegisterBody(): RegisterPostRequest {
        // With no stored branch data, all three utm fields are sent as empty strings.
        val branchData = preferencesDatastore.getBranchDataJson()
        return RegisterPostRequest(
            name = name,
            email = email,
            telephone = phone,
            password = password,
            uiLanguage = Locale.getDefault().toLanguageTag(),
            operatingSystem = Build.VERSION.RELEASE,
            shouldSendEmails = emailNotificationsEnabled,
            careerDOConsent = emailNotificationsEnabled,
            shouldRegApplyGateway = true,
            utmSource = branchData?.optString("utmSource") ?: "",
            utmMedium = branchData?.optString("utmMedium") ?: "",
            utmCampaign = branchData?.optString("utmCampaign") ?: ""
        )
    }

}
