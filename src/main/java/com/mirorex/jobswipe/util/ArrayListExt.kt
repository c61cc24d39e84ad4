/*
 * Returns the last index, or 0 when the list is empty; size 3 yields 2.
 */
package com.mirorex.jobswipe.util

fun <T> ArrayList<T>.nextAvailableIndex(): Int {
    return if (size > 0) {
        size - 1
    } else {
        0
    }
}
