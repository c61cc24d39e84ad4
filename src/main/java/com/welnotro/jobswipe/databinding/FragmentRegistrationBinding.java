/*
 * Holds typed references to the registration form's root ScrollView and its fourteen child views:
 * text fields with their TextInputLayout holders, a switch, a button, texts and a progress
 * indicator. Instances come only from bind, which both inflate overloads call after inflating the
 * layout. bind looks up each child in a fixed order and either returns a binding with every field
 * filled or throws naming the first absent id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView, which matches the cast made in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialSwitch emailAlertsSwitch;

  /**
   * The edit fields are typed as plain EditText, so anything beyond EditText's own members needs a
   * cast by the caller.
   */
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final EditText fullnameEditText;

  @NonNull
  public final TextInputLayout fullnameHolder;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordHolder;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneHolder;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only construction path is bind after all fourteen lookups have succeeded.
   * Arguments are stored unchecked.
   */
  private FragmentRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionText, @NonNull MaterialSwitch emailAlertsSwitch,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailHolder,
      @NonNull EditText fullnameEditText, @NonNull TextInputLayout fullnameHolder,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordHolder, @NonNull EditText phoneEditText,
      @NonNull TextInputLayout phoneHolder, @NonNull MaterialButton registerButton,
      @NonNull TextView termsAndConditionsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.emailAlertsSwitch = emailAlertsSwitch;
    this.emailEditText = emailEditText;
    this.emailHolder = emailHolder;
    this.fullnameEditText = fullnameEditText;
    this.fullnameHolder = fullnameHolder;
    this.loadingIndicator = loadingIndicator;
    this.passwordEditText = passwordEditText;
    this.passwordHolder = passwordHolder;
    this.phoneEditText = phoneEditText;
    this.phoneHolder = phoneHolder;
    this.registerButton = registerButton;
    this.termsAndConditionsText = termsAndConditionsText;
    this.titleText = titleText;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root comes back detached, and its layout_ attributes
    // produce no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies LayoutParams, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // Each break jumps to the throw with id still set to the lookup that failed, because the
    // assignment precedes every find.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.email_alerts_switch;
      MaterialSwitch emailAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.fullname_edit_text;
      EditText fullnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEditText == null) {
        break missingId;
      }

      id = R.id.fullname_holder;
      TextInputLayout fullnameHolder = ViewBindings.findChildViewById(rootView, id);
      if (fullnameHolder == null) {
        break missingId;
      }

      // The same loading_indicator id constant is used by other layouts. The search here is
      // confined to this rootView.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_holder;
      TextInputLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      TextInputLayout phoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ScrollView cast runs only once every child exists. A root of another type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentRegistrationBinding((ScrollView) rootView, descriptionText,
          emailAlertsSwitch, emailEditText, emailHolder, fullnameEditText, fullnameHolder,
          loadingIndicator, passwordEditText, passwordHolder, phoneEditText, phoneHolder,
          registerButton, termsAndConditionsText, titleText);
    }
    // The resource name of id, in package:id/entry form, becomes the message. For example, missing
    // phone_holder yields a message ending in id/phone_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
