/*
 * Gives typed access to the three views of the feedback layout: a text entry, a progress bar and a
 * send button. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * views up in that order and either builds the binding or throws naming the first missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

/**
 * A binding exists only after all three lookups succeeded, so its fields are never null.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendFeedbackButton;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText feedbackEditText, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton sendFeedbackButton) {
    this.rootView = rootView;
    this.feedbackEditText = feedbackEditText;
    this.progressBar = progressBar;
    this.sendFeedbackButton = sendFeedbackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the layout's own root; a given
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to that lookup.
    missingId: {
      id = R.id.feedback_edit_text;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_feedback_button;
      MaterialButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, feedbackEditText,
          progressBar, sendFeedbackButton);
    }
    // E.g. with send_feedback_button absent, two lookups pass and the message ends with
    // package:id/send_feedback_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
