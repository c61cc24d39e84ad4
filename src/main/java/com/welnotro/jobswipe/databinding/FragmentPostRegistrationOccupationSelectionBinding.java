/*
 * Gives typed access to the post-registration occupation screen, whose root is a ScrollView rather
 * than a ConstraintLayout. It holds four MaterialButtons, a circular progress indicator and a
 * title text. inflate builds the tree from the layout resource and passes its root to bind, which
 * checks all six children in a fixed order and constructs the holder only when each one was found.
 * Any missing child aborts binding with an exception naming its id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPostRegistrationOccupationSelectionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which declares ScrollView so callers get the
   * narrower type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton freelanceButton;

  @NonNull
  public final MaterialButton noExperienceButton;

  @NonNull
  public final CircularProgressIndicator savingIndicator;

  @NonNull
  public final MaterialButton skilledButton;

  @NonNull
  public final MaterialButton studentButton;

  @NonNull
  public final TextView titleText;

  private FragmentPostRegistrationOccupationSelectionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton freelanceButton, @NonNull MaterialButton noExperienceButton,
      @NonNull CircularProgressIndicator savingIndicator, @NonNull MaterialButton skilledButton,
      @NonNull MaterialButton studentButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.freelanceButton = freelanceButton;
    this.noExperienceButton = noExperienceButton;
    this.savingIndicator = savingIndicator;
    this.skilledButton = skilledButton;
    this.studentButton = studentButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostRegistrationOccupationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostRegistrationOccupationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated ScrollView, not the parent;
    // attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_post_registration_occupation_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostRegistrationOccupationSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.freelance_button;
      MaterialButton freelanceButton = ViewBindings.findChildViewById(rootView, id);
      if (freelanceButton == null) {
        break missingId;
      }

      id = R.id.no_experience_button;
      MaterialButton noExperienceButton = ViewBindings.findChildViewById(rootView, id);
      if (noExperienceButton == null) {
        break missingId;
      }

      id = R.id.saving_indicator;
      CircularProgressIndicator savingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (savingIndicator == null) {
        break missingId;
      }

      id = R.id.skilled_button;
      MaterialButton skilledButton = ViewBindings.findChildViewById(rootView, id);
      if (skilledButton == null) {
        break missingId;
      }

      id = R.id.student_button;
      MaterialButton studentButton = ViewBindings.findChildViewById(rootView, id);
      if (studentButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; for example, binding a tree whose
      // root is a ConstraintLayout throws ClassCastException even if all six children are present.
      return new FragmentPostRegistrationOccupationSelectionBinding((ScrollView) rootView,
          freelanceButton, noExperienceButton, savingIndicator, skilledButton, studentButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is reassigned before every lookup, a missing title_text reports title_text even
    // though the five earlier views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
