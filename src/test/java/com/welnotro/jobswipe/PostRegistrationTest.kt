/*
 * Robolectric tests that drive the post-registration screens through the AppScreen helpers against
 * the test server, then read back the user the server stored. Each test creates a user with no
 * occupation, launches the app and taps through the CV question, the CV details, the work type and
 * the location step until the jobs screen appears. The private extensions fake what the system
 * would supply: a row tap once a list has filled, a file-picker result backed by a real cached
 * file, and an answer to the location permission request. The setup resets the server and the
 * dialog record before every test, so dialog checks see only that test's dialogs.
 */
package com.welnotro.jobswipe

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Post-registration: the CV question, the CV and profile details, the work type and the location. */
@RunWith(RobolectricTestRunner::class)
class PostRegistrationTest {
    /**
     * Used for string resources, the cache directory, system services and the FileProvider lookup.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        TestServer.start()
        // Clears the record of shown dialogs, so each test's dialog message comes from that test.
        ShadowDialog.reset()
    }

    /** Taps the row [index] of the list [id] (or the view [childId] in it) once its rows are there. */
    private fun AppScreen.pick(id: Int, index: Int = 0, childId: Int? = null) {
        // Rows bind asynchronously, so the wait keeps getChildAt(index) from returning null.
        val list = shown(id) as RecyclerView
        TestServer.waitUntil { list.childCount > index }
        // With no childId the whole row is clicked; otherwise the inner view is clicked, and the
        // `!!` fails the test if the row lacks it.
        scenario.onActivity { list.getChildAt(index).let { if (childId == null) it else it.findViewById<View>(childId)!! }.performClick() }
    }

