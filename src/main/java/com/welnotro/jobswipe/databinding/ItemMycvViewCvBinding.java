/*
 * Binds a layout whose only looked-up child is a MaterialButton, exposing it as a typed field next
 * to the ConstraintLayout root. inflate builds the view tree and passes it to bind, which either
 * finds the button by ID and returns the binding or throws naming the missing ID.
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

public final class ItemMycvViewCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton viewMyCVButton;

  private ItemMycvViewCvBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMycvViewCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycvViewCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but never attaches here. Adding to parent
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mycv_view_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycvViewCvBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.viewMyCVButton;
      MaterialButton viewMyCVButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyCVButton == null) {
        break missingId;
      }

      return new ItemMycvViewCvBinding((ConstraintLayout) rootView, viewMyCVButton);
    }
    // Reached only through the break, when id still holds R.id.viewMyCVButton; getResourceName
    // turns that number into the resource's full name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
