/*
 * Drives the My Career tab against the test server. Each test seeds a user and may set Branch link
 * data to stand for a deep link. It then launches the app and checks the course and offer lists,
 * the bottom sheets, the web links opened and the server's saved or applied state. The helpers go
 * through three fragment managers to reach the child fragment of the tab's inner NavHostFragment
 * and read the laid-out rows of its RecyclerView. Lists and sheets fill after network calls, so
 * checks wait on them rather than asserting at once. Web links are observed as ACTION_VIEW intents
 * started from the application.
 */
package com.welnotro.jobswipe

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.welnotro.jobswipe.ui.mycareer.course.CourseDetailFragment
import com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesFragment
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The My Career tab: recommended courses, search, offers, saved courses, course detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every row of the seeded lists to be laid out
class MyCareerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        TestServer.start()
        // Clears dialogs left from other tests, so getLatestDialog() in the refusal check finds
        // this test's alert.
        ShadowDialog.reset()
    }

    // ---- helpers on the launched app ------------------------------------------------------------

    /** The fragment shown in the tab's child host (recommended, search or offers). */
    private fun AppScreen.child(): Fragment {
        var child: Fragment? = null
        // Walks four levels in order. It starts at the activity's nav host, goes to that host's
        // primary fragment (the tab), then to the tab's NavHostFragment in my_career_child_holder,
        // and ends at that host's primary fragment. A null at any level makes checkNotNull fail,
        // so call this only once the tab is showing.
        scenario.onActivity {
            val main = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            val host = main.childFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.findFragmentById(R.id.my_career_child_holder) as? NavHostFragment
            child = host?.childFragmentManager?.primaryNavigationFragment
        }
        return checkNotNull(child)
    }

    private fun AppScreen.openMyCareer() {
        // A signed-in start lands on jobs first, and the bottom navigation is tapped only after
        // that.
        waitFor(R.id.jobs_fragment)
        tap(R.id.nav_my_career)
        waitFor(R.id.my_career_fragment)
    }

    /** A bottom sheet shown by the current child fragment, once its view exists. */
    private fun AppScreen.sheet(tag: String): View {
        var view: View? = null
        // A DialogFragment can be found by its tag before its view is created, so the wait is on
        // the view itself and not on the fragment.
        TestServer.waitUntil {
            view = (child().childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view
            view != null
        }
        return view!!
    }

    /**
     * Only rows the RecyclerView has laid out are its children. Rows below the screen would be
     * missed, which is why the class asks for a tall screen.
     */
    private fun rows(root: View, listId: Int = R.id.swipe_refresh_recycler_view): List<View> {
        val list = root.findViewById<RecyclerView>(listId)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * mapNotNull skips rows without the text view, such as a no-results row. A list holding only
     * such a row therefore gives an empty title list.
     */
    private fun titles(root: View, textId: Int = R.id.course_name_text) =
        rows(root).mapNotNull { it.findViewById<TextView>(textId)?.text?.toString() }

    /**
     * The whole ordered list is compared, so an extra, missing or reordered row keeps the wait
     * going.
     */
    private fun AppScreen.waitForTitles(expected: List<String>) =
        TestServer.waitUntil { titles(child().requireView()) == expected }

    /**
     * first throws if no laid-out row carries the title. That is why callers wait for the titles
     * before picking a row.
     */
    private fun row(root: View, title: String, textId: Int = R.id.course_name_text) =
        rows(root).first { it.findViewById<TextView>(textId)?.text?.toString() == title }

    /** Picks [title] in an open simple list sheet (occupations, categories). */
    private fun AppScreen.pick(tag: String, title: String) {
        val sheet = sheet(tag)
        // The sheet's list loads after the sheet opens, so the click only happens once the wanted
        // row exists. Every row is expected to have item_text.
        TestServer.waitUntil { rows(sheet, R.id.search_list).any { it.findViewById<TextView>(R.id.item_text)!!.text == title } }
        rows(sheet, R.id.search_list).first { it.findViewById<TextView>(R.id.item_text)!!.text == title }.performClick()
    }

    /**
     * Takes the next started activity off Robolectric's queue. It returns null when no activity
     * was started and also when the intent was not a VIEW intent; in that second case the intent
     * is still consumed.
     */
    private fun nextWebLink(): String? = shadowOf(context as android.app.Application).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /**
     * Puts each pair into a JSON object and sets it as Branch link data before launch. The
     * deep-link tests then expect the app to open the named screen.
     */
    private fun deepLink(vararg params: Pair<String, String>) =
        Branch.setLinkData(JSONObject().apply { params.forEach { (k, v) -> put(k, v) } })

    // ---- one test per job ---------------------------------------------------------------------

    @Test
    fun recommendedCoursesFollowTheOccupationAndItCanBeChanged() {
        // The user starts with occupation 101, which the screen names Software Developer. The
        // returned token is kept to read that user back from the server.
        val token = TestServer.newUser(context, occupationId = 101)
        AppScreen.launch().apply {
            openMyCareer()
            // the occupation's courses, then its job category's, then the ones for everybody
            waitForTitles(listOf("Java Programming Masterclass", "Manchester Tech Careers Fair",
                "Data Analysis with Excel and SQL", "CV Writing Workshop"))
            assertEquals("Software Developer", view<TextView>(R.id.occupation_name_text).text.toString())

            tap(R.id.search_container)
            val sheet = sheet("OccupationSelectionDialog")
            // Typing into the sheet's search field narrows the occupation list before the pick.
            // The text is set inside onActivity so it happens on the main thread.
            scenario.onActivity { sheet.findViewById<TextView>(R.id.search_edit_text)!!.text = "Care Assistant" }
            pick("OccupationSelectionDialog", "Care Assistant")

            waitForTitles(listOf("The Care Certificate", "CV Writing Workshop"))
            TestServer.waitUntil { view<TextView>(R.id.occupation_name_text).text.toString() == "Care Assistant" }
            // Reads the server's copy of the user to show the choice was saved and not only
            // displayed. Care Assistant is stored as occupation 202.
            assertEquals(202, TestServer.call("GET", "v1/users/$token").getJSONObject("result").getInt("occupationId"))
        }
    }

    @Test
    fun searchNarrowsByTypeTermCategoryAndSubcategory() {
        TestServer.signIn(context)
        AppScreen.launch().apply {
            openMyCareer()
            tap(R.id.radio_search)
            waitForTitles(listOf("Java Programming Masterclass", "Data Analysis with Excel and SQL", "The Care Certificate",
                "Food Hygiene Level 2", "Counterbalance Forklift Licence"))
            // With no filter the search lists five courses. Tab 1 switches to the other type,
            // which lists two other entries, and tab 0 switches back before filters are added.
            scenario.onActivity { view<TabLayout>(R.id.search_type_tabs).getTabAt(1)!!.select() }
            waitForTitles(listOf("Manchester Tech Careers Fair", "CV Writing Workshop"))
            scenario.onActivity { view<TabLayout>(R.id.search_type_tabs).getTabAt(0)!!.select() }

            type(R.id.search_term_edit_text, "with")
            // The term alone leaves three of the five courses. One of them has no "with" in its
            // title, so matching covers more than the shown title.
            waitForTitles(listOf("Java Programming Masterclass", "Data Analysis with Excel and SQL", "Counterbalance Forklift Licence"))

            tap(R.id.category_text)
            pick("CourseCategorySelectionDialog", "Technology")
            // Category and then subcategory narrow the list further. The final check on the search
            // field shows that picking them keeps the earlier term.
            waitForTitles(listOf("Java Programming Masterclass", "Data Analysis with Excel and SQL"))
            assertEquals("Technology", view<TextView>(R.id.category_text).text.toString())

            tap(R.id.subcategory_text)
            pick("CourseCategorySelectionDialog", "Programming")
            waitForTitles(listOf("Java Programming Masterclass"))
            assertEquals("with", view<TextView>(R.id.search_term_edit_text).text.toString())

            // nothing left: the list says so
            type(R.id.search_term_edit_text, "no such course")
            // An empty result is a row carrying no_results_text rather than an empty list, so the
            // wait looks for that view in the rows.
            TestServer.waitUntil { rows(child().requireView()).any { it.findViewById<View>(R.id.no_results_text) != null } }
        }
    }

    @Test
    fun offersShowAndOpenAlsoFromADeepLink() {
        TestServer.signIn(context)
        // The link names the offer-details screen and offer 2. At start the app is expected to
        // check the offers radio and open that offer's web link.
        deepLink("screenName" to "offerdetails", "offerId" to "2")
        AppScreen.launch().apply {
            waitFor(R.id.my_career_fragment)
            TestServer.waitUntil { view<RadioButton>(R.id.radio_offers).isChecked }
            var link: String? = null
            TestServer.waitUntil { nextWebLink()?.also { link = it } != null }
            // Only the start of the link is checked, up to and including the first query
            // parameter.
            assertTrue(link!!, link!!.startsWith("https://www.offers-portal.example/exit/offer?offerId=2&"))

            // the demo user lives in the UK: the UK offers and the one for everywhere
            TestServer.waitUntil { titles(child().requireView(), R.id.offer_name_text) ==
                listOf("Free CV review", "20% off driving lessons", "Career coaching session") }
            // Clicking an offer card opens that offer's own link, which is taken as the next
            // started VIEW intent.
            scenario.onActivity { row(child().requireView(), "Career coaching session", R.id.offer_name_text)
                .findViewById<View>(R.id.offer_card_layout)!!.performClick() }
            assertEquals("https://coachme.example/intro", nextWebLink())
        }
    }

    @Test
    fun savedCoursesFollowTheHeartAndTheServer() {
        val token = TestServer.newUser(context, occupationId = 101)
        AppScreen.launch().apply {
            openMyCareer()
            waitForTitles(listOf("Java Programming Masterclass", "Manchester Tech Careers Fair",
                "Data Analysis with Excel and SQL", "CV Writing Workshop"))
            // The heart on a row saves the course on the server. The wait compares the saved ids,
            // which here is only course 7, the CV workshop.
            scenario.onActivity { row(child().requireView(), "CV Writing Workshop").findViewById<View>(R.id.shortlist_image)!!.performClick() }
            TestServer.waitUntil { TestServer.savedCourseIds(token) == listOf(7) }

            // The saved list opens from the activity's options menu and appears as a sheet tagged
            // MyCareerSavedCoursesFragment.TAG.
            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.menu_item_saved) }
            val saved = sheet(MyCareerSavedCoursesFragment.TAG)
            TestServer.waitUntil { titles(saved) == listOf("CV Writing Workshop") }
            // Tapping the same heart in that sheet removes the course, leaving no saved ids on the
            // server.
            scenario.onActivity { row(saved, "CV Writing Workshop").findViewById<View>(R.id.shortlist_image)!!.performClick() }
            TestServer.waitUntil { TestServer.savedCourseIds(token).isEmpty() }
        }
    }

    @Test
    fun emailableCourseFromADeepLinkSignsUpThroughTheServerAndItsHeartSaves() {
        val token = TestServer.newUser(context)
        deepLink("screenName" to "coursedetails", "courseId" to "3")
        AppScreen.launch().apply {
            waitFor(R.id.my_career_fragment)
            val detail = sheet(CourseDetailFragment.TAG)
            TestServer.waitUntil { detail.findViewById<TextView>(R.id.course_name_text)!!.text == "The Care Certificate" }
            val signUp = detail.findViewById<TextView>(R.id.sign_up_button_top)!!
            // Course 3 takes sign-ups by email, so the top button first reads send-to-email and
            // changes to email-sent once the request is handled.
            assertEquals(context.getString(R.string.course_item_send_to_email), signUp.text.toString())

            scenario.onActivity { signUp.performClick() }
            TestServer.waitUntil { signUp.text == context.getString(R.string.course_item_email_sent) }
            // the server holds the application: a second one is refused
            val again = TestServer.post("v1/courseshortlists/$token/apply", JSONObject().put("courseId", 3))
            // The refusal is matched anywhere in the response text, so the check does not depend
            // on where the message sits.
            assertTrue(again.toString(), again.toString().contains("already applied"))

            // the sheet's heart reaches the server when the sheet closes
            scenario.onActivity { detail.findViewById<View>(R.id.shortlist_image)!!.performClick() }
            // The sheet is dismissed through the child fragment's manager, where the sheet is
            // found. The saved id 3 is expected only after this dismiss.
            scenario.onActivity { (child().childFragmentManager.findFragmentByTag(CourseDetailFragment.TAG) as DialogFragment).dismiss() }
            TestServer.waitUntil { TestServer.savedCourseIds(token) == listOf(3) }
        }
    }

    @Test
    fun courseWithAnEnquiryEmailOpensInTheApp() {
        // Occupation 202 gives the shorter list, which starts with the care course.
        TestServer.newUser(context, occupationId = 202)
        AppScreen.launch().apply {
            openMyCareer()
            waitForTitles(listOf("The Care Certificate", "CV Writing Workshop"))
            // Tapping this course's card opens the in-app detail sheet, not a web link, and the
            // sheet shows the send-to-email button.
            scenario.onActivity { row(child().requireView(), "The Care Certificate").findViewById<View>(R.id.course_card_layout)!!.performClick() }
            val detail = sheet(CourseDetailFragment.TAG)
            TestServer.waitUntil { detail.findViewById<TextView>(R.id.course_name_text)!!.text == "The Care Certificate" }
            assertEquals(context.getString(R.string.course_item_send_to_email), detail.findViewById<TextView>(R.id.sign_up_button_top)!!.text.toString())
        }
    }

    // ---- the branches the jobs rest on ---------------------------------------------------------

    @Test
    fun coursesWithoutEmailOpenTheirWebPageAndServerRefusalsShow() {
        val token = TestServer.newUser(context)
        // Applying to course 3 before launch sets up the refusal that the second launch in this
        // test expects.
        TestServer.post("v1/courseshortlists/$token/apply", JSONObject().put("courseId", 3))
        deepLink("screenName" to "coursedetails", "courseId" to "1")
        AppScreen.launch().apply {
            waitFor(R.id.my_career_fragment)
            val detail = sheet(CourseDetailFragment.TAG)
            TestServer.waitUntil { detail.findViewById<TextView>(R.id.course_name_text)!!.text == "Java Programming Masterclass" }
            // Course 1 has no enquiry email. Its sign-up text is on the bottom button, and tapping
            // it opens the course's web page.
            val signUp = detail.findViewById<TextView>(R.id.sign_up_button_bottom)!!
            assertEquals(context.getString(R.string.course_full_info_sign_up), signUp.text.toString())
            scenario.onActivity { signUp.performClick() }
            assertEquals("https://learnhub.example/courses/java", nextWebLink())
            // a course in the list (not marked internal by the server) opens its web page too
            scenario.onActivity { (child().childFragmentManager.findFragmentByTag(CourseDetailFragment.TAG) as DialogFragment).dismiss() }
            waitForTitles(listOf("Java Programming Masterclass", "Manchester Tech Careers Fair",
                "Data Analysis with Excel and SQL", "CV Writing Workshop"))
            // Tapping the card of a course from the list also opens its web page rather than the
            // detail sheet.
            scenario.onActivity { row(child().requireView(), "CV Writing Workshop").findViewById<View>(R.id.course_card_layout)!!.performClick() }
            assertEquals("https://citycareers.example/cv-workshop", nextWebLink())
            // The first activity is closed before the Branch data is replaced and a second
            // activity is launched.
            scenario.close()
        }
        // already applied: the server's refusal is shown
        deepLink("screenName" to "coursedetails", "courseId" to "3")
        AppScreen.launch().apply {
            waitFor(R.id.my_career_fragment)
            val detail = sheet(CourseDetailFragment.TAG)
            TestServer.waitUntil { detail.findViewById<TextView>(R.id.course_name_text)!!.text == "The Care Certificate" }
            scenario.onActivity { detail.findViewById<View>(R.id.sign_up_button_top)!!.performClick() }
            // the course sheet is a dialog too: wait for the alert on top of it
            TestServer.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.message) != null }
            // The message is the server's refusal, because course 3 was applied to before either
            // launch.
            assertEquals("You have already applied for this course.", dialogMessage())
        }
    }
}