    /** What the system file picker hands back: a content Uri of a small file the test writes. */
    private fun AppScreen.pickFile(name: String, bytes: ByteArray) {
        // The bytes go into the app's cache directory, so the FileProvider can serve them.
        val file = File(context.cacheDir, name).apply { writeBytes(bytes) }
        scenario.onActivity { a ->
            val picker = shadowOf(a).nextStartedActivityForResult
            // getUriForFile throws unless a provider with this authority is declared with a path
            // that covers the cache directory.
            val uri = FileProvider.getUriForFile(context, "com.welnotro.jobswipe.provider", file)
            // The result is delivered against the picker's own intent, as though the user had
            // chosen the file and the picker returned OK.
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    private fun AppScreen.answerLocationPermission(granted: Boolean) {
        // Polls until the activity has asked for a permission, since the request only comes after
        // the save step has been handled.
        TestServer.waitUntil { var asked = false; scenario.onActivity { asked = shadowOf(it).lastRequestedPermission != null }; asked }
        scenario.onActivity { a ->
            val request = shadowOf(a).lastRequestedPermission
            // Replays the request's own code and permissions with one grant or deny result, as the
            // system dialog would.
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        }
    }

    @Test
    fun withoutCvTheHourlyPathSavesGigTypesAndFinishesWhenTheDeviceHasNoLocation() {
        val token = TestServer.newUser(context, occupationId = null)
        // The permission is granted up front and the location service is switched off, so the
        // location step fails on the device state and not on a refusal.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        AppScreen.launch().apply {
            waitFor(R.id.question_cv_fragment)
            tap(R.id.no_button)
            assertEquals(context.getString(R.string.no_problem_upload_cv_later), view<TextView>(R.id.title_text).text.toString())
            tap(R.id.continue_button)
            waitFor(R.id.post_registration_occupation_fragment)
            tap(R.id.no_experience_button)
            // Ticks the checkbox inside the first gig row rather than the row itself.
            pick(R.id.gig_list, 0, R.id.checkbox)
            press(R.id.save_button)
            // The device's location is off: the app says so and still finishes.
            assertEquals(context.getString(R.string.failed_to_get_current_location), dialogMessage())
            waitFor(R.id.jobs_fragment)
        }
        val user = TestServer.user(token)
        // The expected occupation id and gig type list are what the server stores for this hourly
        // path.
        assertEquals(4524, user.getInt("occupationId"))
        assertEquals("[2,3,4,5,6]", user.getJSONArray("gigJobTypes").toString())
    }

    @Test
    fun withCvTheDetailsAndTheSkilledPathAreSavedWithALocationChosenByHand() {
        val token = TestServer.newUser(context, occupationId = null)
        AppScreen.launch().apply {
            waitFor(R.id.question_cv_fragment)
            tap(R.id.yes_button)
            waitFor(R.id.register_cv_upload_fragment)
            tap(R.id.upload_cv_file_button)
            press(R.id.select_cv_file_edit_text)
            pickFile("my-cv.pdf", "%PDF-1.4 my cv".toByteArray())
            // The upload button stays disabled until the picked file has been taken in.
            TestServer.waitUntil { shown(R.id.upload_cv_button).isEnabled }
            press(R.id.upload_cv_button)
            TestServer.waitUntil { view<View>(R.id.view_cv_file_button).isShown }
            tap(R.id.salary_edit_text)
            // Row 1 of the salary list is the choice that is later read back as "20kTo30k".
            pick(R.id.search_list, 1)
            tap(R.id.country_edit_text)
            pick(R.id.search_list, 0)
            type(R.id.postcode_edit_text, "LS1 4AP")
            tap(R.id.diversity_switch)
            tap(R.id.searchable_cv_switch)
            tap(R.id.continue_button)
            waitFor(R.id.post_registration_occupation_fragment)

            tap(R.id.skilled_button)
            press(R.id.occupation_edit_text)
            enter(R.id.search_edit_text, "Software")
            // The wait lasts until the search for "Software" has narrowed the list to a single
            // row.
            TestServer.waitUntil { (shown(R.id.search_list) as RecyclerView).childCount == 1 }
            pick(R.id.search_list, 0)
            press(R.id.full_time_check)
            press(R.id.save_button)
            // Refusing the permission makes the app fall back to the hand-chosen location search.
            answerLocationPermission(granted = false)
            press(R.id.search_location_edit_text)
            pick(R.id.search_list, 0)
            // The first row is picked a second time, and the pick helper again waits for the list
            // to hold a row.
            pick(R.id.search_list, 0)
            press(R.id.continue_button)
            waitFor(R.id.jobs_fragment)
        }
        val user = TestServer.user(token)
        assertEquals("my-cv.pdf", user.getString("cvFileName"))
        assertEquals("20kTo30k", user.getString("salaryRange"))
        assertEquals("LS1 4AP", user.getString("addressPostcode"))
        assertEquals("UK", user.getString("addressCountryCode"))
        assertTrue(user.getBoolean("diversityCandidate"))
        assertTrue(user.getBoolean("allowAgentContacts"))
        assertEquals(101, user.getInt("occupationId"))
        assertTrue(user.getBoolean("fullTime"))
        // The location type records that the place was chosen by hand, not read from the device.
        assertEquals("ANDROID MANUAL", user.getString("locationType"))
        assertTrue(user.getString("locationName").isNotBlank())
    }

    @Test
    fun cvStepShowsWhatIsMissingAndCanBeSkipped() {
        val token = TestServer.newUser(context, occupationId = null)
        AppScreen.launch().apply {
            waitFor(R.id.question_cv_fragment)
            tap(R.id.yes_button)
            waitFor(R.id.register_cv_upload_fragment)
            // Continuing with nothing filled in raises a dialog and an error on each required
            // field at the same time.
            tap(R.id.continue_button)
            assertEquals(context.getString(R.string.add_cv_file), dialogMessage())
            assertEquals(context.getString(R.string.error_salary_empty), error(R.id.salary_holder))
            assertEquals(context.getString(R.string.text_required), error(R.id.postcode_holder))
            assertEquals(context.getString(R.string.text_required), error(R.id.country_holder))
            // The dialog is dismissed first so that the skip button can be tapped.
            ShadowDialog.getLatestDialog().dismiss()
            tap(R.id.skip_step_button)
            waitFor(R.id.post_registration_occupation_fragment)
        }
        // Skipping the step saved none of the details, so the user has no postcode field at all.
        assertTrue(!TestServer.user(token).has("addressPostcode"))
    }
}
