/*
 * Binds the offers-tab layout, whose root is a CoordinatorLayout, to typed final fields for five
 * child views and the root. The inflate methods create the tree and pass its root to bind. bind
 * casts the root, looks up each child in order, and throws at the first absent ID before building
 * an instance. rootView and clParent refer to the same object.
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

public final class FragmentOffersTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set in bind from the cast root itself, not from a lookup, so it is the view getRoot returns.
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
   * Declared as plain View, so a view of any class under the ID view satisfies bind; callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View view;

  private FragmentOffersTabBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentOffersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offers_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // before any missing-ID check.
      CoordinatorLayout clParent = (CoordinatorLayout) rootView;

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
      // The fifth and last lookup; if it returns null, id still holds R.id.view and the message
      // names that ID.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentOffersTabBinding((CoordinatorLayout) rootView, clParent, pagerData,
          pbLoaderHome, rvMyCareer, tvNoCoursesFound, view);
    }
    // Each lookup sets id before searching, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
