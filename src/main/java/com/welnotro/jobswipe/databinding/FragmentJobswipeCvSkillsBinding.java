/*
 * Gives typed access to the views of the fragment_jobswipe_cv_skills layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves six required children by id
 * in a fixed order. It then either builds the binding from them or throws, naming the first one it
 * could not find. The public final fields are then the only handles callers need.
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

public final class FragmentJobswipeCvSkillsBinding implements ViewBinding {
  /**
   * The object getRoot hands out; it is the same view passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSkillTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat skillsLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJobswipeCvSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSkillTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton saveButton, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat skillsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addSkillTextView = addSkillTextView;
    this.appBarLayout = appBarLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.skillsLayout = skillsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attaching out of the inflater, so attachToParent alone decides whether
    // addView runs below.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_skills, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run addSkillTextView, app_bar_layout, saveButton, scrollView, skillsLayout, toolbar.
    // If both scrollView and toolbar are absent, only scrollView is reported, since the break
    // happens at the first miss.
    missingId: {
      id = R.id.addSkillTextView;
      TextView addSkillTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSkillTextView == null) {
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

      id = R.id.skillsLayout;
      LinearLayoutCompat skillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the ConstraintLayout cast is the last thing
      // that can still fail.
      return new FragmentJobswipeCvSkillsBinding((ConstraintLayout) rootView, addSkillTextView,
          appBarLayout, saveButton, scrollView, skillsLayout, toolbar);
    }
    // Converts the id left by the break into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
