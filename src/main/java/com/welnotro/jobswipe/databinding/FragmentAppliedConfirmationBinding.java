/*
 * Gives typed access to the views of the applied-confirmation layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and bind can also be called directly on a
 * view tree that is already inflated. bind looks up eight child views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * every field set. Only bind calls the private constructor.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAppliedConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView applicationSentTextView;

  @NonNull
  public final MaterialButton applyToAllButton;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final ConstraintLayout similarJobButtonContainer;

  @NonNull
  public final ConstraintLayout similarJobsContent;

  @NonNull
  public final RecyclerView similarJobsRecycler;

  private FragmentAppliedConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView applicationSentTextView, @NonNull MaterialButton applyToAllButton,
      @NonNull View dividerOne, @NonNull MaterialButton doneButton,
      @NonNull MaterialButton noButton, @NonNull ConstraintLayout similarJobButtonContainer,
      @NonNull ConstraintLayout similarJobsContent, @NonNull RecyclerView similarJobsRecycler) {
    this.rootView = rootView;
    this.applicationSentTextView = applicationSentTextView;
    this.applyToAllButton = applyToAllButton;
    this.dividerOne = dividerOne;
    this.doneButton = doneButton;
    this.noButton = noButton;
    this.similarJobButtonContainer = similarJobButtonContainer;
    this.similarJobsContent = similarJobsContent;
    this.similarJobsRecycler = similarJobsRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppliedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppliedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because true would make inflate return
    // the parent rather than the layout root that bind needs. The parent still supplies the layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_applied_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppliedConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view. If
    // divider_one is absent, the search stops there and the later views are never checked.
    missingId: {
      id = R.id.application_sent_text_view;
      TextView applicationSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicationSentTextView == null) {
        break missingId;
      }

      id = R.id.apply_to_all_button;
      MaterialButton applyToAllButton = ViewBindings.findChildViewById(rootView, id);
      if (applyToAllButton == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.similar_job_button_container;
      ConstraintLayout similarJobButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarJobButtonContainer == null) {
        break missingId;
      }

      id = R.id.similar_jobs_content;
      ConstraintLayout similarJobsContent = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsContent == null) {
        break missingId;
      }

      id = R.id.similar_jobs_recycler;
      RecyclerView similarJobsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentAppliedConfirmationBinding((NestedScrollView) rootView,
          applicationSentTextView, applyToAllButton, dividerOne, doneButton, noButton,
          similarJobButtonContainer, similarJobsContent, similarJobsRecycler);
    }
    // getResourceName gives the full package:type/entry form, so a missing done button yields a
    // message ending in com.welnotro.jobswipe:id/done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
