/*
 * Wraps the activity_registration layout, rooted at a LinearLayout, in an object holding typed
 * references to its toolbar parts, a login button, a loader, two text views and a FrameLayout
 * container. The inflate methods build the tree and pass it to bind, which looks up eight ids in
 * order and throws on the first one absent, so a built binding has every field set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMyProfileTab;

  @NonNull
  public final TextView tvRegistrationTitle;

  /**
   * Private, so bind is the only source of instances; each reference is fixed once stored.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btLogin,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivToolbarIcon,
      @NonNull ProgressBar pbLoader, @NonNull Toolbar toolbar, @NonNull TextView tvMyProfileTab,
      @NonNull TextView tvRegistrationTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btLogin = btLogin;
    this.flContainer = flContainer;
    this.ivToolbarIcon = ivToolbarIcon;
    this.pbLoader = pbLoader;
    this.toolbar = toolbar;
    this.tvMyProfileTab = tvMyProfileTab;
    this.tvRegistrationTitle = tvRegistrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so addView below can attach the root while inflate still returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id unchanged, so the code after it knows
    // which view was missing.
    missingId: {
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

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_tab;
      TextView tvMyProfileTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileTab == null) {
        break missingId;
      }

      id = R.id.tv_registration_title;
      TextView tvRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityRegistrationBinding((LinearLayout) rootView, appBarLayout, btLogin,
          flContainer, ivToolbarIcon, pbLoader, toolbar, tvMyProfileTab, tvRegistrationTitle);
    }
    // Example: if tv_my_profile_tab is absent, seven lookups pass, the break leaves id equal to
    // R.id.tv_my_profile_tab, and the message ends in a name of the form
    // package:id/tv_my_profile_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
