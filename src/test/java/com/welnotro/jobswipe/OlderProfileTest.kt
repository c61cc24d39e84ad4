/*
 * Robolectric tests that open the older profile screens inside HomeActivity, each picked by an
 * appliedFrom code from the companion constants, change something on screen, and then read the
 * result back from the test server through TestServer.user or TestServer.token. Most tests create
 * a fresh account with signedIn and wrap the screen in onHome, which runs the steps and then calls
 * settle before closing. Several remove the cached userDataJson preference and open the screen
 * again, so what shows must have come from the server. Failure cases point
 * NetworkModule.API_URL_SETTING at a dead or silent local port and then run TestServer.start
 * again. ManchesterGeocoder replaces the platform geocoder in one test.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.lujun.androidtagview.TagContainerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mirorex.jobswipe.JobswipeApplication
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.WorkProfileModalFragment
import com.mirorex.jobswipe.util.SharedPrefUtil
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import com.welnotro.jobswipe.di.NetworkModule
import java.net.InetAddress
import java.net.ServerSocket
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit

/**
 * The older work profile, search location, my profile and deleted-jobs screens, hosted by
 * the older home shell started by intent with their "appliedFrom" code, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OlderProfileTest {

    /**
     * The Robolectric test application, read once when the test class is built and passed to
     * TestServer, SharedPrefUtil and the intents.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun workProfileOccupationKeywordAndJobTypeAreSavedAndShownAgain() {
        // A new account's occupation reads Software Developer, which the first wait expects.
        val token = signedIn()
        onHome(WORK_PROFILE) { home ->
            val occupation = shown<EditText>(home, R.id.tv_primary_occupation) { it.text.toString() == "Software Developer" }
            occupation.performClick()
            // The occupation picker opens as a dialog and is recognised by its search box.
            TestServer.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_list_search) != null }
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<EditText>(R.id.et_list_search).setText("Data Analyst")
            // The search text filters the picker and clickRow taps the Data Analyst row; the
            // server must then hold occupation id 103.
            clickRow(picker.findViewById(R.id.rv_list_search), "Data Analyst")
            TestServer.waitUntil { TestServer.user(token).optInt("occupationId") == 103 }

            // Adding a keyword goes through an alert with a text box, which typeInDialogAndAdd
            // fills and confirms.
            home.findViewById<View>(R.id.tv_add_pos_keywords).performClick()
            typeInDialogAndAdd("kotlin")
            // Compared as JSON text, so exactly one phrase, kotlin, must be held.
            TestServer.waitUntil { TestServer.user(token).optJSONArray("keywordPhrases")?.toString() == "[\"kotlin\"]" }
            press(home.findViewById(R.id.cb_part_time))
            TestServer.waitUntil { TestServer.user(token).optBoolean("partTime") }
        }
        // Without the cached user the relaunched screen can only show what it loads from the
        // server.
        SharedPrefUtil.remove(app, "userDataJson")
        onHome(WORK_PROFILE) { home ->
            shown<EditText>(home, R.id.tv_primary_occupation) { it.text.toString() == "Data Analyst" }
            // Tags come back as a list of strings in the order shown.
            assertEquals(listOf("kotlin"), home.findViewById<TagContainerLayout>(R.id.tc_pos_keywords).tags)
            assertTrue(home.findViewById<CheckBox>(R.id.cb_part_time).isChecked)
        }
    }

    @Test
    fun workProfileModalKeywordSearchIsSavedAndShownAgain() {
        val token = signedIn()
        // The modal is opened over the deleted-jobs screen once its list appears.
        onHome(DELETED) { home ->
            shown<View>(home, R.id.rv_active_deleted)
            val modal = keywordModal(home)
            modal.view!!.findViewById<View>(R.id.tv_add_neg_keywords).performClick()
            typeInDialogAndAdd("sales")
            // Keyword search saves under search2NegativeKeywordPhrases and search2FullTime, apart
            // from the work profile's keywordPhrases and partTime.
            TestServer.waitUntil { TestServer.user(token).optJSONArray("search2NegativeKeywordPhrases")?.toString() == "[\"sales\"]" }
            press(modal.view!!.findViewById(R.id.cb_full_time))
            TestServer.waitUntil { TestServer.user(token).optBoolean("search2FullTime") }
            // Done closes the modal; settle then waits for the re-read to be answered before the
            // modal opens again.
            modal.view!!.findViewById<View>(R.id.bt_done).performClick()
            // shown again: the home shell re-reads the user from the server when the modal closes
            settle()

            val again = keywordModal(home)
            assertEquals(listOf("sales"), again.view!!.findViewById<TagContainerLayout>(R.id.tc_neg_keywords).tags)
            assertTrue(again.view!!.findViewById<CheckBox>(R.id.cb_full_time).isChecked)
            // Only negative keywords were added, so the positive list stays empty.
            assertEquals(emptyList<String>(), again.view!!.findViewById<TagContainerLayout>(R.id.tc_pos_keywords).tags)
        }
    }

    @Test
    fun locationAndDistanceAreSavedAndShownAgain() {
        val token = signedIn()
        onHome(LOCATION) { home ->
            val location = shown<EditText>(home, R.id.et_search_location)
            location.performClick()
            val countries = ShadowAlertDialog.getLatestAlertDialog()
            clickRow(countries.findViewById(R.id.rv_list_search), "United Kingdom")
            // The wait ends once the latest alert is no longer the country list, so the next row
            // search runs in the city list.
            TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != countries }
            clickRow(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_list_search), "Manchester")
            // the screen shows the place once the server has taken it
            TestServer.waitUntil { location.text.toString() == "Manchester" }
            // The city name and the country's full name are kept as picked.
            assertEquals("Manchester", TestServer.user(token).optString("locationName"))
            assertEquals("United Kingdom", TestServer.user(token).optString("country"))

            // The bar is set in code and the update button sends it; progress 40 must be saved as
            // 40 km.
            home.findViewById<SeekBar>(R.id.sb_distance).progress = 40
            home.findViewById<View>(R.id.bt_update_search_distance).performClick()
            TestServer.waitUntil { TestServer.user(token).optInt("maxDistanceKM") == 40 }
        }
        SharedPrefUtil.remove(app, "userDataJson")
        onHome(LOCATION) { home ->
            shown<EditText>(home, R.id.et_search_location) { it.text.toString() == "Manchester" }
            // The distance label ends with the number and the Text_Km string.
            assertTrue(home.findViewById<TextView>(R.id.tv_selected_distance).text.endsWith("40 " + home.getString(R.string.Text_Km)))
        }
    }

    @Test
    @Config(shadows = [ManchesterGeocoder::class])
    fun currentLocationButtonSendsTheDeviceLocation() {
        val token = signedIn()
        // The device is put near Manchester; the shadowed geocoder answers it with one Manchester
        // address.
        TestServer.deviceAt(app, 53.4808, -2.2426)
        onHome(LOCATION) { home ->
            val button = shown<TextView>(home, R.id.bt_user_cur_location) { it.text.endsWith("(Manchester M1)") }
            // a city picked by hand first
            home.findViewById<View>(R.id.et_search_location).performClick()
            val countries = ShadowAlertDialog.getLatestAlertDialog()
            clickRow(countries.findViewById(R.id.rv_list_search), "United Kingdom")
            TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != countries }
            // Leeds is picked by hand first, so the switch to the current location shows as a
            // change on the server.
            clickRow(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_list_search), "Leeds")
            TestServer.waitUntil { TestServer.user(token).optString("locationName") == "Leeds" }
            // The saved place is the geocoded one: name Manchester M1, the country code GB rather
            // than its name, and the device's latitude.
            button.performClick()
            TestServer.waitUntil { TestServer.user(token).optString("locationName") == "Manchester M1" }
            assertEquals("GB", TestServer.user(token).optString("country"))
            assertEquals(53.4808, TestServer.user(token).getDouble("latitude"), 0.0001)
        }
    }

    @Test
    fun currentLocationWithoutAPlaceIsNotSentAndSaysSo() {
        signedIn()
        TestServer.deviceAt(app, 53.4808, -2.2426)
        onHome(LOCATION) { home ->
            // the host's geocoder has no address for the device's fix
            val button = shown<TextView>(home, R.id.bt_user_cur_location)
            // The outcome is a toast only: the button keeps its usual label and no alert is shown.
            button.performClick()
            TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.failed_to_get_current_location) }
            assertEquals(home.getString(R.string.Button_Use_Current_Location), button.text.toString())
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
        }
    }

    /** The device's geocoder, which has one Manchester address for any place. */
    @Implements(Geocoder::class)
    class ManchesterGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.UK).apply {
            locality = "Manchester"
            postalCode = "M1 1AA"
            countryCode = "GB"
            countryName = "United Kingdom"
        })
    }

    @Test
    fun myProfileNameTelephoneAndPasswordAreSavedAndShownAgain() {
        val token = signedIn()
        // Read before any change, so the new password can be checked by signing in with it
        // afterwards.
        val email = TestServer.user(token).getString("email")
        onHome(PROFILE) { home ->
            TestServer.waitUntil { home.findViewById<EditText>(R.id.et_full_name)?.text?.toString() == "Test User" }
            home.findViewById<EditText>(R.id.et_full_name).setText("Ann Lee")
            home.findViewById<EditText>(R.id.et_telephone_my_profile).setText("07700900123")
            home.findViewById<EditText>(R.id.et_new_password).setText("newpass1")
            home.findViewById<EditText>(R.id.et_confirm_new_password).setText("newpass1")
            home.findViewById<View>(R.id.bt_save).performClick()
            TestServer.waitUntil { TestServer.user(token).optString("name") == "Ann Lee" }
            assertEquals("07700900123", TestServer.user(token).optString("telephone"))
            // TestServer.token signs in with email and password; the same token back shows the new
            // password was stored.
            assertEquals(token, TestServer.token(email, "newpass1"))
        }
        SharedPrefUtil.remove(app, "userDataJson")
        onHome(PROFILE) { home ->
            TestServer.waitUntil { home.findViewById<EditText>(R.id.et_full_name)?.text?.toString() == "Ann Lee" }
            assertEquals("07700900123", home.findViewById<EditText>(R.id.et_telephone_my_profile).text.toString())
        }
    }

    @Test
    fun myProfilePasswordTooShortOrNotConfirmedShowsItsErrorAndIsNotSent() {
        val token = signedIn()
        val email = TestServer.user(token).getString("email")
        onHome(PROFILE) { home ->
            TestServer.waitUntil { home.findViewById<EditText>(R.id.et_full_name)?.text?.toString() == "Test User" }
            // A 3-character password gives Error_Short_Password; a 6-character pair differing in
            // its last letter gives Error_Confirm_Password_Empty.
            val cases = listOf(
                Triple("abc", "abc", R.string.Error_Short_Password),
                Triple("abcdef", "abcdeg", R.string.Error_Confirm_Password_Empty))
            for ((password, confirmation, error) in cases) {
                home.findViewById<EditText>(R.id.et_new_password).setText(password)
                home.findViewById<EditText>(R.id.et_confirm_new_password).setText(confirmation)
                home.findViewById<View>(R.id.bt_save).performClick()
                // The latest alert's message is checked straight after the click, without waiting.
                assertEquals(home.getString(error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            }
        }
        // After the screen closes, the first password secret12 still signs in, so neither case
        // sent a new password.
        assertEquals(token, TestServer.token(email, "secret12"))
    }

    @Test
    fun myProfileBameAndFreelancerSwitchesAreSaved() {
        val token = signedIn()
        onHome(PROFILE) { home ->
            shown<EditText>(home, R.id.et_full_name) { it.text.toString() == "Test User" }
            // sw_bame is saved as diversityCandidate and sw_freelancer as freelancer.
            press(home.findViewById(R.id.sw_bame))
            TestServer.waitUntil { TestServer.user(token).optBoolean("diversityCandidate") }
            press(home.findViewById(R.id.sw_freelancer))
            TestServer.waitUntil { TestServer.user(token).optBoolean("freelancer") }
        }
    }

    @Test
    fun deletedJobIsListedAndPutBack() {
        val token = signedIn()
        // The user's first personalised job is rejected before the screen opens, so the deleted
        // list starts with exactly that row.
        val job = TestServer.call("GET", "v1/personalisedjobs/$token").getJSONObject("result").getJSONArray("jobs").getJSONObject(0)
        TestServer.post("v1/shortlists/$token/reject", JSONObject().put("jobId", job.getString("jobId")))
        onHome(DELETED) { home ->
            TestServer.waitUntil { home.findViewById<RecyclerView>(R.id.rv_active_deleted)?.adapter?.itemCount == 1 }
            val row = row(home.findViewById(R.id.rv_active_deleted), job.getString("title"))
            row.findViewById<View>(R.id.tv_add_to_shortlist).performClick()
            TestServer.waitUntil { home.findViewById<RecyclerView>(R.id.rv_active_deleted).adapter!!.itemCount == 0 }
            // Putting the job back empties the list and shows Text_Add_Shortlist_Success in an
            // alert.
            assertEquals(home.getString(R.string.Text_Add_Shortlist_Success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        }
        // Checked after the screen closes: no active recent rejection remains, and the job id
        // appears in the shortlist's JSON text.
        val rejections = TestServer.call("GET", "v1/shortlists/$token/recentrejections?activeState=Active").getJSONArray("result")
        assertEquals(0, rejections.length())
        val shortlist = TestServer.call("GET", "v1/shortlists/$token").toString()
        assertTrue(shortlist.contains(job.getString("jobId")))
    }

    @Test
    fun myProfilePictureIsChosenShownAndRemoved() {
        val token = signedIn()
        // Picasso takes its context from its own provider, which a device starts with the app
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        onHome(PROFILE) { home ->
            shown<EditText>(home, R.id.et_full_name) { it.text.toString() == "Test User" }
            home.findViewById<View>(R.id.profileImageEditButton).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.selectImageButton).performClick()
            // Robolectric records the started-for-result intent instead of running it;
            // receiveResult below answers it.
            val picker = shadowOf(home).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // AppScreen.writePhoto writes a photo into the cache directory; its FileProvider
            // content URI is returned as the chosen image.
            val photo = File(app.cacheDir, "chosen.jpg").also { AppScreen.writePhoto(it) }
            shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().setData(FileProvider.getUriForFile(app, "com.welnotro.jobswipe.provider", photo)))
            // The upload is done once profilePictureUrl ends with /1.jpg; the loader in the
            // content_frame fragment must also be hidden before the screen closes.
            TestServer.waitUntil { TestServer.user(token).optString("profilePictureUrl").endsWith("/1.jpg") }
            val loader = home.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView().findViewById<View>(R.id.pb_loader)
            TestServer.waitUntil { loader.visibility == View.GONE }
        }
        SharedPrefUtil.remove(app, "userDataJson")
        onHome(PROFILE) { home ->
            shown<EditText>(home, R.id.et_full_name) { it.text.toString() == "Test User" }
            home.findViewById<View>(R.id.profileImageEditButton).performClick()
            // remove is offered only while a picture is held
            val remove = ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeImageButton)
            assertEquals(View.VISIBLE, remove.visibility)
            remove.performClick()
            // Removing drops profilePictureUrl from the user rather than leaving it empty.
            TestServer.waitUntil { !TestServer.user(token).has("profilePictureUrl") }
        }
    }

    @Test
    fun popularCityTappedAfterTheSearchBoxIsEmptiedIsSaved() {
        val token = signedIn()
        onHome(LOCATION) { home ->
            shown<EditText>(home, R.id.et_search_location).performClick()
            val countries = ShadowAlertDialog.getLatestAlertDialog()
            clickRow(countries.findViewById(R.id.rv_list_search), "United Kingdom")
            TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != countries }
            val cities = ShadowAlertDialog.getLatestAlertDialog()
            val search = cities.findViewById<EditText>(R.id.et_list_search)
            search.setText("Oxford")
            // row waits until an Oxford row is laid out, so the filter has run before the box is
            // emptied.
            row(cities.findViewById(R.id.rv_list_search), "Oxford")
            // Emptying the box brings back the full list; the saved latitude 53.4808 shows
            // Manchester's place was used, not Oxford's.
            search.setText("")
            clickRow(cities.findViewById(R.id.rv_list_search), "Manchester")
            TestServer.waitUntil { TestServer.user(token).optString("locationName") == "Manchester" }
            assertEquals(53.4808, TestServer.user(token).getDouble("latitude"), 0.001)
        }
    }

    @Test
    fun distanceUpdateThatFailsIsSentAgainOnRetryAndKeepsTheLocation() {
        val token = signedInAtManchester()
        onHome(LOCATION) { home ->
            val location = shown<EditText>(home, R.id.et_search_location) { it.text.toString() == "Manchester" }
            // 60 km is set before the network is cut, so the failing call carries it.
            home.findViewById<SeekBar>(R.id.sb_distance).progress = 60
            // no server listens on this port: the call fails as on a dropped network
            val closedPort = ServerSocket(0).use { it.localPort }
            System.setProperty(NetworkModule.API_URL_SETTING, "http://127.0.0.1:$closedPort/")
            try {
                home.findViewById<View>(R.id.bt_update_search_distance).performClick()
                // The failure shows an alert; the wait ends once it is showing.
                TestServer.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            } finally {
                // Runs even if the wait throws, so TestServer.start is called before the retry is
                // pressed.
                TestServer.start()
            }
            // The positive button retries the update, which this time reaches the server and saves
            // 60.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestServer.waitUntil { TestServer.user(token).optInt("maxDistanceKM") == 60 }
            // settle lets any reload finish before the location box is checked for Manchester.
            settle()
            assertEquals("Manchester", location.text.toString())
        }
    }

    @Test
    fun distanceBetweenStepsOrBelowTheMinimumIsSentAsShown() {
        val token = signedInAtManchester()
        onHome(LOCATION) { home ->
            val distance = shown<SeekBar>(home, R.id.sb_distance)
            // Progress and the kilometres expected on the label and the server: 57 shows and sends
            // 55, and 3 shows and sends 8.
            for ((progress, km) in listOf(57 to 55, 3 to 8)) {
                distance.progress = progress
                assertTrue(home.findViewById<TextView>(R.id.tv_selected_distance).text.endsWith("/ $km " + home.getString(R.string.Text_Km)))
                home.findViewById<View>(R.id.bt_update_search_distance).performClick()
                TestServer.waitUntil { TestServer.user(token).optInt("maxDistanceKM") == km }
            }
        }
    }

    @Test
    fun leavingTheLocationScreenBeforeItsCallsFailDoesNotCloseTheApp() {
        // This test starts the server and signs in itself rather than through signedIn.
        TestServer.start()
        TestServer.olderUser(app)
        // a server that takes the calls and never answers, until it goes away
        val silent = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // The operating system queues connections in the backlog of 50, but nothing accepts or
        // reads them, so requests get no reply.
        System.setProperty(NetworkModule.API_URL_SETTING, "http://${silent.inetAddress.hostAddress}:${silent.localPort}/")
        try {
            // The screen closes as soon as its no-previous-locations label shows, while its
            // requests are still unanswered.
            home(LOCATION).use { scenario -> shown<View>(scenario.activity(), R.id.tv_label_no_prev_locations) }
            // Closing the socket ends the waiting connections, so the requests fail after the
            // screen is gone; settle waits until those failures are handled.
            silent.close()
            settle()
        } finally {
            // Closing a closed ServerSocket has no effect, so this also covers a failure before
            // the first close.
            silent.close()
            TestServer.start()
        }
    }

    @Test
    fun locationScreenLeftWhileItsCitiesAreRefusedDoesNotCrash() {
        val token = signedIn()
        onHome(LOCATION) { home ->
            shown<EditText>(home, R.id.et_search_location).performClick()
            // the account goes away on the server, so the cities are answered 401
            TestServer.call("DELETE", "v1/users/$token")
            row(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_list_search), "United Kingdom").performClick()
            // the user opens the profile tab before the country's cities arrive
            home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_profile
            // The tab change runs at once, so the profile screen replaces the location screen
            // while the city request is pending; onHome's settle then lets the 401 arrive.
            home.supportFragmentManager.executePendingTransactions()
        }
    }

    @Test
    fun workProfileLeftWhileASaveIsRefusedDoesNotCrash() {
        val token = signedIn()
        onHome(WORK_PROFILE) { home ->
            shown<EditText>(home, R.id.tv_primary_occupation) { it.text.toString() == "Software Developer" }
            // the account goes away on the server, so the save is answered 401
            TestServer.call("DELETE", "v1/users/$token")
            press(home.findViewById(R.id.cb_part_time))
            // the user opens the profile tab before the answer arrives
            home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_profile
            // The tab change runs while the 401 to the part-time save is outstanding; with no
            // assertion, the test passes if handling that reply does not throw.
            home.supportFragmentManager.executePendingTransactions()
        }
    }

    @Test
    fun workProfileModalClosedWithBackOrDoneLeavesNoDialogBehind() {
        signedIn()
        onHome(DELETED) { home ->
            shown<View>(home, R.id.rv_active_deleted)
            // Back on the modal's dialog dismisses it; after settle no fragment is left under the
            // tag.
            keywordModal(home).dialog!!.onBackPressed()
            settle()
            assertNull(home.supportFragmentManager.findFragmentByTag("WorkProfileModalFragment"))

            keywordModal(home).view!!.findViewById<View>(R.id.bt_done).performClick()
            settle()
            assertNull(home.supportFragmentManager.findFragmentByTag("WorkProfileModalFragment"))
        }
    }

    @Test
    fun workProfileModalShowsOneKeywordSearchAfterTheScreenIsRecreated() {
        signedIn()
        home(DELETED).use { scenario ->
            shown<View>(scenario.activity(), R.id.rv_active_deleted)
            keywordModal(scenario.activity())
            // Recreating rebuilds the activity and restores the modal under the same tag;
            // scenario.activity() then gives the new instance.
            scenario.recreate()
            settle()

            val home = scenario.activity()
            val modal = home.supportFragmentManager.findFragmentByTag("WorkProfileModalFragment") as WorkProfileModalFragment
            assertEquals(home.getString(R.string.Tab_Title_Keyword_Search), modal.view!!.findViewById<TextView>(R.id.tvTitle).text.toString())
            // The restored modal holds one child screen, in keyword mode, so the occupation holder
            // is GONE.
            val screens = modal.childFragmentManager.fragments
            assertEquals(1, screens.size)
            assertEquals(View.GONE, screens[0].view!!.findViewById<View>(R.id.tv_primary_occupation_holder).visibility)
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A fresh account of its own, signed in as the older screens read it (its token under "userToken"). */
    private fun signedIn(): String {
        // The server is started before each account is made.
        TestServer.start()
        return TestServer.newUser(app)
    }

    /** A fresh account searching around Manchester, as the location screen saves a chosen city. */
    private fun signedInAtManchester(): String = signedIn().also { token ->
        TestServer.post("v1/users/$token/location", JSONObject().put("locationName", "Manchester").put("country", "United Kingdom")
            .put("latitude", 53.4808).put("longitude", -2.2426).put("maxDistanceKM", 40))
    }

    /**
     * The caller owns the scenario and closes it, as onHome and the use blocks do.
     */
    private fun home(appliedFrom: Int): ActivityScenario<HomeActivity> =
        ActivityScenario.launch(Intent(app, HomeActivity::class.java).putExtra("appliedFrom", appliedFrom))

    /**
     * The older home shell started with [appliedFrom]; the scenario closes only once every call the
     * screens started has been answered, so no late reply reaches a closed screen.
     */
    private fun onHome(appliedFrom: Int, steps: (HomeActivity) -> Unit) = home(appliedFrom).use { scenario ->
        steps(scenario.activity())
        settle()
    }

    /** Waits until the older screens' web service has no call running and its replies have run. */
    private fun settle() {
        // The web service is a java.lang.reflect.Proxy; its handler keeps its Retrofit in the
        // field this$0, read by reflection to reach the OkHttpClient's dispatcher.
        val webService = JobswipeApplication.getWebservice()
        val handler = Proxy.getInvocationHandler(webService)
        val retrofit = handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as Retrofit
        val dispatcher = (retrofit.callFactory() as OkHttpClient).dispatcher
        // No call running or queued in OkHttp and nothing due on the main looper, checked together
        // on each poll.
        TestServer.waitUntil { dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
    }

    /** The view [id] once the screen shows it (and [ready] holds). */
    private fun <T : View> shown(home: HomeActivity, id: Int, ready: (T) -> Boolean = { true }): T {
        var view: T? = null
        // takeIf(ready) turns a found but unready view into null so the wait goes on; the last
        // value tried is kept in view.
        TestServer.waitUntil { home.findViewById<T>(id)?.takeIf(ready).also { view = it } != null }
        return view!!
    }

    /**
     * onActivity runs its block before returning, so the lateinit is set when read; after recreate
     * this gives the new activity.
     */
    private fun ActivityScenario<HomeActivity>.activity(): HomeActivity {
        lateinit var activity: HomeActivity
        onActivity { activity = it }
        return activity
    }

    /** Opens the work profile in keyword mode as the keyword tab does, and waits for its form. */
    private fun keywordModal(home: HomeActivity): WorkProfileModalFragment {
        // show does not wait for the transaction, so the fragment and its view are polled for by
        // tag.
        WorkProfileModalFragment("keyword").show(home.supportFragmentManager, "WorkProfileModalFragment")
        lateinit var modal: WorkProfileModalFragment
        TestServer.waitUntil {
            // Until the transaction runs the tag finds nothing; the nullable cast returns false
            // from this poll instead of throwing.
            modal = home.supportFragmentManager.findFragmentByTag("WorkProfileModalFragment") as WorkProfileModalFragment? ?: return@waitUntil false
            modal.view?.findViewById<View>(R.id.tc_neg_keywords) != null
        }
        return modal
    }

    /** A checkbox or switch touched and released: the older screen saves only while the box is pressed. */
    private fun press(box: CompoundButton) {
        box.isPressed = true
        box.performClick()
        // Left unpressed afterwards, as a user's finger would leave it.
        box.isPressed = false
    }

    /** Types into the latest alert dialog's text box and taps its positive button. */
    private fun typeInDialogAndAdd(text: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The text box is found by searching the dialog's whole view tree; !! fails the test if
        // there is none.
        editTextIn(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the button's click posted before the test reads the server.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first, children in index order; the first EditText found wins, and a tree without one
     * gives null.
     */
    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    private fun clickRow(list: RecyclerView, text: String) = row(list, text).performClick().also {
        // Advancing the main looper by 100 ms runs work the click posted or delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The list's row showing [text], once the list has laid it out. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        TestServer.waitUntil {
            // Laid out again on every poll, because the adapter may change between polls and row
            // views exist only after layout; the height given is 4000 pixels.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }
            found != null
        }
        return found!!
    }

    /**
     * Matches when any TextView in the tree shows text exactly; other view types never match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * The appliedFrom codes that pick the older screen HomeActivity opens, passed through home and
     * onHome.
     */
    private companion object {
        const val LOCATION = 20
        const val PROFILE = 21
        const val WORK_PROFILE = 22
        const val DELETED = 23
    }
}
