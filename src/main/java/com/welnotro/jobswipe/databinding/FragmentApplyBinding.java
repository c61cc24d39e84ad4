/*
 * Binds the apply screen's layout, whose root is a ConstraintLayout, to sixteen typed public
 * fields plus the root. Inflation goes through inflate, which ends in bind. bind resolves the
 * children by id in a fixed order and throws a NullPointerException naming the first id that is
 * absent. The field test is not looked up by id: it is the root view itself cast to
 * ConstraintLayout, so getRoot and test return the same object. Only bind calls the private
 * constructor, so any binding a caller holds has every view present.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class FragmentApplyBinding implements ViewBinding {
  /**
   * Backs getRoot; the same instance is also stored in test.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView applyContent;

  @NonNull
  public final RecyclerView applyToJobsRecycler;

  @NonNull
  public final TextView applyingLabel;

  @NonNull
  public final RecyclerView buyerTermsRecycler;

  @NonNull
  public final MaterialButton completeApplicationButton;

  @NonNull
  public final TextView completeApplicationTypeTextView;

  @NonNull
  public final MaterialSwitch cvSearchableSwitch;

  @NonNull
  public final TabLayout cvTabs;

  @NonNull
  public final MaterialSwitch emailAlertsSwitch;

  @NonNull
  public final ConstraintLayout holderCv;

  @NonNull
  public final TextView labelCvUploadedTextView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout tabHolder;

  /**
   * Holds the root view, not a separate child, so changes made through test affect the screen's
   * root layout.
   */
  @NonNull
  public final ConstraintLayout test;

  @NonNull
  public final MaterialButton uploadCvButton;

  @NonNull
  public final MaterialButton viewCvButton;

  private FragmentApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView applyContent, @NonNull RecyclerView applyToJobsRecycler,
      @NonNull TextView applyingLabel, @NonNull RecyclerView buyerTermsRecycler,
      @NonNull MaterialButton completeApplicationButton,
      @NonNull TextView completeApplicationTypeTextView, @NonNull MaterialSwitch cvSearchableSwitch,
      @NonNull TabLayout cvTabs, @NonNull MaterialSwitch emailAlertsSwitch,
      @NonNull ConstraintLayout holderCv, @NonNull TextView labelCvUploadedTextView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull FrameLayout tabHolder,
      @NonNull ConstraintLayout test, @NonNull MaterialButton uploadCvButton,
      @NonNull MaterialButton viewCvButton) {
    this.rootView = rootView;
    this.applyContent = applyContent;
    this.applyToJobsRecycler = applyToJobsRecycler;
    this.applyingLabel = applyingLabel;
    this.buyerTermsRecycler = buyerTermsRecycler;
    this.completeApplicationButton = completeApplicationButton;
    this.completeApplicationTypeTextView = completeApplicationTypeTextView;
    this.cvSearchableSwitch = cvSearchableSwitch;
    this.cvTabs = cvTabs;
    this.emailAlertsSwitch = emailAlertsSwitch;
    this.holderCv = holderCv;
    this.labelCvUploadedTextView = labelCvUploadedTextView;
    this.loadingIndicator = loadingIndicator;
    this.tabHolder = tabHolder;
    this.test = test;
    this.uploadCvButton = uploadCvButton;
    this.viewCvButton = viewCvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against a container, and the
    // returned hierarchy is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent exists, because true would make inflate return the
    // parent instead of the layout root that bind must receive. The parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_apply, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The order of the searches below decides which id is reported when several are absent. A
    // layout lacking both cv_tabs and view_cv_button reports cv_tabs, since the block is left at
    // the first failure.
    missingId: {
      id = R.id.apply_content;
      NestedScrollView applyContent = ViewBindings.findChildViewById(rootView, id);
      if (applyContent == null) {
        break missingId;
      }

      id = R.id.apply_to_jobs_recycler;
      RecyclerView applyToJobsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (applyToJobsRecycler == null) {
        break missingId;
      }

      id = R.id.applying_label;
      TextView applyingLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyingLabel == null) {
        break missingId;
      }

      id = R.id.buyer_terms_recycler;
      RecyclerView buyerTermsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buyerTermsRecycler == null) {
        break missingId;
      }

      id = R.id.complete_application_button;
      MaterialButton completeApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (completeApplicationButton == null) {
        break missingId;
      }

      id = R.id.complete_application_type_text_view;
      TextView completeApplicationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeApplicationTypeTextView == null) {
        break missingId;
      }

      id = R.id.cv_searchable_switch;
      MaterialSwitch cvSearchableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchableSwitch == null) {
        break missingId;
      }

      id = R.id.cv_tabs;
      TabLayout cvTabs = ViewBindings.findChildViewById(rootView, id);
      if (cvTabs == null) {
        break missingId;
      }

      id = R.id.email_alerts_switch;
      MaterialSwitch emailAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.holder_cv;
      ConstraintLayout holderCv = ViewBindings.findChildViewById(rootView, id);
      if (holderCv == null) {
        break missingId;
      }

      id = R.id.label_cv_uploaded_text_view;
      TextView labelCvUploadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelCvUploadedTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tab_holder;
      FrameLayout tabHolder = ViewBindings.findChildViewById(rootView, id);
      if (tabHolder == null) {
        break missingId;
      }

      // Takes the root instead of searching for a child, so no id is recorded and this step cannot
      // reach the missing-view path. A root of another type fails this cast with
      // ClassCastException before upload_cv_button is searched.
      ConstraintLayout test = (ConstraintLayout) rootView;

      id = R.id.upload_cv_button;
      MaterialButton uploadCvButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadCvButton == null) {
        break missingId;
      }

      id = R.id.view_cv_button;
      MaterialButton viewCvButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCvButton == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast for test has succeeded.
      return new FragmentApplyBinding((ConstraintLayout) rootView, applyContent,
          applyToJobsRecycler, applyingLabel, buyerTermsRecycler, completeApplicationButton,
          completeApplicationTypeTextView, cvSearchableSwitch, cvTabs, emailAlertsSwitch, holderCv,
          labelCvUploadedTextView, loadingIndicator, tabHolder, test, uploadCvButton, viewCvButton);
    }
    // id still holds the constant assigned just before the failed search, so the message names
    // that view. When holder_cv is absent, the message ends in com.welnotro.jobswipe:id/holder_cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
