/*
 * Binds the fragment_keyword_tab layout, rooted at a ConstraintLayout, to one field per required
 * view: three LinearLayouts and twelve TextViews, plus cl, which is the root itself. inflate
 * builds the view tree from the resource and passes its root to bind. bind searches for the
 * fifteen children in the order the fields are declared and constructs the holder only if every
 * one is found. The first absent child ends the search and is reported in a NullPointerException,
 * so a layout missing several views names only the earliest of them.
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

public final class FragmentKeywordTabBinding implements ViewBinding {
  /**
   * The root view. getRoot returns it, and cl holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout llJobTypes;

  @NonNull
  public final LinearLayout llNegKeywords;

  @NonNull
  public final LinearLayout llPosKeywords;

  @NonNull
  public final TextView tvAllTypes;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLabelTypes;

  @NonNull
  public final TextView tvNegK1;

  @NonNull
  public final TextView tvNegK2;

  @NonNull
  public final TextView tvNegKeywordCount;

  @NonNull
  public final TextView tvNoKeywordsFound;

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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentKeywordTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout llJobTypes, @NonNull LinearLayout llNegKeywords,
      @NonNull LinearLayout llPosKeywords, @NonNull TextView tvAllTypes, @NonNull TextView tvChange,
      @NonNull TextView tvLabelTypes, @NonNull TextView tvNegK1, @NonNull TextView tvNegK2,
      @NonNull TextView tvNegKeywordCount, @NonNull TextView tvNoKeywordsFound,
      @NonNull TextView tvPosK1, @NonNull TextView tvPosK2, @NonNull TextView tvPosKeywordCount,
      @NonNull TextView tvSearchMsg, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.cl = cl;
    this.llJobTypes = llJobTypes;
    this.llNegKeywords = llNegKeywords;
    this.llPosKeywords = llPosKeywords;
    this.tvAllTypes = tvAllTypes;
    this.tvChange = tvChange;
    this.tvLabelTypes = tvLabelTypes;
    this.tvNegK1 = tvNegK1;
    this.tvNegK2 = tvNegK2;
    this.tvNegKeywordCount = tvNegKeywordCount;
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
  public static FragmentKeywordTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeywordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the next step.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_keyword_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeywordTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // The root is taken as cl. The cast throws ClassCastException before any lookup if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // The ID is stored before each lookup so the failure path can name it. For example, if
      // tv_neg_k1 is absent, id still holds R.id.tv_neg_k1 when the block is left, that name goes
      // into the message, and tv_neg_k2 and every later view are never searched.
      id = R.id.ll_job_types;
      LinearLayout llJobTypes = ViewBindings.findChildViewById(rootView, id);
      if (llJobTypes == null) {
        break missingId;
      }

      id = R.id.ll_neg_keywords;
      LinearLayout llNegKeywords = ViewBindings.findChildViewById(rootView, id);
      if (llNegKeywords == null) {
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

      id = R.id.tv_label_types;
      TextView tvLabelTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTypes == null) {
        break missingId;
      }

      id = R.id.tv_neg_k1;
      TextView tvNegK1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNegK1 == null) {
        break missingId;
      }

      id = R.id.tv_neg_k2;
      TextView tvNegK2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNegK2 == null) {
        break missingId;
      }

      id = R.id.tv_neg_keyword_count;
      TextView tvNegKeywordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNegKeywordCount == null) {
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

      // Reached only when all fifteen lookups returned non-null, which matches the @NonNull
      // fields. The root is passed twice, once as the root and once as cl.
      return new FragmentKeywordTabBinding((ConstraintLayout) rootView, cl, llJobTypes,
          llNegKeywords, llPosKeywords, tvAllTypes, tvChange, tvLabelTypes, tvNegK1, tvNegK2,
          tvNegKeywordCount, tvNoKeywordsFound, tvPosK1, tvPosK2, tvPosKeywordCount, tvSearchMsg,
          tvTypes);
    }
    // getResourceName turns the failing ID into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
