/*
 * Exposes the recommended-courses section, whose single required child is an included
 * swipe-refresh list. bind finds that child under the given root, wraps it in the list's own
 * binding and returns an immutable holder; inflate is the entry point that first builds the tree
 * from the layout resource.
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

public final class FragmentMyCareerRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSwipeRefreshRecyclerBinding coursesLayout;

  private FragmentMyCareerRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSwipeRefreshRecyclerBinding coursesLayout) {
    this.rootView = rootView;
    this.coursesLayout = coursesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCareerRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCareerRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root; attaching is done
    // separately so bind always sees that root.
    View root = inflater.inflate(R.layout.fragment_my_career_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCareerRecommendedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.courses_layout;
      // findChildViewById searches the root's descendants, so the lookup only sees views inside
      // this inflated tree, not the rest of the screen.
      View coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }
      IncludeSwipeRefreshRecyclerBinding binding_coursesLayout = IncludeSwipeRefreshRecyclerBinding.bind(coursesLayout);

      // Casting requires the root to be a ConstraintLayout; another root type would throw
      // ClassCastException here.
      return new FragmentMyCareerRecommendedBinding((ConstraintLayout) rootView,
          binding_coursesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
