/*
 * Binds the include_offers_tab layout and its two text views; the layout's root ConstraintLayout
 * is also exposed as clParent. inflate inflates the layout and defers to bind, which finds the
 * text views by id and throws a NullPointerException naming the first one missing.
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

public final class IncludeOffersTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvAllTypes;

  @NonNull
  public final TextView tvLabelOffers;

  private IncludeOffersTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView tvAllTypes,
      @NonNull TextView tvLabelOffers) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvAllTypes = tvAllTypes;
    this.tvLabelOffers = tvLabelOffers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOffersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOffersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_offers_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
   * ClassCastException even when both text views exist.
   */
  @NonNull
  public static IncludeOffersTabBinding bind(@NonNull View rootView) {
    // The root layout itself is clParent; the other children are looked up in turn.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_all_types;
      TextView tvAllTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTypes == null) {
        break missingId;
      }

      id = R.id.tv_label_offers;
      TextView tvLabelOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOffers == null) {
        break missingId;
      }

      return new IncludeOffersTabBinding((ConstraintLayout) rootView, clParent, tvAllTypes,
          tvLabelOffers);
    }
    // Resolves the failing id to its resource name, such as the tv_label_offers entry when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
