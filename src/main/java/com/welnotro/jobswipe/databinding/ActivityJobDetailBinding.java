/*
 * Binds the views of the activity_job_detail layout to typed fields under a FrameLayout root.
 * Callers get an instance from either inflate overload, which passes the new root to bind, or by
 * handing bind a root they inflated themselves. bind looks up all thirty-one children by ID in a
 * fixed order and stops at the first one that is missing, raising a NullPointerException that
 * names it. Only when every lookup succeeds does the private constructor store the views in final
 * fields, which no method changes afterwards.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views only. None of its methods set text, listeners or adapters, so callers do all of
 * that through the public fields.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btAddToShortlist;

  @NonNull
  public final MaterialButton btApplyAllBottom;

  @NonNull
  public final MaterialButton btApplyBottom;

  @NonNull
  public final MaterialButton btApplyToAll;

  @NonNull
  public final MaterialButton btApplyUp;

  @NonNull
  public final MaterialButton btViewJobMatches;

  /**
   * Declared as a plain View, so a widget of any type carrying divider_one satisfies the lookup,
   * but only View methods are available without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final NestedScrollView nativeView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * The binding attaches no adapter or layout manager here; it only holds the reference that bind
   * found.
   */
  @NonNull
  public final RecyclerView rvSimilarJobs;

  @NonNull
  public final ConstraintLayout suggestionConstrainLayout;

  @NonNull
  public final TextView tvCityCountry;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHrs;

  @NonNull
  public final TextView tvJobDescription;

  @NonNull
  public final TextView tvJobDesignation;

  @NonNull
  public final TextView tvJobNotFound;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvLabelCompanyName;

  @NonNull
  public final TextView tvLabelJobDescription;

  @NonNull
  public final TextView tvLabelJobType;

  @NonNull
  public final TextView tvLabelOffers;

  @NonNull
  public final TextView tvLabelSalary;

  @NonNull
  public final TextView tvPostedDate;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvSalaryRange;

  /**
   * Held exactly as found: the binding applies no WebView settings and loads nothing into it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes the root plus thirty-one children. Many parameters share a type (fifteen TextViews and
   * six MaterialButtons), so swapping two arguments here or in the call in bind would still
   * compile but silently wire a field to the wrong view. The order must match field for field.
   */
  private ActivityJobDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btAddToShortlist, @NonNull MaterialButton btApplyAllBottom,
      @NonNull MaterialButton btApplyBottom, @NonNull MaterialButton btApplyToAll,
      @NonNull MaterialButton btApplyUp, @NonNull MaterialButton btViewJobMatches,
      @NonNull View dividerOne, @NonNull ImageView imgBackground, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull NestedScrollView nativeView,
      @NonNull ProgressBar pbLoader, @NonNull RelativeLayout rlBackground,
      @NonNull RecyclerView rvSimilarJobs, @NonNull ConstraintLayout suggestionConstrainLayout,
      @NonNull TextView tvCityCountry, @NonNull TextView tvCompanyName, @NonNull TextView tvHrs,
      @NonNull TextView tvJobDescription, @NonNull TextView tvJobDesignation,
      @NonNull TextView tvJobNotFound, @NonNull TextView tvJobType,
      @NonNull TextView tvLabelCompanyName, @NonNull TextView tvLabelJobDescription,
      @NonNull TextView tvLabelJobType, @NonNull TextView tvLabelOffers,
      @NonNull TextView tvLabelSalary, @NonNull TextView tvPostedDate, @NonNull TextView tvRemote,
      @NonNull TextView tvSalaryRange, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btAddToShortlist = btAddToShortlist;
    this.btApplyAllBottom = btApplyAllBottom;
    this.btApplyBottom = btApplyBottom;
    this.btApplyToAll = btApplyToAll;
    this.btApplyUp = btApplyUp;
    this.btViewJobMatches = btViewJobMatches;
    this.dividerOne = dividerOne;
    this.imgBackground = imgBackground;
    this.imgLogo = imgLogo;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nativeView = nativeView;
    this.pbLoader = pbLoader;
    this.rlBackground = rlBackground;
    this.rvSimilarJobs = rvSimilarJobs;
    this.suggestionConstrainLayout = suggestionConstrainLayout;
    this.tvCityCountry = tvCityCountry;
    this.tvCompanyName = tvCompanyName;
    this.tvHrs = tvHrs;
    this.tvJobDescription = tvJobDescription;
    this.tvJobDesignation = tvJobDesignation;
    this.tvJobNotFound = tvJobNotFound;
    this.tvJobType = tvJobType;
    this.tvLabelCompanyName = tvLabelCompanyName;
    this.tvLabelJobDescription = tvLabelJobDescription;
    this.tvLabelJobType = tvLabelJobType;
    this.tvLabelOffers = tvLabelOffers;
    this.tvLabelSalary = tvLabelSalary;
    this.tvPostedDate = tvPostedDate;
    this.tvRemote = tvRemote;
    this.tvSalaryRange = tvSalaryRange;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, then adds the root itself. parent is
    // still passed so the inflater can build layout params for the root, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_add_to_shortlist;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an ID placed on the root element would count as missing.
      MaterialButton btAddToShortlist = ViewBindings.findChildViewById(rootView, id);
      if (btAddToShortlist == null) {
        break missingId;
      }

      id = R.id.bt_apply_all_bottom;
      // The result is cast to the declared type on assignment. A view found under this ID but of
      // another class therefore ends bind with a ClassCastException instead of the missing-view
      // NullPointerException.
      MaterialButton btApplyAllBottom = ViewBindings.findChildViewById(rootView, id);
      if (btApplyAllBottom == null) {
        break missingId;
      }

      id = R.id.bt_apply_bottom;
      MaterialButton btApplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (btApplyBottom == null) {
        break missingId;
      }

      id = R.id.bt_apply_to_all;
      MaterialButton btApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (btApplyToAll == null) {
        break missingId;
      }

      id = R.id.bt_apply_up;
      MaterialButton btApplyUp = ViewBindings.findChildViewById(rootView, id);
      if (btApplyUp == null) {
        break missingId;
      }

      id = R.id.bt_view_job_matches;
      MaterialButton btViewJobMatches = ViewBindings.findChildViewById(rootView, id);
      if (btViewJobMatches == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing. For example, with both
      // img_logo and tv_job_not_found absent, the message names img_logo because it is checked
      // first.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout;
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.native_view;
      NestedScrollView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      // pb_loader is also used by the other bindings here. Each lookup runs only inside this root,
      // so the same ID name in other layouts causes no clash.
      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rvSimilarJobs;
      RecyclerView rvSimilarJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarJobs == null) {
        break missingId;
      }

      id = R.id.suggestion_constrain_layout;
      ConstraintLayout suggestionConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionConstrainLayout == null) {
        break missingId;
      }

      id = R.id.tv_city_country;
      TextView tvCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCityCountry == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_hrs;
      TextView tvHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvHrs == null) {
        break missingId;
      }

      id = R.id.tv_job_description;
      TextView tvJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescription == null) {
        break missingId;
      }

      id = R.id.tv_job_designation;
      TextView tvJobDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDesignation == null) {
        break missingId;
      }

      id = R.id.tv_job_not_found;
      TextView tvJobNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNotFound == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_label_company_name;
      TextView tvLabelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_label_job_description;
      TextView tvLabelJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelJobDescription == null) {
        break missingId;
      }

      id = R.id.tv_label_job_type;
      TextView tvLabelJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelJobType == null) {
        break missingId;
      }

      id = R.id.tv_label_offers;
      TextView tvLabelOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOffers == null) {
        break missingId;
      }

      id = R.id.tv_label_salary;
      TextView tvLabelSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSalary == null) {
        break missingId;
      }

      id = R.id.tv_posted_date;
      TextView tvPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedDate == null) {
        break missingId;
      }

      id = R.id.tv_remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      id = R.id.tv_salary_range;
      TextView tvSalaryRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryRange == null) {
        break missingId;
      }

      // This is the last check. Past it every local is non-null, which is what makes the
      // constructor's @NonNull parameters hold.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root type throws
      // ClassCastException here, even though all children were found.
      return new ActivityJobDetailBinding((FrameLayout) rootView, btAddToShortlist,
          btApplyAllBottom, btApplyBottom, btApplyToAll, btApplyUp, btViewJobMatches, dividerOne,
          imgBackground, imgLogo, mainConstraintLayout, nativeView, pbLoader, rlBackground,
          rvSimilarJobs, suggestionConstrainLayout, tvCityCountry, tvCompanyName, tvHrs,
          tvJobDescription, tvJobDesignation, tvJobNotFound, tvJobType, tvLabelCompanyName,
          tvLabelJobDescription, tvLabelJobType, tvLabelOffers, tvLabelSalary, tvPostedDate,
          tvRemote, tvSalaryRange, webView);
    }
    // getResourceName turns the int ID into its full resource name, so the message is readable
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
