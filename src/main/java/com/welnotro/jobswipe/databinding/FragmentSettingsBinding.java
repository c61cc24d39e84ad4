package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the settings screen. Every field is non-null once built, because bind()
 * throws rather than returning a binding with a missing view.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial cbAllowAgentContact;

  @NonNull
  public final SwitchMaterial cbAutoDeleteExpJobs;

  @NonNull
  public final SwitchMaterial cbEmailNewMatches;

  @NonNull
  public final SwitchMaterial cbLookingForNewJob;

  @NonNull
  public final SwitchMaterial cbSendCareerDevOppurtunities;

  @NonNull
  public final SwitchMaterial cbSendShortlistEmail;

  @NonNull
  public final SwitchMaterial cbSubscribeForPush;

  @NonNull
  public final LinearLayout fl1;

  @NonNull
  public final LinearLayout fl2;

  @NonNull
  public final LinearLayout fl4;

  @NonNull
  public final LinearLayout fl5;

  @NonNull
  public final LinearLayout fl6;

  @NonNull
  public final LinearLayout fl7;

  @NonNull
  public final LinearLayout fl8;

  @NonNull
  public final TextInputLayout llLangSelector;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView tvCVSearchable;

  @NonNull
  public final TextView tvLabelNewJobAlert;

  @NonNull
  public final EditText tvLanguageSelector;

  /**
   * Private, so instances come only from bind() or inflate(), which check every view first.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial cbAllowAgentContact, @NonNull SwitchMaterial cbAutoDeleteExpJobs,
      @NonNull SwitchMaterial cbEmailNewMatches, @NonNull SwitchMaterial cbLookingForNewJob,
      @NonNull SwitchMaterial cbSendCareerDevOppurtunities,
      @NonNull SwitchMaterial cbSendShortlistEmail, @NonNull SwitchMaterial cbSubscribeForPush,
      @NonNull LinearLayout fl1, @NonNull LinearLayout fl2, @NonNull LinearLayout fl4,
      @NonNull LinearLayout fl5, @NonNull LinearLayout fl6, @NonNull LinearLayout fl7,
      @NonNull LinearLayout fl8, @NonNull TextInputLayout llLangSelector,
      @NonNull ProgressBar pbLoader, @NonNull TextView textView21, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView tvCVSearchable, @NonNull TextView tvLabelNewJobAlert,
      @NonNull EditText tvLanguageSelector) {
    this.rootView = rootView;
    this.cbAllowAgentContact = cbAllowAgentContact;
    this.cbAutoDeleteExpJobs = cbAutoDeleteExpJobs;
    this.cbEmailNewMatches = cbEmailNewMatches;
    this.cbLookingForNewJob = cbLookingForNewJob;
    this.cbSendCareerDevOppurtunities = cbSendCareerDevOppurtunities;
    this.cbSendShortlistEmail = cbSendShortlistEmail;
    this.cbSubscribeForPush = cbSubscribeForPush;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.fl7 = fl7;
    this.fl8 = fl8;
    this.llLangSelector = llLangSelector;
    this.pbLoader = pbLoader;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.tvCVSearchable = tvCVSearchable;
    this.tvLabelNewJobAlert = tvLabelNewJobAlert;
    this.tvLanguageSelector = tvLanguageSelector;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when a parent is given. The parent is used
    // only to build layout params; the view is then added by hand below. This way bind() always
    // receives the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The @Nullable mark
    // holds only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing. The code after the block can then name it. Only the first missing view is reported.
    missingId: {
      id = R.id.cb_allow_agent_contact;
      SwitchMaterial cbAllowAgentContact = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowAgentContact == null) {
        break missingId;
      }

      id = R.id.cb_auto_delete_exp_jobs;
      SwitchMaterial cbAutoDeleteExpJobs = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoDeleteExpJobs == null) {
        break missingId;
      }

      id = R.id.cb_email_new_matches;
      SwitchMaterial cbEmailNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailNewMatches == null) {
        break missingId;
      }

      id = R.id.cb_looking_for_new_job;
      SwitchMaterial cbLookingForNewJob = ViewBindings.findChildViewById(rootView, id);
      if (cbLookingForNewJob == null) {
        break missingId;
      }

      id = R.id.cb_send_career_dev_oppurtunities;
      SwitchMaterial cbSendCareerDevOppurtunities = ViewBindings.findChildViewById(rootView, id);
      if (cbSendCareerDevOppurtunities == null) {
        break missingId;
      }

      id = R.id.cb_send_shortlist_email;
      SwitchMaterial cbSendShortlistEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbSendShortlistEmail == null) {
        break missingId;
      }

      id = R.id.cb_subscribe_for_push;
      SwitchMaterial cbSubscribeForPush = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscribeForPush == null) {
        break missingId;
      }

      // The fl IDs run 1, 2, 4 to 8, with no fl3 bound. An fl3 in the layout would not get a field
      // here.
      id = R.id.fl1;
      LinearLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      LinearLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl4;
      LinearLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      id = R.id.fl5;
      LinearLayout fl5 = ViewBindings.findChildViewById(rootView, id);
      if (fl5 == null) {
        break missingId;
      }

      id = R.id.fl6;
      LinearLayout fl6 = ViewBindings.findChildViewById(rootView, id);
      if (fl6 == null) {
        break missingId;
      }

      id = R.id.fl7;
      LinearLayout fl7 = ViewBindings.findChildViewById(rootView, id);
      if (fl7 == null) {
        break missingId;
      }

      id = R.id.fl8;
      LinearLayout fl8 = ViewBindings.findChildViewById(rootView, id);
      if (fl8 == null) {
        break missingId;
      }

      id = R.id.llLangSelector;
      TextInputLayout llLangSelector = ViewBindings.findChildViewById(rootView, id);
      if (llLangSelector == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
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

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.tvCVSearchable;
      TextView tvCVSearchable = ViewBindings.findChildViewById(rootView, id);
      if (tvCVSearchable == null) {
        break missingId;
      }

      id = R.id.tv_label_new_job_alert;
      TextView tvLabelNewJobAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNewJobAlert == null) {
        break missingId;
      }

      id = R.id.tv_language_selector;
      EditText tvLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // is found.
      return new FragmentSettingsBinding((ScrollView) rootView, cbAllowAgentContact,
          cbAutoDeleteExpJobs, cbEmailNewMatches, cbLookingForNewJob, cbSendCareerDevOppurtunities,
          cbSendShortlistEmail, cbSubscribeForPush, fl1, fl2, fl4, fl5, fl6, fl7, fl8,
          llLangSelector, pbLoader, textView21, textView24, textView25, textView26, textView27,
          tvCVSearchable, tvLabelNewJobAlert, tvLanguageSelector);
    }
    // Runs only after a break, so id holds a real view ID. getResourceName turns it into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
