/*
 * Gives typed access to the views of the dialog_rejection_possibilties layout: a RelativeLayout
 * root holding a title, two text buttons, a radio group with four radio buttons, and a free-text
 * field. Both inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * required child by id and hands them all to the private constructor. Instances come only from
 * bind, so all nine public fields are set on any object a caller receives. If any view is absent,
 * bind throws an exception instead of returning a binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogRejectionPossibiltiesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDANo;

  @NonNull
  public final TextView btnDAYes;

  @NonNull
  public final EditText etOtherRejection;

  @NonNull
  public final RadioButton radioBtOther;

  @NonNull
  public final RadioButton radioBtPossibilty1;

  @NonNull
  public final RadioButton radioBtPossibilty2;

  @NonNull
  public final RadioButton radioBtPossibilty3;

  @NonNull
  public final RadioGroup radioGroupRejectionPossibility;

  @NonNull
  public final TextView tvDialogRejectionTitle;

  private DialogRejectionPossibiltiesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDANo, @NonNull TextView btnDAYes, @NonNull EditText etOtherRejection,
      @NonNull RadioButton radioBtOther, @NonNull RadioButton radioBtPossibilty1,
      @NonNull RadioButton radioBtPossibilty2, @NonNull RadioButton radioBtPossibilty3,
      @NonNull RadioGroup radioGroupRejectionPossibility,
      @NonNull TextView tvDialogRejectionTitle) {
    this.rootView = rootView;
    this.btnDANo = btnDANo;
    this.btnDAYes = btnDAYes;
    this.etOtherRejection = etOtherRejection;
    this.radioBtOther = radioBtOther;
    this.radioBtPossibilty1 = radioBtPossibilty1;
    this.radioBtPossibilty2 = radioBtPossibilty2;
    this.radioBtPossibilty3 = radioBtPossibilty3;
    this.radioGroupRejectionPossibility = radioGroupRejectionPossibility;
    this.tvDialogRejectionTitle = tvDialogRejectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectionPossibiltiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and root attributes that depend on a parent
    // are not applied. The caller must place getRoot() in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectionPossibiltiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rejection_possibilties, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectionPossibiltiesBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that was not found.
    int id;
    // The first null lookup breaks out of this labelled block, and later ids are not checked. The
    // code after the block runs only on failure.
    missingId: {
      id = R.id.btnDANo;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView btnDANo = ViewBindings.findChildViewById(rootView, id);
      if (btnDANo == null) {
        break missingId;
      }

      id = R.id.btnDAYes;
      TextView btnDAYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDAYes == null) {
        break missingId;
      }

      id = R.id.et_other_rejection;
      EditText etOtherRejection = ViewBindings.findChildViewById(rootView, id);
      if (etOtherRejection == null) {
        break missingId;
      }

      id = R.id.radio_bt_other;
      RadioButton radioBtOther = ViewBindings.findChildViewById(rootView, id);
      if (radioBtOther == null) {
        break missingId;
      }

      id = R.id.radio_bt_possibilty1;
      RadioButton radioBtPossibilty1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtPossibilty1 == null) {
        break missingId;
      }

      id = R.id.radio_bt_possibilty2;
      RadioButton radioBtPossibilty2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtPossibilty2 == null) {
        break missingId;
      }

      id = R.id.radio_bt_possibilty3;
      RadioButton radioBtPossibilty3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtPossibilty3 == null) {
        break missingId;
      }

      id = R.id.radio_group_rejection_possibility;
      RadioGroup radioGroupRejectionPossibility = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRejectionPossibility == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rejection_title;
      TextView tvDialogRejectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRejectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout. That check
      // comes only after all nine lookups succeed.
      return new DialogRejectionPossibiltiesBinding((RelativeLayout) rootView, btnDANo, btnDAYes,
          etOtherRejection, radioBtOther, radioBtPossibilty1, radioBtPossibilty2, radioBtPossibilty3,
          radioGroupRejectionPossibility, tvDialogRejectionTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // etOtherRejection is absent, btnDANo and btnDAYes are found, the third lookup returns null,
    // and the message names R.id.et_other_rejection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
