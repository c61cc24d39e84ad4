/*
 * Finds a fragment's listener by checking the parent fragment before the hosting activity.
 * requireParentAsListener throws IllegalStateException when neither matches, and
 * ifParentIsListener returns null.
 */
package com.mirorex.jobswipe.util

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.requireParentAsListener(): T {
    return if (parentFragment is T) {
        parentFragment as T
    } else if (activity is T) {
        activity as T
    } else {
        throw IllegalStateException("Parent fragment or activity does not implement ${T::class.java.name}")
    }
}

inline fun <reified T> Fragment.ifParentIsListener(): T? {
    return if (parentFragment is T) {
        parentFragment as T
    } else if (activity is T) {
        activity as T
    } else {
        null
    }
}
