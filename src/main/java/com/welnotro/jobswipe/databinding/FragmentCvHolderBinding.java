/*
 * Gives typed access to the tab holder layout: a FrameLayout container, a TabLayout and two tab
 * items. bind requires the container and the TabLayout and throws naming the first one missing.
 * The two tab items are looked up but may be absent, so the binding can exist with both tab fields
 * null.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCvHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cvFragmentContainer;

  /**
   * TabLayout turns its TabItem children into tabs instead of keeping them as views, so these
   * fields may be null.
   */
  @Nullable
  public final TabItem cvGeneratedTab;

  @Nullable
  public final TabItem cvUploadedTab;

  @NonNull
  public final TabLayout tabs;

  private FragmentCvHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cvFragmentContainer, @Nullable TabItem cvGeneratedTab,
      @Nullable TabItem cvUploadedTab, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.cvFragmentContainer = cvFragmentContainer;
    this.cvGeneratedTab = cvGeneratedTab;
    this.cvUploadedTab = cvUploadedTab;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cv_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_fragment_container;
      FrameLayout cvFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFragmentContainer == null) {
        break missingId;
      }

      // No null check: an absent tab item is stored as null instead of ending the bind.
      id = R.id.cv_generated_tab;
      TabItem cvGeneratedTab = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cv_uploaded_tab;
      TabItem cvUploadedTab = ViewBindings.findChildViewById(rootView, id);

      // id was overwritten by the tab lookups, but it is set again here before the only later
      // break, so a missing TabLayout is still reported under its own name.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCvHolderBinding((ConstraintLayout) rootView, cvFragmentContainer,
          cvGeneratedTab, cvUploadedTab, tabs);
    }
    // E.g. with the container present but no tabs view, the message ends with package:id/tabs;
    // absent tab items alone never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
