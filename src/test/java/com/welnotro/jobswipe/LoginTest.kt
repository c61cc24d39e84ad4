/*
 * Drives the login screen end to end under Robolectric. Each test launches the app through
 * AppScreen, types and taps by view id, and then checks three things: the navigation destination,
 * what the app stored in preferences, and the user record the test server returns. The @Before
 * step starts TestServer and clears ShadowDialog's record of shown dialogs, so dialog lookups and
 * counts only see dialogs from the current test. Sign-in tests first move to the second login tab
 * through showSignIn. Logout tests seed a signed-in user with TestServer.newUser before launch, so
 * the app starts on the jobs screen instead of login.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welnotro.jobswipe.util.Constants
import com.welnotro.jobswipe.util.PreferencesDatastore
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Serves two purposes: resolving the string resources that expected error messages are
     * compared against, and building the PreferencesDatastore.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built anew on each call from the application context with a plain Gson, so every assertion
     * reads the token and user the app has written by that point.
     */
    private fun prefs() = PreferencesDatastore(context, Gson())

    @Before
    fun server() {
        TestServer.start()
        // Without this, getShownDialogs() and getLatestDialog() could still report dialogs from an
        // earlier test, and the count of more than one in signInErrorsShowTheirMessages would pass
        // too early.
        ShadowDialog.reset()
    }

    /**
     * Tab 1 of login_type_tabs is the sign-in form. The select runs inside onActivity so it
     * happens on the main thread, and it waits for login_fragment first so the tabs exist.
     */
    private fun AppScreen.showSignIn() {
        waitFor(R.id.login_fragment)
        scenario.onActivity { view<TabLayout>(R.id.login_type_tabs).getTabAt(1)!!.select() }
    }

    @Test
    fun newUserRegistersAndLandsInPostRegistration() {
        AppScreen.launch().apply {
            waitFor(R.id.login_fragment)
            // nanoTime makes each run register an address not used before, so repeated runs
            // against the same server do not reuse one.
            val email = "new.${System.nanoTime()}@example.com"
            type(R.id.fullname_edit_text, "Ada Lovelace")
            type(R.id.email_edit_text, email)
            type(R.id.phone_edit_text, "07700900123")
            type(R.id.password_edit_text, "secret12")
            // Turning the switch on is what the server record later shows as sendDailyEmails true.
            tap(R.id.email_alerts_switch)
            tap(R.id.register_button)
            waitFor(R.id.question_cv_fragment)
            // The token is read only after question_cv_fragment appears, so by then registration
            // has completed and stored it.
            val token = prefs().getUserToken()!!
            // The stored token doubles as the user's id in the server path. The record is read
            // back to check that the form's fields reached the server.
            val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
            assertEquals("Ada Lovelace", user.getString("name"))
            assertEquals(email, user.getString("email"))
            assertEquals(true, user.getBoolean("sendDailyEmails"))
        }
    }

    @Test
    fun registrationShowsFieldErrors() {
        AppScreen.launch().apply {
            waitFor(R.id.login_fragment)
            // The name is left empty, the address has no valid form and the password has five
            // characters, so each of the three fields gets its own error.
            type(R.id.email_edit_text, "not-an-email")
            type(R.id.password_edit_text, "12345")
            tap(R.id.register_button)
            // Errors appear after the tap is handled, so the wait keys on the first field's error
            // before all three are read.
            TestServer.waitUntil { error(R.id.fullname_holder) != null }
            assertEquals(context.getString(R.string.text_required), error(R.id.fullname_holder))
            assertEquals(context.getString(R.string.error_email_invalid), error(R.id.email_holder))
            assertEquals(context.getString(R.string.error_password_length), error(R.id.password_holder))
            // Still being on login_fragment shows that the invalid form did not navigate anywhere.
            assertEquals(R.id.login_fragment, destination())
        }
    }

    @Test
    fun registeredUserSignsInAndLandsOnJobs() {
        AppScreen.launch().apply {
            showSignIn()
            type(R.id.email_edit_text, TestServer.DEMO_EMAIL)
            type(R.id.password_edit_text, TestServer.DEMO_PASSWORD)
            tap(R.id.login_button)
            waitFor(R.id.jobs_fragment)
            assertNotNull(prefs().getUserToken())
            assertEquals(TestServer.DEMO_EMAIL, prefs().getUser()?.email)
        }
    }

    @Test
    fun signInErrorsShowTheirMessages() {
        AppScreen.launch().apply {
            showSignIn()
            // Tapping with both fields empty is enough to bring up the invalid-credentials dialog,
            // whose text is a local string resource.
            tap(R.id.login_button)
            assertEquals(context.getString(R.string.error_invalid_credentials), dialogMessage())
            // Dismissing the first dialog keeps it from being read again. The second attempt's
            // dialog only counts once more than one dialog has been shown since the reset.
            ShadowDialog.getLatestDialog().dismiss()
            type(R.id.email_edit_text, TestServer.DEMO_EMAIL)
            type(R.id.password_edit_text, "wrong-password")
            tap(R.id.login_button)
            TestServer.waitUntil { ShadowDialog.getShownDialogs().size > 1 }
            // This text is compared as a literal, unlike the first message, which comes from a
            // string resource. A failed sign-in also leaves no token stored.
            assertEquals("The password you entered is incorrect.", dialogMessage())
            assertNull(prefs().getUserToken())
        }
    }

    @Test
    fun forgottenPasswordOpensItsWebLink() {
        AppScreen.launch().apply {
            showSignIn()
            tap(R.id.forgotten_password_button)
            // Robolectric records activities started from the application. The next one must be a
            // VIEW intent whose data is the forgotten-password URL constant.
            val intent = shadowOf(context as android.app.Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Constants.Urls.FORGOT_PASSWORD_URL, intent.dataString)
        }
    }

    @Test
    fun logoutFromProfileReturnsToLoginAndClearsTheUser() {
        // Stores a new user's session before launch, so the start flow lands on jobs_fragment.
        TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            tap(R.id.nav_profile)
            waitFor(R.id.profile_fragment)
            tap(R.id.logout_layout)
            // The logout confirmation is an AppCompat AlertDialog. Pressing its positive button
            // confirms, after which the app must be back on login with both the token and the user
            // cleared.
            TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor(R.id.login_fragment)
            assertNull(prefs().getUserToken())
            assertNull(prefs().getUser())
        }
    }

    @Test
    fun aTurnedScreenIsLetGoAndLogoutStillReturnsToLogin() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            // A weak reference lets the old activity be collected. A strong reference here would
            // itself keep the activity alive, and the wait below would never end.
            var before: WeakReference<Activity>? = null
            scenario.onActivity { before = WeakReference(it) }
            // recreate destroys the activity and builds a new one, as a configuration change such
            // as a turned screen does.
            scenario.recreate()
            waitFor(R.id.jobs_fragment)
            // the screen from before the turn is no longer held by anything
            TestServer.waitUntil { System.gc(); before!!.get() == null }
            tap(R.id.nav_profile)
            waitFor(R.id.profile_fragment)
            tap(R.id.logout_layout)
            // The same confirmation as in the previous test, pressed through AppScreen's helper on
            // the recreated activity.
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            waitFor(R.id.login_fragment)
        }
    }
}
