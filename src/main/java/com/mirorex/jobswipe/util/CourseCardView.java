/*
 * A CardView whose only addition is a default CoordinatorLayout behavior. Placed directly in a
 * CoordinatorLayout, it gets CardViewAwareScrollingViewBehavior unless its layout params already
 * name a behavior.
 */
package com.mirorex.jobswipe.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(CardViewAwareScrollingViewBehavior.class)
public class CourseCardView extends CardView {

    public CourseCardView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls with the XML attributes.
     */
    public CourseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
