/*
 * Binds the hourly_job_item layout, whose root is a CardView, to typed references for its two
 * Guideline views and five text views. inflate creates the tree and passes it to bind. bind
 * resolves each id in a fixed order and either builds an instance holding all seven views or
 * throws naming the first id that is absent, so a returned binding has no null fields.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * An immutable class of references to all {@link android.view.View} objects
 * in a layout resource that have an ID attribute.
 *
 * @see android.view.View#findViewById(int)
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup)
 */
@SuppressWarnings("unchecked")
public final class HourlyJobItemBinding implements ViewBinding {
  /**
   * The root is a CardView rather than a ConstraintLayout, so getRoot returns CardView as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline leftGuidline;

  @NonNull
  public final Guideline rightGuidline;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShortlist;

  @NonNull
  public final TextView tvViewOffer;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private HourlyJobItemBinding(@NonNull CardView rootView, @NonNull Guideline leftGuidline,
      @NonNull Guideline rightGuidline, @NonNull TextView tvCName,
      @NonNull TextView tvCompanyName, @NonNull TextView tvLocation, @NonNull TextView tvShortlist,
      @NonNull TextView tvViewOffer) {
    this.rootView = rootView;
    this.leftGuidline = leftGuidline;
    this.rightGuidline = rightGuidline;
    this.tvCName = tvCName;
    this.tvCompanyName = tvCompanyName;
    this.tvLocation = tvLocation;
    this.tvShortlist = tvShortlist;
    this.tvViewOffer = tvViewOffer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the inflated card itself, which bind must use as its search root.
    View root = inflater.inflate(R.layout.hourly_job_item, parent, false);
    // parent must be non-null here when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyJobItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early and falls through to the throw, with id naming the
    // view that was not found.
    missingId: {
      // Views are checked in this order and only the first missing one is reported. For example,
      // if both leftGuidline and tvLocation are absent, the message names leftGuidline.
      id = R.id.leftGuidline;
      Guideline leftGuidline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuidline == null) {
        break missingId;
      }

      id = R.id.rightGuidline;
      Guideline rightGuidline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuidline == null) {
        break missingId;
      }

      // The ids mix camel case (tvCName, tvLocation) with underscores (tv_company_name). Each R.id
      // name must match the layout's id exactly, or that lookup returns null.
      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_shortlist;
      TextView tvShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvShortlist == null) {
        break missingId;
      }

      id = R.id.tv_view_offer;
      TextView tvViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOffer == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this cast throws a ClassCastException instead of
      // reaching the missing-view message.
      return new HourlyJobItemBinding((CardView) rootView, leftGuidline, rightGuidline, tvCName,
          tvCompanyName, tvLocation, tvShortlist, tvViewOffer);
    }
    // The numeric id becomes a package:type/entry name, so the exception text ends in, for
    // example, id/tv_view_offer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
