// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the directional swipe view's option type.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeDirectionalView extends SwipePlaceHolderView {
    public static class SwipeDirectionalOption extends SwipeOption { }

    public SwipeDirectionalView(Context context) { super(context); }

    public SwipeDirectionalView(Context context, AttributeSet attrs) { super(context, attrs); }
}
