/*
 * Binds the occupation descriptions screen to four typed views under a ConstraintLayout root: an
 * app bar, a toolbar, a RecyclerView and a save button. inflate produces the root and bind
 * resolves each ID, building the binding only when all four are found. Otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentJobswipeCvOccupationDescriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * No adapter or layout manager is set here; the binding only hands over the view.
   */
  @NonNull
  public final RecyclerView occupationDescriptionsRecyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJobswipeCvOccupationDescriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView occupationDescriptionsRecyclerView,
      @NonNull MaterialButton saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.occupationDescriptionsRecyclerView = occupationDescriptionsRecyclerView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvOccupationDescriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvOccupationDescriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always kept out of inflate; addView below does it, and a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_occupation_descriptions, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvOccupationDescriptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    // Returning inside the block means success; a break leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.occupationDescriptionsRecyclerView;
      RecyclerView occupationDescriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationDescriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout's root is another
      // type.
      return new FragmentJobswipeCvOccupationDescriptionsBinding((ConstraintLayout) rootView,
          appBarLayout, occupationDescriptionsRecyclerView, saveButton, toolbar);
    }
    // getResourceName gives the readable form of the failing ID, such as package:id/toolbar when
    // only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
