/*
 * Binds similarjob_adap_layout, a ConstraintLayout row that holds an accordion icon, a checkbox,
 * two linear layouts and five text views, all exposed as final fields. inflate builds the tree and
 * optionally attaches it to a parent. bind then resolves the nine children in a fixed order and
 * either returns a binding with every field set or throws on the first missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class SimilarjobAdapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accordionIcon;

  @NonNull
  public final CheckBox cbSelectedJobs;

  @NonNull
  public final LinearLayout fl1;

  @NonNull
  public final LinearLayout linearLayoutAccordion;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind is its only caller, after each of the nine lookups
   * returned a non-null view.
   */
  private SimilarjobAdapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accordionIcon, @NonNull CheckBox cbSelectedJobs, @NonNull LinearLayout fl1,
      @NonNull LinearLayout linearLayoutAccordion, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvSalary,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accordionIcon = accordionIcon;
    this.cbSelectedJobs = cbSelectedJobs;
    this.fl1 = fl1;
    this.linearLayoutAccordion = linearLayoutAccordion;
    this.tvCompanyName = tvCompanyName;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvSalary = tvSalary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarjobAdapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarjobAdapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The optional addView below
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.similarjob_adap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarjobAdapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its resource id in id, then breaks out if the view is absent. For
    // example, if fl1 is missing, the third check breaks with id still set to fl1, and the six
    // later views are never searched. The exception therefore names fl1 even if tv_salary is
    // absent as well.
    int id;
    missingId: {
      id = R.id.accordion_icon;
      ImageView accordionIcon = ViewBindings.findChildViewById(rootView, id);
      if (accordionIcon == null) {
        break missingId;
      }

      id = R.id.cb_selected_jobs;
      CheckBox cbSelectedJobs = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectedJobs == null) {
        break missingId;
      }

      id = R.id.fl1;
      LinearLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_accordion;
      LinearLayout linearLayoutAccordion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAccordion == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded. The cast throws ClassCastException
      // if the root of the layout is not a ConstraintLayout.
      return new SimilarjobAdapLayoutBinding((ConstraintLayout) rootView, accordionIcon,
          cbSelectedJobs, fl1, linearLayoutAccordion, tvCompanyName, tvDescription, tvLocation,
          tvSalary, tvTitle);
    }
    // The stored id is turned into its resource name, so the NullPointerException message
    // identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
