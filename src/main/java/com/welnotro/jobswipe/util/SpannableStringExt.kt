/*
 * Returns a copy of the string with a click handler and link styling on the first occurrence of
 * linkWord.
 */
package com.welnotro.jobswipe.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.stylizeLinkInText(
    linkWord: String,
    color: Int,
    isUnderline: Boolean,
    clickAction: Runnable,
): SpannableString = this.let { spannable ->
    val span = SpannableString(this)

    try {
        // If linkWord is absent, indexOf gives -1 and setSpan rejects it; the catch below then
        // returns the copy with no span.
        val startPos = this.toString().indexOf(linkWord)
        val endPos = startPos + linkWord.length

        if (span.isNotEmpty()) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = clickAction.run()
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = isUnderline
                }

            }, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } catch (err: Exception) {
        err.printStackTrace()
    }

    span
}
