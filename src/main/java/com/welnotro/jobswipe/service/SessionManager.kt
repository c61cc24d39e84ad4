package com.welnotro.jobswipe.service

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welnotro.jobswipe.network.model.requests.RegisterPostRequest
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.LogoutReceiver
import com.welnotro.jobswipe.util.NotificationUtils
import com.welnotro.jobswipe.util.PreferencesDatastore
import javax.inject.Inject

/**
 * Coordinates sign-in and sign-out across the network layer, stored preferences, user data, push
 * notifications and analytics.
 */
class SessionManager @Inject constructor(
    private val networkManager: NetworkManager,
    private val preferencesDatastore: PreferencesDatastore,
    private val userDataManager: UserDataManager,
    private val localBroadcastManager: LocalBroadcastManager,
    private val notificationUtils: NotificationUtils,
    private val analyticsManager: AnalyticsManager
) {

    fun isLoggedIn() = networkManager.isLoggedIn()

    suspend fun login(
        email: String,
        password: String
    ): Result<Unit> = networkManager
        .login(email, password)
        .map { userLoggedIn(email, it?.token ?: return Result.failure(IllegalStateException("Missing user token"))) }

    suspend fun register(
        registerPostBody: RegisterPostRequest
    ): Result<Unit> = networkManager
        .register(registerPostBody)
        .map { userLoggedIn(registerPostBody.email, it?.token ?: return Result.failure(IllegalStateException("Missing user token"))) }

    /**
     * Steps run in order, and the logout broadcast goes last, so receivers see cleared preferences
     * and a null token.
     */
    suspend fun logout() {
        analyticsManager.removeIdentity()
        notificationUtils.disablePush()
        preferencesDatastore.clear()
        networkManager.updateUserToken(null)
        LogoutReceiver.sendLogout(localBroadcastManager)
    }

    /**
     * The token is set on the network layer before the user model is refreshed, so the refresh
     * request can use it.
     */
    private suspend fun userLoggedIn(email: String, token: String) {
        networkManager.updateUserToken(token)
        preferencesDatastore.setUserToken(token)
        preferencesDatastore.setUserEmail(email)
        userDataManager.forceRefreshUserModel().also {
            // Only an explicit false consent asks the user again; a failed load counts as consent
            // already given.
            notificationUtils.shouldRequestUserForNotificationsAndEmailAlerts = if (it.getOrNull()?.appNotificationConsent == false) {
                //If the user hasn't given consent for push notifications yet we should request it the next time they try to enable them
                true
            } else {
                //If they have, or the user couldn't be loaded, just update the server with the push token
                false
            }

            //Do the reverse for updating the server with the latest push token
            notificationUtils.requestUpdateUserWithPushToken = !notificationUtils.shouldRequestUserForNotificationsAndEmailAlerts
        }
    }
}
