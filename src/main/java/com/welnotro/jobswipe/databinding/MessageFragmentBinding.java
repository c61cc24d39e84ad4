/*
 * Holds the six views of the message list screen layout under a ConstraintLayout root: a Button, a
 * ProgressBar, a RecyclerView and three TextViews. inflate builds the tree from
 * R.layout.message_fragment and passes it to bind. bind checks each id in declaration order and
 * throws with the name of the first one that is absent; otherwise it returns a binding whose final
 * fields never change. Field names follow the ids, so snake_case ids such as pb_loader become
 * camelCase fields, while camelCase ids such as rvMessages keep their form.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGoToStack;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvJobsViaEmail;

  @NonNull
  public final TextView tvLabelNoMessages;

  @NonNull
  public final TextView tvUploadCvNow;

  private MessageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btGoToStack, @NonNull ProgressBar pbLoader,
      @NonNull RecyclerView rvMessages, @NonNull TextView tvJobsViaEmail,
      @NonNull TextView tvLabelNoMessages, @NonNull TextView tvUploadCvNow) {
    this.rootView = rootView;
    this.btGoToStack = btGoToStack;
    this.pbLoader = pbLoader;
    this.rvMessages = rvMessages;
    this.tvJobsViaEmail = tvJobsViaEmail;
    this.tvLabelNoMessages = tvLabelNoMessages;
    this.tvUploadCvNow = tvUploadCvNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and false keeps the inflater from returning the
    // parent, so bind gets the ConstraintLayout root.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if bt_go_to_stack, pb_loader and rvMessages are found but tvJobsViaEmail is not, id
    // is R.id.tvJobsViaEmail at the break, and the last two ids are never searched.
    missingId: {
      id = R.id.bt_go_to_stack;
      Button btGoToStack = ViewBindings.findChildViewById(rootView, id);
      if (btGoToStack == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvJobsViaEmail;
      TextView tvJobsViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvJobsViaEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_no_messages;
      TextView tvLabelNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoMessages == null) {
        break missingId;
      }

      id = R.id.tv_upload_cv_now;
      TextView tvUploadCvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCvNow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout still
      // fails here on the cast.
      return new MessageFragmentBinding((ConstraintLayout) rootView, btGoToStack, pbLoader,
          rvMessages, tvJobsViaEmail, tvLabelNoMessages, tvUploadCvNow);
    }
    // The full resource name of the missing id goes into the exception text, and nothing here
    // catches the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
