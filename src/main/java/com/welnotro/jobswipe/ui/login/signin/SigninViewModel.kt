/*
 * Runs the sign-in screen. The view fills email and password, calls login, and observes uiState
 * and alert. login first checks that both fields are non-empty. It then switches to the IO
 * dispatcher, refreshes config, updates the current country and calls the session login, in that
 * order. The result is LoggedIn, or Normal plus an error message on alert.
 */
package com.welnotro.jobswipe.ui.login.signin

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.error
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit SigninViewModel_HiltModules was generated from
class SigninViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val networkManager: NetworkManager,
    private val configManager: ConfigManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Starts as Normal, so an observer that attaches before any login attempt shows the idle form.
     */
    private val _uiState = MutableLiveData<UiState>(UiState.Normal)
    val uiState: LiveData<UiState>
        get() = _uiState
    /**
     * Carries the error text for a failed sign-in, both from the local validation branch and from
     * the background coroutine.
     */
    val alert = SingleLiveEvent<String>()

    var email = ""
    var password = ""

    fun login() {
        // postValue delivers later on the main thread and keeps only the latest pending value. On
        // invalid input, observers may therefore see only Normal and never Loading.
        _uiState.postValue(UiState.Loading)
        if (validateForm()) {
            // Refresh config and current country before signing in
            viewModelScope.launch(Dispatchers.IO) {
                // These run one after another inside the coroutine, so config and country are up
                // to date before the session login is sent.
                configManager.forceRefreshConfig()
                configManager.updateCurrentCountry()
                val signInResult = sessionManager.login(email, password)
                if (signInResult.isSuccess) {
                    _uiState.postValue(UiState.LoggedIn)
                } else {
                    val error = networkErrorMessage(signInResult.error())
                    // The state returns to Normal before the alert is posted, so the form is
                    // usable again when the message shows.
                    _uiState.postValue(UiState.Normal)
                    alert.postValue(error)
                }
            }
        } else {
            _uiState.postValue(UiState.Normal)
            alert.postValue(resourceProvider.getString(R.string.error_invalid_credentials))
        }
    }

    /**
     * Checks only for emptiness. A whitespace-only email or password passes and goes to the
     * server.
     */
    private fun validateForm(): Boolean {
        return email.isNotEmpty() && password.isNotEmpty()
    }

    sealed class UiState {
        object Loading : UiState()
        object LoggedIn : UiState()
        object Normal : UiState()
    }

}
