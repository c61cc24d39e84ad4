/*
 * Binds the dialog_list_companies layout, a ConstraintLayout with a search EditText, a
 * RecyclerView and three TextViews (one of them named viewLine), to typed fields. The inflate
 * overloads build the tree and pass it to bind, and a tree built elsewhere can go straight to
 * bind. bind checks all five views and builds the object only when each is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogListCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etListSearch;

  @NonNull
  public final RecyclerView rvListSearch;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSearchBoxPolularCompanies;

  @NonNull
  public final TextView viewLine;

  private DialogListCompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etListSearch, @NonNull RecyclerView rvListSearch, @NonNull TextView tvAdd,
      @NonNull TextView tvSearchBoxPolularCompanies, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.etListSearch = etListSearch;
    this.rvListSearch = rvListSearch;
    this.tvAdd = tvAdd;
    this.tvSearchBoxPolularCompanies = tvSearchBoxPolularCompanies;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. When attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_list_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCompaniesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_list_search;
      EditText etListSearch = ViewBindings.findChildViewById(rootView, id);
      if (etListSearch == null) {
        break missingId;
      }

      id = R.id.rv_list_search;
      RecyclerView rvListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearch == null) {
        break missingId;
      }

      // Checked after the EditText and the list. With tv_add and viewLine both missing, the error
      // names tv_add.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_search_box_polular_companies;
      TextView tvSearchBoxPolularCompanies = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBoxPolularCompanies == null) {
        break missingId;
      }

      // Although named viewLine, this view must be a TextView. The generic result of
      // findChildViewById is assigned to that type, so a different widget fails with
      // ClassCastException.
      id = R.id.viewLine;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogListCompaniesBinding((ConstraintLayout) rootView, etListSearch, rvListSearch,
          tvAdd, tvSearchBoxPolularCompanies, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break. The message carries the resource name of the missing view, not
    // its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
