package com.mirorex.jobswipe.util;

import android.content.Context;
import android.util.AttributeSet;

import com.mindorks.placeholderview.SwipePlaceHolderView;

/**
 * The job-card stack of the job-search tabs, as used in the layouts.
 */
public class JSSwipePlaceHolderView extends SwipePlaceHolderView {

    public JSSwipePlaceHolderView(Context context) {
        super(context);
    }

    public JSSwipePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
