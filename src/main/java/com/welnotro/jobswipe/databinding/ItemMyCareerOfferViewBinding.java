/*
 * Binds a single offer card: inflate creates the card layout, and bind collects the action,
 * description and name texts from it. The card root also serves as offerCardLayout, so the fields
 * and getRoot expose the same card object.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyCareerOfferViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView offerActionText;

  /**
   * This is the root card, not a child of it.
   */
  @NonNull
  public final MaterialCardView offerCardLayout;

  @NonNull
  public final TextView offerDescriptionText;

  @NonNull
  public final TextView offerNameText;

  private ItemMyCareerOfferViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView offerActionText, @NonNull MaterialCardView offerCardLayout,
      @NonNull TextView offerDescriptionText, @NonNull TextView offerNameText) {
    this.rootView = rootView;
    this.offerActionText = offerActionText;
    this.offerCardLayout = offerCardLayout;
    this.offerDescriptionText = offerDescriptionText;
    this.offerNameText = offerNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the manual addView below does the attaching,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_career_offer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerOfferViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups sets which id is reported: with both the action and name texts
      // missing, the message names offer_action_text.
      id = R.id.offer_action_text;
      TextView offerActionText = ViewBindings.findChildViewById(rootView, id);
      if (offerActionText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing action text is reported before a wrong root
      // type; a root that is not a MaterialCardView but has the action text fails here with
      // ClassCastException.
      MaterialCardView offerCardLayout = (MaterialCardView) rootView;

      id = R.id.offer_description_text;
      TextView offerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionText == null) {
        break missingId;
      }

      id = R.id.offer_name_text;
      TextView offerNameText = ViewBindings.findChildViewById(rootView, id);
      if (offerNameText == null) {
        break missingId;
      }

      // The root is cast again to the same type, which is the type of the object already stored in
      // offerCardLayout.
      return new ItemMyCareerOfferViewBinding((MaterialCardView) rootView, offerActionText,
          offerCardLayout, offerDescriptionText, offerNameText);
    }
    // id is the value set just before the failed lookup, since every break follows one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
