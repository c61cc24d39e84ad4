/*
 * Binds the location dialog layout to fifteen typed view fields, among them a slider, a recycler,
 * text inputs and two progress indicators. inflate builds the layout and hands its root to bind.
 * Bind looks up each view in a fixed order and stops at the first one that is missing. The private
 * constructor is only reached after every lookup succeeds, so each public field is non-null for
 * the life of the binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and set once by the constructor. The binding holds no state beyond these
 * view references.
 */
public final class DialogFragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ConstraintLayout distanceHolder;

  @NonNull
  public final Slider distanceSlider;

  @NonNull
  public final RecyclerView prevLocationsRecycler;

  @NonNull
  public final ConstraintLayout previousLocationsHolder;

  @NonNull
  public final TextView previousLocationsLabel;

  @NonNull
  public final CircularProgressIndicator previousLocationsLoadingIndicator;

  @NonNull
  public final CircularProgressIndicator savingLoadingIndicator;

  @NonNull
  public final TextView searchDistanceLabel;

  @NonNull
  public final TextInputEditText searchLocationEditText;

  @NonNull
  public final TextInputLayout searchLocationHolder;

  @NonNull
  public final TextView selectedDistanceText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton userCurLocationButton;

  /**
   * Private so that bind's null checks are the only route in. Argument order must match the call
   * in bind, because several parameters share a type and a swap would still compile.
   */
  private DialogFragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull MaterialButton continueButton,
      @NonNull ConstraintLayout distanceHolder, @NonNull Slider distanceSlider,
      @NonNull RecyclerView prevLocationsRecycler,
      @NonNull ConstraintLayout previousLocationsHolder, @NonNull TextView previousLocationsLabel,
      @NonNull CircularProgressIndicator previousLocationsLoadingIndicator,
      @NonNull CircularProgressIndicator savingLoadingIndicator,
      @NonNull TextView searchDistanceLabel, @NonNull TextInputEditText searchLocationEditText,
      @NonNull TextInputLayout searchLocationHolder, @NonNull TextView selectedDistanceText,
      @NonNull TextView titleTextView, @NonNull MaterialButton userCurLocationButton) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.distanceHolder = distanceHolder;
    this.distanceSlider = distanceSlider;
    this.prevLocationsRecycler = prevLocationsRecycler;
    this.previousLocationsHolder = previousLocationsHolder;
    this.previousLocationsLabel = previousLocationsLabel;
    this.previousLocationsLoadingIndicator = previousLocationsLoadingIndicator;
    this.savingLoadingIndicator = savingLoadingIndicator;
    this.searchDistanceLabel = searchDistanceLabel;
    this.searchLocationEditText = searchLocationEditText;
    this.searchLocationHolder = searchLocationHolder;
    this.selectedDistanceText = selectedDistanceText;
    this.titleTextView = titleTextView;
    this.userCurLocationButton = userCurLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the root is returned instead of the parent. That
    // keeps bind working on the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_location, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the remaining lookups and the constructor, and goes
    // straight to the error below.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so the cast happens at this assignment. A view that exists
      // under this id but has a different type throws ClassCastException rather than reaching the
      // null check.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.distance_holder;
      ConstraintLayout distanceHolder = ViewBindings.findChildViewById(rootView, id);
      if (distanceHolder == null) {
        break missingId;
      }

      id = R.id.distance_slider;
      Slider distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.prev_locations_recycler;
      RecyclerView prevLocationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (prevLocationsRecycler == null) {
        break missingId;
      }

      id = R.id.previous_locations_holder;
      ConstraintLayout previousLocationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (previousLocationsHolder == null) {
        break missingId;
      }

      id = R.id.previous_locations_label;
      TextView previousLocationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (previousLocationsLabel == null) {
        break missingId;
      }

      id = R.id.previous_locations_loading_indicator;
      CircularProgressIndicator previousLocationsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (previousLocationsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.saving_loading_indicator;
      CircularProgressIndicator savingLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (savingLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.search_distance_label;
      TextView searchDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchDistanceLabel == null) {
        break missingId;
      }

      id = R.id.search_location_edit_text;
      TextInputEditText searchLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEditText == null) {
        break missingId;
      }

      id = R.id.search_location_holder;
      TextInputLayout searchLocationHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationHolder == null) {
        break missingId;
      }

      id = R.id.selected_distance_text;
      TextView selectedDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistanceText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_cur_location_button;
      MaterialButton userCurLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (userCurLocationButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after every
      // child lookup has passed.
      return new DialogFragmentLocationBinding((ConstraintLayout) rootView, content, continueButton,
          distanceHolder, distanceSlider, prevLocationsRecycler, previousLocationsHolder,
          previousLocationsLabel, previousLocationsLoadingIndicator, savingLoadingIndicator,
          searchDistanceLabel, searchLocationEditText, searchLocationHolder, selectedDistanceText,
          titleTextView, userCurLocationButton);
    }
    // If, for example, both distance_slider and title_text_view were missing, the message would
    // name distance_slider, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
