/*
 * Binds a layout whose only looked-up child is one MaterialButton, exposed as viewMyCVButton
 * beside the ConstraintLayout root. inflate creates the tree and passes it to bind, which must
 * find that button before the private constructor runs.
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
import com.google.android.material.button.MaterialButton;

public final class ItemCvBuilderViewCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton viewMyCVButton;

  private ItemCvBuilderViewCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton viewMyCVButton) {
    this.rootView = rootView;
    this.viewMyCVButton = viewMyCVButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderViewCvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderViewCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's own root; a non-null parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.item_cv_builder_view_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderViewCvBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only report R.id.viewMyCVButton.
    missingId: {
      id = R.id.viewMyCVButton;
      MaterialButton viewMyCVButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyCVButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCvBuilderViewCvBinding((ConstraintLayout) rootView, viewMyCVButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
