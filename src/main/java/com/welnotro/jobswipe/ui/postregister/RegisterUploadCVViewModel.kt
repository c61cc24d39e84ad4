/*
 * Holds the form state for the CV upload step of post-registration and turns it into a profile
 * update or into a payload for the next screen. Callers set the public fields, call cvUpdated
 * after a CV changes and call saveUserDetails to submit. uiState moves from Normal to Loading, and
 * then to Completed or back to Normal. formErrors and alert carry one-shot messages, and
 * completeHandled returns the state to Normal after Completed has been consumed.
 */
package com.welnotro.jobswipe.ui.postregister

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit RegisterUploadCVViewModel_HiltModules was generated from
class RegisterUploadCVViewModel @Inject constructor(
  private val configManager: ConfigManager,
  private val userDataManager: UserDataManager,
  private val networkManager: NetworkManager,
) : ViewModel() {
  sealed class UiState {
    class Normal(val hideDiversity: Boolean, val cvUploaded: Boolean) : UiState()
    object Loading : UiState()
    object Completed : UiState()
  }

  enum class InvalidField {
    NoCVUploaded,
    SalaryEmpty,
    PostcodeEmpty,
    CountryEmpty
  }

  // Diversity options are shown only for the UK and the US/Canada.
  private val hideDiversity = !configManager.isUnitedKingdom && !configManager.isUnitedStatesOrCanada

  /**
   * Read once at construction from the current user. The setter is private, so the value is
   * refreshed only through cvUpdated.
   */
  var cvUploaded = hasUserUploadedCV()
    private set
  var searchableCV = false
  var selectedSalaryIndex = -1
  var selectedSalary: ConfigModel.Result.SalaryRange? = null
  var isDiversity = false
  var postcode = ""
  var countryCode = ""
  private val _uiState = MutableLiveData<UiState>(UiState.Normal(hideDiversity, cvUploaded))
  val uiState: LiveData<UiState>
    get() = _uiState

  val formErrors = SingleLiveEvent<List<InvalidField>>()
  val alert = SingleLiveEvent<String>()

  fun hasUserUploadedCV(): Boolean {
    // True only when a user is loaded and its cvFileUrl is neither null nor empty. A missing user
    // counts as no CV.
    return !(userDataManager.user.value?.cvFileUrl.isNullOrEmpty())
  }

  fun cvUpdated() {
    cvUploaded = hasUserUploadedCV()
    _uiState.postValue(UiState.Normal(hideDiversity, cvUploaded))
  }

  /**
   * Collects every failing check instead of stopping at the first one, so an empty form with no CV
   * yields all four entries. The CV check reads the user again instead of using the cached
   * cvUploaded.
   */
  fun validateForm(): List<InvalidField> {
    val invalidFields = ArrayList<InvalidField>()
    if (!hasUserUploadedCV()) {
      invalidFields.add(InvalidField.NoCVUploaded)
    }
    if (selectedSalary == null) {
      invalidFields.add(InvalidField.SalaryEmpty)
    }
    if (postcode.isBlank()) {
      invalidFields.add(InvalidField.PostcodeEmpty)
    }
    if (countryCode.isBlank()) {
      invalidFields.add(InvalidField.CountryEmpty)
    }
    return invalidFields
  }

  fun saveUserDetails() {
    // The work runs on the IO dispatcher, so every LiveData update here has to use postValue
    // rather than setValue.
    viewModelScope.launch(Dispatchers.IO) {
      _uiState.postValue(UiState.Loading)
      val errors = validateForm()
      if (errors.isNotEmpty()) {
        formErrors.postValue(errors)
        _uiState.postValue(UiState.Normal(hideDiversity, cvUploaded))
        return@launch
      }
      val user = userDataManager.user.value
      // With no user loaded there is nothing to send, so the form returns to Normal without any
      // alert or form error.
      if (user == null) {
        val state = UiState.Normal(hideDiversity, cvUploaded)
        _uiState.postValue(state)
        return@launch
      }
      // Optional user fields are sent as empty strings when null. Postcode and country code come
      // from this form.
      val result = networkManager.updateMyProfile(
        user.email,
        user.telephone ?: "",
        user.name,
        null,
        user.linkedInUrl ?: "",
        user.salaryRange ?: "",
        postcode,
        countryCode,
        null,
        null
      )
      if (result.isSuccess) {
        _uiState.postValue(UiState.Completed)
      } else {
        alert.postValue(networkErrorMessage(result.exceptionOrNull()))
        _uiState.postValue(UiState.Normal(hideDiversity, cvUploaded))
      }
    }
  }

  /**
   * Call this once the Completed state has been acted on, so it is not delivered again. The Normal
   * state reuses the cached cvUploaded.
   */
  fun completeHandled() {
    _uiState.postValue(UiState.Normal(hideDiversity, cvUploaded))
  }

  /**
   * Returns null unless a salary is selected and that salary has an id. For example, a selected
   * range whose id is null still gives null.
   */
  fun getCVRegistrationPayload(): CVRegistrationPayload? {
    val salary = selectedSalary ?: return null
    val salaryId = salary.id ?: return null
    return CVRegistrationPayload(searchableCV, salaryId, isDiversity)
  }
}
