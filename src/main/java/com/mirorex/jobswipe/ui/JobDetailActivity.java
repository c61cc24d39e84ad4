/*
 * Shows one job, fetched by the hash in the launching intent, and runs its apply flow: shortlist
 * the job if needed, check for pending co-registrations, then open either ApplyJobActivity (when
 * the job has an application email) or a browser or custom tab on the tracking URL. For email jobs
 * it also loads similar jobs into a RecyclerView whose checkboxes edit selectedJobsId, and "apply
 * to all" shortlists every id in that list in parallel before opening ApplytoAllJobActivity.
 * jobDetail is assigned only by the job-details response, and most click and dialog handlers read
 * it, so they rely on that response having arrived. Every request is an enqueued Retrofit call: a
 * 401 clears or offers to clear the stored token and leads to LoginActivity, other HTTP errors
 * show the server's message, and transport failures show a retry dialog worded by the current
 * connectivity.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CoRegistrationsModel;
import com.mirorex.jobswipe.model.GetCoursesModel;
import com.mirorex.jobswipe.model.GetJobsModel;
import com.mirorex.jobswipe.model.JobDetailModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.SimilarJobs.Job;
import com.mirorex.jobswipe.model.SimilarJobs.SimilarJobModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.CustomClient;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The state shared across the flow is jobDetail, the two selection lists and the browser flags;
 * the asynchronous callbacks below read and change these fields on the activity instance.
 */
public class JobDetailActivity extends ParentActivity {

