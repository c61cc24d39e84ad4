/*
 * Robolectric tests that drive the jobs tab's paged hourly, company and remote lists and its
 * location sheet against a local test server. Each test compares what the RecyclerViews, chips and
 * sheets show with what the server returns from the same endpoints the app calls, reading the
 * first page of 50. Screen state is read on the main thread through `scenario.onActivity`. Loads
 * and sheets arrive asynchronously, so the helpers poll with `TestServer.waitUntil` before they
 * look anything up. The paging test points the app at a second, larger server through a system
 * property and then calls `TestServer.start` in `finally` to go back to the shared one.
 */
package com.welnotro.jobswipe

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import com.welnotro.jobswipe.di.NetworkModule
import com.welnotro.jobswipe.ui.profile.location.SelectLocationViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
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
import stubs.server.ReplacementServer
import java.io.File
import java.time.Duration
import java.util.Locale

/** Jobs tab: the paged hourly, company and remote lists, hourly types, companies and the search location. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a tall screen, so that a list shows several rows
class JobListsTest {
    /**
     * Application context, used to create and sign in users, store tokens and read string
     * resources for the expected texts.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        // Runs before every test. The paging test calls it again in its `finally` block after it
        // has pointed the app at its own server.
        TestServer.start()
        // Forgets the dialogs Robolectric recorded in earlier tests, so a message dialog left from
        // another test is not read here.
        ShadowDialog.reset()
    }

    /** Waits until [condition] holds; else fails telling what [shown] gives. */
    private fun until(shown: () -> Any?, condition: () -> Boolean) = try {
        // When the wait gives up with `IllegalStateException`, the catch below turns it into a
        // test failure that also reports what the screen showed.
        TestServer.waitUntil(condition = condition)
    } catch (e: IllegalStateException) {
        // `runCatching` keeps the message useful when `shown()` itself throws: the exception's
        // text takes the place of the snapshot.
        throw AssertionError("not met; shown: ${runCatching(shown).getOrElse { it.toString() }}")
    }

    // ---- what the screen shows ----------------------------------------------------------------

    /** The texts of the views [textId] in the rows of the list [listId] (in the activity or in the sheet [sheetTag]). */
    private fun AppScreen.rows(textId: Int, listId: Int = R.id.recycler_view, sheetTag: String? = null): List<String> {
        // Only child views that are laid out are read, so this reports the rows on screen, not the
        // whole adapter. Rows without a `textId` view are skipped.
        val texts = mutableListOf<String>()
        scenario.onActivity {
            // With a sheet tag, the list is looked up inside that sheet's view. The `!!` makes the
            // test fail at once if the sheet or the list is not there.
            val list: RecyclerView = if (sheetTag == null) view(listId) else sheet(sheetTag)!!.requireView().findViewById(listId)!!
            for (i in 0 until list.childCount) {
                list.getChildAt(i).findViewById<TextView>(textId)?.let { texts += it.text.toString() }
            }
        }
        return texts
    }

    /**
     * Titles of the job rows currently on screen, in layout order.
     */
    private fun AppScreen.shownTitles() = rows(R.id.job_title_text_view)

    private fun AppScreen.itemCount(): Int {
        var count = 0
        // The adapter count includes rows that are not laid out, so it tells whether every page
        // has arrived. A list with no adapter counts as 0.
        scenario.onActivity { count = view<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0 }
        return count
    }

    /** Taps the view [id] in the row of the list [listId] whose view [textId] shows [text]. */
    private fun AppScreen.tapRow(text: String, textId: Int, id: Int, listId: Int = R.id.recycler_view, sheetTag: String? = null) {
        // Waits until the row is laid out first; otherwise `first { }` below would throw
        // `NoSuchElementException` on a row that has not loaded yet.
        TestServer.waitUntil { text in rows(textId, listId, sheetTag) }
        scenario.onActivity {
            val list: RecyclerView = if (sheetTag == null) view(listId) else sheet(sheetTag)!!.requireView().findViewById(listId)!!
            val row = (0 until list.childCount).map { i -> list.getChildAt(i) }
                .first { it.findViewById<TextView>(textId)?.text?.toString() == text }
            (if (id == 0) row else row.findViewById<View>(id)!!).performClick()
        }
    }

    /**
     * Depth-first search: the tag is checked in this manager first, then in each fragment's child
     * manager in order. The first `DialogFragment` found wins.
     */
    private fun find(fm: FragmentManager, tag: String): DialogFragment? {
        (fm.findFragmentByTag(tag) as? DialogFragment)?.let { return it }
        fm.fragments.forEach { f -> find(f.childFragmentManager, tag)?.let { return it } }
        return null
    }

    /** The bottom sheet shown under [tag] (anywhere in the fragment tree), once its view is up. */
    private fun AppScreen.sheet(tag: String): DialogFragment? {
        var found: DialogFragment? = null
        scenario.onActivity { found = find(it.supportFragmentManager, tag) }
        // A sheet that is added but has no view yet counts as absent. After it closes the lookup
        // returns null, which is how callers detect that it went away.
        return found?.takeIf { it.view != null }
    }

    private fun <T : View> AppScreen.inSheet(tag: String, id: Int): T {
        // Waits for the sheet before `requireView`, which would throw on a sheet whose view is not
        // created yet.
        TestServer.waitUntil { sheet(tag) != null }
        return sheet(tag)!!.requireView().findViewById<T>(id)!!
    }

    /**
     * Runs the tap on the main thread. `inSheet` waits for the sheet before the view is found.
     */
    private fun AppScreen.tapInSheet(tag: String, id: Int) = scenario.onActivity { inSheet<View>(tag, id).performClick() }

    /** Picks [title] from a simple list sheet (country, city, company), typing [search] first when given. */
    private fun AppScreen.pick(tag: String, title: String, search: String? = null) {
        TestServer.waitUntil { sheet(tag) != null }
        if (search != null) {
            scenario.onActivity { inSheet<TextView>(tag, R.id.search_edit_text).text = search }
            // Moves the main looper's clock on 700 ms so that the app's delayed search runs.
            // Without this the list would still show the unfiltered items.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the search waits for typing to pause
        }
        // Rows of a simple list sheet carry their label in `item_text`; the whole row is tapped.
        tapRow(title, R.id.item_text, 0, R.id.search_list, tag)
        // Waiting for the sheet to close confirms that the pick was taken.
        TestServer.waitUntil { sheet(tag) == null }
    }

    // ---- what the server holds ----------------------------------------------------------------

    private fun titles(jobs: JSONArray) = (0 until jobs.length()).map { jobs.getJSONObject(it).getString("title") }

    /**
     * Adds the paging query with `&` when the path already has one, else with `?`. For example,
     * the remote path becomes `...&countryCode=UK&pageSize=50&pageNumber=1`. Only page 1 of 50 is
     * read, so expectations cover at most 50 jobs.
     */
    private fun serverTitles(path: String, listName: String = "jobs") =
        titles(TestServer.call("GET", "$path${if ('?' in path) '&' else '?'}pageSize=50&pageNumber=1").getJSONObject("result").getJSONArray(listName))

    /**
     * The hourly list comes from the v2 gig search, whose jobs sit under `items` rather than
     * `jobs`.
     */
    private fun gigTitles(token: String) = serverTitles("v2/personalisedjobs/$token/gigsearch", "items")

    /**
     * Jobs for the user's saved companies, the source of the company list.
     */
    private fun companyTitles(token: String) = serverTitles("v1/personalisedjobs/$token/search3")

    /**
     * Uses `get(...).toString()`, so numbers come back as text. Saved hourly type 4, for instance,
     * reads as `"4"`.
     */
    private fun strings(array: JSONArray) = (0 until array.length()).map { array.get(it).toString() }

    // ---- opening the lists --------------------------------------------------------------------

    /** Opens a list of the jobs tab and waits until all its pages are in and it shows its first rows. */
    private fun AppScreen.openList(radioId: Int, expected: List<String>) {
        // Waits for the jobs fragment before tapping, since the radio buttons live in it.
        waitFor(R.id.jobs_fragment)
        tap(radioId)
        // Switches feeds, then waits for the whole expected list.
        waitForList(expected)
    }

    /** Waits until the list holds exactly [expected] (all its pages in, no loading row) and shows its first rows. */
    private fun AppScreen.waitForList(expected: List<String>) =
        until({ "${itemCount()} items, rows ${shownTitles()}; expected $expected" }) {
            // An item count equal to `expected.size` means every page is in and no extra loading
            // row is present. The shown rows must be a prefix of `expected`: with 5 rows on screen
            // they must equal `expected.take(5)`. The `isNotEmpty` check is needed because
            // `take(0)` of any list equals an empty row list.
            itemCount() == expected.size && shownTitles().isNotEmpty() && shownTitles() == expected.take(shownTitles().size)
        }

    @Test
    fun eachListShowsTheJobsTheServerMatched() {
        // The returned token names the user in the server paths below.
        val token = TestServer.signIn(context)
        AppScreen.launch().apply {
            openList(R.id.radio_hourly, gigTitles(token))
            // The hourly list shows one chip per chosen job type.
            until({ chips() }) { chips() == listOf("Delivery", "Hospitality") }

            // The company list's chips name the saved companies.
            openList(R.id.radio_company, companyTitles(token))
            until({ chips() }) { chips() == listOf("Northwind Digital", "Quayside Apps") }

            // The remote list's expectation uses the same category, occupation and country query
            // the remote endpoint is given here.
            openList(R.id.radio_remote, serverTitles("v1/remote-jobs/$token/jobs?categoryId=1&occupationId=101&countryCode=UK"))
            // The remote feed also shows the search container with the occupation name.
            assertEquals(View.VISIBLE, view<View>(R.id.search_container).visibility)
            assertEquals("Software Developer", view<TextView>(R.id.occupation_search_text).text.toString())
        }
    }

    /**
     * Each child of the chip group is cast to `Chip`; any other child view would make the cast
     * throw.
     */
    private fun AppScreen.chips(): List<String> {
        val texts = mutableListOf<String>()
        scenario.onActivity {
            val group = view<com.google.android.material.chip.ChipGroup>(R.id.keyword_chip_group)
            for (i in 0 until group.childCount) texts += (group.getChildAt(i) as Chip).text.toString()
        }
        return texts
    }

    /**
     * The shared seed has fewer hourly jobs than one page (50), so this runs against a server of its
     * own whose seed adds 120 delivery shifts in Manchester: three pages for the demo user.
     */
    @Test
    fun nextPageLoadsOnScroll() {
        // The companion's lazy server is built and started on first use and then shared by later
        // uses.
        val server = bigServer
        // The app reads its API base URL from this property, so it must be set before
        // `AppScreen.launch()`.
        System.setProperty(NetworkModule.API_URL_SETTING, server.baseUrl())
        try {
            // Signs the demo user in through `http()` against the big server, because the token
            // must come from the server the app will talk to.
            val token = http(server, "v1/users/gettoken", JSONObject().put("email", TestServer.DEMO_EMAIL).put("password", TestServer.DEMO_PASSWORD))
                .getJSONObject("result").getString("token")
            // Stores the big server's token in the app's context so the launched app runs as that
            // user.
            TestServer.saveToken(context, token)
            // Fetches page `n` of 50 from the big server; `all` holds the server's full order
            // across three pages.
            fun page(n: Int) = titles(http(server, "v2/personalisedjobs/$token/gigsearch?pageSize=50&pageNumber=$n").getJSONObject("result").getJSONArray("items"))
            val all = page(1) + page(2) + page(3)
            // More than 100 and fewer than 150 jobs means two full pages and a partial third, so
            // the test needs exactly three pages.
            assertTrue(all.size in 101..149)

            AppScreen.launch().apply {
                waitFor(R.id.jobs_fragment)
                tap(R.id.radio_hourly)
                // the first page and, while its rows show, the next one (the list asks for a page ahead)
                TestServer.waitUntil { itemCount() == 100 }
                // After another second of main-looper time the count must still be 100. That shows
                // the third page is not fetched until the user scrolls.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertEquals(100, itemCount())
                // The rows on screen must be the first jobs of the server's order.
                assertEquals(all.take(shownTitles().size), shownTitles())

                // Scrolling to index 99, the last row of page 2, brings the third page in.
                scenario.onActivity { view<RecyclerView>(R.id.recycler_view).scrollToPosition(99) }
                // The adapter now holds every job the server has.
                TestServer.waitUntil { itemCount() == all.size }
                scenario.onActivity { view<RecyclerView>(R.id.recycler_view).scrollToPosition(all.size - 1) }
                // Scrolling to the end must show the server's last job as the last laid-out row,
                // so the order survives across pages.
                TestServer.waitUntil { shownTitles().lastOrNull() == all.last() }
            }
        } finally {
            // Brings the shared server back for the following tests.
            TestServer.start()
        }
    }

    @Test
    fun jobIsShortlistedAndOpenedFromTheList() {
        // A new user, so the shortlist and the saved hourly types start empty.
        val token = TestServer.newUser(context)
        // Saves hourly type 3 on the server before launch, so the first load already uses it.
        TestServer.post("v1/users/$token/gigsearch", JSONObject().put("gigJobTypes", JSONArray(listOf(3))))
        AppScreen.launch().apply {
            openList(R.id.radio_hourly, gigTitles(token))
            // The first shown title, used to find the same row again after each change.
            val job = shownTitles().first()
            tapRow(job, R.id.job_title_text_view, R.id.shortlist_button)
            // The shortlist endpoint returns job objects, so `titles()` can read their titles.
            TestServer.waitUntil { job in titles(TestServer.call("GET", "v1/shortlists/$token").getJSONArray("result")) }
            // Reads the shortlist button's own text. The first row is the job tapped above,
            // because it was the first title shown.
            TestServer.waitUntil { rows(R.id.shortlist_button).first() == context.getString(R.string.button_shortlisted) }

            // The apply button opens the detail sheet for that row's job.
            tapRow(job, R.id.job_title_text_view, R.id.apply_button)
            TestServer.waitUntil { sheet("JobDetailBottomSheet") != null }
            // Waits until some text in the detail sheet's view tree contains the job's title.
            until({ texts(sheet("JobDetailBottomSheet")!!.requireView()) }) { job in texts(sheet("JobDetailBottomSheet")!!.requireView()) }
        }
    }

    /**
     * Walks the view tree depth-first in child order. Each `TextView`, buttons included, gives its
     * text; other leaf views give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun savedHourlyTypesChangeTheHourlyList() {
        val token = TestServer.newUser(context)
        // Saves hourly type 1 before launch, so the selection dialog opens with one box ticked.
        TestServer.post("v1/users/$token/gigsearch", JSONObject().put("gigJobTypes", JSONArray(listOf(1))))
        AppScreen.launch().apply {
            openList(R.id.radio_hourly, gigTitles(token))
            tap(R.id.filter_button)
            val tag = "GigSelectionListDialog"
            // Waits until all six hourly types are laid out as checkbox rows.
            until({ rows(R.id.checkbox, R.id.gig_list, tag) }) { rows(R.id.checkbox, R.id.gig_list, tag).size == 6 }
            scenario.onActivity {
                val list = inSheet<RecyclerView>(tag, R.id.gig_list)
                val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!! }
                // The saved type 1 shows as the single ticked box, Delivery.
                assertEquals(listOf("Delivery"), boxes.filter { it.isChecked }.map { it.text.toString() })
                // Unticks Delivery and ticks Cleaning, so the saved selection becomes the single
                // type that the server stores as 4.
                boxes.first { it.text == "Delivery" }.performClick()
                boxes.first { it.text == "Cleaning" }.performClick()
            }
            // Saving should close the sheet and store the types on the server.
            tapInSheet(tag, R.id.save_button)
            TestServer.waitUntil { sheet(tag) == null }
            assertEquals(listOf("4"), strings(TestServer.user(token).getJSONArray("gigJobTypes")))
            // The hourly list reloads to match the server's result for the new type.
            waitForList(gigTitles(token))
            assertTrue("Office Cleaner" in shownTitles())
            // The chips now name only the newly chosen type.
            TestServer.waitUntil { chips() == listOf("Cleaning") }
        }
    }

    @Test
    fun chosenCompaniesChangeTheCompanyList() {
        val token = TestServer.newUser(context)
        // Saves two companies before launch; the editor sheet should show both as chips.
        TestServer.post("v1/users/$token/search3", JSONObject().put("search3Companies", JSONArray(listOf("Northwind Digital", "Quayside Apps"))))
        AppScreen.launch().apply {
            openList(R.id.radio_company, companyTitles(token))
            tap(R.id.filter_button)
            val tag = "CompanySelectionFragment"
            fun companyChips(): List<Chip> {
                val holder = inSheet<android.view.ViewGroup>(tag, R.id.company_names_holder)
                // Skips the add chip, so only the chips naming companies are returned, in sheet
                // order.
                return (0 until holder.childCount).map { holder.getChildAt(it) }.filterIsInstance<Chip>().filter { it.id != R.id.company_names_add_chip }
            }
            TestServer.waitUntil { companyChips().map { it.text.toString() } == listOf("Northwind Digital", "Quayside Apps") }
            // The close icon removes one company from the selection.
            scenario.onActivity { companyChips().first { it.text == "Quayside Apps" }.performCloseIconClick() }

            tapInSheet(tag, R.id.company_names_add_chip)
            // The first company is picked straight from the list; the second is found by typing
            // its name first.
            pick("CompanySearchDialog", "QuickDrop")
            tapInSheet(tag, R.id.company_names_add_chip)
            pick("CompanySearchDialog", "Harbour Bakery", search = "Harbour Bakery")
            // Added companies follow the kept one in the order they were picked.
            TestServer.waitUntil { companyChips().map { it.text.toString() } == listOf("Northwind Digital", "QuickDrop", "Harbour Bakery") }

            tapInSheet(tag, R.id.save_button)
            TestServer.waitUntil { sheet(tag) == null }
            // The server stores the companies in the same order as the sheet.
            assertEquals(listOf("Northwind Digital", "QuickDrop", "Harbour Bakery"), strings(TestServer.user(token).getJSONArray("search3Companies")))
            val company = companyTitles(token)
            // Confirms on the server that the company feed changed before waiting for the app to
            // show it.
            assertTrue("Evening Delivery Rider" in company && "Android Developer" !in company)
            waitForList(company)
            // The list's chips come out in alphabetical order, not in the saved order checked
            // above.
            TestServer.waitUntil { chips() == listOf("Harbour Bakery", "Northwind Digital", "QuickDrop") }
        }
    }

    @Test
    fun noSavedHourlyTypesListsTheJobsOfEveryType() {
        val token = TestServer.newUser(context) // no hourly job types chosen: the app shows all six
        AppScreen.launch().apply {
            openList(R.id.radio_hourly, gigTitles(token))
            // With no saved types the app shows a chip for each of the six.
            TestServer.waitUntil { chips().size == 6 }
            // The server's hourly result for such a user holds a job of each type.
            assertTrue(gigTitles(token).containsAll(listOf("Evening Delivery Rider", "Warehouse Operative", "Waiting Staff", "Office Cleaner", "Retail Assistant", "Care Assistant")))
        }
    }

    @Test
    fun emptyListShowsTheFallback() {
        val token = TestServer.newUser(context)
        // no hourly jobs in or near Dublin
        TestServer.post("v1/users/$token/location", JSONObject().put("locationName", "Dublin").put("country", "Ireland"))
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            tap(R.id.radio_hourly)
            // The empty state replaces the list: its container shows while the RecyclerView is
            // gone.
            TestServer.waitUntil { view<View>(R.id.empty_container).visibility == View.VISIBLE }
            assertEquals(View.GONE, view<View>(R.id.recycler_view).visibility)
            assertEquals("View More Job Matches", view<TextView>(R.id.no_jobs_button).text.toString())
            tap(R.id.no_jobs_button)
            // Robolectric records activities started from the application; the fallback button
            // starts a view intent for a web page.
            val intent = shadowOf(context as android.app.Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://www.careers.example/livejobfeed?utm_campaign=NoResultsApp", intent.dataString)
        }
    }

    // ---- the search location --------------------------------------------------------------------

    private fun AppScreen.openLocation() {
        // `view()` throws while the location text is not laid out; `runCatching` turns that into a
        // false result and the wait goes on.
        TestServer.waitUntil { runCatching { view<View>(R.id.menu_item_location_text_view) }.isSuccess }
        // The tap goes to the location text's parent, not to the text view itself.
        scenario.onActivity { (view<View>(R.id.menu_item_location_text_view).parent as View).performClick() }
        TestServer.waitUntil { sheet("LocationDialog") != null }
    }

    /**
     * The location text of each laid-out card in the swipe stack.
     */
    private fun AppScreen.cardLocations(): List<String> = rows(R.id.location_text, R.id.job_card_stack)

    @Test
    fun newCityAndDistanceChangeTheFeed() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            // Waits for the first cards; the new user's feed starts around Manchester.
            until({ cardLocations() }) { cardLocations().isNotEmpty() }
            assertTrue(cardLocations().any { it.startsWith("Manchester") })

            openLocation()
            // Tapping the place field opens the country picker, and choosing a country opens the
            // city picker.
            tapInSheet("LocationDialog", R.id.search_location_edit_text)
            pick("CountrySelectionDialog", "United Kingdom")
            pick("CitySelectionDialog", "Liverpool")
            assertEquals("Liverpool", inSheet<TextView>("LocationDialog", R.id.search_location_edit_text).text.toString())
            // Sets the slider to 10 km on the main thread.
            scenario.onActivity { inSheet<Slider>("LocationDialog", R.id.distance_slider).value = 10f }
            // 10 km shows in the label as 7 miles next to 10 km.
            until({ inSheet<TextView>("LocationDialog", R.id.selected_distance_text).text }) { inSheet<TextView>("LocationDialog", R.id.selected_distance_text).text.toString() == "7 ${context.getString(R.string.text_miles)} / 10 ${context.getString(R.string.text_km)}" }
            tapInSheet("LocationDialog", R.id.continue_button)
            TestServer.waitUntil { sheet("LocationDialog") == null }

            val saved = TestServer.user(token)
            assertEquals("Liverpool", saved.getString("locationName"))
            // The distance is stored in kilometres.
            assertEquals(10, saved.getInt("maxDistanceKM"))
            // The latitude comes with the city picked from the list.
            assertEquals(53.4084, saved.getDouble("latitude"), 0.0001)
            // the feed now holds the jobs within 10 km of Liverpool (and the remote ones in the country)
            val feed = titles(TestServer.call("GET", "v1/personalisedjobs/$token").getJSONObject("result").getJSONArray("jobs"))
            assertTrue("PHP Developer" in feed && "Java Developer" !in feed)
            // Compares as sets, so only which jobs appear is checked, not their order.
            until({ rows(R.id.job_title_text, R.id.job_card_stack) }) { rows(R.id.job_title_text, R.id.job_card_stack).toSet() == feed.toSet() }
            until({ view<TextView>(R.id.menu_item_location_text_view).text }) { view<TextView>(R.id.menu_item_location_text_view).text.toString() == "Liverpool" }
            // The menu shows the distance in miles with a leading plus: 10 km as `+7`.
            assertEquals("+7 ${context.getString(R.string.text_miles)}", view<TextView>(R.id.menu_item_distance_text_view).text.toString())
        }
    }

    @Test
    fun typedCityAndPreviousLocationAreSaved() {
        val token = TestServer.newUser(context)
        // Saves Leeds with its coordinates first, so it becomes a previous location once Bristol
        // is chosen.
        TestServer.post("v1/users/$token/location", JSONObject().put("locationName", "Leeds").put("country", "UK")
            .put("latitude", 53.8008).put("longitude", -1.5491).put("maxDistanceKM", 30))
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            openLocation()
            tapInSheet("LocationDialog", R.id.search_location_edit_text)
            pick("CountrySelectionDialog", "United Kingdom")
            // Typing `Bris` narrows the city list before the pick.
            pick("CitySelectionDialog", "Bristol", search = "Bris")
            tapInSheet("LocationDialog", R.id.continue_button)
            TestServer.waitUntil { sheet("LocationDialog") == null }
            assertEquals("Bristol", TestServer.user(token).getString("locationName"))
            // Bristol's latitude is saved with it.
            assertEquals(51.4545, TestServer.user(token).getDouble("latitude"), 0.0001)

            openLocation()
            // Previous locations list the current place first, then the earlier one.
            TestServer.waitUntil { rows(R.id.location_name_text, R.id.prev_locations_recycler, "LocationDialog") == listOf("Bristol", "Leeds") }
            // The row's use button puts Leeds back into the place field.
            tapRow("Leeds", R.id.location_name_text, R.id.use_button, R.id.prev_locations_recycler, "LocationDialog")
            TestServer.waitUntil { inSheet<TextView>("LocationDialog", R.id.search_location_edit_text).text.toString() == "Leeds" }
            tapInSheet("LocationDialog", R.id.continue_button)
            TestServer.waitUntil { sheet("LocationDialog") == null }
            assertEquals("Leeds", TestServer.user(token).getString("locationName"))
            // The earlier coordinates come back with the earlier place.
            assertEquals(53.8008, TestServer.user(token).getDouble("latitude"), 0.0001)
        }
    }

    /** The host geocoder's answer, set on the Geocoder the app uses: the Hilt singleton that the location dialog's view model holds. */
    private fun AppScreen.geocoderAnswers(address: Address) = scenario.onActivity {
        // `ViewModelProvider` on the sheet fragment returns the view model instance that the sheet
        // already holds.
        val viewModel = ViewModelProvider(sheet("LocationDialog")!!)[SelectLocationViewModel::class.java]
        // Reads the private `geocoder` field by reflection to reach the instance the app calls.
        val geocoder = SelectLocationViewModel::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(viewModel) as Geocoder
        // Robolectric's Geocoder shadow returns this address from its reverse lookups.
        shadowOf(geocoder).setFromLocation(listOf(address))
    }

    @Test
    fun currentLocationFillsThePlaceAndIsSaved() {
        val token = TestServer.newUser(context)
        // Puts the device at a position in Leeds, so the current-location button has coordinates
        // to save.
        TestServer.deviceAt(context, 53.7997, -1.5492)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            openLocation()
            // The app builds the place name from the address's locality and sub-admin area:
            // `Leeds, West Yorkshire`.
            geocoderAnswers(Address(Locale.UK).apply { countryName = "United Kingdom"; countryCode = "GB"; locality = "Leeds"; subAdminArea = "West Yorkshire" })
            tapInSheet("LocationDialog", R.id.user_cur_location_button)
            until({ inSheet<TextView>("LocationDialog", R.id.search_location_edit_text).text }) { inSheet<TextView>("LocationDialog", R.id.search_location_edit_text).text.toString() == "Leeds, West Yorkshire" }
            tapInSheet("LocationDialog", R.id.continue_button)
            TestServer.waitUntil { sheet("LocationDialog") == null }
            val saved = TestServer.user(token)
            assertEquals("Leeds, West Yorkshire", saved.getString("locationName"))
            // A place taken from the device is stored with location type `ANDROID`.
            assertEquals("ANDROID", saved.getString("locationType"))
            // The latitude saved is the device's, not one from a city list.
            assertEquals(53.7997, saved.getDouble("latitude"), 0.0001)
            until({ view<TextView>(R.id.menu_item_location_text_view).text }) { view<TextView>(R.id.menu_item_location_text_view).text.toString() == "Leeds, West Yorkshire" }
        }
    }

    @Test
    fun refusedLocationPermissionShowsItsMessage() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            waitFor(R.id.jobs_fragment)
            openLocation()
            tapInSheet("LocationDialog", R.id.user_cur_location_button)
            var request: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
            // Polls inside `onActivity` until the button has asked for a permission.
            TestServer.waitUntil { scenario.onActivity { request = shadowOf(it).lastRequestedPermission }; request != null }
            // Only coarse location is requested.
            assertEquals(listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION), request!!.requestedPermissions.toList())
            scenario.onActivity {
                // Feeds a denied result back to the activity, as if the user had refused.
                it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
            }
            assertEquals(context.getString(R.string.text_turn_on_device_location), dialogMessage())
            // The place field stays empty after a refusal.
            assertEquals("", inSheet<TextView>("LocationDialog", R.id.search_location_edit_text).text.toString())
        }
    }

    // ---- a server with three pages of hourly jobs ------------------------------------------------

    /** GET [path] from [server], or POST [body] when given. */
    private fun http(server: ReplacementServer, path: String, body: JSONObject? = null): JSONObject {
        // Sends a GET when there is no body, else a POST with the JSON as `application/json`.
        val request = okhttp3.Request.Builder().url(server.baseUrl() + path)
            .method(if (body == null) "GET" else "POST", body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        // The call runs synchronously and `use` closes the response. The body is parsed as a JSON
        // object; `!!` fails if there is none.
        return okhttp3.OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    private companion object {
        /**
         * Built and started lazily, at most once per loaded test class, and shared by every use in
         * it.
         */
        val bigServer: ReplacementServer by lazy {
            // Starts from the shared seed file, read from a path relative to the working
            // directory.
            val seed = JSONObject(File("stubs/server/seed.json").readText())
            val jobs = seed.getJSONArray("jobs")
            // Appends 120 jobs with ids `J9001` to `J9120` (`%03d` pads 7 to `007`). `daysAgo`
            // cycles through 0 to 19, and each job has hourly type 1.
            for (i in 1..120) {
                jobs.put(JSONObject("""{ "jobId": "J9${"%03d".format(i)}", "title": "Delivery Driver, route $i", "companyName": "QuickDrop",
                    "location": "Manchester", "postcode": "M1 2HF", "country": "United Kingdom", "jobCategoryId": 4, "occupationId": 401,
                    "salary": "£12 per hour", "contractType": "Temporary", "partTime": true, "temporary": true,
                    "shortDescription": "Multi-drop parcel route $i.", "description": "Deliver parcels along route $i from our Manchester depot.",
                    "trackingUrl": "https://quickdrop.example/routes/$i", "seed": { "daysAgo": ${i % 20}, "gigJobTypes": [1] } }"""))
            }
            // The changed seed goes to a temporary file that is removed when the JVM exits.
            val file = File.createTempFile("seed-paging", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
            // Port 0 is passed; callers read the real address back through `baseUrl()`.
            ReplacementServer.start(0, file.toPath())
        }
    }
}
