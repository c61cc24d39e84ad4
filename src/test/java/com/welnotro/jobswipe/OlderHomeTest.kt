package com.welnotro.jobswipe

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mirorex.jobswipe.ui.CourseHomeFragment
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.HomeFragment
import com.mirorex.jobswipe.ui.MyProfileFragment
import com.mirorex.jobswipe.ui.cvbuilder.CVHolderFragment
import com.mirorex.jobswipe.util.CommonUtil
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The older home shell (issue 16), started by intent as the splash starts it for a signed-in user:
 * its bottom bar shows each screen, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OlderHomeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun server() {
        TestServer.start()
        ShadowDialog.reset()
    }

    @Test
    fun bottomBarShowsEachScreen() {
        user("Manchester")
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { screen(activity) is HomeFragment }
                activity.findViewById<View>(R.id.nav_my_career).performClick()
                waitFor { screen(activity) is CourseHomeFragment }
                activity.findViewById<View>(R.id.nav_my_cv).performClick()
                waitFor { screen(activity) is CVHolderFragment }
                activity.findViewById<View>(R.id.nav_profile).performClick()
                waitFor { screen(activity) is MyProfileFragment }
                activity.findViewById<View>(R.id.nav_jobs).performClick()
                waitFor { screen(activity) is HomeFragment }
            }
        }
    }

    private fun user(town: String): String {
        val token = TestServer.newUser(app)
        TestServer.post("v1/users/$token/location", JSONObject().put("locationName", town)
            .put("country", "United Kingdom").put("maxDistanceKM", 40))
        TestServer.post("v1/users/$token/gigsearch", JSONObject().put("gigJobTypes", JSONArray().put(1)))
        return token
    }

    /** Starts the shell as the splash does for a signed-in user: tab selections saved first. */
    private fun home(): ActivityScenario<HomeActivity> {
        if (CommonUtil.getUserselection(app).isEmpty()) CommonUtil.saveUserSelectionsDefaults(app)
        return ActivityScenario.launch(Intent(app, HomeActivity::class.java))
    }

    private fun waitFor(condition: () -> Boolean) = TestServer.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        condition()
    }

    private fun screen(activity: HomeActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content_frame)
}
