/*
 * Binds the gig selection dialog layout to four typed views: a list, a loading indicator, a save
 * button and a title. inflate creates the layout and defers to bind. Bind checks the four ids in
 * order and either builds the binding or throws, naming the first id it did not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * All view fields are final and non-null once constructed, and only bind can construct an
 * instance.
 */
public final class DialogGigSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gigList;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  private DialogGigSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gigList, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialButton saveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gigList = gigList;
    this.loadingIndicator = loadingIndicator;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGigSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGigSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_gig_selection, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGigSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order gig_list, loading_indicator, save_button, title_text, and that
    // order decides which id a failure reports.
    missingId: {
      id = R.id.gig_list;
      // Returns null when no view under the root has this id. A view of another type under the
      // same id throws ClassCastException at this assignment.
      RecyclerView gigList = ViewBindings.findChildViewById(rootView, id);
      if (gigList == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogGigSelectionBinding((ConstraintLayout) rootView, gigList, loadingIndicator,
          saveButton, titleText);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
