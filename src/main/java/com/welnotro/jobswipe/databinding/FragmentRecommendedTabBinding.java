/*
 * Binds the fragment_recommended_tab layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate builds the layout and passes its root to bind. bind takes the root itself as clParent,
 * then looks up four child views by id before calling the private constructor; the first id not
 * found is named in a NullPointerException.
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

public final class FragmentRecommendedTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up: bind sets it to the root cast to CoordinatorLayout, so it is the same object
   * getRoot returns.
   */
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
   * Held as a plain View, so bind accepts a view of any class under the id view.
   */
  @NonNull
  public final View view;

  private FragmentRecommendedTabBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentRecommendedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommended_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every id is present.
      CoordinatorLayout clParent = (CoordinatorLayout) rootView;

      // Example: if rvMyCareer is absent, pagerData and pb_loader_home have already been found,
      // the break leaves id at R.id.rvMyCareer, and the lookup of tv_no_courses_found never runs.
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

      return new FragmentRecommendedTabBinding((CoordinatorLayout) rootView, clParent, pagerData,
          pbLoaderHome, rvMyCareer, tvNoCoursesFound, view);
    }
    // getResourceName turns the int id left by the failed check into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
