package com.welnotro.jobswipe.util

import android.content.Context
import android.content.DialogInterface
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationUtils @Inject constructor(
    val networkManager: NetworkManager,
    val userDataManager: UserDataManager
) {
    // Handles push token updates
    private val subscriptionListener = OSSubscriptionObserver { stateChanges ->
            val userId: String = stateChanges.to.userId
            // Blank ids occur before OneSignal has registered the device, so nothing is sent until
            // a real id arrives.
            if (userId.isNotBlank()) {
                // The observer runs on the caller's thread, so the network call is moved off it
                // onto a fresh IO scope not tied to any lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    networkManager.updatePushNotificationToken(userId)
                }
            }
        }


    var requestUpdateUserWithPushToken = false
    var shouldRequestUserForNotificationsAndEmailAlerts = false
  
  // Observe subscription changes for notifications data
  init {
    // Registered for this instance's lifetime; nothing here removes it except the re-add in
    // enablePush.
    OneSignal.addSubscriptionObserver(subscriptionListener)
  }

    fun requestNotificationPermissionAndEmailAlertsAndSave(context: Context) {
        // Cleared before prompting so the flow is offered once even if the dialogs are dismissed.
        shouldRequestUserForNotificationsAndEmailAlerts = false
        requestNotificationPermission(
            context = context,
            permissionGranted = { notificationPermissionGranted ->
                potentiallyRequestEmailAlerts(
                    context = context,
                    emailsEnabled = { emailsEnabled ->
                        CoroutineScope(Dispatchers.IO).launch {
                            // Push is saved as true only when both the dialog was accepted and the
                            // OS prompt granted; every other path falls through to save
                            // notificationAlerts = false.
                            if (notificationPermissionGranted) {
                                val enablePushSuccess = enablePush()
                                if (enablePushSuccess) {
                                    userDataManager.updateAlertPreferences(
                                        emailAlerts = emailsEnabled,
                                        notificationAlerts = true
                                    )
                                    // Skips the fallback save below so preferences are written
                                    // once per flow.
                                    return@launch
                                }
                            }

                            userDataManager.updateAlertPreferences(
                                emailAlerts = emailsEnabled,
                                notificationAlerts = false
                            )
                        }
                    }
                )
            }
        )
    }

    fun requestNotificationPermission(
        context: Context,
        permissionGranted: ((Boolean) -> Unit),
    ) {
        context.showConfirmAlert(
            message = context.getString(com.welnotro.jobswipe.R.string.dialog_msg_push_permission),
            title = context.getString(com.welnotro.jobswipe.R.string.settings_push_notifications_title),
            positiveButtonText = context.getString(com.welnotro.jobswipe.R.string.button_enable),
            negativeButtonText = context.getString(com.welnotro.jobswipe.R.string.not_now),
            onDismissed = { which ->
                permissionGranted(which == DialogInterface.BUTTON_POSITIVE)
            }
        )
    }

    private fun potentiallyRequestEmailAlerts(
        context: Context,
        emailsEnabled: ((Boolean) -> Unit)
    ) {
        val user = userDataManager.user.value

        // A user already opted into daily emails is not asked again; a null user is always asked.
        if (user != null && user.sendDailyEmails) {
            emailsEnabled(true)
        } else {
            context.showConfirmAlert(
                message = context.getString(com.welnotro.jobswipe.R.string.email_alert_message),
                title = context.getString(com.welnotro.jobswipe.R.string.activate_email_alerts),
                positiveButtonText = context.getString(com.welnotro.jobswipe.R.string.button_enable),
                negativeButtonText = context.getString(com.welnotro.jobswipe.R.string.not_now),
                onDismissed = { which ->
                    emailsEnabled(which == DialogInterface.BUTTON_POSITIVE)
                }
            )
        }
    }

    /**
     * Re-registers the subscription listener and prompts the system for push permission.
     * If granted, enables push and updates the backend with the push token, then resumes
     * with true. If denied, resumes with false.
     */
    suspend fun enablePush(): Boolean = suspendCoroutine { continuation ->
        shouldRequestUserForNotificationsAndEmailAlerts = false

        // Removing first so the observer is never registered twice after the init registration;
        // adding alone would risk duplicate token uploads per change.
        OneSignal.removeSubscriptionObserver(subscriptionListener)
        OneSignal.addSubscriptionObserver(subscriptionListener)

        // The handler receives true if the user accepted the OS prompt.
        OneSignal.promptForPushNotifications(true) { granted ->
            if (granted) {
                CoroutineScope(Dispatchers.IO).launch {
                    OneSignal.provideUserConsent(true)

                    // Link the OneSignal device to our user id.
                    val userId = userDataManager.user.value?.userId ?: ""
                    // With no loaded user this links the device to an empty id.
                    OneSignal.setExternalUserId(userId)

                    // Re-enable push and send the device's player id to our backend.
                    OneSignal.disablePush(false)
                    // May be null if OneSignal has no device state yet; then the backend is not
                    // updated, but the coroutine still resumes with true.
                    val userIdToken = OneSignal.deviceState?.userId
                    if (userIdToken != null) {
                        networkManager.updatePushNotificationToken(userIdToken)
                    }

                    // Resumed only after the token upload finishes, so the caller saves
                    // notificationAlerts = true only once the backend has the player id. Resuming twice
                    // would throw, so each prompt callback must resume exactly once.
                    continuation.resume(true)
                }
            } else {
                // Permission denied; unblock coroutine so caller can record `notificationAlerts = false`.
                continuation.resume(false)
            }
        }
    }

    /**
     * Disables push and removes the external user id.
     */
    suspend fun disablePush() {
        OneSignal.disablePush(true)
        OneSignal.removeExternalUserId()
    }

    fun isPushEnabled(): Boolean {
        val deviceState = OneSignal.deviceState
        // Push counts as enabled only if not disabled in OneSignal and the OS also allows
        // notifications; no device state means false.
        return deviceState != null && !deviceState.isPushDisabled && deviceState.areNotificationsEnabled()
    }


}
