/*
 * Launches the splash screen through an explicit intent against the test server, without creating
 * a user first, and checks that the next activity it starts is the registration screen.
 */
package com.welnotro.jobswipe

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mirorex.jobswipe.ui.RegistrationActivity
import com.mirorex.jobswipe.ui.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older version: its splash, started by intent, routes a logged-out user. */
@RunWith(RobolectricTestRunner::class)
class OlderStartTest {

    @Test
    fun splashSendsLoggedOutUserToRegistration() {
        TestServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch<SplashActivity>(Intent(app, SplashActivity::class.java)).use {
            var next: Intent? = null
            // Each pass advances the main looper by the splash delay and then takes the next
            // started activity from Robolectric's queue, so the wait ends on the first intent the
            // splash fires, whichever pass produces it.
            TestServer.waitUntil {
                // the splash routes after its version check and a short delay
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MS.toLong()))
                next = shadowOf(app).nextStartedActivity
                next != null
            }
            // Only the target class name is compared, not extras or flags.
            assertEquals(RegistrationActivity::class.java.name, next!!.component!!.className)
        }
    }
}
