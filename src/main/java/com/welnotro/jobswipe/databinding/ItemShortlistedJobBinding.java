/*
 * Binds a shortlisted-job row layout and exposes its twelve child views as typed fields. These are
 * six text views for title, company, location, expiry and application status, apply, email and
 * delete buttons, a card, its content layout and a button container. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind resolves all twelve IDs in a fixed
 * order and builds the binding only when every one is found; otherwise it throws with the name of
 * the first missing ID. The root is a ConstraintLayout, and the card is found beneath it rather
 * than being the root.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemShortlistedJobBinding implements ViewBinding {
  /**
   * This is the outer ConstraintLayout returned by getRoot. The MaterialCardView is held
   * separately in card, so reaching the card does not go through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationStatusLabel;

  @NonNull
  public final TextView applicationStatusTextView;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * buttonContainer and cardContent are plain ConstraintLayouts exposed to callers; this class
   * does nothing with them beyond the lookup.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final TextView expiredTextView;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final TextView locationTextView;

  private ItemShortlistedJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicationStatusLabel, @NonNull TextView applicationStatusTextView,
      @NonNull MaterialButton applyButton, @NonNull ConstraintLayout buttonContainer,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout cardContent,
      @NonNull TextView companyNameTextView, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton emailButton, @NonNull TextView expiredTextView,
      @NonNull TextView jobTitleTextView, @NonNull TextView locationTextView) {
    this.rootView = rootView;
    this.applicationStatusLabel = applicationStatusLabel;
    this.applicationStatusTextView = applicationStatusTextView;
    this.applyButton = applyButton;
    this.buttonContainer = buttonContainer;
    this.card = card;
    this.cardContent = cardContent;
    this.companyNameTextView = companyNameTextView;
    this.deleteButton = deleteButton;
    this.emailButton = emailButton;
    this.expiredTextView = expiredTextView;
    this.jobTitleTextView = jobTitleTextView;
    this.locationTextView = locationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortlistedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortlistedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it. The explicit
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shortlisted_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortlistedJobBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if the layout has no card view, the first four lookups succeed, id becomes
    // R.id.card, the null check breaks out and the message names card. The four views already
    // found are dropped and the seven later IDs are never checked.
    missingId: {
      id = R.id.application_status_label;
      TextView applicationStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusLabel == null) {
        break missingId;
      }

      id = R.id.application_status_text_view;
      TextView applicationStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusTextView == null) {
        break missingId;
      }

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

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.expired_text_view;
      TextView expiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTextView == null) {
        break missingId;
      }

      id = R.id.job_title_text_view;
      TextView jobTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      // Every one of the twelve lookups returned non-null by this point; the root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemShortlistedJobBinding((ConstraintLayout) rootView, applicationStatusLabel,
          applicationStatusTextView, applyButton, buttonContainer, card, cardContent,
          companyNameTextView, deleteButton, emailButton, expiredTextView, jobTitleTextView,
          locationTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
