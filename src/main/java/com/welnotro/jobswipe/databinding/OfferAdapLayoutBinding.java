/*
 * Binds the offer_adap_layout card: a CardView root that holds a top container, an image and three
 * text views, each exposed as a final field. inflate creates the view tree, optionally attaches
 * it, and hands it to bind. bind resolves every child in a fixed order and throws on the first one
 * that is absent.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class OfferAdapLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final TextView tvOfferDesc;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvViewOffer;

  /**
   * The constructor is private, and bind is its only caller, after all five child lookups have
   * returned non-null views.
   */
  private OfferAdapLayoutBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imgOffer, @NonNull TextView tvOfferDesc, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvViewOffer) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imgOffer = imgOffer;
    this.tvOfferDesc = tvOfferDesc;
    this.tvOfferTitle = tvOfferTitle;
    this.tvViewOffer = tvViewOffer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferAdapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferAdapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent gives layout params without the view being added. The
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_adap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferAdapLayoutBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the view that was missing.
    // The order of checks decides what gets reported. For example, if img_offer and tv_offer_title
    // are both absent, the img_offer check breaks first and only that name appears.
    int id;
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.img_offer;
      ImageView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer_desc;
      TextView tvOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_offer;
      TextView tvViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOffer == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast throws ClassCastException
      // if the layout's root is not a CardView.
      return new OfferAdapLayoutBinding((CardView) rootView, clTop, imgOffer, tvOfferDesc,
          tvOfferTitle, tvViewOffer);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
