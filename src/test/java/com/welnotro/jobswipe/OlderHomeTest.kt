/*
 * Exercises the older HomeActivity shell under Robolectric against the test server for a signed-in
 * user: bottom-bar navigation, swiping job cards, the tabbed job lists, hourly types and company
 * picks, the no-results panel, fresh-login prompts and the inbox. Before each test the server is
 * started and the dialog history reset. Each test creates a user with TestServer.olderUser and
 * then launches the shell through home(), which saves default tab selections first. Inside
 * onActivity, waitFor hands TestServer.waitUntil a check that first idles the main looper 200 ms,
 * giving server replies and delayed displays time to arrive. Views such as card stacks, tab
 * fragments and dialogs are compared with what TestServer.call or TestServer.user reports.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.mindorks.placeholderview.SwipePlaceHolderView
import io.branch.referral.Branch
import com.mirorex.jobswipe.ui.CompaniesModalFragment
import com.mirorex.jobswipe.ui.CompanyTabFragment
import com.mirorex.jobswipe.ui.CourseHomeFragment
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.HomeFragment
import com.mirorex.jobswipe.ui.HourlyTabFragment
import com.mirorex.jobswipe.ui.LocationFragment
import com.mirorex.jobswipe.ui.MessageDetailActivity
import com.mirorex.jobswipe.ui.MessageFragment
import com.mirorex.jobswipe.ui.MyProfileFragment
import com.mirorex.jobswipe.ui.OccupationTabFragment
import com.mirorex.jobswipe.ui.SplashActivity
import com.mirorex.jobswipe.ui.cvbuilder.CVHolderFragment
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.SharedPrefUtil
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The older home shell, started by intent as the splash starts it for a signed-in user:
 * its bottom bar, the job stack (Manchester, Software Developer: Java Developer on top, Python
 * Developer, the remote Senior Backend Engineer, Android Developer), its tabs and the no-results
 * panel, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OlderHomeTest {

    /**
     * Shared application context used for preferences, string lookups and the shadow's
     * started-activity queue.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun server() {
        TestServer.start()
        // Clearing earlier tests' dialogs means getLatestDialog and getShownDialogs see only
        // dialogs from this test.
        ShadowDialog.reset()
    }

    @Test
    fun bottomBarShowsEachScreen() {
        // Each bottom-bar tap replaces the fragment in content_frame; the final jobs tap must
        // bring HomeFragment back.
        TestServer.olderUser(app)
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

    @Test
    fun swipeRightShortlistsAndSwipeLeftRejectsWithAReason() {
        val token = TestServer.olderUser(app)
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { topTitle(stack(activity, R.id.spv_job_list_occupation)) == "Java Developer" }
                activity.findViewById<View>(R.id.iv_accept).performClick()
                waitFor { "J1001" in shortlist(token) && topTitle(stack(activity, R.id.spv_job_list_occupation)) == "Python Developer" }
                // Rejecting opens a reasons dialog; choosing the second option and confirming with
                // btnDAYes must record J1031 as a rejection, keep it off the shortlist and close
                // the dialog.
                activity.findViewById<View>(R.id.iv_reject).performClick()
                val reasons = ShadowDialog.getLatestDialog()
                val tooFar = reasons.findViewById<RadioButton>(R.id.radio_bt_possibilty2)
                assertEquals("Too far to travel", tooFar.text.toString())
                tooFar.performClick()
                reasons.findViewById<View>(R.id.btnDAYes).performClick()
                waitFor { "J1031" in rejections(token) }
                assertTrue("J1031" !in shortlist(token))
                assertTrue(!reasons.isShowing)
            }
        }
    }

    @Test
    fun noResultsPanelWhenNothingMatches() {
        // This user's location and occupation leave the stack empty: zero cards, the not-found
        // panel visible and the found panel invisible.
        TestServer.olderUser(app, "Glasgow", occupationId = 201)
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<TextView>(R.id.bt_more_job_matches)?.text?.toString() == "View More Job Matches" }
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_result_not_found).visibility)
                assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.view_result_found_occupation).visibility)
                assertEquals("Glasgow", activity.findViewById<TextView>(R.id.tv_current_job_location).text.toString())
                assertEquals(0, stack(activity, R.id.spv_job_list_occupation)!!.childCount)
                // the alerts line links its "Turn on alerts"
                val alerts = activity.findViewById<TextView>(R.id.tv_label_new_job_alert).text as Spanned
                // The label's text is a Spanned that must hold exactly one ClickableSpan, the
                // alerts link.
                assertEquals(1, alerts.getSpans(0, alerts.length, ClickableSpan::class.java).size)
            }
        }
    }

    @Test
    fun keywordAndRelatedTabsShowTheServersJobs() {
        val token = TestServer.olderUser(app)
        // A saved keyword phrase gives the keyword tab, index 1, something to list, and the
        // shortlisted job gives the related tab, index 4, its source.
        TestServer.post("v1/users/$token/search2", JSONObject().put("search2KeywordPhrases", JSONArray().put("barista")))
        TestServer.post("v1/shortlists/$token", JSONObject().put("jobId", "J1029")) // Office Cleaner: related are hourly jobs
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { topTitle(stack(activity, R.id.spv_job_list_occupation)) == "Java Developer" }
                // Tabs are chosen by clicking their views by index; each tab shows its own card
                // stack while the occupation stack becomes invisible.
                tab(activity, 1)
                waitFor { topTitle(stack(activity, R.id.spv_job_list_keyword)) == "Barista" }
                assertEquals(View.VISIBLE, stack(activity, R.id.spv_job_list_keyword)!!.visibility)
                tab(activity, 4)
                waitFor { topTitle(stack(activity, R.id.spv_job_list_related)) == "Evening Delivery Rider" }
                assertEquals(View.VISIBLE, stack(activity, R.id.spv_job_list_related)!!.visibility)
                assertEquals(View.INVISIBLE, stack(activity, R.id.spv_job_list_occupation)!!.visibility)
            }
        }
    }

    @Test
    fun hourlyTypesAndCompaniesAreSavedOnTheServerAndListTheirJobs() {
        val token = TestServer.olderUser(app)
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { topTitle(stack(activity, R.id.spv_job_list_occupation)) != null }
                tab(activity, 2)
                val hourly = waitForTab<HourlyTabFragment>(activity)
                hourly.requireView().findViewById<View>(R.id.tv_change).performClick()
                val types = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
                // Clicking row 3 of the multi-choice list toggles that type; after the positive
                // button, gigJobTypes read back as ints must equal [1, 4].
                types.listView.performItemClick(types.listView.adapter.getView(3, null, types.listView), 3, 3) // Cleaning, beside Delivery
                types.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor { ints(TestServer.user(token).optJSONArray("gigJobTypes")) == listOf(1, 4) }
                // Rows are found by walking the view tree for tvCName texts, so both titles must
                // be bound on screen, not just held by an adapter.
                waitFor { rowTitles(hourly.requireView()).containsAll(listOf("Evening Delivery Rider", "Office Cleaner")) }

                tab(activity, 3)
                val company = waitForTab<CompanyTabFragment>(activity)
                company.requireView().findViewById<View>(R.id.tv_add_companies).performClick()
                // The company tab adds its picker to its child fragment manager under the tag
                // dialog; the picker's own add button opens a search dialog whose typed name is
                // saved with tv_add.
                waitFor { company.childFragmentManager.findFragmentByTag("dialog") is CompaniesModalFragment }
                val picker = company.childFragmentManager.findFragmentByTag("dialog") as CompaniesModalFragment
                picker.requireView().findViewById<View>(R.id.tv_add_companies).performClick()
                val search = ShadowDialog.getLatestDialog()
                search.findViewById<EditText>(R.id.et_list_search).setText("QuickDrop")
                search.findViewById<View>(R.id.tv_add).performClick()
                // The server must hold exactly the one typed company, and once the picker is
                // dismissed the tab's rows must include its job.
                waitFor { TestServer.user(token).optJSONArray("search3Companies")?.toString() == "[\"QuickDrop\"]" }
                picker.dismiss()
                waitFor { "Evening Delivery Rider" in rowTitles(company.requireView()) }
            }
        }
    }

    @Test
    fun aHomeOpenedAgainShowsItsOccupationAndCompanyTabsInItsOwnWindow() {
        TestServer.olderUser(app)
        // Two launches in a row check that the second shell's tab fragments are inflated with that
        // new activity as their context.
        repeat(2) {
            home().use { scenario ->
                scenario.onActivity { activity ->
                    assertSame(activity, waitForTab<OccupationTabFragment>(activity).requireView().context)
                    tab(activity, 3)
                    assertSame(activity, waitForTab<CompanyTabFragment>(activity).requireView().context)
                }
            }
        }
    }

    @Test
    fun hourlyTabWithoutJobsSaysSoAndStopsLoading() {
        TestServer.olderUser(app, "Glasgow", occupationId = 201) // no delivery jobs near Glasgow
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { activity.findViewById<View>(R.id.view_result_not_found)?.visibility == View.VISIBLE }
                tab(activity, 2)
                val hourly = waitForTab<HourlyTabFragment>(activity)
                // The no-results text is awaited first; the loader must then be GONE, so a spinner
                // still showing fails here.
                waitFor { hourly.requireView().findViewById<View>(R.id.tv_no_courses_found).visibility == View.VISIBLE }
                assertEquals(app.getString(R.string.Text_No_result_Hourly_Job),
                    hourly.requireView().findViewById<TextView>(R.id.tv_no_courses_found).text.toString())
                assertEquals(View.GONE, hourly.requireView().findViewById<View>(R.id.pb_loader_home).visibility)
            }
        }
    }

    @Test
    fun freshSignInsJobEmailsAndPushPromptsAreHeldByTheServer() {
        val token = TestServer.olderUser(app)
        SharedPrefUtil.put(app, "isFreshLogin", true) // as the login screen leaves it
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { prompt(R.string.message_send_job_by_email) != null && prompt(R.string.dialog_msg_push_permission) != null }
                prompt(R.string.dialog_msg_push_permission)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // once the server has taken the consent, the screen says alerts are on
                waitFor { activity.findViewById<TextView>(R.id.tv_label_new_job_alert).text.toString() == app.getString(R.string.label_alert_for_new_jobs) }
                assertTrue(TestServer.user(token).getBoolean("appNotificationConsent"))
                // Accepting job e-mails must set both e-mail consents, while the push consent
                // given just before stays set.
                prompt(R.string.message_send_job_by_email)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor { TestServer.user(token).let { it.getBoolean("sendDailyEmails") && it.getBoolean("careerDevelopmentOpportunitiesConsent") } }
                assertTrue(TestServer.user(token).getBoolean("appNotificationConsent"))
                // the screen takes the answer before it closes: the badge drops from 6 and the line is hidden
                waitFor { activity.findViewById<TextView>(R.id.message_badge)?.text?.toString() == "5" }
                waitFor { activity.findViewById<View>(R.id.tv_email_jobs)?.visibility == View.INVISIBLE }
            }
        }
    }

    @Test
    fun inboxOpensFromTheEnvelopeAndALinkAndAMessagesActionOpensItsScreen() {
        val token = TestServer.olderUser(app)
        // detail lives outside the first onActivity so the message intent can be relaunched and
        // its result delivered back later.
        var detail: Intent? = null
        home().use { scenario ->
            scenario.onActivity { activity ->
                waitFor { screen(activity) is HomeFragment && activity.findViewById<View>(R.id.message_badge) != null }
                (activity.findViewById<View>(R.id.message_badge).parent as View).performClick()
                // The envelope is the badge's parent view; tapping it shows the inbox, which must
                // list four messages in the order asserted.
                waitFor { inboxSize(activity) == 4 }
                assertEquals(listOf("Welcome!", "Complete your CV", "Where do you want to work?", "A job picked for you"),
                    (0 until 4).map { inboxRow(activity, it).findViewById<TextView>(R.id.message_title_unread).text.toString() })
                // Opening row 2 starts MessageDetailActivity for a result; the request intent is
                // taken from the activity's shadow, not the application's.
                inboxRow(activity, 2).performClick()
                detail = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(MessageDetailActivity::class.java.name, detail!!.component!!.className)
                // coming back, the list shows it read
                waitFor { inboxRow(activity, 2).findViewById<View>(R.id.message_title).visibility == View.VISIBLE }
                assertEquals(View.GONE, inboxRow(activity, 2).findViewById<View>(R.id.message_title_unread).visibility)
            }
            // the message's action button names the location screen, which the shell opens
            val result = ActivityScenario.launchActivityForResult<MessageDetailActivity>(detail!!).use { message ->
                message.onActivity { a ->
                    waitFor { a.findViewById<TextView>(R.id.bt_action_on_message).isShown }
                    // The action button finishes the detail screen; its result intent carries the
                    // action Update Location.
                    a.findViewById<View>(R.id.bt_action_on_message).performClick()
                    waitFor { a.isFinishing }
                }
                message.result
            }
            assertEquals("Update Location", result.resultData.action)
            scenario.onActivity { activity ->
                shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, result.resultData)
                waitFor { screen(activity) is LocationFragment }
            }
        }
        // Opening one message leaves three of the four unread on the server.
        assertEquals(3, TestServer.call("GET", "v1/users/$token/messages").getJSONObject("result").getInt("unreadCount"))
        // a "Messages" link opens the same list
        Branch.setLinkData(JSONObject().put("screenName", "messages"))
        // A messages link routed through the splash gives a HomeActivity intent that is launched
        // directly; it must land on MessageFragment with the same four rows.
        ActivityScenario.launch<HomeActivity>(TestServer.fromSplash(app, Intent(app, SplashActivity::class.java))).use { scenario ->
            scenario.onActivity { activity -> waitFor { screen(activity) is MessageFragment && inboxSize(activity) == 4 } }
        }
    }

    @Test
    fun emailMeNewJobsTurnsJobEmailsOnAtTheServer() {
        val token = TestServer.olderUser(app)
        home().use { scenario ->
            scenario.onActivity { activity ->
                // four messages, plus one for job emails off and one for no CV
                waitFor { activity.findViewById<TextView>(R.id.message_badge)?.text?.toString() == "6" }
                // the line stands in the job list, which is shown once the scanning delay is over
                waitFor { activity.findViewById<View>(R.id.tv_email_jobs)?.isShown == true }
                // Tapping the line turns both e-mail consents on at the server; the badge count
                // must then fall by one and the line become invisible.
                activity.findViewById<View>(R.id.tv_email_jobs).performClick()
                waitFor { TestServer.user(token).let { it.getBoolean("sendDailyEmails") && it.getBoolean("careerDevelopmentOpportunitiesConsent") } }
                waitFor { activity.findViewById<TextView>(R.id.message_badge).text.toString() == "5" }
                assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_email_jobs).visibility)
            }
        }
    }

    /**
     * Zero while the list or its adapter is absent, so a wait can poll before the inbox exists.
     */
    private fun inboxSize(activity: HomeActivity): Int = activity.findViewById<RecyclerView>(R.id.rvMessages)?.adapter?.itemCount ?: 0

    /** The inbox's row [position], scrolled into view. */
    private fun inboxRow(activity: HomeActivity, position: Int): View {
        // Scrolling first makes the RecyclerView bind the row; its holder is awaited because
        // binding happens on a later layout pass.
        val list = activity.findViewById<RecyclerView>(R.id.rvMessages)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The older alert showing [message], while it is open. */
    private fun prompt(message: Int): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && shadowOf(it).message?.toString() == app.getString(message) }

    /** Starts the shell as the splash does for a signed-in user: tab selections saved first. */
    private fun home(): ActivityScenario<HomeActivity> {
        // Defaults are saved only when no selections exist, so selections already stored are kept.
        if (CommonUtil.getUserselection(app).isEmpty()) CommonUtil.saveUserSelectionsDefaults(app)
        return ActivityScenario.launch(Intent(app, HomeActivity::class.java))
    }

    /**
     * Each poll advances the main looper 200 ms before checking, so posted and delayed work runs
     * while the test waits.
     */
    private fun waitFor(condition: () -> Boolean) = TestServer.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        condition()
    }

    /**
     * The fragment in content_frame is the screen chosen by the bottom bar or a link.
     */
    private fun screen(activity: HomeActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun tab(activity: HomeActivity, index: Int) =
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.view.performClick()

    /**
     * Polls the current screen's child fragments for the first T whose view exists, as a tab
     * fragment can be attached before its view is created; screen(activity)!! requires a screen to
     * be showing.
     */
    private inline fun <reified T : Fragment> waitForTab(activity: HomeActivity): T {
        var found: T? = null
        waitFor {
            found = screen(activity)!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /** The card stack [id] of the shown job list (HomeFragment's static stacks may be left over from an earlier test). */
    private fun stack(activity: HomeActivity, id: Int): SwipePlaceHolderView? = activity.findViewById(id)

    /**
     * A null or empty array gives an empty list; otherwise each element is read as an int in
     * order.
     */
    private fun ints(array: JSONArray?): List<Int> = (0 until (array?.length() ?: 0)).map { array!!.getInt(it) }

    /** The title on the top card of [stack], if it has one. */
    private fun topTitle(stack: SwipePlaceHolderView?): String? =
        stack?.takeIf { it.childCount > 0 }?.getChildAt(stack.childCount - 1)?.findViewById<TextView>(R.id.tv_job_profile)?.text?.toString()

    /**
     * Depth-first walk collecting the text of every tvCName TextView, in layout order, through all
     * nested view groups.
     */
    private fun rowTitles(root: View): List<String> {
        val titles = mutableListOf<String>()
        fun walk(v: View) {
            if (v.id == R.id.tvCName && v is TextView) titles += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return titles
    }

    /**
     * Returns the first page of up to 50 active shortlist entries as raw text; callers only test
     * whether a job id occurs in it.
     */
    private fun shortlist(token: String) =
        TestServer.call("GET", "v1/shortlists/$token?activeState=Active&source=android&pageNumber=1&pageSize=50&appliedFor=false").toString()

    /**
     * Recent rejections as raw text, searched by callers for a job id as a substring.
     */
    private fun rejections(token: String) =
        TestServer.call("GET", "v1/shortlists/$token/recentrejections?activeState=Active&source=android").toString()
}
