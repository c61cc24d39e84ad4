// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): a stack of swipe cards.
// Each added resolver is bound through its generated "<Resolver>$SwipeViewBinder" (found by reflection, as the
// library does); the first card added is on top. Dragging the top card past a quarter of the width, or doSwipe(),
// swipes it in (right) or out (left), calls the binder and tells the item-removed listeners how many cards are left.
package com.mindorks.placeholderview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Cards are plain FrameViews with no swipe animation: a released drag either swipes the card at
 * once or snaps it back, and undo puts the last swiped resolver back on top.
 */
public class SwipePlaceHolderView extends FrameLayout {

    public static class FrameView extends FrameLayout {
        SwipeViewBinder<Object, FrameView, ?, ?> binder;

        public FrameView(Context context) { super(context); }
    }

    public static class SwipeOption { }

    public static class SwipeViewBuilder {
        private final SwipePlaceHolderView view;

        SwipeViewBuilder(SwipePlaceHolderView view) { this.view = view; }

        public SwipeViewBuilder setDisplayViewCount(int count) { view.displayViewCount = count; view.updateCards(); return this; }

        public SwipeViewBuilder setIsUndoEnabled(boolean enabled) { view.undoEnabled = enabled; return this; }

        public SwipeViewBuilder setSwipeDecor(SwipeDecor decor) { view.decor = decor; return this; }
    }

    private int displayViewCount = 20;
    private boolean undoEnabled;
    private boolean touchSwipeEnabled = true;
    private SwipeDecor decor = new SwipeDecor();
    private final List<ItemRemovedListener> itemRemovedListeners = new ArrayList<>();
    private final Deque<Object> swipedResolvers = new ArrayDeque<>();

    public SwipePlaceHolderView(Context context) { super(context); }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public SwipeViewBuilder getBuilder() { return new SwipeViewBuilder(this); }

    public SwipePlaceHolderView addItemRemoveListener(ItemRemovedListener listener) {
        itemRemovedListeners.add(listener);
        return this;
    }

    /** Adds a card below the ones already there. */
    public <T> SwipePlaceHolderView addView(T resolver) {
        addCard(resolver, 0);
        return this;
    }

    public void doSwipe(boolean isSwipeIn) {
        FrameView top = topCard();
        if (top != null) swipe(top, isSwipeIn);
    }

    public void undoLastSwipe() {
        if (undoEnabled && !swipedResolvers.isEmpty()) {
            // The popped resolver gets a fresh binder through addCard, so every bind step runs
            // again.
            addCard(swipedResolvers.pop(), getChildCount());
        }
    }

    public void disableTouchSwipe() { touchSwipeEnabled = false; }

    public void enableTouchSwipe() { touchSwipeEnabled = true; }

    @Override
    public void removeAllViews() {
        swipedResolvers.clear();
        super.removeAllViews();
    }

    @SuppressWarnings("unchecked")
    private void addCard(Object resolver, int index) {
        SwipeViewBinder<Object, FrameView, ?, ?> binder;
        try {
            Class<?> binderClass = Class.forName(resolver.getClass().getName() + "$SwipeViewBinder", true,
                    resolver.getClass().getClassLoader());
            Constructor<?> constructor = binderClass.getConstructor(resolver.getClass());
            binder = (SwipeViewBinder<Object, FrameView, ?, ?>) constructor.newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No swipe view binder for " + resolver.getClass().getName(), e);
        }
        FrameView frame = new FrameView(getContext());
        frame.binder = binder;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, decor.getViewGravity());
        params.topMargin = decor.getPaddingTop();
        super.addView(frame, index, params);
        // Position counts down from the top: the first card added gets 0, and a card added below
        // three others gets 3.
        binder.bind(frame, getChildCount() - 1 - indexOfChild(frame));
        attachTouch(frame);
        updateCards();
    }

    private FrameView topCard() {
        return getChildCount() == 0 ? null : (FrameView) getChildAt(getChildCount() - 1);
    }

    private void swipe(FrameView card, boolean isSwipeIn) {
        SwipeViewBinder<Object, FrameView, ?, ?> binder = card.binder;
        Object resolver = binder.getResolver();
        removeView(card);
        if (undoEnabled && resolver != null) swipedResolvers.push(resolver);
        if (isSwipeIn) binder.swipeIn(); else binder.swipeOut();
        updateCards();
        int count = getChildCount();
        for (ItemRemovedListener listener : new ArrayList<>(itemRemovedListeners)) listener.onItemRemoved(count);
    }

    /** Only the top displayViewCount cards are shown; the top one is told it is the head. */
    private void updateCards() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(count - 1 - i < displayViewCount ? VISIBLE : INVISIBLE);
        }
        FrameView top = topCard();
        if (top != null) top.binder.swipeHead();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachTouch(final FrameView card) {
        card.setOnTouchListener(new OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the current top card reacts; touches on lower cards return false and are
                // not consumed.
                if (!touchSwipeEnabled || card != topCard()) return false;
                float dx = event.getRawX() - downX;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        card.setTranslationX(dx);
                        card.setRotation(getWidth() == 0 ? 0 : decor.getSwipeMaxChangeAngle() * dx / getWidth());
                        if (dx > 0) card.binder.swipeInState(); else if (dx < 0) card.binder.swipeOutState();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Example: in a 400-pixel-wide stack a 101-pixel drag to the right swipes
                        // in and a 100-pixel one snaps back; a zero width never swipes.
                        if (getWidth() > 0 && Math.abs(dx) > getWidth() / 4f) {
                            swipe(card, dx > 0);
                        } else {
                            card.setTranslationX(0);
                            card.setRotation(0);
                            card.binder.swipeCancelState();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
