/*
 * Binds the occupation descriptions layout: an app bar, a toolbar, a RecyclerView and a save
 * button. An inflate overload builds the tree and calls bind, or bind is used on a tree that
 * already exists. bind needs all four child views. It stops at the first one not found and throws
 * with that view's resource name, so a returned holder has every field set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentCvBuilderOccupationDescriptionsBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A RecyclerView reference. bind only checks that the view is present, not its adapter or
   * contents.
   */
  @NonNull
  public final RecyclerView occupationDescriptionsRecyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so construction goes through bind's null checks first.
   */
  private FragmentCvBuilderOccupationDescriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView occupationDescriptionsRecyclerView,
      @NonNull MaterialButton saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.occupationDescriptionsRecyclerView = occupationDescriptionsRecyclerView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvBuilderOccupationDescriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderOccupationDescriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's top view for bind. The parent only influences its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_cv_builder_occupation_descriptions, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderOccupationDescriptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // On a break, id names the failed lookup. For example, if only the RecyclerView is absent, id
    // is R.id.occupationDescriptionsRecyclerView and the save button and toolbar are never
    // searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.occupationDescriptionsRecyclerView;
      RecyclerView occupationDescriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationDescriptionsRecyclerView == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCvBuilderOccupationDescriptionsBinding((ConstraintLayout) rootView,
          appBarLayout, occupationDescriptionsRecyclerView, saveButton, toolbar);
    }
    // Resolves the failed ID to its resource name so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
