/*
 * Holds typed references to a bottom sheet's root ConstraintLayout, a title text, a text field
 * inside a TextInputLayout and a save button. bind resolves the four children by id in a fixed
 * order and either returns a binding with every field filled or throws naming the first missing
 * id. The inflate overloads inflate the layout, attach it only on request, and delegate to bind.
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
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSimpleTextBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText textEditText;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextView titleText;

  private FragmentSimpleTextBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull EditText textEditText,
      @NonNull TextInputLayout textLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.textEditText = textEditText;
    this.textLayout = textLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_text_bottom_sheet, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleTextBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // These lookups use the ids exactly as named, saveButton, textEditText and textLayout,
      // alongside title_text. Renaming any of them in the layout makes bind throw.
      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textEditText;
      EditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The same title_text id constant is used by the registration binding. Each search stays
      // within its own rootView.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new FragmentSimpleTextBottomSheetBinding((ConstraintLayout) rootView, saveButton,
          textEditText, textLayout, titleText);
    }
    // For example, a layout missing textLayout gives a message ending in id/textLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
