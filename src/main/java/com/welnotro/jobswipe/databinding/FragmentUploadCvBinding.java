/*
 * Holds typed references to the six views of the CV upload layout, so callers need no repeated id
 * lookups. Both inflate overloads build the tree from R.layout.fragment_upload_cv and pass its
 * root to bind. bind looks up each view by id, stops at the first one it cannot find, and only
 * builds the binding once all six are found. The fields are final, so one binding always refers to
 * one fixed view tree.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUploadCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSwitch cvReviewSwitch;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final EditText selectCvFileEditText;

  @NonNull
  public final TextInputLayout selectCvFileHolder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton uploadCvButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentUploadCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch cvReviewSwitch, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull EditText selectCvFileEditText, @NonNull TextInputLayout selectCvFileHolder,
      @NonNull TextView titleText, @NonNull MaterialButton uploadCvButton) {
    this.rootView = rootView;
    this.cvReviewSwitch = cvReviewSwitch;
    this.loadingIndicator = loadingIndicator;
    this.selectCvFileEditText = selectCvFileEditText;
    this.selectCvFileHolder = selectCvFileHolder;
    this.titleText = titleText;
    this.uploadCvButton = uploadCvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentUploadCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root rather than the parent, which
    // bind needs. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_upload_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCvBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // The ids are checked in a fixed order, so the exception names the earliest absent view. For
    // example, if both the switch and the upload button are absent, it reports cv_review_switch.
    missingId: {
      id = R.id.cv_review_switch;
      MaterialSwitch cvReviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvReviewSwitch == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.select_cv_file_edit_text;
      EditText selectCvFileEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectCvFileEditText == null) {
        break missingId;
      }

      id = R.id.select_cv_file_holder;
      TextInputLayout selectCvFileHolder = ViewBindings.findChildViewById(rootView, id);
      if (selectCvFileHolder == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.upload_cv_button;
      MaterialButton uploadCvButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadCvButton == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException, even though every child
      // lookup succeeded.
      return new FragmentUploadCvBinding((ConstraintLayout) rootView, cvReviewSwitch,
          loadingIndicator, selectCvFileEditText, selectCvFileHolder, titleText, uploadCvButton);
    }
    // Turns the int id into its package:type/name resource name, so the message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
