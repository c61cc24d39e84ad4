/*
 * Wraps the fragment_add_companies layout: a ConstraintLayout holding a card, a progress bar, a
 * TagContainerLayout from the androidtagview library and two text views. Creation goes through
 * inflate, then bind, which checks the five children in a fixed order. bind either builds the
 * binding or throws with the name of the first missing id. Callers use the public fields for
 * single views and getRoot for the whole layout.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.welnotro.jobswipe.R;

public final class FragmentAddCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * A tag view from co.lujun.androidtagview. bind finds it with the same id lookup as the platform
   * widgets, so the layout only needs this id on a view of this class.
   */
  @NonNull
  public final TagContainerLayout tcCompaniesName;

  @NonNull
  public final TextView tvAddCompanies;

  @NonNull
  public final TextView tvLabelCompanies;

  private FragmentAddCompaniesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ProgressBar pbLoader, @NonNull TagContainerLayout tcCompaniesName,
      @NonNull TextView tvAddCompanies, @NonNull TextView tvLabelCompanies) {
    this.rootView = rootView;
    this.card = card;
    this.pbLoader = pbLoader;
    this.tcCompaniesName = tcCompaniesName;
    this.tvAddCompanies = tvAddCompanies;
    this.tvLabelCompanies = tvLabelCompanies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind
    // expects. When attaching, addView follows, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCompaniesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was sought.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tc_companies_name;
      // The lookup result is not checked for class. A view with this id of another type makes the
      // assignment throw ClassCastException.
      TagContainerLayout tcCompaniesName = ViewBindings.findChildViewById(rootView, id);
      if (tcCompaniesName == null) {
        break missingId;
      }

      id = R.id.tv_add_companies;
      TextView tvAddCompanies = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCompanies == null) {
        break missingId;
      }

      id = R.id.tv_label_companies;
      TextView tvLabelCompanies = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCompanies == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentAddCompaniesBinding((ConstraintLayout) rootView, card, pbLoader,
          tcCompaniesName, tvAddCompanies, tvLabelCompanies);
    }
    // For example, with pb_loader absent, card is found, the second lookup returns null, and the
    // message names R.id.pb_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
