/*
 * Holds typed references to the views of the education edit layout so a screen can reach them
 * without repeated ID lookups. Callers get an instance in one of two ways: an inflate overload,
 * which builds the view tree and passes it to bind, or a direct call to bind on a tree that
 * already exists. bind resolves all thirteen child views by ID and creates the holder only if
 * every one is found. Otherwise it throws before any instance exists. Every field is final, so an
 * instance keeps pointing at the one tree it was bound to.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCvBuilderEducationEditBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout educationLevelLayout;

  @NonNull
  public final AppCompatSpinner educationLevelSelector;

  /**
   * Each text field has a TextInputLayout field of matching name. bind looks up both members of a
   * pair separately, and either one being absent stops binding.
   */
  @NonNull
  public final EditText establishmentEditText;

  @NonNull
  public final TextInputLayout establishmentLayout;

  @NonNull
  public final EditText gradeEditText;

  @NonNull
  public final TextInputLayout gradeLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText subjectEditText;

  @NonNull
  public final TextInputLayout subjectLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText yearCompletedEditText;

  @NonNull
  public final TextInputLayout yearCompletedLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the tree. The constructor itself checks nothing and only stores what it is given.
   */
  private FragmentCvBuilderEducationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputLayout educationLevelLayout,
      @NonNull AppCompatSpinner educationLevelSelector, @NonNull EditText establishmentEditText,
      @NonNull TextInputLayout establishmentLayout, @NonNull EditText gradeEditText,
      @NonNull TextInputLayout gradeLayout, @NonNull MaterialButton saveButton,
      @NonNull EditText subjectEditText, @NonNull TextInputLayout subjectLayout,
      @NonNull Toolbar toolbar, @NonNull EditText yearCompletedEditText,
      @NonNull TextInputLayout yearCompletedLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.educationLevelLayout = educationLevelLayout;
    this.educationLevelSelector = educationLevelSelector;
    this.establishmentEditText = establishmentEditText;
    this.establishmentLayout = establishmentLayout;
    this.gradeEditText = gradeEditText;
    this.gradeLayout = gradeLayout;
    this.saveButton = saveButton;
    this.subjectEditText = subjectEditText;
    this.subjectLayout = subjectLayout;
    this.toolbar = toolbar;
    this.yearCompletedEditText = yearCompletedEditText;
    this.yearCompletedLayout = yearCompletedLayout;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the new tree gets no layout parameters from a
   * container and is not added to any view group.
   */
  @NonNull
  public static FragmentCvBuilderEducationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderEducationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own top view instead of parent,
    // which is the view bind needs. The parent is still passed so that view receives layout
    // parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_cv_builder_education_edit, parent, false);
    // Attachment is a separate addView after inflation. A true flag with a null parent throws a
    // NullPointerException here, so a parent must be supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderEducationEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the ID of the lookup under way, so after a break it names the view that was
    // not found. For example, if gradeEditText is absent, id ends as R.id.gradeEditText and none
    // of the views after it are searched.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only beneath rootView and returns null when nothing matches
      // rather than throwing. The null checks below depend on that.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.educationLevelLayout;
      TextInputLayout educationLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelLayout == null) {
        break missingId;
      }

      id = R.id.educationLevelSelector;
      AppCompatSpinner educationLevelSelector = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelSelector == null) {
        break missingId;
      }

      id = R.id.establishmentEditText;
      EditText establishmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (establishmentEditText == null) {
        break missingId;
      }

      id = R.id.establishmentLayout;
      TextInputLayout establishmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (establishmentLayout == null) {
        break missingId;
      }

      id = R.id.gradeEditText;
      EditText gradeEditText = ViewBindings.findChildViewById(rootView, id);
      if (gradeEditText == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      TextInputLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subjectEditText;
      EditText subjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yearCompletedEditText;
      EditText yearCompletedEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearCompletedEditText == null) {
        break missingId;
      }

      id = R.id.yearCompletedLayout;
      TextInputLayout yearCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCompletedLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new FragmentCvBuilderEducationEditBinding((ConstraintLayout) rootView, appBarLayout,
          educationLevelLayout, educationLevelSelector, establishmentEditText, establishmentLayout,
          gradeEditText, gradeLayout, saveButton, subjectEditText, subjectLayout, toolbar,
          yearCompletedEditText, yearCompletedLayout);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception message shows a readable ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
