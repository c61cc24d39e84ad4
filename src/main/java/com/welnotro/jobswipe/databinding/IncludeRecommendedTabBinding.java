/*
 * Holds the three text views of the include_recommended_tab layout alongside its ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up tv_all_types, tv_change and
 * tv_search_msg in that order and builds the binding only when all three are found.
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

public final class IncludeRecommendedTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllTypes;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSearchMsg;

  /**
   * Private, so that only bind, after its null checks, can create an instance.
   */
  private IncludeRecommendedTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllTypes, @NonNull TextView tvChange, @NonNull TextView tvSearchMsg) {
    this.rootView = rootView;
    this.tvAllTypes = tvAllTypes;
    this.tvChange = tvChange;
    this.tvSearchMsg = tvSearchMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecommendedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecommendedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_recommended_tab, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecommendedTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_all_types;
      TextView tvAllTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTypes == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_search_msg;
      TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMsg == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new IncludeRecommendedTabBinding((ConstraintLayout) rootView, tvAllTypes, tvChange,
          tvSearchMsg);
    }
    // If tv_change and tv_search_msg are both absent, id holds tv_change, the earlier lookup, and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
