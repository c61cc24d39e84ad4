/*
 * Gives typed access to the views of the deleted-items layout. These are two RecyclerViews, one
 * with an active and one with an expired prefix, each paired with a TextView of matching prefix,
 * plus a LinearLayout and a ProgressBar. Inflating goes through bind, which looks up all six in
 * field order. It either returns a binding with every field set or throws naming the first id it
 * could not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Fields are fixed once bind succeeds; the binding holds no other state and registers no
 * listeners.
 */
public final class FragmentDeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvActiveDeleted;

  @NonNull
  public final RecyclerView rvExpiredDeleted;

  @NonNull
  public final TextView tvActiveDeleted;

  @NonNull
  public final TextView tvExpiredDeleted;

  private FragmentDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar pbLoader,
      @NonNull RecyclerView rvActiveDeleted, @NonNull RecyclerView rvExpiredDeleted,
      @NonNull TextView tvActiveDeleted, @NonNull TextView tvExpiredDeleted) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pbLoader = pbLoader;
    this.rvActiveDeleted = rvActiveDeleted;
    this.rvExpiredDeleted = rvExpiredDeleted;
    this.tvActiveDeleted = tvActiveDeleted;
    this.tvExpiredDeleted = tvExpiredDeleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated layout rather than the parent, since attachment is done
    // separately below; the parent only informs layout params.
    View root = inflater.inflate(R.layout.fragment_deleted, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The throw can be reached only by breaking out here, which leaves id on the lookup that came
    // back null.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rv_active_deleted;
      RecyclerView rvActiveDeleted = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveDeleted == null) {
        break missingId;
      }

      id = R.id.rv_expired_deleted;
      RecyclerView rvExpiredDeleted = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredDeleted == null) {
        break missingId;
      }

      id = R.id.tv_active_deleted;
      TextView tvActiveDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDeleted == null) {
        break missingId;
      }

      id = R.id.tv_expired_deleted;
      TextView tvExpiredDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDeleted == null) {
        break missingId;
      }

      // Fails with ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentDeletedBinding((ConstraintLayout) rootView, linearLayout, pbLoader,
          rvActiveDeleted, rvExpiredDeleted, tvActiveDeleted, tvExpiredDeleted);
    }
    // E.g. a layout lacking only tv_expired_deleted passes five lookups, breaks on the sixth, and
    // reports package:id/tv_expired_deleted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
