/*
 * Gives typed access to the views of the message summary row: inflate builds the layout and passes
 * its root to bind, which finds the chevron image and the date and title texts and keeps them in
 * one immutable holder. bind can also be called on a view inflated elsewhere, and it throws rather
 * than return a holder with a missing view.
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

public final class ItemMessageSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  /**
   * Assigned from the root itself in bind, so this is the same object that getRoot returns, not a
   * child of it.
   */
  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final TextView messageDateText;

  @NonNull
  public final TextView messageTitleText;

  private ItemMessageSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull ConstraintLayout contentContainerLayout,
      @NonNull TextView messageDateText, @NonNull TextView messageTitleText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.contentContainerLayout = contentContainerLayout;
    this.messageDateText = messageDateText;
    this.messageTitleText = messageTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is always
    // left false here and done by hand below, so the row is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_message_summary, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSummaryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      // This cast runs after the chevron lookup, so a missing chevron is reported before a root of
      // the wrong type can cause a ClassCastException.
      ConstraintLayout contentContainerLayout = (ConstraintLayout) rootView;

      id = R.id.message_date_text;
      TextView messageDateText = ViewBindings.findChildViewById(rootView, id);
      if (messageDateText == null) {
        break missingId;
      }

      id = R.id.message_title_text;
      TextView messageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleText == null) {
        break missingId;
      }

      return new ItemMessageSummaryBinding((ConstraintLayout) rootView, chevronImage,
          contentContainerLayout, messageDateText, messageTitleText);
    }
    // id still holds the id whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
