/*
 * Binds overlay_fragment, a RelativeLayout root that holds an image view and a text view. inflate
 * builds the tree and optionally attaches it. bind then resolves both children in order and either
 * returns the binding or throws, naming the first id it could not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class OverlayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTutorialB;

  @NonNull
  public final TextView tvTapAnywhere;

  private OverlayFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTutorialB,
      @NonNull TextView tvTapAnywhere) {
    this.rootView = rootView;
    this.ivTutorialB = ivTutorialB;
    this.tvTapAnywhere = tvTapAnywhere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done explicitly below. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.overlay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a lookup returned null, and id still holds that lookup's resource.
    // For example, if the image is missing, iv_tutorial_b is reported even when tv_tap_anywhere is
    // missing too, because the second lookup never runs.
    missingId: {
      id = R.id.iv_tutorial_b;
      ImageView ivTutorialB = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialB == null) {
        break missingId;
      }

      id = R.id.tv_tap_anywhere;
      TextView tvTapAnywhere = ViewBindings.findChildViewById(rootView, id);
      if (tvTapAnywhere == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new OverlayFragmentBinding((RelativeLayout) rootView, ivTutorialB, tvTapAnywhere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
