/*
 * Binds the item_cv_builder_about_me layout to typed fields for its text body, section title and
 * edit button. The inflate overloads pass the inflated root to bind, which looks up the three
 * children in order and only then builds the binding through the private constructor. If a child
 * is missing, bind throws a NullPointerException with the resource name of the first missing id.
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

public final class ItemCvBuilderAboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutMeTextView;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  private ItemCvBuilderAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutMeTextView, @NonNull MaterialButton sectionEditButton,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.aboutMeTextView = aboutMeTextView;
    this.sectionEditButton = sectionEditButton;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is this layout's root, which bind casts to
   * ConstraintLayout; when attachToParent is true, addView attaches it and needs a non-null
   * parent.
   */
  @NonNull
  public static ItemCvBuilderAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cv_builder_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order sets which id is named: with aboutMeTextView and sectionEditButton both
    // absent, the break follows the first check and the message names aboutMeTextView.
    missingId: {
      id = R.id.aboutMeTextView;
      TextView aboutMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeTextView == null) {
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

      // The root cast comes last, after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemCvBuilderAboutMeBinding((ConstraintLayout) rootView, aboutMeTextView,
          sectionEditButton, sectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
