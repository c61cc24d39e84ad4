/*
 * Exposes the six child views of fragment_cv_builder_about_me under a ConstraintLayout root: an
 * EditText, a MaterialButton, an AppBarLayout, a TextView, a ProgressBar and a Toolbar. Both
 * inflate overloads create the view tree and delegate to bind. bind resolves each id in
 * declaration order and builds the binding only once all six are found. The constructor is
 * private, so bind is the only way to get an instance, and none of its fields is ever null.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentCvBuilderAboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText aboutMeEditText;

  @NonNull
  public final MaterialButton aboutMeSaveButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView exampleTextView;

  @NonNull
  public final ProgressBar savingSpinner;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar with
   * this id would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentCvBuilderAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText aboutMeEditText, @NonNull MaterialButton aboutMeSaveButton,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView exampleTextView,
      @NonNull ProgressBar savingSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutMeEditText = aboutMeEditText;
    this.aboutMeSaveButton = aboutMeSaveButton;
    this.appBarLayout = appBarLayout;
    this.exampleTextView = exampleTextView;
    this.savingSpinner = savingSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvBuilderAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it. The caller adds getRoot() wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of parent, so bind sees
    // the ConstraintLayout. Attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cv_builder_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderAboutMeBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks here with id set to the id being looked up, skipping all
    // later checks.
    missingId: {
      id = R.id.aboutMeEditText;
      EditText aboutMeEditText = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeEditText == null) {
        break missingId;
      }

      id = R.id.aboutMeSaveButton;
      MaterialButton aboutMeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeSaveButton == null) {
        break missingId;
      }

      // The education layout binding uses the same app_bar_layout and toolbar ids. Lookup is
      // scoped to the views below this rootView, so each binding finds its own copies.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.exampleTextView;
      TextView exampleTextView = ViewBindings.findChildViewById(rootView, id);
      if (exampleTextView == null) {
        break missingId;
      }

      id = R.id.savingSpinner;
      ProgressBar savingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentCvBuilderAboutMeBinding((ConstraintLayout) rootView, aboutMeEditText,
          aboutMeSaveButton, appBarLayout, exampleTextView, savingSpinner, toolbar);
    }
    // For example, if the first four lookups succeed and savingSpinner is absent, the message
    // names R.id.savingSpinner. The name is read through rootView's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
