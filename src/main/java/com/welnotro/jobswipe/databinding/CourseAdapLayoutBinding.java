/*
 * Gives typed access to the views of course_adap_layout, a CardView root holding an ImageView, a
 * RatingBar and five TextViews. inflate creates the card, attaching it to a parent only on
 * request, and hands it to bind. bind looks up the seven child views by id in a fixed order and
 * passes them to the private constructor. A binding therefore exists only when all seven views are
 * present; the first absent id is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class CourseAdapLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgFavourite;

  /**
   * Exposed as is; no rating range or step is set in this class.
   */
  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvCDesc;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvEnrollCount;

  @NonNull
  public final TextView tvLectureCount;

  @NonNull
  public final TextView tvRatingCount;

  private CourseAdapLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imgFavourite,
      @NonNull RatingBar ratingbar, @NonNull TextView tvCDesc, @NonNull TextView tvCName,
      @NonNull TextView tvEnrollCount, @NonNull TextView tvLectureCount,
      @NonNull TextView tvRatingCount) {
    this.rootView = rootView;
    this.imgFavourite = imgFavourite;
    this.ratingbar = ratingbar;
    this.tvCDesc = tvCDesc;
    this.tvCName = tvCName;
    this.tvEnrollCount = tvEnrollCount;
    this.tvLectureCount = tvLectureCount;
    this.tvRatingCount = tvRatingCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAdapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAdapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the CardView itself. With
    // attachToRoot true it would return parent, and the CardView cast in bind would not apply to
    // it.
    View root = inflater.inflate(R.layout.course_adap_layout, parent, false);
    // Only with attachToParent true is parent dereferenced, so a null parent is allowed when it is
    // false. Passing a list as parent with false gives the card that list's layout params without
    // adding it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAdapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // If tvCName and tvRatingCount are both absent, tvCName comes first in the order. The thrown
    // message names tvCName, and tvRatingCount is never searched.
    missingId: {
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

      id = R.id.tvEnrollCount;
      TextView tvEnrollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollCount == null) {
        break missingId;
      }

      id = R.id.tvLectureCount;
      TextView tvLectureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureCount == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast.
      return new CourseAdapLayoutBinding((CardView) rootView, imgFavourite, ratingbar, tvCDesc,
          tvCName, tvEnrollCount, tvLectureCount, tvRatingCount);
    }
    // Resolves the int id through the root's Resources into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
