/*
 * Drives the My CV tab of the real app under Robolectric against TestServer, then checks both what
 * the screen shows and what the server stored. Each test creates a new user, launches AppScreen,
 * opens the builder with openBuilder, acts through the helpers below, and finally reads the stored
 * record back through cv or a users call. The helpers row, tapInRow and rowText find a builder row
 * by using the section's ordinal as its adapter position, so they depend on the enum order
 * matching the list. restart closes the scenario and relaunches, which shows that data survives a
 * new activity. openedPdf drains started activities until it meets the viewer intent.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The My CV tab: the uploaded CV, the CV builder's sections and viewing a CV. */
@RunWith(RobolectricTestRunner::class)
class MyCvTest {
    /**
     * Application context, used to create users, read string resources and write or read files in
     * the cache directory.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        TestServer.start()
        // Clears dialogs recorded by earlier tests, so ShadowDialog.getLatestDialog and
        // tapDialogButton only see dialogs opened by the current test.
        ShadowDialog.reset()
    }

    /**
     * Reads the user's stored generated CV straight from the server and unwraps its "result"
     * object, so assertions check what was persisted rather than what the screen shows.
     */
    private fun cv(token: String): JSONObject = TestServer.call("GET", "v1/users/$token/generatedcv").getJSONObject("result")

    /**
     * Returns the error text set on the TextInputLayout holder, or null when it has none; the cast
     * throws if the view is some other type.
     */
    private fun AppScreen.errorOf(holderId: Int): String? = (shown(holderId) as TextInputLayout).error?.toString()

    /** The builder's row of [section], scrolled into view. */
    private fun AppScreen.row(section: JobSwipeCVSection): View {
        // The builder shows one row per section, at the adapter position equal to that section's
        // ordinal.
        val list = shown(R.id.cvBuilderRecyclerView) as RecyclerView
        var row: View? = null
        TestServer.waitUntil {
            // Scrolling comes first because findViewHolderForAdapterPosition gives null for a
            // position that is not laid out, so a lower section such as View_CV has no holder
            // until it is scrolled to.
            scenario.onActivity { list.scrollToPosition(section.ordinal) }
            row = list.findViewHolderForAdapterPosition(section.ordinal)?.itemView
            row != null
        }
        return row!!
    }

    private fun AppScreen.tapInRow(section: JobSwipeCVSection, id: Int) =
        row(section).let { r -> scenario.onActivity { r.findViewById<View>(id)!!.performClick() } }

    private fun AppScreen.rowText(section: JobSwipeCVSection): String {
        // Collects the text of every visible TextView under a view, depth first; a view whose
        // isShown is false yields nothing, so text inside a hidden part of the row never matches.
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The texts are joined with " | ", so texts "A" and "B" become "A | B" and a contains
        // check can match any single text in the row.
        return texts(row(section)).joinToString(" | ")
    }

    /** Taps the view [id] on the entry [index] of a section's list of entries [listId]. */
    private fun AppScreen.tapOnEntry(listId: Int, index: Int, id: Int) {
        // Entries are direct children of the section's list container, so index 0 is the first
        // entry in layout order.
        val list = shown(listId) as android.view.ViewGroup
        scenario.onActivity { list.getChildAt(index).findViewById<View>(id)!!.performClick() }
    }

    private fun AppScreen.openBuilder() {
        // The jobs screen must be up before the My CV tab is tapped in the bottom navigation.
        waitFor(R.id.jobs_fragment)
        tap(R.id.nav_my_cv)
        waitFor(R.id.my_cv_fragment)
        // Waiting for the Profile row at position 0 ensures the builder list is bound before a
        // test acts on it.
        row(JobSwipeCVSection.Profile)
    }

    /** Closes the app and starts it again on the My CV tab. */
    private fun AppScreen.restart(): AppScreen {
        // The old scenario is closed first, so whatever the new one shows has to come from storage
        // or the server and not from the old activity's state.
        scenario.close()
        return AppScreen.launch().apply { openBuilder() }
    }

