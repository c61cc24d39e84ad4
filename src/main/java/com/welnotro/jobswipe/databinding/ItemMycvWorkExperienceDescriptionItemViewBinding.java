/*
 * Binds a two-text-view row layout, a bullet label beside a description, whose root must be a
 * ConstraintLayout. inflate creates the views from the layout resource and hands the root to bind.
 * bind checks bulletLabel and then descriptionTextView, and either returns a binding holding both
 * or throws naming the first one missing.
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

public final class ItemMycvWorkExperienceDescriptionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletLabel;

  @NonNull
  public final TextView descriptionTextView;

  private ItemMycvWorkExperienceDescriptionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletLabel, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.bulletLabel = bulletLabel;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycvWorkExperienceDescriptionItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML have no parent to be resolved
    // against, so they are not turned into layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycvWorkExperienceDescriptionItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycv_work_experience_description_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycvWorkExperienceDescriptionItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bulletLabel;
      TextView bulletLabel = ViewBindings.findChildViewById(rootView, id);
      if (bulletLabel == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so if this lookup fails the exception names
      // descriptionTextView, not bulletLabel, even though bulletLabel was already found.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemMycvWorkExperienceDescriptionItemViewBinding((ConstraintLayout) rootView,
          bulletLabel, descriptionTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
