/*
 * Binds the recommended-section header: inflate creates it, and bind finds the occupation name
 * text, the search container card and the search icon, then keeps them with the root. Lookups run
 * in a fixed order and stop at the first missing one, which is named in the exception. The
 * header's code sets the name text and works with the search container and icon through these
 * fields.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class ItemMyCareerRecommendedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView occupationNameText;

  /**
   * A CardView found by id beneath the root; the icon is a separate lookup, so the binding does
   * not check that the icon sits inside this card.
   */
  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final ImageView searchIcon;

  private ItemMyCareerRecommendedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView occupationNameText, @NonNull CardView searchContainer,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.occupationNameText = occupationNameText;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerRecommendedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerRecommendedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the root is attached below only on
    // request; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_my_career_recommended_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerRecommendedHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the name text and the search container are both missing, this first check breaks out
      // and the message names occupation_name_text.
      id = R.id.occupation_name_text;
      TextView occupationNameText = ViewBindings.findChildViewById(rootView, id);
      if (occupationNameText == null) {
        break missingId;
      }

      id = R.id.search_container;
      // The result type comes from the assignment, so a view under this id that is not a CardView
      // throws ClassCastException rather than the missing-view error.
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails only here, after all three lookups succeed.
      return new ItemMyCareerRecommendedHeaderBinding((ConstraintLayout) rootView,
          occupationNameText, searchContainer, searchIcon);
    }
    // id still holds the id of the lookup that failed, because each one is assigned just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
