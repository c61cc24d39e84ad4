package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An immutable class of references to all {@link android.view.View} objects
 * in a layout resource that have an ID attribute.
 *
 * @see android.view.View#findViewById(int)
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup)
 */
@SuppressWarnings("unchecked")
public final class FragmentWorkProfileBinding implements ViewBinding {
  /**
   * Only the root view is private; every other field is a public final child reference, so callers
   * never need their own findViewById for this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDone;

  @NonNull
  public final CheckBox cbApprentice;

  @NonNull
  public final CheckBox cbContract;

  @NonNull
  public final CheckBox cbFullTime;

  @NonNull
  public final CheckBox cbPartTime;

  @NonNull
  public final CheckBox cbPermanent;

  @NonNull
  public final CheckBox cbTemporary;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TagContainerLayout tcNegKeywords;

  @NonNull
  public final TagContainerLayout tcPosKeywords;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvAddNegKeywords;

  @NonNull
  public final TextView tvAddPosKeywords;

  @NonNull
  public final EditText tvCareWork;

  @NonNull
  public final TextInputLayout tvCareWorkHolder;

  @NonNull
  public final EditText tvDrivingLicence;

  @NonNull
  public final TextInputLayout tvDrivingLicenceHolder;

  @NonNull
  public final TextView tvJobCategory;

  @NonNull
  public final TextInputLayout tvJobCategoryHolder;

  @NonNull
  public final EditText tvPrimaryOccupation;

  @NonNull
  public final TextInputLayout tvPrimaryOccupationHolder;

  /**
   * Private so that only bind() can build an instance, and only after every child view has been
   * found non-null.
   */
  private FragmentWorkProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDone, @NonNull CheckBox cbApprentice, @NonNull CheckBox cbContract,
      @NonNull CheckBox cbFullTime, @NonNull CheckBox cbPartTime, @NonNull CheckBox cbPermanent,
      @NonNull CheckBox cbTemporary, @NonNull ProgressBar pbLoader,
      @NonNull TagContainerLayout tcNegKeywords, @NonNull TagContainerLayout tcPosKeywords,
      @NonNull TextView textView01, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView tvAddNegKeywords, @NonNull TextView tvAddPosKeywords,
      @NonNull EditText tvCareWork, @NonNull TextInputLayout tvCareWorkHolder,
      @NonNull EditText tvDrivingLicence, @NonNull TextInputLayout tvDrivingLicenceHolder,
      @NonNull TextView tvJobCategory, @NonNull TextInputLayout tvJobCategoryHolder,
      @NonNull EditText tvPrimaryOccupation,
      @NonNull TextInputLayout tvPrimaryOccupationHolder) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.cbApprentice = cbApprentice;
    this.cbContract = cbContract;
    this.cbFullTime = cbFullTime;
    this.cbPartTime = cbPartTime;
    this.cbPermanent = cbPermanent;
    this.cbTemporary = cbTemporary;
    this.pbLoader = pbLoader;
    this.tcNegKeywords = tcNegKeywords;
    this.tcPosKeywords = tcPosKeywords;
    this.textView01 = textView01;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvAddNegKeywords = tvAddNegKeywords;
    this.tvAddPosKeywords = tvAddPosKeywords;
    this.tvCareWork = tvCareWork;
    this.tvCareWorkHolder = tvCareWorkHolder;
    this.tvDrivingLicence = tvDrivingLicence;
    this.tvDrivingLicenceHolder = tvDrivingLicenceHolder;
    this.tvJobCategory = tvJobCategory;
    this.tvJobCategoryHolder = tvJobCategoryHolder;
    this.tvPrimaryOccupation = tvPrimaryOccupation;
    this.tvPrimaryOccupationHolder = tvPrimaryOccupationHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; without a parent, the root's layout
    // params from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentWorkProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout root and not the parent. The parent is still used to resolve the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_work_profile, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, so that bind receives the layout root either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing ID, in the order the fields are declared. The binding is
   * all-or-nothing; no partly filled instance is ever returned.
   */
  @NonNull
  public static FragmentWorkProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A labeled block takes the place of a goto: any break jumps to the error path below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bt_done;
      MaterialButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.cb_apprentice;
      CheckBox cbApprentice = ViewBindings.findChildViewById(rootView, id);
      if (cbApprentice == null) {
        break missingId;
      }

      id = R.id.cb_contract;
      CheckBox cbContract = ViewBindings.findChildViewById(rootView, id);
      if (cbContract == null) {
        break missingId;
      }

      id = R.id.cb_full_time;
      CheckBox cbFullTime = ViewBindings.findChildViewById(rootView, id);
      if (cbFullTime == null) {
        break missingId;
      }

      id = R.id.cb_part_time;
      CheckBox cbPartTime = ViewBindings.findChildViewById(rootView, id);
      if (cbPartTime == null) {
        break missingId;
      }

      id = R.id.cb_permanent;
      CheckBox cbPermanent = ViewBindings.findChildViewById(rootView, id);
      if (cbPermanent == null) {
        break missingId;
      }

      id = R.id.cb_temporary;
      CheckBox cbTemporary = ViewBindings.findChildViewById(rootView, id);
      if (cbTemporary == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tc_neg_keywords;
      TagContainerLayout tcNegKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tcNegKeywords == null) {
        break missingId;
      }

      id = R.id.tc_pos_keywords;
      TagContainerLayout tcPosKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tcPosKeywords == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_add_neg_keywords;
      TextView tvAddNegKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNegKeywords == null) {
        break missingId;
      }

      id = R.id.tv_add_pos_keywords;
      TextView tvAddPosKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPosKeywords == null) {
        break missingId;
      }

      id = R.id.tv_CareWork;
      EditText tvCareWork = ViewBindings.findChildViewById(rootView, id);
      if (tvCareWork == null) {
        break missingId;
      }

      id = R.id.tv_CareWork_holder;
      TextInputLayout tvCareWorkHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCareWorkHolder == null) {
        break missingId;
      }

      id = R.id.tv_DrivingLicence;
      EditText tvDrivingLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicence == null) {
        break missingId;
      }

      id = R.id.tv_DrivingLicence_holder;
      TextInputLayout tvDrivingLicenceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicenceHolder == null) {
        break missingId;
      }

      id = R.id.tv_job_category;
      TextView tvJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategory == null) {
        break missingId;
      }

      id = R.id.tv_job_category_holder;
      TextInputLayout tvJobCategoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategoryHolder == null) {
        break missingId;
      }

      id = R.id.tv_primary_occupation;
      EditText tvPrimaryOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryOccupation == null) {
        break missingId;
      }

      id = R.id.tv_primary_occupation_holder;
      TextInputLayout tvPrimaryOccupationHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryOccupationHolder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentWorkProfileBinding((ConstraintLayout) rootView, btDone, cbApprentice,
          cbContract, cbFullTime, cbPartTime, cbPermanent, cbTemporary, pbLoader, tcNegKeywords,
          tcPosKeywords, textView01, textView24, textView25, tvAddNegKeywords, tvAddPosKeywords,
          tvCareWork, tvCareWorkHolder, tvDrivingLicence, tvDrivingLicenceHolder, tvJobCategory,
          tvJobCategoryHolder, tvPrimaryOccupation, tvPrimaryOccupationHolder);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable name such as
    // the package, the type "id" and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that a missing required view fails the same way a null
    // dereference would.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
