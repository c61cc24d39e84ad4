/*
 * Binds the fragment_cv_question layout, whose root is a ScrollView, to typed fields for a title
 * and three buttons. Either inflate method ends in bind. bind looks up the four ids in order and
 * throws, naming the first absent one; otherwise it builds the instance through the private
 * constructor.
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

public final class FragmentCvQuestionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Called only from bind once all four views are found. The two middle parameters are both
   * buttons, so their order must match the call in bind.
   */
  private FragmentCvQuestionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton noButton,
      @NonNull TextView titleText, @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ScrollView itself. Attaching is done by hand
    // just below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cv_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If continue_button is present but no_button is absent, id is left at R.id.no_button and the
    // exception message names that id.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yes_button;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast requires the given root to be this layout's ScrollView; binding a view of any
      // other type throws ClassCastException.
      return new FragmentCvQuestionBinding((ScrollView) rootView, continueButton, noButton,
          titleText, yesButton);
    }
    // getResourceName turns the failing id into its resource name for the message, and the
    // NullPointerException then stops binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
