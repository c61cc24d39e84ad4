/*
 * Binds a previous-location row, with a location name text and a use-location button, to typed
 * fields. Both inflate methods end in bind, and bind returns the binding only when both children
 * are found. Otherwise it throws, naming the first missing id.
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

public final class ItemPrevLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btUseLocation;

  @NonNull
  public final TextView tvLocationName;

  private ItemPrevLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btUseLocation, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.btUseLocation = btUseLocation;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrevLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrevLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_prev_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrevLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // bt_use_location is checked first, so it is the id reported when both views are absent.
    missingId: {
      id = R.id.bt_use_location;
      MaterialButton btUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btUseLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPrevLocationBinding((ConstraintLayout) rootView, btUseLocation, tvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
