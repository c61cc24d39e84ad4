/*
 * Binds the jobs layout, which holds a fragment container and two radio groups of filter buttons,
 * to typed references. inflate builds the tree from R.layout.fragment_jobs and hands it to bind.
 * bind finds all nine required children by id and returns a binding holding them, or throws naming
 * the first one absent.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Instances exist only through bind, so every field is non-null for as long as the binding is
 * held.
 */
public final class FragmentJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView; bind only finds it and places no fragment inside it.
   */
  @NonNull
  public final FragmentContainerView jobsFilterHolder;

  /**
   * radioBottom and radioTop are found the same way as the buttons; bind does not check which
   * group each button sits in.
   */
  @NonNull
  public final RadioGroup radioBottom;

  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioButton radioCvMatches;

  @NonNull
  public final RadioButton radioHourly;

  @NonNull
  public final RadioButton radioKeyword;

  @NonNull
  public final RadioButton radioOccupation;

  @NonNull
  public final RadioButton radioRemote;

  @NonNull
  public final RadioGroup radioTop;

  /**
   * Stores arguments unchanged in field order; null checks are left to bind.
   */
  private FragmentJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView jobsFilterHolder, @NonNull RadioGroup radioBottom,
      @NonNull RadioButton radioCompany, @NonNull RadioButton radioCvMatches,
      @NonNull RadioButton radioHourly, @NonNull RadioButton radioKeyword,
      @NonNull RadioButton radioOccupation, @NonNull RadioButton radioRemote,
      @NonNull RadioGroup radioTop) {
    this.rootView = rootView;
    this.jobsFilterHolder = jobsFilterHolder;
    this.radioBottom = radioBottom;
    this.radioCompany = radioCompany;
    this.radioCvMatches = radioCvMatches;
    this.radioHourly = radioHourly;
    this.radioKeyword = radioKeyword;
    this.radioOccupation = radioOccupation;
    this.radioRemote = radioRemote;
    this.radioTop = radioTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is always done by hand below, so
    // attachToParent true requires a non-null parent, and bind runs only after the attach.
    View root = inflater.inflate(R.layout.fragment_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all nine ids below. The cast waits until every
   * lookup has passed.
   */
  @NonNull
  public static FragmentJobsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it names the failing view. For example,
      // if radio_bottom and radio_company are found but radio_cv_matches is absent, the message
      // ends in id/radio_cv_matches.
      id = R.id.jobs_filter_holder;
      FragmentContainerView jobsFilterHolder = ViewBindings.findChildViewById(rootView, id);
      if (jobsFilterHolder == null) {
        break missingId;
      }

      id = R.id.radio_bottom;
      RadioGroup radioBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioBottom == null) {
        break missingId;
      }

      id = R.id.radio_company;
      RadioButton radioCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radio_cv_matches;
      RadioButton radioCvMatches = ViewBindings.findChildViewById(rootView, id);
      if (radioCvMatches == null) {
        break missingId;
      }

      id = R.id.radio_hourly;
      RadioButton radioHourly = ViewBindings.findChildViewById(rootView, id);
      if (radioHourly == null) {
        break missingId;
      }

      id = R.id.radio_keyword;
      RadioButton radioKeyword = ViewBindings.findChildViewById(rootView, id);
      if (radioKeyword == null) {
        break missingId;
      }

      id = R.id.radio_occupation;
      RadioButton radioOccupation = ViewBindings.findChildViewById(rootView, id);
      if (radioOccupation == null) {
        break missingId;
      }

      id = R.id.radio_remote;
      RadioButton radioRemote = ViewBindings.findChildViewById(rootView, id);
      if (radioRemote == null) {
        break missingId;
      }

      id = R.id.radio_top;
      RadioGroup radioTop = ViewBindings.findChildViewById(rootView, id);
      if (radioTop == null) {
        break missingId;
      }

      return new FragmentJobsBinding((ConstraintLayout) rootView, jobsFilterHolder, radioBottom,
          radioCompany, radioCvMatches, radioHourly, radioKeyword, radioOccupation, radioRemote,
          radioTop);
    }
    // Reached only by a break; a complete set of views returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
