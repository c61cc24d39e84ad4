/*
 * Binds the home address section layout: an address text view, a section edit button and a title
 * view under a ConstraintLayout root. inflate creates the tree and passes it to bind; bind looks
 * up each child by id and builds the instance only when all are present, otherwise it throws
 * naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class ItemCvBuilderHomeAddressSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeAddressTextView;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  private ItemCvBuilderHomeAddressSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeAddressTextView, @NonNull MaterialButton sectionEditButton,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.homeAddressTextView = homeAddressTextView;
    this.sectionEditButton = sectionEditButton;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderHomeAddressSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderHomeAddressSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root, which is what bind
    // needs; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_cv_builder_home_address_section, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderHomeAddressSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are scoped to rootView, so the sectionEditButton and sectionTitleTextView ids, which
    // appear in other section bindings too, resolve only within this layout.
    missingId: {
      id = R.id.homeAddressTextView;
      TextView homeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressTextView == null) {
        break missingId;
      }

      id = R.id.sectionEditButton;
      MaterialButton sectionEditButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionEditButton == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a ConstraintLayout.
      return new ItemCvBuilderHomeAddressSectionBinding((ConstraintLayout) rootView,
          homeAddressTextView, sectionEditButton, sectionTitleTextView);
    }
    // id still holds the failed lookup's id, e.g. R.id.homeAddressTextView if the first step
    // returned null, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
