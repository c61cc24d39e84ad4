/*
 * Runs session, version, config and deeplink work for the main screen and reports results through
 * one-shot event fields the screen observes. Most actions launch on Dispatchers.IO in
 * viewModelScope and post values instead of returning them; handleDeeplink alone runs on the
 * caller's thread.
 */
package com.welnotro.jobswipe

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.DeeplinkManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.VersionNumber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel // GLUE: restores what the first-commit MainActivityViewModel_HiltModules was generated from
class MainActivityViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val userDataManager: UserDataManager,
    private val networkManager: NetworkManager,
    private val deeplinkManager: DeeplinkManager,
    private val configManager: ConfigManager,
    private val preferencesDatastore: PreferencesDatastore
) : ViewModel() {
    /**
     * Carries the message to show when this build is below the server's minimum version.
     */
    val appUpdateRequired = SingleLiveEvent<String>()
    val deeplinkEvent = SingleLiveEvent<Uri>()
    val loginRequired = SingleLiveEvent<Boolean>()
    val postRegistrationRequired = SingleLiveEvent<Boolean>()
    val configRefreshError = SingleLiveEvent<Throwable>()

    fun checkIfAppUpdateRequired(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed version check, or a response without a minimum version, ends the check
            // silently with no event.
            val versionInfo =
                networkManager.versionCheck().getOrNull() ?: return@launch
            // Version of this build
            val currentVersion =
                VersionNumber("7.0.8")
            val minVersion =
                VersionNumber(
                    versionInfo.minimumSupportedVersion ?: return@launch
                )
            if (currentVersion < minVersion) {
                // Uses the server's upgrade message, or the default string resource when that is
                // null.
                appUpdateRequired.postValue(
                    versionInfo.upgradeMessage ?: context.getString(
                        R.string.update_version_message_default
                    )
                )
            }
        }
    }

    fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    fun checkLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a session, signal login and stop before the user refresh and the setup
            // check.
            if (!sessionManager.isLoggedIn()) {
                loginRequired.postValue(true)
                return@launch
            }

            // Refreshed before the setup check below, which asks the same manager.
            userDataManager.forceRefreshUserModel()

            if (userDataManager.needsPostRegisterSetup()) {
                postRegistrationRequired.postValue(true)
            }
        }
    }

    fun handleDeeplink(params: JSONObject, source: DeeplinkSource) {
        // A null result from the manager or from its conversion means no event is posted.
        deeplinkManager.handleDeeplink(params, source)?.toUri()?.let { uri ->
            Timber.i("Deeplink = $uri")
            deeplinkEvent.postValue(uri)
        }
    }

    fun refreshConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only failures are posted; a successful refresh stays silent.
            configManager.forceRefreshConfig().exceptionOrNull()?.let {
                configRefreshError.postValue(it)
            }
        }
    }

    fun configErrorDismissed() {
        // Retries only when nothing is cached, so a dismissal with an older config in place does
        // not refetch.
        if (configManager.cachedConfig() == null) {
            refreshConfig()
        }
    }

    fun setBranchData(branchData: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            // Written in the background; callers are not told when the write finishes.
            preferencesDatastore.setBranchDataJson(branchData)
        }
    }
}
