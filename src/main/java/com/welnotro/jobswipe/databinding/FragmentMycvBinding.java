/*
 * Holds direct references to the CV screen's views: a Material TabLayout, a frame layout and a
 * container view that hosts fragments. inflate builds the tree from the layout resource, and bind
 * resolves the three children by id, in the order holder, tabs, frame, before building the holder.
 * Lookup stops at the first missing view and throws with that id's resource name.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMycvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentHolder;

  @NonNull
  public final TabLayout mycvTabs;

  @NonNull
  public final FrameLayout tabHolder;

  private FragmentMycvBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentHolder, @NonNull TabLayout mycvTabs,
      @NonNull FrameLayout tabHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.mycvTabs = mycvTabs;
    this.tabHolder = tabHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycvBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mycv, parent, false);
    // Attaching happens by hand after inflation so the returned view is the layout's root; this
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_holder;
      FragmentContainerView fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.mycv_tabs;
      // The lookup is generic and the type comes from the assignment target, so a view of another
      // class under this id would throw ClassCastException here rather than return null.
      TabLayout mycvTabs = ViewBindings.findChildViewById(rootView, id);
      if (mycvTabs == null) {
        break missingId;
      }

      id = R.id.tab_holder;
      FrameLayout tabHolder = ViewBindings.findChildViewById(rootView, id);
      if (tabHolder == null) {
        break missingId;
      }

      return new FragmentMycvBinding((ConstraintLayout) rootView, fragmentHolder, mycvTabs,
          tabHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
