/*
 * Binds the fragment_jobswipe_cv_education layout to six typed views and a ConstraintLayout root,
 * among them a NestedScrollView, a LinearLayoutCompat, a Toolbar and a MaterialButton. The inflate
 * overloads inflate without attaching, optionally add the result to a parent, and then call bind.
 * bind resolves each id beneath the root in a fixed order and throws on the first absent one. Only
 * then does it construct the immutable binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Each public field is final and non-null once built; getRoot returns the view that bind received.
 */
public final class FragmentJobswipeCvEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addEducationTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat educationLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, with views already checked for null; it stores them and nothing more.
   */
  private FragmentJobswipeCvEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addEducationTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayoutCompat educationLayout, @NonNull MaterialButton saveButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addEducationTextView = addEducationTextView;
    this.appBarLayout = appBarLayout;
    this.educationLayout = educationLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind receives the layout root; a true attachToParent
   * then adds that root to parent, which must be non-null.
   */
  @NonNull
  public static FragmentJobswipeCvEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these six ids beneath rootView; the first missing id stops the
   * lookup with NullPointerException.
   */
  @NonNull
  public static FragmentJobswipeCvEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets a failure report the exact view. The alphabetical order
      // means that, for example, a missing addEducationTextView is reported before a missing
      // toolbar.
      id = R.id.addEducationTextView;
      TextView addEducationTextView = ViewBindings.findChildViewById(rootView, id);
      if (addEducationTextView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.educationLayout;
      LinearLayoutCompat educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root's type is checked only by this cast.
      return new FragmentJobswipeCvEducationBinding((ConstraintLayout) rootView, addEducationTextView,
          appBarLayout, educationLayout, saveButton, scrollView, toolbar);
    }
    // For example, if only scrollView is absent, id is R.id.scrollView, and the exception message
    // ends with its resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
