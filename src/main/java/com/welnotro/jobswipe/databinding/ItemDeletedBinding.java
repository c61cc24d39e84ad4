/*
 * Binds a job-item layout, with an add-to-shortlist frame, a view-job image and four text views,
 * to typed fields. Both inflate methods delegate to bind, and bind is also the entry point for a
 * root that is already inflated. bind verifies all six children in a fixed order and either
 * returns a fully populated binding or throws for the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class ItemDeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the spelling of the id fl_add_to_shortist. Renaming the id would rename
   * this field and break its callers.
   */
  @NonNull
  public final FrameLayout flAddToShortist;

  @NonNull
  public final ImageView ivViewJob;

  @NonNull
  public final TextView tvAddToShortlist;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvJobDesignation;

  @NonNull
  public final TextView tvShortlistingLoader;

  private ItemDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAddToShortist, @NonNull ImageView ivViewJob,
      @NonNull TextView tvAddToShortlist, @NonNull TextView tvCity,
      @NonNull TextView tvJobDesignation, @NonNull TextView tvShortlistingLoader) {
    this.rootView = rootView;
    this.flAddToShortist = flAddToShortist;
    this.ivViewJob = ivViewJob;
    this.tvAddToShortlist = tvAddToShortlist;
    this.tvCity = tvCity;
    this.tvJobDesignation = tvJobDesignation;
    this.tvShortlistingLoader = tvShortlistingLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, and attaching is a separate step on request. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeletedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The order is fixed, so if tv_city and tv_shortlisting_loader are both absent, tv_city trips
    // the break first and is the one reported.
    missingId: {
      id = R.id.fl_add_to_shortist;
      FrameLayout flAddToShortist = ViewBindings.findChildViewById(rootView, id);
      if (flAddToShortist == null) {
        break missingId;
      }

      id = R.id.iv_view_job;
      ImageView ivViewJob = ViewBindings.findChildViewById(rootView, id);
      if (ivViewJob == null) {
        break missingId;
      }

      id = R.id.tv_add_to_shortlist;
      TextView tvAddToShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToShortlist == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_job_designation;
      TextView tvJobDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDesignation == null) {
        break missingId;
      }

      id = R.id.tv_shortlisting_loader;
      TextView tvShortlistingLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvShortlistingLoader == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDeletedBinding((ConstraintLayout) rootView, flAddToShortist, ivViewJob,
          tvAddToShortlist, tvCity, tvJobDesignation, tvShortlistingLoader);
    }
    // The message carries the resource name of the id that failed, in the form
    // "package:id/tv_city".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
