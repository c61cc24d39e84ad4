/*
 * Binds the edit-profile layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_edit_profile and passes its root to bind. bind looks up every required child
 * by id and either returns a binding holding all of them or throws, naming the first one it could
 * not find. The binding only stores these references and keeps no other state. Callers reach the
 * top container through getRoot and each widget through a public final field.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and is called only from bind, after each lookup has passed its null check.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it holds whatever view bind received, after
   * the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final TextView changePasswordText;

  /**
   * Each text entry is split into two fields, the TextInputLayout and the EditText, and bind looks
   * them up by separate ids, so the layout must declare both.
   */
  @NonNull
  public final EditText countryEditText;

  @NonNull
  public final TextInputLayout countryHolder;

  @NonNull
  public final TextView diversityHintText;

  @NonNull
  public final MaterialSwitch diversitySwitch;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final MaterialSwitch freelancerSwitch;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameHolder;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final EditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeHolder;

  @NonNull
  public final MaterialButton profileImageEditButton;

  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText telephoneEditText;

  @NonNull
  public final TextInputLayout telephoneHolder;

  @NonNull
  public final ConstraintLayout titleContent;

  @NonNull
  public final TextView titleText;

  /**
   * Stores its arguments as given, in field order; it checks nothing itself and relies on bind
   * having rejected any null.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changePasswordLayout, @NonNull TextView changePasswordText,
      @NonNull EditText countryEditText, @NonNull TextInputLayout countryHolder,
      @NonNull TextView diversityHintText, @NonNull MaterialSwitch diversitySwitch,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailHolder,
      @NonNull MaterialSwitch freelancerSwitch, @NonNull EditText fullNameEditText,
      @NonNull TextInputLayout fullNameHolder, @NonNull ProgressBar loadingIndicator,
      @NonNull EditText postcodeEditText, @NonNull TextInputLayout postcodeHolder,
      @NonNull MaterialButton profileImageEditButton, @NonNull ShapeableImageView profileImageView,
      @NonNull MaterialButton saveButton, @NonNull EditText telephoneEditText,
      @NonNull TextInputLayout telephoneHolder, @NonNull ConstraintLayout titleContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.changePasswordText = changePasswordText;
    this.countryEditText = countryEditText;
    this.countryHolder = countryHolder;
    this.diversityHintText = diversityHintText;
    this.diversitySwitch = diversitySwitch;
    this.emailEditText = emailEditText;
    this.emailHolder = emailHolder;
    this.freelancerSwitch = freelancerSwitch;
    this.fullNameEditText = fullNameEditText;
    this.fullNameHolder = fullNameHolder;
    this.loadingIndicator = loadingIndicator;
    this.postcodeEditText = postcodeEditText;
    this.postcodeHolder = postcodeHolder;
    this.profileImageEditButton = profileImageEditButton;
    this.profileImageView = profileImageView;
    this.saveButton = saveButton;
    this.telephoneEditText = telephoneEditText;
    this.telephoneHolder = telephoneHolder;
    this.titleContent = titleContent;
    this.titleText = titleText;
  }

  /**
   * Returns the view passed to bind, so after inflate this is the top of the fragment_edit_profile
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and the root is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // deferred here and done by hand below, so calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate. rootView must contain
   * every id checked below and must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call. A full
    // pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each one, so when several
      // views are absent only the earliest in this order is reported.
      id = R.id.change_password_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.change_password_text;
      TextView changePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordText == null) {
        break missingId;
      }

      id = R.id.country_edit_text;
      EditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.country_holder;
      TextInputLayout countryHolder = ViewBindings.findChildViewById(rootView, id);
      if (countryHolder == null) {
        break missingId;
      }

      id = R.id.diversity_hint_text;
      TextView diversityHintText = ViewBindings.findChildViewById(rootView, id);
      if (diversityHintText == null) {
        break missingId;
      }

      id = R.id.diversity_switch;
      MaterialSwitch diversitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (diversitySwitch == null) {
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

      id = R.id.freelancer_switch;
      MaterialSwitch freelancerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freelancerSwitch == null) {
        break missingId;
      }

      id = R.id.full_name_edit_text;
      EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.full_name_holder;
      TextInputLayout fullNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (fullNameHolder == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.postcode_edit_text;
      EditText postcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcode_holder;
      TextInputLayout postcodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (postcodeHolder == null) {
        break missingId;
      }

      id = R.id.profile_image_edit_button;
      MaterialButton profileImageEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageEditButton == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.telephone_edit_text;
      EditText telephoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (telephoneEditText == null) {
        break missingId;
      }

      id = R.id.telephone_holder;
      TextInputLayout telephoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (telephoneHolder == null) {
        break missingId;
      }

      id = R.id.title_content;
      ConstraintLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong type shows up as a
      // ClassCastException here rather than as a missing-id error.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, changePasswordLayout,
          changePasswordText, countryEditText, countryHolder, diversityHintText, diversitySwitch,
          emailEditText, emailHolder, freelancerSwitch, fullNameEditText, fullNameHolder,
          loadingIndicator, postcodeEditText, postcodeHolder, profileImageEditButton,
          profileImageView, saveButton, telephoneEditText, telephoneHolder, titleContent,
          titleText);
    }
    // Turns the numeric id back into its resource name. For example, if change_password_layout is
    // found but change_password_text is absent, id still holds R.id.change_password_text and the
    // name ends in id/change_password_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null result, so callers get either a
    // complete binding or no binding, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
