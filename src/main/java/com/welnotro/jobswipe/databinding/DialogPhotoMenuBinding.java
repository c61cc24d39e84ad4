/*
 * Binds a photo menu layout, rooted at a LinearLayout, to four MaterialButton fields. inflate
 * creates the layout and passes the root to bind, which requires all four buttons and throws,
 * naming the first one missing.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is a MaterialButton, so only the id, and not the type, tells the four apart.
 */
public final class DialogPhotoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton removeImageButton;

  @NonNull
  public final MaterialButton selectImageButton;

  @NonNull
  public final MaterialButton takePhotoButton;

  /**
   * Parameters share one type, so the argument order in bind is the only thing that ties each
   * button to its field.
   */
  private DialogPhotoMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton removeImageButton,
      @NonNull MaterialButton selectImageButton, @NonNull MaterialButton takePhotoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeImageButton = removeImageButton;
    this.selectImageButton = selectImageButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the returned root the layout's own top
    // view.
    View root = inflater.inflate(R.layout.dialog_photo_menu, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run cancel, remove, select, take; if remove and take were both missing, the error
    // would name remove_image_button.
    missingId: {
      id = R.id.cancel_button;
      // A view under this id that is not a MaterialButton fails with ClassCastException at this
      // assignment, not at the null check.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.remove_image_button;
      MaterialButton removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.select_image_button;
      MaterialButton selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      MaterialButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPhotoMenuBinding((LinearLayout) rootView, cancelButton, removeImageButton,
          selectImageButton, takePhotoButton);
    }
    // Converts the failing id into its resource name so the exception message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
