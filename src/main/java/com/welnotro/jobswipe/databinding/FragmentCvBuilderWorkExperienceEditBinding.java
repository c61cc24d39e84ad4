/*
 * Gives typed access to the fifteen views of the work experience edit layout. These are five
 * EditText fields, each with a TextInputLayout field sharing its prefix, plus a message TextView,
 * a clear-end-date image, the save button, the toolbar and the app bar. The inflate overloads
 * route the inflated root into bind. bind resolves every view in alphabetical field order and
 * builds the binding only if none is missing; otherwise it throws with the name of the first
 * absent id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * No field here is nullable; a binding exists only if all fifteen lookups succeeded, so callers
 * may use each field without checks.
 */
public final class FragmentCvBuilderWorkExperienceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView clearEndDateImage;

  /**
   * The EditText and its same-prefix TextInputLayout are separate fields from separate ids; both
   * must be present, and neither is derived from the other here.
   */
  @NonNull
  public final EditText companyEditText;

  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final EditText endDateEditText;

  @NonNull
  public final TextInputLayout endDateLayout;

  @NonNull
  public final EditText jobDescriptionEditText;

  @NonNull
  public final TextInputLayout jobDescriptionLayout;

  @NonNull
  public final TextView jobDescriptionMessageTextView;

  @NonNull
  public final EditText jobTitleEditText;

  @NonNull
  public final TextInputLayout jobTitleLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fifteen positional parameters with repeated types (five EditText, five TextInputLayout), so
   * two same-typed arguments given in swapped order would still compile.
   */
  private FragmentCvBuilderWorkExperienceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView clearEndDateImage,
      @NonNull EditText companyEditText, @NonNull TextInputLayout companyLayout,
      @NonNull EditText endDateEditText, @NonNull TextInputLayout endDateLayout,
      @NonNull EditText jobDescriptionEditText, @NonNull TextInputLayout jobDescriptionLayout,
      @NonNull TextView jobDescriptionMessageTextView, @NonNull EditText jobTitleEditText,
      @NonNull TextInputLayout jobTitleLayout, @NonNull MaterialButton saveButton,
      @NonNull EditText startDateEditText, @NonNull TextInputLayout startDateLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clearEndDateImage = clearEndDateImage;
    this.companyEditText = companyEditText;
    this.companyLayout = companyLayout;
    this.endDateEditText = endDateEditText;
    this.endDateLayout = endDateLayout;
    this.jobDescriptionEditText = jobDescriptionEditText;
    this.jobDescriptionLayout = jobDescriptionLayout;
    this.jobDescriptionMessageTextView = jobDescriptionMessageTextView;
    this.jobTitleEditText = jobTitleEditText;
    this.jobTitleLayout = jobTitleLayout;
    this.saveButton = saveButton;
    this.startDateEditText = startDateEditText;
    this.startDateLayout = startDateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static FragmentCvBuilderWorkExperienceEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderWorkExperienceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view; the parent, when present,
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_cv_builder_work_experience_edit, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing all fifteen ids with views of the
   * declared classes. A view of the wrong class under a known id fails with ClassCastException at
   * its assignment, not with the missing-view error.
   */
  @NonNull
  public static FragmentCvBuilderWorkExperienceEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw, with id still naming that lookup.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so when several views are absent
      // the error reports the first by field name, e.g. companyLayout before toolbar.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clearEndDateImage;
      ImageView clearEndDateImage = ViewBindings.findChildViewById(rootView, id);
      if (clearEndDateImage == null) {
        break missingId;
      }

      id = R.id.companyEditText;
      EditText companyEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      TextInputLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.endDateEditText;
      EditText endDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.jobDescriptionEditText;
      EditText jobDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.jobDescriptionLayout;
      TextInputLayout jobDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.jobDescriptionMessageTextView;
      TextView jobDescriptionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionMessageTextView == null) {
        break missingId;
      }

      id = R.id.jobTitleEditText;
      EditText jobTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleEditText == null) {
        break missingId;
      }

      id = R.id.jobTitleLayout;
      TextInputLayout jobTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.startDateEditText;
      EditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical order; because five pairs share types, a
      // swapped pair would still compile and bind, say, startDateEditText to the end-date field.
      return new FragmentCvBuilderWorkExperienceEditBinding((ConstraintLayout) rootView,
          appBarLayout, clearEndDateImage, companyEditText, companyLayout, endDateEditText,
          endDateLayout, jobDescriptionEditText, jobDescriptionLayout, jobDescriptionMessageTextView,
          jobTitleEditText, jobTitleLayout, saveButton, startDateEditText, startDateLayout,
          toolbar);
    }
    // With only jobTitleLayout absent, ten lookups pass, the eleventh breaks out, and the message
    // ends with package:id/jobTitleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
