/*
 * Drives the Profile tab end to end under Robolectric. Each test registers a fresh user on the
 * test server, launches the app through AppScreen, opens the profile and acts on it as a person
 * would. It then checks the result twice: once on screen, and once in what TestServer holds for
 * that user's token. The private helpers look for views across the activity window and every
 * dialog still showing, searching the top-most window first. Each lookup polls through
 * TestServer.waitUntil, because server replies, sheets and dialogs arrive after the triggering tap
 * returns.
 */
package com.welnotro.jobswipe

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.welnotro.jobswipe.ui.myprofile.EditProfileFragment
import com.welnotro.jobswipe.util.PreferencesDatastore
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Profile tab through the app as it is joined, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The application context is used to register users, resolve string resources for expected
     * texts and build cache file paths.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        // Started before every test so each one gets the server together with the users it
        // creates.
        TestServer.start()
        // ShadowDialog keeps a record of every dialog shown in the process. Clearing it stops
        // getLatestDialog and getShownDialogs from returning a dialog left by an earlier test.
        ShadowDialog.reset()
    }

    /** The signed-in user's Profile tab. */
    private fun openProfile(): AppScreen = AppScreen.launch().apply {
        // The jobs screen is let appear first, so the bottom navigation exists before its profile
        // item is tapped.
        waitFor(R.id.jobs_fragment)
        tap(R.id.nav_profile)
        waitFor(R.id.profile_fragment)
    }

    private fun AppScreen.text(id: Int): String = view<TextView>(id).text.toString()

    /** The windows a person sees: the activity's, then the dialogs showing over it, top last. */
    private fun AppScreen.windows(): List<View> {
        // The order matters: the activity's decor view comes first and the dialogs follow, so
        // callers reverse the list to search the top window before the ones beneath.
        val roots = mutableListOf<View>()
        scenario.onActivity { roots += it.window.decorView }
        // ShadowDialog also remembers dismissed dialogs, so only those still showing count as
        // windows.
        roots += ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return roots
    }

    /** A view in the dialog on top (or the screen), once it shows. */
    private fun <T : View> AppScreen.shown(id: Int): T {
        var found: T? = null
        TestServer.waitUntil {
            // Only a shown view counts. When the same id exists both in a dialog and in the screen
            // below it, the dialog's view wins, and a view in a hidden layout is skipped until it
            // becomes visible.
            found = windows().asReversed().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
            found != null
        }
        return found!!
    }

    /**
     * setText changes the field directly rather than through key events, so text watchers see a
     * single change to the whole value.
     */
    private fun AppScreen.typeIn(id: Int, text: String) = shown<TextView>(id).setText(text)
    private fun AppScreen.tapOn(id: Int) = shown<View>(id).performClick()
    /**
     * The error is null when the layout shows none, which lets tests assert with assertNull that
     * an earlier error has been cleared.
     */
    private fun AppScreen.errorOf(id: Int) = shown<TextInputLayout>(id).error?.toString()

    /**
     * Depth-first search over the view tree, in child order. It returns the first shown TextView
     * whose entire text equals the given string, so a partial match never counts.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row that shows [text], in the dialog on top or the screen, once it shows. */
    private fun AppScreen.tapText(text: String) {
        var view: View? = null
        // The match is only the label, so it is polled until some window shows it.
        TestServer.waitUntil { view = windows().asReversed().firstNotNullOfOrNull { find(it, text) }; view != null }
        // Climbs from the label to the nearest ancestor that has its own click listener, or that
        // sits directly inside an AdapterView. Rows of a dialog's list are handled by the list's
        // item listener rather than by a listener on the row.
        while (!view!!.hasOnClickListeners() && view!!.parent !is AdapterView<*>) view = view!!.parent as View
        (view!!.parent as? AdapterView<*>)?.let { list ->
            val position = list.getPositionForView(view)
            // The row's position and item id are passed, so the list's OnItemClickListener
            // receives the same arguments a real tap would give it.
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        } ?: view!!.performClick()
    }

    /** The message of the alert on top, once one shows. */
    private fun AppScreen.alertText(): String {
        var text: TextView? = null
        // android.R.id.message is the message view of a standard alert, so this waits for
        // whichever alert is on top.
        TestServer.waitUntil { text = windows().asReversed().firstNotNullOfOrNull { it.findViewById<TextView>(android.R.id.message) }; text != null }
        return text!!.text.toString()
    }

    private fun AppScreen.confirmAlert() {
        // Waits until the most recent dialog is an AlertDialog and is showing. Only then is its
        // positive button clicked, so the click cannot land on a dialog that is not yet up.
        TestServer.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Going through the dispatcher runs any back callbacks that fragments registered, just as the
     * system back action does.
     */
    private fun AppScreen.back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * optString gives an empty string when the field is missing or null, so a removed picture
     * reads as empty.
     */
    private fun pictureUrl(token: String) = TestServer.user(token).optString("profilePictureUrl")

    /** The feedback the server has stored (it has no endpoint to read it back). */
    private fun feedbackOnServer(): String {
        // Reads private fields by reflection. The chain is the server's routes, then their store,
        // then the store's feedback.
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val store = TestServer.server.field("routes").field("store")
        // The read happens while holding the store's monitor, so it cannot interleave with any
        // code that writes under the same lock. The caller checks the result only with contains.
        return synchronized(store) { store.field("feedback").toString() }
    }

    private fun AppScreen.checked(id: Int) = view<CompoundButton>(id).isChecked

    @Test
    fun overviewShowsNameOccupationLocationAndUnreadMessages() {
        val token = TestServer.newUser(context)
        // Posted before the app starts, so the profile's first load already includes this
        // location.
        TestServer.post("v1/users/$token/location", JSONObject().put("locationName", "Leeds").put("country", "UK")
            .put("latitude", 53.8008).put("longitude", -1.5491).put("maxDistanceKM", 20))
        openProfile().apply {
            // The location arrives after the screen opens, so the checks wait until it is filled
            // in.
            TestServer.waitUntil { text(R.id.location_textview).isNotEmpty() }
            assertEquals("Test User", text(R.id.edit_profile_textview))
            assertEquals("Software Developer", text(R.id.occupation_textview))
            assertEquals("Leeds", text(R.id.location_textview))
            // A newly registered user starts with four unread messages, as the later messages test
            // also relies on.
            assertEquals("4", text(R.id.messages_badge_textview))
        }
    }

    @Test
    fun editedProfileIsHeldByTheServerAndShownAgain() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.edit_profile_layout)
            // The sheet fills its fields from the server after it opens. Typing only after the
            // name appears keeps the loaded values from replacing the typed ones.
            TestServer.waitUntil { shown<TextView>(R.id.full_name_edit_text).text.isNotEmpty() }
            // The time-based suffix makes the address differ from every other user's on the same
            // server.
            val email = "edited.${System.nanoTime()}@example.com"
            typeIn(R.id.full_name_edit_text, "Grace Hopper")
            typeIn(R.id.email_edit_text, email)
            typeIn(R.id.telephone_edit_text, "07700900456")
            typeIn(R.id.postcode_edit_text, "LS1 4AP")
            // The country field opens a chooser. tapText picks the row labelled with the country's
            // name, and the server then holds its two-letter code.
            tapOn(R.id.country_edit_text)
            tapText("Ireland")
            // Both switches start off for a new user, so each tap turns it on, which the later
            // assertions of true rely on.
            tapOn(R.id.freelancer_switch)
            tapOn(R.id.diversity_switch)
            tapOn(R.id.save_button)
            // The header shows the new name only once the save has returned, so the server is read
            // after that point.
            TestServer.waitUntil { text(R.id.edit_profile_textview) == "Grace Hopper" }
            val saved = TestServer.user(token)
            assertEquals("Grace Hopper", saved.getString("name"))
            assertEquals(email, saved.getString("email"))
            assertEquals("07700900456", saved.getString("telephone"))
            assertEquals("LS1 4AP", saved.getString("addressPostcode"))
            assertEquals("IE", saved.getString("addressCountryCode"))
            assertEquals(true, saved.getBoolean("freelancer"))
            assertEquals(true, saved.getBoolean("diversityCandidate"))

            // a tap while the saved sheet is still closing opens none (the profile screen's own rule)
            TestServer.waitUntil { var open = true; scenario.onActivity { open = AppScreen.allFragments(it.supportFragmentManager).any { f -> f is EditProfileFragment } }; !open }
            tap(R.id.edit_profile_layout)
            // The country's name comes with the user the app fetches again after the save.
            TestServer.waitUntil { shown<TextView>(R.id.country_edit_text).text.toString() == "Ireland" }
            // These values come from the refetched user, not from what was typed, since the sheet
            // was closed and reopened.
            assertEquals("Grace Hopper", shown<TextView>(R.id.full_name_edit_text).text.toString())
            assertEquals(email, shown<TextView>(R.id.email_edit_text).text.toString())
            assertEquals("07700900456", shown<TextView>(R.id.telephone_edit_text).text.toString())
            assertEquals("LS1 4AP", shown<TextView>(R.id.postcode_edit_text).text.toString())
            assertEquals(true, shown<CompoundButton>(R.id.freelancer_switch).isChecked)
            assertEquals(true, shown<CompoundButton>(R.id.diversity_switch).isChecked)
        }
    }

    @Test
    fun passwordMustBeLongEnoughAndConfirmedThenItIsChanged() {
        val token = TestServer.newUser(context)
        val email = TestServer.user(token).getString("email")
        openProfile().apply {
            tap(R.id.edit_profile_layout)
            TestServer.waitUntil { shown<TextView>(R.id.full_name_edit_text).text.isNotEmpty() }
            // Opens the password fields inside the edit sheet.
            tapOn(R.id.change_password_layout)
            // Three characters is below the minimum length, so the error appears on the password
            // field itself.
            typeIn(R.id.password_edit_text, "abc")
            typeIn(R.id.password_confirm_edit_text, "abc")
            tapOn(R.id.save_button)
            assertEquals(context.getString(R.string.profile_new_password_error_length), errorOf(R.id.password_holder))
            // A valid length with a mismatched confirmation clears the first error and moves it to
            // the confirmation field.
            typeIn(R.id.password_edit_text, "newsecret1")
            typeIn(R.id.password_confirm_edit_text, "newsecret2")
            tapOn(R.id.save_button)
            assertNull(errorOf(R.id.password_holder))
            assertEquals(context.getString(R.string.profile_new_password_error_confirm), errorOf(R.id.password_confirm_holder))
            typeIn(R.id.password_confirm_edit_text, "newsecret1")
            tapOn(R.id.save_button)
            // Matching values send the change, and an alert reports that it succeeded.
            assertEquals(context.getString(R.string.profile_new_password_success), alertText())
            // The server hands back the same token for the old email and the new password, which
            // shows the change was stored.
            assertEquals(token, TestServer.token(email, "newsecret1"))
        }
    }

    @Test
    fun profilePhotoIsTakenChosenAndRemoved() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.edit_profile_layout)
            TestServer.waitUntil { shown<TextView>(R.id.full_name_edit_text).text.isNotEmpty() }
            tapOn(R.id.profile_image_edit_button)
            // Taking a photo starts a capture intent whose EXTRA_OUTPUT URI names the file the
            // camera should write.
            tapOn(R.id.take_photo_button)
            scenario.onActivity {
                val camera = shadowOf(it).nextStartedActivityForResult
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
                val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                // Writes an image into the cache's temp_images folder under the URI's last path
                // segment. That is where the app reads the capture once the result arrives.
                AppScreen.writePhoto(File(context.cacheDir, "temp_images/" + output.lastPathSegment))
                // The result carries no data, because the image is already at the output URI.
                shadowOf(it).receiveResult(camera.intent, Activity.RESULT_OK, null)
            }
            // The first upload's picture URL ends in /1.jpg, and the second upload below ends in
            // /2.jpg.
            TestServer.waitUntil { pictureUrl(token).endsWith("/1.jpg") }

            tapOn(R.id.profile_image_edit_button)
            tapOn(R.id.select_image_button)
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
                val file = File(context.cacheDir, "chosen.jpg").also { file -> AppScreen.writePhoto(file) }
                // The authority must match the app's FileProvider, or getUriForFile throws for
                // this cache file.
                val uri = FileProvider.getUriForFile(context, "com.welnotro.jobswipe.provider", file)
                // A chosen image comes back as the result's data URI, unlike the camera result.
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            TestServer.waitUntil { pictureUrl(token).endsWith("/2.jpg") }

            tapOn(R.id.profile_image_edit_button)
            tapOn(R.id.remove_image_button)
            // Removal leaves the user with no picture URL, which pictureUrl reports as empty.
            TestServer.waitUntil { pictureUrl(token).isEmpty() }
        }
    }

    @Test
    fun chosenOccupationIsSavedAndShown() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.occupation_layout)
            // a person types once the picker shows the configured occupations after its fixed four
            TestServer.waitUntil { (shown<RecyclerView>(R.id.search_list).adapter?.itemCount ?: 0) > 4 }
            // Typing narrows the list so the exact label can be found and tapped.
            typeIn(R.id.search_edit_text, "analyst")
            tapText("Data Analyst")
            TestServer.waitUntil { text(R.id.occupation_textview) == "Data Analyst" }
            // The server stores the chosen occupation by its id.
            assertEquals(103, TestServer.user(token).getInt("occupationId"))
        }
    }

    @Test
    fun messageIsOpenedItsActionFollowedAndTheUnreadCountDrops() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            // Waits for the new user's unread count before opening the messages.
            TestServer.waitUntil { text(R.id.messages_badge_textview) == "4" }
            tap(R.id.messages_layout)
            waitFor(R.id.messages_fragment)
            tapText("Complete your CV")
            waitFor(R.id.messageDetailFragment)
            TestServer.waitUntil { text(R.id.message_detail_text).startsWith("Employers are more likely") }
            assertEquals("Build my CV", text(R.id.action_button))
            // Opening the message marks it read on the server, lowering the unread count from 4 to
            // 3.
            TestServer.waitUntil { TestServer.call("GET", "v1/users/$token/messages").getJSONObject("result").getInt("unreadCount") == 3 }
            // The read message's user is fetched again by the messages screen, which leaving cancels.
            TestServer.waitUntil { PreferencesDatastore(context, Gson()).getUser()?.unreadMessages == 3 }
            // Two backs are needed: one from the message detail to the list, and one from the list
            // to the profile.
            back()
            back()
            waitFor(R.id.profile_fragment)
            // The badge takes its count from the user stored locally, which is why that store was
            // awaited before leaving.
            TestServer.waitUntil { text(R.id.messages_badge_textview) == "3" }

            tap(R.id.messages_layout)
            waitFor(R.id.messages_fragment)
            tapText("Complete your CV")
            waitFor(R.id.messageDetailFragment)
            // The detail is reopened, and the text of its action button is awaited before tapping.
            TestServer.waitUntil { text(R.id.action_button) == "Build my CV" }
            tap(R.id.action_button)
            // The button's action leads to the CV screen.
            waitFor(R.id.my_cv_fragment)
        }
    }

    @Test
    fun feedbackIsRequiredAndReachesTheServer() {
        TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.leave_feedback_layout)
            waitFor(R.id.feedbackFragment)
            tap(R.id.send_feedback_button)
            // Sending with an empty field shows an alert instead of calling the server.
            assertEquals(context.getString(R.string.error_feedback_empty), alertText())
            // The alert is dismissed so the feedback field can be used again.
            ShadowDialog.getLatestDialog().dismiss()
            // The time-based text can only match this run's feedback in the server's store.
            val text = "Great app ${System.nanoTime()}"
            type(R.id.feedback_edit_text, text)
            tap(R.id.send_feedback_button)
            TestServer.waitUntil { feedbackOnServer().contains(text) }
            // A successful send empties the field, so the empty field is a second sign that the
            // send completed.
            TestServer.waitUntil { text(R.id.feedback_edit_text).isEmpty() }
        }
    }

    @Test
    fun rateTheAppOpensTheStorePage() {
        TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.rate_on_appstore_layout)
            // The store intent is read from the application's shadow, which records every activity
            // start request.
            val intent = shadowOf(context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.welnotro.jobswipe", intent.dataString)
            // The package restricts the view intent to the store app rather than any handler of
            // the link.
            assertEquals("com.android.vending", intent.`package`)
        }
    }

    @Test
    fun settingsAreHeldByTheServerAndShownAgain() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.settings_layout)
            waitFor(R.id.settingsFragment)
            // Looking for a new job is on for a new user, while the other flags start off, as the
            // final states show.
            assertEquals(true, checked(R.id.new_job_switch))
            // Each switch saves all the flags, so each save is let reach the server before the next.
            mapOf(R.id.new_job_switch to "lookingForNewJob", R.id.email_shortlisted_jobs_switch to "emailOnShortlist",
                R.id.email_job_matches_switch to "sendDailyEmails", R.id.cv_searchable_switch to "allowAgentContacts",
                R.id.career_development_switch to "careerDevelopmentOpportunitiesConsent",
                R.id.auto_delete_expired_jobs_switch to "deleteExpiredShortlistings").forEach { (id, field) ->
                val before = TestServer.user(token).getBoolean(field)
                // One tap flips one flag, and the wait confirms that flag changed on the server
                // before the next switch is tapped.
                tap(id)
                TestServer.waitUntil { TestServer.user(token).getBoolean(field) != before }
            }
            // Tapping the notifications text grants notification consent, which the server then
            // holds as true.
            tap(R.id.notifications_text)
            TestServer.waitUntil { TestServer.user(token).getBoolean("appNotificationConsent") }
            val saved = TestServer.user(token)
            // Only lookingForNewJob began true, so it is the one flag that ends false.
            assertEquals(false, saved.getBoolean("lookingForNewJob"))
            assertEquals(true, saved.getBoolean("emailOnShortlist"))
            assertEquals(true, saved.getBoolean("sendDailyEmails"))
            assertEquals(true, saved.getBoolean("allowAgentContacts"))
            assertEquals(true, saved.getBoolean("careerDevelopmentOpportunitiesConsent"))

            back()
            waitFor(R.id.profile_fragment)
            tap(R.id.settings_layout)
            waitFor(R.id.settingsFragment)
            // After the screen is reopened, every switch reflects the values the server holds.
            assertEquals(listOf(false, true, true, true, true, true), listOf(R.id.new_job_switch, R.id.email_shortlisted_jobs_switch,
                R.id.email_job_matches_switch, R.id.cv_searchable_switch, R.id.career_development_switch,
                R.id.auto_delete_expired_jobs_switch).map { checked(it) })
            assertEquals(context.getString(R.string.settings_push_notifications_enabled), text(R.id.notifications_text))
        }
    }

    @Test
    fun languageChangeRecreatesTheScreenInThatLanguage() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.settings_layout)
            waitFor(R.id.settingsFragment)
            tap(R.id.selected_language_text)
            tapText("Deutsch (German)")
            // The switch label changes once the screen has been recreated in the new language, so
            // this waits for it to differ from the English string.
            TestServer.waitUntil { text(R.id.new_job_switch) != context.getString(R.string.settings_new_job) }
            assertEquals("de-DE", TestServer.user(token).getString("uiLanguage"))
            // The recreated activity stays on the settings screen instead of returning to the
            // start.
            assertEquals(R.id.settingsFragment, destination())
            assertEquals("Ich suche eine neue Stelle", text(R.id.new_job_switch))
            // Searches every window for the heading, since it may lie outside the settings
            // screen's own views.
            assertNotNull(windows().firstNotNullOfOrNull { find(it, "App-Sprache") })
            assertEquals("Deutsch (German)", text(R.id.selected_language_text))
            back()
            waitFor(R.id.profile_fragment)
            // The profile screen is also shown in the new language after going back.
            assertEquals("Einstellungen", text(R.id.settings_label_textview))
        }
    }

    @Test
    fun deleteAccountReturnsToLoginAndTheAccountIsGone() {
        val token = TestServer.newUser(context)
        openProfile().apply {
            tap(R.id.delete_account_layout)
            // Deletion asks first, and confirming triggers the server call and the sign-out.
            confirmAlert()
            waitFor(R.id.login_fragment)
            // The deleted user's token no longer fetches a user, so the call reports failure.
            assertEquals(false, TestServer.call("GET", "v1/users/$token").getBoolean("success"))
        }
    }
}
