/*
 * Binds the include_results_found_occupation layout: ivAccept and ivReject as AppCompatTextView
 * children and a JSSwipePlaceHolderView under a ConstraintLayout root. Instances come only from
 * bind, either directly or after inflate has inflated the layout. bind checks the three ids in
 * order and throws a NullPointerException with the name of the first absent one.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.mirorex.jobswipe.util.JSSwipePlaceHolderView;

public final class IncludeResultsFoundOccupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivAccept;

  @NonNull
  public final AppCompatTextView ivReject;

  @NonNull
  public final JSSwipePlaceHolderView spvJobListOccupation;

  /**
   * Private; the only caller is bind, which passes views already checked for null.
   */
  private IncludeResultsFoundOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivAccept, @NonNull AppCompatTextView ivReject,
      @NonNull JSSwipePlaceHolderView spvJobListOccupation) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.spvJobListOccupation = spvJobListOccupation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResultsFoundOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResultsFoundOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching, if asked for, is the separate addView
    // step below.
    View root = inflater.inflate(R.layout.include_results_found_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still leaves root added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static IncludeResultsFoundOccupationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_accept;
      AppCompatTextView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      AppCompatTextView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.spv_job_list_occupation;
      // This is the last lookup; if it succeeds, all three children exist and only the root cast
      // remains.
      JSSwipePlaceHolderView spvJobListOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spvJobListOccupation == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when rootView is not a
      // ConstraintLayout.
      return new IncludeResultsFoundOccupationBinding((ConstraintLayout) rootView, ivAccept,
          ivReject, spvJobListOccupation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
