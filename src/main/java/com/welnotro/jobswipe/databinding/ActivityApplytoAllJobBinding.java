/*
 * Gives typed access to views of the activity_applyto_all_job layout, which, unlike the other two
 * layouts here, has a ConstraintLayout at its root with a ScrollView, nativeView, inside it.
 * inflate inflates the layout and passes its root to bind, or bind is called on a tree inflated
 * elsewhere. bind looks each id up under the root in field order, skipping the null check for the
 * two tab items, and throws a NullPointerException naming the first required id it cannot find.
 * The private constructor copies the found views into final fields, and getRoot returns the
 * ConstraintLayout bind was given.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * btJustShortlist is typed as Button here, while btCompleteApplication, btUploadCv and btViewCv
 * are MaterialButton, so only those three offer MaterialButton methods without a cast.
 */
public final class ActivityApplytoAllJobBinding implements ViewBinding {
  /**
   * The layout root, separate from the mainConstraintLayout and nativeView fields, which bind
   * looks up by id under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCompleteApplication;

  @NonNull
  public final Button btJustShortlist;

  @NonNull
  public final MaterialButton btUploadCv;

  @NonNull
  public final MaterialButton btViewCv;

  /**
   * May be null; bind stores whatever the lookup returned without checking, so test it before use.
   */
  @Nullable
  public final TabItem cvGeneratedTab;

  @NonNull
  public final TabLayout cvTabs;

  @Nullable
  public final TabItem cvUploadedTab;

  @NonNull
  public final LinearLayout designationLayout;

  @NonNull
  public final ConstraintLayout holderCv;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ScrollView nativeView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvLabelCvUploaded;

  /**
   * Private; bind fills every parameter with a non-null view, except the tab items, in the order
   * the fields are declared.
   */
  private ActivityApplytoAllJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCompleteApplication, @NonNull Button btJustShortlist,
      @NonNull MaterialButton btUploadCv, @NonNull MaterialButton btViewCv,
      @Nullable TabItem cvGeneratedTab, @NonNull TabLayout cvTabs, @Nullable TabItem cvUploadedTab,
      @NonNull LinearLayout designationLayout, @NonNull ConstraintLayout holderCv,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull ScrollView nativeView,
      @NonNull ProgressBar pbLoader, @NonNull LinearLayout termsLayout,
      @NonNull TextView textView31, @NonNull TextView tvLabelCvUploaded) {
    // Only assignments; the constructor relies on bind's checks and does not test for null itself.
    this.rootView = rootView;
    this.btCompleteApplication = btCompleteApplication;
    this.btJustShortlist = btJustShortlist;
    this.btUploadCv = btUploadCv;
    this.btViewCv = btViewCv;
    this.cvGeneratedTab = cvGeneratedTab;
    this.cvTabs = cvTabs;
    this.cvUploadedTab = cvUploadedTab;
    this.designationLayout = designationLayout;
    this.holderCv = holderCv;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nativeView = nativeView;
    this.pbLoader = pbLoader;
    this.termsLayout = termsLayout;
    this.textView31 = textView31;
    this.tvLabelCvUploaded = tvLabelCvUploaded;
  }

  /**
   * Returns the ConstraintLayout root, not nativeView, so code that needs the scrolling view must
   * use that field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplytoAllJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplytoAllJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the inflated root rather than parent; parent only
    // supplies layout params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_applyto_all_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplytoAllJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it on the failed id, for example
    // R.id.designation_Layout when only that layout is absent.
    missingId: {
      id = R.id.bt_complete_application;
      MaterialButton btCompleteApplication = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteApplication == null) {
        break missingId;
      }

      id = R.id.bt_just_shortlist;
      Button btJustShortlist = ViewBindings.findChildViewById(rootView, id);
      if (btJustShortlist == null) {
        break missingId;
      }

      id = R.id.bt_upload_cv;
      MaterialButton btUploadCv = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCv == null) {
        break missingId;
      }

      id = R.id.bt_view_cv;
      MaterialButton btViewCv = ViewBindings.findChildViewById(rootView, id);
      if (btViewCv == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them as views, so these
      // lookups may return null and that is not treated as a missing view.
      id = R.id.cv_generated_tab;
      TabItem cvGeneratedTab = ViewBindings.findChildViewById(rootView, id);

      // The TabLayout is required even though its tab items are not.
      id = R.id.cv_tabs;
      TabLayout cvTabs = ViewBindings.findChildViewById(rootView, id);
      if (cvTabs == null) {
        break missingId;
      }

      id = R.id.cv_uploaded_tab;
      // Like cvGeneratedTab, no null check follows, so cvUploadedTab may be null.
      TabItem cvUploadedTab = ViewBindings.findChildViewById(rootView, id);

      id = R.id.designation_Layout;
      LinearLayout designationLayout = ViewBindings.findChildViewById(rootView, id);
      if (designationLayout == null) {
        break missingId;
      }

      id = R.id.holder_cv;
      ConstraintLayout holderCv = ViewBindings.findChildViewById(rootView, id);
      if (holderCv == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout;
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.native_view;
      ScrollView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.terms_Layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_label_cv_uploaded;
      TextView tvLabelCvUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCvUploaded == null) {
        break missingId;
      }

      // Reached only when the thirteen required lookups succeeded, so every field of the binding
      // except the tab items is non-null.
      return new ActivityApplytoAllJobBinding((ConstraintLayout) rootView, btCompleteApplication,
          btJustShortlist, btUploadCv, btViewCv, cvGeneratedTab, cvTabs, cvUploadedTab,
          designationLayout, holderCv, mainConstraintLayout, nativeView, pbLoader, termsLayout,
          textView31, tvLabelCvUploaded);
    }
    // Maps the id to its resource name so the error shows, for instance, designation_Layout
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never get a partly filled binding; the message
    // ends with the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
