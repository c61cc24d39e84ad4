/*
 * Binds the views of the include_work_profile layout to typed fields. These are five EditText
 * fields, five TextInputLayout holders, three SwitchMaterial toggles, a continue button, a
 * ProgressBar and three text views. Both inflate overloads end in bind. bind looks up all eighteen
 * children in a fixed order and calls the private constructor only once every one is found. The
 * first absent id stops the lookup and is reported through a NullPointerException carrying its
 * resource name, and the root is cast to ConstraintLayout only at the very end.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeWorkProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btContinueWorkProfile;

  /**
   * Typed SwitchMaterial despite the cb prefix, so the view with cb_freelancer must be a
   * SwitchMaterial or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial cbFreelancer;

  /**
   * The EditText and its holder are found by separate ids and stored separately; bind does not
   * check that one sits inside the other, only that both exist under the root.
   */
  @NonNull
  public final EditText etAddKeyword;

  @NonNull
  public final TextInputLayout etAddKeywordHolder;

  @NonNull
  public final EditText etCarework;

  @NonNull
  public final TextInputLayout etCareworkHolder;

  @NonNull
  public final EditText etDrivingLicence;

  @NonNull
  public final TextInputLayout etDrivingLicenceHolder;

  @NonNull
  public final EditText etPrimaryOccupation;

  @NonNull
  public final TextInputLayout etPrimaryOccupationHolder;

  @NonNull
  public final EditText etSalaryIndication;

  @NonNull
  public final TextInputLayout etSalaryIndicationHolder;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final SwitchMaterial swAllowCvSearch;

  /**
   * swBame, tvBameHint and tvBameLink are three separate required views, so a layout that lacks
   * any one of them makes bind throw.
   */
  @NonNull
  public final SwitchMaterial swBame;

  @NonNull
  public final TextView tvBameHint;

  @NonNull
  public final TextView tvBameLink;

  @NonNull
  public final TextView tvSalaryHint;

  /**
   * Takes all eighteen views in the same order bind finds them; with this many parameters of the
   * same type, swapping two EditText or TextInputLayout arguments would still compile, so the
   * argument order must match the field assignments.
   */
  private IncludeWorkProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btContinueWorkProfile, @NonNull SwitchMaterial cbFreelancer,
      @NonNull EditText etAddKeyword, @NonNull TextInputLayout etAddKeywordHolder,
      @NonNull EditText etCarework, @NonNull TextInputLayout etCareworkHolder,
      @NonNull EditText etDrivingLicence, @NonNull TextInputLayout etDrivingLicenceHolder,
      @NonNull EditText etPrimaryOccupation,
      @NonNull TextInputLayout etPrimaryOccupationHolder, @NonNull EditText etSalaryIndication,
      @NonNull TextInputLayout etSalaryIndicationHolder, @NonNull ProgressBar pbLoader,
      @NonNull SwitchMaterial swAllowCvSearch, @NonNull SwitchMaterial swBame,
      @NonNull TextView tvBameHint, @NonNull TextView tvBameLink, @NonNull TextView tvSalaryHint) {
    this.rootView = rootView;
    this.btContinueWorkProfile = btContinueWorkProfile;
    this.cbFreelancer = cbFreelancer;
    this.etAddKeyword = etAddKeyword;
    this.etAddKeywordHolder = etAddKeywordHolder;
    this.etCarework = etCarework;
    this.etCareworkHolder = etCareworkHolder;
    this.etDrivingLicence = etDrivingLicence;
    this.etDrivingLicenceHolder = etDrivingLicenceHolder;
    this.etPrimaryOccupation = etPrimaryOccupation;
    this.etPrimaryOccupationHolder = etPrimaryOccupationHolder;
    this.etSalaryIndication = etSalaryIndication;
    this.etSalaryIndicationHolder = etSalaryIndicationHolder;
    this.pbLoader = pbLoader;
    this.swAllowCvSearch = swAllowCvSearch;
    this.swBame = swBame;
    this.tvBameHint = tvBameHint;
    this.tvBameLink = tvBameLink;
    this.tvSalaryHint = tvSalaryHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout parameters from a parent
   * until a caller adds it.
   */
  @NonNull
  public static IncludeWorkProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than parent; the addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_work_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so the break leaves id at the view that failed; if a
    // layout lacked both et_carework and pb_loader, the scan stops at et_carework, the fifth
    // lookup, and never reaches pb_loader.
    missingId: {
      id = R.id.bt_continue_work_profile;
      MaterialButton btContinueWorkProfile = ViewBindings.findChildViewById(rootView, id);
      if (btContinueWorkProfile == null) {
        break missingId;
      }

      id = R.id.cb_freelancer;
      SwitchMaterial cbFreelancer = ViewBindings.findChildViewById(rootView, id);
      if (cbFreelancer == null) {
        break missingId;
      }

      id = R.id.et_add_keyword;
      EditText etAddKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etAddKeyword == null) {
        break missingId;
      }

      id = R.id.et_add_keyword_holder;
      TextInputLayout etAddKeywordHolder = ViewBindings.findChildViewById(rootView, id);
      if (etAddKeywordHolder == null) {
        break missingId;
      }

      id = R.id.et_carework;
      EditText etCarework = ViewBindings.findChildViewById(rootView, id);
      if (etCarework == null) {
        break missingId;
      }

      id = R.id.et_carework_holder;
      TextInputLayout etCareworkHolder = ViewBindings.findChildViewById(rootView, id);
      if (etCareworkHolder == null) {
        break missingId;
      }

      id = R.id.et_driving_licence;
      EditText etDrivingLicence = ViewBindings.findChildViewById(rootView, id);
      if (etDrivingLicence == null) {
        break missingId;
      }

      id = R.id.et_driving_licence_holder;
      TextInputLayout etDrivingLicenceHolder = ViewBindings.findChildViewById(rootView, id);
      if (etDrivingLicenceHolder == null) {
        break missingId;
      }

      id = R.id.et_primary_occupation;
      EditText etPrimaryOccupation = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryOccupation == null) {
        break missingId;
      }

      id = R.id.et_primary_occupation_holder;
      TextInputLayout etPrimaryOccupationHolder = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryOccupationHolder == null) {
        break missingId;
      }

      id = R.id.et_salary_indication;
      EditText etSalaryIndication = ViewBindings.findChildViewById(rootView, id);
      if (etSalaryIndication == null) {
        break missingId;
      }

      id = R.id.et_salary_indication_holder;
      TextInputLayout etSalaryIndicationHolder = ViewBindings.findChildViewById(rootView, id);
      if (etSalaryIndicationHolder == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.sw_allow_cv_search;
      SwitchMaterial swAllowCvSearch = ViewBindings.findChildViewById(rootView, id);
      if (swAllowCvSearch == null) {
        break missingId;
      }

      id = R.id.sw_bame;
      SwitchMaterial swBame = ViewBindings.findChildViewById(rootView, id);
      if (swBame == null) {
        break missingId;
      }

      id = R.id.tv_bame_hint;
      TextView tvBameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBameHint == null) {
        break missingId;
      }

      id = R.id.tv_bame_link;
      TextView tvBameLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBameLink == null) {
        break missingId;
      }

      id = R.id.tv_salary_hint;
      TextView tvSalaryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryHint == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null; because the root cast happens
      // here, a wrong root type shows up only when the layout has every required child.
      return new IncludeWorkProfileBinding((ConstraintLayout) rootView, btContinueWorkProfile,
          cbFreelancer, etAddKeyword, etAddKeywordHolder, etCarework, etCareworkHolder,
          etDrivingLicence, etDrivingLicenceHolder, etPrimaryOccupation,
          etPrimaryOccupationHolder, etSalaryIndication, etSalaryIndicationHolder, pbLoader,
          swAllowCvSearch, swBame, tvBameHint, tvBameLink, tvSalaryHint);
    }
    // Maps the int id to its package:type/entry name, so the message names a view such as
    // et_carework instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
