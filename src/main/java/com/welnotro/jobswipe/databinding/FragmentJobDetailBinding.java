/*
 * Binds the job-detail layout to typed view references. inflate builds the tree from
 * R.layout.fragment_job_detail and passes it to bind, which resolves all of the layout's required
 * children. bind then returns a binding holding every one of them, or throws with the name of the
 * first absent id. The binding keeps only these references and configures none of the views.
 * Loading, detail and similar-jobs areas each arrive as their own container field, so callers can
 * work on them independently.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * All public fields are non-null and final, because instances come only from bind through the
 * private constructor, after every lookup has succeeded.
 */
public final class FragmentJobDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three separate apply-related buttons (applyToAllButton, bottomApplyButton, topApplyButton) are
   * each required, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final MaterialButton applyToAllButton;

  @NonNull
  public final MaterialButton bottomApplyButton;

  /**
   * Typed as plain View, so the layout may use any view class under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final ImageView headerBackgroundGradient;

  @NonNull
  public final RelativeLayout jobDetailHeader;

  @NonNull
  public final TextView jobDetailsCompanyNameText;

  /**
   * jobDetailsContent, loadingContent and similarJobsContent are distinct ConstraintLayout fields,
   * so each area can be reached through its own container field.
   */
  @NonNull
  public final ConstraintLayout jobDetailsContent;

  @NonNull
  public final TextView jobDetailsDescriptionText;

  @NonNull
  public final TextView jobDetailsSalaryText;

  @NonNull
  public final TextView jobDetailsTitleText;

  @NonNull
  public final TextView jobDetailsTypeText;

  @NonNull
  public final ShapeableImageView jobLogoImage;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView postedDateText;

  @NonNull
  public final TextView remoteLabel;

  @NonNull
  public final MaterialButton shortlistButton;

  @NonNull
  public final ConstraintLayout similarJobsContent;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView similarJobsRecycler;

  @NonNull
  public final TextView similarJobsTitleLabel;

  @NonNull
  public final MaterialButton topApplyButton;

  /**
   * Copies each argument into the matching field in the same order, with no checks of its own;
   * bind guarantees none are null.
   */
  private FragmentJobDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyToAllButton, @NonNull MaterialButton bottomApplyButton,
      @NonNull View dividerOne, @NonNull ImageView headerBackgroundGradient,
      @NonNull RelativeLayout jobDetailHeader, @NonNull TextView jobDetailsCompanyNameText,
      @NonNull ConstraintLayout jobDetailsContent, @NonNull TextView jobDetailsDescriptionText,
      @NonNull TextView jobDetailsSalaryText, @NonNull TextView jobDetailsTitleText,
      @NonNull TextView jobDetailsTypeText, @NonNull ShapeableImageView jobLogoImage,
      @NonNull ConstraintLayout loadingContent,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView locationText,
      @NonNull TextView postedDateText, @NonNull TextView remoteLabel,
      @NonNull MaterialButton shortlistButton, @NonNull ConstraintLayout similarJobsContent,
      @NonNull RecyclerView similarJobsRecycler, @NonNull TextView similarJobsTitleLabel,
      @NonNull MaterialButton topApplyButton) {
    this.rootView = rootView;
    this.applyToAllButton = applyToAllButton;
    this.bottomApplyButton = bottomApplyButton;
    this.dividerOne = dividerOne;
    this.headerBackgroundGradient = headerBackgroundGradient;
    this.jobDetailHeader = jobDetailHeader;
    this.jobDetailsCompanyNameText = jobDetailsCompanyNameText;
    this.jobDetailsContent = jobDetailsContent;
    this.jobDetailsDescriptionText = jobDetailsDescriptionText;
    this.jobDetailsSalaryText = jobDetailsSalaryText;
    this.jobDetailsTitleText = jobDetailsTitleText;
    this.jobDetailsTypeText = jobDetailsTypeText;
    this.jobLogoImage = jobLogoImage;
    this.loadingContent = loadingContent;
    this.loadingIndicator = loadingIndicator;
    this.locationText = locationText;
    this.postedDateText = postedDateText;
    this.remoteLabel = remoteLabel;
    this.shortlistButton = shortlistButton;
    this.similarJobsContent = similarJobsContent;
    this.similarJobsRecycler = similarJobsRecycler;
    this.similarJobsTitleLabel = similarJobsTitleLabel;
    this.topApplyButton = topApplyButton;
  }

  /**
   * Returns the view given to bind, which after inflate is the top of the fragment_job_detail
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while attaching is always left
    // to the check below. With attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated. The root must be a ConstraintLayout and must
   * contain all twenty-two ids checked below.
   */
  @NonNull
  public static FragmentJobDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Success returns from inside,
    // so the code after the block is reached only when a view is missing.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent,
      // because id is overwritten just before each lookup.
      id = R.id.apply_to_all_button;
      MaterialButton applyToAllButton = ViewBindings.findChildViewById(rootView, id);
      if (applyToAllButton == null) {
        break missingId;
      }

      id = R.id.bottom_apply_button;
      MaterialButton bottomApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomApplyButton == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.header_background_gradient;
      ImageView headerBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.job_detail_header;
      RelativeLayout jobDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeader == null) {
        break missingId;
      }

      id = R.id.job_details_company_name_text;
      TextView jobDetailsCompanyNameText = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsCompanyNameText == null) {
        break missingId;
      }

      id = R.id.job_details_content;
      ConstraintLayout jobDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsContent == null) {
        break missingId;
      }

      id = R.id.job_details_description_text;
      TextView jobDetailsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsDescriptionText == null) {
        break missingId;
      }

      id = R.id.job_details_salary_text;
      TextView jobDetailsSalaryText = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsSalaryText == null) {
        break missingId;
      }

      id = R.id.job_details_title_text;
      TextView jobDetailsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsTitleText == null) {
        break missingId;
      }

      id = R.id.job_details_type_text;
      TextView jobDetailsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsTypeText == null) {
        break missingId;
      }

      id = R.id.job_logo_image;
      ShapeableImageView jobLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (jobLogoImage == null) {
        break missingId;
      }

      id = R.id.loading_content;
      ConstraintLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // This id name also appears in the edit-profile layout; lookups search only beneath this
      // root, so the other layout's view is never picked up.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.posted_date_text;
      TextView postedDateText = ViewBindings.findChildViewById(rootView, id);
      if (postedDateText == null) {
        break missingId;
      }

      id = R.id.remote_label;
      TextView remoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (remoteLabel == null) {
        break missingId;
      }

      id = R.id.shortlist_button;
      MaterialButton shortlistButton = ViewBindings.findChildViewById(rootView, id);
      if (shortlistButton == null) {
        break missingId;
      }

      id = R.id.similar_jobs_content;
      ConstraintLayout similarJobsContent = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsContent == null) {
        break missingId;
      }

      id = R.id.similar_jobs_recycler;
      RecyclerView similarJobsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsRecycler == null) {
        break missingId;
      }

      id = R.id.similar_jobs_title_label;
      TextView similarJobsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsTitleLabel == null) {
        break missingId;
      }

      id = R.id.top_apply_button;
      MaterialButton topApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (topApplyButton == null) {
        break missingId;
      }

      // The cast runs only after every view is found, so a root of another type fails here with
      // ClassCastException rather than with a missing-id message.
      return new FragmentJobDetailBinding((ConstraintLayout) rootView, applyToAllButton,
          bottomApplyButton, dividerOne, headerBackgroundGradient, jobDetailHeader,
          jobDetailsCompanyNameText, jobDetailsContent, jobDetailsDescriptionText,
          jobDetailsSalaryText, jobDetailsTitleText, jobDetailsTypeText, jobLogoImage,
          loadingContent, loadingIndicator, locationText, postedDateText, remoteLabel,
          shortlistButton, similarJobsContent, similarJobsRecycler, similarJobsTitleLabel,
          topApplyButton);
    }
    // Maps the numeric id back to its resource name. For example, if both apply buttons are found
    // but divider_one is absent, id still holds R.id.divider_one and the message ends in
    // id/divider_one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
