/*
 * Binds a row layout holding a location-name text view and a use button under a ConstraintLayout
 * root. inflate creates the views and passes the root to bind, which looks up location_name_text
 * and then use_button. It either returns a binding with both or throws naming the one not found.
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

public final class ItemPreviousLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both view fields are public and final; they keep the views found at bind time.
   */
  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final MaterialButton useButton;

  private ItemPreviousLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationNameText, @NonNull MaterialButton useButton) {
    this.rootView = rootView;
    this.locationNameText = locationNameText;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_previous_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.location_name_text;
      TextView locationNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      // If only use_button is missing, id now holds R.id.use_button, so the exception names it
      // even though locationNameText was found.
      id = R.id.use_button;
      MaterialButton useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      return new ItemPreviousLocationBinding((ConstraintLayout) rootView, locationNameText,
          useButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
