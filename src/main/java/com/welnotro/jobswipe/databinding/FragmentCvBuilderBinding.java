/*
 * Binds fragment_cv_builder, a ConstraintLayout holding a RecyclerView and a ProgressBar. inflate
 * creates the tree and passes its root to bind. bind requires both children and throws, naming the
 * first one missing. The resulting object keeps the root for getRoot and the two views as public
 * fields.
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

public final class FragmentCvBuilderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cvBuilderRecyclerView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private FragmentCvBuilderBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCvBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root attributes that depend on a container are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater's result equal to the layout root, which is what bind
    // must receive. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cv_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBuilderBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked first, so when both views are missing the message names
    // cvBuilderRecyclerView.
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

      return new FragmentCvBuilderBinding((ConstraintLayout) rootView, cvBuilderRecyclerView,
          loadingProgressBar);
    }
    // For example, if only loadingProgressBar is missing, the RecyclerView lookup passes, id is
    // left as R.id.loadingProgressBar, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
