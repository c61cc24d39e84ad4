/*
 * Gives typed access to the views of the shortlist item layout, so callers use fields instead of
 * repeated id lookups. inflate builds the tree from R.layout.item_shortlist_fragment and hands it
 * to bind, and bind can also be called on a tree that already exists. bind resolves sixteen child
 * ids in a fixed order and reaches the private constructor only when every one is found, so each
 * public field is non-null for the binding's life.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects and holds no other state.
 */
public final class ItemShortlistFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires; it is a
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flEmail;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing it changes all of them together; the layout decides which views it lists.
   */
  @NonNull
  public final Group gpButtons;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvApplyJobShortlist;

  @NonNull
  public final TextView tvApplyNow;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Typed AppCompatTextView rather than TextView, so the lookup's assignment throws
   * ClassCastException if the view under this id is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvDeleteJob;

  @NonNull
  public final TextView tvDeleteLoader;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailLoader;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvJobDesignation;

  @NonNull
  public final TextView tvPleaseApplyJob;

  @NonNull
  public final TextView tvStatusAppliedShortlist;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so it does no checks of its
   * own.
   */
  private ItemShortlistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flEmail, @NonNull Group gpButtons,
      @NonNull ImageView ivChevron, @NonNull TextView tvApplyJobShortlist,
      @NonNull TextView tvApplyNow, @NonNull TextView tvCity, @NonNull TextView tvCompanyName,
      @NonNull AppCompatTextView tvDeleteJob, @NonNull TextView tvDeleteLoader,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailLoader, @NonNull TextView tvExpired,
      @NonNull TextView tvJobDesignation, @NonNull TextView tvPleaseApplyJob,
      @NonNull TextView tvStatusAppliedShortlist) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.flEmail = flEmail;
    this.gpButtons = gpButtons;
    this.ivChevron = ivChevron;
    this.tvApplyJobShortlist = tvApplyJobShortlist;
    this.tvApplyNow = tvApplyNow;
    this.tvCity = tvCity;
    this.tvCompanyName = tvCompanyName;
    this.tvDeleteJob = tvDeleteJob;
    this.tvDeleteLoader = tvDeleteLoader;
    this.tvEmail = tvEmail;
    this.tvEmailLoader = tvEmailLoader;
    this.tvExpired = tvExpired;
    this.tvJobDesignation = tvJobDesignation;
    this.tvPleaseApplyJob = tvPleaseApplyJob;
    this.tvStatusAppliedShortlist = tvStatusAppliedShortlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout parameters for the root, so its layout_
   * attributes are dropped until the caller adds the view to a container.
   */
  @NonNull
  public static ItemShortlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from its layout_ attributes. Passing
    // false stops the inflater from attaching and returning the parent, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_shortlist_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree's root must be a ConstraintLayout that contains all sixteen ids; a root of any other
   * type makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ItemShortlistFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if fl_delete and fl_email are found but gp_buttons is not, the break leaves id at
    // R.id.gp_buttons, the later thirteen ids are never searched, and the error names gp_buttons.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_email;
      FrameLayout flEmail = ViewBindings.findChildViewById(rootView, id);
      if (flEmail == null) {
        break missingId;
      }

      id = R.id.gp_buttons;
      Group gpButtons = ViewBindings.findChildViewById(rootView, id);
      if (gpButtons == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tv_apply_job_shortlist;
      TextView tvApplyJobShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJobShortlist == null) {
        break missingId;
      }

      id = R.id.tv_apply_now;
      TextView tvApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNow == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_delete_job;
      AppCompatTextView tvDeleteJob = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteJob == null) {
        break missingId;
      }

      id = R.id.tv_delete_loader;
      TextView tvDeleteLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLoader == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_loader;
      TextView tvEmailLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLoader == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_job_designation;
      TextView tvJobDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDesignation == null) {
        break missingId;
      }

      id = R.id.tv_please_apply_job;
      TextView tvPleaseApplyJob = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseApplyJob == null) {
        break missingId;
      }

      id = R.id.tv_status_applied_shortlist;
      TextView tvStatusAppliedShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAppliedShortlist == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, so the constructor's @NonNull
      // parameters hold.
      return new ItemShortlistFragmentBinding((ConstraintLayout) rootView, flDelete, flEmail,
          gpButtons, ivChevron, tvApplyJobShortlist, tvApplyNow, tvCity, tvCompanyName,
          tvDeleteJob, tvDeleteLoader, tvEmail, tvEmailLoader, tvExpired, tvJobDesignation,
          tvPleaseApplyJob, tvStatusAppliedShortlist);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the name used in the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
