/*
 * Launches single detail screens by intent under Robolectric, each against TestServer with a user
 * made per test, and checks both the shown text and what the server stores. The Before method
 * starts the server and calls onWifi before every test. Small scenario helpers read text, tap
 * views, wait for a text, read the heart's drawable resource and take the next started intent.
 * BlankMap replaces the map fragment's lifecycle methods so the event screen can run. Each test
 * drives one screen, then reads the server to see that shortlist, enquiry, message-read and
 * current-job state were kept.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mirorex.jobswipe.ui.CourseDetailActivity
import com.mirorex.jobswipe.ui.EventDetailActivity
import com.mirorex.jobswipe.ui.JobDetailActivity
import com.mirorex.jobswipe.ui.MessageDetailActivity
import com.mirorex.jobswipe.ui.NewJobInfoActivity
import com.mirorex.jobswipe.ui.SendCareerOpportunitiesActivity
import com.mirorex.jobswipe.ui.WebViewActivity
import com.mirorex.jobswipe.ui.WebViewActivitySample
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The older version's course and event detail, message detail, new job and web page screens,
 * started by intent as their callers start them, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OlderDetailsTest {

    /**
     * A getter, so each use asks the provider for the context again.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServerOnWifi() {
        TestServer.start()
        // Applied before any screen is launched, in every test of this class.
        TestServer.onWifi(app)
    }

    /**
     * Reads a TextView's text on the main thread; an id that is missing or not a TextView fails
     * here.
     */
    private fun <A : Activity> ActivityScenario<A>.text(id: Int): String {
        var text = ""
        onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    private fun <A : Activity> ActivityScenario<A>.tap(id: Int) = onActivity { it.findViewById<View>(id).performClick() }

    /** Waits until the screen's view [id] shows [expected]. */
    private fun <A : Activity> ActivityScenario<A>.waitForText(id: Int, expected: String) =
        TestServer.waitUntil { text(id) == expected }

    /** The drawable resource the heart shows. */
    private fun <A : Activity> ActivityScenario<A>.heart(): Int {
        var res = 0
        // createdFromResId on the drawable's shadow gives the resource the heart was set from, so
        // saved and unsaved states are compared by drawable id.
        onActivity { res = shadowOf(it.findViewById<ImageView>(R.id.img_heart).drawable).createdFromResId }
        return res
    }

    private fun <A : Activity> ActivityScenario<A>.nextStarted(): Intent {
        var next: Intent? = null
        // Each check removes one intent from the shadow's queue, so intents started before the
        // awaited one are consumed and lost.
        TestServer.waitUntil { onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
        return next!!
    }

    @Test
    fun courseDetailIsSavedAndEnquiredForAndItsSiteOpened() {
        val token = TestServer.olderUser(app)
        // The course id is passed as a string extra under COURSE_ID.
        val course = Intent(app, CourseDetailActivity::class.java).putExtra(CourseDetailActivity.COURSE_ID, "3")
        ActivityScenario.launch<CourseDetailActivity>(course).use { detail ->
            detail.waitForText(R.id.tv_course_name, "The Care Certificate")
            // Course 3 has an email address, so the top button offers an email enquiry.
            assertEquals(app.getString(R.string.Button_Im_Interested_Email_Me), detail.text(R.id.bt_top))
            detail.tap(R.id.img_heart)
            // The heart tap saves the course; the token's shortlist must become exactly the one id
            // 3.
            TestServer.waitUntil { TestServer.savedCourseIds(token) == listOf(3) }
            // the course has an email address: the enquiry goes through the server
            detail.tap(R.id.bt_bottom)
            // The top button switches to the thanks label once the server has accepted the
            // enquiry.
            detail.waitForText(R.id.bt_top, app.getString(R.string.Button_Thanks_Enquiry_Sent))
        }
        // A second apply sent straight to the server is refused with a message, which shows the
        // first enquiry was recorded.
        val again = TestServer.post("v1/courseshortlists/$token/apply", JSONObject().put("courseId", 3))
        assertEquals("You have already applied for this course.", again.getString("message"))
        // shown again as saved; unsaving it is held too
        ActivityScenario.launch<CourseDetailActivity>(course).use { detail ->
            detail.waitForText(R.id.tv_course_name, "The Care Certificate")
            // On reopening, the heart shows the filled favourite drawable because course 3 is on
            // the shortlist.
            assertEquals(R.drawable.ic_baseline_favorite_24, detail.heart())
            detail.tap(R.id.img_heart)
            // A second heart tap removes it, leaving the shortlist empty.
            TestServer.waitUntil { TestServer.savedCourseIds(token).isEmpty() }
        }
        // a course without an email address opens its site
        ActivityScenario.launch<CourseDetailActivity>(Intent(app, CourseDetailActivity::class.java).putExtra(CourseDetailActivity.COURSE_ID, "1")).use { detail ->
            detail.waitForText(R.id.tv_course_name, "Java Programming Masterclass")
            // Course 1 has no email address, so the top button offers the full info and sign-up
            // label.
            assertEquals(app.getString(R.string.Button_View_Full_Info_Sign_Up), detail.text(R.id.bt_top))
            // The price shows as the amount, a space, then the pound sign.
            assertEquals("19.99 £", detail.text(R.id.tv_price))
            detail.tap(R.id.bt_top)
            // Waits for the ACTION_VIEW intent that opens the course's site.
            val site = detail.nextStarted()
            assertEquals(Intent.ACTION_VIEW, site.action)
            assertEquals(Uri.parse("https://learnhub.example/courses/java"), site.data)
        }
    }

    @Test
    fun aCourseEnquiryTheServerRefusesCanBeSentAgain() {
        val token = TestServer.olderUser(app)
        // The enquiry is made on the server first, so the one sent from the screen is refused.
        TestServer.post("v1/courseshortlists/$token/apply", JSONObject().put("courseId", 3))
        val course = Intent(app, CourseDetailActivity::class.java).putExtra(CourseDetailActivity.COURSE_ID, "3")
        ActivityScenario.launch<CourseDetailActivity>(course).use { detail ->
            detail.waitForText(R.id.tv_course_name, "The Care Certificate")
            detail.tap(R.id.bt_bottom)
            TestServer.waitUntil {
                // Waits for a showing alert whose message is the server's refusal text.
                ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message?.toString() == "You have already applied for this course." } == true
            }
            // the buttons are offered again, not left sending
            assertEquals(app.getString(R.string.Button_Im_Interested_Email_Me), detail.text(R.id.bt_top))
            // Both buttons are back to the enquiry label, so the screen does not stay in a sending
            // state after a refusal.
            assertEquals(app.getString(R.string.Button_Im_Interested_Email_Me), detail.text(R.id.bt_bottom))
        }
    }

    @Test
    fun courseObjectivesShowTheirSummary() {
        TestServer.olderUser(app)
        ActivityScenario.launch<CourseDetailActivity>(Intent(app, CourseDetailActivity::class.java).putExtra(CourseDetailActivity.COURSE_ID, "2")).use { detail ->
            detail.waitForText(R.id.tv_course_name, "Data Analysis with Excel and SQL")
            // Course 2's objectives field shows its summary text.
            assertEquals("Answer business questions with data", detail.text(R.id.tv_objectives))
        }
    }

    /**
     * Google's map fragment needs Play services, which Robolectric does not have: the event's map is
     * left blank (an empty view with the watermark the screen hides) and is not tested.
     */
    @Implements(SupportMapFragment::class)
    class BlankMap {
        /**
         * The real SupportMapFragment behind this shadow, on which mCalled is set.
         */
        @RealObject lateinit var fragment: SupportMapFragment
        /**
         * Fragment checks after each lifecycle callback that its super method ran, through the
         * mCalled field; setting it by reflection lets the replaced callbacks pass that check
         * without running the map fragment's code.
         */
        private fun called() = Fragment::class.java.getDeclaredField("mCalled").apply { isAccessible = true }.setBoolean(fragment, true)
        @Implementation fun onInflate(activity: Activity, attrs: AttributeSet, state: Bundle?) = called()
        @Implementation fun onAttach(activity: Activity) = called()
        @Implementation fun onCreate(state: Bundle?) = called()
        /**
         * Returns a nested frame holding a plain view tagged as the watermark the event screen
         * hides, so the screen's lookup finds it.
         */
        @Implementation fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { addView(FrameLayout(context).apply { addView(View(context).apply { tag = "GoogleWatermark" }) }) }
        @Implementation fun onActivityCreated(state: Bundle?) = called()
        @Implementation fun onStart() = called()
        @Implementation fun onResume() = called()
        @Implementation fun onPause() = called()
        @Implementation fun onStop() = called()
        /**
         * Saves no state.
         */
        @Implementation fun onSaveInstanceState(state: Bundle) {}
        @Implementation fun onDestroyView() = called()
        @Implementation fun onDestroy() = called()
        /**
         * Never calls the callback, so the screen never receives a map.
         */
        @Implementation fun getMapAsync(callback: OnMapReadyCallback) {}
    }

    /**
     * The map shadow applies to this test only; instrumentedPackages lets Robolectric shadow
     * classes in the maps package.
     */
    @Test
    @Config(shadows = [BlankMap::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun eventDetailIsShownAndSaved() {
        val token = TestServer.olderUser(app)
        ActivityScenario.launch<EventDetailActivity>(Intent(app, EventDetailActivity::class.java).putExtra(EventDetailActivity.EVENT_ID, "6")).use { detail ->
            detail.waitForText(R.id.tv_event_name, "Manchester Tech Careers Fair")
            assertTrue(detail.text(R.id.tv_dates).isNotEmpty())
            // The location is the venue and the city joined by a comma with no space.
            assertEquals("Manchester Central,Manchester", detail.text(R.id.tv_location))
            assertEquals(app.getString(R.string.Button_View_Full_Info_Sign_Up), detail.text(R.id.bt_top))
            detail.tap(R.id.img_heart)
            // The server shortlist and the filled heart must both show event 6 as saved before the
            // test goes on.
            TestServer.waitUntil { TestServer.savedCourseIds(token) == listOf(6) && detail.heart() == R.drawable.ic_baseline_favorite_24 }
            detail.tap(R.id.bt_top)
            val site = detail.nextStarted()
            assertEquals(Uri.parse("https://citycareers.example/fair"), site.data)
        }
    }

    @Test
    fun messageIsShownItsActionFollowedAndItIsHeldRead() {
        val token = TestServer.olderUser(app)
        // Message ids are found by title among the server's summaries, so the test does not depend
        // on their order.
        val messages = TestServer.call("GET", "v1/users/$token/messages").getJSONObject("result").getJSONArray("messageSummaries")
        val summaries = (0 until messages.length()).map { messages.getJSONObject(it) }
        val cvMessage = summaries.first { it.getString("title") == "Complete your CV" }.getString("userMessageId")
        // launchActivityForResult keeps the result the screen sets when it finishes.
        ActivityScenario.launchActivityForResult<MessageDetailActivity>(
            Intent(app, MessageDetailActivity::class.java).putExtra("messageID", cvMessage)).use { detail ->
            detail.waitForText(R.id.tv_message_title, "Complete your CV")
            assertTrue(detail.text(R.id.tv_message_details).startsWith("Employers are more likely"))
            assertEquals("Build my CV", detail.text(R.id.bt_action_on_message))
            detail.tap(R.id.bt_action_on_message)
            // The action button finishes the screen; its result is read only after isFinishing is
            // true.
            TestServer.waitUntil { var done = false; detail.onActivity { done = it.isFinishing }; done }
            // the host is told which screen to show
            assertEquals(Activity.RESULT_OK, detail.result.resultCode)
            // The result intent's action names the host screen to show.
            assertEquals("Your CV", detail.result.resultData.action)
        }
        val read = TestServer.call("GET", "v1/users/$token/messages/$cvMessage").getJSONObject("result")
        // Opening the message marked it read on the server.
        assertTrue(read.getBoolean("messageRead"))

        // a job message opens the job
        val jobMessage = summaries.first { it.getString("title") == "A job picked for you" }.getString("userMessageId")
        ActivityScenario.launch<MessageDetailActivity>(Intent(app, MessageDetailActivity::class.java).putExtra("messageID", jobMessage)).use { job ->
            job.waitForText(R.id.tv_message_title, "A job picked for you")
            var opened: Intent? = null
            // Taps again on every check, idling 100 ms in between, until a started intent shows
            // up, because an early tap may not start anything.
            TestServer.waitUntil {
                job.tap(R.id.bt_action_on_message)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                job.onActivity { opened = shadowOf(it).nextStartedActivity }
                opened != null
            }
            assertEquals(JobDetailActivity::class.java.name, opened!!.component!!.className)
        }
    }

    @Test
    fun newJobIsHeldAndTheCareerQuestionAnswered() {
        val token = TestServer.olderUser(app)
        ActivityScenario.launchActivityForResult<NewJobInfoActivity>(Intent(app, NewJobInfoActivity::class.java)).use { newJob ->
            // both fields are required
            newJob.onActivity { it.findViewById<TextView>(R.id.et_job_title).text = "Barista" }
            // Only the title is filled, so finish shows the empty-details error and no currentJob
            // is stored.
            newJob.tap(R.id.bt_finish)
            assertEquals(app.getString(R.string.Error_New_Job_Details_Empty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
            assertFalse(TestServer.user(token).has("currentJob"))

            newJob.onActivity { it.findViewById<TextView>(R.id.et_company_name).text = "Bean There" }
            newJob.onActivity { it.findViewById<CheckBox>(R.id.cb_found_on_jobswipe).isChecked = true }
            newJob.tap(R.id.bt_finish)
            // Waits for the started-for-result intent, which must be the career-opportunities
            // question.
            val ask = newJob.let { s -> var next: Intent? = null; TestServer.waitUntil { s.onActivity { next = shadowOf(it).nextStartedActivityForResult?.intent }; next != null }; next!! }
            assertEquals(SendCareerOpportunitiesActivity::class.java.name, ask.component!!.className)
            // The current job is stored on the user before the question is answered.
            val job = TestServer.user(token).getJSONObject("currentJob")
            assertEquals("Barista", job.getString("jobTitle"))
            assertEquals("Bean There", job.getString("employerName"))
            assertTrue(job.getBoolean("foundViaJobSwipe"))

            // the career-development question answers the caller
            var answer: Intent? = null
            // The question screen runs from the captured intent; its yes button sets the result
            // handed back below.
            ActivityScenario.launchActivityForResult<SendCareerOpportunitiesActivity>(ask).use { question ->
                question.tap(R.id.bt_yes_send)
                // The result data is read inside use, while the scenario is still open.
                answer = question.result.resultData
            }
            // receiveResult delivers that answer to NewJobInfoActivity under the same intent, as
            // the system would on return.
            newJob.onActivity { shadowOf(it).receiveResult(ask, Activity.RESULT_OK, answer) }
            assertEquals(Activity.RESULT_OK, newJob.result.resultCode)
            // The new-job screen passes the yes answer on to its own caller as the
            // careerDevOpportunities extra.
            assertTrue(newJob.result.resultData.getBooleanExtra("careerDevOpportunities", false))
        }
    }

    @Test
    fun webPageIsLoaded() {
        TestServer.olderUser(app)
        val url = "https://www.portal-b.example/about/termsandconditions"
        // The URL extra must reach the web view unchanged, as its shadow's last loaded URL.
        ActivityScenario.launch<WebViewActivity>(Intent(app, WebViewActivity::class.java).putExtra(WebViewActivity.URL, url)).use { page ->
            page.onActivity { assertEquals(url, shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl) }
        }
    }

    @Test
    fun registrationPageOpensWithUpNavigation() {
        TestServer.olderUser(app)
        // Up navigation is checked as the DISPLAY_HOME_AS_UP bit among the action bar's display
        // options.
        ActivityScenario.launch<WebViewActivitySample>(Intent(app, WebViewActivitySample::class.java)).use { page ->
            page.onActivity { assertTrue(it.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0) }
        }
    }
}
