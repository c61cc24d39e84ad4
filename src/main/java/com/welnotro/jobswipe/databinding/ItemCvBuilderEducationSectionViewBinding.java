/*
 * Binds the education section layout, exposing a title view, a section edit button and a
 * LinearLayoutCompat next to the ConstraintLayout root. inflate builds the tree and delegates to
 * bind, which finds the three children by id and only then calls the private constructor, so every
 * public field is non-null once an object exists.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCvBuilderEducationSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat educationAndQualificationsLayout;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  private ItemCvBuilderEducationSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat educationAndQualificationsLayout,
      @NonNull MaterialButton sectionEditButton, @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.educationAndQualificationsLayout = educationAndQualificationsLayout;
    this.sectionEditButton = sectionEditButton;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderEducationSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderEducationSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflated view itself comes back, not the parent; the
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_cv_builder_education_section_view, parent, false);
    // Attaching requires a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderEducationSectionViewBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are tried in the order written, and id keeps the last one tried, so a break
    // leaves it pointing at the first missing view.
    missingId: {
      id = R.id.educationAndQualificationsLayout;
      LinearLayoutCompat educationAndQualificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationAndQualificationsLayout == null) {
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

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemCvBuilderEducationSectionViewBinding((ConstraintLayout) rootView,
          educationAndQualificationsLayout, sectionEditButton, sectionTitleTextView);
    }
    // Example: with no sectionEditButton under the root, the block exits with id equal to
    // R.id.sectionEditButton, and getResourceName turns that into the name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
