package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the shortlist screen. All fields are non-null, because bind() throws on the
 * first missing view.
 */
public final class FragmentShortlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout pagerData;

  @NonNull
  public final ProgressBar pbPagingLoader;

  @NonNull
  public final ProgressBar pbShortlistLoader;

  @NonNull
  public final RecyclerView rvShortlist;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialButton tvApplytoAll;

  @NonNull
  public final TextView tvDeleteAllExpired;

  @NonNull
  public final LinearLayout viewApplytoAllButton;

  /**
   * Private, so every instance goes through bind(), which checks each view before building the
   * object.
   */
  private FragmentShortlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout pagerData, @NonNull ProgressBar pbPagingLoader,
      @NonNull ProgressBar pbShortlistLoader, @NonNull RecyclerView rvShortlist,
      @NonNull TabLayout tabs, @NonNull MaterialButton tvApplytoAll,
      @NonNull TextView tvDeleteAllExpired, @NonNull LinearLayout viewApplytoAllButton) {
    this.rootView = rootView;
    this.pagerData = pagerData;
    this.pbPagingLoader = pbPagingLoader;
    this.pbShortlistLoader = pbShortlistLoader;
    this.rvShortlist = rvShortlist;
    this.tabs = tabs;
    this.tvApplytoAll = tvApplytoAll;
    this.tvDeleteAllExpired = tvDeleteAllExpired;
    this.viewApplytoAllButton = viewApplytoAllButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below, so that bind() gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_shortlist, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortlistBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its ID.
    int id;
    // Breaking out of this block leaves id naming the view that was not found. Lookups stop at the
    // first failure.
    missingId: {
      id = R.id.pagerData;
      AppBarLayout pagerData = ViewBindings.findChildViewById(rootView, id);
      if (pagerData == null) {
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

      id = R.id.rv_shortlist;
      RecyclerView rvShortlist = ViewBindings.findChildViewById(rootView, id);
      if (rvShortlist == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.view_applyto_all_button;
      LinearLayout viewApplytoAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewApplytoAllButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CoordinatorLayout.
      return new FragmentShortlistBinding((CoordinatorLayout) rootView, pagerData, pbPagingLoader,
          pbShortlistLoader, rvShortlist, tabs, tvApplytoAll, tvDeleteAllExpired,
          viewApplytoAllButton);
    }
    // Reached only through a break, so id is the missing view's ID. The message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
