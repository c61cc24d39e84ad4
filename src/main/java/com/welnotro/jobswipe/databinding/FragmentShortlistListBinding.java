/*
 * Holds typed references to a list screen's root ConstraintLayout, its RecyclerView, the
 * SwipeRefreshLayout around it, an empty-state text and a progress indicator. bind is the only way
 * to get an instance; it resolves each view by id and throws naming the first one absent. The
 * inflate overloads inflate the layout, optionally attach it, and delegate to bind.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentShortlistListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Only the reference is provided here. Setting an adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved by id beneath the root like the other children, independent of where it sits in the
   * hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentShortlistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortlistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortlistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A null parent together with attachToParent true fails on
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shortlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortlistListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view for the message
    // below.
    missingId: {
      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups, so a root of another type
      // surfaces as ClassCastException.
      return new FragmentShortlistListBinding((ConstraintLayout) rootView, emptyTextView,
          loadingIndicator, recyclerView, swipeRefreshLayout);
    }
    // For example, a layout without empty_text_view produces a message ending in
    // id/empty_text_view, in getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
