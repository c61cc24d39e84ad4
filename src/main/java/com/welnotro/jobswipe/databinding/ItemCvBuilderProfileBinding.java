/*
 * Binds the profile layout: an edit Button, a ShapeableImageView and a name text view under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up each child by id
 * and builds the instance only once all three are found. Unlike the section bindings, the edit
 * control is typed as a plain Button, so only Button members are reachable through this field.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCvBuilderProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button profileEditButton;

  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final TextView profileNameTextView;

  private ItemCvBuilderProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button profileEditButton, @NonNull ShapeableImageView profileImageView,
      @NonNull TextView profileNameTextView) {
    this.rootView = rootView;
    this.profileEditButton = profileEditButton;
    this.profileImageView = profileImageView;
    this.profileNameTextView = profileNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_cv_builder_profile, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderProfileBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: edit button, image view, name text; the first one not found ends the block
    // and leaves its id in id.
    missingId: {
      id = R.id.profileEditButton;
      Button profileEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileEditButton == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout.
      return new ItemCvBuilderProfileBinding((ConstraintLayout) rootView, profileEditButton,
          profileImageView, profileNameTextView);
    }
    // Example: if profileImageView is missing, id equals R.id.profileImageView at the break, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
