/*
 * Robolectric tests of the job detail sheet and the apply flow. Each test creates a user on the
 * test server and prepares CV, shortlist or application state through the server's API. It then
 * drives the app through AppScreen and the private extensions here. Finally it checks the sheet's
 * views and the shortlist entries the server stored. Reads are preceded by waits, since
 * textInSheet and itemsInSheet fail at once on a missing view.
 */
package com.welnotro.jobswipe

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.welnotro.jobswipe.ui.shortlist.ShortlistedItem
import com.welnotro.jobswipe.ui.shortlist.ShortlistedJobsAdapter
import com.yuyakaido.android.cardstackview.CardStackView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The job sheet and applying, against the replacement server. A new user of occupation 101 has the
 * Java Developer (J1001, one-tap apply to Northwind Digital) on top of the cards.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailApplyTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        TestServer.start()
        ShadowDialog.reset()
    }

    // ---- the server --------------------------------------------------------------------------

    private fun saveBuiltCv(token: String) = TestServer.post("v1/users/$token/generatedcv", JSONObject()
        .put("aboutMe", "Kotlin developer").put("addressLine1", "1 High Street").put("addressPostcode", "M1 1AA")
        .put("addressCountry", "United Kingdom")
        .put("education", JSONArray().put(JSONObject().put("institution", "Manchester College").put("qualification", "BTEC"))))

    /**
     * Returns the server's similar job ids for jobId, limited to apply-on-site jobs, in list
     * order; tests compare their count with the sheet's lists.
     */
    private fun similarIds(token: String, jobId: String): List<String> {
        val jobs = TestServer.call("GET", "v1/personalisedjobs/$token/similar?jobId=$jobId&limitToApplyOnSiteJobs=true").getJSONObject("result").getJSONArray("jobs")
        return (0 until jobs.length()).map { jobs.getJSONObject(it).getString("jobId") }
    }

    // ---- the screen --------------------------------------------------------------------------

    private fun AppScreen.shownInSheet(id: Int) = TestServer.waitUntil { inSheet<View>(id)?.isShown == true }

    /**
     * No wait here: the non-null assertion throws if the view is absent, so callers wait first.
     */
    private fun AppScreen.textInSheet(id: Int) = inSheet<TextView>(id)!!.text.toString()

    /**
     * Counts the adapter's items, including rows not laid out.
     */
    private fun AppScreen.itemsInSheet(id: Int) = inSheet<RecyclerView>(id)!!.adapter!!.itemCount

    /** Taps "View" on the shown card with this title. */
    private fun AppScreen.viewCard(title: String) {
        waitFor(R.id.jobs_fragment)
        var card: View? = null
        // Searches the card stack's child views for a card whose title text matches, since only
        // laid-out cards are children.
        TestServer.waitWhileTimePasses {
            scenario.onActivity {
                card = it.findViewById<CardStackView>(R.id.job_card_stack)?.children
                    ?.firstOrNull { c -> c.findViewById<TextView>(R.id.job_title_text)?.text?.toString() == title }
            }
            card != null
        }
        // The card's View button opens the sheet, which must then show the same title.
        scenario.onActivity { card!!.findViewById<View>(R.id.view_role_button)!!.performClick() }
        TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == title }
    }

    /** Opens the shortlist tab and taps the job with this title (on the Applied tab when [applied]). */
    private fun AppScreen.openFromShortlist(title: String, applied: Boolean = false) {
        waitFor(R.id.jobs_fragment)
        tap(R.id.nav_shortlist)
        waitFor(R.id.shortlist_fragment)
        if (applied) tap(R.id.radio_applied)
        var card: View? = null
        TestServer.waitUntil {
            scenario.onActivity {
                card = it.findViewById<RecyclerView>(R.id.recycler_view)?.children
                    ?.firstOrNull { c -> c.findViewById<TextView>(R.id.job_title_text_view)?.text?.toString() == title }
            }
            card != null
        }
        // The row's card view takes the tap that opens the sheet.
        scenario.onActivity { card!!.findViewById<View>(R.id.card)!!.performClick() }
        TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == title }
    }

    /** The ids of the jobs in the shown shortlist list. */
    private fun AppScreen.shortlistedJobIds(): Set<String> {
        var ids = emptySet<String>()
        scenario.onActivity {
            // Reads the adapter's current list and keeps only job entries; a missing or different
            // adapter gives an empty set.
            ids = (it.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ShortlistedJobsAdapter)?.currentList.orEmpty()
                .mapNotNull { item -> (item as? ShortlistedItem.Job)?.job?.jobId }.toSet()
        }
        return ids
    }

    // ---- the jobs ----------------------------------------------------------------------------

    @Test
    fun jobFromTheCardsShowsItsDetailsAndSimilarJobsAndIsShortlisted() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            viewCard("Java Developer")
            // The company and salary texts carry a label, so only their ends are compared.
            assertTrue(textInSheet(R.id.job_details_company_name_text).endsWith("Northwind Digital"))
            assertEquals("£45,000 - £55,000", textInSheet(R.id.job_details_salary_text).substringAfter(": "))
            assertEquals(context.getString(R.string.button_one_tap_apply), textInSheet(R.id.top_apply_button))
            val similar = similarIds(token, "J1001")
            assertTrue(similar.isNotEmpty())
            shownInSheet(R.id.similar_jobs_content)
            // The sheet must list as many similar jobs as the server returns.
            assertEquals(similar.size, itemsInSheet(R.id.similar_jobs_recycler))

            tapInSheet(R.id.shortlist_button)
            // Shortlisting disables the button and stores the job without applying for it.
            TestServer.waitUntil { "J1001" in TestServer.shortlist(token) && !inSheet<View>(R.id.shortlist_button)!!.isEnabled }
            assertEquals(context.getString(R.string.text_add_shortlist_success), textInSheet(R.id.shortlist_button))
            assertFalse(TestServer.shortlist(token).getValue("J1001").getBoolean("appliedFor"))

            // the ticks shown after the shortlist are the ones sent: one similar job unticked
            scenario.onActivity { inSheet<RecyclerView>(R.id.similar_jobs_recycler)!!.getChildAt(0).findViewById<View>(R.id.selected_job_check).performClick() }
            // With one of n similar jobs unticked, the apply list holds n items: n - 1 ticked jobs
            // plus J1001, so for example 3 similar jobs give 2 + 1 = 3.
            tapInSheet(R.id.bottom_apply_button)
            shownInSheet(R.id.complete_application_button)
            assertEquals(similar.size, itemsInSheet(R.id.apply_to_jobs_recycler))
        }
    }

    @Test
    fun jobSheetStillLeadsToApplyingAfterTheScreenTurns() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            viewCard("Java Developer")
            // recreate rebuilds the activity as a configuration change does; the sheet must come
            // back with the same job and still lead to the apply screen.
            scenario.recreate()
            TestServer.waitUntil { inSheet<TextView>(R.id.job_details_title_text)?.text?.toString() == "Java Developer" }
            tapInSheet(R.id.top_apply_button)
            shownInSheet(R.id.complete_application_button)
        }
    }

    @Test
    fun jobWithoutNativeApplyOpensItsSite() {
        val token = TestServer.newUser(context)
        // Shortlisted through the API so the job can be opened from the shortlist tab.
        TestServer.post("v1/shortlists/$token", JSONObject().put("jobId", "J1004"))
        AppScreen.launch().apply {
            openFromShortlist("Android Developer")
            // Such a job's top button reads "apply now" rather than one-tap apply.
            assertEquals(context.getString(R.string.button_apply_now), textInSheet(R.id.top_apply_button))
            tapInSheet(R.id.top_apply_button)
            // The tap must start a VIEW intent for the job's own site instead of the in-app form.
            val intent = shadowOf(context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://quayside.example/careers/android", intent.dataString)
        }
    }

    @Test
    fun applyingWithTheUploadedCvThenToTheSimilarJobs() {
        val token = TestServer.newUser(context)
        TestServer.uploadCv(token)
        val similar = similarIds(token, "J1001")
        AppScreen.launch().apply {
            viewCard("Java Developer")
            shownInSheet(R.id.similar_jobs_content)
            tapInSheet(R.id.top_apply_button)
            shownInSheet(R.id.complete_application_button)
            // With an uploaded CV the first CV tab is preselected, and the apply list holds just
            // J1001.
            assertEquals(0, inSheet<TabLayout>(R.id.cv_tabs)!!.selectedTabPosition)
            assertEquals(context.getString(R.string.text_cv_attached_to_profile), textInSheet(R.id.label_cv_uploaded_text_view))
            assertEquals(1, itemsInSheet(R.id.apply_to_jobs_recycler))
            tapInSheet(R.id.complete_application_button)

            shownInSheet(R.id.application_sent_text_view)
            assertEquals("Your application has been sent to Northwind Digital.", textInSheet(R.id.application_sent_text_view))
            // After sending, the sheet offers the similar jobs again, as many as the server
            // returns.
            assertEquals(similar.size, itemsInSheet(R.id.similar_jobs_recycler))
            assertEquals(100, TestServer.shortlist(token).getValue("J1001").getInt("applicationStatus"))

            tapInSheet(R.id.apply_to_all_button)
            // Apply-to-all fills the apply list with the similar jobs; the test waits until the
            // count matches.
            TestServer.waitUntil { inSheet<RecyclerView>(R.id.apply_to_jobs_recycler)?.adapter?.itemCount == similar.size }
            shownInSheet(R.id.complete_application_button)
            // none of these jobs names a buyer: one terms line for them all
            assertEquals(1, itemsInSheet(R.id.buyer_terms_recycler))
            tapInSheet(R.id.complete_application_button)
            TestServer.waitUntil { inSheet<View>(R.id.done_button)?.isShown == true }
            assertEquals(context.getString(R.string.text_thanks_application_submit), textInSheet(R.id.application_sent_text_view))
            val held = TestServer.shortlist(token)
            (similar + "J1001").forEach { assertTrue(it, held.getValue(it).getBoolean("appliedFor")) }

            tapInSheet(R.id.done_button)
            // Done closes the sheet; sheet() becomes null once no JobDetailBottomSheet is added.
            TestServer.waitUntil { sheet() == null }

            // the shortlist shows them as applied
            tap(R.id.nav_shortlist)
            waitFor(R.id.shortlist_fragment)
            tap(R.id.radio_applied)
            // The Applied list must hold exactly those jobs, no more and no fewer.
            TestServer.waitUntil { shortlistedJobIds() == (similar + "J1001").toSet() }
        }
    }

    @Test
    fun applyingWithTheBuiltCv() {
        val token = TestServer.newUser(context)
        saveBuiltCv(token)
        AppScreen.launch().apply {
            viewCard("Java Developer")
            tapInSheet(R.id.top_apply_button)
            shownInSheet(R.id.complete_application_button)
            // With only a built CV, the second CV tab is preselected.
            assertEquals(1, inSheet<TabLayout>(R.id.cv_tabs)!!.selectedTabPosition)
            assertEquals(context.getString(R.string.text_using_jobswipe_cv), textInSheet(R.id.complete_application_type_text_view))
            tapInSheet(R.id.complete_application_button)
            shownInSheet(R.id.application_sent_text_view)
            // sent with the built CV, not waiting for an uploaded one
            val entry = TestServer.shortlist(token).getValue("J1001")
            assertEquals(100, entry.getInt("applicationStatus"))
            assertFalse(entry.getBoolean("applicationDeferredPendingCV"))
        }
    }

    @Test
    fun applyingWithoutACvShowsThePrompt() {
        val token = TestServer.newUser(context)
        // Neither tab can complete without a CV: each shows its own prompt and button text, and
        // the complete button stays disabled on both.
        AppScreen.launch().apply {
            viewCard("Java Developer")
            tapInSheet(R.id.top_apply_button)
            shownInSheet(R.id.complete_application_button)
            assertEquals(context.getString(R.string.text_no_cv_uploaded), textInSheet(R.id.label_cv_uploaded_text_view))
            assertEquals(context.getString(R.string.button_upload_cv), textInSheet(R.id.upload_cv_button))
            assertFalse(inSheet<View>(R.id.complete_application_button)!!.isEnabled)
            scenario.onActivity { inSheet<TabLayout>(R.id.cv_tabs)!!.getTabAt(1)!!.select() }
            assertEquals(context.getString(R.string.text_you_must_create_cv), textInSheet(R.id.label_cv_uploaded_text_view))
            assertEquals(context.getString(R.string.button_create_cv), textInSheet(R.id.upload_cv_button))
            assertFalse(inSheet<View>(R.id.complete_application_button)!!.isEnabled)
            // getValue throws on a missing key, so J1001 must have a shortlist entry here, and it
            // must not be marked applied.
            assertFalse(TestServer.shortlist(token).getValue("J1001").getBoolean("appliedFor"))
        }
    }

    @Test
    fun buyerConsentsAndTermsGoWithTheApplication() {
        // Occupation 201 puts Staff Nurse (J1013) on the cards, and that job has one pending buyer
        // registration before applying.
        val token = TestServer.newUser(context, occupationId = 201)
        TestServer.uploadCv(token)
        fun pendingBuyers() = TestServer.call("GET", "v1/users/$token/pendingcoregistrations?jobId=J1013&callingLocation=apply").getJSONArray("result").length()
        assertEquals(1, pendingBuyers())
        AppScreen.launch().apply {
            viewCard("Staff Nurse")
            tapInSheet(R.id.top_apply_button)
            shownInSheet(R.id.complete_application_button)
            // Both consent switches name the job's buyer, and its terms take one line.
            assertTrue(textInSheet(R.id.email_alerts_switch).contains("CareerPath Jobs"))
            assertTrue(textInSheet(R.id.cv_searchable_switch).contains("CareerPath Jobs"))
            assertEquals(1, itemsInSheet(R.id.buyer_terms_recycler))
            tapInSheet(R.id.email_alerts_switch)
            // Tapping the alerts switch turns it on.
            assertTrue(inSheet<CompoundButton>(R.id.email_alerts_switch)!!.isChecked)
            tapInSheet(R.id.complete_application_button)
            shownInSheet(R.id.application_sent_text_view)
            assertEquals("Your application has been sent to CareerPath Jobs for processing.", textInSheet(R.id.application_sent_text_view))
            // No registration is pending any more once the application is sent.
            assertEquals(0, pendingBuyers())
            assertTrue(TestServer.shortlist(token).getValue("J1013").getBoolean("appliedFor"))
        }
    }

    @Test
    fun appliedJobFromTheShortlistShowsItsStatus() {
        val token = TestServer.newUser(context)
        TestServer.uploadCv(token)
        // The application is made through the API before launch, so the job is already applied
        // when opened.
        TestServer.post("v1/shortlists/$token/apply", JSONObject().put("jobId", "J1001").put("cvType", 0))
        AppScreen.launch().apply {
            openFromShortlist("Java Developer", applied = true)
            assertEquals(context.getString(R.string.button_applied), textInSheet(R.id.top_apply_button))
            // An applied job shows a disabled Applied button and no similar jobs.
            assertFalse(inSheet<View>(R.id.top_apply_button)!!.isEnabled)
            assertFalse(inSheet<View>(R.id.similar_jobs_content)!!.isShown)
        }
    }

    @Test
    fun applyScreenStillListsTheJobAndItsTermsAfterTheScreenTurns() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            viewCard("Java Developer")
            tapInSheet(R.id.top_apply_button)
            shownInSheet(R.id.complete_application_button)
            scenario.recreate()
            shownInSheet(R.id.complete_application_button)
            // Waits until the first apply row shows the job's title again after the turn.
            TestServer.waitUntil {
                inSheet<RecyclerView>(R.id.apply_to_jobs_recycler)?.getChildAt(0)
                    ?.findViewById<TextView>(R.id.job_title_text_view)?.text?.toString() == "Java Developer"
            }
            // childCount counts laid-out rows, so this checks that the terms line is drawn after
            // the turn, not only held by the adapter.
            assertEquals(1, inSheet<RecyclerView>(R.id.buyer_terms_recycler)!!.childCount)
        }
    }
}
