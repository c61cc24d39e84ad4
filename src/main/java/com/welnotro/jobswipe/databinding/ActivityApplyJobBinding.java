/*
 * Gives typed access to the views of the activity_apply_job layout, whose root is a ScrollView.
 * Callers either call an inflate method, which inflates the layout and hands its root to bind, or
 * call bind on a tree they already inflated. bind looks up each id under that root in a fixed
 * order and stops at the first required view it cannot find, throwing a NullPointerException that
 * names the id. On success the found views go to the private constructor, which stores them in
 * final fields, so a binding never changes once built and getRoot returns the view bind was given.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one reference to every view with an id in the activity_apply_job layout, so callers never
 * look views up by id themselves. Each public field is set once in the constructor and is never
 * null once bind returns, except the tab item fields, which may be null.
 */
public final class ActivityApplyJobBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ScrollView, so a root of any
   * other type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btCompleteApplication;

  @NonNull
  public final MaterialButton btJustShortlist;

  @NonNull
  public final MaterialButton btUploadCv;

  @NonNull
  public final MaterialButton btViewCv;

  @NonNull
  public final MaterialButton btnFirstQuestionNo;

  @NonNull
  public final MaterialButton btnFirstQuestionYes;

  @NonNull
  public final Button btnSecondQuestionNo;

  @NonNull
  public final Button btnSecondQuestionYes;

  @NonNull
  public final Button btnThirdQuestionNo;

  @NonNull
  public final Button btnThirdQuestionYes;

  @NonNull
  public final CheckBox cbAllowCvSearchJobAlert;

  /**
   * Nullable because bind stores whatever this lookup returned without checking it, so code using
   * this field must test it for null first.
   */
  @Nullable
  public final TabItem cvGeneratedTab;

  @NonNull
  public final TabLayout cvTabs;

  /**
   * Same rule as cvGeneratedTab: bind passes the lookup result through unchecked, so this may be
   * null.
   */
  @Nullable
  public final TabItem cvUploadedTab;

  @NonNull
  public final ConstraintLayout holderCv;

  @NonNull
  public final LinearLayout llFirstQuestion;

  @NonNull
  public final LinearLayout llQuestionAns;

  @NonNull
  public final LinearLayout llSecondQuestion;

  @NonNull
  public final LinearLayout llThirdQuestion;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvFirstQuestion;

  @NonNull
  public final TextView tvJobDesignation;

  @NonNull
  public final TextView tvLabelAllowCvSearchJobAlert;

  @NonNull
  public final TextView tvLabelAppHandledBy;

  @NonNull
  public final TextView tvLabelCvUploaded;

  @NonNull
  public final TextView tvLabelTerms;

  @NonNull
  public final TextView tvSecondQuestion;

  @NonNull
  public final TextView tvThirdQuestion;

  private ActivityApplyJobBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btCompleteApplication, @NonNull MaterialButton btJustShortlist,
      @NonNull MaterialButton btUploadCv, @NonNull MaterialButton btViewCv,
      @NonNull MaterialButton btnFirstQuestionNo, @NonNull MaterialButton btnFirstQuestionYes,
      @NonNull Button btnSecondQuestionNo, @NonNull Button btnSecondQuestionYes,
      @NonNull Button btnThirdQuestionNo, @NonNull Button btnThirdQuestionYes,
      @NonNull CheckBox cbAllowCvSearchJobAlert, @Nullable TabItem cvGeneratedTab,
      @NonNull TabLayout cvTabs, @Nullable TabItem cvUploadedTab, @NonNull ConstraintLayout holderCv,
      @NonNull LinearLayout llFirstQuestion, @NonNull LinearLayout llQuestionAns,
      @NonNull LinearLayout llSecondQuestion, @NonNull LinearLayout llThirdQuestion,
      @NonNull ProgressBar pbLoader, @NonNull TextView textView31,
      @NonNull TextView tvFirstQuestion, @NonNull TextView tvJobDesignation,
      @NonNull TextView tvLabelAllowCvSearchJobAlert, @NonNull TextView tvLabelAppHandledBy,
      @NonNull TextView tvLabelCvUploaded, @NonNull TextView tvLabelTerms,
      @NonNull TextView tvSecondQuestion, @NonNull TextView tvThirdQuestion) {
    // Plain assignments only; nothing here inspects or changes a view, so building a binding has
    // no effect on the layout.
    this.rootView = rootView;
    this.btCompleteApplication = btCompleteApplication;
    this.btJustShortlist = btJustShortlist;
    this.btUploadCv = btUploadCv;
    this.btViewCv = btViewCv;
    this.btnFirstQuestionNo = btnFirstQuestionNo;
    this.btnFirstQuestionYes = btnFirstQuestionYes;
    this.btnSecondQuestionNo = btnSecondQuestionNo;
    this.btnSecondQuestionYes = btnSecondQuestionYes;
    this.btnThirdQuestionNo = btnThirdQuestionNo;
    this.btnThirdQuestionYes = btnThirdQuestionYes;
    this.cbAllowCvSearchJobAlert = cbAllowCvSearchJobAlert;
    this.cvGeneratedTab = cvGeneratedTab;
    this.cvTabs = cvTabs;
    this.cvUploadedTab = cvUploadedTab;
    this.holderCv = holderCv;
    this.llFirstQuestion = llFirstQuestion;
    this.llQuestionAns = llQuestionAns;
    this.llSecondQuestion = llSecondQuestion;
    this.llThirdQuestion = llThirdQuestion;
    this.pbLoader = pbLoader;
    this.textView31 = textView31;
    this.tvFirstQuestion = tvFirstQuestion;
    this.tvJobDesignation = tvJobDesignation;
    this.tvLabelAllowCvSearchJobAlert = tvLabelAllowCvSearchJobAlert;
    this.tvLabelAppHandledBy = tvLabelAppHandledBy;
    this.tvLabelCvUploaded = tvLabelCvUploaded;
    this.tvLabelTerms = tvLabelTerms;
    this.tvSecondQuestion = tvSecondQuestion;
    this.tvThirdQuestion = tvThirdQuestion;
  }

  /**
   * Returns the same view bind received, cast to ScrollView, which is the top of the tree every
   * other field was found in.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static ActivityApplyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, inflation
   * succeeds and then parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityApplyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater would return the
    // parent instead of the layout's own ScrollView root, which bind needs; parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_apply_job, parent, false);
    // Attaching by hand after inflating keeps root pointing at the inflated ScrollView rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of activity_apply_job; any other type passes all the
   * lookups and then fails with ClassCastException at the cast in the return.
   */
  @NonNull
  public static ActivityApplyJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so when a break leaves this block id still holds the failed
    // one; for example, if bt_upload_cv is absent the third step breaks with id =
    // R.id.bt_upload_cv and the error names it, even if later views are absent too.
    missingId: {
      id = R.id.bt_complete_application;
      MaterialButton btCompleteApplication = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteApplication == null) {
        break missingId;
      }

      id = R.id.bt_just_shortlist;
      MaterialButton btJustShortlist = ViewBindings.findChildViewById(rootView, id);
      if (btJustShortlist == null) {
        break missingId;
      }

      id = R.id.bt_upload_cv;
      MaterialButton btUploadCv = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCv == null) {
        break missingId;
      }

      id = R.id.bt_view_cv;
      MaterialButton btViewCv = ViewBindings.findChildViewById(rootView, id);
      if (btViewCv == null) {
        break missingId;
      }

      id = R.id.btn_first_question_no;
      MaterialButton btnFirstQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstQuestionNo == null) {
        break missingId;
      }

      id = R.id.btn_first_question_yes;
      MaterialButton btnFirstQuestionYes = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstQuestionYes == null) {
        break missingId;
      }

      id = R.id.btn_second_question_no;
      // The second and third question buttons are typed as Button, unlike the first pair, so
      // MaterialButton methods need a cast on them.
      Button btnSecondQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondQuestionNo == null) {
        break missingId;
      }

      id = R.id.btn_second_question_yes;
      Button btnSecondQuestionYes = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondQuestionYes == null) {
        break missingId;
      }

      id = R.id.btn_third_question_no;
      Button btnThirdQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdQuestionNo == null) {
        break missingId;
      }

      id = R.id.btn_third_question_yes;
      Button btnThirdQuestionYes = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdQuestionYes == null) {
        break missingId;
      }

      id = R.id.cb_allow_cv_search_job_alert;
      CheckBox cbAllowCvSearchJobAlert = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowCvSearchJobAlert == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them as views, so these
      // lookups may return null and that is not treated as a missing view.
      id = R.id.cv_generated_tab;
      TabItem cvGeneratedTab = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cv_tabs;
      // The TabLayout itself stays a view, so unlike its tab items it is required.
      TabLayout cvTabs = ViewBindings.findChildViewById(rootView, id);
      if (cvTabs == null) {
        break missingId;
      }

      id = R.id.cv_uploaded_tab;
      TabItem cvUploadedTab = ViewBindings.findChildViewById(rootView, id);

      id = R.id.holder_cv;
      ConstraintLayout holderCv = ViewBindings.findChildViewById(rootView, id);
      if (holderCv == null) {
        break missingId;
      }

      id = R.id.ll_first_question;
      LinearLayout llFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llFirstQuestion == null) {
        break missingId;
      }

      id = R.id.ll_question_ans;
      LinearLayout llQuestionAns = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAns == null) {
        break missingId;
      }

      id = R.id.ll_second_question;
      LinearLayout llSecondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llSecondQuestion == null) {
        break missingId;
      }

      id = R.id.ll_third_question;
      LinearLayout llThirdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llThirdQuestion == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_first_question;
      TextView tvFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstQuestion == null) {
        break missingId;
      }

      id = R.id.tv_job_designation;
      TextView tvJobDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDesignation == null) {
        break missingId;
      }

      id = R.id.tv_label_allow_cv_search_job_alert;
      TextView tvLabelAllowCvSearchJobAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAllowCvSearchJobAlert == null) {
        break missingId;
      }

      id = R.id.tv_label_app_handled_by;
      TextView tvLabelAppHandledBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAppHandledBy == null) {
        break missingId;
      }

      id = R.id.tv_label_cv_uploaded;
      TextView tvLabelCvUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCvUploaded == null) {
        break missingId;
      }

      id = R.id.tv_label_terms;
      TextView tvLabelTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTerms == null) {
        break missingId;
      }

      id = R.id.tv_second_question;
      TextView tvSecondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondQuestion == null) {
        break missingId;
      }

      id = R.id.tv_third_question;
      TextView tvThirdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdQuestion == null) {
        break missingId;
      }

      // Reached only when every required lookup above found its view, so the constructor receives
      // null only for the tab items.
      return new ActivityApplyJobBinding((ScrollView) rootView, btCompleteApplication,
          btJustShortlist, btUploadCv, btViewCv, btnFirstQuestionNo, btnFirstQuestionYes,
          btnSecondQuestionNo, btnSecondQuestionYes, btnThirdQuestionNo, btnThirdQuestionYes,
          cbAllowCvSearchJobAlert, cvGeneratedTab, cvTabs, cvUploadedTab, holderCv, llFirstQuestion,
          llQuestionAns, llSecondQuestion, llThirdQuestion, pbLoader, textView31, tvFirstQuestion,
          tvJobDesignation, tvLabelAllowCvSearchJobAlert, tvLabelAppHandledBy, tvLabelCvUploaded,
          tvLabelTerms, tvSecondQuestion, tvThirdQuestion);
    }
    // Converts the numeric id into its full resource name, so the message shows an entry such as
    // bt_upload_cv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null so the @NonNull return holds; an inflate call therefore
    // fails with this exception when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
