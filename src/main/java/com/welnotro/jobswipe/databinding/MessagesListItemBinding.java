/*
 * Maps the six child views of one message list row, under a ConstraintLayout root, to typed
 * fields. The layout has separate read and unread forms of the divider and of the title, and this
 * binding exposes both of each without choosing between them. inflate builds the row from
 * R.layout.messages_list_item and passes it to bind. bind finds the ids in a fixed order and
 * throws, naming the first one that is absent.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class MessagesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerRead;

  @NonNull
  public final View dividerUnread;

  @NonNull
  public final ImageView ivReadStatus;

  /**
   * The id message_date also appears in MessageDetailsFragmentBinding; each lookup searches only
   * this row's root.
   */
  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTitleUnread;

  private MessagesListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerRead,
      @NonNull View dividerUnread, @NonNull ImageView ivReadStatus, @NonNull TextView messageDate,
      @NonNull TextView messageTitle, @NonNull TextView messageTitleUnread) {
    this.rootView = rootView;
    this.dividerRead = dividerRead;
    this.dividerUnread = dividerUnread;
    this.ivReadStatus = ivReadStatus;
    this.messageDate = messageDate;
    this.messageTitle = messageTitle;
    this.messageTitleUnread = messageTitleUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes give no layout parameters until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; false means bind receives the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.messages_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if dividerRead is found but dividerUnread is absent, id stays R.id.dividerUnread at
    // the break, and ivReadStatus and the later ids are never searched.
    missingId: {
      id = R.id.dividerRead;
      View dividerRead = ViewBindings.findChildViewById(rootView, id);
      if (dividerRead == null) {
        break missingId;
      }

      id = R.id.dividerUnread;
      View dividerUnread = ViewBindings.findChildViewById(rootView, id);
      if (dividerUnread == null) {
        break missingId;
      }

      id = R.id.ivReadStatus;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_unread;
      TextView messageTitleUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleUnread == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new MessagesListItemBinding((ConstraintLayout) rootView, dividerRead, dividerUnread,
          ivReadStatus, messageDate, messageTitle, messageTitleUnread);
    }
    // Turns the recorded id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
