/*
 * Drives the shortlist tab for fresh users whose shortlists, CVs and applications are seeded
 * straight into TestServer. Each test then acts on the screen and checks both the adapter's list
 * and the server's records. The helpers read ShortlistedJobsAdapter.currentList for content and
 * scroll a row into view before taking its view, because a RecyclerView only binds rows near the
 * screen. Most waits poll with TestServer.waitUntil. TestServer.waitWhileTimePasses serves where
 * the awaited result comes after delayed work, such as the removal that follows an undo window.
 */
package com.welnotro.jobswipe

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welnotro.jobswipe.ui.shortlist.ShortlistedItem
import com.welnotro.jobswipe.ui.shortlist.ShortlistedJobsAdapter
import com.yuyakaido.android.cardstackview.CardStackView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The shortlist tab against the replacement server, for new users of occupation 101. */
@RunWith(RobolectricTestRunner::class)
class ShortlistTest {
    /**
     * The application context is used to register users and resolve expected strings.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        // Each test gets a started server, and the dialog record is cleared so dialog lookups see
        // only this test's dialogs.
        TestServer.start()
        ShadowDialog.reset()
    }

    // ---- the server --------------------------------------------------------------------------

    // ---- the screen --------------------------------------------------------------------------

    private fun AppScreen.openShortlist(applied: Boolean = false) {
        // The jobs screen has to appear before the bottom navigation can switch tabs.
        waitFor(R.id.jobs_fragment)
        tap(R.id.nav_shortlist)
        waitFor(R.id.shortlist_fragment)
        // The applied filter shows jobs already applied for, while the default filter shows those
        // not yet applied for.
        if (applied) tap(R.id.radio_applied)
    }

    private fun AppScreen.items(): List<ShortlistedItem> {
        var items = emptyList<ShortlistedItem>()
        // Read on the activity's thread. The result is empty while the list or its adapter is not
        // there yet, so callers can keep polling.
        scenario.onActivity { items = (it.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ShortlistedJobsAdapter)?.currentList.orEmpty() }
        return items
    }

    /** The job titles of the list, in order. */
    private fun AppScreen.titles(): List<String> = items().mapNotNull { (it as? ShortlistedItem.Job)?.job?.title }

