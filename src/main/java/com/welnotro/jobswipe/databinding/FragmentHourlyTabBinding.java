/*
 * Binds the fragment_hourly_tab layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate turns the resource into a view tree and passes its root to bind. bind looks up five
 * required children in a fixed order and builds the holder only when all of them are present. The
 * first missing child stops the lookup, and its resource name goes into a NullPointerException.
 * clParent is the root itself, so clParent and getRoot return the same view.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHourlyTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clParent;

  @NonNull
  public final AppBarLayout pagerData;

  @NonNull
  public final ProgressBar pbLoaderHome;

  @NonNull
  public final RecyclerView rvMyCareer;

  @NonNull
  public final TextView tvNoCoursesFound;

  @NonNull
  public final View view;

  private FragmentHourlyTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clParent, @NonNull AppBarLayout pagerData,
      @NonNull ProgressBar pbLoaderHome, @NonNull RecyclerView rvMyCareer,
      @NonNull TextView tvNoCoursesFound, @NonNull View view) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.pagerData = pagerData;
    this.pbLoaderHome = pbLoaderHome;
    this.rvMyCareer = rvMyCareer;
    this.tvNoCoursesFound = tvNoCoursesFound;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHourlyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree stays detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHourlyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. Passing
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hourly_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHourlyTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // The root doubles as clParent. This cast throws ClassCastException before any lookup if the
      // layout's root is not a CoordinatorLayout.
      CoordinatorLayout clParent = (CoordinatorLayout) rootView;

      // Each step stores the ID before its lookup, so the code after the block still knows which
      // ID to name. For example, if pb_loader_home is absent, the block exits with id holding
      // R.id.pb_loader_home, and rvMyCareer and the later views are never searched.
      id = R.id.pagerData;
      AppBarLayout pagerData = ViewBindings.findChildViewById(rootView, id);
      if (pagerData == null) {
        break missingId;
      }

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

      id = R.id.tv_no_courses_found;
      TextView tvNoCoursesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoursesFound == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentHourlyTabBinding((CoordinatorLayout) rootView, clParent, pagerData,
          pbLoaderHome, rvMyCareer, tvNoCoursesFound, view);
    }
    // getResourceName returns the ID in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
