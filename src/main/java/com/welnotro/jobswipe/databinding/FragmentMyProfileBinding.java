/*
 * Binds the views of the my-profile layout into one object, with a typed final field for each of
 * its 23 identified child views, so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which pass the new root to bind, or
 * call bind on a root they already hold. bind looks up the children in a fixed order and throws at
 * the first absent one, naming its resource. Only when every child is present does it build the
 * instance through the private constructor. The root must be a ScrollView, since bind casts it to
 * one.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds no state beyond the views captured at bind time, and every field is final. An instance
 * therefore stays tied to the one view tree it was bound from and must be rebound if the layout is
 * inflated again.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; it is the same view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btSave;

  /**
   * Each text entry here comes as an EditText plus a TextInputLayout field whose name ends in
   * Holder. bind looks the two up by separate IDs, so both must exist in the layout.
   */
  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final TextInputLayout etConfirmNewPasswordHolder;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputLayout etEmailHolder;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final TextInputLayout etFullNameHolder;

  @NonNull
  public final EditText etLinkedinUrl;

  @NonNull
  public final TextInputLayout etLinkedinUrlHolder;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextInputLayout etNewPasswordHolder;

  @NonNull
  public final EditText etTelephoneMyProfile;

  @NonNull
  public final TextInputLayout etTelephoneMyProfileHolder;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final MaterialButton profileImageEditButton;

  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final SwitchMaterial swBame;

  @NonNull
  public final SwitchMaterial swFreelancer;

  @NonNull
  public final TextView tvBameHint;

  @NonNull
  public final TextView tvCVSearchable;

  /**
   * Typed as EditText despite its name, because bind assigns the view found under
   * tv_salary_selection to an EditText variable. The view in the layout must therefore be an
   * EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvSalarySelection;

  @NonNull
  public final TextInputLayout tvSalarySelectionHolder;

  @NonNull
  public final TextView tvYearOfBirth;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null before this runs.
   */
  private FragmentMyProfileBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btSave,
      @NonNull EditText etConfirmNewPassword,
      @NonNull TextInputLayout etConfirmNewPasswordHolder, @NonNull EditText etEmail,
      @NonNull TextInputLayout etEmailHolder, @NonNull EditText etFullName,
      @NonNull TextInputLayout etFullNameHolder, @NonNull EditText etLinkedinUrl,
      @NonNull TextInputLayout etLinkedinUrlHolder, @NonNull EditText etNewPassword,
      @NonNull TextInputLayout etNewPasswordHolder, @NonNull EditText etTelephoneMyProfile,
      @NonNull TextInputLayout etTelephoneMyProfileHolder, @NonNull ProgressBar pbLoader,
      @NonNull MaterialButton profileImageEditButton, @NonNull ShapeableImageView profileImageView,
      @NonNull SwitchMaterial swBame, @NonNull SwitchMaterial swFreelancer,
      @NonNull TextView tvBameHint, @NonNull TextView tvCVSearchable,
      @NonNull EditText tvSalarySelection, @NonNull TextInputLayout tvSalarySelectionHolder,
      @NonNull TextView tvYearOfBirth) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etConfirmNewPasswordHolder = etConfirmNewPasswordHolder;
    this.etEmail = etEmail;
    this.etEmailHolder = etEmailHolder;
    this.etFullName = etFullName;
    this.etFullNameHolder = etFullNameHolder;
    this.etLinkedinUrl = etLinkedinUrl;
    this.etLinkedinUrlHolder = etLinkedinUrlHolder;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordHolder = etNewPasswordHolder;
    this.etTelephoneMyProfile = etTelephoneMyProfile;
    this.etTelephoneMyProfileHolder = etTelephoneMyProfileHolder;
    this.pbLoader = pbLoader;
    this.profileImageEditButton = profileImageEditButton;
    this.profileImageView = profileImageView;
    this.swBame = swBame;
    this.swFreelancer = swFreelancer;
    this.tvBameHint = tvBameHint;
    this.tvCVSearchable = tvCVSearchable;
    this.tvSalarySelection = tvSalarySelection;
    this.tvSalarySelectionHolder = tvSalarySelectionHolder;
    this.tvYearOfBirth = tvYearOfBirth;
  }

  /**
   * Returns the root captured in bind, already narrowed to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is attached nowhere, so
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. This makes the
    // returned view the layout's own root rather than the parent, while a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it;
    // the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of fragment_my_profile, or of a tree with the same IDs and
   * view types.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw after it, with id still
    // set to the ID that failed, instead of repeating the throw after each check.
    missingId: {
      id = R.id.bt_save;
      // findChildViewById returns null when no view below rootView has the ID. The result is cast
      // to the variable's type, so a view of the wrong class fails here with ClassCastException
      // rather than returning null.
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_confirm_new_password;
      EditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_new_password_holder;
      TextInputLayout etConfirmNewPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPasswordHolder == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_holder;
      TextInputLayout etEmailHolder = ViewBindings.findChildViewById(rootView, id);
      if (etEmailHolder == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_full_name_holder;
      TextInputLayout etFullNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (etFullNameHolder == null) {
        break missingId;
      }

      id = R.id.et_linkedin_url;
      EditText etLinkedinUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedinUrl == null) {
        break missingId;
      }

      id = R.id.et_linkedin_url_holder;
      TextInputLayout etLinkedinUrlHolder = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedinUrlHolder == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_holder;
      TextInputLayout etNewPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordHolder == null) {
        break missingId;
      }

      id = R.id.et_telephone_my_profile;
      EditText etTelephoneMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (etTelephoneMyProfile == null) {
        break missingId;
      }

      id = R.id.et_telephone_my_profile_holder;
      TextInputLayout etTelephoneMyProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (etTelephoneMyProfileHolder == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.profileImageEditButton;
      MaterialButton profileImageEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageEditButton == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.sw_bame;
      SwitchMaterial swBame = ViewBindings.findChildViewById(rootView, id);
      if (swBame == null) {
        break missingId;
      }

      id = R.id.sw_freelancer;
      SwitchMaterial swFreelancer = ViewBindings.findChildViewById(rootView, id);
      if (swFreelancer == null) {
        break missingId;
      }

      id = R.id.tv_bame_hint;
      TextView tvBameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBameHint == null) {
        break missingId;
      }

      id = R.id.tvCVSearchable;
      TextView tvCVSearchable = ViewBindings.findChildViewById(rootView, id);
      if (tvCVSearchable == null) {
        break missingId;
      }

      id = R.id.tv_salary_selection;
      EditText tvSalarySelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSalarySelection == null) {
        break missingId;
      }

      id = R.id.tv_salary_selection_holder;
      TextInputLayout tvSalarySelectionHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSalarySelectionHolder == null) {
        break missingId;
      }

      id = R.id.tv_year_of_birth;
      TextView tvYearOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfBirth == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast comes last, so a root of the
      // wrong type shows up as ClassCastException only after every child ID was found.
      return new FragmentMyProfileBinding((ScrollView) rootView, btSave, etConfirmNewPassword,
          etConfirmNewPasswordHolder, etEmail, etEmailHolder, etFullName, etFullNameHolder,
          etLinkedinUrl, etLinkedinUrlHolder, etNewPassword, etNewPasswordHolder,
          etTelephoneMyProfile, etTelephoneMyProfileHolder, pbLoader, profileImageEditButton,
          profileImageView, swBame, swFreelancer, tvBameHint, tvCVSearchable, tvSalarySelection,
          tvSalarySelectionHolder, tvYearOfBirth);
    }
    // id holds the last ID tried, which is the missing one. For example, if et_email is absent,
    // bt_save and both confirm-password views are found, the fourth lookup returns null, and the
    // message ends with the full resource name of et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
