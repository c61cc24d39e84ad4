package com.welnotro.jobswipe.util

import androidx.core.text.HtmlCompat

fun String.isValidEmail() = ".+@.+\\..+".toRegex().matches(this)

fun String.fromHtml(): String {
    // Literal backslash-n sequences become real newlines, and then HTML line breaks, so that line
    // breaks survive HTML parsing.
    return HtmlCompat.fromHtml(this.replace("\\n", "\n").replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

fun String.titlecase(): String = replaceFirstChar { firstChar -> firstChar.titlecase() }

fun String.isUK(): Boolean = listOf("uk", "united kingdom", "england", "wales", "scotland").contains(this.lowercase())

fun String.isUSAOrCanada(): Boolean = listOf("us", "united states", "united states of america", "canada").contains(this.lowercase())

fun String.toHttpsPrefix(): String = when {
    // The string has no scheme yet
    this.isNotEmpty() && !this.startsWith("https://") && !this.startsWith("http://") -> "https://$this"

    // Does the string begins with http:// and not https://?
    this.startsWith("http://") -> { this.replace("http://", "https://") }

    // The string has https:// already, or is empty.
    else -> this
}
