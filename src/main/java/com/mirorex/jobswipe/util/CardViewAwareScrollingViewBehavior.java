package com.mirorex.jobswipe.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Scrolls a card below an app bar, as AppBarLayout's scrolling behaviour does for any view.
 */
public class CardViewAwareScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public CardViewAwareScrollingViewBehavior() {
        super();
    }

    public CardViewAwareScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
