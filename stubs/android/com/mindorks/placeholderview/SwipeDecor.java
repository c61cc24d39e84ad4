// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): how swiped cards are laid out.
package com.mindorks.placeholderview;

import android.view.Gravity;

public class SwipeDecor {
    private int viewGravity = Gravity.CENTER;
    private float swipeMaxChangeAngle = 2f;
    private int paddingTop;

    public SwipeDecor setViewGravity(int gravity) { viewGravity = gravity; return this; }

    public SwipeDecor setSwipeMaxChangeAngle(float angle) { swipeMaxChangeAngle = angle; return this; }

    public SwipeDecor setPaddingTop(int padding) { paddingTop = padding; return this; }

    public int getViewGravity() { return viewGravity; }

    public float getSwipeMaxChangeAngle() { return swipeMaxChangeAngle; }

    public int getPaddingTop() { return paddingTop; }
}
