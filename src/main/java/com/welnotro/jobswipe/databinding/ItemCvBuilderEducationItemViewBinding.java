/*
 * Wraps one inflated education-entry layout and exposes its container, its edit and delete buttons
 * and three text views as final public fields. Callers either use inflate, which builds the view
 * tree and hands it to bind, or call bind on a view they already hold. bind resolves every child
 * by id before the private constructor runs, so an instance that exists never holds a null field.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCvBuilderEducationItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout educationContainerLayout;

  @NonNull
  public final MaterialButton educationDeleteButton;

  @NonNull
  public final MaterialButton educationEditButton;

  @NonNull
  public final TextView educationEstablishmentTextView;

  @NonNull
  public final TextView educationSubjectTextView;

  @NonNull
  public final TextView educationTitleTextView;

  private ItemCvBuilderEducationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout educationContainerLayout,
      @NonNull MaterialButton educationDeleteButton, @NonNull MaterialButton educationEditButton,
      @NonNull TextView educationEstablishmentTextView, @NonNull TextView educationSubjectTextView,
      @NonNull TextView educationTitleTextView) {
    this.rootView = rootView;
    this.educationContainerLayout = educationContainerLayout;
    this.educationDeleteButton = educationDeleteButton;
    this.educationEditButton = educationEditButton;
    this.educationEstablishmentTextView = educationEstablishmentTextView;
    this.educationSubjectTextView = educationSubjectTextView;
    this.educationTitleTextView = educationTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderEducationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderEducationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the inflated view; the parent still supplies layout params, and the add
    // is done by hand just below.
    View root = inflater.inflate(R.layout.item_cv_builder_education_item_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderEducationItemViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The six lookups run in the order written; the first null leaves the labeled block, skipping
    // the constructor, and the ids after it are never checked.
    missingId: {
      id = R.id.educationContainerLayout;
      ConstraintLayout educationContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationContainerLayout == null) {
        break missingId;
      }

      id = R.id.educationDeleteButton;
      MaterialButton educationDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (educationDeleteButton == null) {
        break missingId;
      }

      id = R.id.educationEditButton;
      MaterialButton educationEditButton = ViewBindings.findChildViewById(rootView, id);
      if (educationEditButton == null) {
        break missingId;
      }

      id = R.id.educationEstablishmentTextView;
      TextView educationEstablishmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (educationEstablishmentTextView == null) {
        break missingId;
      }

      id = R.id.educationSubjectTextView;
      TextView educationSubjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (educationSubjectTextView == null) {
        break missingId;
      }

      id = R.id.educationTitleTextView;
      TextView educationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (educationTitleTextView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemCvBuilderEducationItemViewBinding((ConstraintLayout) rootView,
          educationContainerLayout, educationDeleteButton, educationEditButton,
          educationEstablishmentTextView, educationSubjectTextView, educationTitleTextView);
    }
    // Example: if the delete button is absent, the second lookup returns null, id still equals
    // R.id.educationDeleteButton, and the message ends with a name of the form
    // package:id/educationDeleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
