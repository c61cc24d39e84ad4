/*
 * Broadcasts a signal each time jobShortlisted is called to every collector of shortlistItemAdded.
 */
package com.welnotro.jobswipe.ui.shortlist

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ShortlistContentListener @Inject constructor() {

    /**
     * With no replay or buffer, emit suspends until active collectors take the value, and the
     * value is dropped when none are collecting.
     */
    private val _shortlistItemAdded = MutableSharedFlow<Unit>()
    val shortlistItemAdded: SharedFlow<Unit> = _shortlistItemAdded

    suspend fun jobShortlisted() {
        _shortlistItemAdded.emit(Unit)
    }
}
