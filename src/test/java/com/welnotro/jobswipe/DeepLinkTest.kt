/*
 * Robolectric tests for how MainActivity reacts to entry points from outside the app. These are
 * notification payloads passed to OneSignal.openNotification, link data set with
 * Branch.setLinkData, and VIEW intents resolved by the package manager. Other tests cover the
 * prompts after sign-in, logged analytics events and the required-update dialog. Each test starts
 * the test server and either builds its user there or registers one through the screens. It then
 * launches the app through AppScreen and checks the destination, the sheet or the stored user.
 */
package com.welnotro.jobswipe

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test so that getLatestDialog only returns this test's dialogs and no link
     * data from an earlier test remains.
     */
    @Before
    fun server() {
        TestServer.start()
        ShadowDialog.reset()
        Branch.setLinkData(null)
    }

    @Test
    fun pushNotificationOpensItsScreen() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            // All payloads are opened in turn in one session, so each must navigate away from the
            // screen the previous one opened; tabSelected is added only for the career screen.
            mapOf(
                JSONObject().put("screenName", "shortlist") to R.id.shortlist_fragment,
                JSONObject().put("screenName", "Settings") to R.id.settingsFragment,
                JSONObject().put("screenName", "my-career").put("tabSelected", "OFFERS") to R.id.my_career_fragment,
                JSONObject().put("screenName", "cv") to R.id.my_cv_fragment,
                JSONObject().put("screenName", "feedback") to R.id.feedbackFragment,
            ).forEach { (payload, screen) ->
                scenario.onActivity { OneSignal.openNotification(payload) }
                waitFor(screen)
            }
        }
    }

    @Test
    fun emailLinkOpensItsScreenWhenLoggedIn() {
        TestServer.newUser(context)
        // Link data is set before launch, so the signed-in user must land on the profile screen
        // rather than the jobs screen.
        Branch.setLinkData(JSONObject().put("screenName", "profile").put("~campaign", "weekly"))
        AppScreen.launch().waitFor(R.id.profile_fragment)
    }

    @Test
    fun loggedOutLinkGoesWithTheRegistration() {
        Branch.setLinkData(JSONObject().put("~campaign", "spring").put("utmSource", "email")
            .put("utmCampaign", "spring").put("utmMedium", "newsletter"))
        AppScreen.launch().apply {
            waitFor(R.id.login_fragment)
            type(R.id.fullname_edit_text, "Grace Hopper")
            // nanoTime keeps the address unique, so each run registers a fresh account.
            type(R.id.email_edit_text, "grace.${System.nanoTime()}@example.com")
            type(R.id.phone_edit_text, "07700900456")
            type(R.id.password_edit_text, "secret12")
            tap(R.id.register_button)
            waitFor(R.id.question_cv_fragment)
        }
        // The token the app stored at registration identifies the new user, whose record must hold
        // the utm values from the link.
        val token = com.welnotro.jobswipe.util.PreferencesDatastore(context, com.google.gson.Gson()).getUserToken()
        val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
        assertEquals("email", user.getString("utmSource"))
        assertEquals("spring", user.getString("utmCampaign"))
        assertEquals("newsletter", user.getString("utmMedium"))
    }

    @Test
    fun jobAndFeedPushesReachTheJobsTabFromAnyTab() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            // Each jobdetails push opens the sheet for its jobHash: J1004 shows "Android
            // Developer", and J1011, sent from the profile tab, shows "Data Analyst";
            // keyword-last-24hrs then must end on a checked keyword filter.
            scenario.onActivity { OneSignal.openNotification(JSONObject().put("screenName", "jobdetails").put("jobHash", "J1004")) }
            TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == "Android Developer" }
            tap(R.id.nav_profile)
            waitFor(R.id.profile_fragment)
            scenario.onActivity { OneSignal.openNotification(JSONObject().put("screenName", "jobdetails").put("jobHash", "J1011")) }
            TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == "Data Analyst" }
            scenario.onActivity { OneSignal.openNotification(JSONObject().put("screenName", "keyword-last-24hrs")) }
            TestServer.waitUntil { view<RadioButton>(R.id.radio_keyword).isChecked }
        }
    }

    @Test
    fun linkFromOutsideResolvesToTheAppAndOpensItsScreen() {
        TestServer.newUser(context)
        fun open(link: String): AppScreen {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            // The BROWSABLE VIEW intent must resolve to MainActivity through the manifest before
            // it is launched with that resolved class.
            val found = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
            assertEquals(MainActivity::class.java.name, found.name)
            return AppScreen(ActivityScenario.launch(intent.setClassName(found.packageName, found.name)))
        }
        open("jobswipe://jobdetails?jobsJobHash=J1004").apply {
            TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == "Android Developer" }
            // Closed before the next link so only one activity runs at a time.
            scenario.close()
        }
        open("jobswipe://career?careerSelectedTab=OFFERS").apply {
            waitFor(R.id.my_career_fragment)
            TestServer.waitUntil { view<RadioButton>(R.id.radio_offers).isChecked }
            scenario.close()
        }
        open("jobswipe://messages").waitFor(R.id.messages_fragment)
    }

    @Test
    fun afterSignInAlertsPromptSavesBothAnswersAndThePushToken() {
        val email = "alerts.${System.nanoTime()}@example.com"
        // The user is made through the server API with an occupation, and signing in must then
        // lead to the jobs screen.
        val token = TestServer.post("v1/users", JSONObject().put("name", "Alan Turing").put("email", email)
            .put("password", "secret12")).getJSONObject("result").getString("token")
        TestServer.post("v1/users/$token/work", JSONObject().put("occupationId", 101))
        AppScreen.launch().apply {
            waitFor(R.id.login_fragment)
            // Tab 1 switches the login screen to the sign-in form that login_button submits.
            scenario.onActivity { view<TabLayout>(R.id.login_type_tabs).getTabAt(1)!!.select() }
            type(R.id.email_edit_text, email)
            type(R.id.password_edit_text, "secret12")
            tap(R.id.login_button)
            waitFor(R.id.jobs_fragment)
            tapDialogButton(DialogInterface.BUTTON_POSITIVE) // push notifications
            tapDialogButton(DialogInterface.BUTTON_POSITIVE) // email alerts
            // Waits until the server holds both consents and exactly one device token.
            TestServer.waitUntil {
                val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
                user.optBoolean("appNotificationConsent") && user.optBoolean("sendDailyEmails") &&
                    user.optJSONArray("deviceTokens")?.length() == 1
            }
        }
    }

    @Test
    fun analyticsReachTheStandIns() {
        AppScreen.launch().apply {
            waitFor(R.id.login_fragment)
            scenario.onActivity { view<TabLayout>(R.id.login_type_tabs).getTabAt(1)!!.select() }
            // Selecting the sign-in tab must log the Login screen view, and the RegisterStart
            // event must already be in the list by then.
            TestServer.waitUntil { "screen_view:Login" in FirebaseAnalytics.getInstance(context).loggedEvents }
            assertTrue("RegisterStart" in FirebaseAnalytics.getInstance(context).loggedEvents)
        }
    }

    @Test
    fun requiredUpdateBlocksTheApp() {
        TestServer.withNewerMinimumVersion {
            AppScreen.launch().apply {
                // The update dialog shows without any sign-in.
                TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Its positive button must start a VIEW intent for the store package.
                val store = shadowOf(context as Application).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, store.action)
                assertEquals("com.android.vending", store.`package`)
                // After the wait the dialog must still be showing, so leaving for the store does
                // not close it.
                TestServer.waitUntil { true }
                assertTrue(dialog.isShowing)
            }
        }
    }
}
