/*
 * Gives typed access to the views of the fragment_jobswipe_cv_work_experience layout. inflate
 * turns the resource into a detached tree, optionally adds it to a parent, and passes the root to
 * bind. bind resolves six required children by id and builds the binding only if every one is
 * present; otherwise it throws with the first missing id's name. Fields are public and final, so
 * callers use the views directly.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentJobswipeCvWorkExperienceBinding implements ViewBinding {
  /**
   * Cast from the view given to bind without a type check, so binding a tree whose root is not a
   * ConstraintLayout ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addRoleTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A LinearLayoutCompat container; the binding only exposes it and adds no children itself.
   */
  @NonNull
  public final LinearLayoutCompat workExperienceLayout;

  private FragmentJobswipeCvWorkExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addRoleTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton saveButton, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat workExperienceLayout) {
    this.rootView = rootView;
    this.addRoleTextView = addRoleTextView;
    this.appBarLayout = appBarLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.workExperienceLayout = workExperienceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout parameters
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the given parent for layout parameters but never lets the inflater attach, so addView
    // below is the single place attaching happens.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_work_experience, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvWorkExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With toolbar missing, id stays R.id.toolbar when the block is left, and workExperienceLayout
    // is never looked up.
    missingId: {
      id = R.id.addRoleTextView;
      TextView addRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addRoleTextView == null) {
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

      id = R.id.workExperienceLayout;
      LinearLayoutCompat workExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceLayout == null) {
        break missingId;
      }

      // Every view passed here was checked non-null above.
      return new FragmentJobswipeCvWorkExperienceBinding((ConstraintLayout) rootView, addRoleTextView,
          appBarLayout, saveButton, scrollView, toolbar, workExperienceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
