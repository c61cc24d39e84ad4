/*
 * Wraps the dialog_bame_info layout, a RelativeLayout root with five TextViews and one Button, so
 * code can reach them through fields. The static inflate methods produce the root and pass it to
 * bind. bind resolves six ids one after another and calls the private constructor only when every
 * lookup returned a view. A layout lacking any of these ids yields a NullPointerException naming
 * the first missing one, instead of a binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogBameInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessageBameInfoOne;

  @NonNull
  public final TextView tvMessageBameInfoTwo;

  @NonNull
  public final TextView tvTitleWhatisBame;

  @NonNull
  public final TextView tvTitleWhyBameOne;

  /**
   * tvYes and yesButton have distinct ids, tvYes and yes_button, and bind requires both. Removing
   * either from the layout makes binding fail.
   */
  @NonNull
  public final TextView tvYes;

  @NonNull
  public final Button yesButton;

  /**
   * Reached only from bind after all six lookups succeeded, which is why every field can be marked
   * non-null.
   */
  private DialogBameInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessageBameInfoOne, @NonNull TextView tvMessageBameInfoTwo,
      @NonNull TextView tvTitleWhatisBame, @NonNull TextView tvTitleWhyBameOne,
      @NonNull TextView tvYes, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.tvMessageBameInfoOne = tvMessageBameInfoOne;
    this.tvMessageBameInfoTwo = tvMessageBameInfoTwo;
    this.tvTitleWhatisBame = tvTitleWhatisBame;
    this.tvTitleWhyBameOne = tvTitleWhyBameOne;
    this.tvYes = tvYes;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the RelativeLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_bame_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBameInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // Given a layout missing tv_title_whatis_bame, the first two lookups succeed. id is then set
    // to R.id.tv_title_whatis_bame, the break fires, and the message ends with
    // :id/tv_title_whatis_bame.
    missingId: {
      id = R.id.tv_message_bame_info_one;
      TextView tvMessageBameInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBameInfoOne == null) {
        break missingId;
      }

      id = R.id.tv_message_bame_info_two;
      TextView tvMessageBameInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBameInfoTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_whatis_bame;
      TextView tvTitleWhatisBame = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhatisBame == null) {
        break missingId;
      }

      id = R.id.tv_title_why_bame_one;
      TextView tvTitleWhyBameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhyBameOne == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; another type fails with
      // ClassCastException.
      return new DialogBameInfoBinding((RelativeLayout) rootView, tvMessageBameInfoOne,
          tvMessageBameInfoTwo, tvTitleWhatisBame, tvTitleWhyBameOne, tvYes, yesButton);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
