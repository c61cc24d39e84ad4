/*
 * Binds the two buttons of the user CV layout to final fields. inflate builds
 * R.layout.fragment_user_upload_cv and passes the root to bind. bind looks up the upload button,
 * then the view button, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentUserUploadCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton uploadCvFileButton;

  @NonNull
  public final MaterialButton viewCvFileButton;

  private FragmentUserUploadCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton uploadCvFileButton, @NonNull MaterialButton viewCvFileButton) {
    this.rootView = rootView;
    this.uploadCvFileButton = uploadCvFileButton;
    this.viewCvFileButton = viewCvFileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserUploadCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserUploadCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout's own root; when attachToParent is true, it
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_user_upload_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserUploadCvBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // The lookup order decides which id is reported: if both buttons are absent,
    // upload_cv_file_button is named, since the check stops there.
    missingId: {
      id = R.id.upload_cv_file_button;
      MaterialButton uploadCvFileButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadCvFileButton == null) {
        break missingId;
      }

      id = R.id.view_cv_file_button;
      MaterialButton viewCvFileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCvFileButton == null) {
        break missingId;
      }

      return new FragmentUserUploadCvBinding((ConstraintLayout) rootView, uploadCvFileButton,
          viewCvFileButton);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
