/*
 * Collects the seven child views of the message details layout, including an AppBarLayout, a
 * Toolbar and a ProgressBar, under a RelativeLayout root. Both inflate overloads end in bind,
 * which can also be used on its own for a tree inflated elsewhere. bind looks up the ids in a
 * fixed order, stops at the first absent one and reports it by resource name. Only a complete set
 * reaches the private constructor, so every field is non-null for the life of the binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class MessageDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btActionOnMessage;

  @NonNull
  public final TextView messageDate;

  /**
   * The id pb_loader also appears in MessageFragmentBinding; each binding searches only beneath
   * its own root, so the two do not collide.
   */
  @NonNull
  public final ProgressBar pbLoader;

  /**
   * This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under this id
   * would fail the lookup's assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessageDetails;

  @NonNull
  public final TextView tvMessageTitle;

  private MessageDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btActionOnMessage,
      @NonNull TextView messageDate, @NonNull ProgressBar pbLoader, @NonNull Toolbar toolbar,
      @NonNull TextView tvMessageDetails, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btActionOnMessage = btActionOnMessage;
    this.messageDate = messageDate;
    this.pbLoader = pbLoader;
    this.toolbar = toolbar;
    this.tvMessageDetails = tvMessageDetails;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; false means the inflater returns the
    // RelativeLayout root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.message_details_fragment, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if app_bar_layout and bt_action_on_message are present but message_date is not, id
    // is R.id.message_date at the break, and the last four ids are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_action_on_message;
      MaterialButton btActionOnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btActionOnMessage == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message_details;
      TextView tvMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetails == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException
      // here even when every id was found.
      return new MessageDetailsFragmentBinding((RelativeLayout) rootView, appBarLayout,
          btActionOnMessage, messageDate, pbLoader, toolbar, tvMessageDetails, tvMessageTitle);
    }
    // The id recorded at the break becomes a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
