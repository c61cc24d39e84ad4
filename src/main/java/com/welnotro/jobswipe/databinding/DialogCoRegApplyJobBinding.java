/*
 * Wraps the dialog_co_reg_apply_job layout, a RelativeLayout holding a continue button, a checkbox
 * with its label and a title, in one object with typed references to each view. Both inflate
 * overloads build the tree and pass it to bind. bind checks that all four views exist before it
 * returns anything, and it can also be called on a tree built elsewhere.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogCoRegApplyJobBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btContinueApply;

  @NonNull
  public final CheckBox cbAllowCvSearchJobAlert;

  @NonNull
  public final TextView tvLabelAllowCvSearchJobAlert;

  @NonNull
  public final TextView tvTitleRegOptions;

  private DialogCoRegApplyJobBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btContinueApply, @NonNull CheckBox cbAllowCvSearchJobAlert,
      @NonNull TextView tvLabelAllowCvSearchJobAlert,
      @NonNull TextView tvTitleRegOptions) {
    this.rootView = rootView;
    this.btContinueApply = btContinueApply;
    this.cbAllowCvSearchJobAlert = cbAllowCvSearchJobAlert;
    this.tvLabelAllowCvSearchJobAlert = tvLabelAllowCvSearchJobAlert;
    this.tvTitleRegOptions = tvTitleRegOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoRegApplyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoRegApplyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a supplied parent only shapes the root's layout
    // params and the actual add happens below. A true flag with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_co_reg_apply_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoRegApplyJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves it naming the view that was not found.
      // If both the button and the checkbox were missing, only the button is reported.
      id = R.id.bt_continue_apply;
      Button btContinueApply = ViewBindings.findChildViewById(rootView, id);
      if (btContinueApply == null) {
        break missingId;
      }

      id = R.id.cb_allow_cv_search_job_alert;
      CheckBox cbAllowCvSearchJobAlert = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowCvSearchJobAlert == null) {
        break missingId;
      }

      id = R.id.tv_label_allow_cv_search_job_alert;
      TextView tvLabelAllowCvSearchJobAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAllowCvSearchJobAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleRegOptions;
      TextView tvTitleRegOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRegOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child was
      // found.
      return new DialogCoRegApplyJobBinding((RelativeLayout) rootView, btContinueApply,
          cbAllowCvSearchJobAlert, tvLabelAllowCvSearchJobAlert, tvTitleRegOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
