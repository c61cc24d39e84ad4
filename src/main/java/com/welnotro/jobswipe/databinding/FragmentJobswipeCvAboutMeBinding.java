/*
 * Binds the fragment_jobswipe_cv_about_me layout to five typed views (an EditText, an
 * AppBarLayout, a TextView, a MaterialButton and a Toolbar) and its ConstraintLayout root. Both
 * inflate overloads hand the inflated tree to bind. bind checks each id in turn and throws on the
 * first missing one, so any instance always holds all five views.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Fields are final and non-null once built; a layout edit that drops or retypes a bound view makes
 * bind throw instead of yielding a partial binding.
 */
public final class FragmentJobswipeCvAboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText aboutMeEditText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView exampleTextView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, after each of the five lookups succeeded.
   */
  private FragmentJobswipeCvAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText aboutMeEditText, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView exampleTextView, @NonNull MaterialButton saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutMeEditText = aboutMeEditText;
    this.appBarLayout = appBarLayout;
    this.exampleTextView = exampleTextView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; when attachToParent is true, root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentJobswipeCvAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids only beneath rootView, so the same ids used in other layouts, such as toolbar or
   * saveButton, do not interfere.
   */
  @NonNull
  public static FragmentJobswipeCvAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order regardless of naming style, and id is updated before
      // each one so that a failure reports the right view.
      id = R.id.aboutMeEditText;
      EditText aboutMeEditText = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeEditText == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast happens only after all five children were found.
      return new FragmentJobswipeCvAboutMeBinding((ConstraintLayout) rootView, aboutMeEditText,
          appBarLayout, exampleTextView, saveButton, toolbar);
    }
    // For example, with every view present except toolbar, id is R.id.toolbar, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
