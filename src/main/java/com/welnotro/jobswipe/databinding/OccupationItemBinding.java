/*
 * Wraps the occupation_item layout so callers get its root container and its one text view as
 * typed fields instead of finding them by id. Both inflate overloads end in bind, which checks for
 * the single required child and builds the instance.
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

public final class OccupationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvItem;

  private OccupationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccupationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccupationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is done separately below.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.occupation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccupationItemBinding bind(@NonNull View rootView) {
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    // Only tvItem is looked up. If it is absent, the exception names its resource. A root that is
    // not a ConstraintLayout has already failed the cast above.
    TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tvItem);
    if (tvItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OccupationItemBinding((ConstraintLayout) rootView, clMain, tvItem);
  }
}
