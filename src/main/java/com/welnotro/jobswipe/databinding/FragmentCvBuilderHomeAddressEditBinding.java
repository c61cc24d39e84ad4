/*
 * Gives typed access to the views of the home address edit layout, which has address text fields
 * with their input layouts, a save button and a progress bar. An inflate overload builds the tree
 * from the layout resource and hands it to bind, or bind can be called on an existing tree. bind
 * looks up fourteen child views by ID in a fixed order and throws at the first one it cannot find,
 * so a holder never exists with a null field. The fields are final and public, and the root stays
 * private behind getRoot.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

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

public final class FragmentCvBuilderHomeAddressEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot. bind casts it to ConstraintLayout, so any
   * other root type fails during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The progress bar is bound alongside the save button. Like every other field it is required, so
   * a layout without it cannot be bound at all.
   */
  @NonNull
  public final ProgressBar savingSpinner;

  @NonNull
  public final EditText streetLine1EditText;

  @NonNull
  public final TextInputLayout streetLine1Layout;

  @NonNull
  public final EditText streetLine2EditText;

  @NonNull
  public final TextInputLayout streetLine2Layout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText townOrCityEditText;

  @NonNull
  public final TextInputLayout townOrCityLayout;

  /**
   * Parameters are in the same order as the fields. Several share a type, for example six EditText
   * and TextInputLayout arguments, so swapping two of them would still compile but would silently
   * attach a field to the wrong view.
   */
  private FragmentCvBuilderHomeAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText countryEditText,
      @NonNull TextInputLayout countryLayout, @NonNull EditText postcodeEditText,
      @NonNull TextInputLayout postcodeLayout, @NonNull MaterialButton saveButton,
      @NonNull ProgressBar savingSpinner, @NonNull EditText streetLine1EditText,
      @NonNull TextInputLayout streetLine1Layout, @NonNull EditText streetLine2EditText,
      @NonNull TextInputLayout streetLine2Layout, @NonNull Toolbar toolbar,
      @NonNull EditText townOrCityEditText, @NonNull TextInputLayout townOrCityLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.countryEditText = countryEditText;
    this.countryLayout = countryLayout;
    this.postcodeEditText = postcodeEditText;
    this.postcodeLayout = postcodeLayout;
    this.saveButton = saveButton;
    this.savingSpinner = savingSpinner;
    this.streetLine1EditText = streetLine1EditText;
    this.streetLine1Layout = streetLine1Layout;
    this.streetLine2EditText = streetLine2EditText;
    this.streetLine2Layout = streetLine2Layout;
    this.toolbar = toolbar;
    this.townOrCityEditText = townOrCityEditText;
    this.townOrCityLayout = townOrCityLayout;
  }

  /**
   * Gives the ViewBinding contract the exact root passed to bind, without another lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither supplies a parent nor attaches. The caller decides where the
   * returned root goes.
   */
  @NonNull
  public static FragmentCvBuilderHomeAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderHomeAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false at this step so the call returns the inflated top view instead of
    // the parent. The parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_cv_builder_home_address_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderHomeAddressEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id records which
    // lookup was last tried. If postcodeLayout and every later view are absent, for example, the
    // break happens at postcodeLayout and the message names that ID only.
    missingId: {
      id = R.id.app_bar_layout;
      // This finds a descendant of rootView with the given ID and returns null on no match. The
      // lookups run in the same order as the fields.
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

      id = R.id.savingSpinner;
      ProgressBar savingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingSpinner == null) {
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

      // This is reached only when all fourteen lookups returned non-null views, so every
      // constructor argument is valid.
      return new FragmentCvBuilderHomeAddressEditBinding((ConstraintLayout) rootView, appBarLayout,
          countryEditText, countryLayout, postcodeEditText, postcodeLayout, saveButton, savingSpinner,
          streetLine1EditText, streetLine1Layout, streetLine2EditText, streetLine2Layout, toolbar,
          townOrCityEditText, townOrCityLayout);
    }
    // Converts the recorded numeric ID into its resource name so the failure names the view to add
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
