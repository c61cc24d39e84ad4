/*
 * Binds the views of the include_shortlist layout to typed fields. These are two RecyclerViews for
 * active and expired entries, two ProgressBars, a TabLayout, an apply-to-all MaterialButton with a
 * LinearLayout holder, a divider and the labels around them. Both inflate overloads route through
 * bind. bind looks up all twelve children in a fixed order and builds the binding through the
 * private constructor only when every one is present. The first missing id ends the call with a
 * NullPointerException that names it, and the root must be a ConstraintLayout.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class IncludeShortlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any kind of view with the divider_one id, and callers get
   * only View methods.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbPagingLoader;

  @NonNull
  public final ProgressBar pbShortlistLoader;

  @NonNull
  public final RecyclerView rvActiveShortlist;

  @NonNull
  public final RecyclerView rvExpiredShortlist;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvActiveShortlist;

  /**
   * Declared as a MaterialButton despite the tv prefix, so the view with tv_applyto_all must be a
   * MaterialButton or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvApplytoAll;

  @NonNull
  public final TextView tvDeleteAllExpired;

  @NonNull
  public final TextView tvExpiredShortlist;

  @NonNull
  public final LinearLayout viewApplytoAllButton;

  private IncludeShortlistBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerOne,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar pbPagingLoader,
      @NonNull ProgressBar pbShortlistLoader, @NonNull RecyclerView rvActiveShortlist,
      @NonNull RecyclerView rvExpiredShortlist, @NonNull TabLayout tabs,
      @NonNull TextView tvActiveShortlist, @NonNull MaterialButton tvApplytoAll,
      @NonNull TextView tvDeleteAllExpired, @NonNull TextView tvExpiredShortlist,
      @NonNull LinearLayout viewApplytoAllButton) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.linearLayout = linearLayout;
    this.pbPagingLoader = pbPagingLoader;
    this.pbShortlistLoader = pbShortlistLoader;
    this.rvActiveShortlist = rvActiveShortlist;
    this.rvExpiredShortlist = rvExpiredShortlist;
    this.tabs = tabs;
    this.tvActiveShortlist = tvActiveShortlist;
    this.tvApplytoAll = tvApplytoAll;
    this.tvDeleteAllExpired = tvDeleteAllExpired;
    this.tvExpiredShortlist = tvExpiredShortlist;
    this.viewApplytoAllButton = viewApplytoAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static IncludeShortlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShortlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which bind needs
    // because it casts that view to ConstraintLayout; parent is still used to build layout
    // parameters.
    View root = inflater.inflate(R.layout.include_shortlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShortlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twelve lookups run in declaration order; if both RecyclerViews are absent, id holds
    // rv_active_shortlist at the break and the expired list is never checked.
    missingId: {
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pb_paging_loader;
      ProgressBar pbPagingLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbPagingLoader == null) {
        break missingId;
      }

      id = R.id.pb_shortlist_loader;
      ProgressBar pbShortlistLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbShortlistLoader == null) {
        break missingId;
      }

      id = R.id.rv_active_shortlist;
      RecyclerView rvActiveShortlist = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveShortlist == null) {
        break missingId;
      }

      id = R.id.rv_expired_shortlist;
      RecyclerView rvExpiredShortlist = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredShortlist == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_active_shortlist;
      TextView tvActiveShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveShortlist == null) {
        break missingId;
      }

      id = R.id.tv_applyto_all;
      MaterialButton tvApplytoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApplytoAll == null) {
        break missingId;
      }

      id = R.id.tv_delete_all_expired;
      TextView tvDeleteAllExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAllExpired == null) {
        break missingId;
      }

      id = R.id.tv_expired_shortlist;
      TextView tvExpiredShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredShortlist == null) {
        break missingId;
      }

      id = R.id.view_applyto_all_button;
      LinearLayout viewApplytoAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewApplytoAllButton == null) {
        break missingId;
      }

      // The root is cast here only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new IncludeShortlistBinding((ConstraintLayout) rootView, dividerOne, linearLayout,
          pbPagingLoader, pbShortlistLoader, rvActiveShortlist, rvExpiredShortlist, tabs,
          tvActiveShortlist, tvApplytoAll, tvDeleteAllExpired, tvExpiredShortlist,
          viewApplytoAllButton);
    }
    // Converts the failing id into its resource name for the exception message; getResourceName
    // itself throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
