/*
 * Gives typed access to a reusable block made of a progress indicator, a SwipeRefreshLayout and a
 * RecyclerView under a ConstraintLayout root. Callers either inflate
 * R.layout.include_swipe_refresh_recycler or pass an existing root to bind. bind finds the three
 * views in order and stops at the first one it cannot find, throwing a NullPointerException with
 * that view's resource name. The public final fields then give direct access to the views with no
 * further lookups.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class IncludeSwipeRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView swipeRefreshRecyclerView;

  private IncludeSwipeRefreshRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView swipeRefreshRecyclerView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshRecyclerView = swipeRefreshRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSwipeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSwipeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root, which bind needs. With attach true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.include_swipe_refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSwipeRefreshRecyclerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Each lookup searches the whole tree below the root, so the RecyclerView is found even when
    // it sits inside the SwipeRefreshLayout rather than directly under the root.
    missingId: {
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_recycler_view;
      RecyclerView swipeRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshRecyclerView == null) {
        break missingId;
      }

      // The binding is built only after all three lookups return non-null, so no field is ever
      // null.
      return new IncludeSwipeRefreshRecyclerBinding((ConstraintLayout) rootView, loadingIndicator,
          swipeRefreshLayout, swipeRefreshRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
