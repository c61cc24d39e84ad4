/*
 * Drives the older, intent-started entry screens under Robolectric against the test server: the
 * splash's version gate and its routing of pushes, links and sign-in state, then registration with
 * its work-profile step, the CV upload after registration, and login with its errors and password
 * reset. Each test starts TestServer first and launches an activity through ActivityScenario. It
 * then acts on views inside onActivity and checks two things: the intents the app started, read
 * from the shadow application's queue, and what the server holds, read through TestServer.call or
 * TestServer.token. Preference keys such as userToken are state that both the app and these tests
 * read, so several checks wait until a key is filled before asserting.
 */
package com.welnotro.jobswipe

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.mirorex.jobswipe.ui.AddLocationActivity
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.JobDetailActivity
import com.mirorex.jobswipe.ui.LoginActivity
import com.mirorex.jobswipe.ui.RegistrationActivity
import com.mirorex.jobswipe.ui.SelectCvActivity
import com.mirorex.jobswipe.ui.SplashActivity
import com.mirorex.jobswipe.util.SharedPrefUtil
import io.branch.referral.Branch
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older entry, started by intent: splash routing, registration, login, CV upload. */
@RunWith(RobolectricTestRunner::class)
class OlderEntryTest {

    /**
     * Application context shared by every test; its shadow package manager carries the forced
     * version name, and its shadow exposes the intents the app starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // ---- splash -----------------------------------------------------------------------------

    @Test
    fun splashBlocksAnAppBelowTheMinimumVersion() {
        // The server must be running before the splash asks it for the minimum version.
        TestServer.start()
        // The installed version name is forced here, so the newer minimum set in the block below
        // is above it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "7.0.8"
        // The raised minimum holds only inside this block.
        TestServer.withNewerMinimumVersion {
            ActivityScenario.launch<SplashActivity>(Intent(app, SplashActivity::class.java)).use {
                // The prompt appears only after a server reply, so the test waits for a shown
                // dialog instead of asserting at once.
                TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                assertEquals("A new version of the app is available. Please update to keep finding jobs.",
                    shadowOf(dialog).message.toString())
                // Advancing the main looper two seconds runs any delayed routing the splash may
                // post; with the prompt up, no activity may be started.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                assertNull(shadowOf(app).nextStartedActivity) // no routing behind the prompt
                // Confirming the prompt must open the store page for this package, a market URI
                // built from the package name.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(app).nextStartedActivity.data)
            }
        }
    }

    @Test
    fun splashRoutesPushAndLinkPayloads() {
        TestServer.start()
        // newUser returns the token of a signed-in account, which the job lookup below needs.
        val token = TestServer.newUser(app)
        // a push for the job stack of the last 24 hours
        val push = Intent(app, SplashActivity::class.java).putExtra("from", "fcm")
            .putExtra("notification_data", JSONObject().put("screenName", "JobStack").put("source", "Push24Hrs").toString())
        // fromSplash yields the intent the splash started; for the job-stack push it must name
        // HomeActivity with appliedFrom 26, and filterSelected must be saved as 2.
        val stack = fromSplash(push)
        assertEquals(HomeActivity::class.java.name, stack.component!!.className)
        assertEquals(26, stack.getIntExtra("appliedFrom", 0))
        assertEquals(2, SharedPrefUtil.getInt(app, "filterSelected"))
        // a push for one job: its details are read from the server first
        val jobHash = TestServer.call("GET", "v1/personalisedjobs/$token").getJSONObject("result")
            .getJSONArray("jobs").getJSONObject(0).getString("jobHash")
        // The hash comes from the first personalised job the server lists for this token, so the
        // detail push names a job that exists.
        val job = fromSplash(Intent(app, SplashActivity::class.java).putExtra("from", "fcm")
            .putExtra("notification_data", JSONObject().put("screenName", "JobDetails").put("jobHash", jobHash).put("source", "Push").toString()))
        assertEquals(JobDetailActivity::class.java.name, job.component!!.className)
        assertEquals(jobHash, job.getStringExtra("jobHash"))
        // a link to the location screen
        Branch.setLinkData(JSONObject().put("screenName", "location"))
        // After Branch.setLinkData, a plain splash intent with no extras is routed by the link
        // alone, here to HomeActivity with appliedFrom 20.
        val location = fromSplash(Intent(app, SplashActivity::class.java))
        assertEquals(HomeActivity::class.java.name, location.component!!.className)
        assertEquals(20, location.getIntExtra("appliedFrom", 0))
    }

    @Test
    fun splashSendsSignedInUserHomeAndReturningUserToLogin() {
        TestServer.start()
        // A fresh user leaves a token in preferences, so the first launch goes straight home.
        TestServer.newUser(app)
        assertEquals(HomeActivity::class.java.name, fromSplash(Intent(app, SplashActivity::class.java)).component!!.className)
        // Removing the token and marking freshUser as no makes the same launch a returning user,
        // who is sent to login instead.
        SharedPrefUtil.remove(app, "userToken")
        SharedPrefUtil.put(app, "freshUser", "no")
        assertEquals(LoginActivity::class.java.name, fromSplash(Intent(app, SplashActivity::class.java)).component!!.className)
    }

    // ---- registration ---------------------------------------------------------------------------

    @Test
    fun registrationCreatesTheAccountAndWorkProfileThenAsksForLocation() {
        TestServer.start()
        // nanoTime keeps the address unique, so repeated runs against the same server do not
        // collide with an existing account.
        val email = "olderentry.${System.nanoTime()}@example.com"
        ActivityScenario.launch<RegistrationActivity>(Intent(app, RegistrationActivity::class.java)).use { scenario ->
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.et_full_name).setText("Ann Lee")
                a.findViewById<EditText>(R.id.et_email).setText(email)
                a.findViewById<EditText>(R.id.et_password).setText("secret12")
                a.findViewById<View>(R.id.bt_register).performClick()
            }
            // the account is on the server and the work-profile step opens with its occupation search
            TestServer.waitUntil { dialogShowing() && SharedPrefUtil.getString(app, "userToken").isNotEmpty() }
            val token = SharedPrefUtil.getString(app, "userToken")
            // The stored token must equal the one the server issues for this e-mail and password,
            // showing that the account was created with them.
            assertEquals(token, TestServer.token(email, "secret12"))
            // the search needs the user's data (its occupation language) first
            TestServer.waitUntil { SharedPrefUtil.getString(app, "userDataJson").isNotEmpty() }
            // The latest dialog is the occupation search that the work-profile step opened.
            val search = ShadowDialog.getLatestDialog()
            search.findViewById<EditText>(R.id.et_list_search).setText("nurse")
            val list = search.findViewById<RecyclerView>(R.id.rv_list_search)
            // The list has no row views until the dialog's window is measured and laid out, which
            // layOut does; without it, findViewHolderForAdapterPosition(0) would be null.
            layOut(search)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            scenario.onActivity { a ->
                assertEquals("Registered Nurse", a.findViewById<EditText>(R.id.et_primary_occupation).text.toString())
                // Tapping the salary field opens a list dialog; clickOnItem(2) picks the third
                // entry, which the server later reports as From15001To20000.
                a.findViewById<View>(R.id.et_salary_indication).performClick()
            }
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(2)
            // Continue submits the work profile; with no location permission the app explains why
            // in a dialog, and its negative button declines.
            scenario.onActivity { a -> a.findViewById<View>(R.id.bt_continue_work_profile).performClick() }
            // no location permission: the user is told why, and declines
            TestServer.waitUntil { dialogShowing() }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            var next: Intent? = null
            // nextStartedActivity removes the intent from the queue, so it is kept in next as soon
            // as one appears instead of being read again after the wait.
            TestServer.waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
            assertEquals(AddLocationActivity::class.java.name, next!!.component!!.className)
            // Reading the user back checks that the name, occupation 201 and chosen salary range
            // all reached the server.
            val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
            assertEquals("Ann Lee", user.getString("name"))
            assertEquals(201, user.getInt("occupationId"))
            assertEquals("From15001To20000", user.getString("salaryRange"))
        }
    }

    @Test
    fun registrationEmptyFieldsShowTheirErrors() {
        TestServer.start()
        ActivityScenario.launch<RegistrationActivity>(Intent(app, RegistrationActivity::class.java)).use { scenario ->
            scenario.onActivity { a ->
                a.findViewById<View>(R.id.bt_register).performClick()
                // Each empty field shows the Text_Required string as the error on its
                // TextInputLayout.
                val required = a.getString(R.string.Text_Required)
                assertEquals(required, a.findViewById<TextInputLayout>(R.id.et_full_name_holder).error)
                assertEquals(required, a.findViewById<TextInputLayout>(R.id.et_email_holder).error)
                assertEquals(required, a.findViewById<TextInputLayout>(R.id.et_password_holder).error)
                a.findViewById<EditText>(R.id.et_full_name).setText("Ann")
                a.findViewById<EditText>(R.id.et_email).setText("ann@example.com")
                a.findViewById<EditText>(R.id.et_password).setText("secret12")
                a.findViewById<View>(R.id.bt_register).performClick()
                // With all three fields filled, a one-word full name still fails, showing
                // Error_Full_Name on the name holder.
                assertEquals(a.getString(R.string.Error_Full_Name), a.findViewById<TextInputLayout>(R.id.et_full_name_holder).error)
            }
            // the work-profile step (as opened from home) needs an occupation, then a salary
            TestServer.newUser(app)
        }
        // The second launch, with CallingFrom set to Home, opens at the work-profile step; it
        // relies on the signed-in user created just before the first scenario closed.
        ActivityScenario.launch<RegistrationActivity>(Intent(app, RegistrationActivity::class.java).putExtra("CallingFrom", "Home")).use { scenario ->
            TestServer.waitUntil { dialogShowing() }
            // The dialog that opens by itself is dismissed so that continue is pressed with no
            // occupation chosen.
            ShadowDialog.getLatestDialog().dismiss()
            scenario.onActivity { a ->
                a.findViewById<View>(R.id.bt_continue_work_profile).performClick()
                assertEquals(a.getString(R.string.Error_Occupation_Empty), a.findViewById<TextInputLayout>(R.id.et_primary_occupation_holder).error)
            }
        }
    }

    // ---- CV after registration ------------------------------------------------------------------

    @Test
    fun cvUploadedAfterRegistrationIsHeldByTheServer() {
        TestServer.start()
        val token = TestServer.newUser(app)
        // A small temporary text file is the document handed back from the picker; deleteOnExit
        // removes it when the JVM ends.
        val cv = File.createTempFile("my-cv", ".txt").apply { writeText("Ann Lee, nurse"); deleteOnExit() }
        // The screen is launched with fromScreen 21, as in the flow after registration, and must
        // lead on to HomeActivity once the upload succeeds.
        ActivityScenario.launch<SelectCvActivity>(Intent(app, SelectCvActivity::class.java).putExtra("fromScreen", 21)).use { scenario ->
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.et_telephone).setText("07700900123")
                a.findViewById<View>(R.id.bt_select_cv).performClick()
                // The picker request is answered by hand: its own intent goes back with RESULT_OK
                // and the temp file's URI as data.
                val pick = shadowOf(a).nextStartedActivityForResult
                shadowOf(a).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(cv)))
            }
            // (the document picker's intent comes first)
            var next: Intent? = null
            // The picker's intent also lands in the started queue, without a component, so the
            // wait skips entries until one names a class.
            TestServer.waitUntil { next = shadowOf(app).nextStartedActivity; next?.component != null }
            assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
            val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
            // The server records the uploaded file's name, and the user JSON cached in preferences
            // contains it too.
            assertEquals(cv.name, user.getString("cvFileName"))
            assertTrue(SharedPrefUtil.getString(app, "userDataJson").contains(cv.name))
        }
    }

    // ---- login ----------------------------------------------------------------------------------

    @Test
    fun loginWithTypedEmailAndPasswordOpensHome() {
        TestServer.start()
        // account() creates the user through the server without signing in, so only the login
        // itself can store a token.
        val email = account()
        ActivityScenario.launch<LoginActivity>(Intent(app, LoginActivity::class.java)).use { scenario ->
            scenario.onActivity { a ->
                a.findViewById<EditText>(R.id.et_login).setText(email)
                a.findViewById<EditText>(R.id.et_password).setText("secret12")
                a.findViewById<View>(R.id.bt_login).performClick()
            }
            var next: Intent? = null
            TestServer.waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
            assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
            // The stored token must be the one the server gives for this e-mail and password.
            assertEquals(TestServer.token(email, "secret12"), SharedPrefUtil.getString(app, "userToken"))
        }
    }

    @Test
    fun loginErrorsAndForgotPassword() {
        // Errors are checked in order: empty e-mail, then empty password, then a wrong password
        // that only the server can reject.
        TestServer.start()
        val email = account()
        ActivityScenario.launch<LoginActivity>(Intent(app, LoginActivity::class.java)).use { scenario ->
            lateinit var passwordHolder: TextInputLayout
            scenario.onActivity { a ->
                passwordHolder = a.findViewById(R.id.et_password_holder)
                a.findViewById<View>(R.id.bt_login).performClick()
                assertEquals(a.getString(R.string.Error_Email_Empty), a.findViewById<TextInputLayout>(R.id.et_login_holder).error)
                a.findViewById<EditText>(R.id.et_login).setText(email)
                a.findViewById<View>(R.id.bt_login).performClick()
                assertEquals(a.getString(R.string.Text_Required), passwordHolder.error)
                a.findViewById<EditText>(R.id.et_password).setText("wrong-password")
                a.findViewById<View>(R.id.bt_login).performClick()
            }
            TestServer.waitUntil { passwordHolder.error != null }
            assertEquals("The password you entered is incorrect.", passwordHolder.error)
            // A failed login leaves userToken unset in preferences.
            assertEquals("", SharedPrefUtil.getString(app, "userToken"))
            // forgot password: the typed e-mail is offered, and the server sends the reset mail
            scenario.onActivity { a -> a.findViewById<View>(R.id.tv_forgot_password).performClick() }
            // The forgot-password prompt is the appcompat AlertDialog, unlike the platform dialogs
            // cast elsewhere in this file.
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // Confirming with the e-mail already typed asks the server for a reset mail; success
            // shows a toast with Text_Email_Sent.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.Text_Email_Sent), ShadowToast.getTextOfLatestToast())
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The activity the splash starts, after its version check and delay. */
    private fun fromSplash(intent: Intent): Intent = TestServer.fromSplash(app, intent)

    /** A fresh account with a known e-mail and password "secret12". */
    private fun account(): String {
        // The account is created straight through the server's users endpoint, with the same
        // password that login later types.
        val email = "olderentry.${System.nanoTime()}@example.com"
        TestServer.post("v1/users", JSONObject().put("name", "Ann Lee").put("email", email).put("password", "secret12"))
        return email
    }

    /**
     * True only while the most recent dialog exists and is showing; false when none has been
     * created yet.
     */
    private fun dialogShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * Measures the decor view at exactly 1080 wide and at most 1920 tall, lays it out at its
     * measured size, then idles the main looper so the list can bind rows in the sized window.
     */
    private fun layOut(dialog: Dialog) {
        val decor = dialog.window!!.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
