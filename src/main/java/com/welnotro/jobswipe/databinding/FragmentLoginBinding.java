/*
 * Gives typed access to the three required views of the fragment_login layout. inflate builds the
 * tree and hands its root to bind, which finds each child by id and constructs the binding, or
 * throws naming the first one absent.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a FragmentContainerView; the binding only holds the reference and places nothing
   * in it.
   */
  @NonNull
  public final FragmentContainerView fragmentHolder;

  @NonNull
  public final TabLayout loginTypeTabs;

  @NonNull
  public final FrameLayout tabHolder;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentHolder, @NonNull TabLayout loginTypeTabs,
      @NonNull FrameLayout tabHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.loginTypeTabs = loginTypeTabs;
    this.tabHolder = tabHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is fragment_holder, login_type_tabs, tab_holder; a layout lacking only tab_holder
    // fails after two successful lookups with id at R.id.tab_holder.
    missingId: {
      id = R.id.fragment_holder;
      FragmentContainerView fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.login_type_tabs;
      TabLayout loginTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTabs == null) {
        break missingId;
      }

      id = R.id.tab_holder;
      FrameLayout tabHolder = ViewBindings.findChildViewById(rootView, id);
      if (tabHolder == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no id of its own.
      return new FragmentLoginBinding((ConstraintLayout) rootView, fragmentHolder, loginTypeTabs,
          tabHolder);
    }
    // getResourceName resolves the id to package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
