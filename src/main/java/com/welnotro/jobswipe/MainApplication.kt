package com.welnotro.jobswipe

import android.content.Context
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.mirorex.jobswipe.JobswipeApplication
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.LocaleUtil
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch

@HiltAndroidApp(JobswipeApplication::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MainApplication : Hilt_MainApplication() {

    // Convenient singleton accessor to use when Hilt dependency injection isn't an option.
    companion object {
        /**
         * Set in onCreate; reading it before then throws because it is lateinit.
         */
        lateinit var app: MainApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the SDK setup below so anything they trigger can already use the
        // accessor.
        app = this

        // Enable Crashlytics
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true

        // Configuring OneSignal
        OneSignal.setRequiresUserPrivacyConsent(true)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // Create Branch instance and enabling auto deeplinking
        Branch.getAutoInstance(this)

        // Analytics
        AnalyticsManager.startApp(this)

        // SVG support
        setupSVGSupport()

    }

    override fun attachBaseContext(base: Context) {
        // Built directly from base because injection is not ready this early; the saved locale
        // must wrap the context before super.
        val prefDataStore = PreferencesDatastore(base, Gson())
        super.attachBaseContext(LocaleUtil.getLocalizedContext(base, prefDataStore.getCurrentLocale()))
    }

    private fun setupSVGSupport() {
        val imageLoader = ImageLoader.Builder(this)
            .components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build()
            )
            .build()
        // Registers a global loader so every Coil request can decode SVG images.
        Coil.setImageLoader(imageLoader)
    }
}
