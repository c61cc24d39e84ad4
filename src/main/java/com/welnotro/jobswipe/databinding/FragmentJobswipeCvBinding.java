/*
 * Binds the fragment_jobswipe_cv layout to a ConstraintLayout root holding a RecyclerView and a
 * ProgressBar. Inflation goes through bind, which fails fast with the missing view's resource name
 * if either id is absent.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Both view fields are final and never null, since bind builds an instance only after finding each
 * of them.
 */
public final class FragmentJobswipeCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cvBuilderRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentJobswipeCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cvBuilderRecyclerView, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.cvBuilderRecyclerView = cvBuilderRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentJobswipeCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cvBuilderRecyclerView id is checked before loadingProgressBar, so if both are missing, the
   * RecyclerView's id is the one named.
   */
  @NonNull
  public static FragmentJobswipeCvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cvBuilderRecyclerView;
      RecyclerView cvBuilderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cvBuilderRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though both children
      // were found.
      return new FragmentJobswipeCvBinding((ConstraintLayout) rootView, cvBuilderRecyclerView,
          loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
