/*
 * Binds a layout with a bullet label and a description text to typed fields, so callers reach both
 * TextViews without repeated lookups. Both inflate methods end in bind, and a root that is already
 * inflated can go straight to bind, which checks each required child before it builds the object.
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

public final class ItemCvBuilderWorkExperianceDescriptionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletLabel;

  @NonNull
  public final TextView descriptionTextView;

  private ItemCvBuilderWorkExperianceDescriptionItemViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView bulletLabel,
      @NonNull TextView descriptionTextView) {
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
  public static ItemCvBuilderWorkExperianceDescriptionItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderWorkExperianceDescriptionItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater size the root's layout params
    // for that parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_cv_builder_work_experiance_description_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderWorkExperianceDescriptionItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bulletLabel;
      TextView bulletLabel = ViewBindings.findChildViewById(rootView, id);
      if (bulletLabel == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCvBuilderWorkExperianceDescriptionItemViewBinding((ConstraintLayout) rootView,
          bulletLabel, descriptionTextView);
    }
    // This is reached only through a break, so id holds the first lookup that failed, and its
    // package-qualified name, such as "...:id/bulletLabel", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