    /**
     * Intent extra whose string value is sent as the job id of the job-details request.
     */
    public static final String JOB_HASH = "jobHash";
    /**
     * Apart from JOB_SOURCE_PUSH_BRANCH, these extras are tested only with hasExtra, so their
     * presence counts and their values are ignored; JOB_SOURCE_PUSH_BRANCH's value decides between
     * "Push" and "Email" (see getSource).
     */
    public static final String APPLIED_FROM = "appliedFrom",IS_FROM_JOBPUSH = "isFromJobPush",IS_FROM_JOBEMAIL = "isFromJobEmail",JOB_SOURCE = "jobSource",IS_FROM_AFTERCALL="isFromAfterCall",JOB_SOURCE_PUSH_BRANCH = "jobSourcePushBranch";
    private static final String TAG = "JobDetailActivity";
    private UserModel userModel;
    private TextView tvLabelJobType,tvJobType,tvLabelJobDescription,tvJobDescription,tvLabelCompanyName,tvCompanyName,tvCityCountry,tvRemote,tvJobDesignation,tvLabelSalaryRange,tvSalaryRange,tvPostedDate,tvNoJobFound,tv_hrs;
    private ImageView imgLogo,imgBackground;
    private WebView webView;
    private ProgressBar pbLoader;
    private NestedScrollView nativeView;
    private MaterialButton btApplyUp, btApplyBottom, btApplytoAll, btApplyAllBottom,btViewJobMatches,btAddShortlist;
    /**
     * Result of the job-details request; null until that request succeeds, and resetButtonState,
     * applyJob and the apply helpers dereference it without a null check.
     */
    private JobDetailModel.Result jobDetail;
    /**
     * Set only when the user confirms the browser warning; onStop then returns RESULT_OK and
     * finishes this screen.
     */
    private boolean isJobAppliedInBrowser;
    private ConstraintLayout suggestionConstrainLayout;
    private OffersCourseTabFragment.CourseClickCallback courseClickCallback;
    /**
     * Copy of the loaded job's id, used as the job id of the similar-jobs request; it is set in
     * the details response before that request is enqueued.
     */
    String jobIdStr;
    /**
     * Set after a custom tab opens, so that onResume, when the user comes back, closes this screen
     * instead of showing it again.
     */
    boolean isFromBrowser;
    /**
     * Set in onStart when the push extra is present; it makes onBackPressed open HomeActivity
     * before finishing.
     */
    boolean isFromPush =false;
    private RecyclerView rvSimilarJobs;
    /**
     * First page of similar jobs; the same list object is handed to SimilarJobAdapter as its
     * resultList.
     */
    private List<Job> similarJobList;
    private SimilarJobAdapter similarJobAdapter;
    private LinearLayoutManager layoutManager;
    private AnalyticsHelper analyticsHelper;
    /**
     * Receives the toString of the current job and of every newly added similar job; checkbox
     * toggles in the adapter change selectedJobsId only, not this list.
     */
    private ArrayList<Serializable> totalSelectedJobArr = new ArrayList<>();
    /**
     * Job ids that "apply to all" shortlists: the current job id first, then every similar job id,
     * later toggled by the row checkboxes; adds are guarded by contains, so an id appears at most
     * once.
     */
    public ArrayList<String> selectedJobsId;
     /**
      * Base for the next page number that onBindViewHolder asks for (PageNum + 1, so 2 while it
      * stays 1).
      */
     private int PageNum = 1;
    /**
     * A first page of exactly this many similar jobs marks that more pages may exist.
     */
    private static final int PAGE_SIZE = 50;
    StatusUpdater statusUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);

        // getSupportActionBar is dereferenced directly, so the activity's theme must provide an
        // action bar or this throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Title_Job_Details));

        // Must exist before callJobDetailWebservice, whose success handler adds the current job id
        // to it.
        selectedJobsId = new ArrayList<String>();
        // findViews has to run before setListeners and the request, because both use the button
        // and loader fields it fills.
        findViews();

        // The user profile cached as JSON in shared preferences; it is passed to
        // CommonUtil.checkReviewStatus after a plain shortlist.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(JobDetailActivity.this, "userDataJson"), UserModel.class);

        setListeners();
        // The request only enqueues here; its callback runs later on the main thread, after
        // onCreate returns.
        callJobDetailWebservice();
        // Assigned before onStart, which is the first place analyticsHelper is used.
        analyticsHelper = new AnalyticsHelper();

        // Replaces this thread's StrictMode policy with one that permits every operation, so disk
        // or network work on the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before closing so that a later resume cannot trigger a second close;
        // onBackPressed then finishes the screen.
        if(isFromBrowser) {
            isFromBrowser = false;
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity by default; a push launch additionally
        // opens HomeActivity so the user lands on the home screen rather than leaving the app.
        super.onBackPressed();
        if(isFromPush == true){
            Intent i=new Intent(this, HomeActivity.class);
            startActivity(i);
        }
        finish();
    }

    /**
     * Puts both apply buttons back into a clickable state after a cancelled or failed step; the
     * label is "one tap apply" when applicationEmail is non-null (even if empty) and "apply job"
     * otherwise, so jobDetail must already be loaded.
     */
    private void resetButtonState() {
        if(btApplyUp != null) {
            btApplyUp.setEnabled(true);
            if (jobDetail.applicationEmail != null) {
                btApplyUp.setText(getResources().getString(R.string.Button_One_Tap_Apply));
            } else {
                btApplyUp.setText(getResources().getString(R.string.Button_Apply_Job));
            }
            btApplyUp.setClickable(true);
        }
        if(btApplyBottom != null) {
            btApplyBottom.setEnabled(true);
            if (jobDetail.applicationEmail != null) {
                btApplyBottom.setText(getResources().getString(R.string.Button_One_Tap_Apply));
            } else {
                btApplyBottom.setText(getResources().getString(R.string.Button_Apply_Job));
            }
            btApplyBottom.setClickable(true);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so returning from another activity logs the
        // screen and the "JobView" event again.
        analyticsHelper.trackFirebaseScreen(this, "Job Description");
        analyticsHelper.trackEvent("JobView");

        // Checked here rather than in onCreate, but always before any back press can happen.
        if(getIntent().hasExtra(IS_FROM_JOBPUSH)){
            isFromPush=true;
        }
    }

    private void setListeners() {
        // The three apply buttons share applyJob; setListeners is also called again from
        // isApplyButtonActive(false), which simply replaces these listeners with equivalent ones.
        btApplyUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyJob();
            }
        });

        btApplyBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyJob();
            }
        });

        btApplyAllBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyJob();
            }
        });

        btApplytoAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Both stay null on the connected-and-fast path, where the shortlist request
                    // goes out at once and the dialog built below is never shown.
                    String dialogMsg = null;
                    String title = null;
                    // check connection poor or not connected
                    if (!Connectivity.isConnected(JobDetailActivity.this)) {
                        // net off
                        Log.e(TAG, "onFailure: internet not available");
                        dialogMsg = getString(R.string.Text_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                        // poor net
                        Log.e(TAG, "onFailure: poor network");
                        dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    }else{
                        // isAll = true shortlists every id in selectedJobsId; that method repeats
                        // the connectivity checks and shows its own dialogs.
                        callShortlistWebservice(false, true);
                    }

                    AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                            getResources().getString(R.string.Button_Retry),
                            getResources().getString(R.string.Button_Cancel), false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retry goes straight back into the batch shortlist, which
                                    // checks connectivity again before sending anything.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        try {
                                            callShortlistWebservice(false, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                    // only a connection problem needs the retry dialog
                    if (title != null && !isFinishing()) {
                        errorDialog.show();
                    }
                }
        });

        btViewJobMatches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the task makes HomeActivity the only activity, so back from it does not
                // return here.
                Intent intent = new Intent(JobDetailActivity.this,HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        btAddShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shortlist without applying: on success the shortlist button hides, the shortlist
                // counter goes up and the review check runs.
                callShortlistWebservice(false,false);
            }
        });
    }

    public void trackEventShortlistJob() {
        // Sends only the analytics event; it makes no request and changes no state.
        analyticsHelper.trackEvent("Shortlist");
    }

    /**
     * Runs after initNativeView has filled and possibly hidden some views, so it re-shows the
     * detail rows while keeping salary and company hidden when their values are empty.
     */
    private void showActiveJobUI() {
        btViewJobMatches.setVisibility(View.GONE);
        tvNoJobFound.setVisibility(View.GONE);
        btApplyUp.setVisibility(View.VISIBLE);
        tvJobType.setVisibility(View.VISIBLE);
        tvLabelJobType.setVisibility(View.VISIBLE);
        // Salary is made visible only when there is text, so the GONE set by initNativeView for an
        // empty salary stays in place.
        if (jobDetail.salary != null && !jobDetail.salary.isEmpty()) {
            tvSalaryRange.setVisibility(View.VISIBLE);
            tvLabelSalaryRange.setVisibility(View.VISIBLE);
        }
        tvJobDescription.setVisibility(View.VISIBLE);
        tvLabelJobDescription.setVisibility(View.VISIBLE);
        // Company views are forced visible first and then set from companyName, so an empty or
        // null name ends up hidden and a present name is shown with its HTML rendered.
        tvLabelCompanyName.setVisibility(View.VISIBLE);
        tvCompanyName.setVisibility(View.VISIBLE);
        if (jobDetail.companyName != null && !jobDetail.companyName.isEmpty()) {
            tvCompanyName.setText(CommonUtil.fromHtml(jobDetail.companyName));
            tvCompanyName.setVisibility(View.VISIBLE);
            tvLabelCompanyName.setVisibility(View.VISIBLE);
        } else {
            tvCompanyName.setVisibility(View.GONE);
            tvLabelCompanyName.setVisibility(View.GONE);
        }
        // A job the user has already applied to gets disabled, relabelled buttons; otherwise the
        // buttons are enabled with fresh listeners.
        if(jobDetail.userHasApplied){
            isApplyButtonActive(true);
        }else{
            isApplyButtonActive(false);
        }
        // Without a logo both the logo and the random background image are hidden; with one,
        // Picasso loads it into imgLogo.
        if (jobDetail.logo != null) {
            CommonUtil.loadImageWithPicasso(jobDetail.logo,imgLogo);
        } else {
            imgLogo.setVisibility(View.GONE);
            imgBackground.setVisibility(View.GONE);
        }
    }

    /**
     * true means "already applied": both buttons get the applied label, are disabled and lose
     * their listeners so no click can reach applyJob, the bottom button is shown and the
     * similar-jobs block is hidden. false re-enables both buttons and re-attaches every listener
     * through setListeners.
     */
    private void isApplyButtonActive(boolean isapplied) {
        btApplyUp.setVisibility(View.VISIBLE);
        if(isapplied == false) {
            btApplyUp.setEnabled(true);
            btApplyBottom.setEnabled(true);
            setListeners();
        }else {
            btApplyUp.setEnabled(false);
            btApplyBottom.setEnabled(false);
            btApplyBottom.setText(getResources().getString(R.string.Button_Disabled_Applied));
            btApplyUp.setText(getResources().getString(R.string.Button_Disabled_Applied));
            btApplyUp.setOnClickListener(null);
            btApplyBottom.setOnClickListener(null);
            btApplyBottom.setVisibility(View.VISIBLE);
            suggestionConstrainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used for inactive jobs: hides the apply buttons and detail rows and shows the not-found text
     * with the button back to job matches; initNativeView has still filled the header views.
     */
    private void showInactiveJobUI() {
        btApplyUp.setVisibility(View.GONE);
        btApplyBottom.setVisibility(View.GONE);
        tvJobType.setVisibility(View.GONE);
        tvLabelJobType.setVisibility(View.GONE);
        tvSalaryRange.setVisibility(View.GONE);
        tvLabelSalaryRange.setVisibility(View.GONE);
        tvJobDescription.setVisibility(View.GONE);
        tvLabelJobDescription.setVisibility(View.GONE);
        tvLabelCompanyName.setVisibility(View.GONE);
        tvCompanyName.setVisibility(View.GONE);
        btViewJobMatches.setVisibility(View.VISIBLE);
        tvNoJobFound.setVisibility(View.VISIBLE);
    }

    /**
     * An unshortlisted job is shortlisted first with isFromApply = true, and that request's
     * success handler continues with the same two calls as the else branch; an already shortlisted
     * job goes straight on.
     */
    private void applyJob() {
        if (!jobDetail.isShortlisted) {
            callShortlistWebservice(true, false);
        } else {
            setApplyNowButtonText(jobDetail, getResources().getString(R.string.Button_Going_To_Apply_Page));
            continueWithNormalProcess();
        }
    }

    /**
     * Changes the buttons only for jobs with no application email and forceInternalLink set: both
     * are disabled and relabelled, e.g. with the "going to apply page" text; every other job keeps
     * its current buttons.
     */
    private void setApplyNowButtonText(JobDetailModel.Result jobDetail, String applyNowButtonText) {
        if ((jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) && jobDetail.forceInternalLink) {
            btApplyUp.setEnabled(false);
            btApplyBottom.setEnabled(false);
            btApplyBottom.setText(applyNowButtonText);
            btApplyUp.setText(applyNowButtonText);
        }
    }

    private void openAlertWithMessageForceInternal() {
        // "alert_for_browser" is stored as true once the user confirms the warning dialog, so
        // later applies skip the warning and open the browser directly.
        if (SharedPrefUtil.getBoolean(JobDetailActivity.this, "alert_for_browser")) {
            openApplyInBrowser();
        } else {
            String s;
            // The buyer variant swaps the literal placeholder *BuyerName* for the buyer name; a
            // null name is first replaced by "" and written back into jobDetail.
            if (jobDetail.forcedInternalBecauseOfBuyerRegistration) {
                String temp = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
                if(jobDetail.buyerName==null){
                    jobDetail.buyerName = "";
                }
                 s = temp.replace("*BuyerName*", jobDetail.buyerName);
            } else {
              s = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
              // The no-buyer message is rendered as HTML and flattened to plain text, while the
              // buyer message is passed through unrendered.
              s = CommonUtil.fromHtml(s).toString();
            }

            showAlertForBrowser(s);
        }

    }

    private void openApplyJobActivity() {
        // No application email: open the tracking URL in a custom tab. isFromBrowser is set only
        // after the tab opens without throwing, so a failed launch does not close this screen on
        // resume.
        if (jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) {
            trackEvent("ApplyClick");
            try {
                CommonUtil.openChromeCustomTab(this, jobDetail.trackingUrl);
                isFromBrowser = true;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
            }
        } else {
            // With an email the apply form opens in-app and receives the whole jobDetail as an
            // extra.
            Intent i = new Intent(this, ApplyJobActivity.class);
            i.putExtra("jobDetail", jobDetail);
            // The launching intent's appliedFrom value is forwarded, defaulting to 0 when absent.
            i.putExtra("appliedFrom", getIntent().getIntExtra("appliedFrom", 0));
            // A job source is passed on only for push or after-call launches, with getSource
            // deciding its value.
            if(getIntent().hasExtra(IS_FROM_JOBPUSH) || getIntent().hasExtra(IS_FROM_AFTERCALL)){
                i.putExtra("jobSource",getSource());
            }
            if(getIntent().hasExtra(JOB_SOURCE_PUSH_BRANCH)){
                // The branch value is reduced to two sources: "Push" in any letter case stays
                // "Push", and anything else becomes "Email".
                i.putExtra(JOB_SOURCE_PUSH_BRANCH,getIntent().getStringExtra(JOB_SOURCE_PUSH_BRANCH).equalsIgnoreCase("Push") ? "Push" : "Email");
            }
            startActivity(i);
        }
    }

    private void openApplyInBrowser() {
        try {
            // The event is logged before the launch, so it counts even when no app can open the
            // URL.
            trackEvent("ApplyClick");
           // Forced-internal jobs without the webView flag open in an external app through
           // ACTION_VIEW and do not set isFromBrowser, so returning keeps this screen open; every
           // other job opens a custom tab and closes this screen on return.
           if(jobDetail.forceInternalLink && jobDetail.webView == false) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(jobDetail.trackingUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
           }else {
               CommonUtil.openChromeCustomTab(this, jobDetail.trackingUrl);
               isFromBrowser = true;
           }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlertForBrowser(String dialogMessage) {
        // Shown with an empty title. Continue stores the preference so the warning is skipped next
        // time, opens the URL and marks the job applied so that onStop finishes with RESULT_OK;
        // Cancel restores the buttons that setApplyNowButtonText disabled.
        AlertDialog alert = CommonUtil.buildAlertDialog(JobDetailActivity.this, "", dialogMessage, getResources().getString(R.string.Button_Continue),
                getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            SharedPrefUtil.put(JobDetailActivity.this, "alert_for_browser", true);
                            openApplyInBrowser();
                            isJobAppliedInBrowser = true;
                        }

                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            resetButtonState();
                        }
                    }
                });
        alert.show();
    }

    /**
     * Asks the server for co-registrations still pending for this job from the
     * "JobDetailsApplyButton" placement. A non-empty list shows the opt-in popup; an empty one
     * routes straight on: no email with forceInternalLink goes to the browser warning, no email
     * without it to the browser, and an email to ApplyJobActivity.
     */
    private void callPendingCoRegisterWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String jobId = jobDetail.jobId;

        // The session token is read from shared preferences on every call rather than cached in a
        // field.
        Call<CoRegistrationsModel> call = JobswipeApplication.getWebservice().getPendingCoRegistrations(token, jobId, "JobDetailsApplyButton");
        call.enqueue(new Callback<CoRegistrationsModel>() {
            @Override
            public void onResponse(Call<CoRegistrationsModel> call, Response<CoRegistrationsModel> response) {
                pbLoader.setVisibility(View.GONE);
                // A 401 means the session ended: the token is removed and LoginActivity opens on a
                // cleared task.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    startActivity(new Intent(JobDetailActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    CommonUtil.showSessionExpiredToast(JobDetailActivity.this);
                } else if (response.isSuccessful()) {
                    CoRegistrationsModel coRegistrationsModel = response.body();
                    // Each level is null-checked, so a missing result or list counts the same as
                    // an empty list.
                    if (coRegistrationsModel.getResult() != null && coRegistrationsModel.getResult().getCoRegistrations() != null && coRegistrationsModel.getResult().getCoRegistrations().size() > 0) {
                        showCoRegistrationsPopUp(coRegistrationsModel);
                    } else {
                        if (jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) {
                            if (jobDetail.forceInternalLink) {
                                openAlertWithMessageForceInternal();
                            } else {
                                openApplyInBrowser();
                            }
                        } else {
                            openApplyJobActivity();
                        }
                    }
                } else {
                    // The error body is parsed as a ServerModel to show the server's message;
                    // unreadable or unparsable bodies fall back to the general error, and OK
                    // restores the apply buttons.
                    String errorMsg;
                    try {
                        Gson gson = new Gson();
                        ServerModel errorResponse = gson.fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorResponse.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getString(R.string.Error_General);
                    }
                    CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMsg,
                            getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    resetButtonState();
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<CoRegistrationsModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                String dialogMsg;
                String title;

                // check connection poor or not connected
                if (!Connectivity.isConnected(JobDetailActivity.this)) {
                    // net off
                    Log.e(TAG, "onFailure: internet not available");
                    dialogMsg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                    // poor net
                    Log.e(TAG, "onFailure: poor network");
                    dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    // something wrong
                    Log.e(TAG, "onFailure: something wrong");
                    dialogMsg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }

                AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                        getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    callPendingCoRegisterWebservice();
                                }
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    resetButtonState();
                                }
                            }
                        });
                if (!isFinishing()) {
                    errorDialog.show();
                }
            }
        });
    }

    /**
     * Opts the user in to the co-registration buyer at index 0 of the list, then continues with
     * the same routing as the popup's unchecked path.
     */
    private void callAddCoRegisterWebservice(CoRegistrationsModel coRegistrationsModel) {
        pbLoader.setVisibility(View.VISIBLE);
        try {
            String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");

            // Only the first co-registration is used; the buyer id is sent as a string.
            String buyerId = String.valueOf(coRegistrationsModel.getResult().getCoRegistrations().get(0).getApplyGatewayBuyerId());
            Call<ServerModel> call = JobswipeApplication.getWebservice().addCoRegOptions(token, buyerId, true, true, "JobDetailsApplyButton");
            call.enqueue(new Callback<ServerModel>() {
                @Override
                public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                    pbLoader.setVisibility(View.GONE);
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(getApplicationContext(), "userToken");
                        startActivity(new Intent(JobDetailActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        CommonUtil.showSessionExpiredToast(JobDetailActivity.this);
                    } else if (response.isSuccessful()) {
                        // The "CoReg" event is logged only after the opt-in succeeds, before the
                        // routing below.
                        trackEvent("CoReg");
                        if (jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) {
                            if (jobDetail.forceInternalLink) {
                                openAlertWithMessageForceInternal();
                            } else {
                                openApplyInBrowser();
                            }
                        } else {
                            openApplyJobActivity();
                        }
                    } else {
                        String errorMsg;
                        try {
                            Gson gson = new Gson();
                            ServerModel errorResponse = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            errorMsg = errorResponse.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMsg = getString(R.string.Error_General);
                        }
                        // OK here only dismisses the dialog and does not restore the apply
                        // buttons.
                        CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMsg,
                                getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onFailure(Call<ServerModel> call, Throwable t) {
                    pbLoader.setVisibility(View.GONE);
                    String dialogMsg;
                    String title;

                    // check connection poor or not connected
                    if (!Connectivity.isConnected(JobDetailActivity.this)) {
                        // net off
                        Log.e(TAG, "onFailure: internet not available");
                        dialogMsg = getString(R.string.Text_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                        // poor net
                        Log.e(TAG, "onFailure: poor network");
                        dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        // something wrong
                        Log.e(TAG, "onFailure: something wrong");
                        dialogMsg = getString(R.string.Error_General);
                        title = getString(R.string.Popup_Title_Error);
                    }

                    // The dialog built here offers Retry, which repeats the opt-in with the same
                    // model; Cancel only closes it.
                    CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                            getResources().getString(R.string.Button_Retry),
                            getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        callAddCoRegisterWebservice(coRegistrationsModel);
                                    }
                                }
                            }).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Full-screen dialog for the first pending co-registration. Its checkbox text comes from the
     * buyer's HTML text with the literal word "buyerName" replaced; text in square brackets
     * becomes a terms link and text in braces a privacy link, each clickable only when the
     * matching URL exists.
     */
    private void showCoRegistrationsPopUp(final CoRegistrationsModel coRegistrationsModel) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_co_reg_apply_job);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TextView continueButton = dialog.findViewById(R.id.bt_continue_apply);

            TextView tvAllowCvSearchJobAlert = dialog.findViewById(R.id.tv_label_allow_cv_search_job_alert);

            final CheckBox cb_allow_cv_search_job_alert = dialog.findViewById(R.id.cb_allow_cv_search_job_alert);

            // Set before the try block, so if formatting below throws, this HTML-rendered text
            // without the name substitution is what the user sees.
            tvAllowCvSearchJobAlert.setText(CommonUtil.fromHtml(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerCheckboxText()));

            try {
                // The substitution runs on the rendered plain text, so HTML markup from the buyer
                // text is not part of the result.
                String result =  tvAllowCvSearchJobAlert.getText().toString().replace("buyerName",coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerName());
                boolean isPreChecked = coRegistrationsModel.getResult().getCoRegistrations().get(0).getCheckboxPreChecked();
                if (isPreChecked == true) {
                    cb_allow_cv_search_job_alert.setChecked(true);
                } else {
                    cb_allow_cv_search_job_alert.setChecked(false);
                }

                SpannableStringBuilder string_with_underlined = new SpannableStringBuilder();

                // With both markers, only the text before '[' is kept from the template, then the
                // extracted terms part, the localised "and" and the extracted privacy part; e.g.
                // "Accept [T] and {P} now." keeps "Accept ", so anything after the braces is not
                // appended.
                if (result.contains("[") && result.contains("{")) {
                    String result_term_service = CommonUtil.getStringBetweenSpecialChars(result, "[");
                    String result_terms_privacy = CommonUtil.getStringBetweenSpecialChars(result,"{");
                    Log.e("tag----","both true");

                    // indexOf is safe here because the branch has already checked that '[' is
                    // present.
                    int end = result.indexOf("[");
                    string_with_underlined.append(result.substring(0, end));



                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                        string_with_underlined.append(result_term_service);
                        // The span covers exactly the text just appended: with a 7-character
                        // prefix and a 5-character terms part it runs from 12 − 5 = 7 to 12.
                        string_with_underlined.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null)
                                    openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                            }

                        }, string_with_underlined.length() - result_term_service.length(), string_with_underlined.length(), 0);
                        // Colours the same range as the clickable span, so the link looks
                        // different from the surrounding text.
                        string_with_underlined.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), string_with_underlined.length() - result_term_service.length(), string_with_underlined.length(), 0);
                    } else {
                        string_with_underlined.append(result_term_service);
                    }

                    // The localised "and" with surrounding spaces is appended whether or not
                    // either link exists.
                    string_with_underlined.append(" "+getResources().getString(R.string.Text_And)+" ");

                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                        string_with_underlined.append(result_terms_privacy);
                        string_with_underlined.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null)
                                    openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());

                            }

                        }, string_with_underlined.length() - result_terms_privacy.length(), string_with_underlined.length(), 0);
                        // Same end-minus-length range calculation as the terms span, measured
                        // after the privacy text is appended.
                        string_with_underlined.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), string_with_underlined.length() - result_terms_privacy.length(), string_with_underlined.length(), 0);
                    }else {
                        string_with_underlined.append(result_terms_privacy);
                    }

                    // Both branches set the same text; the movement method is added only when at
                    // least one link exists, which is what makes the ClickableSpans respond to
                    // taps.
                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() == null && coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() == null) {
                        tvAllowCvSearchJobAlert.setText(string_with_underlined);
                    }else{
                        tvAllowCvSearchJobAlert.setText(string_with_underlined);
                        tvAllowCvSearchJobAlert.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }else if(result.contains("[")){
                    String result_term_service = CommonUtil.getStringBetweenSpecialChars(result, "[");
                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                        tvAllowCvSearchJobAlert.setText(CommonUtil.stylizeLinkInText(result.replace("[", "").replace("]", ""), result_term_service, ContextCompat.getColor(this, R.color.blue_link), false, new Runnable() {
                            @Override
                            public void run() {
                                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null)
                                    openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                            }
                        }));

                        tvAllowCvSearchJobAlert.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        tvAllowCvSearchJobAlert.setText(result.replace("[","").replace("]",""));
                    }
                }else if(result.contains("{")){
                    String result_with_special_chars = CommonUtil.getStringBetweenSpecialChars(result, "{");
                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                       tvAllowCvSearchJobAlert.setText(CommonUtil.stylizeLinkInText(result.replace("{","").replace("}",""), result_with_special_chars, ContextCompat.getColor(this, R.color.blue_link), false, new Runnable() {
                           @Override
                           public void run() {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null)
                            openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                           }
                      }));
                       tvAllowCvSearchJobAlert.setMovementMethod(LinkMovementMethod.getInstance());
                      }else{
                        tvAllowCvSearchJobAlert.setText(result.replace("{","").replace("}",""));
                     }
                }else{
                    Log.e("tag----","both false");
                    tvAllowCvSearchJobAlert.setText(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dialog is dismissed first. A checked box sends the opt-in, whose success
            // continues the apply; an unchecked box skips the opt-in and routes straight to the
            // browser warning, the browser or ApplyJobActivity.
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cb_allow_cv_search_job_alert.isChecked()) {
                        callAddCoRegisterWebservice(coRegistrationsModel);
                    } else {
                        if (jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) {
                            if (jobDetail.forceInternalLink) {
                                openAlertWithMessageForceInternal();
                            } else {
                                openApplyInBrowser();
                            }
                        } else {
                            openApplyJobActivity();
                        }
                    }
                }
            });

            dialog.show();

    }

    /**
     * Opens the buyer's terms or privacy URL inside the app through WebViewActivity, passed as the
     * "url" extra.
     */
    private void openTermsAndConditions(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Needs setContentView to have run first, because every lookup reads the inflated activity
     * layout.
     */
    private void findViews() {
        webView = findViewById(R.id.web_view);
        pbLoader = findViewById(R.id.pb_loader);
        nativeView = findViewById(R.id.native_view);
        btApplyUp = findViewById(R.id.bt_apply_up);
        tvCityCountry = findViewById(R.id.tv_city_country);
        tvRemote = findViewById(R.id.tv_remote);
        tvJobDesignation = findViewById(R.id.tv_job_designation);
        tvPostedDate = findViewById(R.id.tv_posted_date);
        btApplyBottom = findViewById(R.id.bt_apply_bottom);
        btApplyAllBottom = findViewById(R.id.bt_apply_all_bottom);
        btApplytoAll = findViewById(R.id.bt_apply_to_all);

        tvLabelJobDescription = findViewById(R.id.tv_label_job_description);
        tvJobDescription = findViewById(R.id.tv_job_description);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvJobType = findViewById(R.id.tv_job_type);
        tvSalaryRange = findViewById(R.id.tv_salary_range);

        tvLabelCompanyName = findViewById(R.id.tv_label_company_name);
        tvLabelJobType = findViewById(R.id.tv_label_job_type);
        tvLabelSalaryRange = findViewById(R.id.tv_label_salary);
        tv_hrs = findViewById(R.id.tv_hrs);

        tvNoJobFound = findViewById(R.id.tv_job_not_found);
        btViewJobMatches = findViewById(R.id.bt_view_job_matches);
        btAddShortlist = findViewById(R.id.bt_add_to_shortlist);

        imgLogo = findViewById(R.id.img_logo);

        // The similar-jobs list stays hidden until a response returns at least one job.
        rvSimilarJobs = findViewById(R.id.rvSimilarJobs);
        rvSimilarJobs.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSimilarJobs.setLayoutManager(layoutManager);

        imgBackground = findViewById(R.id.img_background);
        suggestionConstrainLayout = findViewById(R.id.suggestion_constrain_layout);

        // random background image
        Random r = new Random();
        // nextInt(10) gives 0 to 9, one index for each of the ten drawables below; the bound must
        // change together with the array length.
        int i1 = r.nextInt(10);

        int[] arr = {R.drawable.jobpagebg1, R.drawable.jobpagebg2, R.drawable.jobpagebg3, R.drawable.jobpagebg4, R.drawable.jobpagebg5,
                R.drawable.jobpagebg6, R.drawable.jobpagebg7, R.drawable.jobpagebg8, R.drawable.jobpagebg9, R.drawable.jobpagebg10};

        imgBackground.setImageResource(arr[i1]);

    }

    /**
     * Priority order is email extra, then after-call extra, then the push-branch value, then
     * "Android"; e.g. an intent carrying both the email and after-call extras gives "Email".
     */
    private String getSource(){
        String jobSource = "";
        if(getIntent().hasExtra(IS_FROM_JOBEMAIL)){
            jobSource = "Email";
        }else if(getIntent().hasExtra(IS_FROM_AFTERCALL)){
            jobSource = "AfterCall";
        }else if(getIntent().hasExtra(JOB_SOURCE_PUSH_BRANCH)){
            jobSource = getIntent().getStringExtra(JOB_SOURCE_PUSH_BRANCH).equalsIgnoreCase("Push") ? "Push" : "Email";
        }else{
            jobSource = "Android";
        }
        return jobSource;
    }

    /**
     * Loads the job and builds the whole screen from it: stores jobDetail, seeds the selection
     * lists, sets up the apply buttons and similar jobs, fills the native view, then applies the
     * active or inactive layout.
     */
    private void callJobDetailWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String jobId = getIntent().getStringExtra(JOB_HASH);
        String jobSource = getSource();
        // The third argument is sent as an empty string and the source comes from getSource.
        Call<JobDetailModel> call = JobswipeApplication.getWebservice().getJobDetails(token, jobId, "", jobSource);
        call.enqueue(new Callback<JobDetailModel>() {
            @Override
            public void onResponse(Call<JobDetailModel> call, Response<JobDetailModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (response.code() == 401) {
                    SharedPrefUtil.remove(JobDetailActivity.this, "userToken");
                    startActivity(new Intent(JobDetailActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    CommonUtil.showSessionExpiredToast(JobDetailActivity.this);
                } else if (response.isSuccessful()) {
                    JobDetailModel jobDetailModel = response.body();
                    jobDetail = jobDetailModel.result;
                    jobIdStr = jobDetail.jobId;
                    // The current job goes into both selection lists first, so apply-to-all
                    // includes it even when no similar jobs load.
                    selectedJobsId.add(jobDetail.jobId);
                    totalSelectedJobArr.add(jobDetail.toString());

                    // This test is only non-null, unlike the non-empty test below, so an empty
                    // email string still loads similar jobs and gets the one-tap label.
                    if (jobDetail.applicationEmail != null) {
                        callGetSimlarJobsWebservice(false, 1);
                        // The suggestion block is shown before the similar-jobs response; an empty
                        // response hides it again and shows the bottom apply button.
                        suggestionConstrainLayout.setVisibility(View.VISIBLE);
                        btApplyBottom.setVisibility(View.GONE);
                        btApplyUp.setText(getResources().getString(R.string.Button_One_Tap_Apply));
                    } else {
                        btApplyBottom.setText(getResources().getString(R.string.Button_Apply_Job));
                        btApplyUp.setText(getResources().getString(R.string.Button_Apply_Job));
                        btApplyBottom.setVisibility(View.VISIBLE);
                    }

                    // The web view is loaded only when the job asks for an internal view and
                    // supplies its URL.
                    if (jobDetail.internalView && jobDetail.internalViewUrl != null) {
                        initWebView();
                    }

                    // The shortlist button appears only for active jobs that are not yet
                    // shortlisted; otherwise it keeps its layout visibility.
                    if (!jobDetail.isShortlisted && jobDetail.active == true) {
                        btAddShortlist.setVisibility(View.VISIBLE);
                    }

                    // Every branch shows the native view and fills it, so the outcome is the same
                    // whatever applicationEmail and forceInternalLink hold.
                    if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                        nativeView.setVisibility(View.VISIBLE);
                        initNativeView();
                    } else {
                        if (jobDetail.forceInternalLink) {
                            nativeView.setVisibility(View.VISIBLE);
                            initNativeView();
                        } else {
                            nativeView.setVisibility(View.VISIBLE);
                            initNativeView();
                        }
                    }

                    // Runs after initNativeView because showActiveJobUI re-shows views that
                    // initNativeView may have hidden.
                    if (jobDetail.active) {
                        showActiveJobUI();
                    } else {
                        showInactiveJobUI();
                    }

                } else {
                    String errorMsg;
                    try {
                        Gson gson = new Gson();
                        ServerModel errorResponse = gson.fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorResponse.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getString(R.string.Error_General);
                    }
                    CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMsg,
                            getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Any HTTP error other than 401 ends on the home screen once
                                    // the user taps OK, since there is no job to show.
                                    Intent intent = new Intent(JobDetailActivity.this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<JobDetailModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                String dialogMsg;
                String title;

                // check connection poor or not connected
                if (!Connectivity.isConnected(JobDetailActivity.this)) {
                    // net off
                    Log.e(TAG, "onFailure: internet not available");
                    dialogMsg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                    // poor net
                    Log.e(TAG, "onFailure: poor network");
                    dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    // something wrong
                    Log.e(TAG, "onFailure: something wrong");
                    dialogMsg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }

                // Retry repeats the details request; Cancel only dismisses, leaving the screen
                // without job data.
                AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                        getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    callJobDetailWebservice();
                                }
                            }
                        });

                if (!isFinishing()) {
                    errorDialog.show();
                }
            }
        });
    }

    /**
     * Fills the header and detail views from jobDetail without changing any state other than view
     * text and visibility.
     */
    private void initNativeView() {
        // Location, postcode and country are joined with ", ", skipping null parts: "Leeds",
        // "LS1", "UK" gives "Leeds, LS1, UK", and a null location and postcode with "UK" gives
        // just "UK"; only location and country are HTML-rendered.
        String location = jobDetail.location != null ? CommonUtil.fromHtml(jobDetail.location).toString() : "";
        if (jobDetail.postcode != null) {
            location = location.isEmpty() ? jobDetail.postcode : location + ", " + jobDetail.postcode;
        }
        if (jobDetail.country != null) {
            location = location.isEmpty() ? CommonUtil.fromHtml(jobDetail.country).toString() : location + ", " + CommonUtil.fromHtml(jobDetail.country).toString();
        }
        tvCityCountry.setText(location);
        tvJobDesignation.setText(CommonUtil.fromHtml(jobDetail.title));
        tvPostedDate.setText(CommonUtil.fromHtml(jobDetail.createdOnFormatted));
        // Both flags give the combined label and a single flag its own label; with neither flag
        // set, tv_hrs keeps its layout text.
        if (jobDetail.fullTime && jobDetail.partTime) {
            tv_hrs.setText(getString(R.string.Hours_Part_Time_Or_Full_Time));
        }else{
            if (jobDetail.fullTime) {
                tv_hrs.setText(getString(R.string.Hours_Full_Time));
            }
            if (jobDetail.partTime) {
                tv_hrs.setText(getString(R.string.Hours_Part_Time));
            }
        }

        // Job types are listed in a fixed order: full time, part time, temporary, contract,
        // apprentice; permanent contributes the full-time label too, but only once, so fullTime
        // with permanent and contract yields two entries.
        List<String> stringList = new ArrayList<>();
        if (jobDetail.fullTime) {
            stringList.add(getResources().getString(R.string.Hours_Full_Time));
        }

        // Permanent adds the full-time label only if it is not already present.
        if (jobDetail.permanent) {
            if(stringList.contains(getResources().getString(R.string.Hours_Full_Time))){
                Log.e(TAG,"Already_Present: ");
            }else{
                stringList.add(getResources().getString(R.string.Hours_Full_Time));
            }

        }
        if (jobDetail.partTime) {
            stringList.add(getResources().getString(R.string.Hours_Part_Time));
        }
        if (jobDetail.temporary) {
            stringList.add(getResources().getString(R.string.Job_Type_Temporary_Gig));
        }
        if (jobDetail.contract) {
            stringList.add(getResources().getString(R.string.Job_Type_Contract));
        }
        if (jobDetail.apprenticeship) {
            stringList.add(getResources().getString(R.string.Job_Type_Apprentice));
        }

        Log.e(TAG,"initNativeView<<>>: "+stringList);

        // With no type flags the list is empty and the text becomes "".
        String res = TextUtils.join(", ", stringList);
        tvJobType.setText(res);

        if (jobDetail.companyName != null && !jobDetail.companyName.isEmpty()) {
            tvCompanyName.setText(CommonUtil.fromHtml(jobDetail.companyName));
        } else {
            tvCompanyName.setVisibility(View.GONE);
            tvLabelCompanyName.setVisibility(View.GONE);
        }

        if (jobDetail.remote) {
          tvRemote.setVisibility(View.VISIBLE);
        } else {
            tvRemote.setVisibility(View.GONE);
        }

        if (jobDetail.salary != null && !jobDetail.salary.isEmpty()) {
            tvSalaryRange.setText(CommonUtil.fromHtml(jobDetail.salary));
        } else {
            tvSalaryRange.setVisibility(View.GONE);
            tvLabelSalaryRange.setVisibility(View.GONE);
        }

        // The description goes through CommonUtil.findAndReplace and trim and is set as a plain
        // string, not rendered as HTML; a null description gives "".
        String myhtmltext = jobDetail.description != null ? CommonUtil.findAndReplace(jobDetail.description).trim() : "";
        tvJobDescription.setText(myhtmltext);

    }

    /**
     * Wraps the text between CDATA markers without escaping anything: "a" gives "<![CDATA[a]]>".
     */
    public String convertToHtml(String myText) {
        String description = "<![CDATA[" + myText + "]]>" ;
        return description;
    }

    private void initWebView() {
        // JavaScript is enabled before the page loads, and the CustomClient is created with a null
        // argument.
        webView.getSettings().setJavaScriptEnabled(true);
        CustomClient client = new CustomClient(null);
        webView.setWebViewClient(client);
        String url = jobDetail.internalViewUrl;
        webView.loadUrl(url);
    }

    @Override
    protected void onStop() {
        // After the browser warning was confirmed, the browser covering this screen stops it; the
        // activity then reports RESULT_OK and finishes, so the caller learns the job was applied
        // to.
        super.onStop();
        if (this.isJobAppliedInBrowser) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * isAll = true shortlists every id in selectedJobsId and opens ApplytoAllJobActivity once all
     * answer; isAll = false shortlists just this job, and with isFromApply set it goes on into the
     * apply flow.
     */
    private void callShortlistWebservice(final boolean isFromApply, boolean isAll) {
        pbLoader.setVisibility(View.VISIBLE);
        // While an apply-triggered shortlist is running, both apply buttons show the shortlisting
        // label and are disabled, so a second tap cannot start a second request.
        if (isFromApply) {
            btApplyUp.setText(getResources().getString(R.string.Button_Shortlisting));
            btApplyUp.setEnabled(false);
            btApplyUp.setClickable(false);
            btApplyBottom.setText(getResources().getString(R.string.Button_Shortlisting));
            btApplyBottom.setClickable(false);
            btApplyBottom.setEnabled(false);
        }
        String token = SharedPrefUtil.getString(JobDetailActivity.this, "userToken");
        // The source sent with a shortlist is the fixed "android" and the rank is an empty string,
        // whatever source getSource would give.
        String jobSource = "android";
        String jobRank = "";

        if (isAll == true) {
            // The size is captured before the requests start. Completion is detected by counting
            // responses, because they are asynchronous and may arrive in any order.
            final int totalsize = selectedJobsId.size();
            // One-element arrays give the anonymous callbacks mutable counters; Retrofit delivers
            // callbacks on the main thread by default, so the counts are updated on one thread.
            final int[] finishedCount = {0};
            final int[] successCount = {0};
            // Only the first network failure in a batch shows a retry dialog, so one lost
            // connection does not stack a dialog per job.
            final boolean[] isRetryDialogShown = {false};

            // check connection poor or not connected
            if (!Connectivity.isConnected(JobDetailActivity.this)) {
                // net off
                Log.e(TAG, "onFailure: internet not available");
                // Offline: nothing is sent; Retry re-runs the whole batch and Cancel hides the
                // loader shown at the start of this method.
                String dialogMsg = getString(R.string.Text_Connection_Issue);

                AlertDialog errorDialogdownloading = CommonUtil.buildAlertDialog(JobDetailActivity.this,
                        getString(R.string.Popup_Title_Connection_Issue),
                        dialogMsg,
                        getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel),
                        false,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    try {
                                        callShortlistWebservice(false, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    pbLoader.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            }
                        });
                if (!isFinishing()) {
                    errorDialogdownloading.show();
                }
            } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                // poor net
                Log.e(TAG, "onFailure: poor network");
                // Slow connection: handled like the offline case, with the poor-connection
                // message.
                String dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                AlertDialog errorDialogdownloading = CommonUtil.buildAlertDialog(JobDetailActivity.this,
                        getString(R.string.Popup_Title_Connection_Issue),
                        dialogMsg,
                        getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel),
                        false,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    try {
                                        callShortlistWebservice(false, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    pbLoader.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            }
                        });
                if (!isFinishing()) {
                    errorDialogdownloading.show();
                }
            } else {

                // One request per selected id, all enqueued at once; they can answer in any order,
                // which is why completion is counted rather than taken from the loop index.
                for (int i = 0; i < selectedJobsId.size(); ++i) {

                    final String jobId = selectedJobsId.get(i);
                    final int finalI = i;

                    Call<GetJobsModel> call = JobswipeApplication.getWebservice().shortList(token, jobId, jobSource, jobRank);
                    call.enqueue(new Callback<GetJobsModel>() {
                        @Override
                        public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {
                            // The loader is hidden by the first response to arrive, even while
                            // others are still pending.
                            pbLoader.setVisibility(View.GONE);
                            if (response.code() == 401) {
                                // A 401 shows a login dialog for that response; it does not add to
                                // finishedCount, so the batch never reaches totalsize and
                                // ApplytoAllJobActivity does not open.
                                CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                        getResources().getString(R.string.all_dialog_msg_session_expired), getResources().getString(R.string.Button_Login), true, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                                                    Intent intent = new Intent(JobDetailActivity.this, LoginActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                }
                                            }
                                        }).show();
                            } else if (response.isSuccessful()) {
                                Log.e(TAG, "finalI: " + finalI + " totalsize " + totalsize);

                                // Once every request has answered without a network failure,
                                // ApplytoAllJobActivity opens and this screen finishes.
                                finishedCount[0]++;
                                successCount[0]++;
                                if (finishedCount[0] == totalsize) {
                                    Intent i = new Intent(JobDetailActivity.this, ApplytoAllJobActivity.class);
                                    // The selected ids go to ApplytoAllJobActivity as a
                                    // serializable list extra under "SELECTEDJOBID".
                                    i.putExtra("SELECTEDJOBID", selectedJobsId);
                                    JobDetailActivity.this.startActivity(i);
                                    finish();
                                }

                            } else {
                                String errorMsg;
                                try {
                                    Gson gson = new Gson();
                                    ServerModel errorResponse = gson.fromJson(response.errorBody().string(), ServerModel.class);
                                    errorMsg = errorResponse.message;
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    Log.d(TAG, "Error occurred while parsing error response" + e);
                                    errorMsg = getString(R.string.Error_General);
                                }
                                // A server error also counts as finished; e.g. with 3 ids, 2
                                // successes and a final error, OK on the error dialog opens
                                // ApplytoAllJobActivity, but with 0 successes it does not.
                                finishedCount[0]++;
                                // Evaluated now and captured, so later responses do not change
                                // what this dialog's OK does.
                                final boolean isLastResponse = finishedCount[0] == totalsize && successCount[0] > 0;
                                CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMsg,
                                        getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if (isLastResponse) {
                                                    Intent i = new Intent(JobDetailActivity.this, ApplytoAllJobActivity.class);
                                                    i.putExtra("SELECTEDJOBID", selectedJobsId);
                                                    JobDetailActivity.this.startActivity(i);
                                                    finish();
                                                }
                                            }
                                        }).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetJobsModel> call, Throwable t) {
                            try {
                                pbLoader.setVisibility(View.GONE);
                                // Apply buttons get the "apply now" label back, which differs from
                                // resetButtonState's choice between the one-tap and apply-job
                                // labels.
                                if (isFromApply) {
                                    btApplyUp.setText(getResources().getString(R.string.Button_Apply_Now));
                                    btApplyUp.setEnabled(true);
                                    btApplyUp.setClickable(true);
                                    btApplyBottom.setText(getResources().getString(R.string.Button_Apply_Now));
                                    btApplyBottom.setEnabled(true);
                                    btApplyBottom.setClickable(true);
                                }
                                String dialogMsg;
                                String title;

                                // check connection poor or not connected
                                if (!Connectivity.isConnected(JobDetailActivity.this)) {
                                    // net off
                                    Log.e(TAG, "onFailure: internet not available");
                                    dialogMsg = getString(R.string.Text_Connection_Issue);
                                    title = getString(R.string.Popup_Title_Connection_Issue);
                                } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                                    // poor net
                                    Log.e(TAG, "onFailure: poor network");
                                    dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                                    title = getString(R.string.Popup_Title_Connection_Issue);
                                } else {
                                    // something wrong
                                    Log.e(TAG, "onFailure: something wrong");
                                    dialogMsg = getString(R.string.Error_General);
                                    title = getString(R.string.Popup_Title_Error);
                                }

                                AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                                        getResources().getString(R.string.Button_Retry),
                                        getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    try {
                                                        callShortlistWebservice(isFromApply, isAll);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                if (!isRetryDialogShown[0] && !isFinishing()) {
                                    isRetryDialogShown[0] = true;
                                    errorDialog.show();
                                }
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            // Single mode shortlists jobDetail.jobId, so jobDetail must already be loaded.
            Call<GetJobsModel> call = JobswipeApplication.getWebservice().shortList(token, jobDetail.jobId, jobSource, jobRank);
            call.enqueue(new Callback<GetJobsModel>() {

                @Override
                public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {
                    pbLoader.setVisibility(View.GONE);
                    if (response.code() == 401) {
                        CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                getResources().getString(R.string.all_dialog_msg_session_expired), getResources().getString(R.string.Button_Login), false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            SharedPrefUtil.remove(getApplicationContext(), "userToken");
                                            Intent intent = new Intent(JobDetailActivity.this, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        }
                                    }
                                }).show();
                    } else if (response.isSuccessful()) {
                        //success
                        Log.d("TOTAL JOB COUNT", response.body().result.totalCount.toString());
                        trackEvent("Shortlist");
                        // During apply the buttons keep the shortlisting label until
                        // setApplyNowButtonText below may change them; a plain shortlist instead
                        // triggers the review check with the cached user model.
                        if (isFromApply) {
                            btApplyBottom.setText(getResources().getString(R.string.Button_Shortlisting));
                            btApplyUp.setText(getResources().getString(R.string.Button_Shortlisting));
                            btAddShortlist.setVisibility(View.GONE);
                            CommonUtil.incrementShortlistCounter(JobDetailActivity.this);
                        } else {
                            btAddShortlist.setVisibility(View.GONE);
                            CommonUtil.incrementShortlistCounter(JobDetailActivity.this);
                            CommonUtil.checkReviewStatus(JobDetailActivity.this, userModel);
                        }
                        // Marks the local copy as shortlisted, so the next applyJob skips straight
                        // to the apply flow without another shortlist request.
                        if (jobDetail != null) {
                            if (!jobDetail.isShortlisted) {
                                jobDetail.isShortlisted = true;
                            }
                        }
                        try{
                            // Asks HomeFragment's static handler to refresh its stack; any
                            // exception, such as an NPE when that handler is not set, is printed
                            // and ignored.
                            HomeFragment.handlerUpdateStack.sendEmptyMessage(0);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The shortlist came from an apply tap, so the apply flow continues
                        // exactly as applyJob's already-shortlisted branch does.
                        if (isFromApply) {
                            setApplyNowButtonText(jobDetail, getResources().getString(R.string.Button_Going_To_Apply_Page));
                            continueWithNormalProcess();
                        }
                    } else {
                        //server error handle
                        String errorMsg;
                        try {
                            Gson gson = new Gson();
                            ServerModel errorResponse = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            errorMsg = errorResponse.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMsg = getString(R.string.Error_General);
                        }
                        CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMsg,
                                getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK only dismisses, so after an apply-triggered error the
                                        // buttons keep their shortlisting label and disabled
                                        // state.
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onFailure(Call<GetJobsModel> call, Throwable t) {
                    try {
                        pbLoader.setVisibility(View.GONE);
                        // The buttons are restored before the dialog so they are usable even if
                        // the user cancels it.
                        if (isFromApply) {
                            btApplyUp.setText(getResources().getString(R.string.Button_Apply_Now));
                            btApplyUp.setEnabled(true);
                            btApplyUp.setClickable(true);
                            btApplyBottom.setText(getResources().getString(R.string.Button_Apply_Now));
                            btApplyBottom.setClickable(true);
                            btApplyBottom.setEnabled(true);

                        }
                        String dialogMsg;
                        String title;

                        // check connection poor or not connected
                        if (!Connectivity.isConnected(JobDetailActivity.this)) {
                            // net off
                            Log.e(TAG, "onFailure: internet not available");
                            dialogMsg = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                            // poor net
                            Log.e(TAG, "onFailure: poor network");
                            dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            // something wrong
                            Log.e(TAG, "onFailure: something wrong");
                            dialogMsg = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }

                        AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel), false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            try {
                                                callShortlistWebservice(isFromApply, isAll);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                        if (!isFinishing()) {
                            errorDialog.show();
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Chooses the next apply step: jobs with an application email and forced-internal jobs first
     * check pending co-registrations, and only plain external jobs open the browser immediately.
     */
    private void continueWithNormalProcess() {
        if (jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) {
            if (jobDetail.forceInternalLink) {
                callPendingCoRegisterWebservice();
            } else {
                openApplyInBrowser();
            }
        } else {
            callPendingCoRegisterWebservice();
        }
    }

    /**
     * pageNumber is only forwarded to the retry call; the request itself carries the token,
     * jobIdStr and the "android" device type. A first-page call builds the adapter; a paging call
     * only adds the new ids to the selection.
     */
    public void callGetSimlarJobsWebservice(final boolean isCalledWhilePaging, final int pageNumber) {
        Log.e("-----test-------", "call");
        String token = SharedPrefUtil.getString(JobDetailActivity.this, "userToken");
        final String deviceType = "android";
        Log.e(TAG,"callGetSimlarJobsWebservice: "+jobIdStr);
        Call<SimilarJobModel> call = JobswipeApplication.getWebservice().getSimilarJobs(token, jobIdStr, deviceType);
        call.enqueue(new Callback<SimilarJobModel>() {
            @Override
            public void onResponse(Call<SimilarJobModel> call, Response<SimilarJobModel> response) {
                // Both branches hide the loader; a paging call also clears the adapter's
                // in-progress flag so paging may trigger again.
                if (isCalledWhilePaging == false) {
                    pbLoader.setVisibility(View.GONE);
                } else {
                    pbLoader.setVisibility(View.GONE);
                    similarJobAdapter.setWebserviceCallInProgress(false);
                }
                if (response.code() == 401) {
                    SharedPrefUtil.remove(JobDetailActivity.this, "userToken");
                    startActivity(new Intent(JobDetailActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    CommonUtil.showSessionExpiredToast(JobDetailActivity.this);
                } else if (response.isSuccessful()) {
                    try {
                        SimilarJobModel similarjobModel = response.body();
                        List<Job> similarJobList = similarjobModel.result.jobs;

                        // A null or empty list counts as "no similar jobs" and goes to the else
                        // branch.
                        if (similarJobList != null && similarJobList.size() > 0){
                            // Every similar job id is added to selectedJobsId, so all similar jobs
                            // start out selected for "apply to all" together with the current job.
                            // An id already in the list is not added again.
                            for (int i = 0; i < similarJobList.size(); i++) {
                                if (!selectedJobsId.contains(similarJobList.get(i).jobId)) {
                                    selectedJobsId.add(similarJobList.get(i).jobId);
                                    totalSelectedJobArr.add(similarJobList.get(i).toString());
                                }
                            }
                            // The list becomes visible even for a paging call, whose jobs are not
                            // appended to the adapter's list.
                            rvSimilarJobs.setVisibility(View.VISIBLE);
                            try {
                            if (isCalledWhilePaging == false) {
                                // A first-page call replaces the shared list and the adapter;
                                // exactly PAGE_SIZE jobs (50) enables paging, and e.g. 12 jobs
                                // disables it.
                                JobDetailActivity.this.similarJobList = similarJobList;
                                similarJobAdapter = new SimilarJobAdapter(JobDetailActivity.this, JobDetailActivity.this.similarJobList, courseClickCallback);
                                rvSimilarJobs.setAdapter(similarJobAdapter);
                                if (JobDetailActivity.this.similarJobList.size() == PAGE_SIZE) {
                                    similarJobAdapter.setHasDataForPaging(true);
                                } else {
                                    similarJobAdapter.setHasDataForPaging(false);
                                }
                            }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                btApplyBottom.setVisibility(View.VISIBLE);
                                suggestionConstrainLayout.setVisibility(View.GONE);
                            }catch (Resources.NotFoundException e){
                                e.printStackTrace();
                            }
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG,e.toString()) ;
                    }
                } else {
                    String errorMsg;
                    try {
                        Gson gson = new Gson();
                        ServerModel errorResponse = gson.fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorResponse.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getString(R.string.Error_General);
                    }
                    // Server errors show the server message; the dialog is skipped if the activity
                    // is finishing.
                    AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMsg,
                            getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    if (!isFinishing()) {
                        errorDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SimilarJobModel> call, Throwable t) {
                try {
                    pbLoader.setVisibility(View.GONE);
                    String dialogMsg;
                    String title;

                    // check connection poor or not connected
                    if (!Connectivity.isConnected(JobDetailActivity.this)) {
                        // net off
                        Log.e(TAG, "onFailure: internet not available");
                        dialogMsg = getString(R.string.Text_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                        // poor net
                        Log.e(TAG, "onFailure: poor network");
                        dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        // something wrong
                        Log.e(TAG, "onFailure: something wrong");
                        dialogMsg = getString(R.string.Error_General);
                        title = getString(R.string.Popup_Title_Error);
                    }

                    // Retry repeats the call with the same arguments; Cancel during paging clears
                    // the in-progress flag and re-enables paging so scrolling can trigger it
                    // again.
                    AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                            getResources().getString(R.string.Button_Retry),
                            getResources().getString(R.string.Button_Cancel), false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        try {
                                            callGetSimlarJobsWebservice(isCalledWhilePaging, pageNumber);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                        if (isCalledWhilePaging) {
                                            similarJobAdapter.setWebserviceCallInProgress(false);
                                            similarJobAdapter.setHasDataForPaging(true);
                                        }
                                    }
                                }
                            });

                    if (!isFinishing()) {
                        errorDialog.show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A single callback taking the shortlisted job; the statusUpdater field is declared with this
     * type.
     */
    public interface StatusUpdater{
        public void shortlisted(GetJobsModel.Result.Job job);
    }

    /**
     * This activity's own callback type, separate from
     * OffersCourseTabFragment.CourseClickCallback, which is the one passed to SimilarJobAdapter.
     */
    public interface CourseClickCallback {
        public void handleFavoriteClick(GetCoursesModel.Result.Course course, int state, String showInterestText, ImageView showInterest);
    }

    /**
     * Inner (non-static) adapter, so its rows read and change the enclosing activity's
     * selectedJobsId, btApplytoAll and PageNum and can call callGetSimlarJobsWebservice.
     */
    public class SimilarJobAdapter extends RecyclerView.Adapter<SimilarJobAdapter.SimilarJobViewHolder> {

        private Context context;
        private List<Job> resultList;
        /**
         * Grows by one trimmed description every time a row with a description binds, so rebinding
         * the same row adds it again.
         */
        ArrayList<String> strDescription = new ArrayList<>();
        boolean isVisible = true;
        private OffersCourseTabFragment.CourseClickCallback courseClickCallback;

        /**
         * Set only through the two setters below by the activity's response handlers; together
         * they decide whether binding near the end may request another page.
         */
        private boolean isWebserviceCallInProgress;
        private boolean hasDataForPaging;

        public SimilarJobAdapter(Context context, List<Job> resultList, OffersCourseTabFragment.CourseClickCallback courseClickCallback) {
            this.context = context;
            this.resultList = resultList;
            this.courseClickCallback = courseClickCallback;
        }

        @Override
        public SimilarJobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type inflates the same row layout.
            return new SimilarJobViewHolder(LayoutInflater.from(context).inflate(R.layout.similarjob_adap_layout, parent, false));
        }

         public void setHasDataForPaging(boolean hasDataForPaging) {
                        this.hasDataForPaging = hasDataForPaging;
                    }
                    public void setWebserviceCallInProgress(boolean webserviceCallInProgress) {
                        isWebserviceCallInProgress = webserviceCallInProgress;
                    }
        @Override
        public void onBindViewHolder(SimilarJobViewHolder holder, final int position) {
            try {
                if (resultList != null){
                    Log.e(TAG,"selectedJobsId>> "+selectedJobsId);
                        if (resultList.get(position).title != null) {
                            holder.tvTitle.setVisibility(View.VISIBLE);
                            holder.tvTitle.setText(resultList.get(position).title);
                        }

                        if (resultList.get(position).companyName != null) {
                            holder.tvCompanyName.setVisibility(View.VISIBLE);
                            holder.tvCompanyName.setText(resultList.get(position).companyName);
                        }

                        if (resultList.get(position).location != null) {
                            holder.tvLocation.setVisibility(View.VISIBLE);
                            holder.tvLocation.setText(resultList.get(position).location);
                        }

                        if (resultList.get(position).salary != null) {
                            holder.tvSalary.setVisibility(View.VISIBLE);
                            holder.tvSalary.setText(resultList.get(position).salary);
                        }

                        if (resultList.get(position).description != null) {
                            strDescription.add(resultList.get(position).description.trim());
                        }

                    // Paging is triggered when the row 10 places from the end binds: with 50 jobs
                    // that is position 40, and a list shorter than 10 gives a negative position
                    // that never matches.
                    if (position == (resultList.size() - 10)) {

                        // Skip when a page request is already running or the first page was not
                        // full.
                        if (isWebserviceCallInProgress || !hasDataForPaging) {
                            return;
                        }
                        int newPageNumber = PageNum + 1;
                        callGetSimlarJobsWebservice(true, newPageNumber);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return resultList == null ?  0 : resultList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused for the same position
            // and a row's expanded state or checkbox state never moves to another job.
            return position;
        }

        public class SimilarJobViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle, tvCompanyName, tvLocation, tvSalary, tvDescription;
            private ImageView accordionIcon;
            private CheckBox cbSelectedJobs;
            private LinearLayout linearLayoutAccordion;
            private final Interpolator INTERPOLATOR = new DecelerateInterpolator();
            private LinearLayout fl1;
            /**
             * Per-row accordion state: true means the description is collapsed, so the first tap
             * expands it.
             */
            private boolean isVisible = true;

            public SimilarJobViewHolder(View itemView) {
                super(itemView);

                tvTitle = itemView.findViewById(R.id.tv_title);
                tvCompanyName = itemView.findViewById(R.id.tv_company_name);
                tvLocation = itemView.findViewById(R.id.tv_location);
                tvSalary = itemView.findViewById(R.id.tv_salary);
                tvDescription = itemView.findViewById(R.id.tv_description);

                accordionIcon = itemView.findViewById(R.id.accordion_icon);
                cbSelectedJobs = itemView.findViewById(R.id.cb_selected_jobs);
                linearLayoutAccordion = itemView.findViewById(R.id.linear_layout_accordion);

                linearLayoutAccordion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int linearHeight = linearLayoutAccordion.getHeight();
                        // The position is read at click time, so the right job is used even after
                        // the row has been rebound or moved.
                        int selectedpostion = getAdapterPosition();

                        if (isVisible) {
                            tvDescription.setVisibility(View.VISIBLE);
                            // The description is read from the job at this row's position.
                            tvDescription.setText(resultList.get(selectedpostion).description != null ? resultList.get(selectedpostion).description.trim() : "");

                            isVisible = false;
                            accordionIcon.setImageResource(R.drawable.ic_accordion_up);

                        } else {
                            // Collapsing starts the slide_down animation and hides the description
                            // in the same step.
                            Animation imageAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                            tvDescription.startAnimation(imageAnim1);

                            isVisible = true;
                            tvDescription.setVisibility(View.GONE);
                            accordionIcon.setImageResource(R.drawable.ic_accordion_down);

                        }
                    }
                });




                // Toggles the row's job id in selectedJobsId and sets the checkbox to match;
                // onBindViewHolder never sets the checkbox, so its first look comes from the
                // layout while the id already starts selected.
                cbSelectedJobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int selectedPos = getAdapterPosition();
                        String jobId = resultList.get(selectedPos).jobId;
                        if (selectedJobsId.contains(jobId)){
                            selectedJobsId.remove(jobId);
                            cbSelectedJobs.setChecked(false);
                        }else {
                            selectedJobsId.add(jobId);
                            cbSelectedJobs.setChecked(true);
                        }

                        Log.e(TAG,"selectedJobsId>>>: " + selectedJobsId);

                        // The current job's id stays in the list, so it remains non-empty unless a
                        // similar row carries that same id; each toggle installs a fresh
                        // apply-to-all listener equivalent to the one in setListeners.
                        if (selectedJobsId.size() > 0) {
                            btApplytoAll.setEnabled(true);
                            btApplytoAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String dialogMsg = null;
                                    String title = null;
                                    if (!Connectivity.isConnected(JobDetailActivity.this)) {
                                        // net off
                                        Log.e(TAG, "onFailure: internet not available");
                                        dialogMsg = getString(R.string.Text_Connection_Issue);
                                        title = getString(R.string.Popup_Title_Connection_Issue);
                                    } else if (!Connectivity.isConnectedFast(JobDetailActivity.this)) {
                                        // poor net
                                        Log.e(TAG, "onFailure: poor network");
                                        dialogMsg = getString(R.string.Text_Poor_Connection_Issue);
                                        title = getString(R.string.Popup_Title_Connection_Issue);
                                    }else{
                                        // Connected and fast: the batch shortlist starts
                                        // immediately and the dialog built below stays hidden.
                                        callShortlistWebservice(false, true);
                                    }

                                    AlertDialog errorDialog = CommonUtil.buildAlertDialog(JobDetailActivity.this, title, dialogMsg,
                                            getResources().getString(R.string.Button_Retry),
                                            getResources().getString(R.string.Button_Cancel), false, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        try {
                                                            callShortlistWebservice(false, true);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });

                                    // only a connection problem needs the retry dialog
                                    if (title != null && !isFinishing()) {
                                        errorDialog.show();
                                    }
                                    }
                            });
                        } else {
                            // An empty selection disables apply-to-all and removes its listener,
                            // so a tap does nothing until a row is checked again.
                            btApplytoAll.setEnabled(false);
                            btApplytoAll.setOnClickListener(null);

                        }
                    }
                });
            }
        }
    }
}
