/*
 * Wraps the fragment_work_profile view tree in one object with typed references to fifteen child
 * views and the ConstraintLayout root. Callers get an instance in one of two ways: inflate builds
 * the tree and passes it to bind, or bind is called directly on a tree they already hold. bind
 * looks up each view by id in a fixed order. It stops at the first id it cannot find and throws an
 * exception naming it. The private constructor is called only after all fifteen lookups succeed,
 * so no partly filled instance can exist, and the final fields keep pointing at the same views for
 * as long as the binding is held.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of the fragment_work_profile layout, rooted at a ConstraintLayout; every field
 * is non-null after bind.
 */
public final class FragmentWorkProfileBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout; it is private and reached
   * only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip addNegKeywordChip;

  @NonNull
  public final CheckBox apprenticeCheck;

  @NonNull
  public final CheckBox contractCheck;

  @NonNull
  public final CheckBox fullTimeCheck;

  @NonNull
  public final Flow keywordsFlow;

  @NonNull
  public final ConstraintLayout keywordsHolder;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final Flow negKeywordsFlow;

  @NonNull
  public final ConstraintLayout negKeywordsHolder;

  @NonNull
  public final TextInputEditText occupationEditText;

  @NonNull
  public final TextInputLayout occupationHolder;

  @NonNull
  public final CheckBox partTimeCheck;

  @NonNull
  public final Chip relevantKeywordChip;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under the same root.
   */
  private FragmentWorkProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip addNegKeywordChip, @NonNull CheckBox apprenticeCheck,
      @NonNull CheckBox contractCheck, @NonNull CheckBox fullTimeCheck, @NonNull Flow keywordsFlow,
      @NonNull ConstraintLayout keywordsHolder,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull Flow negKeywordsFlow,
      @NonNull ConstraintLayout negKeywordsHolder, @NonNull TextInputEditText occupationEditText,
      @NonNull TextInputLayout occupationHolder, @NonNull CheckBox partTimeCheck,
      @NonNull Chip relevantKeywordChip, @NonNull MaterialButton saveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addNegKeywordChip = addNegKeywordChip;
    this.apprenticeCheck = apprenticeCheck;
    this.contractCheck = contractCheck;
    this.fullTimeCheck = fullTimeCheck;
    this.keywordsFlow = keywordsFlow;
    this.keywordsHolder = keywordsHolder;
    this.loadingIndicator = loadingIndicator;
    this.negKeywordsFlow = negKeywordsFlow;
    this.negKeywordsHolder = negKeywordsHolder;
    this.occupationEditText = occupationEditText;
    this.occupationHolder = occupationHolder;
    this.partTimeCheck = partTimeCheck;
    this.relevantKeywordChip = relevantKeywordChip;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentWorkProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must attach the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type. With attachToRoot
    // false the call returns the inflated root rather than parent, and bind must search from that
    // root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_work_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view resolution goes through bind, so freshly inflated trees and existing trees are
    // checked the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The block's only
    // normal exit is the return at its end, so code after the block runs only with id set to the
    // view that was not found.
    missingId: {
      // Lookups run in this order, and only the first absent view is reported. For example, if
      // both apprentice_check and save_button are missing, the message names apprentice_check and
      // save_button is never checked.
      id = R.id.add_neg_keyword_chip;
      Chip addNegKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (addNegKeywordChip == null) {
        break missingId;
      }

      id = R.id.apprentice_check;
      CheckBox apprenticeCheck = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeCheck == null) {
        break missingId;
      }

      id = R.id.contract_check;
      CheckBox contractCheck = ViewBindings.findChildViewById(rootView, id);
      if (contractCheck == null) {
        break missingId;
      }

      id = R.id.full_time_check;
      CheckBox fullTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeCheck == null) {
        break missingId;
      }

      id = R.id.keywords_flow;
      Flow keywordsFlow = ViewBindings.findChildViewById(rootView, id);
      if (keywordsFlow == null) {
        break missingId;
      }

      id = R.id.keywords_holder;
      ConstraintLayout keywordsHolder = ViewBindings.findChildViewById(rootView, id);
      if (keywordsHolder == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.neg_keywords_flow;
      Flow negKeywordsFlow = ViewBindings.findChildViewById(rootView, id);
      if (negKeywordsFlow == null) {
        break missingId;
      }

      id = R.id.neg_keywords_holder;
      ConstraintLayout negKeywordsHolder = ViewBindings.findChildViewById(rootView, id);
      if (negKeywordsHolder == null) {
        break missingId;
      }

      id = R.id.occupation_edit_text;
      TextInputEditText occupationEditText = ViewBindings.findChildViewById(rootView, id);
      if (occupationEditText == null) {
        break missingId;
      }

      id = R.id.occupation_holder;
      TextInputLayout occupationHolder = ViewBindings.findChildViewById(rootView, id);
      if (occupationHolder == null) {
        break missingId;
      }

      id = R.id.part_time_check;
      CheckBox partTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (partTimeCheck == null) {
        break missingId;
      }

      id = R.id.relevant_keyword_chip;
      Chip relevantKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (relevantKeywordChip == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other type fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentWorkProfileBinding((ConstraintLayout) rootView, addNegKeywordChip,
          apprenticeCheck, contractCheck, fullTimeCheck, keywordsFlow, keywordsHolder,
          loadingIndicator, negKeywordsFlow, negKeywordsHolder, occupationEditText,
          occupationHolder, partTimeCheck, relevantKeywordChip, saveButton, titleText);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing save button
    // gives a message ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
