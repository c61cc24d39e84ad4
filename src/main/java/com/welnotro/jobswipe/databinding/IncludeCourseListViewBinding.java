/*
 * Binds the include_course_list_view layout to typed references for a progress bar, a
 * RecyclerView, a TabLayout, a CustomViewPager and two text views under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind resolves each id in a fixed order and
 * either builds an instance with all six child fields set or throws naming the first id it could
 * not find.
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
import com.google.android.material.tabs.TabLayout;
import com.mirorex.jobswipe.util.CustomViewPager;

/**
 * An immutable class of references to all {@link android.view.View} objects
 * in a layout resource that have an ID attribute.
 *
 * @see android.view.View#findViewById(int)
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup)
 */
@SuppressWarnings("unchecked")
public final class IncludeCourseListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoaderHome;

  @NonNull
  public final RecyclerView rvMyCareer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvNoCoursesFound;

  /**
   * Typed as TextView. The layout's view with id view must be a TextView or a subclass, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView view;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private IncludeCourseListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoaderHome, @NonNull RecyclerView rvMyCareer, @NonNull TabLayout tabs,
      @NonNull TextView tvNoCoursesFound, @NonNull TextView view,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.pbLoaderHome = pbLoaderHome;
    this.rvMyCareer = rvMyCareer;
    this.tabs = tabs;
    this.tvNoCoursesFound = tvNoCoursesFound;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params of the parent's type
    // while still returning the inflated root, which bind must search from.
    View root = inflater.inflate(R.layout.include_course_list_view, parent, false);
    // parent must be non-null here when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, leaving id set to the view that was
    // not found.
    missingId: {
      // Lookups run in this order, and only the first missing view is reported. For example, if
      // both tabs and viewpager are absent, the message names tabs.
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_no_courses_found;
      TextView tvNoCoursesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoursesFound == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException rather
      // than the missing-view message.
      return new IncludeCourseListViewBinding((ConstraintLayout) rootView, pbLoaderHome, rvMyCareer,
          tabs, tvNoCoursesFound, view, viewpager);
    }
    // getResourceName maps the numeric id to package:type/entry form, so the message ends in, for
    // example, id/rvMyCareer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
