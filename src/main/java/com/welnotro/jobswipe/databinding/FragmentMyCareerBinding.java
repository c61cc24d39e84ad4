/*
 * Gives typed access to a career screen made of a radio group with three option buttons and a
 * container view for child fragments. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind resolves the five children by id in a fixed order and hands them,
 * with the root, to the private constructor. The first lookup that comes back empty ends the
 * process with an exception naming that id, so a returned holder always has every field set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentMyCareerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView myCareerChildHolder;

  @NonNull
  public final RadioButton radioOffers;

  @NonNull
  public final RadioGroup radioOptions;

  @NonNull
  public final RadioButton radioRecommended;

  @NonNull
  public final RadioButton radioSearch;

  private FragmentMyCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView myCareerChildHolder, @NonNull RadioButton radioOffers,
      @NonNull RadioGroup radioOptions, @NonNull RadioButton radioRecommended,
      @NonNull RadioButton radioSearch) {
    this.rootView = rootView;
    this.myCareerChildHolder = myCareerChildHolder;
    this.radioOffers = radioOffers;
    this.radioOptions = radioOptions;
    this.radioRecommended = radioRecommended;
    this.radioSearch = radioSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is left off so it returns the inflated root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCareerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_career_child_holder;
      FragmentContainerView myCareerChildHolder = ViewBindings.findChildViewById(rootView, id);
      if (myCareerChildHolder == null) {
        break missingId;
      }

      id = R.id.radio_offers;
      RadioButton radioOffers = ViewBindings.findChildViewById(rootView, id);
      if (radioOffers == null) {
        break missingId;
      }

      id = R.id.radio_options;
      RadioGroup radioOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioOptions == null) {
        break missingId;
      }

      id = R.id.radio_recommended;
      RadioButton radioRecommended = ViewBindings.findChildViewById(rootView, id);
      if (radioRecommended == null) {
        break missingId;
      }

      id = R.id.radio_search;
      RadioButton radioSearch = ViewBindings.findChildViewById(rootView, id);
      if (radioSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a tree whose top view has that
      // type; any other root throws ClassCastException.
      return new FragmentMyCareerBinding((ConstraintLayout) rootView, myCareerChildHolder,
          radioOffers, radioOptions, radioRecommended, radioSearch);
    }
    // Resolves the failing integer id to its full resource name, in the package:id/entry form, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
