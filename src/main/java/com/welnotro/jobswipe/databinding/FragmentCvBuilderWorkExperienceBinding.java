/*
 * Gives typed access to the views of the work experience list layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up eight required views under that root
 * one after another and builds the binding only when all are present; otherwise it throws with the
 * name of the first missing id.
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

/**
 * Each public field is final and set once by the private constructor, which only bind reaches
 * after all lookups succeed.
 */
public final class FragmentCvBuilderWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addRoleButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ProgressBar savingSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View titleDividerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat workExperienceLayout;

  private FragmentCvBuilderWorkExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addRoleButton, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton saveButton, @NonNull ProgressBar savingSpinner,
      @NonNull NestedScrollView scrollView, @NonNull View titleDividerView,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat workExperienceLayout) {
    this.rootView = rootView;
    this.addRoleButton = addRoleButton;
    this.appBarLayout = appBarLayout;
    this.saveButton = saveButton;
    this.savingSpinner = savingSpinner;
    this.scrollView = scrollView;
    this.titleDividerView = titleDividerView;
    this.toolbar = toolbar;
    this.workExperienceLayout = workExperienceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, nothing attached.
   */
  @NonNull
  public static FragmentCvBuilderWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the inflated layout itself; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_cv_builder_work_experience, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view type of each lookup is taken from the variable it is assigned to. A view found under
   * the right id but of another class therefore fails with ClassCastException at that assignment
   * rather than with the missing-view error.
   */
  @NonNull
  public static FragmentCvBuilderWorkExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw, and it leaves id set
    // to the lookup that returned null.
    missingId: {
      id = R.id.addRoleButton;
      MaterialButton addRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (addRoleButton == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.titleDividerView;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workExperienceLayout;
      LinearLayoutCompat workExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCvBuilderWorkExperienceBinding((ConstraintLayout) rootView, addRoleButton,
          appBarLayout, saveButton, savingSpinner, scrollView, titleDividerView, toolbar,
          workExperienceLayout);
    }
    // Example: if only workExperienceLayout is absent, seven lookups pass, the eighth breaks out,
    // and the message names that id as package:id/workExperienceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
