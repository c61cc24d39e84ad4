/*
 * Sends each tracked event and screen to Firebase Analytics, the Facebook logger, Branch and
 * Customer.io, attaches user attributes to Customer.io and reports caught errors to Crashlytics.
 * startApp must run first, because it builds the Customer.io SDK that the customerIO field reads
 * through CustomerIO.instance() when an AnalyticsManager is constructed. Event and screen tracking
 * run in fire-and-forget coroutines on the IO dispatcher, so calls return at once and their order
 * of delivery isn't guaranteed.
 */
package com.welnotro.jobswipe.util

import android.content.Context
import androidx.core.os.bundleOf
import com.welnotro.jobswipe.MainApplication
import com.welnotro.jobswipe.network.model.User
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.util.BranchEvent
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.sdk.CustomerIO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AnalyticsManager @Inject constructor(
        private val applicationContext: Context,
) {
    /**
     * Each SDK handle is fetched once per instance and reused by every tracking call.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
    private val facebookAnalytics = AppEventsLogger.newLogger(applicationContext, "YOUR_FACEBOOK_APP_ID")
    private val customerIO = CustomerIO.instance()

    /**
     * The event name is logged without parameters; Firebase gets a null bundle.
     */
    fun trackEvent(event: JobSwipeAnalytics.Event) {
        GlobalScope.launch(Dispatchers.IO) {
            val eventName: String = event.name
            Timber.d("AnalyticsEvent: $eventName")
            firebaseAnalytics.logEvent(eventName, null)
            facebookAnalytics.logEvent(eventName)
            BranchEvent(eventName).logEvent(applicationContext)
            customerIO.track(eventName)
        }
    }

    fun trackScreen(screen: JobSwipeAnalytics.Screen) {
        GlobalScope.launch(Dispatchers.IO) {
            val screenName: String = screen.name
            Timber.d("AnalyticsScreen: $screenName")
            // Firebase receives a standard screen_view event with the name as its SCREEN_NAME
            // parameter, while the other services get the screen name as their event name.
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to screenName
                )
            )
            // Parentheses are stripped only for Facebook; for example "Jobs(Saved)" is logged as
            // "JobsSaved".
            facebookAnalytics.logEvent(screenName.replace("(", "").replace(")", ""))
            customerIO.screen(screenName)
            BranchEvent(screenName).logEvent(applicationContext)
        }
    }

    /**
     * Identification runs synchronously and reaches only Customer.io; a null telephone or country
     * is sent as an empty string.
     */
    fun identifyUser(user: User) {
        Timber.d("AnalyticsIdentifyUser")
        val attributes = mapOf(
            "name" to user.name,
            "email" to user.email,
            "phone" to (user.telephone ?: ""),
            "country" to (user.country ?: ""),
            "hasHourlyOccupation" to user.hasHourlyOccupation(),
            "language" to user.uiLanguage
        )
        customerIO.identify(user.userId, attributes)
    }

    fun removeIdentity() {
        Timber.d("AnalyticsRemoveIdentifyUser")
        customerIO.clearIdentify()
    }

    /**
     * Runs on the caller's thread and records the exception as non-fatal.
     */
    fun trackCaughtError(ex: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    companion object {
        /**
         * Casts the context to MainApplication, so it throws ClassCastException unless it is given
         * the application object.
         */
        fun startApp(applicationContext: Context) {
            Timber.d("AnalyticsManager Start")

            CustomerIO.Builder(
                    siteId = "YOUR_CUSTOMERIO_SITE_ID",
                    apiKey = "YOUR_CUSTOMERIO_API_KEY",
                    region = null,
                    context = applicationContext as MainApplication,
            )
                   .autoTrackScreenViews(true)
                   .addCustomerIOModule(module = ModuleMessagingPushFCM())
                   .build()

            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
        }
    }
}
