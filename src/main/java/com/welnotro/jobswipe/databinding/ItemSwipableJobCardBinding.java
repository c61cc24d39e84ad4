/*
 * Wraps the swipeable job card layout. inflate builds the tree from
 * R.layout.item_swipable_job_card and hands its root to bind. bind finds sixteen child views by
 * id: texts, icons, an image, two FrameLayouts, two plain views and a button. It stores them in
 * public final fields so card content can be filled and clicks wired without repeated lookups.
 * getRoot returns the ConstraintLayout root for placing the card. A missing child makes bind throw
 * a NullPointerException naming that id, so a returned instance has every field set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSwipableJobCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It holds the same object bind received, cast to ConstraintLayout, so
   * a layout with another root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView jobDescriptionText;

  @NonNull
  public final ShapeableImageView jobImage;

  /**
   * Declared as plain View, so bind accepts any view type at this id.
   */
  @NonNull
  public final View jobImageAnchor;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView positionTypeIcon;

  @NonNull
  public final TextView positionTypeText;

  @NonNull
  public final TextView remoteLabel;

  @NonNull
  public final FrameLayout rightOverlay;

  /**
   * Declared as plain View like jobImageAnchor; nothing narrower is required of it.
   */
  @NonNull
  public final View topGradient;

  @NonNull
  public final MaterialButton viewRoleButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemSwipableJobCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyNameText, @NonNull ImageView dateIcon, @NonNull TextView dateText,
      @NonNull TextView jobDescriptionText, @NonNull ShapeableImageView jobImage,
      @NonNull View jobImageAnchor, @NonNull TextView jobTitleText,
      @NonNull FrameLayout leftOverlay, @NonNull ImageView locationIcon,
      @NonNull TextView locationText, @NonNull ImageView positionTypeIcon,
      @NonNull TextView positionTypeText, @NonNull TextView remoteLabel,
      @NonNull FrameLayout rightOverlay, @NonNull View topGradient,
      @NonNull MaterialButton viewRoleButton) {
    this.rootView = rootView;
    this.companyNameText = companyNameText;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.jobDescriptionText = jobDescriptionText;
    this.jobImage = jobImage;
    this.jobImageAnchor = jobImageAnchor;
    this.jobTitleText = jobTitleText;
    this.leftOverlay = leftOverlay;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.positionTypeIcon = positionTypeIcon;
    this.positionTypeText = positionTypeText;
    this.remoteLabel = remoteLabel;
    this.rightOverlay = rightOverlay;
    this.topGradient = topGradient;
    this.viewRoleButton = viewRoleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipableJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's XML layout params then have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipableJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the parent is used only for layout params; the add is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_swipable_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A lookup failure therefore throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSwipableJobCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup breaks out, this is the id of the missing
    // view.
    int id;
    missingId: {
      id = R.id.company_name_text;
      // findChildViewById looks only among the descendants of rootView. Lookups run in the listed
      // order, and the first null one ends the block.
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.job_description_text;
      TextView jobDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionText == null) {
        break missingId;
      }

      id = R.id.job_image;
      // The field type decides the cast. A view at job_image that is not a ShapeableImageView
      // fails with a ClassCastException, not with the missing-view error.
      ShapeableImageView jobImage = ViewBindings.findChildViewById(rootView, id);
      if (jobImage == null) {
        break missingId;
      }

      id = R.id.job_image_anchor;
      View jobImageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (jobImageAnchor == null) {
        break missingId;
      }

      id = R.id.job_title_text;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.position_type_icon;
      ImageView positionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionTypeIcon == null) {
        break missingId;
      }

      id = R.id.position_type_text;
      TextView positionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (positionTypeText == null) {
        break missingId;
      }

      id = R.id.remote_label;
      TextView remoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (remoteLabel == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.view_role_button;
      // Last lookup. If it succeeds, all sixteen views were found and the object can be built.
      MaterialButton viewRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleButton == null) {
        break missingId;
      }

      // The rootView cast happens only here, after all lookups. A missing child is therefore
      // reported before a wrong root type.
      return new ItemSwipableJobCardBinding((ConstraintLayout) rootView, companyNameText, dateIcon,
          dateText, jobDescriptionText, jobImage, jobImageAnchor, jobTitleText, leftOverlay,
          locationIcon, locationText, positionTypeIcon, positionTypeText, remoteLabel, rightOverlay,
          topGradient, viewRoleButton);
    }
    // getResourceName turns the int id into a name such as
    // com.welnotro.jobswipe:id/view_role_button for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