    /** The viewer the app hands a CV file to (passing over the file picker it started before). */
    private fun AppScreen.openedPdf(): Intent {
        var intent: Intent? = null
        TestServer.waitUntil {
            // Each call to nextStartedActivity removes one recorded intent and gives null when
            // none is left, so the sequence drains the queue and drops the file picker and any
            // other intent that is not ACTION_VIEW.
            scenario.onActivity { a -> intent = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            intent != null
        }
        assertEquals("application/pdf", intent!!.type)
        return intent!!
    }

    @Test
    fun uploadsACvWithReviewConsentAndViewsIt() {
        // Picks a file through the system picker with review consent turned on, views the file,
        // then checks the stored file name and consent on the server.
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            // The first tab holds the upload controls used below.
            scenario.onActivity { view<TabLayout>(R.id.mycv_tabs).getTabAt(0)!!.select() }
            press(R.id.upload_cv_file_button)
            press(R.id.select_cv_file_edit_text)
            // The system file picker hands back a content Uri of a small file the test writes.
            val file = File(context.cacheDir, "picked-cv.pdf").apply { writeBytes("%PDF-1.4 picked".toByteArray()) }
            scenario.onActivity { a ->
                val picker = shadowOf(a).nextStartedActivityForResult
                // The picker's list of accepted mime types must include Word documents.
                assertTrue(picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains("application/msword"))
                // getUriForFile needs this authority to match a FileProvider the app declares,
                // otherwise it throws.
                val uri = FileProvider.getUriForFile(context, "com.welnotro.jobswipe.provider", file)
                // Hands the Uri back with RESULT_OK, as if the user had picked the file.
                shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            // The upload button is enabled only once the picked file has been taken in.
            TestServer.waitUntil { shown(R.id.upload_cv_button).isEnabled }
            assertEquals("picked-cv.pdf", (shown(R.id.select_cv_file_edit_text) as TextView).text.toString())
            press(R.id.cv_review_switch)
            press(R.id.upload_cv_button)
            press(R.id.view_cv_file_button)
            val pdf = openedPdf()
            assertEquals("com.welnotro.jobswipe.provider", pdf.data!!.authority)
            // The viewed Uri's last path segment names a file in the cache directory that holds
            // exactly the picked bytes.
            assertEquals("%PDF-1.4 picked", File(context.cacheDir, pdf.data!!.lastPathSegment!!).readText())
            // replacing it: the switch shows the consent that goes with the next upload
            press(R.id.upload_cv_file_button)
            assertTrue((shown(R.id.cv_review_switch) as CompoundButton).isChecked)
        }
        // Runs after the screen work, so it checks what the upload and the switch sent to the
        // server.
        val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
        assertEquals("picked-cv.pdf", user.getString("cvFileName"))
        assertTrue(user.getBoolean("reviewCvByTalentInc"))
    }

    @Test
    fun aboutMeAndHomeAddressAreSavedAndShownAfterARestart() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.AboutMe, R.id.add_section_layout)
            // Before anything is typed, the About Me editor shows example text.
            assertTrue((shown(R.id.exampleTextView) as TextView).text.contains("I am a developer who enjoys building reliable software"))
            enter(R.id.aboutMeEditText, "I build Android apps.")
            press(R.id.saveButton)
            tapInRow(JobSwipeCVSection.HomeAddress, R.id.add_section_layout)
            enter(R.id.streetLine1EditText, "1 High Street")
            enter(R.id.townOrCityEditText, "Leeds")
            enter(R.id.postcodeEditText, "LS1 4AP")
            press(R.id.saveButton)
            // The town is the last field saved, so waiting for it on the server keeps the restart
            // from racing the save.
            TestServer.waitUntil { cv(token).optString("addressLine3") == "Leeds" }
        }.restart().apply {
            // After the restart both rows must show the saved values.
            assertTrue(rowText(JobSwipeCVSection.AboutMe).contains("I build Android apps."))
            assertTrue(rowText(JobSwipeCVSection.HomeAddress).contains("Leeds"))
        }
        val cv = cv(token)
        assertEquals("I build Android apps.", cv.getString("aboutMe"))
        assertEquals("1 High Street", cv.getString("addressLine1"))
        assertEquals("LS1 4AP", cv.getString("addressPostcode"))
    }

    @Test
    fun educationSkillsAndLanguagesAreAddedEditedAndDeleted() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.Education, R.id.add_section_layout)
            press(R.id.addEducationTextView)
            // The level is set on the activity to 3 here and to 4 when editing, and option 4 is
            // what the stored record must hold, so the edit has to replace the level.
            scenario.onActivity { (shown(R.id.educationLevelSelector) as Spinner).setSelection(3) }
            enter(R.id.establishmentEditText, "Leeds University")
            enter(R.id.yearCompletedEditText, "2019")
            press(R.id.saveButton)
            tapOnEntry(R.id.educationLayout, 0, R.id.educationEditButton)
            scenario.onActivity { (shown(R.id.educationLevelSelector) as Spinner).setSelection(4) }
            enter(R.id.subjectEditText, "Computing")
            // The first save closes the entry editor and the second saves the whole section.
            press(R.id.saveButton)
            press(R.id.saveButton)
            TestServer.waitUntil { cv(token).getJSONArray("education").length() == 1 }

            tapInRow(JobSwipeCVSection.Skills, R.id.add_section_layout)
            // The second skill is typed as "Jav", then edited at index 1 to "Java", and the entry
            // at index 0, "Kotlin", is deleted, which leaves one skill.
            for (skill in listOf("Kotlin", "Jav")) {
                press(R.id.addSkillTextView)
                enter(R.id.skillTextEditText, skill)
                press(R.id.saveButton)
            }
            tapOnEntry(R.id.skillsLayout, 1, R.id.skillEditButton)
            enter(R.id.skillTextEditText, "Java")
            press(R.id.saveButton)
            tapOnEntry(R.id.skillsLayout, 0, R.id.skillDeleteButton)
            // Deleting asks for confirmation, and the positive button confirms it.
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            press(R.id.saveButton)
            TestServer.waitUntil { cv(token).getJSONArray("skills").length() == 1 }

            tapInRow(JobSwipeCVSection.Languages, R.id.add_section_layout)
            press(R.id.addLanguageLayoutTextView)
            enter(R.id.languageTitleEditText, "French")
            press(R.id.saveButton)
            tapOnEntry(R.id.languageLayout, 0, R.id.languageEditButton)
            // Proficiency index 2 is checked against the same option array at the end.
            scenario.onActivity { (shown(R.id.languageLevelSelector) as Spinner).setSelection(2) }
            press(R.id.saveButton)
            press(R.id.saveButton)
            TestServer.waitUntil { cv(token).getJSONArray("languages").length() == 1 }
        }.restart().apply {
            assertTrue(rowText(JobSwipeCVSection.Education).contains("Leeds University"))
            assertTrue(rowText(JobSwipeCVSection.Skills).contains("Java"))
            // The deleted skill must not come back after the restart.
            assertTrue(!rowText(JobSwipeCVSection.Skills).contains("Kotlin"))
            assertTrue(rowText(JobSwipeCVSection.Languages).contains("French"))
        }
        val cv = cv(token)
        val education = cv.getJSONArray("education").getJSONObject(0)
        assertEquals(context.resources.getStringArray(R.array.education_level_options)[4], education.getString("educationLevel"))
        assertEquals("Computing", education.getString("subject"))
        // The year typed as text is stored as the number 2019.
        assertEquals(2019, education.getInt("yearCompleted"))
        assertEquals("Java", cv.getJSONArray("skills").getJSONObject(0).getString("title"))
        val language = cv.getJSONArray("languages").getJSONObject(0)
        assertEquals("French", language.getString("title"))
        assertEquals(context.resources.getStringArray(R.array.language_proficiency_options)[2], language.getString("level"))
    }

    @Test
    fun theViewCvButtonShowsOnce() {
        TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            val adapter = (shown(R.id.cvBuilderRecyclerView) as RecyclerView).adapter!!
            // The adapter's view type for a row equals the section ordinal, so this counts the
            // View_CV rows and requires exactly one.
            assertEquals(1, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == JobSwipeCVSection.View_CV.ordinal })
        }
    }

    @Test
    fun editingAnEducationKeepsItsLevel() {
        val token = TestServer.newUser(context)
        // Seeds an education entry whose level is given as text; editing only its subject must
        // leave that level as it is.
        TestServer.post("v1/users/$token/generatedcv", JSONObject("""{"education": [{"educationLevel": "Master's Degree", "establishment": "Leeds University"}]}"""))
        AppScreen.launch().apply {
            openBuilder()
            // A section that already has content is opened through sectionEditButton instead of
            // add_section_layout.
            tapInRow(JobSwipeCVSection.Education, R.id.sectionEditButton)
            tapOnEntry(R.id.educationLayout, 0, R.id.educationEditButton)
            enter(R.id.subjectEditText, "Computing")
            press(R.id.saveButton)
            press(R.id.saveButton)
            TestServer.waitUntil { cv(token).getJSONArray("education").getJSONObject(0).optString("subject") == "Computing" }
        }
        assertEquals("Master's Degree", cv(token).getJSONArray("education").getJSONObject(0).getString("educationLevel"))
    }

    @Test
    fun deletingTheLastSkillEmptiesItsRow() {
        val token = TestServer.newUser(context)
        TestServer.post("v1/users/$token/generatedcv", JSONObject("""{"skills": [{"title": "Kotlin"}]}"""))
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.Skills, R.id.sectionEditButton)
            tapOnEntry(R.id.skillsLayout, 0, R.id.skillDeleteButton)
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            press(R.id.saveButton)
            // Both the stored array and the row on screen must end up empty of the skill.
            TestServer.waitUntil { cv(token).getJSONArray("skills").length() == 0 }
            TestServer.waitUntil { !rowText(JobSwipeCVSection.Skills).contains("Kotlin") }
        }
    }

    @Test
    fun workExperienceTakesADescriptionSuggestedForItsJobTitleAndCanBeEdited() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.WorkExperience, R.id.add_section_layout)
            press(R.id.addRoleTextView)
            enter(R.id.jobTitleEditText, "Software Developer")
            enter(R.id.companyEditText, "Acme")
            press(R.id.startDateEditText)
            // Waits until the start date field has opened a date picker dialog.
            TestServer.waitUntil { ShadowDialog.getLatestDialog() is android.app.DatePickerDialog }
            (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
                // Months are zero-based here, so 0 is January, which gives the "2020-01-15"
                // checked at the end.
                updateDate(2020, 0, 15)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            press(R.id.saveButton)
            // Saving the role opens a dialog, and accepting it leads to the list of suggested
            // descriptions.
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            val descriptions = shown(R.id.occupationDescriptionsRecyclerView) as RecyclerView
            // Item 1 is tapped next, so at least two suggestions must be shown; that choice gives
            // the description and occupationId 101 checked at the end.
            TestServer.waitUntil { descriptions.childCount > 1 }
            scenario.onActivity { descriptions.getChildAt(1).performClick() }
            press(R.id.saveButton)
            // The chosen suggestion fills the job description field.
            TestServer.waitUntil { (shown(R.id.jobDescriptionEditText) as TextView).text.isNotEmpty() }
            press(R.id.saveButton)
            tapOnEntry(R.id.workExperienceLayout, 0, R.id.workExperienceEditButton)
            enter(R.id.companyEditText, "Acme Ltd")
            press(R.id.saveButton)
            press(R.id.saveButton)
            TestServer.waitUntil { cv(token).getJSONArray("workExperience").length() == 1 }
            TestServer.waitUntil { rowText(JobSwipeCVSection.WorkExperience).contains("Acme Ltd") }
        }
        val work = cv(token).getJSONArray("workExperience").getJSONObject(0)
        assertEquals("Software Developer", work.getString("jobTitle"))
        assertEquals("Acme Ltd", work.getString("companyName"))
        assertEquals("Designed, built and tested software features with the product team.", work.getString("description"))
        assertEquals(101, work.getInt("occupationId"))
        // Only the date is compared, because the stored value may carry more after it.
        assertTrue(work.getString("startDate").startsWith("2020-01-15"))
    }

    @Test
    fun theBuiltCvOpensAsPdfOnceItHasWhatItNeeds() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.View_CV, R.id.viewMyCVButton)
            // With an empty CV, the view button shows the unable-to-generate message instead of
            // opening a file.
            assertEquals(context.getString(R.string.text_unable_to_generate_cv), dialogMessage())
            ShadowDialog.getLatestDialog().dismiss()
            // Seeds the fields the CV needs straight on the server while the same activity stays
            // open, so the second tap must use this data.
            TestServer.post("v1/users/$token/generatedcv", JSONObject("""{"aboutMe": "Hello", "addressLine1": "1 High Street",
                "addressLine3": "Leeds", "addressPostcode": "LS1 4AP", "education": [{"educationLevel": "Degree", "establishment": "Leeds University"}]}"""))
            tapInRow(JobSwipeCVSection.View_CV, R.id.viewMyCVButton)
            val pdf = openedPdf()
            // The generated file in the cache directory must start with the PDF header.
            assertTrue(File(context.cacheDir, pdf.data!!.lastPathSegment!!).readText().startsWith("%PDF"))
        }
    }

    @Test
    fun theProfileRowOpensTheProfileEditor() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.Profile, R.id.profileEditButton)
            enter(R.id.full_name_edit_text, "Grace Hopper")
            press(R.id.save_button)
            TestServer.waitUntil { rowText(JobSwipeCVSection.Profile).contains("Grace Hopper") }
        }
        // The name saved from the profile editor reaches the server's user record.
        assertEquals("Grace Hopper", TestServer.call("GET", "v1/users/$token").getJSONObject("result").getString("name"))
    }

    @Test
    fun requiredFieldsShowTheirErrors() {
        val token = TestServer.newUser(context)
        AppScreen.launch().apply {
            openBuilder()
            tapInRow(JobSwipeCVSection.HomeAddress, R.id.add_section_layout)
            enter(R.id.streetLine1EditText, "1 High Street")
            enter(R.id.postcodeEditText, "LS1 4AP")
            press(R.id.saveButton)
            // Town is left empty, so its holder shows the required error.
            assertEquals(context.getString(R.string.text_required), errorOf(R.id.townOrCityLayout))

            tapInRow(JobSwipeCVSection.Education, R.id.add_section_layout)
            press(R.id.addEducationTextView)
            // A completed year of 1900 is rejected as invalid, while the empty establishment is
            // reported as required.
            enter(R.id.yearCompletedEditText, "1900")
            press(R.id.saveButton)
            assertEquals(context.getString(R.string.text_required), errorOf(R.id.establishmentLayout))
            assertEquals(context.getString(R.string.error_invalid_year), errorOf(R.id.yearCompletedLayout))
        }
        val cv = cv(token)
        // Neither section passed validation, so nothing was stored for either.
        assertTrue(cv.optString("addressLine1").isEmpty())
        assertEquals(0, cv.getJSONArray("education").length())
    }
}
