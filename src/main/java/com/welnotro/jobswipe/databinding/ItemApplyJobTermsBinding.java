/*
 * Binds the single TextView of the apply-job terms item under its ConstraintLayout root. inflate
 * builds R.layout.item_apply_job_terms and hands the root to bind. bind either returns a binding
 * holding buyerTermsTextView or throws a NullPointerException naming buyer_terms_text_view when
 * that view is absent.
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

public final class ItemApplyJobTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyerTermsTextView;

  private ItemApplyJobTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyerTermsTextView) {
    this.rootView = rootView;
    this.buyerTermsTextView = buyerTermsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyJobTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyJobTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_apply_job_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyJobTermsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // With only one lookup, any exception from this block always names buyer_terms_text_view.
    missingId: {
      id = R.id.buyer_terms_text_view;
      TextView buyerTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyerTermsTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemApplyJobTermsBinding((ConstraintLayout) rootView, buyerTermsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
