/*
 * Gives typed access to the six child views of the event_adap_layout layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass the root to bind. bind finds each
 * child by id and stops at the first one that is absent. The private constructor runs only after
 * all six are found, so every field of a returned binding is set, and getRoot hands back the card
 * itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class EventAdapLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvEDate;

  @NonNull
  public final TextView tvLabelEvent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVenue;

  private EventAdapLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imgFavourite,
      @NonNull TextView tvCName, @NonNull TextView tvEDate, @NonNull TextView tvLabelEvent,
      @NonNull TextView tvLocation, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.imgFavourite = imgFavourite;
    this.tvCName = tvCName;
    this.tvEDate = tvEDate;
    this.tvLabelEvent = tvLabelEvent;
    this.tvLocation = tvLocation;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAdapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAdapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind receives the card rather than
    // parent. Attaching is done explicitly below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.event_adap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAdapLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the exception, with id holding
    // the id that was searched for.
    missingId: {
      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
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

      id = R.id.tvLabelEvent;
      TextView tvLabelEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEvent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a CardView, even when all six
      // children were found.
      return new EventAdapLayoutBinding((CardView) rootView, imgFavourite, tvCName, tvEDate,
          tvLabelEvent, tvLocation, tvVenue);
    }
    // For example, if only tvLocation is absent, the first four lookups succeed, id is left as
    // R.id.tvLocation, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
