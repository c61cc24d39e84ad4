// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): swipe directions.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT, RIGHT, TOP, BOTTOM, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
}
