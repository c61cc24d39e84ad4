/*
 * Binds a single language row: a text view plus edit and delete MaterialButtons under a
 * ConstraintLayout root. inflate builds the row and hands it to bind, which must find every child
 * by id before the private constructor runs. The same layout can be inflated many times, each call
 * yielding a separate binding over its own views.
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
import com.google.android.material.button.MaterialButton;

public final class ItemCvBuilderLanguageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton languageDeleteButton;

  @NonNull
  public final MaterialButton languageEditButton;

  @NonNull
  public final TextView languageTextView;

  private ItemCvBuilderLanguageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton languageDeleteButton, @NonNull MaterialButton languageEditButton,
      @NonNull TextView languageTextView) {
    this.rootView = rootView;
    this.languageDeleteButton = languageDeleteButton;
    this.languageEditButton = languageEditButton;
    this.languageTextView = languageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the row itself; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_cv_builder_language_item_view, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderLanguageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id is reported: the delete button is checked first, then the
    // edit button, then the text view.
    missingId: {
      id = R.id.languageDeleteButton;
      MaterialButton languageDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (languageDeleteButton == null) {
        break missingId;
      }

      id = R.id.languageEditButton;
      MaterialButton languageEditButton = ViewBindings.findChildViewById(rootView, id);
      if (languageEditButton == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is cast to ConstraintLayout and must be
      // one.
      return new ItemCvBuilderLanguageItemViewBinding((ConstraintLayout) rootView,
          languageDeleteButton, languageEditButton, languageTextView);
    }
    // Example: if only languageTextView is missing, the first two lookups pass, the third returns
    // null, and the message names R.id.languageTextView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
