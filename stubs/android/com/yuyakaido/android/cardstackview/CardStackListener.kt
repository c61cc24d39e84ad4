// Stand-in for yuyakaido's CardStackView library (not served by Maven Central): the listener, as the app overrides it.
package com.yuyakaido.android.cardstackview

import android.view.View

interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float)
    fun onCardSwiped(direction: Direction, position: Int)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}

enum class Direction { Left, Right, Top, Bottom }

/** The side the cards behind the top card show from. */
enum class StackFrom { None, Top, Bottom }

/** How swipe() moves the top card away. */
class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int) {
    class Builder {
        private var direction = Direction.Right
        private var duration = 200

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun build() = SwipeAnimationSetting(direction, duration)
    }
}
