/*
 * Binds a work-experience card layout whose root is a MaterialCardView, exposing three text views,
 * edit and delete buttons, an inner ConstraintLayout and a LinearLayout holder. inflate inflates
 * the layout and passes the root to bind, which resolves the seven children by ID in a fixed
 * order. The binding is created only when all seven are present; otherwise bind throws with the
 * name of the first missing ID. The fields are final, so each binding keeps the same views for its
 * whole life.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemMycvWorkExperienceItemViewBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, unlike the ConstraintLayout roots of the other bindings in this
   * package, so getRoot returns the card itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView workExperienceCompanyTextView;

  @NonNull
  public final ConstraintLayout workExperienceContainerLayout;

  @NonNull
  public final TextView workExperienceDatesTextView;

  @NonNull
  public final MaterialButton workExperienceDeleteButton;

  /**
   * A plain LinearLayout, so callers can add child views to it; nothing in this class fills it.
   */
  @NonNull
  public final LinearLayout workExperienceDescriptionHolder;

  @NonNull
  public final MaterialButton workExperienceEditButton;

  @NonNull
  public final TextView workExperienceOccupationTextView;

  private ItemMycvWorkExperienceItemViewBinding(@NonNull MaterialCardView rootView,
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycvWorkExperienceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycvWorkExperienceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout parameters and is attached just by
    // the explicit addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_mycv_work_experience_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycvWorkExperienceItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if the layout lacks workExperienceDeleteButton, the first three lookups succeed and
    // id is then set to R.id.workExperienceDeleteButton. The null check breaks out and the
    // exception names that ID; the remaining three lookups never run.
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

      // Reached only when every lookup returned non-null; the root cast fails with
      // ClassCastException if the inflated root is not a MaterialCardView.
      return new ItemMycvWorkExperienceItemViewBinding((MaterialCardView) rootView,
          workExperienceCompanyTextView, workExperienceContainerLayout, workExperienceDatesTextView,
          workExperienceDeleteButton, workExperienceDescriptionHolder, workExperienceEditButton,
          workExperienceOccupationTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
