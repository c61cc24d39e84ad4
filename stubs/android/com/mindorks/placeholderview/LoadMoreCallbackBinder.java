// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the load-more binder contract.
package com.mindorks.placeholderview;

public interface LoadMoreCallbackBinder<T> {
    void bindLoadMore(T resolver);
}
