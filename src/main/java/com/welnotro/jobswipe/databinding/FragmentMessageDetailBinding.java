/*
 * Gives typed access to the fragment_message_detail layout's views. inflate creates the tree
 * detached, attaches it to a parent only when asked, and passes the root to bind. bind searches
 * for six required children by id in a fixed order and either builds the binding or throws with
 * the first missing one's name. Callers reach the views through public final fields.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A ConstraintLayout like the root, but found by its own id below the root, so it is a separate
   * nested view.
   */
  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView messageDateText;

  @NonNull
  public final TextView messageDetailText;

  @NonNull
  public final TextView messageTitleText;

  private FragmentMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentContainerLayout,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView messageDateText,
      @NonNull TextView messageDetailText, @NonNull TextView messageTitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentContainerLayout = contentContainerLayout;
    this.loadingIndicator = loadingIndicator;
    this.messageDateText = messageDateText;
    this.messageDetailText = messageDetailText;
    this.messageTitleText = messageTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, leaving that to the addView below.
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If message_detail_text is missing, id is R.id.message_detail_text when the block is left,
    // after four successful lookups, and message_title_text is never searched.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.message_date_text;
      TextView messageDateText = ViewBindings.findChildViewById(rootView, id);
      if (messageDateText == null) {
        break missingId;
      }

      id = R.id.message_detail_text;
      TextView messageDetailText = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailText == null) {
        break missingId;
      }

      id = R.id.message_title_text;
      TextView messageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleText == null) {
        break missingId;
      }

      // All six references were checked non-null above; only the cast of rootView can still fail,
      // with ClassCastException.
      return new FragmentMessageDetailBinding((ConstraintLayout) rootView, actionButton,
          contentContainerLayout, loadingIndicator, messageDateText, messageDetailText,
          messageTitleText);
    }
    // Reports the missing view by its package:id/name resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
