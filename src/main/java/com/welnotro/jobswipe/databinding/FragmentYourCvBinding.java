/*
 * Holds typed references to the five named views of the fragment_your_cv layout under its
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind checks each id in turn
 * and either returns a fully populated instance whose fields cannot change, or throws naming the
 * first id it could not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

/**
 * An immutable class of references to all {@link android.view.View} objects
 * in a layout resource that have an ID attribute.
 *
 * @see android.view.View#findViewById(int)
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup)
 */
@SuppressWarnings("unchecked")
public final class FragmentYourCvBinding implements ViewBinding {
  /**
   * Private; getRoot is its only accessor and returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCreateJobswipeCv;

  @NonNull
  public final MaterialButton btUploadCv;

  @NonNull
  public final MaterialButton btViewCurrentCv;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvNoCv;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private FragmentYourCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCreateJobswipeCv, @NonNull MaterialButton btUploadCv,
      @NonNull MaterialButton btViewCurrentCv, @NonNull ProgressBar pbLoader,
      @NonNull TextView tvNoCv) {
    this.rootView = rootView;
    this.btCreateJobswipeCv = btCreateJobswipeCv;
    this.btUploadCv = btUploadCv;
    this.btViewCurrentCv = btViewCurrentCv;
    this.pbLoader = pbLoader;
    this.tvNoCv = tvNoCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match the parent
    // while still returning the inflated view itself, which bind needs to search from.
    View root = inflater.inflate(R.layout.fragment_your_cv, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourCvBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw, with id still holding that view's id.
    missingId: {
      // Only the first absent view in this order is reported. For example, with both bt_upload_cv
      // and tv_no_cv missing, the message names bt_upload_cv.
      id = R.id.bt_create_jobswipe_cv;
      MaterialButton btCreateJobswipeCv = ViewBindings.findChildViewById(rootView, id);
      if (btCreateJobswipeCv == null) {
        break missingId;
      }

      id = R.id.bt_upload_cv;
      MaterialButton btUploadCv = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCv == null) {
        break missingId;
      }

      id = R.id.bt_view_current_cv;
      MaterialButton btViewCurrentCv = ViewBindings.findChildViewById(rootView, id);
      if (btViewCurrentCv == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tv_no_cv;
      TextView tvNoCv = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException rather
      // than the missing-view message.
      return new FragmentYourCvBinding((ConstraintLayout) rootView, btCreateJobswipeCv, btUploadCv,
          btViewCurrentCv, pbLoader, tvNoCv);
    }
    // Converts the numeric id to its full resource name so the exception text identifies the view,
    // for example ending in id/pb_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
