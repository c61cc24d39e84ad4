/*
 * Wraps the similar-job row layout. inflate builds the tree from R.layout.item_similar_job and
 * passes its root to bind, which finds eight child views by id and keeps them in public final
 * fields next to the root. Callers either inflate a new row or bind a view that is already
 * inflated, then work on the children through the fields and use getRoot to place the row. If any
 * child is missing from the tree, bind throws, so every instance it returns has all fields set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class ItemSimilarJobBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the incoming view to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accordionIcon;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final CheckBox selectedJobCheck;

  @NonNull
  public final ConstraintLayout similarJobContent;

  private ItemSimilarJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accordionIcon, @NonNull TextView companyNameText,
      @NonNull TextView descriptionText, @NonNull TextView jobTitleText,
      @NonNull TextView locationText, @NonNull TextView salaryText,
      @NonNull CheckBox selectedJobCheck, @NonNull ConstraintLayout similarJobContent) {
    this.rootView = rootView;
    this.accordionIcon = accordionIcon;
    this.companyNameText = companyNameText;
    this.descriptionText = descriptionText;
    this.jobTitleText = jobTitleText;
    this.locationText = locationText;
    this.salaryText = salaryText;
    this.selectedJobCheck = selectedJobCheck;
    this.similarJobContent = similarJobContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, while attach stays false, lets the inflater build layout params from
    // the parent; attaching is done below instead. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_similar_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarJobBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. When a lookup breaks out of the labeled block, id still
    // holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.accordion_icon;
      // findChildViewById searches the descendants of rootView. The checks run in this order, so
      // if several views are missing, only the first one checked is reported.
      ImageView accordionIcon = ViewBindings.findChildViewById(rootView, id);
      if (accordionIcon == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.job_title_text;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.selected_job_check;
      CheckBox selectedJobCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedJobCheck == null) {
        break missingId;
      }

      id = R.id.similar_job_content;
      ConstraintLayout similarJobContent = ViewBindings.findChildViewById(rootView, id);
      if (similarJobContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemSimilarJobBinding((ConstraintLayout) rootView, accordionIcon,
          companyNameText, descriptionText, jobTitleText, locationText, salaryText,
          selectedJobCheck, similarJobContent);
    }
    // Turns the numeric id into its full resource name, for example
    // com.welnotro.jobswipe:id/salary_text, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
