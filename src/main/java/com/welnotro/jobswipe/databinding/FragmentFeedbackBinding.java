package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_feedback; every field is non-null once bind() returns.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSendFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView textView14;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSendFeedback, @NonNull EditText etFeedback,
      @NonNull ProgressBar pbLoader, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.btSendFeedback = btSendFeedback;
    this.etFeedback = etFeedback;
    this.pbLoader = pbLoader;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout cast in bind(), so the layout's top element must stay a
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root itself is returned; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first missing view.
    missingId: {
      id = R.id.bt_send_feedback;
      MaterialButton btSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btSendFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed to bind() is not a
      // ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, btSendFeedback, etFeedback,
          pbLoader, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
