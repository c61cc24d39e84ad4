/*
 * Test helper over an ActivityScenario of MainActivity; each query runs its lookup inside
 * onActivity and copies the answer out through a local variable. view, type and tap act at once on
 * the activity's own views. shown, press and enter wait through TestServer.waitUntil for a shown
 * view in any fragment. The sheet and dialog helpers search the job sheet's dialog or
 * Robolectric's dialog list.
 */
package com.welnotro.jobswipe

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.google.android.material.textfield.TextInputLayout
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import java.io.File
import org.robolectric.shadows.ShadowDialog

/** What a person does and sees on the launched app: look up views, type, tap, read. */
class AppScreen(val scenario: ActivityScenario<MainActivity>) {

    fun destination(): Int? {
        var id: Int? = null
        // Null while the navigation controller has no current destination.
        scenario.onActivity { id = it.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id }
        return id
    }

    fun waitFor(destinationId: Int) = TestServer.waitUntil { destination() == destinationId }

    fun <T : View> view(id: Int): T {
        var view: T? = null
        scenario.onActivity { view = it.findViewById(id) }
        // Fails with the id in the message when the activity has no such view.
        return checkNotNull(view) { "no view ${id} on screen" }
    }

    fun type(id: Int, text: String) = scenario.onActivity { view<TextView>(id).text = text }

    fun tap(id: Int) = scenario.onActivity { view<View>(id).performClick() }

    /** The shown view [id] of the newest screen, sheet or dialog that has one. */
    fun shown(id: Int): View {
        var view: View? = null
        TestServer.waitUntil {
            scenario.onActivity { a ->
                view = allFragments(a.supportFragmentManager).reversed()
                    .firstNotNullOfOrNull { it.view?.findViewById<View>(id)?.takeIf(View::isShown) }
            }
            view != null
        }
        return view!!
    }

    /**
     * Waits for the view outside onActivity, then clicks it on the activity's thread.
     */
    fun press(id: Int) = shown(id).let { v -> scenario.onActivity { v.performClick() } }

    fun enter(id: Int, text: String) = shown(id).let { v -> scenario.onActivity { (v as TextView).text = text } }

    /** The job detail sheet, while it is open. */
    fun sheet(): JobDetailBottomSheet? {
        var sheet: JobDetailBottomSheet? = null
        scenario.onActivity { sheet = allFragments(it.supportFragmentManager).filterIsInstance<JobDetailBottomSheet>().firstOrNull { s -> s.isAdded } }
        return sheet
    }

    fun <T : View> inSheet(id: Int): T? {
        var view: T? = null
        // The sheet's views live in its dialog's window, so the search goes through the dialog
        // rather than the activity.
        scenario.onActivity { view = sheet()?.dialog?.findViewById(id) }
        return view
    }

    fun tapInSheet(id: Int) {
        TestServer.waitUntil { inSheet<View>(id)?.isShown == true }
        scenario.onActivity { inSheet<View>(id)!!.performClick() }
    }

    /** Taps the button [which] of the alert on top, once one shows. */
    fun tapDialogButton(which: Int) {
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        scenario.onActivity { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick() }
    }

    fun error(holderId: Int): String? {
        var error: CharSequence? = null
        scenario.onActivity { error = view<TextInputLayout>(holderId).error }
        return error?.toString()
    }

    /** The message of the newest alert on screen, once one shows. */
    fun dialogMessage(): String {
        var message: CharSequence? = null
        TestServer.waitUntil {
            // Takes the newest showing dialog that has a standard message view; dialogs without
            // android.R.id.message are skipped.
            message = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message) != null }
                ?.findViewById<TextView>(android.R.id.message)?.text
            message != null
        }
        return message.toString()
    }

    companion object {
        /**
         * Depth-first, each fragment before its children.
         */
        fun allFragments(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

        /** A small JPEG, as a camera or gallery would hold it. */
        fun writePhoto(file: File) {
            // A 40 by 30 pixel bitmap filled red, written as JPEG at quality 90.
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        fun launch(): AppScreen = AppScreen(ActivityScenario.launch(MainActivity::class.java))
    }
}
