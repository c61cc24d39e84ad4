/*
 * Binds a work-experience section layout: a title, an edit button, a no-experience button, a
 * LinearLayoutCompat container and an included add-section block wrapped in its own binding.
 * inflate turns the layout resource into views and passes the root to bind. bind resolves five IDs
 * in order and builds the binding only when each is found, throwing with the first missing ID's
 * name otherwise.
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

public final class ItemMycvWorkExperienceSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, created in bind from the view found under
   * add_section_layout.
   */
  @NonNull
  public final IncludeMycvAddSectionBinding addSectionLayout;

  @NonNull
  public final MaterialButton noExperienceYetButton;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  /**
   * A LinearLayoutCompat container; this class only exposes it and adds nothing to it.
   */
  @NonNull
  public final LinearLayoutCompat workExperienceLayout;

  private ItemMycvWorkExperienceSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMycvAddSectionBinding addSectionLayout,
      @NonNull MaterialButton noExperienceYetButton, @NonNull MaterialButton sectionEditButton,
      @NonNull TextView sectionTitleTextView, @NonNull LinearLayoutCompat workExperienceLayout) {
    this.rootView = rootView;
    this.addSectionLayout = addSectionLayout;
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
  public static ItemMycvWorkExperienceSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycvWorkExperienceSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout parameters are resolved, but not attached until the
    // addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mycv_work_experience_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycvWorkExperienceSectionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.add_section_layout;
      View addSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSectionLayout == null) {
        break missingId;
      }
      // The include's root is wrapped before noExperienceYetButton and the later IDs are checked.
      // If one of those turns out missing, this nested binding is discarded when the method
      // throws.
      IncludeMycvAddSectionBinding binding_addSectionLayout = IncludeMycvAddSectionBinding.bind(addSectionLayout);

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

      // All five children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemMycvWorkExperienceSectionViewBinding((ConstraintLayout) rootView,
          binding_addSectionLayout, noExperienceYetButton, sectionEditButton, sectionTitleTextView,
          workExperienceLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
