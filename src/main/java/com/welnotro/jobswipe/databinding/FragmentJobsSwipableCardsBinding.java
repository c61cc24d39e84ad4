/*
 * Binds the fragment_jobs_swipable_cards layout to seventeen typed view fields plus its root,
 * among them a CardStackView, several buttons and a chip group. The inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and then pass it to bind. bind
 * resolves each child id beneath the root in a fixed order and throws on the first absent one.
 * After that, the root is cast to ConstraintLayout and everything is frozen in final fields.
 * Callers read the fields directly, and nothing in the class changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * An instance exists only if all seventeen child views were found, so no public field is ever null
 * and none can be reassigned.
 */
public final class FragmentJobsSwipableCardsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is returned unchanged by getRoot; every public view below
   * lies beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton configureSearchButton;

  @NonNull
  public final ConstraintLayout headerContent;

  /**
   * Typed as the library's CardStackView, so the layout element behind job_card_stack must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardStackView jobCardStack;

  @NonNull
  public final ConstraintLayout jobCardsHolder;

  @NonNull
  public final ConstraintLayout jobsEmptyHolder;

  @NonNull
  public final CircularProgressIndicator jobsLoadingIndicator;

  @NonNull
  public final ChipGroup keywordChipGroup;

  @NonNull
  public final HorizontalScrollView keywordChipScroll;

  @NonNull
  public final FrameLayout keywordChipScrollHolder;

  @NonNull
  public final MaterialButton keywordsButton;

  @NonNull
  public final MaterialButton noJobsButton;

  @NonNull
  public final TextView noJobsLabel;

  @NonNull
  public final TextView occupationSearchText;

  @NonNull
  public final MaterialButton rejectJobButton;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final MaterialButton shortlistJobButton;

  /**
   * Only bind calls this, after each lookup has produced a view; the constructor stores references
   * in order and performs no validation.
   */
  private FragmentJobsSwipableCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton configureSearchButton, @NonNull ConstraintLayout headerContent,
      @NonNull CardStackView jobCardStack, @NonNull ConstraintLayout jobCardsHolder,
      @NonNull ConstraintLayout jobsEmptyHolder,
      @NonNull CircularProgressIndicator jobsLoadingIndicator, @NonNull ChipGroup keywordChipGroup,
      @NonNull HorizontalScrollView keywordChipScroll,
      @NonNull FrameLayout keywordChipScrollHolder, @NonNull MaterialButton keywordsButton,
      @NonNull MaterialButton noJobsButton, @NonNull TextView noJobsLabel,
      @NonNull TextView occupationSearchText, @NonNull MaterialButton rejectJobButton,
      @NonNull CardView searchContainer, @NonNull ImageView searchIcon,
      @NonNull MaterialButton shortlistJobButton) {
    this.rootView = rootView;
    this.configureSearchButton = configureSearchButton;
    this.headerContent = headerContent;
    this.jobCardStack = jobCardStack;
    this.jobCardsHolder = jobCardsHolder;
    this.jobsEmptyHolder = jobsEmptyHolder;
    this.jobsLoadingIndicator = jobsLoadingIndicator;
    this.keywordChipGroup = keywordChipGroup;
    this.keywordChipScroll = keywordChipScroll;
    this.keywordChipScrollHolder = keywordChipScrollHolder;
    this.keywordsButton = keywordsButton;
    this.noJobsButton = noJobsButton;
    this.noJobsLabel = noJobsLabel;
    this.occupationSearchText = occupationSearchText;
    this.rejectJobButton = rejectJobButton;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.shortlistJobButton = shortlistJobButton;
  }

  /**
   * Returns the root given to bind; after inflate(inflater) it is not yet attached anywhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result has no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static FragmentJobsSwipableCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent ends in a NullPointerException from
   * parent.addView.
   */
  @NonNull
  public static FragmentJobsSwipableCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which is
    // what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_jobs_swipable_cards, parent, false);
    // Adding root here, rather than through the inflater, keeps getRoot() pointing at the layout
    // root even when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated by other means; each child is looked up beneath rootView, and the
   * first one that is absent aborts with NullPointerException.
   */
  @NonNull
  public static FragmentJobsSwipableCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned just before each lookup, so when the block is left early it still holds the
    // failing id. Lookups follow alphabetical id order, so the first absent id in that order is
    // the one reported.
    missingId: {
      id = R.id.configure_search_button;
      MaterialButton configureSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (configureSearchButton == null) {
        break missingId;
      }

      id = R.id.header_content;
      ConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.job_card_stack;
      CardStackView jobCardStack = ViewBindings.findChildViewById(rootView, id);
      if (jobCardStack == null) {
        break missingId;
      }

      id = R.id.job_cards_holder;
      ConstraintLayout jobCardsHolder = ViewBindings.findChildViewById(rootView, id);
      if (jobCardsHolder == null) {
        break missingId;
      }

      id = R.id.jobs_empty_holder;
      ConstraintLayout jobsEmptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (jobsEmptyHolder == null) {
        break missingId;
      }

      id = R.id.jobs_loading_indicator;
      CircularProgressIndicator jobsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (jobsLoadingIndicator == null) {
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

      id = R.id.keywords_button;
      MaterialButton keywordsButton = ViewBindings.findChildViewById(rootView, id);
      if (keywordsButton == null) {
        break missingId;
      }

      id = R.id.no_jobs_button;
      MaterialButton noJobsButton = ViewBindings.findChildViewById(rootView, id);
      if (noJobsButton == null) {
        break missingId;
      }

      id = R.id.no_jobs_label;
      TextView noJobsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noJobsLabel == null) {
        break missingId;
      }

      id = R.id.occupation_search_text;
      TextView occupationSearchText = ViewBindings.findChildViewById(rootView, id);
      if (occupationSearchText == null) {
        break missingId;
      }

      id = R.id.reject_job_button;
      MaterialButton rejectJobButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectJobButton == null) {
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

      id = R.id.shortlist_job_button;
      MaterialButton shortlistJobButton = ViewBindings.findChildViewById(rootView, id);
      if (shortlistJobButton == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. The cast is the sole check on the root's
      // own type and throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentJobsSwipableCardsBinding((ConstraintLayout) rootView, configureSearchButton,
          headerContent, jobCardStack, jobCardsHolder, jobsEmptyHolder, jobsLoadingIndicator,
          keywordChipGroup, keywordChipScroll, keywordChipScrollHolder, keywordsButton,
          noJobsButton, noJobsLabel, occupationSearchText, rejectJobButton, searchContainer,
          searchIcon, shortlistJobButton);
    }
    // For example, if the first five lookups succeed and jobs_loading_indicator is absent, id is
    // R.id.jobs_loading_indicator. The exception text then ends with that id's name as
    // getResourceName returns it, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
