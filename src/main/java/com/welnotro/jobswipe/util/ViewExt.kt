package com.welnotro.jobswipe.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.ceil

/**
 * Density-independent pixels to pixels, with the system display density.
 */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Whole miles for a distance in kilometres, rounded up as the older version showed them.
 */
fun Int.fromKMToMiles(): Int = ceil(this / 1.609f).toInt()

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
