/*
 * Gives typed access to the three MaterialButtons of the bottom_sheet_dialog_my_profile_image_edit
 * layout under a LinearLayoutCompat root. The one-argument inflate creates the layout with no
 * parent, and the three-argument form may add it to one. Both end in bind, which looks up
 * cancelButton, removeImageButton and selectImageButton in that order. The binding is made only
 * after all three are found; otherwise bind throws with the resource name of the first one
 * missing.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDialogMyProfileImageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton removeImageButton;

  @NonNull
  public final MaterialButton selectImageButton;

  private BottomSheetDialogMyProfileImageEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton removeImageButton,
      @NonNull MaterialButton selectImageButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeImageButton = removeImageButton;
    this.selectImageButton = selectImageButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMyProfileImageEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null as parent means no layout params come from a container, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogMyProfileImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only guides layout params, because attachToRoot is false. This
    // keeps the returned view the layout's own LinearLayoutCompat.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_my_profile_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMyProfileImageEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // If removeImageButton is absent, cancelButton is found first, then id is set to
    // R.id.removeImageButton. The break skips selectImageButton, so the message names
    // removeImageButton.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.removeImageButton;
      MaterialButton removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.selectImageButton;
      MaterialButton selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new BottomSheetDialogMyProfileImageEditBinding((LinearLayoutCompat) rootView,
          cancelButton, removeImageButton, selectImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
