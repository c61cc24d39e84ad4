/*
 * Adds the library's load-more callback to the plain SwipeableJobModel binder and inherits all
 * view lookup, binding and unbinding from it.
 */
package com.mirorex.jobswipe.model;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;

public class SwipeableJobModel$LoadMoreViewBinder extends SwipeableJobModel$ViewBinder implements LoadMoreCallbackBinder<SwipeableJobModel> {
    public SwipeableJobModel$LoadMoreViewBinder(SwipeableJobModel resolver) {
        super(resolver);
    }

    public void bindLoadMore(SwipeableJobModel resolver) {

    }
}
