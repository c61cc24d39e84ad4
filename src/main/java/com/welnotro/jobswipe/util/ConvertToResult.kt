/*
 * Wraps a suspending request's value, or any thrown Exception, in a Result.
 */
package com.welnotro.jobswipe.util

suspend fun <T> convertToResult(request: suspend () -> T): Result<T> {
    return try {
        Result.success(request())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
