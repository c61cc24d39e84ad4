/*
 * Holds the two TextViews of the apply-job title item, the handled-by line and the job title,
 * under a ConstraintLayout root. inflate builds R.layout.item_apply_job_title and passes the root
 * to bind. bind resolves the two ids in order and creates the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class ItemApplyJobTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationHandledByTextView;

  @NonNull
  public final TextView jobTitleTextView;

  private ItemApplyJobTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicationHandledByTextView, @NonNull TextView jobTitleTextView) {
    this.rootView = rootView;
    this.applicationHandledByTextView = applicationHandledByTextView;
    this.jobTitleTextView = jobTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyJobTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyJobTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives this layout's root; the optional attach follows.
    View root = inflater.inflate(R.layout.item_apply_job_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyJobTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // The first id is checked first, so if both views are absent the message names
    // application_handled_by_text_view.
    missingId: {
      id = R.id.application_handled_by_text_view;
      TextView applicationHandledByTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicationHandledByTextView == null) {
        break missingId;
      }

      id = R.id.job_title_text_view;
      TextView jobTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails with ClassCastException.
      return new ItemApplyJobTitleBinding((ConstraintLayout) rootView, applicationHandledByTextView,
          jobTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
