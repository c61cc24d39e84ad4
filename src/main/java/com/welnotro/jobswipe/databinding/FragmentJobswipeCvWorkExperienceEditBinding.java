/*
 * Gives typed access to the fourteen required views of the
 * fragment_jobswipe_cv_work_experience_edit layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. inflate builds the tree from that resource, attaches it to a parent only on
 * request, and hands the root to bind. bind looks up each child by id in a fixed order, leaves the
 * labelled block on the first absent one and throws, naming it. When all are present it passes
 * them, with the root cast to NestedScrollView, to the private constructor, so an instance always
 * holds every view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentJobswipeCvWorkExperienceEditBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, matching the cast in bind; binding a tree with a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView clearEndDateImage;

  /**
   * Each text field appears as an EditText and a separate TextInputLayout, and bind looks both up
   * by their own ids, so the layout must give each of them an id.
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
  public final TextView titleText;

  /**
   * Takes five EditText and five TextInputLayout arguments, so a reordering between this list and
   * the call in bind would still compile while wiring fields to the wrong views.
   */
  private FragmentJobswipeCvWorkExperienceEditBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView clearEndDateImage, @NonNull EditText companyEditText,
      @NonNull TextInputLayout companyLayout, @NonNull EditText endDateEditText,
      @NonNull TextInputLayout endDateLayout, @NonNull EditText jobDescriptionEditText,
      @NonNull TextInputLayout jobDescriptionLayout,
      @NonNull TextView jobDescriptionMessageTextView, @NonNull EditText jobTitleEditText,
      @NonNull TextInputLayout jobTitleLayout, @NonNull MaterialButton saveButton,
      @NonNull EditText startDateEditText, @NonNull TextInputLayout startDateLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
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
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvWorkExperienceEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvWorkExperienceEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent is passed only so the root's layout
    // parameters suit it.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_work_experience_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvWorkExperienceEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If jobDescriptionLayout is missing, the block is left with id = R.id.jobDescriptionLayout
    // after seven lookups. The remaining seven, from jobDescriptionMessageTextView to title_text,
    // are skipped.
    missingId: {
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

      // The id is spelled title_text, unlike the camel-case ids above, and is reported under that
      // name if absent.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order here must follow the constructor's parameter order exactly, since the type
      // system only partly checks it.
      return new FragmentJobswipeCvWorkExperienceEditBinding((NestedScrollView) rootView,
          clearEndDateImage, companyEditText, companyLayout, endDateEditText, endDateLayout,
          jobDescriptionEditText, jobDescriptionLayout, jobDescriptionMessageTextView,
          jobTitleEditText, jobTitleLayout, saveButton, startDateEditText, startDateLayout,
          titleText);
    }
    // Turns the last id set before the break into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
