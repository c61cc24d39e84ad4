/*
 * Wraps a callback so that calls launch it in a given scope, either after a quiet period or at
 * most once per time window.
 */
package com.welnotro.jobswipe.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(waitMs: Long = 300L,
                 scope: CoroutineScope,
                 destinationFunction: (T) -> Unit): (T) -> Unit {
    // Each call cancels the pending job, so only the last value within waitMs is delivered.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}

fun <T> throttleFirst(
    skipMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    var throttleJob: Job? = null
    return { param: T ->
        if (throttleJob == null || throttleJob!!.isCompleted) {
            throttleJob = coroutineScope.launch {
                destinationFunction(param)
                delay(skipMs)
            }
        }
    }
}
