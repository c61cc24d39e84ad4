/*
 * Holds the nine views of the activity_thankyou layout under a ConstraintLayout root. inflate
 * builds the tree detached, optionally adds it to a parent, and calls bind. bind resolves each
 * view by id in turn and only then calls the private constructor, so every public field is
 * non-null once a binding exists. Binding a tree that lacks any of these ids throws instead of
 * returning a partial object.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class ActivityThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btApplyToAll;

  @NonNull
  public final Button btNoThanks;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerOne;

  /**
   * Declared as NestedScrollView. A view with this id but of another class would fail with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final NestedScrollView nativeView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvSimilarJobs;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelWhy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. It stores the references and performs no checks of its own, relying on
   * bind to pass only views it actually found.
   */
  private ActivityThankyouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btApplyToAll, @NonNull Button btNoThanks, @NonNull View dividerOne,
      @NonNull NestedScrollView nativeView, @NonNull ProgressBar pbLoader,
      @NonNull RecyclerView rvSimilarJobs, @NonNull TextView tvLabel, @NonNull TextView tvLabelWhy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btApplyToAll = btApplyToAll;
    this.btNoThanks = btNoThanks;
    this.dividerOne = dividerOne;
    this.nativeView = nativeView;
    this.pbLoader = pbLoader;
    this.rvSimilarJobs = rvSimilarJobs;
    this.tvLabel = tvLabel;
    this.tvLabelWhy = tvLabelWhy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of this layout's root.
    // Keeping it false and calling addView separately means bind always receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_thankyou, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankyouBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // With pb_loader absent, the first four lookups succeed and the fifth sets id to
    // R.id.pb_loader and breaks. rvSimilarJobs and the later views are never searched.
    missingId: {
      id = R.id.bt_apply_to_all;
      Button btApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (btApplyToAll == null) {
        break missingId;
      }

      id = R.id.bt_no_thanks;
      Button btNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btNoThanks == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.native_view;
      NestedScrollView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvSimilarJobs;
      RecyclerView rvSimilarJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarJobs == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_why;
      TextView tvLabelWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWhy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityThankyouBinding((ConstraintLayout) rootView, btApplyToAll, btNoThanks,
          dividerOne, nativeView, pbLoader, rvSimilarJobs, tvLabel, tvLabelWhy, tvTitle);
    }
    // The message shows the readable resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
