/*
 * Binds country_city_item, a ConstraintLayout whose root doubles as the clMain field and contains
 * one TextView, tvItem. inflate builds the tree and calls bind. bind casts the root, looks up
 * tvItem, and builds the binding only when it is found; otherwise it throws a NullPointerException
 * that names the id.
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

public final class CountryCityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. This separate field gives the root a public name.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvItem;

  private CountryCityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.country_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCityItemBinding bind(@NonNull View rootView) {
    // The root view itself is clMain; the block is left at the first missing view.
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    // The cast above already fails with ClassCastException for a non-ConstraintLayout root, before
    // tvItem is looked up.
    int id;
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // rootView and clMain are the same object, passed twice.
      return new CountryCityItemBinding((ConstraintLayout) rootView, clMain, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
