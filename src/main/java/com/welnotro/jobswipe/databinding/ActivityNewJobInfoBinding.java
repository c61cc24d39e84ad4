/*
 * Wraps the activity_new_job_info layout in an object with a final, typed field per view: two
 * EditText inputs, a CheckBox, a finish Button, a loader and the toolbar parts. inflate builds the
 * view tree and hands it to bind, and bind can also be used on a tree built elsewhere. bind checks
 * twelve ids one after another and throws before construction if any is absent, so callers never
 * see a null field.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNewJobInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final CheckBox cbFoundOnJobswipe;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the root and the twelve views
   * without checking them again.
   */
  private ActivityNewJobInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btFinish,
      @NonNull CheckBox cbFoundOnJobswipe, @NonNull EditText etCompanyName,
      @NonNull EditText etJobTitle, @NonNull ImageView ivToolbarIcon,
      @NonNull ProgressBar pbLoader, @NonNull TextView textView30, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btFinish = btFinish;
    this.cbFoundOnJobswipe = cbFoundOnJobswipe;
    this.etCompanyName = etCompanyName;
    this.etJobTitle = etJobTitle;
    this.ivToolbarIcon = ivToolbarIcon;
    this.pbLoader = pbLoader;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static ActivityNewJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false; when attachToParent is true the addView below adds the root instead, so
    // inflate returns the layout root and not the parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_new_job_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewJobInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor call and reaches the error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.cb_found_on_jobswipe;
      CheckBox cbFoundOnJobswipe = ViewBindings.findChildViewById(rootView, id);
      if (cbFoundOnJobswipe == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_job_title;
      EditText etJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (etJobTitle == null) {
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

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityNewJobInfoBinding((ConstraintLayout) rootView, appBarLayout, btFinish,
          cbFoundOnJobswipe, etCompanyName, etJobTitle, ivToolbarIcon, pbLoader, textView30,
          textView32, textView33, toolbar, tvToolbarTitle);
    }
    // Example: with textView32 absent, the lookups up to textView30 pass, the break happens with
    // id equal to R.id.textView32, and the message ends in a name of the form
    // package:id/textView32.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
