// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the binder of a directional swipe card.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Only abstract hooks; SwipePlaceHolderView never calls them, as it swipes cards only in or out.
 */
public abstract class SwipeDirectionalViewBinder<T, V extends View, O extends SwipeDirectionalView.SwipeDirectionalOption, D extends SwipeDecor>
        extends SwipeViewBinder<T, V, O, D> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    protected abstract void bindSwipingDirection(SwipeDirection direction);

    protected abstract void bindSwipeInDirectional(SwipeDirection direction);

    protected abstract void bindSwipeOutDirectional(SwipeDirection direction);

    protected abstract void bindSwipeTouch(float relativeX, float relativeY, float directionDistanceX, float directionDistanceY);
}
