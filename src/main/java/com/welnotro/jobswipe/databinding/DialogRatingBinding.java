/*
 * Binds the dialog_rating layout, a CardView holding a logo ImageView, a RatingBar and three
 * TextViews, to typed fields. Each inflate overload creates the tree and passes it to bind. bind
 * confirms all five children by id, in a fixed order, before constructing the object. Because the
 * root is cast to CardView, bind also depends on the layout's top element being one.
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

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRatingLogo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLater;

  @NonNull
  public final TextView ratingSubmit;

  @NonNull
  public final TextView tvRatingTitle;

  private DialogRatingBinding(@NonNull CardView rootView, @NonNull ImageView ivRatingLogo,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingLater, @NonNull TextView ratingSubmit,
      @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.ivRatingLogo = ivRatingLogo;
    this.ratingBar = ratingBar;
    this.ratingLater = ratingLater;
    this.ratingSubmit = ratingSubmit;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent, if any, only informs layout params. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is logo, rating bar, later, submit, title. With the RatingBar and the
      // submit view both missing, the message names ratingBar.
      id = R.id.iv_rating_logo;
      ImageView ivRatingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingLogo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_later;
      TextView ratingLater = ViewBindings.findChildViewById(rootView, id);
      if (ratingLater == null) {
        break missingId;
      }

      id = R.id.rating_submit;
      TextView ratingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubmit == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CardView, even if all children were
      // found.
      return new DialogRatingBinding((CardView) rootView, ivRatingLogo, ratingBar, ratingLater,
          ratingSubmit, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
