/*
 * Gives typed access to the single text view in the fragment_related_tab layout, whose root is a
 * ConstraintLayout. Both inflate overloads produce the root and pass it to bind. bind looks up
 * tv_search_msg and either returns a binding holding it or throws a NullPointerException naming
 * the missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentRelatedTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchMsg;

  private FragmentRelatedTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchMsg) {
    this.rootView = rootView;
    this.tvSearchMsg = tvSearchMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; the optional attach happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_related_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_search_msg;
      TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once the lookup succeeds, so a root of another
      // type surfaces as ClassCastException here.
      return new FragmentRelatedTabBinding((ConstraintLayout) rootView, tvSearchMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
