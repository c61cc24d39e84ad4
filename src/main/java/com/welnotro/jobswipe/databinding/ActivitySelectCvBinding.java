/*
 * Wraps the activity_select_cv layout, rooted at a LinearLayout, in an object with a final, typed
 * field for each of its nineteen required views: buttons, a telephone input and its holder, a
 * ConstraintLayout Group, two switches, a loader, the toolbar parts and several text views.
 * inflate builds the tree and hands it to bind; bind can also be called on a tree that already
 * exists. bind looks the ids up in a fixed order and throws on the first absent one, so no field
 * of a returned binding is null.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private, and each field keeps its view
 * for the life of the binding.
 */
public final class ActivitySelectCvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btFinishRegistration;

  @NonNull
  public final MaterialButton btSelectCv;

  @NonNull
  public final EditText etTelephone;

  /**
   * The input and its holder are bound as separate fields; bind requires each id to be found on
   * its own, whatever their nesting.
   */
  @NonNull
  public final TextInputLayout etTelephoneHolder;

  /**
   * A Group is looked up and required like any other view, so its id must be in the tree as well
   * as the views it controls.
   */
  @NonNull
  public final Group groupAlternativeUploadMethods;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * The switch fields hold the views themselves, not their checked state; callers read that state
   * from the view when they need it.
   */
  @NonNull
  public final SwitchMaterial swCvLibrarySearchable;

  @NonNull
  public final SwitchMaterial swFreeQualityReview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCVOnComputerText;

  @NonNull
  public final TextView tvCVOnComputerTitle;

  @NonNull
  public final TextView tvEmailYourCVText;

  @NonNull
  public final TextView tvEmailYourCVTitle;

  @NonNull
  public final TextView tvLabelUploadCV;

  @NonNull
  public final TextView tvNoCvJobswipeAlternativeCopy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the nineteen references and the root without further checks; bind has already rejected
   * nulls.
   */
  private ActivitySelectCvBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btFinishRegistration, @NonNull MaterialButton btSelectCv,
      @NonNull EditText etTelephone, @NonNull TextInputLayout etTelephoneHolder,
      @NonNull Group groupAlternativeUploadMethods, @NonNull ImageView ivToolbarIcon,
      @NonNull ProgressBar pbLoader, @NonNull SwitchMaterial swCvLibrarySearchable,
      @NonNull SwitchMaterial swFreeQualityReview, @NonNull Toolbar toolbar,
      @NonNull TextView tvCVOnComputerText, @NonNull TextView tvCVOnComputerTitle,
      @NonNull TextView tvEmailYourCVText, @NonNull TextView tvEmailYourCVTitle,
      @NonNull TextView tvLabelUploadCV, @NonNull TextView tvNoCvJobswipeAlternativeCopy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btFinishRegistration = btFinishRegistration;
    this.btSelectCv = btSelectCv;
    this.etTelephone = etTelephone;
    this.etTelephoneHolder = etTelephoneHolder;
    this.groupAlternativeUploadMethods = groupAlternativeUploadMethods;
    this.ivToolbarIcon = ivToolbarIcon;
    this.pbLoader = pbLoader;
    this.swCvLibrarySearchable = swCvLibrarySearchable;
    this.swFreeQualityReview = swFreeQualityReview;
    this.toolbar = toolbar;
    this.tvCVOnComputerText = tvCVOnComputerText;
    this.tvCVOnComputerTitle = tvCVOnComputerTitle;
    this.tvEmailYourCVText = tvEmailYourCVText;
    this.tvEmailYourCVTitle = tvEmailYourCVTitle;
    this.tvLabelUploadCV = tvLabelUploadCV;
    this.tvNoCvJobswipeAlternativeCopy = tvNoCvJobswipeAlternativeCopy;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySelectCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, letting the parent supply layout params
    // while addView below attaches once and inflate returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_select_cv, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException at
      // this call.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCvBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves this block with id still holding the sought id, skipping
    // construction and reaching the error path.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view; assigning it
      // after the call would report the previous one.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_finish_registration;
      MaterialButton btFinishRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btFinishRegistration == null) {
        break missingId;
      }

      id = R.id.bt_select_cv;
      MaterialButton btSelectCv = ViewBindings.findChildViewById(rootView, id);
      if (btSelectCv == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.et_telephone_holder;
      TextInputLayout etTelephoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (etTelephoneHolder == null) {
        break missingId;
      }

      // Lookup order matters only for the error: if both this Group and a later view are missing,
      // this one is reported.
      id = R.id.group_alternative_upload_methods;
      Group groupAlternativeUploadMethods = ViewBindings.findChildViewById(rootView, id);
      if (groupAlternativeUploadMethods == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_icon;
      ImageView ivToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIcon == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.sw_cv_library_searchable;
      SwitchMaterial swCvLibrarySearchable = ViewBindings.findChildViewById(rootView, id);
      if (swCvLibrarySearchable == null) {
        break missingId;
      }

      id = R.id.sw_free_quality_review;
      SwitchMaterial swFreeQualityReview = ViewBindings.findChildViewById(rootView, id);
      if (swFreeQualityReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCVOnComputerText;
      TextView tvCVOnComputerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCVOnComputerText == null) {
        break missingId;
      }

      id = R.id.tvCVOnComputerTitle;
      TextView tvCVOnComputerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCVOnComputerTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailYourCVText;
      TextView tvEmailYourCVText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailYourCVText == null) {
        break missingId;
      }

      id = R.id.tvEmailYourCVTitle;
      TextView tvEmailYourCVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailYourCVTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelUploadCV;
      TextView tvLabelUploadCV = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUploadCV == null) {
        break missingId;
      }

      id = R.id.tv_no_cv_jobswipe_alternative_copy;
      TextView tvNoCvJobswipeAlternativeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCvJobswipeAlternativeCopy == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySelectCvBinding((LinearLayout) rootView, appBarLayout, btFinishRegistration,
          btSelectCv, etTelephone, etTelephoneHolder, groupAlternativeUploadMethods, ivToolbarIcon,
          pbLoader, swCvLibrarySearchable, swFreeQualityReview, toolbar, tvCVOnComputerText,
          tvCVOnComputerTitle, tvEmailYourCVText, tvEmailYourCVTitle, tvLabelUploadCV,
          tvNoCvJobswipeAlternativeCopy, tvSubtitle, tvTitle);
    }
    // Example: if tvEmailYourCVText is absent, the thirteen lookups before it pass, the break
    // leaves id equal to R.id.tvEmailYourCVText, and the message ends in a name of the form
    // package:id/tvEmailYourCVText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are absent too; after restoring it,
    // bind may fail again on the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
