/*
 * Binds the fourteen views of a job list card: the card and its content container, the logo, the
 * title and company texts, the location and position-type icons and texts, the remote label, a
 * location Flow, and the apply and shortlist buttons in their container. inflate builds
 * R.layout.item_list_job and passes the root to bind. bind looks up each view in declaration order
 * and constructs the binding only when all fourteen are found. The first absent view ends the
 * process with a NullPointerException naming its id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final Flow locationFlow;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final ImageView positionTypeIcon;

  @NonNull
  public final TextView positionTypeText;

  @NonNull
  public final TextView remoteLabel;

  @NonNull
  public final MaterialButton shortlistButton;

  /**
   * Private and reached only from bind, so every argument has already passed a null check. The
   * argument order must match the call in bind.
   */
  private ItemListJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull ConstraintLayout buttonContainer,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout cardContent,
      @NonNull TextView companyNameTextView, @NonNull TextView jobTitleTextView,
      @NonNull Flow locationFlow, @NonNull ImageView locationIcon,
      @NonNull TextView locationTextView, @NonNull ShapeableImageView logoImage,
      @NonNull ImageView positionTypeIcon, @NonNull TextView positionTypeText,
      @NonNull TextView remoteLabel, @NonNull MaterialButton shortlistButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.buttonContainer = buttonContainer;
    this.card = card;
    this.cardContent = cardContent;
    this.companyNameTextView = companyNameTextView;
    this.jobTitleTextView = jobTitleTextView;
    this.locationFlow = locationFlow;
    this.locationIcon = locationIcon;
    this.locationTextView = locationTextView;
    this.logoImage = logoImage;
    this.positionTypeIcon = positionTypeIcon;
    this.positionTypeText = positionTypeText;
    this.remoteLabel = remoteLabel;
    this.shortlistButton = shortlistButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the card's own root and not the parent; attaching,
    // if requested, is done by hand below.
    View root = inflater.inflate(R.layout.item_list_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListJobBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the message names exactly
    // one id: the first absent one in this order.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The lookup searches the whole tree below the root, so views nested inside the card or its
      // content container are found as well as direct children.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.company_name_text_view;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.job_title_text_view;
      TextView jobTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper that is itself a View, so it is found by id like the
      // other views.
      id = R.id.location_flow;
      Flow locationFlow = ViewBindings.findChildViewById(rootView, id);
      if (locationFlow == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      // ShapeableImageView is a subclass of ImageView, so the declared type here must match the
      // layout's element for the binding to hold the right type.
      id = R.id.logo_image;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.position_type_icon;
      ImageView positionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionTypeIcon == null) {
        break missingId;
      }

      id = R.id.position_type_text;
      TextView positionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (positionTypeText == null) {
        break missingId;
      }

      id = R.id.remote_label;
      TextView remoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (remoteLabel == null) {
        break missingId;
      }

      id = R.id.shortlist_button;
      MaterialButton shortlistButton = ViewBindings.findChildViewById(rootView, id);
      if (shortlistButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException only after all fourteen lookups succeed.
      return new ItemListJobBinding((ConstraintLayout) rootView, applyButton, buttonContainer, card,
          cardContent, companyNameTextView, jobTitleTextView, locationFlow, locationIcon,
          locationTextView, logoImage, positionTypeIcon, positionTypeText, remoteLabel,
          shortlistButton);
    }
    // getResourceName yields the full package:id/name form for the failed id, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
