package com.welnotro.jobswipe

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog

/** What a person does and sees on the launched app: look up views, type, tap, read. */
class AppScreen(val scenario: ActivityScenario<MainActivity>) {

    fun destination(): Int? {
        var id: Int? = null
        scenario.onActivity { id = it.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id }
        return id
    }

    fun waitFor(destinationId: Int) = TestServer.waitUntil { destination() == destinationId }

    fun <T : View> view(id: Int): T {
        var view: T? = null
        scenario.onActivity { view = it.findViewById(id) }
        return checkNotNull(view) { "no view ${id} on screen" }
    }

    fun type(id: Int, text: String) = scenario.onActivity { view<TextView>(id).text = text }

    fun tap(id: Int) = scenario.onActivity { view<View>(id).performClick() }

    fun error(holderId: Int): String? {
        var error: CharSequence? = null
        scenario.onActivity { error = view<TextInputLayout>(holderId).error }
        return error?.toString()
    }

    /** The message of the dialog on top, once one shows. */
    fun dialogMessage(): String {
        var dialog: Dialog? = null
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().also { dialog = it } != null }
        return dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    companion object {
        fun launch(): AppScreen = AppScreen(ActivityScenario.launch(MainActivity::class.java))
    }
}
