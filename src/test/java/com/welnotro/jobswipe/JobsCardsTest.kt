/*
 * Robolectric tests for the jobs tab's swipeable card stack, its feed switcher and the search
 * editors, run against the test server as new users. Helpers find fragments by tag anywhere in the
 * fragment tree, dialogs included. They read the stack's adapter items and top position, send
 * synthetic drags, and poll because loads, sheets and navigation finish asynchronously. Most tests
 * first change the saved search or the screen, then check both the server's stored user, shortlist
 * or feed and what the cards and chips show. The search editor and occupation picker are reached
 * by the fragment tags in the companion.
 */
package com.welnotro.jobswipe

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import com.welnotro.jobswipe.ui.jobs.JobTabSelection
import com.welnotro.jobswipe.ui.jobs.swipeablecards.JobCardStackAdapter
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.simplelist.SimpleItem
import com.welnotro.jobswipe.util.simplelist.SimpleListAdapter
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The jobs tab against the replacement server. A new user (occupation 101, Software Developer, UK by
 * the registration address, no town) has seven occupation cards, newest first: Java Developer,
 * Python Developer, Senior Backend Engineer (Python), PHP Developer, Junior Software Developer,
 * Android Developer, .NET Developer.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCardsTest {
    /**
     * Application context for creating users, reading strings and opening the preferences store.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        // Runs before every test.
        TestServer.start()
        // Forgets dialogs recorded by earlier tests.
        ShadowDialog.reset()
    }

    /**
     * Depth-first: each fragment is tested before its children, and the first match is returned.
     * Null means no match anywhere below this manager.
     */
    private fun FragmentManager.find(predicate: (Fragment) -> Boolean): Fragment? {
        for (fragment in fragments) {
            if (predicate(fragment)) return fragment
            fragment.childFragmentManager.find(predicate)?.let { return it }
        }
        return null
    }

    /** A fragment anywhere on screen (dialogs included) by its tag. */
    private fun AppScreen.fragment(tag: String): Fragment? {
        var found: Fragment? = null
        // Requires `isAdded`, so a fragment that has been removed but is still tracked under the
        // tag is not returned.
        scenario.onActivity { found = (it as FragmentActivity).supportFragmentManager.find { f -> f.tag == tag && f.isAdded } }
        return found
    }

    /**
     * Fails at once through `!!` when the fragment or the view is missing.
     */
    private fun <T : View> AppScreen.inFragment(tag: String, id: Int): T = fragment(tag)!!.requireView().findViewById<T>(id)!!

    /** The jobs of the shown card stack and the one on top. */
    private fun AppScreen.stack(): Pair<List<Job>, Job?> {
        // Empty list with no top card when the stack view is not in the layout.
        var result: Pair<List<Job>, Job?> = emptyList<Job>() to null
        scenario.onActivity {
            val stackView = it.findViewById<CardStackView>(R.id.job_card_stack) ?: return@onActivity
            // Swiped cards stay in the adapter. The top card is the layout manager's
            // `topPosition`; `getOrNull` yields null when that passes the end.
            val items = (stackView.adapter as JobCardStackAdapter).items
            val top = (stackView.layoutManager as CardStackLayoutManager).topPosition
            result = items to items.getOrNull(top)
        }
        return result
    }

    /**
     * Title from the adapter data, known before the card is drawn.
     */
    private fun AppScreen.topTitle(): String? = stack().second?.title

    /** The title shown on the card on top of the stack. */
    private fun AppScreen.shownTopTitle(): String? {
        var title: String? = null
        scenario.onActivity {
            val stackView = it.findViewById<CardStackView>(R.id.job_card_stack)!!
            val top = (stackView.layoutManager as CardStackLayoutManager).topPosition
            // Null until the view holder at the top position is bound, so this shows whether the
            // card is drawn.
            title = stackView.findViewHolderForAdapterPosition(top)?.itemView
                ?.findViewById<TextView>(R.id.job_title_text)?.text?.toString()
        }
        return title
    }

    /**
     * Waits for both the data and a drawn top card, since either can lag behind the other.
     */
    private fun AppScreen.jobsShown() = TestServer.waitWhileTimePasses { topTitle() != null && shownTopTitle() != null }

    private fun shortlistedIds(token: String): List<String> {
        // Ids of the user's shortlisted jobs on the server.
        val list = TestServer.call("GET", "v1/shortlists/$token").getJSONArray("result")
        return (0 until list.length()).map { list.getJSONObject(it).getString("jobId") }
    }

    private fun occupationFeedIds(token: String): List<String> {
        // Ids in the server's occupation feed; a rejected job drops out of it.
        val jobs = TestServer.call("GET", "v1/personalisedjobs/$token").getJSONObject("result").getJSONArray("jobs")
        return (0 until jobs.length()).map { jobs.getJSONObject(it).getString("jobId") }
    }

    /** Drags the top card [dx] pixels sideways and lets go. */
    private fun AppScreen.drag(dx: Float) = scenario.onActivity {
        val stackView = it.findViewById<CardStackView>(R.id.job_card_stack)!!
        // Touches down at the horizontal centre, a third of the way down the stack.
        val x = stackView.width / 2f
        val y = stackView.height / 3f
        val down = SystemClock.uptimeMillis()
        // Down, a move halfway, a move to the end, then up, all sharing one down time so the stack
        // sees a single gesture.
        for ((action, ex) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx / 2,
                MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, ex, y, 0)
            stackView.dispatchTouchEvent(event)
            // Returns each event to the pool once dispatched.
            event.recycle()
        }
    }

    /**
     * Runs the block on the main thread.
     */
    private fun AppScreen.onMain(block: () -> Unit) = scenario.onActivity { block() }

    private fun AppScreen.typeIn(tag: String, id: Int, text: String) = onMain { inFragment<TextView>(tag, id).text = text }

    private fun AppScreen.tapIn(tag: String, id: Int) = onMain { inFragment<View>(tag, id).performClick() }

    private fun AppScreen.filterDestination(): Int? {
        var id: Int? = null
        // The nav controller is found from the filter holder view; the id is null when it has no
        // destination.
        onMain { id = Navigation.findNavController(view<View>(R.id.jobs_filter_holder)).currentDestination?.id }
        return id
    }

    private fun AppScreen.chips(id: Int): List<String> {
        var texts = listOf<String>()
        // Each child of the chip group is cast to `Chip`.
        onMain { val group = view<ChipGroup>(id); texts = (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() } }
        return texts
    }

    /** Adds a keyword through the add chip [chipId] of the search editor and its text sheet [sheetTag]. */
    private fun AppScreen.addKeyword(chipId: Int, sheetTag: String, keyword: String) {
        // Opens the text sheet through the add chip, then waits for its view before typing.
        tapIn(EDITOR, chipId)
        TestServer.waitWhileTimePasses { fragment(sheetTag)?.view != null }
        typeIn(sheetTag, R.id.textEditText, keyword)
        // Saving should close the sheet; the wait below confirms it closed.
        tapIn(sheetTag, R.id.saveButton)
        TestServer.waitWhileTimePasses { fragment(sheetTag) == null }
    }

    /** The titles in the occupation picker's list. */
    private fun AppScreen.occupations(): List<String> {
        var titles = listOf<String>()
        onMain {
            // Reads the adapter's `currentList` rather than child views, so rows off screen count
            // too. The result is empty while the picker is absent.
            val list = fragment(PICKER)?.view?.findViewById<RecyclerView>(R.id.search_list)
            @Suppress("UNCHECKED_CAST")
            titles = (list?.adapter as? SimpleListAdapter<SimpleItem>)?.currentList?.map { it.title }.orEmpty()
        }
        return titles
    }

    private fun strings(json: JSONObject, key: String): List<String> {
        // A missing key gives an empty list.
        val array = json.optJSONArray(key) ?: return emptyList()
        return (0 until array.length()).map { array.getString(it) }
    }

    @Test
    fun likeAndDislikeButtonsShortlistAndRejectTheTopCard() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            // The newest occupation card is on top.
            assertEquals("Java Developer", shownTopTitle())
            // The new user's stack holds seven jobs.
            assertEquals(7, stack().first.size)

            // The like button shortlists the top card (`J1001`), and the next card moves to the
            // top.
            tap(R.id.shortlist_job_button)
            TestServer.waitWhileTimePasses { topTitle() == "Python Developer" && shortlistedIds(token).isNotEmpty() }
            assertEquals(listOf("J1001"), shortlistedIds(token))

            // the buttons take one swipe per 800 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The reject button removes the top job, `J1031`, from the server's feed without
            // shortlisting it.
            tap(R.id.reject_job_button)
            TestServer.waitWhileTimePasses { topTitle() == "Senior Backend Engineer (Python)" && "J1031" !in occupationFeedIds(token) }
            assertEquals(listOf("J1001"), shortlistedIds(token))
            assertEquals("Senior Backend Engineer (Python)", shownTopTitle())
        }
    }

    @Test
    fun feedSwitcherShowsTheChosenFeedAndTheSearchLocation() {
        val token = TestServer.newUser(context)
        // Saves Manchester with a 40 km radius before launch.
        TestServer.post("v1/users/$token/location", JSONObject().put("locationName", "Manchester")
            .put("country", "United Kingdom").put("latitude", 53.4808).put("longitude", -2.2426).put("maxDistanceKM", 40))
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            // The occupation feed is the one selected when the tab opens.
            assertTrue(view<CompoundButton>(R.id.radio_occupation).isChecked)
            assertEquals(R.id.nav_jobs_filter_occupation, filterDestination())
            TestServer.waitUntil { view<TextView>(R.id.menu_item_location_text_view).text.isNotEmpty() }
            assertEquals("Manchester", view<TextView>(R.id.menu_item_location_text_view).text.toString())
            // 40 km shows as `+25 miles`.
            assertEquals("+25 miles", view<TextView>(R.id.menu_item_distance_text_view).text.toString())
            // within 40 km of Manchester: Liverpool and Leeds drop out
            assertEquals(listOf("J1001", "J1031", "J1003", "J1002", "J1004"), stack().first.map { it.jobId })

            // Switching to CV matches changes the filter destination and hides the occupation
            // search bar.
            tap(R.id.radio_cv_matches)
            TestServer.waitWhileTimePasses { filterDestination() == R.id.nav_jobs_filter_cv_matches && topTitle() != null }
            assertFalse(view<CompoundButton>(R.id.radio_occupation).isChecked)
            assertFalse(view<View>(R.id.search_container).isVisible)
            assertEquals("Java Developer", topTitle())

            tap(R.id.radio_remote)
            TestServer.waitWhileTimePasses { filterDestination() == R.id.nav_jobs_filter_remote }
            assertFalse(view<CompoundButton>(R.id.radio_cv_matches).isChecked)
            // The chosen feed is stored in the preferences, so it can be restored later.
            TestServer.waitUntil { PreferencesDatastore(context, Gson()).getJobTabSelection() == JobTabSelection.REMOTE }
        }
    }

    @Test
    fun draggedCardsAreShortlistedOrRejectedAndMoreLoadWhenFiveAreLeft() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            // the saved search changes behind the app's back: only a new load shows the baristas
            TestServer.post("v1/users/$token/search1", JSONObject().put("occupationId", 101)
                .put("keywordPhrases", JSONArray().put("barista")))

            // A 200 px drag to the right shortlists the top card, and a drag to the left rejects
            // it.
            drag(200f)
            TestServer.waitWhileTimePasses { topTitle() == "Python Developer" }
            drag(-200f)
            TestServer.waitWhileTimePasses { topTitle() == "Senior Backend Engineer (Python)" }
            assertEquals(listOf("J1001"), shortlistedIds(token))
            TestServer.waitUntil { "J1031" !in occupationFeedIds(token) }
            // Both swiped cards are still in the adapter; only the top position moved.
            assertEquals(7, stack().first.size)

            // a short drag puts the card back
            drag(20f)
            // One second of main-looper time lets the card settle back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("Senior Backend Engineer (Python)", topTitle())

            drag(-200f)
            // The next load uses the changed saved search and appends two Barista jobs after the
            // seven. The cards already shown stay.
            TestServer.waitWhileTimePasses { stack().first.size == 9 }
            assertEquals(listOf("Barista", "Barista"), stack().first.drop(7).map { it.title })
            // The swipes leave PHP Developer on top.
            assertEquals("PHP Developer", shownTopTitle())
        }
    }

    @Test
    fun viewButtonOnACardOpensItsJob() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            var card: View? = null
            // The card view of adapter position 0, the newest job.
            onMain { card = view<CardStackView>(R.id.job_card_stack).findViewHolderForAdapterPosition(0)!!.itemView }
            fun text(id: Int) = card!!.findViewById<TextView>(id)!!.text.toString()
            assertEquals("Northwind Digital", text(R.id.company_name_text))
            assertEquals("Manchester, M1 3BN", text(R.id.location_text))
            // the job takes applications by email
            assertEquals(context.getString(R.string.button_view_and_one_tap_apply), text(R.id.view_role_button))

            // The view button opens the detail sheet.
            onMain { card!!.findViewById<View>(R.id.view_role_button)!!.performClick() }
            TestServer.waitWhileTimePasses { fragment("JobDetailBottomSheet")?.view != null }
            // `Bundle.get` is deprecated; the suppression only silences that warning.
            @Suppress("DEPRECATION")
            val startMode = fragment("JobDetailBottomSheet")!!.requireArguments().get(JobDetailBottomSheet.ARG_START_MODE)
            // The sheet's start mode carries the hash of the job on that card.
            assertEquals(stack().first[0].jobHash, (startMode as JobDetailBottomSheet.StartMode.JobDetail).jobHash)
        }
    }

    @Test
    fun occupationSearchEditorSavesTheSearchAndTheFeedFollows() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            assertEquals("Software Developer", view<TextView>(R.id.occupation_search_text).text.toString())
            tap(R.id.configure_search_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR)?.view != null }
            assertEquals("Occupation", inFragment<TextView>(EDITOR, R.id.title_text).text.toString())
            // Waits for the editor to fill in the saved occupation.
            TestServer.waitWhileTimePasses { inFragment<TextView>(EDITOR, R.id.occupation_edit_text).text.toString() == "Software Developer" }

            // choose the occupation from the list, narrowed by its filter
            tapIn(EDITOR, R.id.occupation_edit_text)
            // Waits until more than the four extra entries have loaded.
            TestServer.waitWhileTimePasses { occupations().size > 4 }
            // Each of the four extra entries appears exactly once.
            listOf("Not Listed", "First Job", "Student", "Hourly Work").forEach { assertEquals(it, 1, occupations().count { t -> t == it }) }
            // The picker's filter narrows the list to one occupation.
            typeIn(PICKER, R.id.search_edit_text, "nurs")
            TestServer.waitWhileTimePasses { occupations() == listOf("Registered Nurse") }
            onMain {
                val list = inFragment<RecyclerView>(PICKER, R.id.search_list)
                // Tapping the first row picks it and closes the picker.
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            TestServer.waitWhileTimePasses { fragment(PICKER) == null }
            assertEquals("Registered Nurse", inFragment<TextView>(EDITOR, R.id.occupation_edit_text).text.toString())

            // Ticks part-time.
            tapIn(EDITOR, R.id.part_time_check)
            addKeyword(R.id.relevant_keyword_chip, "AddRelevantKeyword", "barista")
            addKeyword(R.id.add_neg_keyword_chip, "AddNegativeKeyword", "afternoon")
            tapIn(EDITOR, R.id.save_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR) == null }

            val user = TestServer.user(token)
            // The nurse occupation is stored as id 201.
            assertEquals(201, user.getInt("occupationId"))
            assertEquals(listOf("barista"), strings(user, "keywordPhrases"))
            assertEquals(listOf("afternoon"), strings(user, "negativeKeywordPhrases"))
            assertTrue(user.getBoolean("partTime"))
            // `optBoolean` reads a missing field as false.
            assertFalse(user.optBoolean("fullTime"))
            // part-time nurse jobs and baristas, without the afternoon one
            TestServer.waitWhileTimePasses {
                // The stack reloads to the two matching jobs, with the Barista card on top.
                stack().first.map { it.jobId } == listOf("J1021", "J1014") && shownTopTitle() == "Barista"
            }
            assertEquals("Registered Nurse", view<TextView>(R.id.occupation_search_text).text.toString())
            // Chips list the positive keywords before the negative ones.
            assertEquals(listOf("barista", "afternoon"), chips(R.id.keyword_chip_group))
        }
    }

    @Test
    fun occupationAndKeywordPickedAfterTheScreenTurnsAreSaved() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            tap(R.id.configure_search_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR)?.view != null }

            tapIn(EDITOR, R.id.occupation_edit_text)
            TestServer.waitWhileTimePasses { occupations().size > 4 }
            // Recreates the activity while the picker is open; it must come back and still work.
            scenario.recreate()
            TestServer.waitWhileTimePasses { fragment(PICKER)?.view != null }
            typeIn(PICKER, R.id.search_edit_text, "nurs")
            TestServer.waitWhileTimePasses { occupations() == listOf("Registered Nurse") }
            onMain { inFragment<RecyclerView>(PICKER, R.id.search_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
            TestServer.waitWhileTimePasses { fragment(PICKER) == null }
            assertEquals("Registered Nurse", inFragment<TextView>(EDITOR, R.id.occupation_edit_text).text.toString())

            tapIn(EDITOR, R.id.relevant_keyword_chip)
            TestServer.waitWhileTimePasses { fragment("AddRelevantKeyword")?.view != null }
            // Recreates again with the keyword sheet open.
            scenario.recreate()
            TestServer.waitWhileTimePasses { fragment("AddRelevantKeyword")?.view != null }
            typeIn("AddRelevantKeyword", R.id.textEditText, "barista")
            tapIn("AddRelevantKeyword", R.id.saveButton)
            TestServer.waitWhileTimePasses { fragment("AddRelevantKeyword") == null }
            tapIn(EDITOR, R.id.save_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR) == null }

            // Choices made after recreation still reach the server.
            val user = TestServer.user(token)
            assertEquals(201, user.getInt("occupationId"))
            assertEquals(listOf("barista"), strings(user, "keywordPhrases"))
        }
    }

    @Test
    fun keywordFeedStartsEmptyWithItsFallbackAndFollowsTheKeywordSearch() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            jobsShown()
            tap(R.id.radio_keyword)
            // The keyword feed starts with no keywords, so its empty state and fallback button
            // show.
            TestServer.waitWhileTimePasses { filterDestination() == R.id.nav_jobs_filter_keyword && view<View>(R.id.jobs_empty_holder).isVisible }
            assertEquals("View More Job Matches", view<TextView>(R.id.no_jobs_button).text.toString())
            assertFalse(view<View>(R.id.job_cards_holder).isVisible)

            tap(R.id.keywords_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR)?.view != null }
            assertEquals("Keywords", inFragment<TextView>(EDITOR, R.id.title_text).text.toString())
            addKeyword(R.id.relevant_keyword_chip, "AddRelevantKeyword", "python")
            addKeyword(R.id.add_neg_keyword_chip, "AddNegativeKeyword", "django")
            tapIn(EDITOR, R.id.save_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR) == null }

            val user = TestServer.user(token)
            // The keyword editor saves to the `search2` fields.
            assertEquals(listOf("python"), strings(user, "search2KeywordPhrases"))
            assertEquals(listOf("django"), strings(user, "search2NegativeKeywordPhrases"))
            // The occupation search is left unchanged.
            assertEquals(101, user.getInt("occupationId"))
            TestServer.waitWhileTimePasses { view<View>(R.id.job_cards_holder).isVisible && shownTopTitle() != null }
            // Python in the title or the text, no Django
            assertEquals(listOf("J1003", "J1011"), stack().first.map { it.jobId })
            // The keyword chips follow the keyword search, positive then negative.
            assertEquals(listOf("python", "django"), chips(R.id.keyword_chip_group))
        }
    }

    @Test
    fun keywordSearchEditorShowsTheKeywordSearchJobTypes() {
        val token = TestServer.newUser(context)
        // Stores part-time on the keyword search only.
        TestServer.post("v1/users/$token/search2", JSONObject().put("search2KeywordPhrases", JSONArray().put("python")).put("search2PartTime", true))
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            tap(R.id.radio_keyword)
            TestServer.waitWhileTimePasses { filterDestination() == R.id.nav_jobs_filter_keyword }
            tap(R.id.keywords_button)
            // The keyword editor shows the keyword search's job types, not the occupation
            // search's.
            TestServer.waitWhileTimePasses { fragment(EDITOR)?.view != null && inFragment<CompoundButton>(EDITOR, R.id.part_time_check).isChecked }
            assertFalse(inFragment<CompoundButton>(EDITOR, R.id.full_time_check).isChecked)
        }
    }

    @Test
    fun savingASearchWithNoOccupationShowsItsError() {
        // A user with no occupation, who goes through the post-registration questions.
        val token = TestServer.newUser(context, occupationId = null)
        AppScreen.launch().apply {
            waitFor(R.id.question_cv_fragment)
            // Answers no, continues, then chooses the skilled route, which opens the search
            // editor.
            tap(R.id.no_button)
            tap(R.id.continue_button)
            waitFor(R.id.post_registration_occupation_fragment)
            tap(R.id.skilled_button)
            TestServer.waitWhileTimePasses { fragment(EDITOR)?.view != null }
            // Here the save button reads `Show me the jobs`.
            assertEquals("Show me the jobs", inFragment<TextView>(EDITOR, R.id.save_button).text.toString())
            tapIn(EDITOR, R.id.save_button)
            var error: CharSequence? = null
            // Polls the field's error, set once the save is refused.
            TestServer.waitWhileTimePasses { onMain { error = inFragment<TextInputLayout>(EDITOR, R.id.occupation_holder).error }; error != null }
            assertEquals("Required", error.toString())
            assertNotNull(fragment(EDITOR))
            // Nothing was saved; the occupation is still null on the server.
            assertTrue(TestServer.user(token).isNull("occupationId"))

            // tapping the field to choose one clears the error
            tapIn(EDITOR, R.id.occupation_edit_text)
            // Reads the error right after the tap, with no waiting.
            onMain { error = inFragment<TextInputLayout>(EDITOR, R.id.occupation_holder).error }
            assertNull(error)
        }
    }

    private companion object {
        /**
         * Tag of the occupation search editor, reused by the keyword editor.
         */
        const val EDITOR = "JobsOccupationSearchFragment"
        /**
         * Tag of the occupation picker dialog.
         */
        const val PICKER = "OccupationSelectionDialog"
    }
}
