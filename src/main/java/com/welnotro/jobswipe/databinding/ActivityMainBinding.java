/*
 * Holds typed references to the main activity layout's views, so callers avoid repeated id
 * lookups. There are two ways to get an instance: inflate builds the layout and passes its root to
 * bind, or bind can be called on a root that is already inflated. Bind finds every required view
 * before the private constructor stores them, so a binding that exists never holds a null view.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandedToolbarImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandedToolbarImage, @NonNull ConstraintLayout container,
      @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.brandedToolbarImage = brandedToolbarImage;
    this.container = container;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater read layout params from the parent without
    // attaching the view. Attaching is done by hand below, so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.branded_toolbar_image;
      ImageView brandedToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbarImage == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast here rather than
      // looked up. A root of any other type throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, brandedToolbarImage, container,
          navView, toolbar);
    }
    // Reached only through a break. At that point id holds the first missing view in lookup order,
    // and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
