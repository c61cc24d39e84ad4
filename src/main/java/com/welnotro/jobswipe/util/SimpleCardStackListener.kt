/*
 * Adapts CardStackListener to a single callback. Only a finished swipe is forwarded, with its
 * direction and the swiped card's position, while dragging, rewind, cancel, appear and disappear
 * events are ignored.
 */
package com.welnotro.jobswipe.util

import android.view.View
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction

class SimpleCardStackListener(
    val cardSwiped: (direction: Direction, position: Int) -> Unit
) : CardStackListener {
    override fun onCardDragging(direction: Direction, ratio: Float) {}
    override fun onCardSwiped(direction: Direction, swipedPosition: Int) =
        cardSwiped(direction, swipedPosition)
    override fun onCardRewound() {}
    override fun onCardCanceled() {}
    override fun onCardAppeared(view: View, position: Int) {}
    override fun onCardDisappeared(view: View, position: Int) {}
}
