/*
 * Binds a work-experience section layout, holding a title, an edit button, a no-experience button
 * and a LinearLayoutCompat, to typed fields. Either inflate method ends in bind, which resolves
 * each child by id and returns the binding only when all four exist. Otherwise it throws, naming
 * the first missing one.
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

public final class ItemCvBuilderWorkExperienceSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noExperienceYetButton;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  /**
   * The view with this id must be a LinearLayoutCompat or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat workExperienceLayout;

  private ItemCvBuilderWorkExperienceSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton noExperienceYetButton, @NonNull MaterialButton sectionEditButton,
      @NonNull TextView sectionTitleTextView, @NonNull LinearLayoutCompat workExperienceLayout) {
    this.rootView = rootView;
    this.noExperienceYetButton = noExperienceYetButton;
    this.sectionEditButton = sectionEditButton;
    this.sectionTitleTextView = sectionTitleTextView;
    this.workExperienceLayout = workExperienceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderWorkExperienceSectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderWorkExperienceSectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done explicitly below. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_cv_builder_work_experience_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderWorkExperienceSectionViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The checks run in a fixed order. If the title text view and the layout are both missing, the
    // title is checked first, so the error names sectionTitleTextView.
    missingId: {
      id = R.id.noExperienceYetButton;
      MaterialButton noExperienceYetButton = ViewBindings.findChildViewById(rootView, id);
      if (noExperienceYetButton == null) {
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

      id = R.id.workExperienceLayout;
      LinearLayoutCompat workExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCvBuilderWorkExperienceSectionViewBinding((ConstraintLayout) rootView,
          noExperienceYetButton, sectionEditButton, sectionTitleTextView, workExperienceLayout);
    }
    // id holds the value set just before the failing lookup, so the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
