/*
 * Binds the include_results_found_related layout, giving typed access to ivAcceptRelated,
 * ivRejectRelated and spvJobListRelated under its ConstraintLayout root. inflate produces the view
 * tree and hands it to bind. bind resolves the three ids in a fixed order and passes the views to
 * the private constructor; if any is absent, it throws a NullPointerException naming the first
 * such id.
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

public final class IncludeResultsFoundRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivAcceptRelated;

  @NonNull
  public final AppCompatTextView ivRejectRelated;

  @NonNull
  public final JSSwipePlaceHolderView spvJobListRelated;

  private IncludeResultsFoundRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivAcceptRelated, @NonNull AppCompatTextView ivRejectRelated,
      @NonNull JSSwipePlaceHolderView spvJobListRelated) {
    this.rootView = rootView;
    this.ivAcceptRelated = ivAcceptRelated;
    this.ivRejectRelated = ivRejectRelated;
    this.spvJobListRelated = spvJobListRelated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; after the one-argument inflate it is detached and must be
    // added by the caller.
    return rootView;
  }

  @NonNull
  public static IncludeResultsFoundRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResultsFoundRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_results_found_related, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResultsFoundRelatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_accept_related;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment rather than reaching the null check.
      AppCompatTextView ivAcceptRelated = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptRelated == null) {
        break missingId;
      }

      id = R.id.iv_reject_related;
      AppCompatTextView ivRejectRelated = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectRelated == null) {
        break missingId;
      }

      id = R.id.spv_job_list_related;
      JSSwipePlaceHolderView spvJobListRelated = ViewBindings.findChildViewById(rootView, id);
      if (spvJobListRelated == null) {
        break missingId;
      }

      return new IncludeResultsFoundRelatedBinding((ConstraintLayout) rootView, ivAcceptRelated,
          ivRejectRelated, spvJobListRelated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, for example the
    // spv_job_list_related entry when only the list view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
