/*
 * Binds the single-language edit screen to six typed views: a level spinner with its input layout,
 * a title text field with its input layout, a save button and a title text view. The root is a
 * NestedScrollView. inflate produces the root and bind fills the fields through the private
 * constructor. A required view that cannot be found stops bind with a NullPointerException naming
 * that ID.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentJobswipeCvLanguageEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout languageLevelLayout;

  @NonNull
  public final AppCompatSpinner languageLevelSelector;

  @NonNull
  public final EditText languageTitleEditText;

  @NonNull
  public final TextInputLayout languageTitleLayout;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Found under the ID title_text, while the field is named titleText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once it exists.
   */
  private FragmentJobswipeCvLanguageEditBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout languageLevelLayout,
      @NonNull AppCompatSpinner languageLevelSelector, @NonNull EditText languageTitleEditText,
      @NonNull TextInputLayout languageTitleLayout, @NonNull MaterialButton saveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.languageLevelLayout = languageLevelLayout;
    this.languageLevelSelector = languageLevelSelector;
    this.languageTitleEditText = languageTitleEditText;
    this.languageTitleLayout = languageTitleLayout;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvLanguageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds the root to a hierarchy if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvLanguageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_language_edit, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvLanguageEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    // Returning inside this block means success; a break carries the unfound ID in id to the
    // throw.
    missingId: {
      id = R.id.languageLevelLayout;
      TextInputLayout languageLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLevelLayout == null) {
        break missingId;
      }

      id = R.id.languageLevelSelector;
      AppCompatSpinner languageLevelSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageLevelSelector == null) {
        break missingId;
      }

      id = R.id.languageTitleEditText;
      EditText languageTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleEditText == null) {
        break missingId;
      }

      id = R.id.languageTitleLayout;
      TextInputLayout languageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to NestedScrollView fails with ClassCastException if the layout's root is another
      // type, even after all six lookups succeed.
      return new FragmentJobswipeCvLanguageEditBinding((NestedScrollView) rootView,
          languageLevelLayout, languageLevelSelector, languageTitleEditText, languageTitleLayout,
          saveButton, titleText);
    }
    // The reported name comes from whichever of the six IDs failed first in alphabetical field
    // order, for example package:id/languageTitleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
