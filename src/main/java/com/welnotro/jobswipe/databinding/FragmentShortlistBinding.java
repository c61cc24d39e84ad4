/*
 * Binds the shortlist layout to typed fields. Inflate builds R.layout.fragment_shortlist and
 * passes the result to bind, which finds a radio group and two radio buttons by ID before calling
 * the private constructor. getRoot returns the CoordinatorLayout at the top of the layout, and the
 * three public fields are fixed once construction finishes.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentShortlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton radioApplied;

  @NonNull
  public final RadioGroup radioOptions;

  @NonNull
  public final RadioButton radioShortlist;

  private FragmentShortlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton radioApplied, @NonNull RadioGroup radioOptions,
      @NonNull RadioButton radioShortlist) {
    this.rootView = rootView;
    this.radioApplied = radioApplied;
    this.radioOptions = radioOptions;
    this.radioShortlist = radioShortlist;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes bind receive the inflated root
    // rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_shortlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortlistBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its ID.
    int id;
    // Lookups run in the order radio_applied, radio_options, radio_shortlist, so if two views are
    // absent the exception names the earlier one.
    missingId: {
      id = R.id.radio_applied;
      RadioButton radioApplied = ViewBindings.findChildViewById(rootView, id);
      if (radioApplied == null) {
        break missingId;
      }

      id = R.id.radio_options;
      RadioGroup radioOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioOptions == null) {
        break missingId;
      }

      id = R.id.radio_shortlist;
      RadioButton radioShortlist = ViewBindings.findChildViewById(rootView, id);
      if (radioShortlist == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentShortlistBinding((CoordinatorLayout) rootView, radioApplied, radioOptions,
          radioShortlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
