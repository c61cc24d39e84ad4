/*
 * Keeps the current user's model in a StateFlow seeded from stored preferences, and keeps that
 * flow, the preference store and analytics identity in step. Updates come either from a supplied
 * user or from refetching over the network after a preference change. Each path emits the user,
 * persists it, then identifies it.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.PreferencesDatastore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserDataManager @Inject constructor(
    private val networkManager: NetworkManager,
    private val preferencesDatastore: PreferencesDatastore,
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Seeded at construction from the stored user, which may be null.
     */
    private val _user = MutableStateFlow(preferencesDatastore.getUser())
    val user: StateFlow<User?> = _user

    suspend fun forceRefreshUserModel() = refreshUserModel()

    suspend fun updateWithUserData(newUser: User) {
        _user.emit(newUser)
        preferencesDatastore.setUser(newUser)
        analyticsManager.identifyUser(newUser)
    }

    /**
     * Also true when no user is loaded, since a null user gives a null occupation.
     */
    suspend fun needsPostRegisterSetup(): Boolean =
        user.value?.occupation == null

    /**
     * A null argument keeps the current value, and a non-null emailAlerts sets both
     * emailOnShortlist and sendDailyEmails. Returns without a call when no user is loaded.
     */
    suspend fun updateAlertPreferences(emailAlerts: Boolean? = null, notificationAlerts: Boolean? = null) {
        val current = user.value ?: return
        networkManager.updatePreferences(
            current.lookingForNewJob,
            emailAlerts ?: current.emailOnShortlist,
            emailAlerts ?: current.sendDailyEmails,
            current.allowAgentContacts,
            current.careerDevelopmentOpportunitiesConsent,
            current.deleteExpiredShortlistings,
            current.uiLanguage,
            notificationAlerts ?: current.appNotificationConsent
        )
        // The refresh result is discarded, so a failed refetch leaves the previous user in the
        // flow.
        refreshUserModel()
    }

    private suspend fun refreshUserModel(): Result<User> {
        val user = networkManager.userData()
        return if (user.isSuccess) {
            user.getOrNull()?.let {
                _user.emit(it)
                preferencesDatastore.setUser(it)
                // Only this refresh path updates the stored locale; updateWithUserData leaves it
                // unchanged.
                preferencesDatastore.setCurrentLocale(it.uiLanguage)
                analyticsManager.identifyUser(it)
                Result.success(it)
            } ?: Result.failure(IllegalStateException("Invalid Response Payload"))
        } else {
            Result.failure(user.exceptionOrNull() ?: UnknownError())
        }
    }
}
