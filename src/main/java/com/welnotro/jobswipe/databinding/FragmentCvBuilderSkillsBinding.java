/*
 * Gives typed access to the views of the skills layout, so callers never look them up by id
 * themselves. Either inflate overload inflates the layout and hands its root to bind, or a caller
 * with an already inflated root calls bind directly. bind resolves seven required views in a fixed
 * order. It either returns a binding whose fields all point at real views or throws naming the
 * first id it could not find.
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
 * Only bind calls the private constructor, and only after every lookup succeeded, so each public
 * field is non-null for the life of the binding.
 */
public final class FragmentCvBuilderSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addSkillTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ProgressBar savingSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat skillsLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCvBuilderSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addSkillTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton saveButton, @NonNull ProgressBar savingSpinner,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayoutCompat skillsLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addSkillTextView = addSkillTextView;
    this.appBarLayout = appBarLayout;
    this.saveButton = saveButton;
    this.savingSpinner = savingSpinner;
    this.scrollView = scrollView;
    this.skillsLayout = skillsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentCvBuilderSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build matching layout params; attaching is done by
    // hand below, so root is always the layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_cv_builder_skills, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderSkillsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the throw below runs
    // only with id holding the id that failed.
    missingId: {
      id = R.id.addSkillTextView;
      MaterialButton addSkillTextView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even if all seven children were found.
      return new FragmentCvBuilderSkillsBinding((ConstraintLayout) rootView, addSkillTextView,
          appBarLayout, saveButton, savingSpinner, scrollView, skillsLayout, toolbar);
    }
    // If saveButton is the first absent view, two lookups pass, the third breaks out, and the
    // message ends with that id's resource name in the form package:id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
