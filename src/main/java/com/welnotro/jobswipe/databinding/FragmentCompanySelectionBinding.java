/*
 * Gives typed access to the company-selection layout: a ConstraintLayout root and seven child
 * views found by id. inflate builds the view tree and hands it to bind. bind searches for each
 * child in declaration order and throws a NullPointerException naming the first id not found, so
 * no binding is made with an absent view. getRoot returns the root passed to bind, which must be a
 * ConstraintLayout.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCompanySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip companyNamesAddChip;

  /**
   * Flow is a ConstraintLayout helper, so it is found by id like any view; it arranges the views
   * it references rather than holding them as children.
   */
  @NonNull
  public final Flow companyNamesFlow;

  @NonNull
  public final ConstraintLayout companyNamesHolder;

  @NonNull
  public final TextView jobTypesText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  private FragmentCompanySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip companyNamesAddChip, @NonNull Flow companyNamesFlow,
      @NonNull ConstraintLayout companyNamesHolder, @NonNull TextView jobTypesText,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialButton saveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.companyNamesAddChip = companyNamesAddChip;
    this.companyNamesFlow = companyNamesFlow;
    this.companyNamesHolder = companyNamesHolder;
    this.jobTypesText = jobTypesText;
    this.loadingIndicator = loadingIndicator;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so that inflate returns the layout's own root, which bind
    // needs. The optional attach below then adds that root to parent and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_company_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // If company_names_add_chip is absent, id still holds its constant at the break and the other
    // six views are not searched.
    missingId: {
      id = R.id.company_names_add_chip;
      Chip companyNamesAddChip = ViewBindings.findChildViewById(rootView, id);
      if (companyNamesAddChip == null) {
        break missingId;
      }

      id = R.id.company_names_flow;
      Flow companyNamesFlow = ViewBindings.findChildViewById(rootView, id);
      if (companyNamesFlow == null) {
        break missingId;
      }

      id = R.id.company_names_holder;
      ConstraintLayout companyNamesHolder = ViewBindings.findChildViewById(rootView, id);
      if (companyNamesHolder == null) {
        break missingId;
      }

      id = R.id.job_types_text;
      TextView jobTypesText = ViewBindings.findChildViewById(rootView, id);
      if (jobTypesText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all seven
      // lookups have succeeded.
      return new FragmentCompanySelectionBinding((ConstraintLayout) rootView,
          companyNamesAddChip, companyNamesFlow, companyNamesHolder, jobTypesText, loadingIndicator,
          saveButton, titleText);
    }
    // getResourceName turns the stored int back into a readable name for the message, such as
    // com.welnotro.jobswipe:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
