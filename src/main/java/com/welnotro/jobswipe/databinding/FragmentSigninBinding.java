/*
 * Holds typed references to the sign-in layout's root ConstraintLayout and its nine child views:
 * email and password fields with their holders, login and forgotten-password buttons, two texts
 * and a progress indicator. bind resolves each view by id in a fixed order and either returns a
 * binding with every field filled or throws naming the first missing id. The inflate overloads
 * inflate the layout, attach it only on request, and then call bind.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final TextView firstTimeTextView;

  /**
   * Typed as plain Button, unlike the MaterialButton fields in other bindings, so
   * Material-specific button members need a cast.
   */
  @NonNull
  public final Button forgottenPasswordButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordHolder;

  @NonNull
  public final TextView registerHereTextView;

  /**
   * Private, so instances exist only after bind has found all nine children. Arguments are stored
   * without checks.
   */
  private FragmentSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailHolder,
      @NonNull TextView firstTimeTextView, @NonNull Button forgottenPasswordButton,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull Button loginButton,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordHolder,
      @NonNull TextView registerHereTextView) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailHolder = emailHolder;
    this.firstTimeTextView = firstTimeTextView;
    this.forgottenPasswordButton = forgottenPasswordButton;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordHolder = passwordHolder;
    this.registerHereTextView = registerHereTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root is returned detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. Passing the parent only supplies LayoutParams, and attaching is
    // done by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // Each id assignment precedes its lookup, so on any break id identifies the missing view.
    missingId: {
      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.first_time_text_view;
      TextView firstTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeTextView == null) {
        break missingId;
      }

      id = R.id.forgotten_password_button;
      Button forgottenPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButton == null) {
        break missingId;
      }

      // Also looked up by other bindings under the same id constant. The search is limited to this
      // rootView.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_holder;
      TextInputLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.register_here_text_view;
      TextView registerHereTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerHereTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A non-ConstraintLayout root raises
      // ClassCastException here.
      return new FragmentSigninBinding((ConstraintLayout) rootView, emailEditText, emailHolder,
          firstTimeTextView, forgottenPasswordButton, loadingIndicator, loginButton,
          passwordEditText, passwordHolder, registerHereTextView);
    }
    // For example, a layout lacking login_button makes the message end in id/login_button, built
    // from getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
