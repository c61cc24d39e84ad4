package com.welnotro.jobswipe

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.lujun.androidtagview.TagContainerLayout
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.WorkProfileModalFragment
import com.mirorex.jobswipe.util.SharedPrefUtil
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The older work profile, search location, my profile and deleted-jobs screens (issue 16), hosted by
 * the older home shell started by intent with their "appliedFrom" code, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OlderProfileTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun myProfileNameTelephoneAndPasswordAreSavedAndShownAgain() {
        val token = signedIn()
        val email = user(token).getString("email")
        home(PROFILE).use { scenario ->
            val home = scenario.activity()
            TestServer.waitUntil { home.findViewById<EditText>(R.id.et_full_name)?.text?.toString() == "Test User" }
            home.findViewById<EditText>(R.id.et_full_name).setText("Ann Lee")
            home.findViewById<EditText>(R.id.et_telephone_my_profile).setText("07700900123")
            home.findViewById<EditText>(R.id.et_new_password).setText("newpass1")
            home.findViewById<EditText>(R.id.et_confirm_new_password).setText("newpass1")
            home.findViewById<View>(R.id.bt_save).performClick()
            TestServer.waitUntil { user(token).optString("name") == "Ann Lee" }
            assertEquals("07700900123", user(token).optString("telephone"))
            assertEquals(token, TestServer.token(email, "newpass1"))
        }
        SharedPrefUtil.remove(app, "userDataJson")
        home(PROFILE).use { scenario ->
            val home = scenario.activity()
            TestServer.waitUntil { home.findViewById<EditText>(R.id.et_full_name)?.text?.toString() == "Ann Lee" }
            assertEquals("07700900123", home.findViewById<EditText>(R.id.et_telephone_my_profile).text.toString())
        }
    }

    @Test
    fun myProfilePasswordTooShortOrNotConfirmedShowsItsErrorAndIsNotSent() {
        val token = signedIn()
        val email = user(token).getString("email")
        home(PROFILE).use { scenario ->
            val home = scenario.activity()
            TestServer.waitUntil { home.findViewById<EditText>(R.id.et_full_name)?.text?.toString() == "Test User" }
            val cases = listOf(
                Triple("abc", "abc", R.string.Error_Short_Password),
                Triple("abcdef", "abcdeg", R.string.Error_Confirm_Password_Empty))
            for ((password, confirmation, error) in cases) {
                home.findViewById<EditText>(R.id.et_new_password).setText(password)
                home.findViewById<EditText>(R.id.et_confirm_new_password).setText(confirmation)
                home.findViewById<View>(R.id.bt_save).performClick()
                assertEquals(home.getString(error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            }
        }
        assertEquals(token, TestServer.token(email, "secret12"))
    }

    @Test
    fun deletedJobIsListedAndPutBack() {
        val token = signedIn()
        val job = TestServer.call("GET", "v1/personalisedjobs/$token").getJSONObject("result").getJSONArray("jobs").getJSONObject(0)
        TestServer.post("v1/shortlists/$token/reject", JSONObject().put("jobId", job.getString("jobId")))
        home(DELETED).use { scenario ->
            val home = scenario.activity()
            TestServer.waitUntil { home.findViewById<RecyclerView>(R.id.rv_active_deleted)?.adapter?.itemCount == 1 }
            val row = row(home.findViewById(R.id.rv_active_deleted), job.getString("title"))
            row.findViewById<View>(R.id.tv_add_to_shortlist).performClick()
            TestServer.waitUntil { home.findViewById<RecyclerView>(R.id.rv_active_deleted).adapter!!.itemCount == 0 }
            assertEquals(home.getString(R.string.Text_Add_Shortlist_Success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        }
        val rejections = TestServer.call("GET", "v1/shortlists/$token/recentrejections?activeState=Active").getJSONArray("result")
        assertEquals(0, rejections.length())
        val shortlist = TestServer.call("GET", "v1/shortlists/$token").toString()
        assertTrue(shortlist.contains(job.getString("jobId")))
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A fresh account of its own, signed in as the older screens read it (its token under "userToken"). */
    private fun signedIn(): String {
        TestServer.start()
        return TestServer.newUser(app)
    }

    private fun home(appliedFrom: Int): ActivityScenario<HomeActivity> =
        ActivityScenario.launch(Intent(app, HomeActivity::class.java).putExtra("appliedFrom", appliedFrom))

    private fun ActivityScenario<HomeActivity>.activity(): HomeActivity {
        lateinit var activity: HomeActivity
        onActivity { activity = it }
        return activity
    }

    private fun user(token: String): JSONObject = TestServer.call("GET", "v1/users/$token").getJSONObject("result")

    /** Opens the work profile in keyword mode as the keyword tab does, and waits for its form. */
    private fun keywordModal(home: HomeActivity): WorkProfileModalFragment {
        WorkProfileModalFragment("keyword").show(home.supportFragmentManager, "WorkProfileModalFragment")
        lateinit var modal: WorkProfileModalFragment
        TestServer.waitUntil {
            modal = home.supportFragmentManager.findFragmentByTag("WorkProfileModalFragment") as WorkProfileModalFragment? ?: return@waitUntil false
            modal.view?.findViewById<View>(R.id.tc_neg_keywords) != null
        }
        return modal
    }

    /** A checkbox touched and released: the older screen saves only while the box is pressed. */
    private fun press(box: CheckBox) {
        box.isPressed = true
        box.performClick()
        box.isPressed = false
    }

    /** Types into the latest alert dialog's text box and taps its positive button. */
    private fun typeInDialogAndAdd(text: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        editTextIn(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    private fun clickRow(list: RecyclerView, text: String) = row(list, text).performClick().also {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The list's row showing [text], once the list has laid it out. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        TestServer.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }
            found != null
        }
        return found!!
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private companion object {
        const val LOCATION = 20
        const val PROFILE = 21
        const val WORK_PROFILE = 22
        const val DELETED = 23
    }
}
