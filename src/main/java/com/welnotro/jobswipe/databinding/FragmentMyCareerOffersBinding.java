/*
 * Exposes the offers section of the career screen, whose only required child is an included
 * swipe-refresh list. inflate builds the tree, and bind finds the included root by id, wraps it in
 * that list's own binding and stores it beside the root.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentMyCareerOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSwipeRefreshRecyclerBinding offersLayout;

  private FragmentMyCareerOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSwipeRefreshRecyclerBinding offersLayout) {
    this.rootView = rootView;
    this.offersLayout = offersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCareerOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied, since no parent
    // exists to create layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCareerOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_career_offers, parent, false);
    // When attachToParent is true the parent must be non-null; the root is added here by hand
    // because inflating with attach on would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCareerOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.offers_layout;
      View offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and handed to the nested binding's
      // bind, so its inner views are reached through offersLayout rather than through fields here.
      IncludeSwipeRefreshRecyclerBinding binding_offersLayout = IncludeSwipeRefreshRecyclerBinding.bind(offersLayout);

      return new FragmentMyCareerOffersBinding((ConstraintLayout) rootView, binding_offersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
