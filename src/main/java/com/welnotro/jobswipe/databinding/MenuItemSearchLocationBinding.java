/*
 * Binds the three child views of the search-location menu item layout, distanceTextView,
 * locationIcon and locationTextView, under a ConstraintLayout root. inflate creates the tree from
 * R.layout.menu_item_search_location and passes it to bind. bind resolves the ids in that order
 * and throws on the first one that is absent; otherwise it returns an instance whose final fields
 * are fixed and non-null.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class MenuItemSearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTextView;

  /**
   * Typed AppCompatImageView, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final TextView locationTextView;

  private MenuItemSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTextView, @NonNull AppCompatImageView locationIcon,
      @NonNull TextView locationTextView) {
    this.rootView = rootView;
    this.distanceTextView = distanceTextView;
    this.locationIcon = locationIcon;
    this.locationTextView = locationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens in the next step, so bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.menu_item_search_location, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSearchLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with distanceTextView present and locationIcon absent, the break leaves id at
    // R.id.locationIcon, and locationTextView is never searched.
    missingId: {
      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new MenuItemSearchLocationBinding((ConstraintLayout) rootView, distanceTextView,
          locationIcon, locationTextView);
    }
    // The message names the entry through getResourceName and not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
