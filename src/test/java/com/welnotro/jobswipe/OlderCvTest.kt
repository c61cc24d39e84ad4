/*
 * Exercises the CV tab of HomeActivity and its section builder under Robolectric, checking both
 * what the screens show and what TestServer stores as the user's generated CV. Each test creates a
 * user and opens the CV tab through the bottom navigation. It then finds views with shown, which
 * returns the visible view with a given id in the newest fragment that has it, so one id works
 * whether it lives in the tab or in a dialog on top. press, enter, row and addTo build on shown,
 * dialogsClosed waits until no DialogFragment is left, and texts flattens the visible text of a
 * builder row. After the scenario closes, cv reads the server copy to confirm what was saved.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.SelectCvActivity
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older CV screens: the uploaded CV tab and the old CV builder, hosted by HomeActivity. */
@RunWith(RobolectricTestRunner::class)
class OlderCvTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads the generated CV's result object for this token straight from the server, so
     * assertions check what was stored rather than what the screen shows.
     */
    private fun cv(token: String): JSONObject = TestServer.call("GET", "v1/users/$token/generatedcv").getJSONObject("result")

    /**
     * Depth-first list of every fragment, each parent before its children, including dialogs added
     * through child managers; shown and dialogsClosed rely on this order.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The shown view [id] of the newest screen or dialog that has one. */
    private fun ActivityScenario<HomeActivity>.shown(id: Int): View {
        // Written inside onActivity and read after it, so it is a captured var rather than a
        // return value.
        var view: View? = null
        TestServer.waitUntil {
            // Advances the main looper by 50 ms on each check, so pending transactions, dialogs
            // and server callbacks can put their views on screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Reversing the depth-first list puts the most recently added fragments, such as an
            // open dialog, first, so a form field is taken from the dialog on top; only views
            // whose isShown is true count.
            onActivity { a ->
                view = allFragments(a.supportFragmentManager).reversed()
                    .firstNotNullOfOrNull { it.view?.findViewById<View>(id)?.takeIf(View::isShown) }
            }
            view != null
        }
        return view!!
    }

    /**
     * Waits for the view through shown, then clicks it on the main thread.
     */
    private fun ActivityScenario<HomeActivity>.press(id: Int) = shown(id).let { v -> onActivity { v.performClick() } }

    /**
     * Sets the text directly instead of typing; setText still notifies the field's text watchers,
     * which the error-clearing check relies on.
     */
    private fun ActivityScenario<HomeActivity>.enter(id: Int, text: String) =
        shown(id).let { v -> onActivity { (v as TextView).text = text } }

    /** The builder's row of [section], scrolled into view. */
    private fun ActivityScenario<HomeActivity>.row(section: CVBuilderSection): View {
        // Found through shown, so this call also waits for the builder to be open.
        val list = shown(R.id.cvBuilderRecyclerView) as RecyclerView
        var row: View? = null
        TestServer.waitUntil {
            // The adapter position is taken to be the section's ordinal, so the rows must follow
            // the declaration order of CVBuilderSection.
            onActivity { list.scrollToPosition(section.ordinal) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Stays null until the scrolled-to position is bound; each check scrolls again.
            row = list.findViewHolderForAdapterPosition(section.ordinal)?.itemView
            row != null
        }
        return row!!
    }

    /** Taps the "add" control of the builder's row of [section]. */
    private fun ActivityScenario<HomeActivity>.addTo(section: CVBuilderSection) =
        row(section).findViewById<View>(R.id.addSectionLayout).let { v -> onActivity { v.performClick() } }

    /** Waits until every section dialog has closed, i.e. the server has answered the last save. */
    private fun ActivityScenario<HomeActivity>.dialogsClosed() = TestServer.waitUntil {
        // Treated as open until onActivity has run and found no dialog.
        var open = true
        // Any DialogFragment at any depth keeps the wait going; because the section dialogs close
        // once the save is answered, this tells the test that saving finished.
        onActivity { a -> open = allFragments(a.supportFragmentManager).any { it is androidx.fragment.app.DialogFragment } }
        !open
    }

    /**
     * Collects the text of every visible TextView under v, depth first; a hidden view and all its
     * children add nothing, so only what the row shows is compared.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A fresh signed-in user; HomeActivity reads the user and the configuration, then opens the CV tab. */
    private fun openCvTab(): ActivityScenario<HomeActivity> {
        // Launched without extras; the user set up through TestServer is the signed-in one.
        val scenario = ActivityScenario.launch<HomeActivity>(Intent(app, HomeActivity::class.java))
        // Waits until HomeActivity has added any fragment before the CV item is selected.
        TestServer.waitUntil { var routed = false; scenario.onActivity { routed = it.supportFragmentManager.fragments.isNotEmpty() }; routed }
        // Setting selectedItemId on the bottom navigation selects the CV item as a tap would.
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_my_cv }
        return scenario
    }

    private fun ActivityScenario<HomeActivity>.openBuilder() {
        // Opens the builder from the CV tab and waits until the About Me row is bound, so callers
        // start with the list ready.
        press(R.id.bt_create_jobswipe_cv)
        row(CVBuilderSection.AboutMe)
    }

    @Test
    fun uploadsACvThatTheCvTabThenOffersToView() {
        TestServer.start()
        // olderUser rather than newUser; the returned token keys every server read below.
        val token = TestServer.olderUser(app)
        openCvTab().use { home ->
            assertEquals(View.GONE, home.shown(R.id.bt_upload_cv).rootView.findViewById<View>(R.id.bt_view_current_cv).visibility)
            // The view-CV button starts out gone; pressing upload should start SelectCvActivity,
            // which is taken from the shadow's queue of started activities rather than run.
            home.press(R.id.bt_upload_cv)
            var upload: Intent? = null
            // nextStartedActivity removes the intent from the queue, so it is read once here and
            // relaunched by hand below.
            home.onActivity { upload = shadowOf(it).nextStartedActivity }
            assertEquals(SelectCvActivity::class.java.name, upload!!.component!!.className)
            // the host goes to the background while the upload screen is shown
            home.moveToState(Lifecycle.State.CREATED)
            // The upload screen runs in its own scenario with the captured intent while
            // HomeActivity is held in CREATED.
            ActivityScenario.launch<SelectCvActivity>(upload).use { select ->
                select.onActivity { it.findViewById<TextView>(R.id.et_telephone).text = "07700900123" }
                // The telephone field is filled first; the select button then asks for a file with
                // a started-for-result intent.
                select.onActivity { it.findViewById<View>(R.id.bt_select_cv).performClick() }
                // The picked document is written to the cache directory; its name is expected back
                // as cvFileName and its bytes as the content of the file downloaded later.
                val file = File(app.cacheDir, "older-cv.pdf").apply { writeBytes("%PDF-1.4 older".toByteArray()) }
                select.onActivity { a ->
                    val picker = shadowOf(a).nextStartedActivityForResult
                    // FileProvider turns the file into a content URI under the app's provider
                    // authority, as a file picker would return.
                    val uri = FileProvider.getUriForFile(app, "com.welnotro.jobswipe.provider", file)
                    // Delivers the result to the same intent the picker was started with, as the
                    // system would once the user chose the file.
                    shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
                }
                // The upload screen finishes itself when done; waiting for isFinishing keeps the
                // server read that follows from racing the upload.
                TestServer.waitUntil { var done = false; select.onActivity { done = it.isFinishing }; done }
            }
            val user = TestServer.call("GET", "v1/users/$token").getJSONObject("result")
            assertEquals("older-cv.pdf", user.getString("cvFileName"))
            // back on the CV tab, the stored user names the CV: it can be viewed, and the upload button offers an update
            home.moveToState(Lifecycle.State.RESUMED)
            // After the host resumes, the upload button carries the updated-CV label, showing the
            // tab re-read the stored user.
            assertEquals(app.getString(R.string.Button_Upload_Updated_CV), (home.shown(R.id.bt_upload_cv) as TextView).text.toString())
            // viewing it downloads the file and hands it to a viewer
            home.press(R.id.bt_view_current_cv)
            // Each check takes the next started intent from the queue, so any intent other than
            // the ACTION_VIEW one is skipped and lost.
            var viewer: Intent? = null
            TestServer.waitUntil { home.onActivity { viewer = shadowOf(it).nextStartedActivity }; viewer?.action == Intent.ACTION_VIEW }
            // The download is saved in the cache directory under the Text_CV string plus .pdf, and
            // its content must equal the bytes uploaded above.
            assertEquals("%PDF-1.4 older", File(app.cacheDir, app.getString(R.string.Text_CV) + ".pdf").readText())
        }
    }

    @Test
    fun sectionsAreSavedOnTheServerAndShownInTheBuilder() {
        TestServer.start()
        val token = TestServer.olderUser(app)
        // Set inside the scenario and checked after it; the level label comes from the spinner's
        // adapter and is what the server should store.
        var levelText = ""
        openCvTab().use { home ->
            home.openBuilder()
            home.addTo(CVBuilderSection.AboutMe)
            // The About Me form has its own save button id; the row must then show exactly the
            // saved sentence.
            home.enter(R.id.aboutMeEditText, "I fix bikes and people's days.")
            home.press(R.id.aboutMeSaveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.AboutMe)).contains("I fix bikes and people's days.") }

            // an empty education list opens the add form straight away
            home.addTo(CVBuilderSection.Education)
            home.enter(R.id.establishmentEditText, "Leeds College")
            home.enter(R.id.subjectEditText, "Engineering")
            home.enter(R.id.yearCompletedEditText, "2015")
            // Pressed twice: shown picks saveButton from the newest dialog first, so the first
            // press saves the add form and the second reaches the next dialog still showing a
            // saveButton.
            home.press(R.id.saveButton)
            home.press(R.id.saveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.Education)).any { "Leeds College" in it } }

            home.addTo(CVBuilderSection.HomeAddress)
            home.enter(R.id.streetLine1EditText, "1 Mill Lane")
            home.enter(R.id.townOrCityEditText, "Leeds")
            home.enter(R.id.postcodeEditText, "LS1 4AP")
            home.enter(R.id.countryEditText, "United Kingdom")
            // The address is saved with a single press; its row is checked for the first street
            // line once the server answers.
            home.press(R.id.saveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.HomeAddress)).any { "1 Mill Lane" in it } }

            // likewise an empty language list opens the add form
            home.addTo(CVBuilderSection.Languages)
            home.enter(R.id.languageTitleEditText, "Polish")
            // Found through shown, so it is the spinner inside the open dialog.
            val level = home.shown(R.id.languageLevelSelector) as android.widget.Spinner
            // Position 1 is the second entry; its label is read from the adapter to compare with
            // the level string the server stores.
            home.onActivity { level.setSelection(1) }
            levelText = level.getItemAtPosition(1).toString()
            home.press(R.id.saveButton)
            home.press(R.id.saveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.Languages)).any { "Polish" in it } }
            // Waits for every dialog to close before the scenario ends, so the last save has
            // reached the server when cv is read.
            home.dialogsClosed()
        }
        val cv = cv(token)
        assertEquals("1 Mill Lane", cv.getString("addressLine1"))
        assertEquals("LS1 4AP", cv.getString("addressPostcode"))
        val language = cv.getJSONArray("languages").getJSONObject(0)
        assertEquals("Polish", language.getString("title"))
        assertEquals(levelText, language.getString("level"))
        assertEquals("I fix bikes and people's days.", cv.getString("aboutMe"))
        val education = cv.getJSONArray("education").getJSONObject(0)
        assertEquals("Leeds College", education.getString("establishment"))
        assertEquals("Engineering", education.getString("subject"))
        // The year was typed as text but must be stored by the server as a number.
        assertEquals(2015, education.getInt("yearCompleted"))
    }

    /** Types [text] into the newest dialog's own text field and presses its positive button. */
    private fun answerLatestDialog(home: ActivityScenario<HomeActivity>, text: String) {
        // The newest dialog Robolectric has recorded, expected to be an AppCompat AlertDialog
        // holding one text field.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        home.onActivity {
            // Finds the first EditText in the dialog's view tree depth first, so no id from the
            // dialog's layout is needed.
            fun field(v: View): android.widget.EditText? = when (v) {
                is android.widget.EditText -> v
                is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { field(v.getChildAt(it)) }
                else -> null
            }
            // The non-null assertion fails the test here if the dialog has no EditText.
            field(dialog.window!!.decorView)!!.setText(text)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun workExperienceAndSkillsAreSavedOnTheServerAndShownInTheBuilderAgain() {
        TestServer.start()
        val token = TestServer.olderUser(app)
        openCvTab().use { home ->
            home.openBuilder()
            // an empty work experience list opens the add form straight away
            home.addTo(CVBuilderSection.WorkExperience)
            home.enter(R.id.jobTitleEditText, "Bike Mechanic")
            home.enter(R.id.jobDescriptionEditText, "Serviced and repaired bikes.")
            home.enter(R.id.companyEditText, "Spokes Ltd")
            // Pressing the start date field opens a DatePickerDialog, which is then taken as the
            // latest dialog.
            home.press(R.id.startDateEditText)
            val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            home.onActivity {
                // The month argument of updateDate counts from zero, so month index 2 appears as
                // 03 in the field.
                picker.updateDate(2019, 2, 14)
                picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // The field shows a two-digit month, a space, then the four-digit year.
            assertEquals("03 2019", (home.shown(R.id.startDateEditText) as TextView).text.toString())
            home.press(R.id.saveButton)
            // As with education, the second press reaches the enclosing dialog's save once the
            // form is done.
            home.press(R.id.saveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.WorkExperience)).any { "Bike Mechanic" in it } }
            // Waits for the work experience save to finish before Skills is opened.
            home.dialogsClosed()

            home.addTo(CVBuilderSection.Skills)
            // Each tap on addSkillTextView opens an AlertDialog with a text field, which
            // answerLatestDialog fills and confirms.
            home.press(R.id.addSkillTextView)
            answerLatestDialog(home, "Wheel truing")
            home.press(R.id.addSkillTextView)
            answerLatestDialog(home, "Welding")
            // One save sends both skills; the server check below also requires they keep the order
            // they were added in.
            home.press(R.id.saveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.Skills)).containsAll(listOf("Wheel truing", "Welding")) }
            home.dialogsClosed()
        }
        val cv = cv(token)
        val work = cv.getJSONArray("workExperience").getJSONObject(0)
        assertEquals("Bike Mechanic", work.getString("jobTitle"))
        assertEquals("Spokes Ltd", work.getString("companyName"))
        assertEquals("Serviced and repaired bikes.", work.getString("description"))
        // Only the date part is compared, because the stored value may carry a time after it.
        assertTrue(work.getString("startDate").startsWith("2019-03-14"))
        val skills = cv.getJSONArray("skills")
        assertEquals(listOf("Wheel truing", "Welding"), (0 until skills.length()).map { skills.getJSONObject(it).getString("title") })
        // opened again, the builder shows what the server holds
        openCvTab().use { home ->
            home.openBuilder()
            // A second scenario loads the CV from the server; waiting for the role's title means
            // the load has finished.
            TestServer.waitUntil { texts(home.row(CVBuilderSection.WorkExperience)).any { "Bike Mechanic" in it } }
            assertTrue(texts(home.row(CVBuilderSection.WorkExperience)).any { "Spokes Ltd" in it })
            assertTrue(texts(home.row(CVBuilderSection.Skills)).containsAll(listOf("Wheel truing", "Welding")))
        }
    }

    @Test
    fun aRoleWithDatesSavedByTheCurrentAppLoadsAndItsEditKeepsTheDates() {
        TestServer.start()
        val token = TestServer.olderUser(app)
        // saved as the current app's builder saves it, with its Gson
        val gson = com.welnotro.jobswipe.di.AppModule.providesGson()
        // The dates are written as local date-times at midnight; after the round trip through
        // CVResult the posted JSON holds Gson's rendering of them.
        val role = """{"workExperience":[{"jobTitle":"Barista","companyName":"Bean There","description":"Made coffee.",
            "startDate":"2018-03-01T00:00:00","endDate":"2019-06-30T00:00:00"}]}"""
        val saved = gson.toJson(gson.fromJson(role, com.welnotro.jobswipe.network.model.CVResult::class.java))
        TestServer.post("v1/users/$token/generatedcv", JSONObject(saved))
        openCvTab().use { home ->
            home.openBuilder()
            // The row shows the role's range as short month names with years, read from the
            // server's dates.
            TestServer.waitUntil { texts(home.row(CVBuilderSection.WorkExperience)).contains("Mar 2018 - Jun 2019") }
            home.addTo(CVBuilderSection.WorkExperience)
            // The edit button opens the existing role's form; only the title changes, so both
            // dates must survive the save.
            home.press(R.id.workExperienceEditButton)
            home.enter(R.id.jobTitleEditText, "Head Barista")
            home.press(R.id.saveButton)
            home.press(R.id.saveButton)
            TestServer.waitUntil { texts(home.row(CVBuilderSection.WorkExperience)).any { "Head Barista" in it } }
            home.dialogsClosed()
        }
        // Reads the server copy back through CVModel with the same Gson, so the dates are parsed
        // into Date objects.
        val read = gson.fromJson(TestServer.call("GET", "v1/users/$token/generatedcv").toString(),
            com.welnotro.jobswipe.network.model.CVModel::class.java).result!!.workExperience.single()
        // Locale.ROOT keeps the yyyy-MM-dd formatting independent of the default locale.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT)
        assertEquals("Head Barista", read.jobTitle)
        // Both dates must come back on the same days after the edit.
        assertEquals(listOf("2018-03-01", "2019-06-30"), listOf(day.format(read.startDate!!), day.format(read.endDate!!)))
    }

    @Test
    fun requiredFieldsLeftEmptyShowTheirErrorsAndNothingIsSaved() {
        TestServer.start()
        val token = TestServer.olderUser(app)
        openCvTab().use { home ->
            home.openBuilder()
            // The same required message is expected on every empty required field.
            val required = app.getString(R.string.Text_Required)
            home.addTo(CVBuilderSection.Education)
            // A year the form must reject, while the establishment is left empty.
            home.enter(R.id.yearCompletedEditText, "1921")
            home.press(R.id.saveButton)
            // Errors are read from the TextInputLayout wrappers, not from the edit texts.
            assertEquals(required, (home.shown(R.id.establishmentLayout) as TextInputLayout).error?.toString())
            assertEquals(app.getString(R.string.Error_Invalid_Year), (home.shown(R.id.yearCompletedLayout) as TextInputLayout).error?.toString())
            // typing into the field clears its error
            home.enter(R.id.establishmentEditText, "Leeds College")
            // Setting the establishment text cleared its error.
            assertNull((home.shown(R.id.establishmentLayout) as TextInputLayout).error)
            // Dismisses dialogs newest first so the form goes before any dialog under it, leaving
            // the builder ready for the next section.
            home.onActivity { a -> allFragments(a.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().reversed().forEach { it.dismiss() } }

            home.addTo(CVBuilderSection.HomeAddress)
            home.enter(R.id.townOrCityEditText, "Leeds")
            home.press(R.id.saveButton)
            // Only the town is filled, so street, country and postcode must each show the required
            // error.
            for (layout in listOf(R.id.streetLine1Layout, R.id.countryLayout, R.id.postcodeLayout)) {
                assertEquals(required, (home.shown(layout) as TextInputLayout).error?.toString())
            }
            home.onActivity { a -> allFragments(a.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().reversed().forEach { it.dismiss() } }

            // likewise every empty field of a role
            home.addTo(CVBuilderSection.WorkExperience)
            // Saving an empty role form marks title, description, company and start date as
            // required.
            home.press(R.id.saveButton)
            for (layout in listOf(R.id.jobTitleLayout, R.id.jobDescriptionLayout, R.id.companyLayout, R.id.startDateLayout)) {
                assertEquals(required, (home.shown(layout) as TextInputLayout).error?.toString())
            }
        }
        // Nothing reached the server; the checks accept a key that is missing or null, since an
        // unset field may be left out either way.
        val cv = cv(token)
        assertEquals(0, cv.getJSONArray("education").length())
        assertTrue(!cv.has("addressLine1") || cv.isNull("addressLine1"))
        assertTrue(!cv.has("workExperience") || cv.getJSONArray("workExperience").length() == 0)
    }

    @Test
    fun theBuilderShowsOneViewCvButtonAndItsSectionsAgainAfterRecreation() {
        TestServer.start()
        TestServer.olderUser(app)
        openCvTab().use { home ->
            home.openBuilder()
            // One row per CVBuilderSection value, so an extra row, such as a second view-CV
            // button, would fail this count.
            assertEquals(CVBuilderSection.values().size, (home.shown(R.id.cvBuilderRecyclerView) as RecyclerView).adapter!!.itemCount)
            // e.g. a rotation: the builder comes back with its sections
            home.recreate()
            // After recreate, the About Me row being bound again shows the builder came back with
            // its sections.
            home.row(CVBuilderSection.AboutMe)
        }
    }

    @Test
    fun anEducationEditedWithoutTouchingItsLevelKeepsTheLevel() {
        TestServer.start()
        val token = TestServer.olderUser(app)
        // Seeds one education entry with level, grade and year, so the edit starts from saved
        // values.
        TestServer.post("v1/users/$token/generatedcv", JSONObject("""{"education":[{"educationLevel":"Diploma",
            "subject":"Engineering","establishment":"Leeds College","grade":"Merit","yearCompleted":2015}]}"""))
        openCvTab().use { home ->
            home.openBuilder()
            TestServer.waitUntil { texts(home.row(CVBuilderSection.Education)).any { "Leeds College" in it } }
            home.addTo(CVBuilderSection.Education)
            // The edit button loads the entry's fields into the form, including the level
            // selector, which is left untouched.
            home.press(R.id.educationEditButton)
            home.enter(R.id.gradeEditText, "Distinction")
            home.press(R.id.saveButton)
            home.press(R.id.saveButton)
            home.dialogsClosed()
        }
        val education = cv(token).getJSONArray("education").getJSONObject(0)
        assertEquals("Distinction", education.getString("grade"))
        // The level must still be the seeded value although its selector was never used.
        assertEquals("Diploma", education.getString("educationLevel"))
    }

    @Test
    fun theBuilderTabOpensTheBuilderAfterRecreation() {
        TestServer.start()
        TestServer.olderUser(app)
        openCvTab().use { home ->
            home.shown(R.id.bt_create_jobswipe_cv)
            // e.g. a rotation, then a tap on the builder tab
            home.recreate()
            // Looked up after recreation, since the views from before it are gone.
            val tabs = home.shown(R.id.tabs) as TabLayout
            // Index 1 is the builder tab; clicking the tab's view goes through the same path as a
            // tap.
            home.onActivity { tabs.getTabAt(1)!!.view.performClick() }
            home.row(CVBuilderSection.AboutMe)
        }
    }

}
