/*
 * Binds the dialog_rating_feedback layout, a CardView with a feedback EditText, a title and two
 * TextViews named cancel and submit, to typed fields. The inflate overloads build the tree and
 * hand it to bind. bind finds all four views in order and throws on the first one missing, so the
 * fields of a returned binding are never null. getRoot exposes the CardView.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etRatingFeedback;

  @NonNull
  public final TextView ratingFeedbackTitle;

  @NonNull
  public final TextView tvRatingFeedbackCancel;

  @NonNull
  public final TextView tvRatingFeedbackSubmit;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private DialogRatingFeedbackBinding(@NonNull CardView rootView,
      @NonNull EditText etRatingFeedback, @NonNull TextView ratingFeedbackTitle,
      @NonNull TextView tvRatingFeedbackCancel, @NonNull TextView tvRatingFeedbackSubmit) {
    this.rootView = rootView;
    this.etRatingFeedback = etRatingFeedback;
    this.ratingFeedbackTitle = ratingFeedbackTitle;
    this.tvRatingFeedbackCancel = tvRatingFeedbackCancel;
    this.tvRatingFeedbackSubmit = tvRatingFeedbackSubmit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflation never attaches. The parent only lends layout
    // params, and the conditional addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_rating_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The EditText is checked first, then title, cancel and submit. If only cancel and submit
      // are absent, tv_rating_feedback_cancel is reported.
      id = R.id.et_rating_feedback;
      EditText etRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etRatingFeedback == null) {
        break missingId;
      }

      id = R.id.rating_feedback_title;
      TextView ratingFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_feedback_cancel;
      TextView tvRatingFeedbackCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFeedbackCancel == null) {
        break missingId;
      }

      id = R.id.tv_rating_feedback_submit;
      TextView tvRatingFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFeedbackSubmit == null) {
        break missingId;
      }

      return new DialogRatingFeedbackBinding((CardView) rootView, etRatingFeedback,
          ratingFeedbackTitle, tvRatingFeedbackCancel, tvRatingFeedbackSubmit);
    }
    // Only reached by a break. The NullPointerException names the missing view's resource rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
