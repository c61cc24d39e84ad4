/*
 * Helpers that insert or remove a ViewGroup's children relative to its last child.
 */
package com.welnotro.jobswipe.util

import android.view.View
import android.view.ViewGroup

fun ViewGroup.removeAllButLastView() {
    if (this.childCount > 1) {
        for (i in 0 until this.childCount - 1) {
            // Index 0 each pass, since the remaining children shift down; only the last child
            // survives.
            this.removeViewAt(0)
        }
        invalidate()
    }
}

fun ViewGroup.addChildViewAboveLastView(childView: View) {
    this.addView(childView, if (this.childCount > 0) this.childCount - 1 else 0)
}

fun ViewGroup.addViewAtStart(view: View) {
    this.addView(view, 0)
}
