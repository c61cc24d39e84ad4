/*
 * Gives typed access to the views of the single job listing layout, whose root is a CardView.
 * inflate builds the tree from R.layout.item_single_job_listing and passes it to bind, and bind
 * also accepts a tree built elsewhere. bind looks up nine child ids in a fixed order and creates
 * the binding only when all of them are present, so every public field is non-null once an
 * instance exists.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class ItemSingleJobListingBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that class; a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as the Material MaterialButton, so the view under this id must be that class or a
   * subclass of it for the lookup's assignment to succeed.
   */
  @NonNull
  public final MaterialButton btnViewJobDetails;

  @NonNull
  public final TextView cardOverlayText;

  @NonNull
  public final TextView tvJobCity;

  @NonNull
  public final TextView tvJobCompanyName;

  @NonNull
  public final TextView tvJobDescription;

  @NonNull
  public final TextView tvJobHour;

  @NonNull
  public final TextView tvJobProfile;

  @NonNull
  public final TextView tvPostedDateJobStack;

  @NonNull
  public final TextView tvRemote;

  /**
   * Called only from bind, after all nine views have been found.
   */
  private ItemSingleJobListingBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnViewJobDetails, @NonNull TextView cardOverlayText,
      @NonNull TextView tvJobCity, @NonNull TextView tvJobCompanyName,
      @NonNull TextView tvJobDescription, @NonNull TextView tvJobHour,
      @NonNull TextView tvJobProfile, @NonNull TextView tvPostedDateJobStack,
      @NonNull TextView tvRemote) {
    this.rootView = rootView;
    this.btnViewJobDetails = btnViewJobDetails;
    this.cardOverlayText = cardOverlayText;
    this.tvJobCity = tvJobCity;
    this.tvJobCompanyName = tvJobCompanyName;
    this.tvJobDescription = tvJobDescription;
    this.tvJobHour = tvJobHour;
    this.tvJobProfile = tvJobProfile;
    this.tvPostedDateJobStack = tvPostedDateJobStack;
    this.tvRemote = tvRemote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleJobListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the CardView's layout_ attributes get no layout parameters until the
    // caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleJobListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters; false keeps the inflater from
    // returning the parent, so bind receives the CardView itself.
    View root = inflater.inflate(R.layout.item_single_job_listing, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleJobListingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first eight lookups succeed and tv_remote is absent, id is R.id.tv_remote
    // when the block is left, and that entry is the one reported.
    missingId: {
      id = R.id.btn_view_job_details;
      MaterialButton btnViewJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewJobDetails == null) {
        break missingId;
      }

      id = R.id.card_overlay_text;
      TextView cardOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (cardOverlayText == null) {
        break missingId;
      }

      id = R.id.tv_job_city;
      TextView tvJobCity = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCity == null) {
        break missingId;
      }

      id = R.id.tv_job_company_name;
      TextView tvJobCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_job_description;
      TextView tvJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescription == null) {
        break missingId;
      }

      id = R.id.tv_job_hour;
      TextView tvJobHour = ViewBindings.findChildViewById(rootView, id);
      if (tvJobHour == null) {
        break missingId;
      }

      id = R.id.tv_job_profile;
      TextView tvJobProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvJobProfile == null) {
        break missingId;
      }

      id = R.id.tv_posted_date_job_stack;
      TextView tvPostedDateJobStack = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedDateJobStack == null) {
        break missingId;
      }

      id = R.id.tv_remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      // The cast is checked only here, so a root that is not a CardView throws ClassCastException
      // even after every id was found.
      return new ItemSingleJobListingBinding((CardView) rootView, btnViewJobDetails,
          cardOverlayText, tvJobCity, tvJobCompanyName, tvJobDescription, tvJobHour, tvJobProfile,
          tvPostedDateJobStack, tvRemote);
    }
    // Converts the recorded id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
