/*
 * Wraps the activity_login layout in an object with one typed, final field per view, so callers
 * reach the login and password inputs, buttons, loader and toolbar parts without looking them up.
 * Either inflate method builds the view tree and passes it to bind, or bind can be called on a
 * tree that already exists. bind looks up every required id in a fixed order and throws before
 * construction if one is absent, so a returned instance never holds a null field.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, and every field keeps the view it
 * was given for the binding's whole life.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btRegister;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final TextInputLayout etLoginHolder;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordHolder;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Stores references only; bind has already rejected any null before calling this.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btLogin, @NonNull MaterialButton btRegister, @NonNull EditText etLogin,
      @NonNull TextInputLayout etLoginHolder, @NonNull EditText etPassword,
      @NonNull TextInputLayout etPasswordHolder, @NonNull ImageView ivToolbarIcon,
      @NonNull ProgressBar pbLoader, @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull Toolbar toolbar, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btLogin = btLogin;
    this.btRegister = btRegister;
    this.etLogin = etLogin;
    this.etLoginHolder = etLoginHolder;
    this.etPassword = etPassword;
    this.etPasswordHolder = etPasswordHolder;
    this.ivToolbarIcon = ivToolbarIcon;
    this.pbLoader = pbLoader;
    this.textView = textView;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true, so the parent can still supply
    // layout params while addView below does the attaching; inflate then returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since a null one throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id being sought,
    // skipping the constructor and reaching the error path below.
    missingId: {
      // id must be set before each lookup; assigning it afterwards would leave the previous id in
      // place and name the wrong view in the error.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_login;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_register;
      MaterialButton btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_login_holder;
      TextInputLayout etLoginHolder = ViewBindings.findChildViewById(rootView, id);
      if (etLoginHolder == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_holder;
      TextInputLayout etPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordHolder == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appBarLayout, btLogin, btRegister,
          etLogin, etLoginHolder, etPassword, etPasswordHolder, ivToolbarIcon, pbLoader, textView,
          textView4, toolbar, tvForgotPassword);
    }
    // Example: if bt_register is absent, the first two lookups pass, the third breaks with id
    // equal to R.id.bt_register, and the message ends in a name of the form
    // package:id/bt_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
