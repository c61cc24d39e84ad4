// Stand-in for PlaceHolderView (com.mindorks.placeholderview, not served by Maven Central): the binder of an expandable list item.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * expand() and collapse() only set the expanded flag and call the matching bind hook; no child
 * items are added or removed here.
 */
public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {
    private final boolean isParent;
    private boolean expanded;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent, boolean expanded) {
        super(resolver, layoutId, nullable);
        this.isParent = isParent;
        this.expanded = expanded;
    }

    protected abstract void bindParentPosition(int position);

    protected abstract void bindChildPosition(int position);

    protected abstract void bindToggle(T resolver, View toggleView);

    protected abstract void bindExpand(T resolver);

    protected abstract void bindCollapse(T resolver);

    @Deprecated
    protected abstract void bindAnimation(int animKey, int animValue, View view);

    public boolean isParent() { return isParent; }

    public boolean isExpanded() { return expanded; }

    public void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    public void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }
}
