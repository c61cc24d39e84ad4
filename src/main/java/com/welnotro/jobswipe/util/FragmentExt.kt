/*
 * Finds a listener of type T on the parent fragment first, and falls back to the hosting activity.
 */
package com.welnotro.jobswipe.util

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.requireParentAsListener() : T {
    if (parentFragment is T) return parentFragment as T
    else if (activity !is T) throw IllegalStateException("Parent fragment or activity does not implement ${T::class.java.name}")
    else return activity as T
}

/**
 * Returns null instead of throwing when neither one implements T.
 */
inline fun <reified T> Fragment.parentAsListener() : T? {
    if (parentFragment is T) return parentFragment as T
    else if (activity !is T) return null
    else return activity as T
}
