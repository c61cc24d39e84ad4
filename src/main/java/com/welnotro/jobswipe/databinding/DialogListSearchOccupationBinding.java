/*
 * Binds the dialog_list_search_occupation layout, a ConstraintLayout with a search EditText, an
 * ImageView, a RecyclerView and a title TextView, to typed fields. The inflate overloads build the
 * tree and give it to bind. bind looks up the four views by id and constructs the object only once
 * each is found. getRoot hands back the ConstraintLayout for display or attachment.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class DialogListSearchOccupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etListSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final RecyclerView rvListSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding cannot exist with a null field. bind is its only caller.
   */
  private DialogListSearchOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etListSearch, @NonNull ImageView icSearch,
      @NonNull RecyclerView rvListSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etListSearch = etListSearch;
    this.icSearch = icSearch;
    this.rvListSearch = rvListSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSearchOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSearchOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. The root is added by addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_list_search_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSearchOccupationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_list_search;
      EditText etListSearch = ViewBindings.findChildViewById(rootView, id);
      if (etListSearch == null) {
        break missingId;
      }

      // The icon is checked second. If only ic_search and tv_title are missing, the error names
      // ic_search, since the title lookup is never reached.
      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.rv_list_search;
      RecyclerView rvListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListSearchOccupationBinding((ConstraintLayout) rootView, etListSearch,
          icSearch, rvListSearch, tvTitle);
    }
    // getResourceName turns the stored numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
