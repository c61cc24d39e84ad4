// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the binder base that
// the checked-in SwipeableJobModel$*ViewBinder classes extend. It inflates the layout and hands the views to the resolver.
package com.mindorks.placeholderview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBinder<T, V extends View> {
    private T resolver;
    private final int layoutId;
    private final boolean nullable;
    private Object animationResolver;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    protected abstract void bindViews(T resolver, V view);

    protected abstract void bindViewPosition(T resolver, int position);

    protected abstract void resolveView(T resolver);

    protected abstract void bindClick(T resolver, V view);

    protected abstract void bindLongClick(T resolver, V view);

    protected abstract void recycleView();

    protected abstract void unbind();

    public int getLayoutId() { return layoutId; }

    protected T getResolver() { return resolver; }

    protected void setResolver(T resolver) { this.resolver = resolver; }

    protected void setAnimationResolver(Object animationResolver) { this.animationResolver = animationResolver; }

    protected boolean isNullable() { return nullable; }

    /** Inflates the layout into the given parent view and binds it: views, position, clicks, then the resolver's own bind. */
    @SuppressWarnings("unchecked")
    void bind(V view, int position) {
        Context context = view.getContext();
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0) {
            LayoutInflater.from(context).inflate(layoutId, (ViewGroup) view, true);
        }
        bindViews(resolver, view);
        bindViewPosition(resolver, position);
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        resolveView(resolver);
    }
}
