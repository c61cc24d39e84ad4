/*
 * Holds typed references to the views of the fragment_jobs_list layout, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, and a caller that already has
 * an inflated tree can call bind directly. bind resolves fifteen child ids in a fixed order and
 * stops at the first one it cannot find. Only when every id resolves does it build an instance,
 * whose root must be a ConstraintLayout. The instance keeps no other state: every field is final
 * and set once.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Every public field is non-null for the life of an instance, because bind reaches the constructor
 * only after each lookup has returned a view.
 */
public final class FragmentJobsListBinding implements ViewBinding {
  /**
   * The exact view given to bind; all the public views below were found beneath it, and getRoot is
   * its only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field matches one id resolved in bind, and its declared type must match the
   * view in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton configureSearchButton;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView emptyJobsLabel;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final ChipGroup keywordChipGroup;

  @NonNull
  public final HorizontalScrollView keywordChipScroll;

  @NonNull
  public final FrameLayout keywordChipScrollHolder;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton noJobsButton;

  @NonNull
  public final TextView occupationSearchText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to get an instance; it copies references and checks nothing
   * itself.
   */
  private FragmentJobsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton configureSearchButton, @NonNull ConstraintLayout emptyContainer,
      @NonNull TextView emptyJobsLabel, @NonNull MaterialButton filterButton,
      @NonNull ConstraintLayout headerContent, @NonNull ChipGroup keywordChipGroup,
      @NonNull HorizontalScrollView keywordChipScroll,
      @NonNull FrameLayout keywordChipScrollHolder,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull MaterialButton noJobsButton,
      @NonNull TextView occupationSearchText, @NonNull RecyclerView recyclerView,
      @NonNull CardView searchContainer, @NonNull ImageView searchIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.configureSearchButton = configureSearchButton;
    this.emptyContainer = emptyContainer;
    this.emptyJobsLabel = emptyJobsLabel;
    this.filterButton = filterButton;
    this.headerContent = headerContent;
    this.keywordChipGroup = keywordChipGroup;
    this.keywordChipScroll = keywordChipScroll;
    this.keywordChipScrollHolder = keywordChipScrollHolder;
    this.loadingIndicator = loadingIndicator;
    this.noJobsButton = noJobsButton;
    this.occupationSearchText = occupationSearchText;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no container supplies layout params and nothing is attached, so the
   * caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentJobsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentJobsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still lets it build suitable layout params.
    View root = inflater.inflate(R.layout.fragment_jobs_list, parent, false);
    // Attaching by hand keeps root as the object handed to bind; for example, inflate(i,
    // container, true) adds root to container and returns a binding whose getRoot() is root, not
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. The
    // steps run in alphabetical id order, so when several views are absent the alphabetically
    // first one is reported.
    missingId: {
      id = R.id.configure_search_button;
      MaterialButton configureSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (configureSearchButton == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_jobs_label;
      TextView emptyJobsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyJobsLabel == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.header_content;
      ConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.keyword_chip_group;
      ChipGroup keywordChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordChipGroup == null) {
        break missingId;
      }

      id = R.id.keyword_chip_scroll;
      HorizontalScrollView keywordChipScroll = ViewBindings.findChildViewById(rootView, id);
      if (keywordChipScroll == null) {
        break missingId;
      }

      id = R.id.keyword_chip_scroll_holder;
      FrameLayout keywordChipScrollHolder = ViewBindings.findChildViewById(rootView, id);
      if (keywordChipScrollHolder == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_jobs_button;
      MaterialButton noJobsButton = ViewBindings.findChildViewById(rootView, id);
      if (noJobsButton == null) {
        break missingId;
      }

      id = R.id.occupation_search_text;
      TextView occupationSearchText = ViewBindings.findChildViewById(rootView, id);
      if (occupationSearchText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast only here, so a
      // non-ConstraintLayout root throws ClassCastException only after every child was found.
      return new FragmentJobsListBinding((ConstraintLayout) rootView, configureSearchButton,
          emptyContainer, emptyJobsLabel, filterButton, headerContent, keywordChipGroup,
          keywordChipScroll, keywordChipScrollHolder, loadingIndicator, noJobsButton,
          occupationSearchText, recyclerView, searchContainer, searchIcon, swipeRefreshLayout);
    }
    // For example, if configure_search_button is found but empty_container is absent, id holds
    // R.id.empty_container. The message is then "Missing required view with ID: " followed by that
    // id's name in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
