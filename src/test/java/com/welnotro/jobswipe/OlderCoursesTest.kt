/*
 * Drives the course tabs of HomeActivity under Robolectric against TestServer, checking that the
 * course lists and the shortlist the server holds agree. Each test starts the server, creates a
 * user and its token, and launches HomeActivity with the appliedFrom extra set to 27. The list
 * helper moves the ViewPager of CourseHomeFragment to a page, finds the tab fragment of the wanted
 * class among its child fragments, and lays its RecyclerView out so view holders exist. Tests then
 * read titles from R.id.tvCName and tap R.id.img_favourite, and compare what the shortlist
 * endpoint keyed by the token returns.
 */
package com.welnotro.jobswipe

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.mirorex.jobswipe.ui.CourseHomeFragment
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.OffersCourseTabFragment
import com.mirorex.jobswipe.ui.RecommendedCourseTabFragment
import com.mirorex.jobswipe.ui.SavedCourseTabFragment
import com.mirorex.jobswipe.ui.SearchCourseTabFragment
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older courses, events, messages, new job and web pages, started by intent as the host would. */
@RunWith(RobolectricTestRunner::class)
class OlderCoursesTest {

    /**
     * Application context from the test runner, used both to build the launch intents and as the
     * argument TestServer needs to create a user.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun myCareerTabsShowServerCoursesAndSavedCourseIsHeld() {
        TestServer.start()
        val token = TestServer.newUser(app)
        // Every launch in this class passes appliedFrom as 27; the tests do not check what
        // HomeActivity does with it.
        ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java).putExtra("appliedFrom", 27)).use { scenario ->
            scenario.onActivity { activity ->
                val recommended = list(activity, RecommendedCourseTabFragment::class.java)
                // The first recommended title is read before the tap, so it can be compared with
                // the title the server stores and with the first row of the Saved tab.
                val first = (recommended.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvCName)).text.toString()
                // Tapping the heart should add this course to the shortlist, but the request
                // completes later, hence the wait that follows.
                recommended.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_favourite).performClick()
                // Holds until the token's shortlist has exactly one item, so the title assertion
                // does not race the save request.
                TestServer.waitUntil { TestServer.call("GET", "v1/courseshortlists/$token").getJSONObject("result").getJSONArray("items").length() == 1 }
                assertEquals(first, TestServer.call("GET", "v1/courseshortlists/$token").getJSONObject("result").getJSONArray("items").getJSONObject(0).getString("title"))
                // Pages 1 and 2 are visited before page 3 and their lists are not used; only their
                // having at least one row is awaited.
                list(activity, SearchCourseTabFragment::class.java, page = 1)
                list(activity, OffersCourseTabFragment::class.java, page = 2)
                val saved = list(activity, SavedCourseTabFragment::class.java, page = 3)
                // Exactly one saved course, the one shortlisted by the single tap, as read back by
                // the Saved tab.
                assertEquals(1, saved.adapter!!.itemCount)
                assertEquals(first, saved.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvCName).text.toString())
            }
        }
    }

    @Test
    fun aSavedCourseWhoseHeartIsTappedTwiceLeavesTheNextCourseListed() {
        TestServer.start()
        val token = TestServer.newUser(app)
        // Seeds the shortlist on the server with course ids 1 and 2, so the Saved tab opens with
        // two rows.
        listOf(1, 2).forEach { TestServer.post("v1/courseshortlists/$token", JSONObject().put("courseId", it)) }
        ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java).putExtra("appliedFrom", 27)).use { scenario ->
            scenario.onActivity { activity ->
                val saved = list(activity, SavedCourseTabFragment::class.java, page = 3)
                // The title of the second row, which must be at position 0 once the first row is
                // removed.
                val next = saved.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvCName).text.toString()
                val heart = saved.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_favourite)
                // Two quick taps on the same heart; the test only fixes the end state: just course
                // 2 on the server and one row in the list.
                heart.performClick()
                heart.performClick()
                TestServer.waitUntil { TestServer.savedCourseIds(token) == listOf(2) }
                // both answers come back and both delayed removals run
                val end = System.currentTimeMillis() + 1000
                // Lets about one second of real time pass, so both server answers and any delayed
                // removals run before the rows are counted.
                TestServer.waitWhileTimePasses { System.currentTimeMillis() > end }
                assertEquals(1, saved.adapter!!.itemCount)
                // Measuring and laying out again binds the view holders to the adapter data as it
                // is after the removal, so position 0 is read from the current list.
                saved.measure(0, 0)
                saved.layout(0, 0, 1000, 2000)
                assertEquals(next, saved.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvCName).text.toString())
            }
        }
    }

    /** The list of one My Career tab, once the tab is shown and its courses are read from the server. */
    private fun list(activity: HomeActivity, tab: Class<out Fragment>, page: Int = 0): RecyclerView {
        // Holds the list found by the latest check and stays null until both the tab fragment and
        // its view exist.
        var rv: RecyclerView? = null
        TestServer.waitUntil {
            // Advances the paused main looper by 100 ms on each check, so fragment transactions,
            // pager changes and network callbacks posted to the main thread can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val home = activity.supportFragmentManager.fragments.filterIsInstance<CourseHomeFragment>().firstOrNull()
            // The pager is set only when it is on another page, so repeated checks do not reset
            // the current item each time.
            home?.view?.findViewById<ViewPager>(R.id.viewpager)?.let { if (it.currentItem != page) it.currentItem = page }
            // The tab fragment is found by class among the child fragments, not by pager position;
            // if more than one matched, the first would be used.
            rv = home?.childFragmentManager?.fragments?.firstOrNull { tab.isInstance(it) }?.view?.findViewById(R.id.rvMyCareer)
            // An explicit measure with zero specs and a layout into a 1000 by 2000 box give the
            // list child views, which childCount and findViewHolderForAdapterPosition need.
            rv?.let { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
            (rv?.childCount ?: 0) > 0
        }
        // Non-null once the wait ends, because the condition holds only when rv has at least one
        // child.
        return rv!!
    }
}
