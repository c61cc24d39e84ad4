/*
 * Binds a searchable list dialog layout to a loading indicator, a search field, a search icon, a
 * result list and a title. inflate builds the layout and passes its root to bind. Bind finds the
 * five children in order and returns a binding only when all are present, so no field of a
 * constructed instance is null.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Built only through bind. The binding keeps its view references and nothing else.
 */
public final class DialogSimpleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * This is a plain EditText field typed as EditText, not a Material text input.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView titleText;

  /**
   * The private constructor simply stores the views that bind has already checked.
   */
  private DialogSimpleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull RecyclerView searchList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchList = searchList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, and false keeps the view from being attached yet.
    View root = inflater.inflate(R.layout.dialog_simple_list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null result leaves this block, so later ids are not searched and id keeps the
    // failing value.
    missingId: {
      id = R.id.loading_indicator;
      // This id is also used in DialogGigSelectionBinding and DialogViewCvBinding. The search is
      // limited to this root, so each binding finds its own view.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new DialogSimpleListBinding((ConstraintLayout) rootView, loadingIndicator,
          searchEditText, searchIcon, searchList, titleText);
    }
    // The message names the resource entry of the first id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
