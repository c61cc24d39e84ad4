/*
 * Binds the include_company_tab layout to typed references for its views. The ConstraintLayout
 * root is exposed twice: as the private root behind getRoot and as the public field cl. inflate
 * builds the tree and passes it to bind. bind resolves six child ids in a fixed order, then either
 * builds the instance or throws naming the first id it could not find, so a returned binding has
 * every field set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.welnotro.jobswipe.R;

/**
 * An immutable class of references to all {@link android.view.View} objects
 * in a layout resource that have an ID attribute.
 *
 * @see android.view.View#findViewById(int)
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup)
 */
@SuppressWarnings("unchecked")
public final class IncludeCompanyTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind sets it to the root view itself, so cl and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout llAddCompanies;

  @NonNull
  public final TagContainerLayout tcCompaniesName;

  @NonNull
  public final TextView tvAddCompanies;

  @NonNull
  public final TextView tvLabelCompanies;

  @NonNull
  public final TextView tvNoKeywordsFound;

  @NonNull
  public final TextView tvSearchMsg;

  /**
   * Reached only from bind, after all child lookups have succeeded.
   */
  private IncludeCompanyTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout llAddCompanies, @NonNull TagContainerLayout tcCompaniesName,
      @NonNull TextView tvAddCompanies, @NonNull TextView tvLabelCompanies,
      @NonNull TextView tvNoKeywordsFound, @NonNull TextView tvSearchMsg) {
    this.rootView = rootView;
    this.cl = cl;
    this.llAddCompanies = llAddCompanies;
    this.tcCompaniesName = tcCompaniesName;
    this.tvAddCompanies = tvAddCompanies;
    this.tvLabelCompanies = tvLabelCompanies;
    this.tvNoKeywordsFound = tvNoKeywordsFound;
    this.tvSearchMsg = tvSearchMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompanyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params, but returns
    // the inflated root rather than parent, and bind needs that root to search from.
    View root = inflater.inflate(R.layout.include_company_tab, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompanyTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below with id set to that view's id; the return at
    // the end is the only normal way out.
    missingId: {
      // Taken from the root before any lookup, so cl can never be the reported missing view. If
      // the root is not a ConstraintLayout, this cast throws a ClassCastException before any id is
      // checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Only the first absent view in this order is reported. For example, with both
      // tc_companies_name and tv_search_msg missing, the message names tc_companies_name.
      id = R.id.ll_add_companies;
      ConstraintLayout llAddCompanies = ViewBindings.findChildViewById(rootView, id);
      if (llAddCompanies == null) {
        break missingId;
      }

      id = R.id.tc_companies_name;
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

      // This id is written in camel case, unlike the underscore ids around it. It must match the
      // layout's id exactly, or the lookup returns null.
      id = R.id.tvNoKeywordsFound;
      TextView tvNoKeywordsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKeywordsFound == null) {
        break missingId;
      }

      id = R.id.tv_search_msg;
      TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMsg == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cl.
      return new IncludeCompanyTabBinding((ConstraintLayout) rootView, cl, llAddCompanies,
          tcCompaniesName, tvAddCompanies, tvLabelCompanies, tvNoKeywordsFound, tvSearchMsg);
    }
    // Turns the numeric id into its full resource name, so the message ends in, for example,
    // id/tv_add_companies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
