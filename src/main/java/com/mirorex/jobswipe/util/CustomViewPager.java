/*
 * A ViewPager that can ignore touch, so the user cannot drag between pages while the flag is set.
 * Both touch hooks read the same flag, and setting it back to false restores normal swiping.
 */
package com.mirorex.jobswipe.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be switched off (pages can still be chosen from the
 * tabs).
 */
public class CustomViewPager extends ViewPager {
    /**
     * Starts false, so the pager swipes normally until disableScroll(true) is called.
     */
    private boolean scrollDisabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable) {
        scrollDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the pager from claiming a drag, so the touch stays with the child
        // views.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, the event is reported as unhandled, so the pager never starts a drag
        // from touches it receives directly.
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}
