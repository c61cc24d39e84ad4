/*
 * Binds the add-section row of the CV layout: a LinearLayoutCompat root holding two TextViews.
 * bind finds both TextViews by id and reuses the root itself as addSectionLayout, so that field
 * and getRoot() return the same object. If either TextView is absent, bind throws a
 * NullPointerException naming its id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class IncludeMycvAddSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addSectionLabelTextView;

  @NonNull
  public final LinearLayoutCompat addSectionLayout;

  @NonNull
  public final TextView addSectionRequiredLabelTextView;

  private IncludeMycvAddSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView addSectionLabelTextView, @NonNull LinearLayoutCompat addSectionLayout,
      @NonNull TextView addSectionRequiredLabelTextView) {
    this.rootView = rootView;
    this.addSectionLabelTextView = addSectionLabelTextView;
    this.addSectionLayout = addSectionLayout;
    this.addSectionRequiredLabelTextView = addSectionRequiredLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMycvAddSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMycvAddSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so inflate returns this layout's root, which bind then casts to
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.include_mycv_add_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMycvAddSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.addSectionLabelTextView;
      TextView addSectionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSectionLabelTextView == null) {
        break missingId;
      }

      // addSectionLayout is the root itself, so it is taken by a cast rather than a lookup, since
      // the search covers only the root's children. No null check is needed because rootView is
      // non-null.
      LinearLayoutCompat addSectionLayout = (LinearLayoutCompat) rootView;

      // id is set again before this lookup, so a failure here reports this label's id and not the
      // first one's.
      id = R.id.addSectionRequiredLabelTextView;
      TextView addSectionRequiredLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSectionRequiredLabelTextView == null) {
        break missingId;
      }

      return new IncludeMycvAddSectionBinding((LinearLayoutCompat) rootView,
          addSectionLabelTextView, addSectionLayout, addSectionRequiredLabelTextView);
    }
    // getResourceName throws its own Resources.NotFoundException if the id has no resource entry,
    // instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
