/*
 * Returns a failed Result's exception, and calling it on a successful Result throws
 * NullPointerException.
 */
package com.welnotro.jobswipe.util

fun <T> Result<T>.error() = exceptionOrNull()!!
