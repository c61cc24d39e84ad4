/*
 * Binds the skills section layout: a section edit button, a title view and a LinearLayoutCompat
 * named skillsLayout under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which resolves each child by id and constructs the instance only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing child.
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

public final class ItemCvBuilderSkillsSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  @NonNull
  public final LinearLayoutCompat skillsLayout;

  private ItemCvBuilderSkillsSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton sectionEditButton, @NonNull TextView sectionTitleTextView,
      @NonNull LinearLayoutCompat skillsLayout) {
    this.rootView = rootView;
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
  public static ItemCvBuilderSkillsSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderSkillsSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the section's own root; attaching is done below only on
    // request.
    View root = inflater.inflate(R.layout.item_cv_builder_skills_section_view, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderSkillsSectionViewBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the education and languages sections, the container layout is checked last here, so
    // when several views are missing the edit button's id is the one reported.
    missingId: {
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

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new ItemCvBuilderSkillsSectionViewBinding((ConstraintLayout) rootView,
          sectionEditButton, sectionTitleTextView, skillsLayout);
    }
    // Example: if only skillsLayout is absent, the first two steps pass, the break leaves id at
    // R.id.skillsLayout, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