    /** The row of the job with this title, scrolled into view. */
    private fun AppScreen.row(title: String): View {
        var row: View? = null
        TestServer.waitUntil {
            // The position comes from the adapter's data, so a job that is not yet bound as a row
            // can still be found.
            val position = items().indexOfFirst { (it as? ShortlistedItem.Job)?.job?.title == title }
            if (position >= 0) scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.recycler_view)!!
                // The holder exists only once a layout pass after the scroll has bound the row, so
                // the lookup stays null and is retried until then.
                list.scrollToPosition(position)
                row = list.findViewHolderForAdapterPosition(position)?.itemView
            }
            row != null
        }
        return row!!
    }

    private fun AppScreen.tapApplyToAll() {
        var header: View? = null
        TestServer.waitUntil {
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.recycler_view)!!
                // The apply-to-all button sits in the header at position 0, so the list is
                // scrolled back to the top first.
                list.scrollToPosition(0)
                header = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.button)
            }
            header != null
        }
        scenario.onActivity { header!!.performClick() }
    }

    /**
     * The click runs on the activity's thread, after row has waited for the row to exist.
     */
    private fun AppScreen.tapInRow(title: String, id: Int) = scenario.onActivity { row(title).findViewById<View>(id)!!.performClick() }

    private fun AppScreen.textInRow(title: String, id: Int) = row(title).findViewById<TextView>(id)!!.text.toString()

    private fun AppScreen.menuItem(id: Int) {
        TestServer.waitUntil {
            var found = false
            // The toolbar menu may be inflated after the screen appears, so the item is polled
            // for.
            scenario.onActivity { found = it.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(id) != null }
            found
        }
        // performIdentifierAction runs the same handler as selecting the item from the toolbar.
        scenario.onActivity { it.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0) }
    }

    /** Taps the link in an application status. */
    private fun AppScreen.tapStatus(title: String) = scenario.onActivity {
        val status = row(title).findViewById<TextView>(R.id.application_status_text_view)!!
        (status.text as Spanned).getSpans(0, status.text.length, ClickableSpan::class.java).single().onClick(status)
    }

    /** Applies in the open sheet and closes it from the confirmation. */
    private fun AppScreen.completeApplication(jobs: Int) {
        // Waiting for the sheet's list to hold the expected number of jobs means everything to
        // apply to has loaded before completing.
        TestServer.waitUntil { inSheet<RecyclerView>(R.id.apply_to_jobs_recycler)?.adapter?.itemCount == jobs }
        tapInSheet(R.id.complete_application_button)
        tapInSheet(R.id.done_button)
        // Waits for the sheet to be gone, so later taps reach the list and not a sheet that is
        // still closing.
        TestServer.waitUntil { sheet() == null }
    }

    // ---- the jobs ----------------------------------------------------------------------------

    @Test
    fun jobsShortlistedOnTheJobsTabAppearHere() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openShortlist()
            // A new user's shortlist is empty, so only the empty text shows.
            TestServer.waitUntil { view<View>(R.id.empty_text_view).isShown }
            tap(R.id.nav_jobs)
            waitFor(R.id.jobs_fragment)
            // Lookups are wrapped in runCatching because the card stack may not exist yet, and a
            // missing view counts as not ready.
            TestServer.waitWhileTimePasses { runCatching { view<CardStackView>(R.id.job_card_stack).childCount > 0 }.getOrDefault(false) }
            tap(R.id.shortlist_job_button)
            // The shortlist button saves the top card's job, so that job id must reach the server
            // before the tab is switched.
            TestServer.waitWhileTimePasses { "J1001" in TestServer.shortlist(token) }
            tap(R.id.nav_shortlist)
            waitFor(R.id.shortlist_fragment)
            // row waits until the shortlisted job has been loaded and bound.
            row("Java Developer")
            assertEquals(listOf("Java Developer"), titles())
        }
    }

    @Test
    fun appliedJobsShowTheirStatusAndAShortlistedOneContinues() {
        val token = TestServer.newUser(context)
        // A CV is uploaded first so that an application can be sent with it.
        TestServer.uploadCv(token)
        TestServer.shortlistJobs(token, "J1003")
        // One job is applied for directly on the server, while the other stays only shortlisted.
        TestServer.post("v1/shortlists/$token/apply", JSONObject().put("jobId", "J1001").put("cvType", 0))
        AppScreen.launch().apply {
            openShortlist(applied = true)
            // The applied job's status names the employer it was sent to.
            assertEquals("Sent to Northwind Digital", textInRow("Java Developer", R.id.application_status_text_view))
            assertEquals(listOf("Java Developer"), titles())
            tapStatus("Java Developer")
            // Tapping that status explains the application in a dialog.
            assertTrue(dialogMessage().startsWith("This application has been sent."))
            ShadowDialog.getLatestDialog().dismiss()

            tap(R.id.radio_shortlist)
            assertEquals("Please apply to job", textInRow("Senior Backend Engineer (Python)", R.id.application_status_text_view))
            assertEquals(listOf("Senior Backend Engineer (Python)"), titles())
            // A shortlisted job's status opens the job details sheet instead.
            tapStatus("Senior Backend Engineer (Python)")
            TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == "Senior Backend Engineer (Python)" }
        }
    }

    @Test
    fun applyingWithOneTapAndToAll() {
        val token = TestServer.newUser(context)
        TestServer.uploadCv(token)
        TestServer.shortlistJobs(token, "J1001", "J1003", "J1007")
        AppScreen.launch().apply {
            openShortlist()
            tapInRow("Java Developer", R.id.apply_button)
            // One tap applies to that row's job alone, so the sheet lists one job.
            completeApplication(jobs = 1)
            TestServer.waitUntil { "Java Developer" !in titles() }
            // Only the applied job changes on the server.
            assertTrue(TestServer.shortlist(token).getValue("J1001").getBoolean("appliedFor"))
            assertFalse(TestServer.shortlist(token).getValue("J1003").getBoolean("appliedFor"))

            tapApplyToAll()
            // Apply-to-all takes the two jobs that remain.
            completeApplication(jobs = 2)
            TestServer.waitUntil { view<View>(R.id.empty_text_view).isShown }
            assertTrue(TestServer.shortlist(token).values.all { it.getBoolean("appliedFor") })
            tap(R.id.radio_applied)
            // All three jobs now appear under the applied filter.
            TestServer.waitUntil { titles().size == 3 }
        }
    }

    @Test
    fun emailingAJobReachesTheServer() {
        val token = TestServer.newUser(context)
        TestServer.shortlistJobs(token, "J1001")
        AppScreen.launch().apply {
            openShortlist()
            tapInRow("Java Developer", R.id.email_button)
            // The button label changes to the sent text once the server call returns.
            TestServer.waitUntil { textInRow("Java Developer", R.id.email_button) == context.getString(R.string.text_email_sent) }
            // The server records one email for that job.
            TestServer.waitUntil { TestServer.emailedJobIds(token) == listOf("J1001") }
            // a second email is asked about first
            tapInRow("Java Developer", R.id.email_button)
            assertEquals(context.getString(R.string.email_job_repeat_message), dialogMessage())
            // Confirming sends the email again, so the server then holds two records.
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            TestServer.waitUntil { TestServer.emailedJobIds(token).size == 2 }
        }
    }

    @Test
    fun removingAJobInEditModeWithUndo() {
        val token = TestServer.newUser(context)
        TestServer.shortlistJobs(token, "J1001", "J1003")
        AppScreen.launch().apply {
            openShortlist()
            row("Java Developer")
            // Delete buttons stay hidden until edit mode is switched on from the toolbar.
            assertFalse(row("Java Developer").findViewById<View>(R.id.delete_button)!!.isShown)
            menuItem(R.id.item_edit)
            TestServer.waitUntil { row("Java Developer").findViewById<View>(R.id.delete_button)!!.isShown }

            tapInRow("Java Developer", R.id.delete_button)
            // The row leaves the list as soon as it is deleted, before the server is told.
            TestServer.waitUntil { "Java Developer" !in titles() }
            // The undo action sits on the snackbar that the deletion shows.
            tap(com.google.android.material.R.id.snackbar_action) // undo
            TestServer.waitUntil { "Java Developer" in titles() }
            // Three seconds pass on the main looper, so any removal waiting for the undo window
            // would have run by now. The job remains on the server, which shows undo cancelled the
            // removal.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue("J1001" in TestServer.shortlist(token))

            tapInRow("Java Developer", R.id.delete_button)
            TestServer.waitUntil { "Java Developer" !in titles() }
            // Without an undo, the removal reaches the server only after time passes.
            TestServer.waitWhileTimePasses { "J1001" !in TestServer.shortlist(token) }
            assertEquals(setOf("J1003"), TestServer.shortlist(token).keys)
            assertEquals(listOf("Senior Backend Engineer (Python)"), titles())

            menuItem(R.id.item_edit) // done
            TestServer.waitUntil { !row("Senior Backend Engineer (Python)").findViewById<View>(R.id.delete_button)!!.isShown }
        }
    }

    @Test
    fun clearingExpiredJobs() {
        val token = TestServer.newUser(context)
        TestServer.shortlistJobs(token, "J1001")
        TestServer.shortlistExpiredJob(token)
        AppScreen.launch().apply {
            openShortlist()
            // A shortlisted expired job shows the expired label in its row.
            assertTrue(row("Software Developer").findViewById<View>(R.id.expired_text_view)!!.isShown)
            menuItem(R.id.item_delete_expired)
            assertEquals(context.getString(R.string.remove_all_expired_jobs_from_your_shortlist), dialogMessage())
            // The confirmation dialog must be accepted before any expired job is removed.
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            // Requiring a non-empty list keeps the check from passing while the list is still
            // empty during a reload.
            TestServer.waitUntil { "Software Developer" !in titles() && titles().isNotEmpty() }
            assertEquals(setOf("J1001"), TestServer.shortlist(token).keys)
            // The job with id J1008 is also checked to be absent by direct lookup.
            assertNull(TestServer.shortlist(token)["J1008"])
        }
    }
}
