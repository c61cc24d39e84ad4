/*
 * Holds typed references for fragment_cv_builder_education: a ConstraintLayout root with two
 * MaterialButtons, an AppBarLayout, a LinearLayoutCompat, a ProgressBar, a NestedScrollView and a
 * Toolbar. bind resolves all seven by id in a fixed order and passes them, with the cast root, to
 * the private constructor. A single absent view stops the lookups and raises NullPointerException
 * with that view's resource name. inflate only creates the tree and calls bind, and getRoot
 * returns the root that was bound.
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

public final class FragmentCvBuilderEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addEducationButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up as LinearLayoutCompat. bind checks only that a view with this id exists below the
   * root, and a view of another class fails the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat educationLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ProgressBar savingSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCvBuilderEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addEducationButton, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayoutCompat educationLayout, @NonNull MaterialButton saveButton,
      @NonNull ProgressBar savingSpinner, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addEducationButton = addEducationButton;
    this.appBarLayout = appBarLayout;
    this.educationLayout = educationLayout;
    this.saveButton = saveButton;
    this.savingSpinner = savingSpinner;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvBuilderEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root rather
    // than parent. Attaching is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cv_builder_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderEducationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.addEducationButton;
      MaterialButton addEducationButton = ViewBindings.findChildViewById(rootView, id);
      if (addEducationButton == null) {
        break missingId;
      }

      // The about-me layout binding uses the same app_bar_layout and toolbar ids. The search
      // covers only views below this rootView, so the match comes from this tree alone.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.educationLayout;
      LinearLayoutCompat educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, after all
      // seven lookups have passed.
      return new FragmentCvBuilderEducationBinding((ConstraintLayout) rootView, addEducationButton,
          appBarLayout, educationLayout, saveButton, savingSpinner, scrollView, toolbar);
    }
    // For example, with scrollView missing, the first five lookups pass, id stays R.id.scrollView,
    // and getResourceName turns it into the name printed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
