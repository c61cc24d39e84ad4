/*
 * Robolectric tests that launch the older job screens with the intents their callers build, drive
 * them by clicks, and then check both the next intent started and what the test server reports for
 * the user. Each test signs in through TestServer.olderUser and uses the returned token in every
 * server path. Waits go through TestServer.waitWhileTimePasses with a condition that the helpers
 * fill in as a side effect. Dialogs are found as the latest shown dialog holding a known view id.
 * RecyclerView rows are made by measuring and laying out the list by hand.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mirorex.jobswipe.model.JobDetailModel
import com.mirorex.jobswipe.ui.ApplyJobActivity
import com.mirorex.jobswipe.ui.ApplytoAllJobActivity
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.JobDetailActivity
import com.mirorex.jobswipe.ui.JobDetailWebViewActivity
import com.mirorex.jobswipe.ui.ThankyouActivity
import com.mirorex.jobswipe.util.SharedPrefUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The older version's job detail, job page, applying (one job and several) and shortlist,
 * started by intent as their callers start them, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OlderJobApplyTest {

    /**
     * A getter, so each use asks ApplicationProvider again; under Robolectric this is the one test
     * application, whose shadow records the activities started.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test, so every test begins with the server started and TestServer.onWifi
     * applied to the application, in that order.
     */
    @Before
    fun startServerOnWifi() {
        TestServer.start()
        TestServer.onWifi(app)
    }

    // ---- the signed-in older user and what the server holds ----------------------------------

    private fun pendingCoregistrations(token: String, jobId: String) =
        TestServer.call("GET", "v1/users/$token/pendingcoregistrations?jobId=$jobId").getJSONArray("result").length()

    /** The job detail a caller passes to the apply screen, as the server gives it. */
    private fun jobDetail(token: String, jobId: String): JobDetailModel.Result = Gson().fromJson(
        TestServer.call("GET", "v1/personalisedjobs/$token/job?jobHash=$jobId").getJSONObject("result").toString(),
        JobDetailModel.Result::class.java)

    // ---- the screens ---------------------------------------------------------------------------

    private fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /**
     * Throws if the screen has no such view, since the platform-typed result is dereferenced
     * directly.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The next screen started (from any activity), waited for. */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's record, so
        // successive calls yield successive launches in order and none is returned twice.
        TestServer.waitWhileTimePasses { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Null when no alert has been shown or the latest is no longer showing, so a message from an
     * earlier, dismissed alert is not taken as new.
     */
    private fun alertMessage(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    /**
     * Robolectric hands back only the most recent dialog, so the consent and rating popups are
     * told apart by a view id the wanted one holds; a hidden dialog or one lacking the id gives
     * null and the caller keeps waiting.
     */
    private fun latestDialogWith(id: Int): android.app.Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Apply-to-all once its job rows are in: agrees to the buyer's consent, taps Complete
     * Application and returns the rating popup shown when the applications are through.
     */
    private fun ApplytoAllJobActivity.completeAfterConsent(rows: Int): android.app.Dialog {
        // The tests expect two children per selected job: rows = 4 for J1013 and J1016, rows = 2
        // for J1016 alone.
        TestServer.waitWhileTimePasses { findViewById<android.view.ViewGroup>(R.id.designation_Layout).childCount == rows }
        var consent: android.app.Dialog? = null
        // The consent popup is answered before Complete Application is tapped.
        TestServer.waitWhileTimePasses { consent = latestDialogWith(R.id.bt_continue_apply); consent != null }
        consent!!.findViewById<View>(R.id.bt_continue_apply).performClick()
        tap(R.id.bt_complete_application)
        var rating: android.app.Dialog? = null
        // The rating popup is returned unclicked, so the caller decides when to leave for the
        // thank-you screen.
        TestServer.waitWhileTimePasses { rating = latestDialogWith(R.id.rating_later); rating != null }
        return rating!!
    }

    /**
     * A RecyclerView makes row views only during layout and only for rows that fit, so the list is
     * measured and laid out here at a fixed 1080 by 5000 pixels; rows come back in child order.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The first laid-out row whose job title equals title exactly; first throws
     * NoSuchElementException when none matches.
     */
    private fun RecyclerView.row(title: String): View =
        rows(this).first { it.findViewById<TextView>(com.welnotro.jobswipe.R.id.tv_job_designation).text.toString() == title }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    fun jobDetailShowsSimilarJobsShortlistsAndGoesOnToApply() {
        val token = TestServer.olderUser(app)
        // similar jobs within reach of the user's own place, not only in the same town
        TestServer.post("v1/users/$token/location", JSONObject().put("maxDistanceKM", 40).put("locationName", "Manchester")
            .put("country", "UK").put("latitude", 53.48).put("longitude", -2.24).put("locationType", "city"))
        // The detail screen takes the job id under jobHash and an appliedFrom code.
        val intent = Intent(app, JobDetailActivity::class.java).putExtra("jobHash", "J1013").putExtra("appliedFrom", 12)
        ActivityScenario.launch<JobDetailActivity>(intent).onActivity { detail ->
            TestServer.waitWhileTimePasses { detail.text(R.id.tv_job_designation) == "Staff Nurse" }
            // Similar jobs arrive apart from the detail, so the wait is on the adapter having any
            // item; a missing adapter counts as 0.
            TestServer.waitWhileTimePasses { (detail.findViewById<RecyclerView>(R.id.rvSimilarJobs).adapter?.itemCount ?: 0) > 0 }

            detail.tap(R.id.bt_add_to_shortlist)
            // The button going GONE is taken as the end of the shortlist call; the server's
            // shortlist is read only after it.
            TestServer.waitWhileTimePasses { detail.findViewById<View>(R.id.bt_add_to_shortlist).visibility == View.GONE }
            assertTrue("J1013" in TestServer.shortlist(token))

            // applying asks for the buyer's consent first; the consent given is held by the server
            detail.tap(R.id.bt_apply_up)
            var consent: android.app.Dialog? = null
            TestServer.waitWhileTimePasses { consent = latestDialogWith(R.id.bt_continue_apply); consent != null }
            consent!!.findViewById<CheckBox>(R.id.cb_allow_cv_search_job_alert).isChecked = true
            consent!!.findViewById<View>(R.id.bt_continue_apply).performClick()
            // The apply screen gets the job as a parcelable JobDetailModel.Result under jobDetail,
            // the form the jobDetail helper builds with Gson from the server's answer for the
            // apply tests.
            val apply = nextStarted()
            assertEquals(ApplyJobActivity::class.java.name, apply.component!!.className)
            assertEquals("J1013", apply.getParcelableExtra<JobDetailModel.Result>("jobDetail")!!.jobId)
            // pendingCoregistrations counts the entries of the server's result array for this user
            // and job.
            assertEquals(0, pendingCoregistrations(token, "J1013"))
        }
    }

    @Test
    fun jobDetailShowsAPermanentJobAsFullTimeAndOpensEachSimilarJob() {
        val token = TestServer.olderUser(app)
        TestServer.post("v1/users/$token/location", JSONObject().put("maxDistanceKM", 40).put("locationName", "Manchester")
            .put("country", "UK").put("latitude", 53.48).put("longitude", -2.24).put("locationType", "city"))
        // Read from the server before the screen opens, so each row's description can be checked
        // against it by position.
        val similar = TestServer.call("GET", "v1/personalisedjobs/$token/similar?jobId=J1014").getJSONObject("result").getJSONArray("jobs")
        // J1014 is a permanent part-time job
        val intent = Intent(app, JobDetailActivity::class.java).putExtra("jobHash", "J1014").putExtra("appliedFrom", 12)
        ActivityScenario.launch<JobDetailActivity>(intent).onActivity { detail ->
            TestServer.waitWhileTimePasses { detail.text(R.id.tv_job_designation) == "Practice Nurse" }
            // The permanent part-time job is expected to list Full Time as well as Part Time.
            assertEquals("Full Time, Part Time", detail.text(R.id.tv_job_type))
            // one similar job opened, then the next: each shows its own description
            val list = detail.findViewById<RecyclerView>(R.id.rvSimilarJobs)
            // The destructuring below takes the first two laid-out rows and throws if fewer exist,
            // hence at least two items.
            TestServer.waitWhileTimePasses { (list.adapter?.itemCount ?: 0) >= 2 }
            val (first, second) = rows(list)
            // Both rows are opened one after the other, so the check below also shows that opening
            // the second leaves the first open.
            first.findViewById<View>(R.id.linear_layout_accordion).performClick()
            second.findViewById<View>(R.id.linear_layout_accordion).performClick()
            for ((i, row) in listOf(first, second).withIndex()) {
                val description = row.findViewById<TextView>(R.id.tv_description)
                assertEquals(View.VISIBLE, description.visibility)
                // Row i is compared with the i-th similar job from the server, whose text is
                // trimmed, so the screen must show it without surrounding whitespace.
                assertEquals(similar.getJSONObject(i).getString("description").trim(), description.text.toString())
            }
        }
    }

    @Test
    fun jobPageEmailsShortlistsAndApplies() {
        val token = TestServer.olderUser(app)
        // This screen's extras differ from the detail screen's: job_hash and job_id, the page
        // address under url, and appliedFrom as the string company rather than a number.
        val intent = Intent(app, JobDetailWebViewActivity::class.java).putExtra("job_hash", "J1002").putExtra("job_id", "J1002")
            .putExtra("url", TestServer.server.baseUrl() + "jobs/J1002").putExtra("appliedFrom", "company")
        ActivityScenario.launch<JobDetailWebViewActivity>(intent).onActivity { page ->
            page.tap(R.id.tv_email)
            // The email button's text turns to Text_Email_Sent; only then is the server asked
            // which jobs it emailed.
            TestServer.waitWhileTimePasses { page.text(R.id.tv_email) == page.getString(R.string.Text_Email_Sent) }
            assertEquals(listOf("J1002"), TestServer.emailedJobIds(token))
            // a second later the emailed job is shortlisted too
            TestServer.waitWhileTimePasses { page.text(R.id.tv_shortlist) == page.getString(R.string.Button_Shortlisted) }
            assertTrue("J1002" in TestServer.shortlist(token))
            // the job has no application email: applying opens its page on the site
            page.tap(R.id.tv_apply)
            val site = nextStarted()
            assertEquals(Intent.ACTION_VIEW, site.action)
            assertEquals(TestServer.server.baseUrl() + "jobs/J1002", site.dataString)
        }
    }

    // ---- applying ------------------------------------------------------------------------------

    @Test
    fun applyViewsTheCvAnswersTheQuestionsSubmitsAndThanks() {
        val token = TestServer.olderUser(app)
        TestServer.uploadCv(token)
        // The user as the server now holds it, uploaded CV included, is stored under userDataJson
        // before the screen starts.
        SharedPrefUtil.put(app, "userDataJson", TestServer.call("GET", "v1/users/$token").toString())
        val intent = Intent(app, ApplyJobActivity::class.java).putExtra("jobDetail", jobDetail(token, "J1013")).putExtra("appliedFrom", 12)
        ActivityScenario.launch<ApplyJobActivity>(intent).onActivity { apply ->
            // the uploaded CV is downloaded and handed to a viewer
            apply.tap(R.id.bt_view_cv)
            assertEquals(Intent.ACTION_VIEW, nextStarted().action)
            // J1013's two questions are expected numbered 1 and 2.
            assertEquals("1. Do you hold an NMC registration?", apply.text(R.id.tv_first_question))
            assertEquals("2. Can you work night shifts?", apply.text(R.id.tv_second_question))
            // an unanswered question stops the application
            apply.tap(R.id.btn_first_question_yes)
            // With only the first question answered, completing must stop with the answer-all
            // error and leave J1013 off the shortlist.
            apply.tap(R.id.bt_complete_application)
            assertEquals(apply.getString(R.string.Error_Answer_All_Questions_To_Complete_Application), alertMessage())
            assertFalse("J1013" in TestServer.shortlist(token))

            apply.tap(R.id.btn_second_question_no)
            apply.tap(R.id.bt_complete_application)
            var rating: android.app.Dialog? = null
            TestServer.waitWhileTimePasses { rating = latestDialogWith(R.id.rating_later); rating != null }
            // After both answers the job is in the applied shortlist and the answers are held as
            // the strings True for yes and False for no.
            assertTrue("J1013" in TestServer.shortlist(token, applied = true))
            assertEquals(mapOf("Do you hold an NMC registration?" to "True", "Can you work night shifts?" to "False"),
                TestServer.applicationAnswers(token, "J1013"))
            // Choosing later on the rating popup leads to the thank-you screen, which gets the job
            // id under jobid.
            rating!!.findViewById<View>(R.id.rating_later).performClick()
            val thanks = nextStarted()
            assertEquals(ThankyouActivity::class.java.name, thanks.component!!.className)
            assertEquals("J1013", thanks.getStringExtra("jobid"))
        }
    }

    @Test
    fun applyToAllSendsEveryShortlistedJob() {
        val token = TestServer.olderUser(app)
        TestServer.uploadCv(token)
        SharedPrefUtil.put(app, "userDataJson", TestServer.call("GET", "v1/users/$token").toString())
        // Both jobs are shortlisted on the server first; the ArrayList extra travels as a
        // Serializable.
        TestServer.shortlistJobs(token, "J1013", "J1016")
        val intent = Intent(app, ApplytoAllJobActivity::class.java).putExtra("SELECTEDJOBID", arrayListOf("J1013", "J1016"))
        ActivityScenario.launch<ApplytoAllJobActivity>(intent).onActivity { all ->
            // both jobs' buyer asks for consent before applying
            val rating = all.completeAfterConsent(rows = 4)
            // The server's shortlist is compared by its keys, the job ids.
            assertEquals(setOf("J1013", "J1016"), TestServer.shortlist(token, applied = true).keys)
            rating.findViewById<View>(R.id.rating_later).performClick()
            assertEquals(ThankyouActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun applyToAllSendsOnlyTheSelectedJobs() {
        val token = TestServer.olderUser(app)
        TestServer.uploadCv(token)
        SharedPrefUtil.put(app, "userDataJson", TestServer.call("GET", "v1/users/$token").toString())
        TestServer.shortlistJobs(token, "J1013", "J1016")
        val intent = Intent(app, ApplytoAllJobActivity::class.java).putExtra("SELECTEDJOBID", arrayListOf("J1016"))
        ActivityScenario.launch<ApplytoAllJobActivity>(intent).onActivity { all ->
            all.completeAfterConsent(rows = 2)
            // the job left unselected stays shortlisted, not applied for
            assertEquals(setOf("J1016"), TestServer.shortlist(token, applied = true).keys)
            // With applied = false the same shortlist gives the jobs not applied for.
            assertEquals(setOf("J1013"), TestServer.shortlist(token, applied = false).keys)
        }
    }

    @Test
    fun aJobWithoutEmailOpensTheSiteAndAnApplicationWithoutCvWaitsForOne() {
        val token = TestServer.olderUser(app)
        // no application email: applying shortlists the job and opens its page on the site
        val intent = Intent(app, JobDetailActivity::class.java).putExtra("jobHash", "J1002").putExtra("appliedFrom", 12)
        ActivityScenario.launch<JobDetailActivity>(intent).onActivity { detail ->
            TestServer.waitWhileTimePasses { detail.text(R.id.tv_job_designation) == "Junior Software Developer" }
            detail.tap(R.id.bt_apply_up)
            val site = nextStarted()
            assertEquals(Intent.ACTION_VIEW, site.action)
            // Here the address opened is the job's own apply address, not a page on the test
            // server.
            assertEquals("https://jobs.pennine.example/apply/J1002", site.dataString)
            assertTrue("J1002" in TestServer.shortlist(token))
        }
        // without an uploaded CV the server holds the application until one comes
        val apply = Intent(app, ApplyJobActivity::class.java).putExtra("jobDetail", jobDetail(token, "J1014"))
        // A second screen, started without appliedFrom, gets J1014; no CV was uploaded in this
        // test.
        ActivityScenario.launch<ApplyJobActivity>(apply).onActivity { screen ->
            screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.cv_tabs).getTabAt(0)!!.select()
            screen.tap(R.id.bt_complete_application)
            TestServer.waitWhileTimePasses { alertMessage()?.startsWith("Upload your CV") == true }
            // The !! fails the test if J1014 is not shortlisted at all.
            assertTrue(TestServer.shortlist(token)["J1014"]!!.getBoolean("applicationDeferredPendingCV"))
            // Confirming the alert still leads on to the thank-you screen.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(ThankyouActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    // ---- the old shortlist -----------------------------------------------------------------------

    @Test
    fun appliedTabShowsTheStatusOfAnApplicationOnTheJobsSite() {
        val token = TestServer.olderUser(app)
        // J1002 has no application email: it is applied for on its own site
        TestServer.post("v1/shortlists/$token/apply", JSONObject().put("jobId", "J1002"))
        ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java).putExtra("appliedFrom", 19)).onActivity { home ->
            val list = home.findViewById<RecyclerView>(R.id.rv_shortlist)
            var status: String? = null
            TestServer.waitWhileTimePasses {
                // The applied tab is selected again on each poll and the first row's status read;
                // the wait ends once that text exists.
                home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
                status = rows(list).firstOrNull()?.findViewById<TextView>(R.id.tv_status_applied_shortlist)?.text?.toString()
                status != null
            }
            // The expected status joins Text_Status, Text_Status_Value_100a and the employer name
            // with single spaces.
            assertEquals("${home.getString(R.string.Text_Status)} ${home.getString(R.string.Text_Status_Value_100a)} Pennine Software", status)
        }
    }

    @Test
    fun shortlistFromHomeEmailsRemovesClearsExpiredAndAppliesToAll() {
        val token = TestServer.olderUser(app)
        TestServer.shortlistJobs(token, "J1013", "J1002")
        TestServer.shortlistExpiredJob(token)
        // Setup leaves three unapplied entries (J1013, J1002 and an expired job) and one applied,
        // J1016, sent with cvType 0.
        TestServer.post("v1/shortlists/$token/apply", JSONObject().put("jobId", "J1016").put("cvType", 0))
        val intent = Intent(app, HomeActivity::class.java).putExtra("appliedFrom", 19)
        ActivityScenario.launch<HomeActivity>(intent).onActivity { home ->
            val list = home.findViewById<RecyclerView>(R.id.rv_shortlist)
            TestServer.waitWhileTimePasses { list.adapter?.itemCount == 3 }
            val tabs = home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
            tabs.getTabAt(1)!!.select()
            // The applied tab's only row is J1016's; tab 0 is selected again before the row
            // actions.
            assertEquals(listOf("Care Assistant"), rows(list).map { it.findViewById<TextView>(R.id.tv_job_designation).text.toString() })
            tabs.getTabAt(0)!!.select()

            list.row("Staff Nurse").findViewById<View>(R.id.tv_email).performClick()
            // Polled on the server until J1013 is the only emailed job.
            TestServer.waitWhileTimePasses { TestServer.emailedJobIds(token) == listOf("J1013") }

            list.row("Junior Software Developer").findViewById<View>(R.id.tv_delete_job).performClick()
            // Deleting J1002 drops the list from 3 items to 2.
            TestServer.waitWhileTimePasses { list.adapter?.itemCount == 2 }
            assertFalse("J1002" in TestServer.shortlist(token))

            home.tap(R.id.tv_delete_all_expired)
            // Clearing expired jobs must leave J1013 as the only unapplied job on the server and
            // one row on screen, both at once.
            TestServer.waitWhileTimePasses { TestServer.shortlist(token, applied = false).keys == setOf("J1013") && list.adapter?.itemCount == 1 }

            home.tap(R.id.tv_applyto_all)
            val all = nextStarted()
            assertEquals(ApplytoAllJobActivity::class.java.name, all.component!!.className)
            // The ids are read back as a List from the Serializable extra.
            assertTrue("J1013" in all.getSerializableExtra("SELECTEDJOBID") as List<*>)
        }
    }

    @Test
    fun applyToAllIsGivenOnlyTheShortlistedJobsThatHaveAnApplicationEmail() {
        val token = TestServer.olderUser(app)
        // J1002 has no application email
        TestServer.shortlistJobs(token, "J1013", "J1002")
        val intent = Intent(app, HomeActivity::class.java).putExtra("appliedFrom", 19)
        ActivityScenario.launch<HomeActivity>(intent).onActivity { home ->
            val list = home.findViewById<RecyclerView>(R.id.rv_shortlist)
            TestServer.waitWhileTimePasses { list.adapter?.itemCount == 2 }
            home.tap(R.id.tv_applyto_all)
            // Two rows are shown, yet only J1013 is passed on; the extra is compared as a list, so
            // length and order count.
            assertEquals(listOf("J1013"), nextStarted().getSerializableExtra("SELECTEDJOBID"))
        }
    }
}
