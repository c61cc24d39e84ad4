/*
 * Binds the views of the include_scanning_jobs layout to typed fields, so callers reach the
 * change-criteria button, the DualProgressView, the guideline and three text views without
 * repeated lookups. Both inflate overloads end in bind. bind looks up each required child id in a
 * fixed order and builds the binding only after all six are found. The constructor is private, so
 * bind is the only way to get an instance, and a missing view ends the call with a
 * NullPointerException that names its id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.mirorex.jobswipe.util.DualProgressView;

public final class IncludeScanningJobsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the view it was given, so it is the same
   * object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btChangeCriteria;

  @NonNull
  public final Guideline centerGuid;

  @NonNull
  public final DualProgressView pbLoadingJobs;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistanceRange;

  @NonNull
  public final TextView tvLabelScanningJobs;

  private IncludeScanningJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btChangeCriteria, @NonNull Guideline centerGuid,
      @NonNull DualProgressView pbLoadingJobs, @NonNull TextView tvCity,
      @NonNull TextView tvDistanceRange, @NonNull TextView tvLabelScanningJobs) {
    this.rootView = rootView;
    this.btChangeCriteria = btChangeCriteria;
    this.centerGuid = centerGuid;
    this.pbLoadingJobs = pbLoadingJobs;
    this.tvCity = tvCity;
    this.tvDistanceRange = tvDistanceRange;
    this.tvLabelScanningJobs = tvLabelScanningJobs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScanningJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so that it returns the layout's own root rather than parent, while
   * parent still supplies layout parameters; addView then does the attaching, which fails when
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static IncludeScanningJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_scanning_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScanningJobsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check assigns id before its lookup, so a break carries exactly the id that failed; if
    // tv_city and tv_distance_range are both absent, the checks stop at tv_city and the message
    // names only that one.
    missingId: {
      id = R.id.bt_change_criteria;
      MaterialButton btChangeCriteria = ViewBindings.findChildViewById(rootView, id);
      if (btChangeCriteria == null) {
        break missingId;
      }

      id = R.id.centerGuid;
      Guideline centerGuid = ViewBindings.findChildViewById(rootView, id);
      if (centerGuid == null) {
        break missingId;
      }

      id = R.id.pb_loading_jobs;
      DualProgressView pbLoadingJobs = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingJobs == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_distance_range;
      TextView tvDistanceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceRange == null) {
        break missingId;
      }

      id = R.id.tv_label_scanning_jobs;
      TextView tvLabelScanningJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScanningJobs == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new IncludeScanningJobsBinding((ConstraintLayout) rootView, btChangeCriteria,
          centerGuid, pbLoadingJobs, tvCity, tvDistanceRange, tvLabelScanningJobs);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
