/*
 * Binds a single skill row made of a text view and edit and delete MaterialButtons under a
 * ConstraintLayout root. inflate builds the row and delegates to bind, which must find all three
 * children by id before the private constructor runs. Each inflation yields its own binding over
 * its own views.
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

public final class ItemCvBuilderSkillItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton skillDeleteButton;

  @NonNull
  public final MaterialButton skillEditButton;

  @NonNull
  public final TextView skillTextView;

  private ItemCvBuilderSkillItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton skillDeleteButton, @NonNull MaterialButton skillEditButton,
      @NonNull TextView skillTextView) {
    this.rootView = rootView;
    this.skillDeleteButton = skillDeleteButton;
    this.skillEditButton = skillEditButton;
    this.skillTextView = skillTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderSkillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderSkillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row itself is returned; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_cv_builder_skill_item_view, parent, false);
    // attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderSkillItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The delete button is looked up first, then edit, then the text; id tracks the current step
    // for the error path.
    missingId: {
      id = R.id.skillDeleteButton;
      MaterialButton skillDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (skillDeleteButton == null) {
        break missingId;
      }

      id = R.id.skillEditButton;
      MaterialButton skillEditButton = ViewBindings.findChildViewById(rootView, id);
      if (skillEditButton == null) {
        break missingId;
      }

      id = R.id.skillTextView;
      TextView skillTextView = ViewBindings.findChildViewById(rootView, id);
      if (skillTextView == null) {
        break missingId;
      }

      // All three were found; the root must be a ConstraintLayout for this cast.
      return new ItemCvBuilderSkillItemViewBinding((ConstraintLayout) rootView, skillDeleteButton,
          skillEditButton, skillTextView);
    }
    // Example: a row lacking skillEditButton passes step one, fails step two, and reports
    // R.id.skillEditButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
