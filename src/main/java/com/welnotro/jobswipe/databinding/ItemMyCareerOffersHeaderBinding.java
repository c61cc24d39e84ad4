/*
 * Gives typed access to the title text of the offers section header, with a ConstraintLayout root.
 * inflate builds the layout and passes its root to bind, which either finds the title text or
 * throws with the id's resource name.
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

public final class ItemMyCareerOffersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offerHeaderTitleText;

  private ItemMyCareerOffersHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offerHeaderTitleText) {
    this.rootView = rootView;
    this.offerHeaderTitleText = offerHeaderTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerOffersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's layout_ attributes into params, so the
    // caller must size the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerOffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the branch below rather than by the inflater; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_career_offers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerOffersHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.offer_header_title_text;
    // The search covers the views beneath rootView; a null result means the layout has no view
    // with this id there.
    TextView offerHeaderTitleText = ViewBindings.findChildViewById(rootView, id);
    if (offerHeaderTitleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast is checked only after the title lookup succeeds.
    return new ItemMyCareerOffersHeaderBinding((ConstraintLayout) rootView, offerHeaderTitleText);
  }
}
