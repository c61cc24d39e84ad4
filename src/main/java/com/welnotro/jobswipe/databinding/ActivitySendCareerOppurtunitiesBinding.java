/*
 * Wraps the views of the activity_send_career_oppurtunities layout in one object. The inflate
 * methods build the view tree and hand its root to bind, which looks up seven child views by id
 * and passes them with the root to the private constructor. Because bind is the only caller of
 * that constructor, a binding either holds every view or is never made. A missing view ends in a
 * NullPointerException that names its resource.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySendCareerOppurtunitiesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * No listeners are set in this class, so callers attach any click handling to these button
   * fields.
   */
  @NonNull
  public final Button btNoThanks;

  @NonNull
  public final Button btYesSend;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivitySendCareerOppurtunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btNoThanks, @NonNull Button btYesSend,
      @NonNull ImageView ivToolbarIcon, @NonNull TextView textView30, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btNoThanks = btNoThanks;
    this.btYesSend = btYesSend;
    this.ivToolbarIcon = ivToolbarIcon;
    this.textView30 = textView30;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCareerOppurtunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCareerOppurtunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params. The
    // explicit addView below does any attaching, and bind still receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_send_career_oppurtunities, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCareerOppurtunitiesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // Lookups run in field order. If both bt_no_thanks and toolbar are missing, id still holds
    // R.id.bt_no_thanks when the break happens, so only that one is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_no_thanks;
      Button btNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btNoThanks == null) {
        break missingId;
      }

      id = R.id.bt_yes_send;
      Button btYesSend = ViewBindings.findChildViewById(rootView, id);
      if (btYesSend == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_icon;
      ImageView ivToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIcon == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new ActivitySendCareerOppurtunitiesBinding((ConstraintLayout) rootView, appBarLayout,
          btNoThanks, btYesSend, ivToolbarIcon, textView30, toolbar, tvToolbarTitle);
    }
    // getResourceName turns the int id back into its package:type/name form for the message, e.g.
    // com.welnotro.jobswipe:id/bt_yes_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
