/*
 * Gives typed access to six views of the activity_apply_shortlist_job layout, whose root is a
 * ScrollView. inflate inflates that layout and hands its root to bind, or bind is called on a tree
 * inflated elsewhere. bind finds the three buttons and three text views in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding has no
 * null fields. The fields are final and set once in the private constructor.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Unlike the other two bindings, no view here is optional, so each field is non-null once bind
 * returns.
 */
public final class ActivityApplyShortlistJobBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btApplyJobShortlist;

  @NonNull
  public final Button btEmailPlusShortlist;

  @NonNull
  public final Button btJustShortlist;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvJobDesignation;

  @NonNull
  public final TextView tvLabelAppHandledBy;

  /**
   * Called only from bind; the three Button parameters are adjacent and share a type, so their
   * order must follow bind's call exactly.
   */
  private ActivityApplyShortlistJobBinding(@NonNull ScrollView rootView,
      @NonNull Button btApplyJobShortlist, @NonNull Button btEmailPlusShortlist,
      @NonNull Button btJustShortlist, @NonNull TextView textView31,
      @NonNull TextView tvJobDesignation, @NonNull TextView tvLabelAppHandledBy) {
    this.rootView = rootView;
    this.btApplyJobShortlist = btApplyJobShortlist;
    this.btEmailPlusShortlist = btEmailPlusShortlist;
    this.btJustShortlist = btJustShortlist;
    this.textView31 = textView31;
    this.tvJobDesignation = tvJobDesignation;
    this.tvLabelAppHandledBy = tvLabelAppHandledBy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyShortlistJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyShortlistJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the ScrollView root that bind
    // needs; a true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_apply_shortlist_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyShortlistJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup leaves id on the view it tried, for example R.id.bt_just_shortlist when that
    // button is absent, and the exception below names it.
    missingId: {
      id = R.id.bt_apply_job_shortlist;
      Button btApplyJobShortlist = ViewBindings.findChildViewById(rootView, id);
      if (btApplyJobShortlist == null) {
        break missingId;
      }

      id = R.id.bt_email_plus_shortlist;
      Button btEmailPlusShortlist = ViewBindings.findChildViewById(rootView, id);
      if (btEmailPlusShortlist == null) {
        break missingId;
      }

      id = R.id.bt_just_shortlist;
      Button btJustShortlist = ViewBindings.findChildViewById(rootView, id);
      if (btJustShortlist == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_job_designation;
      TextView tvJobDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDesignation == null) {
        break missingId;
      }

      id = R.id.tv_label_app_handled_by;
      TextView tvLabelAppHandledBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAppHandledBy == null) {
        break missingId;
      }

      return new ActivityApplyShortlistJobBinding((ScrollView) rootView, btApplyJobShortlist,
          btEmailPlusShortlist, btJustShortlist, textView31, tvJobDesignation, tvLabelAppHandledBy);
    }
    // getResourceName makes the message show the id's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
