/*
 * Provides typed access to the fragment_company_tab layout, whose root is a CoordinatorLayout.
 * bind first casts the root, then looks up an AppBarLayout, a ProgressBar, a RecyclerView, a
 * TextView and a plain View by id. It stops at the first absent view and throws with that view's
 * resource name. The same root object fills both the private rootView and the public clParent, so
 * getRoot() and clParent refer to one view.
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

public final class FragmentCompanyTabBinding implements ViewBinding {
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

  /**
   * Typed only as View, so any widget class carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  private FragmentCompanyTabBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentCompanyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind gets the CoordinatorLayout root rather than
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyTabBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as clParent
    CoordinatorLayout clParent = (CoordinatorLayout) rootView;
    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // even when every child exists.
    int id;
    missingId: {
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
      // A View lookup accepts any widget with this id. Only its absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // clParent is passed twice: once as the root returned by getRoot and once as the public
      // field.
      return new FragmentCompanyTabBinding(clParent, clParent, pagerData, pbLoaderHome, rvMyCareer,
          tvNoCoursesFound, view);
    }
    // For example, if rvMyCareer is missing, pagerData and pb_loader_home pass, id stays
    // R.id.rvMyCareer, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
