/*
 * Binds one work-experience entry layout to typed references: three text views, edit and delete
 * buttons, a nested ConstraintLayout and a LinearLayout holder. The binding only stores these
 * references, and setting text or wiring clicks is left to callers. Creation runs from either
 * inflate method into bind, and bind fails on the first missing child before any object exists, so
 * a half-filled binding is never returned.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCvBuilderWorkExperienceItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView workExperienceCompanyTextView;

  /**
   * This is looked up by its own id beneath the root, so it is a nested layout and a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout workExperienceContainerLayout;

  @NonNull
  public final TextView workExperienceDatesTextView;

  @NonNull
  public final MaterialButton workExperienceDeleteButton;

  /**
   * The view with this id must be a LinearLayout or a subclass of it. Otherwise the typed
   * assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout workExperienceDescriptionHolder;

  @NonNull
  public final MaterialButton workExperienceEditButton;

  @NonNull
  public final TextView workExperienceOccupationTextView;

  private ItemCvBuilderWorkExperienceItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView workExperienceCompanyTextView,
      @NonNull ConstraintLayout workExperienceContainerLayout,
      @NonNull TextView workExperienceDatesTextView,
      @NonNull MaterialButton workExperienceDeleteButton,
      @NonNull LinearLayout workExperienceDescriptionHolder,
      @NonNull MaterialButton workExperienceEditButton,
      @NonNull TextView workExperienceOccupationTextView) {
    this.rootView = rootView;
    this.workExperienceCompanyTextView = workExperienceCompanyTextView;
    this.workExperienceContainerLayout = workExperienceContainerLayout;
    this.workExperienceDatesTextView = workExperienceDatesTextView;
    this.workExperienceDeleteButton = workExperienceDeleteButton;
    this.workExperienceDescriptionHolder = workExperienceDescriptionHolder;
    this.workExperienceEditButton = workExperienceEditButton;
    this.workExperienceOccupationTextView = workExperienceOccupationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderWorkExperienceItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no container, so the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderWorkExperienceItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens below, and only on
    // request, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_cv_builder_work_experience_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderWorkExperienceItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The seven lookups run in a fixed order and stop at the first gap. For example, if both the
    // dates text view and the edit button are absent, the break after the dates lookup fires
    // first, and only workExperienceDatesTextView is named in the exception.
    missingId: {
      id = R.id.workExperienceCompanyTextView;
      TextView workExperienceCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceCompanyTextView == null) {
        break missingId;
      }

      id = R.id.workExperienceContainerLayout;
      ConstraintLayout workExperienceContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceContainerLayout == null) {
        break missingId;
      }

      id = R.id.workExperienceDatesTextView;
      TextView workExperienceDatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceDatesTextView == null) {
        break missingId;
      }

      id = R.id.workExperienceDeleteButton;
      MaterialButton workExperienceDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceDeleteButton == null) {
        break missingId;
      }

      id = R.id.workExperienceDescriptionHolder;
      LinearLayout workExperienceDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.workExperienceEditButton;
      MaterialButton workExperienceEditButton = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceEditButton == null) {
        break missingId;
      }

      id = R.id.workExperienceOccupationTextView;
      TextView workExperienceOccupationTextView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceOccupationTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new ItemCvBuilderWorkExperienceItemViewBinding((ConstraintLayout) rootView,
          workExperienceCompanyTextView, workExperienceContainerLayout, workExperienceDatesTextView,
          workExperienceDeleteButton, workExperienceDescriptionHolder, workExperienceEditButton,
          workExperienceOccupationTextView);
    }
    // id still holds the value assigned just before the failing lookup, so the message names that
    // view's resource, in the form "package:id/entryName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
