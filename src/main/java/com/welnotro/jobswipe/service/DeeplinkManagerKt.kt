/*
 * Holds a helper that maps null or blank strings to null.
 */
@file:JvmName("DeeplinkManagerKt")

package com.welnotro.jobswipe.service

internal fun String?.nullIfBlank(): String? {
    return if (this.isNullOrBlank()) null else this
}
