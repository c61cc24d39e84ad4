/*
 * Gives typed access to the views of one layout resource: either inflate overload builds the tree
 * and hands its root to bind, which finds four required children by id and passes them with the
 * root to the private constructor. Callers then read the views from public final fields set once.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentJobswipeCvSkillEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText skillTextEditText;

  @NonNull
  public final TextInputLayout skillTextLayout;

  @NonNull
  public final TextView titleText;

  private FragmentJobswipeCvSkillEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull EditText skillTextEditText,
      @NonNull TextInputLayout skillTextLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.skillTextEditText = skillTextEditText;
    this.skillTextLayout = skillTextLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvSkillEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvSkillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; passing parent still lets the root's
    // layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_skill_edit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvSkillEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If saveButton is found but skillTextEditText is not, the break leaves id at
    // R.id.skillTextEditText and the last two views are never searched.
    missingId: {
      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.skillTextEditText;
      EditText skillTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (skillTextEditText == null) {
        break missingId;
      }

      id = R.id.skillTextLayout;
      TextInputLayout skillTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillTextLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentJobswipeCvSkillEditBinding((ConstraintLayout) rootView, saveButton,
          skillTextEditText, skillTextLayout, titleText);
    }
    // getResourceName gives the package:id/name form, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
