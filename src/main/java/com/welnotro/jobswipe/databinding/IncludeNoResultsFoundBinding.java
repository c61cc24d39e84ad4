/*
 * Holds typed references to the twelve named children of the include_no_results_found layout
 * together with its ScrollView root. Callers get an instance in one of two ways: either inflate
 * overload inflates the layout and hands the result to bind, or they call bind on a view tree
 * inflated elsewhere. bind resolves every child once, in a fixed order, and passes them to the
 * private constructor, so each public field is final and non-null for the life of the object. A
 * missing child stops construction with a NullPointerException that names its resource id. The
 * fields point at the live views, so changes made through them show in the hierarchy.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class IncludeNoResultsFoundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btAddKeywords;

  @NonNull
  public final Button btShowAllJobs;

  @NonNull
  public final ConstraintLayout constraintLayoutSeekbar;

  @NonNull
  public final Button ivEditLocation;

  @NonNull
  public final SeekBar sbDistanceNoResult;

  @NonNull
  public final TextView tvBtUpdateLocationNoResult;

  @NonNull
  public final TextView tvCurrentJobLocation;

  @NonNull
  public final TextView tvLabelNewJobAlert;

  @NonNull
  public final TextView tvLabelNoResultsFound;

  @NonNull
  public final TextView tvLabelSearchDistanceNoResult;

  @NonNull
  public final TextView tvRefineSearch;

  @NonNull
  public final TextView tvSelectedDistanceNoResult;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; the parameter
   * order matches the lookup order there.
   */
  private IncludeNoResultsFoundBinding(@NonNull ScrollView rootView, @NonNull Button btAddKeywords,
      @NonNull Button btShowAllJobs, @NonNull ConstraintLayout constraintLayoutSeekbar,
      @NonNull Button ivEditLocation, @NonNull SeekBar sbDistanceNoResult,
      @NonNull TextView tvBtUpdateLocationNoResult, @NonNull TextView tvCurrentJobLocation,
      @NonNull TextView tvLabelNewJobAlert, @NonNull TextView tvLabelNoResultsFound,
      @NonNull TextView tvLabelSearchDistanceNoResult, @NonNull TextView tvRefineSearch,
      @NonNull TextView tvSelectedDistanceNoResult) {
    this.rootView = rootView;
    this.btAddKeywords = btAddKeywords;
    this.btShowAllJobs = btShowAllJobs;
    this.constraintLayoutSeekbar = constraintLayoutSeekbar;
    this.ivEditLocation = ivEditLocation;
    this.sbDistanceNoResult = sbDistanceNoResult;
    this.tvBtUpdateLocationNoResult = tvBtUpdateLocationNoResult;
    this.tvCurrentJobLocation = tvCurrentJobLocation;
    this.tvLabelNewJobAlert = tvLabelNewJobAlert;
    this.tvLabelNoResultsFound = tvLabelNoResultsFound;
    this.tvLabelSearchDistanceNoResult = tvLabelSearchDistanceNoResult;
    this.tvRefineSearch = tvRefineSearch;
    this.tvSelectedDistanceNoResult = tvSelectedDistanceNoResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the same object that was passed to bind, so it is the view to add to a container
    // when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static IncludeNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.include_no_results_found, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeNoResultsFoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_add_keywords;
      // findChildViewById returns null when no view under rootView has this id; a view of another
      // class with this id fails the assignment with a ClassCastException instead.
      Button btAddKeywords = ViewBindings.findChildViewById(rootView, id);
      if (btAddKeywords == null) {
        break missingId;
      }

      id = R.id.bt_show_all_jobs;
      Button btShowAllJobs = ViewBindings.findChildViewById(rootView, id);
      if (btShowAllJobs == null) {
        break missingId;
      }

      id = R.id.constraint_layout_seekbar;
      ConstraintLayout constraintLayoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_edit_location;
      Button ivEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLocation == null) {
        break missingId;
      }

      id = R.id.sb_distance_no_result;
      SeekBar sbDistanceNoResult = ViewBindings.findChildViewById(rootView, id);
      if (sbDistanceNoResult == null) {
        break missingId;
      }

      id = R.id.tv_bt_update_location_no_result;
      TextView tvBtUpdateLocationNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBtUpdateLocationNoResult == null) {
        break missingId;
      }

      id = R.id.tv_current_job_location;
      TextView tvCurrentJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_label_new_job_alert;
      TextView tvLabelNewJobAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNewJobAlert == null) {
        break missingId;
      }

      id = R.id.tv_label_no_results_found;
      TextView tvLabelNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoResultsFound == null) {
        break missingId;
      }

      id = R.id.tv_label_search_distance_no_result;
      TextView tvLabelSearchDistanceNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSearchDistanceNoResult == null) {
        break missingId;
      }

      id = R.id.tv_refine_search;
      TextView tvRefineSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRefineSearch == null) {
        break missingId;
      }

      id = R.id.tv_selected_distance_no_result;
      TextView tvSelectedDistanceNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDistanceNoResult == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the ScrollView cast comes last, so a root
      // of another type throws ClassCastException even though every child was found.
      return new IncludeNoResultsFoundBinding((ScrollView) rootView, btAddKeywords, btShowAllJobs,
          constraintLayoutSeekbar, ivEditLocation, sbDistanceNoResult, tvBtUpdateLocationNoResult,
          tvCurrentJobLocation, tvLabelNewJobAlert, tvLabelNoResultsFound,
          tvLabelSearchDistanceNoResult, tvRefineSearch, tvSelectedDistanceNoResult);
    }
    // id still holds the first lookup that failed: if both bt_add_keywords and tv_refine_search
    // are absent, only bt_add_keywords is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
