/*
 * Gives typed access to the search header of the career list: a title, category and subcategory
 * labels with their values, a search term field inside a text input holder, and tabs for the
 * search type. inflate builds the layout and passes it to bind, which looks up all eight views in
 * a fixed order and throws on the first one it cannot find. The root ConstraintLayout is exposed
 * through getRoot and cast only once every lookup has succeeded.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemMyCareerSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView careerSearchTitleText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryTitleText;

  /**
   * Typed as a plain EditText, so any EditText under this id binds, including the one a
   * TextInputLayout usually wraps.
   */
  @NonNull
  public final EditText searchTermEditText;

  /**
   * Looked up separately from the edit text, so the binding does not check that the field is a
   * child of this holder.
   */
  @NonNull
  public final TextInputLayout searchTermHolder;

  /**
   * The tab strip is stored as found; its tabs are not created or read here.
   */
  @NonNull
  public final TabLayout searchTypeTabs;

  @NonNull
  public final TextView subcategoryText;

  @NonNull
  public final TextView subcategoryTitleText;

  private ItemMyCareerSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView careerSearchTitleText, @NonNull TextView categoryText,
      @NonNull TextView categoryTitleText, @NonNull EditText searchTermEditText,
      @NonNull TextInputLayout searchTermHolder, @NonNull TabLayout searchTypeTabs,
      @NonNull TextView subcategoryText, @NonNull TextView subcategoryTitleText) {
    this.rootView = rootView;
    this.careerSearchTitleText = careerSearchTitleText;
    this.categoryText = categoryText;
    this.categoryTitleText = categoryTitleText;
    this.searchTermEditText = searchTermEditText;
    this.searchTermHolder = searchTermHolder;
    this.searchTypeTabs = searchTypeTabs;
    this.subcategoryText = subcategoryText;
    this.subcategoryTitleText = subcategoryTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater only builds params; attaching is done by
    // the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_career_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerSearchHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id, so with both category_text and subcategory_text
      // missing, the message names category_text.
      id = R.id.career_search_title_text;
      TextView careerSearchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (careerSearchTitleText == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.category_title_text;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.search_term_edit_text;
      // The type comes from the assignment target, so a view with this id that is not an EditText
      // throws ClassCastException instead of the missing-view error.
      EditText searchTermEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchTermEditText == null) {
        break missingId;
      }

      id = R.id.search_term_holder;
      // Checked after the edit text, so a layout missing both reports search_term_edit_text.
      TextInputLayout searchTermHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchTermHolder == null) {
        break missingId;
      }

      id = R.id.search_type_tabs;
      // A view with this id must be a TabLayout, or the assignment throws ClassCastException.
      TabLayout searchTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeTabs == null) {
        break missingId;
      }

      id = R.id.subcategory_text;
      TextView subcategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryText == null) {
        break missingId;
      }

      id = R.id.subcategory_title_text;
      TextView subcategoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTitleText == null) {
        break missingId;
      }

      // The root cast comes last, so a ConstraintLayout root is checked only after all eight views
      // are found.
      return new ItemMyCareerSearchHeaderBinding((ConstraintLayout) rootView, careerSearchTitleText,
          categoryText, categoryTitleText, searchTermEditText, searchTermHolder, searchTypeTabs,
          subcategoryText, subcategoryTitleText);
    }
    // Reached only by a break; id still holds the id of the failed lookup, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
