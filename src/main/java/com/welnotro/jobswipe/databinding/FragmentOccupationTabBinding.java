/*
 * Binds the occupation-tab layout, whose root is a ConstraintLayout, to typed final fields for its
 * 11 identified child views plus the root. The inflate methods create the view tree and hand its
 * root to bind. bind casts the root first, then looks up each child in order and throws, naming
 * the first absent ID, before any instance is built. The root is stored twice, as rootView and as
 * clParent, and both refer to the same object.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class FragmentOccupationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns it from the cast root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayout llJobTypes;

  @NonNull
  public final LinearLayout llPosKeywords;

  @NonNull
  public final TextView tvAllTypes;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLabelJobType;

  @NonNull
  public final TextView tvNoKeywordsFound;

  /**
   * tvPosK1 and tvPosK2 are separate TextViews with their own IDs, and bind requires both to
   * exist.
   */
  @NonNull
  public final TextView tvPosK1;

  @NonNull
  public final TextView tvPosK2;

  @NonNull
  public final TextView tvPosKeywordCount;

  @NonNull
  public final TextView tvSearchMsg;

  @NonNull
  public final TextView tvTypes;

  private FragmentOccupationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout llJobTypes,
      @NonNull LinearLayout llPosKeywords, @NonNull TextView tvAllTypes, @NonNull TextView tvChange,
      @NonNull TextView tvLabelJobType, @NonNull TextView tvNoKeywordsFound,
      @NonNull TextView tvPosK1, @NonNull TextView tvPosK2, @NonNull TextView tvPosKeywordCount,
      @NonNull TextView tvSearchMsg, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.llJobTypes = llJobTypes;
    this.llPosKeywords = llPosKeywords;
    this.tvAllTypes = tvAllTypes;
    this.tvChange = tvChange;
    this.tvLabelJobType = tvLabelJobType;
    this.tvNoKeywordsFound = tvNoKeywordsFound;
    this.tvPosK1 = tvPosK1;
    this.tvPosK2 = tvPosK2;
    this.tvPosKeywordCount = tvPosKeywordCount;
    this.tvSearchMsg = tvSearchMsg;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOccupationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the ConstraintLayout itself. Attaching happens
    // below only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_occupation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the profile binding, the root is cast before any lookup. A root that is not a
   * ConstraintLayout therefore throws ClassCastException at once, before any missing child is
   * reported.
   */
  @NonNull
  public static FragmentOccupationTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast result is the value later stored as clParent.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ll_job_types;
      // A null result ends the block with id left at ll_job_types, which the code after the block
      // turns into the exception message.
      LinearLayout llJobTypes = ViewBindings.findChildViewById(rootView, id);
      if (llJobTypes == null) {
        break missingId;
      }

      id = R.id.ll_pos_keywords;
      LinearLayout llPosKeywords = ViewBindings.findChildViewById(rootView, id);
      if (llPosKeywords == null) {
        break missingId;
      }

      id = R.id.tv_all_types;
      TextView tvAllTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTypes == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_label_job_type;
      TextView tvLabelJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelJobType == null) {
        break missingId;
      }

      id = R.id.tvNoKeywordsFound;
      TextView tvNoKeywordsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKeywordsFound == null) {
        break missingId;
      }

      id = R.id.tv_pos_k1;
      TextView tvPosK1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosK1 == null) {
        break missingId;
      }

      id = R.id.tv_pos_k2;
      TextView tvPosK2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosK2 == null) {
        break missingId;
      }

      id = R.id.tv_pos_keyword_count;
      TextView tvPosKeywordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPosKeywordCount == null) {
        break missingId;
      }

      id = R.id.tv_search_msg;
      TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMsg == null) {
        break missingId;
      }

      id = R.id.tvTypes;
      TextView tvTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypes == null) {
        break missingId;
      }

      // Reached only when all 11 lookups return views. rootView is cast again here, yielding the
      // same object as clParent.
      return new FragmentOccupationTabBinding((ConstraintLayout) rootView, clParent, llJobTypes,
          llPosKeywords, tvAllTypes, tvChange, tvLabelJobType, tvNoKeywordsFound, tvPosK1, tvPosK2,
          tvPosKeywordCount, tvSearchMsg, tvTypes);
    }
    // Resolves the integer kept in id to its resource name for the message. For example, if only
    // tvTypes is missing, all ten earlier lookups succeed and the message names tvTypes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
