/*
 * Sends app analytics to several SDKs. The companion's startApp installs the Segment singleton.
 * Each instance takes Firebase, Facebook, Segment and Customer.io handles from the application
 * context when it is built. The methods then forward events, screens and user identity to some or
 * all of these SDKs, and appStarted starts UXCam recording on its own.
 */
package com.mirorex.jobswipe.util

import android.app.Activity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import com.mirorex.jobswipe.JobswipeApplication
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import io.branch.referral.util.BranchEvent
import io.customer.sdk.CustomerIO

class AnalyticsHelper {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(JobswipeApplication.getContext())
    private val facebookAnalytics = AppEventsLogger.newLogger(JobswipeApplication.getContext())
    private val segmentAnalytics = Analytics.with(JobswipeApplication.getContext())
    private val customerIO = CustomerIO.instance()

    companion object {
        // Must run before the first AnalyticsHelper is constructed, because segmentAnalytics takes
        // whatever instance Analytics.with holds at that moment.
        fun startApp() {
            Analytics.setSingletonInstance(
                Analytics.Builder(JobswipeApplication.getContext(), "YOUR_SEGMENT_WRITE_KEY")
                    .trackApplicationLifecycleEvents()
                    .recordScreenViews()
                    .build()
            )
        }
    }

    /**
     * Sends only the bare event name, with no parameters, to Firebase, Facebook, Branch, Segment
     * and Customer.io in that order.
     */
    fun trackEvent(eventName: String) {
        firebaseAnalytics.logEvent(eventName, null)
        facebookAnalytics.logEvent(eventName)
        BranchEvent(eventName).logEvent(JobswipeApplication.getContext())
        segmentAnalytics.track(eventName)
        customerIO.track(eventName)
    }

    fun trackFacebook(eventName: String) {
        facebookAnalytics.logEvent(eventName)
    }

    fun trackFirebaseScreen(activity: Activity, screenName: String) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    /**
     * Segment gets the raw userId, which may be null. Customer.io is keyed by email and gets an
     * empty string when userId is null. Both receive the name and the hasHourlyOccupation flag.
     */
    fun identifyUser(userId: String?, name: String, email: String, hasHourlyOccupation: Boolean) {
        var traits = Traits()
            .putName(name)
            .putEmail(email)
            .putValue("hasHourlyOccupation", hasHourlyOccupation)
        segmentAnalytics.identify(userId, traits, null)
        customerIO.identify(
            email,
            mapOf(
                "name" to name,
                "userId" to (userId ?: ""),
                "hasHourlyOccupation" to hasHourlyOccupation
            )
        )
    }

    /**
     * Starts UXCam recording with automatic screen naming, separately from the SDK handles this
     * class holds.
     */
    fun appStarted() {
        val appConfig = UXConfig.Builder("YOUR_UXCAM_APP_KEY")
            .enableAutomaticScreenNameTagging(true)
            .enableImprovedScreenCapture(true)
            .build()

        UXCam.startWithConfiguration(appConfig)
    }

}
