/*
 * Binds the dialog_list_search layout, a ConstraintLayout with a search EditText, a RecyclerView
 * and a TextView, to typed fields. Every path to an instance runs through bind, which finds the
 * three views in order and throws on the first missing one. The inflate overloads only create the
 * tree before calling it.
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

public final class DialogListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etListSearch;

  @NonNull
  public final RecyclerView rvListSearch;

  @NonNull
  public final TextView tvSearchBoxPolularCity;

  private DialogListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etListSearch, @NonNull RecyclerView rvListSearch,
      @NonNull TextView tvSearchBoxPolularCity) {
    this.rootView = rootView;
    this.etListSearch = etListSearch;
    this.rvListSearch = rvListSearch;
    this.tvSearchBoxPolularCity = tvSearchBoxPolularCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params apply and the root is returned on its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the inflater sees the parent only for layout params.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The EditText is searched first, then the list, then tv_search_box_polular_city. When the
      // EditText is absent, the error names et_list_search regardless of what else is missing.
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

      id = R.id.tv_search_box_polular_city;
      TextView tvSearchBoxPolularCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBoxPolularCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogListSearchBinding((ConstraintLayout) rootView, etListSearch, rvListSearch,
          tvSearchBoxPolularCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
