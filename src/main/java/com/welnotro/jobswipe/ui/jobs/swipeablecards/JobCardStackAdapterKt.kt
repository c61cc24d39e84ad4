@file:JvmName("JobCardStackAdapterKt")

package com.welnotro.jobswipe.ui.jobs.swipeablecards

import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener

// Limits the line count to what fits in the measured height so the text ellipsizes
internal fun TextView.setMaxLinesForEllipsizing(): OneShotPreDrawListener = OneShotPreDrawListener.add(this) {
    // For example, 300 px tall with 10 px padding top and bottom and 28 px lines gives 280 / 28 =
    // 10 lines.
    val availableHeight = measuredHeight - paddingTop - paddingBottom
    val lineHeight = lineHeight
    val linesCount = availableHeight / lineHeight

    maxLines = linesCount

    // Setting the same text again makes it lay out under the new line limit.
    with(text) { text = this }
}
