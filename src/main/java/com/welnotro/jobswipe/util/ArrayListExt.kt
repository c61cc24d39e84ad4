/*
 * Returns the last index, or 0 for an empty list.
 */
package com.welnotro.jobswipe.util

import java.util.ArrayList

fun <T> ArrayList<T>.nextAvailableIndex(): Int = if(this.size > 0) this.size - 1 else 0
