/*
 * Wraps an inflated skills-section layout and exposes its title text, edit button, skills
 * container and the included add-section block as typed fields. A caller gets an instance from
 * inflate, which inflates the layout and hands its root to bind, or calls bind directly on a root
 * it already has. bind looks up each child by ID in a fixed order. It either builds the binding
 * with all four children or throws, naming the first ID it could not find.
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

public final class ItemMycvSkillsSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view: the included add-section layout is wrapped in its own binding, built in bind
   * from the view found under add_section_layout.
   */
  @NonNull
  public final IncludeMycvAddSectionBinding addSectionLayout;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  @NonNull
  public final LinearLayoutCompat skillsLayout;

  private ItemMycvSkillsSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMycvAddSectionBinding addSectionLayout,
      @NonNull MaterialButton sectionEditButton, @NonNull TextView sectionTitleTextView,
      @NonNull LinearLayoutCompat skillsLayout) {
    this.rootView = rootView;
    this.addSectionLayout = addSectionLayout;
    this.sectionEditButton = sectionEditButton;
    this.sectionTitleTextView = sectionTitleTextView;
    this.skillsLayout = skillsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycvSkillsSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycvSkillsSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mycv_skills_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycvSkillsSectionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.add_section_layout;
      View addSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSectionLayout == null) {
        break missingId;
      }
      // The include's root is wrapped before the later lookups run, so if a later ID turns out
      // missing this nested binding is simply dropped when the method throws.
      IncludeMycvAddSectionBinding binding_addSectionLayout = IncludeMycvAddSectionBinding.bind(addSectionLayout);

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

      id = R.id.skillsLayout;
      LinearLayoutCompat skillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ItemMycvSkillsSectionViewBinding((ConstraintLayout) rootView, binding_addSectionLayout,
          sectionEditButton, sectionTitleTextView, skillsLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
