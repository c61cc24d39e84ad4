/*
 * Maps the fragment_saved_course layout, rooted at a ConstraintLayout, to fields for a progress
 * bar, a RecyclerView and a text view. inflate creates the layout and hands its root to bind. bind
 * looks up the three ids in order and constructs the binding only when all are present; the first
 * one absent is named in a NullPointerException.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentSavedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoaderHome;

  @NonNull
  public final RecyclerView rvMyCareer;

  @NonNull
  public final TextView tvNoCoursesFound;

  private FragmentSavedCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoaderHome, @NonNull RecyclerView rvMyCareer,
      @NonNull TextView tvNoCoursesFound) {
    this.rootView = rootView;
    this.pbLoaderHome = pbLoaderHome;
    this.rvMyCareer = rvMyCareer;
    this.tvNoCoursesFound = tvNoCoursesFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned and bound; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_saved_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The same ids are looked up by the tab bindings, but each lookup searches only below this
      // rootView, so views from another inflated layout are never picked up.
      id = R.id.pb_loader_home;
      ProgressBar pbLoaderHome = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderHome == null) {
        break missingId;
      }

      id = R.id.rvMyCareer;
      RecyclerView rvMyCareer = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCareer == null) {
        break missingId;
      }

      // Example: if only tv_no_courses_found is absent, the two lookups above succeed, id is left
      // at R.id.tv_no_courses_found, and the message ends with id/tv_no_courses_found.
      id = R.id.tv_no_courses_found;
      TextView tvNoCoursesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoursesFound == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentSavedCourseBinding((ConstraintLayout) rootView, pbLoaderHome, rvMyCareer,
          tvNoCoursesFound);
    }
    // getResourceName turns the int id left by the failed check into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
