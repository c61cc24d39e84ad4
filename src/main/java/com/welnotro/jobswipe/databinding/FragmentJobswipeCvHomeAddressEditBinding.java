/*
 * Binds the home address edit screen, whose root is a ConstraintLayout, to thirteen typed child
 * views: an app bar, a toolbar, a save button, and text fields with their input layouts for two
 * street lines, town or city, postcode and country. Either inflate overload leads to bind. bind
 * resolves every ID in turn and only then calls the private constructor. The first ID it cannot
 * find becomes the message of a NullPointerException. Callers then read the public final fields
 * and reach the root through getRoot.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class FragmentJobswipeCvHomeAddressEditBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the ID app_bar_layout, not appBarLayout, so the layout uses the underscored
   * name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText countryEditText;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final EditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText streetLine1EditText;

  @NonNull
  public final TextInputLayout streetLine1Layout;

  @NonNull
  public final EditText streetLine2EditText;

  @NonNull
  public final TextInputLayout streetLine2Layout;

  /**
   * findChildViewById is generic, so the view found under R.id.toolbar is cast to the androidx
   * Toolbar on assignment. A different toolbar class in the layout would therefore fail with
   * ClassCastException rather than reach the null check.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText townOrCityEditText;

  @NonNull
  public final TextInputLayout townOrCityLayout;

  /**
   * Private, so every instance comes from bind, with all thirteen references already checked as
   * non-null.
   */
  private FragmentJobswipeCvHomeAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText countryEditText,
      @NonNull TextInputLayout countryLayout, @NonNull EditText postcodeEditText,
      @NonNull TextInputLayout postcodeLayout, @NonNull MaterialButton saveButton,
      @NonNull EditText streetLine1EditText, @NonNull TextInputLayout streetLine1Layout,
      @NonNull EditText streetLine2EditText, @NonNull TextInputLayout streetLine2Layout,
      @NonNull Toolbar toolbar, @NonNull EditText townOrCityEditText,
      @NonNull TextInputLayout townOrCityLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.countryEditText = countryEditText;
    this.countryLayout = countryLayout;
    this.postcodeEditText = postcodeEditText;
    this.postcodeLayout = postcodeLayout;
    this.saveButton = saveButton;
    this.streetLine1EditText = streetLine1EditText;
    this.streetLine1Layout = streetLine1Layout;
    this.streetLine2EditText = streetLine2EditText;
    this.streetLine2Layout = streetLine2Layout;
    this.toolbar = toolbar;
    this.townOrCityEditText = townOrCityEditText;
    this.townOrCityLayout = townOrCityLayout;
  }

  /**
   * Returns the ConstraintLayout itself, letting callers use constraint-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvHomeAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvHomeAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only informs layout params, and
    // addView below does any attach.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_home_address_edit, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is invoked on
    // it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built on the root after any attach, so the fields refer to views already in
    // the parent's hierarchy when one was given.
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvHomeAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    // A successful pass returns inside this block; any break falls through to the throw with id
    // set to the view that was not found.
    missingId: {
      // Lookups run in alphabetical field order. If, say, both countryLayout and toolbar are
      // absent, only countryLayout is reported, since it is checked first.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      EditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      EditText postcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcodeLayout;
      TextInputLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcodeLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.streetLine1EditText;
      EditText streetLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1EditText == null) {
        break missingId;
      }

      id = R.id.streetLine1Layout;
      TextInputLayout streetLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1Layout == null) {
        break missingId;
      }

      id = R.id.streetLine2EditText;
      EditText streetLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2EditText == null) {
        break missingId;
      }

      id = R.id.streetLine2Layout;
      TextInputLayout streetLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2Layout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.townOrCityEditText;
      EditText townOrCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (townOrCityEditText == null) {
        break missingId;
      }

      id = R.id.townOrCityLayout;
      TextInputLayout townOrCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (townOrCityLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrongly typed
      // root fails here with ClassCastException.
      return new FragmentJobswipeCvHomeAddressEditBinding((ConstraintLayout) rootView, appBarLayout,
          countryEditText, countryLayout, postcodeEditText, postcodeLayout, saveButton,
          streetLine1EditText, streetLine1Layout, streetLine2EditText, streetLine2Layout, toolbar,
          townOrCityEditText, townOrCityLayout);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/postcodeLayout,
    // which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
