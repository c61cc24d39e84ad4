/*
 * Backs a settings screen that edits the signed-in user's job-search flags, UI language and
 * push-notification consent. Once the first non-null user arrives, init copies that user's values
 * into the mutable fields. Every save sends all of those fields together through
 * networkManager.updatePreferences. On success it writes an updated copy of the user back through
 * userDataManager. On failure it posts to error, and uiState shows progress with Saving followed
 * by Normal or Completed.
 */
package com.welnotro.jobswipe.ui.profile.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.NotificationUtils
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit SettingsViewModel_HiltModules was generated from
class SettingsViewModel @Inject constructor(
    internal val networkManager: NetworkManager,
    private val userDataManager: UserDataManager,
    private val preferencesDatastore: PreferencesDatastore,
    private val notificationUtils: NotificationUtils,
    configManager: ConfigManager
) : ViewModel() {
    /**
     * Parallel to availableLanguages by index, so index 3 gives "nl-NL" here and "Nederlands
     * (Dutch)" there; a language added to one array needs the matching entry at the same position
     * in the other.
     */
    val availableLanguageCodes = arrayOf("en-GB", "en-US", "de-DE", "nl-NL", "fr-FR")
    val availableLanguages = arrayOf("English (UK)", "English (US)", "Deutsch (German)", "Nederlands (Dutch)", "Français (French)")
    /**
     * Throws if selectedLanguageIndex is -1.
     */
    val selectedLanguageName get() = availableLanguages[selectedLanguageIndex]

    private val configData: ConfigModel? = configManager.cachedConfig()

    // Language is stored as the full code, eg `en-US`; "en-GB" until the user has loaded
    var selectedLanguageCode = "en-GB"
    /**
     * Returns -1 if the code is not in the list; the init fallback to "en-GB" keeps it a valid
     * index.
     */
    val selectedLanguageIndex get() = availableLanguageCodes.indexOf(selectedLanguageCode)

    /**
     * The mutable backing value is posted to from IO coroutines; observers only see the read-only
     * uiState.
     */
    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * Stays unset until init runs, so the saves that read it fall back to false with ?: false.
     */
    private val _pushNotificationsEnabled = MutableLiveData<Boolean>()
    var pushNotificationsEnabled: LiveData<Boolean> = _pushNotificationsEnabled

    /**
     * These flags start false and take the user's values in init; every updatePreferences call
     * sends all of them, so a save made before the user loads sends false for each one.
     */
    var isLookingForNewJob = false
    var sendShortlistedJobsToEmail = false
    var emailJobMatches = false
    var isAgentContactAllowed = false
    var careerDevelopment = false
    var autoDeleteExpiredJobs = false

    /**
     * Takes the user's values as soon as the user has loaded: at once for a cached user, or when
     * the user arrives, so that the preferences sent hold the user's values.
     */
    init {
        // Runs on viewModelScope's default main dispatcher, which is why the push value below can
        // be set with .value and not postValue.
        viewModelScope.launch {
            // Suspends until the user is non-null and takes only that first value, so later
            // changes to the stored user do not reach these fields.
            val user = userDataManager.user.filterNotNull().first()

            // select the language option
            selectedLanguageCode = availableLanguageCodes.firstOrNull { it == user.uiLanguage }
                ?: "en-GB"

            // The toggle shows on only when the user consented and the device currently allows
            // push; for example, consent true with push disabled on the device shows off.
            _pushNotificationsEnabled.value = user.appNotificationConsent && notificationUtils.isPushEnabled()
            isLookingForNewJob = user.lookingForNewJob
            sendShortlistedJobsToEmail = user.emailOnShortlist
            emailJobMatches = user.sendDailyEmails
            isAgentContactAllowed = user.allowAgentContacts
            careerDevelopment = user.careerDevelopmentOpportunitiesConsent
            autoDeleteExpiredJobs = user.deleteExpiredShortlistings
        }
    }

    fun updatePushNotifications(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read before the optimistic post below so that a failed save can roll back to it.
            val previousEnabled = _pushNotificationsEnabled.value ?: false
            // Optimistic update: the toggle shows the requested state while the request runs.
            _pushNotificationsEnabled.postValue(enabled)

            // Launches in its own CoroutineScope rather than viewModelScope, so the request is not
            // cancelled when the ViewModel is cleared.
            val saveUserPreferencesNotificationsEnabled = { enabled: Boolean ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Sends the current field values with only the notification consent replaced;
                    // the language sent is the committed selectedLanguageCode.
                    val result = networkManager.updatePreferences(
                        lookingForNewJob = isLookingForNewJob,
                        emailOnShortlist = sendShortlistedJobsToEmail,
                        sendDailyEmails = emailJobMatches,
                        allowAgentContacts = isAgentContactAllowed,
                        careerDevOpsConsent = careerDevelopment,
                        autoDeleteExpiredJobs = autoDeleteExpiredJobs,
                        uiLanguage = selectedLanguageCode,
                        appNotificationConsent = enabled
                    )
                    if (!result.isSuccess){
                        val err = result.exceptionOrNull()
                        // A failed save posts to error and returns the push toggle to its
                        // earlier state.
                        _pushNotificationsEnabled.postValue(previousEnabled && notificationUtils.isPushEnabled())
                        // A failed result with no exception still posts an UnknownError, so
                        // observers always get a Throwable.
                        error.postValue(err ?: UnknownError())
                    } else {
                        // Posts the value that was saved, which may differ from what the user
                        // asked for when enablePush returned false.
                        _pushNotificationsEnabled.postValue(enabled)
                        // Kept on the stored user too, which the screen reads when opened again.
                        userDataManager.user.value?.copy(appNotificationConsent = enabled)?.let { userDataManager.updateWithUserData(it) }
                    }
                }
            }
            // Turning off disables push on the device first and then saves false, whatever the
            // device call did.
            if (!enabled) {
                notificationUtils.disablePush()
                saveUserPreferencesNotificationsEnabled(false)

            } else {
                // The outcome of enablePush decides the saved consent, so a failed enable saves
                // false and the toggle ends off.
                val pushEnabled = notificationUtils.enablePush()
                saveUserPreferencesNotificationsEnabled(pushEnabled)
            }
        }
    }

    // This event is triggered when the language changes
    val languageChanged = SingleLiveEvent<Unit>()

    /**
     * Shared by all three save paths for failed requests.
     */
    val error = SingleLiveEvent<Throwable>()

    // Saves the new UI language on the server, then stores it locally and signals the change.
    fun updateUILanguage(languageCode: String){
        viewModelScope.launch(Dispatchers.IO) {
            // Observers see Saving for the whole request.
            _uiState.postValue(UiState.Saving)

            // Sends the requested code, while selectedLanguageCode keeps the old one until the
            // server accepts it.
            val result = networkManager.updatePreferences(
                    lookingForNewJob = isLookingForNewJob,
                    emailOnShortlist = sendShortlistedJobsToEmail,
                    sendDailyEmails = emailJobMatches,
                    allowAgentContacts = isAgentContactAllowed,
                    careerDevOpsConsent = careerDevelopment,
                    autoDeleteExpiredJobs = autoDeleteExpiredJobs,
                    uiLanguage = languageCode,
                    appNotificationConsent = pushNotificationsEnabled.value ?: false)

            // On failure nothing local changes and an error is posted; the language stays as it
            // was.
            if (!result.isSuccess) {
                _uiState.postValue(UiState.Normal)
                error.postValue(result.exceptionOrNull() ?: UnknownError())
                return@launch
            }

            // update preferences in Android

            val updatedUser = userDataManager.user.value?.copy(uiLanguage = languageCode)
            // With no user loaded, the stored user is left as is, but the locale below is still
            // saved and the change is signalled.
            if (updatedUser != null){
                userDataManager.updateWithUserData(updatedUser)
            }

            // The new code is committed first, then persisted as the locale, then signalled, so a
            // listener reacting to languageChanged sees the new selection.
            selectedLanguageCode = languageCode
            preferencesDatastore.setCurrentLocale(languageCode)
            languageChanged.postValue(Unit)

            // Ends in Normal, not Completed, so observers can tell a language change apart from a
            // full preferences save.
            _uiState.postValue(UiState.Normal)
        }
    }

    /**
     * Pushes every current field to the server; only on success are the same values copied onto
     * the stored user.
     */
    fun savePreferences() {

        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Saving)

            val result = networkManager.updatePreferences(
                    lookingForNewJob = isLookingForNewJob,
                    emailOnShortlist = sendShortlistedJobsToEmail,
                    sendDailyEmails = emailJobMatches,
                    allowAgentContacts = isAgentContactAllowed,
                    careerDevOpsConsent = careerDevelopment,
                    autoDeleteExpiredJobs = autoDeleteExpiredJobs,
                    uiLanguage = selectedLanguageCode,
                    appNotificationConsent = pushNotificationsEnabled.value ?: false)

            if (!result.isSuccess) {
                // Returns to Normal so the screen leaves the saving state before the error is
                // shown.
                _uiState.postValue(UiState.Normal)
                val err = result.exceptionOrNull()
                error.postValue(err ?: UnknownError())
            } else {
                // update preferences in Android

                val updatedUser = userDataManager.user.value?.copy(
                        lookingForNewJob = isLookingForNewJob,
                        emailOnShortlist = sendShortlistedJobsToEmail,
                        sendDailyEmails = emailJobMatches,
                        allowAgentContacts = isAgentContactAllowed,
                        careerDevelopmentOpportunitiesConsent = careerDevelopment,
                        deleteExpiredShortlistings = autoDeleteExpiredJobs,
                        uiLanguage = selectedLanguageCode,
                        appNotificationConsent = pushNotificationsEnabled.value ?: false)
                // A null user means none had loaded, and the local copy is then skipped while
                // Completed is still posted.
                if (updatedUser != null){
                    userDataManager.updateWithUserData(updatedUser)
                }

                _uiState.postValue(UiState.Completed)
            }
        }
    }

    /**
     * Normal after failures and language changes, Saving during any request, and Completed only
     * after savePreferences succeeds.
     */
    sealed class UiState {
        object Normal : UiState()
        object Saving : UiState()
        object Completed : UiState()
    }

}
