/*
 * Binds the languages list layout: an add button, a LinearLayoutCompat container, a scroll view, a
 * save button with a progress bar, a toolbar and an app bar. The inflate overloads create the view
 * tree and pass it to bind, and bind also accepts an existing tree. It looks up all seven child
 * views in a fixed order and builds the holder only when each is found. Otherwise it reports the
 * first absent ID.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentCvBuilderLanguagesBinding implements ViewBinding {
  /**
   * Outer view of the tree, available through getRoot and typed as ConstraintLayout by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addLanguageButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A LinearLayoutCompat container. The layout may declare it empty, and bind only checks that the
   * view itself exists.
   */
  @NonNull
  public final LinearLayoutCompat languageLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ProgressBar savingSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field order. The two MaterialButton arguments are easy to swap without a
   * compile error.
   */
  private FragmentCvBuilderLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addLanguageButton, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayoutCompat languageLayout, @NonNull MaterialButton saveButton,
      @NonNull ProgressBar savingSpinner, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addLanguageButton = addLanguageButton;
    this.appBarLayout = appBarLayout;
    this.languageLayout = languageLayout;
    this.saveButton = saveButton;
    this.savingSpinner = savingSpinner;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root exactly as received by bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvBuilderLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the inflated top view rather than the parent. That top
    // view is what bind receives.
    View root = inflater.inflate(R.layout.fragment_cv_builder_languages, parent, false);
    // Requesting attachment needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderLanguagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id tracks the lookup in progress. Because addLanguageButton is checked first, a tree lacking
    // both it and the app bar reports addLanguageButton.
    missingId: {
      id = R.id.addLanguageButton;
      MaterialButton addLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (addLanguageButton == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      // The result is typed as LinearLayoutCompat, so the view with this ID must be of that type.
      LinearLayoutCompat languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.savingSpinner;
      ProgressBar savingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must also cast to ConstraintLayout.
      return new FragmentCvBuilderLanguagesBinding((ConstraintLayout) rootView, addLanguageButton,
          appBarLayout, languageLayout, saveButton, savingSpinner, scrollView, toolbar);
    }
    // Maps the numeric ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
