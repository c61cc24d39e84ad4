/*
 * Holds typed references to the upload-CV registration layout's root ConstraintLayout and its
 * eighteen child views, so callers read fields instead of searching by id. The constructor is
 * private, so bind is the only way to get an instance, and both inflate overloads end in it. bind
 * looks up every child in a fixed order and either returns a binding with every field filled or
 * throws. Callers therefore never receive an instance holding a null view.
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

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterUploadCvBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which hands it back as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is public and final. Each is assigned once in the constructor and read
   * directly by callers afterwards.
   */
  @NonNull
  public final TextView bameLink;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryHolder;

  @NonNull
  public final MaterialSwitch cvQualityReviewSwitch;

  @NonNull
  public final MaterialSwitch diversitySwitch;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputLayout postcodeHolder;

  @NonNull
  public final TextInputEditText salaryEditText;

  @NonNull
  public final TextInputLayout salaryHolder;

  @NonNull
  public final TextView salaryTip;

  @NonNull
  public final MaterialSwitch searchableCvSwitch;

  @NonNull
  public final MaterialButton skipStepButton;

  @NonNull
  public final MaterialButton uploadCvFileButton;

  @NonNull
  public final TextView uploadCvSubtitleText;

  @NonNull
  public final TextView uploadCvTitleText;

  @NonNull
  public final MaterialButton viewCvFileButton;

  /**
   * Reachable only from bind, after every lookup has succeeded. It stores its arguments as given
   * and checks none of them itself.
   */
  private FragmentRegisterUploadCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bameLink, @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText countryEditText, @NonNull TextInputLayout countryHolder,
      @NonNull MaterialSwitch cvQualityReviewSwitch, @NonNull MaterialSwitch diversitySwitch,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputEditText postcodeEditText, @NonNull TextInputLayout postcodeHolder,
      @NonNull TextInputEditText salaryEditText, @NonNull TextInputLayout salaryHolder,
      @NonNull TextView salaryTip, @NonNull MaterialSwitch searchableCvSwitch,
      @NonNull MaterialButton skipStepButton, @NonNull MaterialButton uploadCvFileButton,
      @NonNull TextView uploadCvSubtitleText, @NonNull TextView uploadCvTitleText,
      @NonNull MaterialButton viewCvFileButton) {
    this.rootView = rootView;
    this.bameLink = bameLink;
    this.continueButton = continueButton;
    this.countryEditText = countryEditText;
    this.countryHolder = countryHolder;
    this.cvQualityReviewSwitch = cvQualityReviewSwitch;
    this.diversitySwitch = diversitySwitch;
    this.loadingIndicator = loadingIndicator;
    this.postcodeEditText = postcodeEditText;
    this.postcodeHolder = postcodeHolder;
    this.salaryEditText = salaryEditText;
    this.salaryHolder = salaryHolder;
    this.salaryTip = salaryTip;
    this.searchableCvSwitch = searchableCvSwitch;
    this.skipStepButton = skipStepButton;
    this.uploadCvFileButton = uploadCvFileButton;
    this.uploadCvSubtitleText = uploadCvSubtitleText;
    this.uploadCvTitleText = uploadCvTitleText;
    this.viewCvFileButton = viewCvFileButton;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, the type bind cast the root
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's own layout_ attributes yield no LayoutParams from a
   * container, and the view is returned detached.
   */
  @NonNull
  public static FragmentRegisterUploadCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterUploadCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attaching, so the parent here only
    // supplies LayoutParams. The explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_register_upload_cv, parent, false);
    // With attachToParent true, a null parent fails on addView with NullPointerException, so
    // callers who attach must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterUploadCvBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // id is assigned before each find, so when a break lands on the throw below it still holds the
    // id whose lookup failed. Moving an assignment after its find would make the message name the
    // wrong view.
    missingId: {
      // The lookups run in this fixed order, so if several views are missing, only the first in
      // this sequence is reported.
      id = R.id.bame_link;
      TextView bameLink = ViewBindings.findChildViewById(rootView, id);
      if (bameLink == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_edit_text;
      TextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.country_holder;
      TextInputLayout countryHolder = ViewBindings.findChildViewById(rootView, id);
      if (countryHolder == null) {
        break missingId;
      }

      id = R.id.cv_quality_review_switch;
      MaterialSwitch cvQualityReviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvQualityReviewSwitch == null) {
        break missingId;
      }

      id = R.id.diversity_switch;
      MaterialSwitch diversitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (diversitySwitch == null) {
        break missingId;
      }

      // Other bindings look up the same loading_indicator id constant. Each lookup is scoped to
      // the rootView passed in, so the bindings do not interfere.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.postcode_edit_text;
      TextInputEditText postcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcode_holder;
      TextInputLayout postcodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (postcodeHolder == null) {
        break missingId;
      }

      id = R.id.salary_edit_text;
      TextInputEditText salaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (salaryEditText == null) {
        break missingId;
      }

      id = R.id.salary_holder;
      TextInputLayout salaryHolder = ViewBindings.findChildViewById(rootView, id);
      if (salaryHolder == null) {
        break missingId;
      }

      id = R.id.salary_tip;
      TextView salaryTip = ViewBindings.findChildViewById(rootView, id);
      if (salaryTip == null) {
        break missingId;
      }

      id = R.id.searchable_cv_switch;
      MaterialSwitch searchableCvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchableCvSwitch == null) {
        break missingId;
      }

      id = R.id.skip_step_button;
      MaterialButton skipStepButton = ViewBindings.findChildViewById(rootView, id);
      if (skipStepButton == null) {
        break missingId;
      }

      id = R.id.upload_cv_file_button;
      MaterialButton uploadCvFileButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadCvFileButton == null) {
        break missingId;
      }

      id = R.id.upload_cv_subtitle_text;
      TextView uploadCvSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (uploadCvSubtitleText == null) {
        break missingId;
      }

      id = R.id.upload_cv_title_text;
      TextView uploadCvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (uploadCvTitleText == null) {
        break missingId;
      }

      id = R.id.view_cv_file_button;
      MaterialButton viewCvFileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCvFileButton == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not the missing-view error.
      return new FragmentRegisterUploadCvBinding((ConstraintLayout) rootView, bameLink,
          continueButton, countryEditText, countryHolder, cvQualityReviewSwitch, diversitySwitch,
          loadingIndicator, postcodeEditText, postcodeHolder, salaryEditText, salaryHolder,
          salaryTip, searchableCvSwitch, skipStepButton, uploadCvFileButton, uploadCvSubtitleText,
          uploadCvTitleText, viewCvFileButton);
    }
    // getResourceName turns the int into its package:id/entry name. For example, a layout without
    // salary_tip leaves id set to R.id.salary_tip, and the message ends in id/salary_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a broken layout must catch NullPointerException, and the
    // message is the only record of which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
