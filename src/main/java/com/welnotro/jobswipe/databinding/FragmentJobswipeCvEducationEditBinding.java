/*
 * Binds the education edit screen to typed view references. inflate loads
 * R.layout.fragment_jobswipe_cv_education_edit and hands the root to bind. bind looks up twelve
 * child views by ID and passes them, with the root, to the private constructor. The resulting
 * object keeps the root as a NestedScrollView and exposes each child as a public final field, so
 * callers read views without repeating lookups. If any required ID is absent, bind throws instead
 * of returning a partial binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentJobswipeCvEducationEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once by the constructor. It is non-null whenever a binding
   * exists, because bind never builds one while any view is absent.
   */
  @NonNull
  public final TextInputLayout educationLevelLayout;

  @NonNull
  public final AppCompatSpinner educationLevelSelector;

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

  /**
   * Bound from the ID title_text rather than titleText, so a search of the layout must use the
   * underscored name.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText yearCompletedEditText;

  @NonNull
  public final TextInputLayout yearCompletedLayout;

  /**
   * Private, so bind is the only way to obtain an instance; the references are stored exactly as
   * bind found them.
   */
  private FragmentJobswipeCvEducationEditBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout educationLevelLayout,
      @NonNull AppCompatSpinner educationLevelSelector, @NonNull EditText establishmentEditText,
      @NonNull TextInputLayout establishmentLayout, @NonNull EditText gradeEditText,
      @NonNull TextInputLayout gradeLayout, @NonNull MaterialButton saveButton,
      @NonNull EditText subjectEditText, @NonNull TextInputLayout subjectLayout,
      @NonNull TextView titleText, @NonNull EditText yearCompletedEditText,
      @NonNull TextInputLayout yearCompletedLayout) {
    this.rootView = rootView;
    this.educationLevelLayout = educationLevelLayout;
    this.educationLevelSelector = educationLevelSelector;
    this.establishmentEditText = establishmentEditText;
    this.establishmentLayout = establishmentLayout;
    this.gradeEditText = gradeEditText;
    this.gradeLayout = gradeLayout;
    this.saveButton = saveButton;
    this.subjectEditText = subjectEditText;
    this.subjectLayout = subjectLayout;
    this.titleText = titleText;
    this.yearCompletedEditText = yearCompletedEditText;
    this.yearCompletedLayout = yearCompletedLayout;
  }

  /**
   * Narrows the ViewBinding.getRoot return type, so callers get scroll view methods without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvEducationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params cannot be generated from a parent, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvEducationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left false here and done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_education_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that now sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvEducationEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    // Labeled block: a complete run returns from inside it, while break missingId leaves with id
    // still holding the ID that was not found.
    missingId: {
      // IDs are checked in alphabetical order of their field names; when several are absent, only
      // the first in this order is reported.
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // Casts the root to NestedScrollView, so a root of another type raises ClassCastException
      // even when every child was found.
      return new FragmentJobswipeCvEducationEditBinding((NestedScrollView) rootView,
          educationLevelLayout, educationLevelSelector, establishmentEditText, establishmentLayout,
          gradeEditText, gradeLayout, saveButton, subjectEditText, subjectLayout, titleText,
          yearCompletedEditText, yearCompletedLayout);
    }
    // Example: if every view is present except gradeLayout, id equals R.id.gradeLayout here, and
    // the message ends with that ID's full resource name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
