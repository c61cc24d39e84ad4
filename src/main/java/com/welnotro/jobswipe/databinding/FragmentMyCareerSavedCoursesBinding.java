/*
 * Gives typed access to the saved-courses section: an included swipe-refresh list plus a frame and
 * a text view forming a title area. inflate builds the tree, and bind looks up each required view
 * by id before calling the private constructor. The included list is wrapped in its own binding
 * midway through the lookups, before the title views are searched for.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentMyCareerSavedCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSwipeRefreshRecyclerBinding coursesLayout;

  @NonNull
  public final FrameLayout titleContent;

  @NonNull
  public final TextView titleText;

  private FragmentMyCareerSavedCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSwipeRefreshRecyclerBinding coursesLayout,
      @NonNull FrameLayout titleContent, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coursesLayout = coursesLayout;
    this.titleContent = titleContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCareerSavedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for placing getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCareerSavedCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_career_saved_courses, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCareerSavedCoursesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.courses_layout;
      View coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }
      // The nested binding is created before the title lookups, so any exception from it surfaces
      // ahead of a missing title view.
      IncludeSwipeRefreshRecyclerBinding binding_coursesLayout = IncludeSwipeRefreshRecyclerBinding.bind(coursesLayout);

      id = R.id.title_content;
      FrameLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentMyCareerSavedCoursesBinding((ConstraintLayout) rootView,
          binding_coursesLayout, titleContent, titleText);
    }
    // On a break, id still holds the last value assigned, which is the lookup that came back null;
    // for example, a missing title_text yields its name here even though courses_layout and
    // title_content were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
