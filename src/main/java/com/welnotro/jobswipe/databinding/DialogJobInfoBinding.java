/*
 * Binds the dialog_job_info layout, a RelativeLayout holding five TextViews, to typed public
 * fields. The inflate overloads create the view tree and pass it to bind. bind finds each TextView
 * by id in a fixed order and fails on the first one that is absent. getRoot returns the
 * RelativeLayout for the caller to show or attach.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogJobInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvMessageJobInfo;

  @NonNull
  public final TextView tvMessageJobInfoOne;

  @NonNull
  public final TextView tvTitleJobInfo;

  @NonNull
  public final TextView tvYes;

  /**
   * Private. bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogJobInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBuyer,
      @NonNull TextView tvMessageJobInfo, @NonNull TextView tvMessageJobInfoOne,
      @NonNull TextView tvTitleJobInfo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvBuyer = tvBuyer;
    this.tvMessageJobInfo = tvMessageJobInfo;
    this.tvMessageJobInfoOne = tvMessageJobInfoOne;
    this.tvTitleJobInfo = tvTitleJobInfo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true. The parent, if any, only
    // lends layout params, and the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_job_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in the order tvBuyer, message, message one, title, tvYes. A layout
      // missing both tvYes and the title reports tv_title_job_info, because the earlier check
      // breaks first.
      id = R.id.tvBuyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tv_message_job_info;
      TextView tvMessageJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageJobInfo == null) {
        break missingId;
      }

      id = R.id.tv_message_job_info_one;
      TextView tvMessageJobInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageJobInfoOne == null) {
        break missingId;
      }

      id = R.id.tv_title_job_info;
      TextView tvTitleJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJobInfo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is any other view type.
      return new DialogJobInfoBinding((RelativeLayout) rootView, tvBuyer, tvMessageJobInfo,
          tvMessageJobInfoOne, tvTitleJobInfo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
