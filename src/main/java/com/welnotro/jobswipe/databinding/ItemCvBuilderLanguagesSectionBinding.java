/*
 * Binds the languages section layout, exposing a LinearLayoutCompat named languagesLayout, a
 * section edit button and a title view beside the ConstraintLayout root. inflate builds the tree
 * and passes it to bind, and bind resolves the three children by id before constructing the
 * object, so all fields are non-null. A missing child stops construction with a
 * NullPointerException carrying that child's resource name.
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

public final class ItemCvBuilderLanguagesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat languagesLayout;

  @NonNull
  public final MaterialButton sectionEditButton;

  @NonNull
  public final TextView sectionTitleTextView;

  private ItemCvBuilderLanguagesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat languagesLayout, @NonNull MaterialButton sectionEditButton,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.languagesLayout = languagesLayout;
    this.sectionEditButton = sectionEditButton;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBuilderLanguagesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate: the result is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBuilderLanguagesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value instead of the parent; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_cv_builder_languages_section, parent, false);
    // Passing true here with a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBuilderLanguagesSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches only under rootView; the first null breaks out with id still set to the
    // view that was sought.
    missingId: {
      id = R.id.languagesLayout;
      LinearLayoutCompat languagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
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

      // All three views were found; the cast assumes a ConstraintLayout root.
      return new ItemCvBuilderLanguagesSectionBinding((ConstraintLayout) rootView, languagesLayout,
          sectionEditButton, sectionTitleTextView);
    }
    // Example: a tree lacking languagesLayout fails on the very first step, so the message reports
    // R.id.languagesLayout and the other two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
