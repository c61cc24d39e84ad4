// Stand-in for the OneSignal 4.x push SDK (not served by Maven Central): only the members the app calls.
// No push service is reached. The device gets a local subscription id once push is enabled, and a
// host (a test or the start command) hands in an opened notification with openNotification().
package com.onesignal

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import org.json.JSONObject
import java.util.UUID

object OneSignal {
    fun interface OSNotificationOpenedHandler { fun notificationOpened(result: OSNotificationOpenedResult) }
    fun interface PromptForPushNotificationPermissionResponseHandler { fun response(accepted: Boolean) }

    class OSNotification(val additionalData: JSONObject)

    class OSNotificationOpenedResult(val notification: OSNotification) {
        fun toJSONObject(): JSONObject =
            JSONObject().put("notification", JSONObject().put("additionalData", notification.additionalData))
    }

    class OSSubscriptionState(val userId: String) {
        fun toJSONObject(): JSONObject = JSONObject().put("userId", userId)
    }

    class OSSubscriptionStateChanges(val from: OSSubscriptionState, val to: OSSubscriptionState)

    class OSDeviceState {
        val userId: String? get() = subscriptionId
        val isPushDisabled: Boolean get() = pushDisabled
        fun areNotificationsEnabled(): Boolean = notificationsAllowed()
        val isSubscribed: Boolean get() = subscriptionId != null && !pushDisabled
    }

    private var context: Context? = null
    private var appId: String? = null
    private var requiresConsent = false
    private var consentGiven = false
    private var pushDisabled = true
    private var subscriptionId: String? = null
    private var openedHandler: OSNotificationOpenedHandler? = null
    private val observers = mutableListOf<OSSubscriptionObserver>()

    @JvmStatic
    var externalUserId: String? = null
        private set

    @JvmStatic
    val deviceState: OSDeviceState? get() = if (context == null) null else OSDeviceState()

    @JvmStatic fun setRequiresUserPrivacyConsent(required: Boolean) { requiresConsent = required }
    @JvmStatic fun initWithContext(ctx: Context) { context = ctx.applicationContext }
    @JvmStatic fun setAppId(id: String) { appId = id }
    @JvmStatic fun provideUserConsent(consent: Boolean) { consentGiven = consent }
    @JvmStatic fun setNotificationOpenedHandler(handler: OSNotificationOpenedHandler?) { openedHandler = handler }
    @JvmStatic fun addSubscriptionObserver(observer: OSSubscriptionObserver) = synchronized(observers) { observers.add(observer) }
    @JvmStatic fun removeSubscriptionObserver(observer: OSSubscriptionObserver) = synchronized(observers) { observers.remove(observer) }
    @JvmStatic fun setExternalUserId(id: String) { externalUserId = id }
    @JvmStatic fun removeExternalUserId() { externalUserId = null }
    @JvmStatic fun userProvidedPrivacyConsent(): Boolean = consentGiven
    private val tags = mutableMapOf<String, String>()
    @JvmStatic fun sendTag(key: String, value: String) { tags[key] = value }
    @JvmStatic fun deleteTag(key: String) { tags.remove(key) }

    /** The OS prompt: answered by whether the OS allows this app's notifications. */
    @JvmStatic
    fun promptForPushNotifications(fallbackToSettings: Boolean, handler: PromptForPushNotificationPermissionResponseHandler) =
        handler.response(notificationsAllowed())

    /** Enabling push (with consent given where it is required) subscribes the device once. */
    @JvmStatic
    fun disablePush(disable: Boolean) {
        pushDisabled = disable
        if (!disable && subscriptionId == null && (!requiresConsent || consentGiven)) {
            val newId = UUID.randomUUID().toString()
            subscriptionId = newId
            val changes = OSSubscriptionStateChanges(OSSubscriptionState(""), OSSubscriptionState(newId))
            synchronized(observers) { observers.toList() }.forEach { it.onOSSubscriptionChanged(changes) }
        }
    }

    /** Host side: the user opened a notification carrying this additional data. */
    @JvmStatic
    fun openNotification(additionalData: JSONObject) {
        openedHandler?.notificationOpened(OSNotificationOpenedResult(OSNotification(additionalData)))
    }

    private fun notificationsAllowed(): Boolean =
        context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
}
