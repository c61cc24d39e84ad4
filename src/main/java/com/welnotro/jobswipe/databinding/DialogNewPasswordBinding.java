/*
 * Binds the new-password dialog layout, rooted at a LinearLayout, to two password fields with
 * their TextInputLayout holders, a save button, a cancel button and a title. inflate creates the
 * view tree and always finishes in bind. Bind finds each child by id in turn, and throws with the
 * id's resource name at the first one that is absent. So a returned binding has all seven children
 * set and none null.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Ids such as save_button and title_text also appear in other bindings. Lookups are scoped to this
 * root, so the shared names do not clash.
 */
public final class DialogNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Typed as a plain EditText, so any EditText subclass in the layout under this id fits.
   */
  @NonNull
  public final EditText passwordConfirmEditText;

  @NonNull
  public final TextInputLayout passwordConfirmHolder;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordHolder;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and called only from bind after every lookup has passed.
   */
  private DialogNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull EditText passwordConfirmEditText,
      @NonNull TextInputLayout passwordConfirmHolder, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordHolder, @NonNull MaterialButton saveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.passwordConfirmEditText = passwordConfirmEditText;
    this.passwordConfirmHolder = passwordConfirmHolder;
    this.passwordEditText = passwordEditText;
    this.passwordHolder = passwordHolder;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the dialog's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_new_password, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, so later views are never searched.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The edit-text and holder ids are looked up separately. A layout with the holder but not
      // its edit text still fails, at the edit text's id.
      id = R.id.password_confirm_edit_text;
      EditText passwordConfirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEditText == null) {
        break missingId;
      }

      id = R.id.password_confirm_holder;
      TextInputLayout passwordConfirmHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmHolder == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_holder;
      TextInputLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of any other layout type throws
      // ClassCastException.
      return new DialogNewPasswordBinding((LinearLayout) rootView, cancelButton,
          passwordConfirmEditText, passwordConfirmHolder, passwordEditText, passwordHolder,
          saveButton, titleText);
    }
    // The id named here is the last one assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
