/*
 * Binds the views of the activity_job_detail_web_view layout, eight children under a
 * RelativeLayout root, to typed fields. Either inflate overload inflates the layout and hands the
 * root to bind, or callers pass a root of their own to bind directly. bind checks each child by ID
 * in a fixed order and throws a NullPointerException naming the first one that is missing. It
 * builds the instance only when all eight were found.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Only holds references; nothing here sets up the web view, click handlers or visibility.
 */
public final class ActivityJobDetailWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvHead;

  /**
   * Typed as AppCompatImageView, so the lookup requires that class or a subclass. A view of
   * another class under img_close makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llPromptBtns;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvShortlist;

  @NonNull
  public final WebView webView;

  /**
   * The argument order must match the call in bind. The three TextViews could be swapped without a
   * compile error and would then bind the wrong views.
   */
  private ActivityJobDetailWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvHead, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout llPromptBtns, @NonNull ProgressBar pbLoader, @NonNull TextView tvApply,
      @NonNull TextView tvEmail, @NonNull TextView tvShortlist, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.imgClose = imgClose;
    this.llPromptBtns = llPromptBtns;
    this.pbLoader = pbLoader;
    this.tvApply = tvApply;
    this.tvEmail = tvEmail;
    this.tvShortlist = tvShortlist;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent itself instead of letting the inflater attach it. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_detail_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_head;
      CardView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_prompt_btns;
      LinearLayout llPromptBtns = ViewBindings.findChildViewById(rootView, id);
      if (llPromptBtns == null) {
        break missingId;
      }

      // Uses the same pb_loader ID name as the other bindings. The search stays inside this root,
      // so only this layout's copy is found.
      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_shortlist;
      TextView tvShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvShortlist == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new ActivityJobDetailWebViewBinding((RelativeLayout) rootView, cvHead, imgClose,
          llPromptBtns, pbLoader, tvApply, tvEmail, tvShortlist, webView);
    }
    // id is whatever was assigned just before the break. For example, it is tv_email when tv_apply
    // exists but tv_email does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
