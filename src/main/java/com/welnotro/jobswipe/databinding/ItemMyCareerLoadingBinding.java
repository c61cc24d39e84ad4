/*
 * Holds the single progress indicator of the list's loading row: inflate creates the layout and
 * bind looks up the indicator, failing at once if it is absent. Because there is only one view to
 * check, bind tests and throws inline instead of using a labeled block.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemMyCareerLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private ItemMyCareerLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, the code adds
    // the root itself, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_my_career_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.loading_indicator;
    // The indicator's type comes from the assignment target, so a view with this id of another
    // class throws ClassCastException here.
    CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
    if (loadingIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is checked only after the indicator is found, so a missing indicator is
    // reported first.
    return new ItemMyCareerLoadingBinding((ConstraintLayout) rootView, loadingIndicator);
  }
}
