/*
 * Binds an occupation-description row, holding a description text, a selection indicator image and
 * two divider views, to typed fields. Each inflate path ends in bind, which resolves all four
 * children by id, in order, before it constructs the binding. If one is absent, bind throws
 * instead and names the first missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class ItemOccupationDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView selectedIndicatorImageView;

  @NonNull
  public final View topDividerView;

  private ItemOccupationDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerView, @NonNull TextView descriptionTextView,
      @NonNull ImageView selectedIndicatorImageView, @NonNull View topDividerView) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.descriptionTextView = descriptionTextView;
    this.selectedIndicatorImageView = selectedIndicatorImageView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOccupationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOccupationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching only happens below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_occupation_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOccupationDescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // If both dividers were missing, bottomDividerView is checked first and is the one reported.
    missingId: {
      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.selectedIndicatorImageView;
      ImageView selectedIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.topDividerView;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOccupationDescriptionBinding((ConstraintLayout) rootView, bottomDividerView,
          descriptionTextView, selectedIndicatorImageView, topDividerView);
    }
    // id still holds the failing lookup's value, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
