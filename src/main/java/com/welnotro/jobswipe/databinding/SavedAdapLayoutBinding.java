/*
 * Binds saved_adap_layout, a CardView that holds a container, a favourite image, a rating bar and
 * nine text views. Each is kept in a final field so a caller can fill the card without looking up
 * ids. inflate turns the layout into views, optionally attaches them, and passes the root to bind.
 * bind checks the twelve children one by one in the order written and stops at the first absent
 * one. As a result, a constructed instance always has all twelve fields non-null.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class SavedAdapLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view, and all twelve child fields were found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clLocDescView;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvCDesc;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvEDate;

  @NonNull
  public final TextView tvEnrollCount;

  @NonNull
  public final TextView tvLabelEvent;

  @NonNull
  public final TextView tvLectureCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvVenue;

  /**
   * The constructor is private, and bind is its only caller. bind passes each argument only after
   * its lookup returned a non-null view.
   */
  private SavedAdapLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clLocDescView, @NonNull ImageView imgFavourite,
      @NonNull RatingBar ratingbar, @NonNull TextView tvCDesc, @NonNull TextView tvCName,
      @NonNull TextView tvEDate, @NonNull TextView tvEnrollCount, @NonNull TextView tvLabelEvent,
      @NonNull TextView tvLectureCount, @NonNull TextView tvLocation,
      @NonNull TextView tvRatingCount, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.clLocDescView = clLocDescView;
    this.imgFavourite = imgFavourite;
    this.ratingbar = ratingbar;
    this.tvCDesc = tvCDesc;
    this.tvCName = tvCName;
    this.tvEDate = tvEDate;
    this.tvEnrollCount = tvEnrollCount;
    this.tvLabelEvent = tvLabelEvent;
    this.tvLectureCount = tvLectureCount;
    this.tvLocation = tvLocation;
    this.tvRatingCount = tvRatingCount;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedAdapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAdapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives correct layout params without
    // adding the view. Adding happens only through the explicit addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.saved_adap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedAdapLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged on break, so the exception text names
    // the view that failed. For example, if tvEDate and tvVenue are both absent, the tvEDate check
    // runs sixth and breaks first. Only tvEDate is reported, and the remaining lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.clLocDescView;
      ConstraintLayout clLocDescView = ViewBindings.findChildViewById(rootView, id);
      if (clLocDescView == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvCDesc;
      TextView tvCDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCDesc == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.tvEDate;
      TextView tvEDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEDate == null) {
        break missingId;
      }

      id = R.id.tvEnrollCount;
      TextView tvEnrollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollCount == null) {
        break missingId;
      }

      id = R.id.tvLabelEvent;
      TextView tvLabelEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEvent == null) {
        break missingId;
      }

      id = R.id.tvLectureCount;
      TextView tvLectureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureCount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // This is reached only after all twelve checks passed. The cast throws ClassCastException if
      // the root element of the layout is not a CardView.
      return new SavedAdapLayoutBinding((CardView) rootView, clLocDescView, imgFavourite, ratingbar,
          tvCDesc, tvCName, tvEDate, tvEnrollCount, tvLabelEvent, tvLectureCount, tvLocation,
          tvRatingCount, tvVenue);
    }
    // On the failure path, id is turned into its resource name for the message, then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
