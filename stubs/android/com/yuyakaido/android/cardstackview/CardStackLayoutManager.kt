// Stand-in for yuyakaido's CardStackView library (not served by Maven Central): the layout manager, only the members the app calls.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Lays out the card at topPosition with up to two cards behind it. Swiped cards stay in the
 * adapter; topPosition moves past them and the listener is told.
 */
class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    private val stackOffset = 8 * context.resources.displayMetrics.density
    private var stackFrom = StackFrom.None
    internal var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
        private set
    var topPosition = 0
        private set
    private var swipingView: View? = null
    private var appearedPosition = -1

    fun setStackFrom(stackFrom: StackFrom) {
        this.stackFrom = stackFrom
        requestLayout()
    }

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        topPosition = min(topPosition, state.itemCount)
        val end = min(state.itemCount, topPosition + VISIBLE_COUNT)
        // The back card is added first so that the top card is drawn over it.
        for (position in end - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val cardWidth = getDecoratedMeasuredWidth(view)
            val left = paddingLeft + (width - paddingLeft - paddingRight - cardWidth) / 2
            layoutDecoratedWithMargins(view, left, paddingTop, left + cardWidth, paddingTop + getDecoratedMeasuredHeight(view))
            val depth = position - topPosition
            if (view !== swipingView) {
                view.translationX = 0f
                view.rotation = 0f
            }
            val scale = 1f - SCALE_STEP * depth
            view.scaleX = scale
            view.scaleY = scale
            view.translationY = when (stackFrom) {
                StackFrom.Bottom -> depth * stackOffset
                StackFrom.Top -> -depth * stackOffset
                StackFrom.None -> 0f
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        val top = findViewByPosition(topPosition)
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(top, topPosition)
        }
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        topPosition = 0
        appearedPosition = -1
        swipingView = null
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (positionStart <= topPosition && topPosition < this.itemCount - itemCount) {
            topPosition += itemCount
            appearedPosition += itemCount
        }
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (topPosition >= positionStart + itemCount) {
            topPosition -= itemCount
            appearedPosition -= itemCount
        } else if (topPosition >= positionStart) {
            // The top card itself was removed: the next one becomes the top card.
            topPosition = positionStart
            appearedPosition = -1
            swipingView = null
        }
    }

    internal fun swipeTop(direction: Direction) {
        if (swipingView != null) return
        val view = findViewByPosition(topPosition) ?: return
        swipingView = view
        val distanceX = width * 1.5f
        val distanceY = height * 1.5f
        view.animate()
            .translationX(when (direction) { Direction.Left -> -distanceX; Direction.Right -> distanceX; else -> view.translationX })
            .translationY(when (direction) { Direction.Top -> -distanceY; Direction.Bottom -> distanceY; else -> view.translationY })
            .rotation(when (direction) { Direction.Left -> -MAX_ROTATION; Direction.Right -> MAX_ROTATION; else -> 0f })
            .setDuration(swipeAnimationSetting.duration.toLong())
            .withEndAction { swiped(view, direction) }
            .start()
    }

    private fun swiped(view: View, direction: Direction) {
        if (swipingView !== view) return
        swipingView = null
        val position = topPosition
        if (position >= itemCount) return
        listener.onCardDisappeared(view, position)
        topPosition = position + 1
        listener.onCardSwiped(direction, position)
        requestLayout()
    }

    /** Follows a horizontal drag of [dx] pixels with the top card. */
    internal fun drag(dx: Float) {
        if (swipingView != null || width == 0) return
        val view = findViewByPosition(topPosition) ?: return
        // Only the horizontal offset is applied and the cards behind keep their scale and offset;
        // in the CardStackView library the dragged card also follows vertical movement, and the
        // cards behind scale and shift with the drag ratio.
        view.translationX = dx
        view.rotation = MAX_ROTATION * dx / width
        listener.onCardDragging(if (dx < 0) Direction.Left else Direction.Right, min(1f, abs(dx) / (width * SWIPE_THRESHOLD)))
    }

    /** A drag that ended [dx] pixels away swipes the card past the threshold, else puts it back. */
    internal fun release(dx: Float) {
        if (swipingView != null) return
        val view = findViewByPosition(topPosition) ?: return
        // Only the drag distance decides here; in the CardStackView library a fast enough fling
        // also swipes the card before the threshold is reached.
        if (abs(dx) > width * SWIPE_THRESHOLD) {
            swipeTop(if (dx < 0) Direction.Left else Direction.Right)
        } else {
            view.animate().translationX(0f).rotation(0f).setDuration(swipeAnimationSetting.duration.toLong()).start()
            listener.onCardCanceled()
        }
    }

    private companion object {
        const val VISIBLE_COUNT = 3
        const val SCALE_STEP = 0.05f
        const val MAX_ROTATION = 20f
        const val SWIPE_THRESHOLD = 0.3f
    }
}
