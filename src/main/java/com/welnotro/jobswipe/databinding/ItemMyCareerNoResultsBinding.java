/*
 * Wraps the no-results row, a ConstraintLayout root with one text view, so callers can set that
 * text without repeating the lookup. inflate creates the layout and then calls bind, which checks
 * that the text is present before building the holder.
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

public final class ItemMyCareerNoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultsText;

  private ItemMyCareerNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultsText) {
    this.rootView = rootView;
    this.noResultsText = noResultsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent leaves the root without parent-derived layout params; rows shown in a
    // list usually pass their parent through the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; adding is then done only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_my_career_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerNoResultsBinding bind(@NonNull View rootView) {
    int id = R.id.no_results_text;
    TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
    if (noResultsText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The exception names the missing resource through getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here, after the text view has been found.
    return new ItemMyCareerNoResultsBinding((ConstraintLayout) rootView, noResultsText);
  }
}
