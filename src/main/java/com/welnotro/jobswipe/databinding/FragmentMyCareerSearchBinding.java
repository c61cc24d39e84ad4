/*
 * Exposes the search section of the career screen, a single required included swipe-refresh list
 * under a ConstraintLayout root. inflate builds the tree from the layout resource, and bind finds
 * the included root by id, wraps it in the list's own binding and returns the holder.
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

public final class FragmentMyCareerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSwipeRefreshRecyclerBinding coursesLayout;

  private FragmentMyCareerSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyCareerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCareerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_career_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCareerSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.courses_layout;
      // The id is looked up only under this root, so the same id name appearing in other section
      // layouts does not clash.
      View coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }
      IncludeSwipeRefreshRecyclerBinding binding_coursesLayout = IncludeSwipeRefreshRecyclerBinding.bind(coursesLayout);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMyCareerSearchBinding((ConstraintLayout) rootView, binding_coursesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
