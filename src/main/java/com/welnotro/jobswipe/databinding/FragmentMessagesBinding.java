/*
 * Holds direct references to the views of the messages screen: inflate builds the tree from the
 * layout resource, and bind looks up each required child by id before calling the private
 * constructor. The included swipe-refresh list is exposed through its own nested binding, not as a
 * bare view. Either every required view is found or an exception is thrown and no holder is made.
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

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessagesTextView;

  @NonNull
  public final IncludeSwipeRefreshRecyclerBinding messagesLayout;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessagesTextView,
      @NonNull IncludeSwipeRefreshRecyclerBinding messagesLayout) {
    this.rootView = rootView;
    this.emptyMessagesTextView = emptyMessagesTextView;
    this.messagesLayout = messagesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because the inflater would otherwise return the parent rather
    // than the new root; attaching by hand below keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_messages_text_view;
      TextView emptyMessagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesTextView == null) {
        break missingId;
      }

      id = R.id.messages_layout;
      View messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }
      IncludeSwipeRefreshRecyclerBinding binding_messagesLayout = IncludeSwipeRefreshRecyclerBinding.bind(messagesLayout);

      return new FragmentMessagesBinding((ConstraintLayout) rootView, emptyMessagesTextView,
          binding_messagesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
