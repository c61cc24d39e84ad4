/*
 * Holds typed references to the eleven named children of the include_no_results_updated layout and
 * its ConstraintLayout root. An instance is built only by bind, which is called either directly or
 * through either inflate overload after the layout is inflated. bind looks the children up one by
 * one in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned object has every final field set. Two of the children are MaterialButton and the
 * edit-location view is an ImageView, so the layout must declare those ids with compatible classes
 * or binding fails.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class IncludeNoResultsUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btMoreJobMatches;

  @NonNull
  public final ConstraintLayout constraintLayoutSeekbar;

  /**
   * This is typed ImageView, whereas IncludeNoResultsFoundBinding types the same
   * R.id.iv_edit_location as a Button, so neither binding can bind the other's view tree.
   */
  @NonNull
  public final ImageView ivEditLocation;

  @NonNull
  public final SeekBar sbDistanceNoResult;

  @NonNull
  public final MaterialButton tvBtUpdateLocationNoResult;

  @NonNull
  public final TextView tvCurrentJobLocation;

  @NonNull
  public final TextView tvCurrentJobLocationLabel;

  @NonNull
  public final TextView tvLabelNewJobAlert;

  @NonNull
  public final TextView tvLabelNoResultsFound;

  @NonNull
  public final TextView tvLabelSearchDistanceNoResult;

  @NonNull
  public final TextView tvSelectedDistanceNoResult;

  /**
   * Private; bind is the only caller, and it passes the views in the same order it looks them up.
   */
  private IncludeNoResultsUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btMoreJobMatches, @NonNull ConstraintLayout constraintLayoutSeekbar,
      @NonNull ImageView ivEditLocation, @NonNull SeekBar sbDistanceNoResult,
      @NonNull MaterialButton tvBtUpdateLocationNoResult,
      @NonNull TextView tvCurrentJobLocation, @NonNull TextView tvCurrentJobLocationLabel,
      @NonNull TextView tvLabelNewJobAlert, @NonNull TextView tvLabelNoResultsFound,
      @NonNull TextView tvLabelSearchDistanceNoResult,
      @NonNull TextView tvSelectedDistanceNoResult) {
    this.rootView = rootView;
    this.btMoreJobMatches = btMoreJobMatches;
    this.constraintLayoutSeekbar = constraintLayoutSeekbar;
    this.ivEditLocation = ivEditLocation;
    this.sbDistanceNoResult = sbDistanceNoResult;
    this.tvBtUpdateLocationNoResult = tvBtUpdateLocationNoResult;
    this.tvCurrentJobLocation = tvCurrentJobLocation;
    this.tvCurrentJobLocationLabel = tvCurrentJobLocationLabel;
    this.tvLabelNewJobAlert = tvLabelNewJobAlert;
    this.tvLabelNoResultsFound = tvLabelNoResultsFound;
    this.tvLabelSearchDistanceNoResult = tvLabelSearchDistanceNoResult;
    this.tvSelectedDistanceNoResult = tvSelectedDistanceNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind; this is the view to place in a container after
    // the one-argument inflate.
    return rootView;
  }

  @NonNull
  public static IncludeNoResultsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a container's LayoutParams are not applied,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoResultsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies LayoutParams, and
    // attaching happens in the check below.
    View root = inflater.inflate(R.layout.include_no_results_updated, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoResultsUpdatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_more_job_matches;
      // Null means no view under rootView carries this id; the result is cast to MaterialButton,
      // so a view of another class with this id throws ClassCastException.
      MaterialButton btMoreJobMatches = ViewBindings.findChildViewById(rootView, id);
      if (btMoreJobMatches == null) {
        break missingId;
      }

      id = R.id.constraint_layout_seekbar;
      ConstraintLayout constraintLayoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_edit_location;
      ImageView ivEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLocation == null) {
        break missingId;
      }

      id = R.id.sb_distance_no_result;
      SeekBar sbDistanceNoResult = ViewBindings.findChildViewById(rootView, id);
      if (sbDistanceNoResult == null) {
        break missingId;
      }

      id = R.id.tv_bt_update_location_no_result;
      MaterialButton tvBtUpdateLocationNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBtUpdateLocationNoResult == null) {
        break missingId;
      }

      id = R.id.tv_current_job_location;
      TextView tvCurrentJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_job_location_label;
      TextView tvCurrentJobLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentJobLocationLabel == null) {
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

      id = R.id.tv_selected_distance_no_result;
      TextView tvSelectedDistanceNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDistanceNoResult == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast is checked last and throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new IncludeNoResultsUpdatedBinding((ConstraintLayout) rootView, btMoreJobMatches,
          constraintLayoutSeekbar, ivEditLocation, sbDistanceNoResult, tvBtUpdateLocationNoResult,
          tvCurrentJobLocation, tvCurrentJobLocationLabel, tvLabelNewJobAlert,
          tvLabelNoResultsFound, tvLabelSearchDistanceNoResult, tvSelectedDistanceNoResult);
    }
    // id holds the lookup that broke out, for example R.id.bt_more_job_matches if that view was
    // absent, and getResourceName expands it to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
