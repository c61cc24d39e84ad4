/*
 * Binds the language edit layout, which has a title text field, a level spinner, their two input
 * layouts, a save button, a toolbar and an app bar. Both inflate overloads end in bind, and bind
 * can also be used on an existing tree. bind resolves all seven child views by ID, stops at the
 * first that is absent, and reports it through a NullPointerException naming the resource. An
 * instance therefore exists only when the full set was found, and its fields never change
 * afterward.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCvBuilderLanguageEditBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot. It is cast from the View passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout languageLevelLayout;

  /**
   * This field is typed as AppCompatSpinner. bind assigns the lookup result to that type, so the
   * view with this ID must be an AppCompatSpinner or a subclass.
   */
  @NonNull
  public final AppCompatSpinner languageLevelSelector;

  @NonNull
  public final EditText languageTitleEditText;

  @NonNull
  public final TextInputLayout languageTitleLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, which checks for null before this is called.
   */
  private FragmentCvBuilderLanguageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputLayout languageLevelLayout,
      @NonNull AppCompatSpinner languageLevelSelector, @NonNull EditText languageTitleEditText,
      @NonNull TextInputLayout languageTitleLayout, @NonNull MaterialButton saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.languageLevelLayout = languageLevelLayout;
    this.languageLevelSelector = languageLevelSelector;
    this.languageTitleEditText = languageTitleEditText;
    this.languageTitleLayout = languageTitleLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvBuilderLanguageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderLanguageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own top view for bind to use. Passing the parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_cv_builder_language_edit, parent, false);
    // A true flag requires a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderLanguageEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // After a break, id holds the ID of the lookup that failed. For example, a tree with the app
    // bar and languageLevelLayout but no languageLevelSelector ends with id set to
    // R.id.languageLevelSelector.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups pass.
      return new FragmentCvBuilderLanguageEditBinding((ConstraintLayout) rootView, appBarLayout,
          languageLevelLayout, languageLevelSelector, languageTitleEditText, languageTitleLayout,
          saveButton, toolbar);
    }
    // Turns the recorded ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
