/*
 * Connects the settings layout to typed fields. Inflate builds the view tree from
 * R.layout.fragment_settings and hands it to bind, which finds six switches and two text views by
 * ID. Bind then passes them, with the root, to the private constructor. Callers read the public
 * final fields and getRoot, which returns the ScrollView at the top of the layout. A missing view
 * stops bind with a NullPointerException, so a partially filled binding is never produced.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the constructor from bind's lookups and is non-null once bind
   * returns.
   */
  @NonNull
  public final SwitchMaterial autoDeleteExpiredJobsSwitch;

  @NonNull
  public final SwitchMaterial careerDevelopmentSwitch;

  @NonNull
  public final SwitchMaterial cvSearchableSwitch;

  @NonNull
  public final SwitchMaterial emailJobMatchesSwitch;

  @NonNull
  public final SwitchMaterial emailShortlistedJobsSwitch;

  @NonNull
  public final SwitchMaterial newJobSwitch;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final TextView selectedLanguageText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial autoDeleteExpiredJobsSwitch,
      @NonNull SwitchMaterial careerDevelopmentSwitch, @NonNull SwitchMaterial cvSearchableSwitch,
      @NonNull SwitchMaterial emailJobMatchesSwitch,
      @NonNull SwitchMaterial emailShortlistedJobsSwitch, @NonNull SwitchMaterial newJobSwitch,
      @NonNull TextView notificationsText, @NonNull TextView selectedLanguageText) {
    this.rootView = rootView;
    this.autoDeleteExpiredJobsSwitch = autoDeleteExpiredJobsSwitch;
    this.careerDevelopmentSwitch = careerDevelopmentSwitch;
    this.cvSearchableSwitch = cvSearchableSwitch;
    this.emailJobMatchesSwitch = emailJobMatchesSwitch;
    this.emailShortlistedJobsSwitch = emailShortlistedJobsSwitch;
    this.newJobSwitch = newJobSwitch;
    this.notificationsText = notificationsText;
    this.selectedLanguageText = selectedLanguageText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters for that container. Attaching separately
    // makes bind receive the inflated root rather than the parent that inflate returns when
    // attaching. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its ID.
    int id;
    // A break from any lookup skips the return and lands after the block, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.auto_delete_expired_jobs_switch;
      SwitchMaterial autoDeleteExpiredJobsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteExpiredJobsSwitch == null) {
        break missingId;
      }

      id = R.id.career_development_switch;
      SwitchMaterial careerDevelopmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (careerDevelopmentSwitch == null) {
        break missingId;
      }

      id = R.id.cv_searchable_switch;
      SwitchMaterial cvSearchableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchableSwitch == null) {
        break missingId;
      }

      id = R.id.email_job_matches_switch;
      SwitchMaterial emailJobMatchesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailJobMatchesSwitch == null) {
        break missingId;
      }

      id = R.id.email_shortlisted_jobs_switch;
      SwitchMaterial emailShortlistedJobsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailShortlistedJobsSwitch == null) {
        break missingId;
      }

      id = R.id.new_job_switch;
      SwitchMaterial newJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newJobSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.selected_language_text;
      TextView selectedLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentSettingsBinding((ScrollView) rootView, autoDeleteExpiredJobsSwitch,
          careerDevelopmentSwitch, cvSearchableSwitch, emailJobMatchesSwitch,
          emailShortlistedJobsSwitch, newJobSwitch, notificationsText, selectedLanguageText);
    }
    // getResourceName turns the numeric ID into its full package:type/name string. For example, it
    // ends in id/new_job_switch when the sixth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
