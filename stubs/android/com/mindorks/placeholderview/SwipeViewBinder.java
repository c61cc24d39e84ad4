// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the binder of one swipe card.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class SwipeViewBinder<T, V extends View, O extends SwipePlaceHolderView.SwipeOption, D extends SwipeDecor>
        extends ViewBinder<T, V> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    protected abstract void bindSwipeView(V view);

    protected abstract void bindSwipeIn(T resolver);

    protected abstract void bindSwipeOut(T resolver);

    protected abstract void bindSwipeInState();

    protected abstract void bindSwipeOutState();

    protected abstract void bindSwipeCancelState();

    protected abstract void bindSwipeHead(T resolver);

    @Override
    void bind(V view, int position) {
        // the swipe view is handed over first: the resolver's own bind uses it
        bindSwipeView(view);
        super.bind(view, position);
    }

    void swipeIn() { bindSwipeIn(getResolver()); }

    void swipeOut() { bindSwipeOut(getResolver()); }

    void swipeInState() { bindSwipeInState(); }

    void swipeOutState() { bindSwipeOutState(); }

    void swipeCancelState() { bindSwipeCancelState(); }

    void swipeHead() { bindSwipeHead(getResolver()); }
}
