/*
 * Binds the views of the include_search_tab layout to typed fields: a keyword EditText, a
 * SwitchCompat and seven text views. Both inflate overloads end in bind. bind checks each required
 * child id in a fixed order and calls the private constructor only when all of them are found; a
 * missing one ends in a NullPointerException that names its id. clParent is the only field that
 * bind does not look up by id, because it is the root view itself cast to ConstraintLayout.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class IncludeSearchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from an id lookup, so
   * it can never trigger the missing-view path.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLabelCategory;

  @NonNull
  public final TextView tvLabelCourse;

  @NonNull
  public final TextView tvLabelEvent;

  @NonNull
  public final TextView tvLabelKeyword;

  @NonNull
  public final TextView tvLabelToggle;

  @NonNull
  public final TextView tvSubcategory;

  private IncludeSearchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText etKeywords,
      @NonNull SwitchCompat toggle, @NonNull TextView tvCategory,
      @NonNull TextView tvLabelCategory, @NonNull TextView tvLabelCourse,
      @NonNull TextView tvLabelEvent, @NonNull TextView tvLabelKeyword,
      @NonNull TextView tvLabelToggle, @NonNull TextView tvSubcategory) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.etKeywords = etKeywords;
    this.toggle = toggle;
    this.tvCategory = tvCategory;
    this.tvLabelCategory = tvLabelCategory;
    this.tvLabelCourse = tvLabelCourse;
    this.tvLabelEvent = tvLabelEvent;
    this.tvLabelKeyword = tvLabelKeyword;
    this.tvLabelToggle = tvLabelToggle;
    this.tvSubcategory = tvSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static IncludeSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; attaching happens separately
    // below, so the binding still wraps the layout's own root.
    View root = inflater.inflate(R.layout.include_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported: with both toggle and tv_category
    // absent, the break comes right after the toggle lookup, so the message names toggle.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.et_keywords;
      EditText etKeywords = ViewBindings.findChildViewById(rootView, id);
      if (etKeywords == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_label_category;
      TextView tvLabelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCategory == null) {
        break missingId;
      }

      id = R.id.tvLabelCourse;
      TextView tvLabelCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCourse == null) {
        break missingId;
      }

      id = R.id.tvLabelEvent;
      TextView tvLabelEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEvent == null) {
        break missingId;
      }

      id = R.id.tv_label_keyword;
      TextView tvLabelKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelKeyword == null) {
        break missingId;
      }

      id = R.id.tv_label_toggle;
      TextView tvLabelToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelToggle == null) {
        break missingId;
      }

      id = R.id.tv_subcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      return new IncludeSearchTabBinding((ConstraintLayout) rootView, clParent, etKeywords, toggle,
          tvCategory, tvLabelCategory, tvLabelCourse, tvLabelEvent, tvLabelKeyword, tvLabelToggle,
          tvSubcategory);
    }
    // getResourceName maps the int id back to its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
