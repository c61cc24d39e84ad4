package com.mirorex.jobswipe.util

import android.app.Activity
import com.welnotro.jobswipe.util.hideKeyboard

/**
 * Hides the soft keyboard from whichever view of the activity has the focus.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}
