/*
 * Binds shortlist_action_layout, whose only exposed view is its ConstraintLayout root, so no
 * children are looked up. inflate creates and optionally attaches the root, and bind wraps it.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnotro.jobswipe.R;

public final class ShortlistActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShortlistActionLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortlistActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortlistActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shortlist_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortlistActionLayoutBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this null check and the cast below are the only
    // validation. A root of any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShortlistActionLayoutBinding((ConstraintLayout) rootView);
  }
}
