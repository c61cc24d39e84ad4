/*
 * Binds the include_results_found_keyword layout: two AppCompatTextView children and a
 * JSSwipePlaceHolderView under a ConstraintLayout root. inflate inflates the layout, attaches it
 * if asked, and passes it to bind. bind resolves the three children by id in order and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.mirorex.jobswipe.util.JSSwipePlaceHolderView;

public final class IncludeResultsFoundKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivAcceptKeyword;

  @NonNull
  public final AppCompatTextView ivRejectKeyword;

  /**
   * Typed as JSSwipePlaceHolderView, so the layout must declare this id with that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final JSSwipePlaceHolderView spvJobListKeyword;

  private IncludeResultsFoundKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivAcceptKeyword, @NonNull AppCompatTextView ivRejectKeyword,
      @NonNull JSSwipePlaceHolderView spvJobListKeyword) {
    this.rootView = rootView;
    this.ivAcceptKeyword = ivAcceptKeyword;
    this.ivRejectKeyword = ivRejectKeyword;
    this.spvJobListKeyword = spvJobListKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResultsFoundKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // In the one-argument form no parent is used, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResultsFoundKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_results_found_keyword, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResultsFoundKeywordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_accept_keyword;
      // Null when no descendant of rootView has this id, which sends control to the error path
      // below.
      AppCompatTextView ivAcceptKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptKeyword == null) {
        break missingId;
      }

      id = R.id.iv_reject_keyword;
      AppCompatTextView ivRejectKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectKeyword == null) {
        break missingId;
      }

      id = R.id.spv_job_list_keyword;
      JSSwipePlaceHolderView spvJobListKeyword = ViewBindings.findChildViewById(rootView, id);
      if (spvJobListKeyword == null) {
        break missingId;
      }

      return new IncludeResultsFoundKeywordBinding((ConstraintLayout) rootView, ivAcceptKeyword,
          ivRejectKeyword, spvJobListKeyword);
    }
    // id is whichever lookup broke out first, for example iv_accept_keyword when that view is
    // absent, even if the others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
