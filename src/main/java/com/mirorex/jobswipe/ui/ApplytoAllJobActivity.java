/*
 * Shows the shortlisted jobs the user picked, lets them choose between an uploaded CV and a
 * generated CV, and sends one application request per job. onCreate wires the views and then init,
 * which starts the shortlist request. That response fills list and jobDetail, draws up to ten job
 * rows and one terms line per distinct buyer, and then requests pending co-registrations for the
 * first job. The complete button fans out applyForJob calls whose callbacks share a set of
 * counters; when the last call reports back, afterAllCallsCompleted picks a rating popup, an error
 * dialog or the thank-you screen. userModel is re-read from shared preferences whenever the CV
 * section is redrawn.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.welnotro.jobswipe.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ApplyJobResponse;
import com.mirorex.jobswipe.model.CoRegistrationsModel;
import com.mirorex.jobswipe.model.GetShortlistsModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.ui.cvbuilder.fragment.CVBuilderContainerFragment;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CVDownloadListener;
import com.mirorex.jobswipe.util.CVTabType;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplytoAllJobActivity extends ParentActivity
        implements CVBuilderContainerFragment.OnDismissListener {

    /**
     * Log tag, also used by every Log.e and Log.d call in this activity.
     */
    private static final String TAG = "ApplyJobActivity";
    /**
     * Intent extra key whose string value, when present, replaces the default "android" job source
     * sent with each application.
     */
    public static final String JOB_SOURCE = "jobSource";
    /**
     * Intent extra key checked after JOB_SOURCE, so it wins over it; its value maps to "Push"
     * (ignoring case) or else to "Email".
     */
    public static final String JOB_SOURCE_PUSH_BRANCH = "jobSourcePushBranch";
    /**
     * Intent extra key; onStart checks only whether it exists, never its value.
     */
    public static final String IS_FROM_JOBPUSH = "isFromJobPush";
    /**
     * Set just before feedback is sent for a rating of 4 or more, so the feedback callback skips
     * its toast and the thank-you screen while the store opens; that callback sets it back to
     * false on success.
     */
    private boolean isLaunchingPlayStore = false;

    /**
     * The shortlist is fetched as a single page of up to 100 entries.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Request code for SelectCvActivity; onActivityResult refreshes the CV section only for this
     * code with RESULT_OK.
     */
    private final int RQ_UPLOAD_CV = 11;
    private TabLayout tabLayoutCV;
    private TextView tvLabelCvUploaded;
    private Button btViewCv, btUploadCv, btCompleteApplication, btJustShortList;
    ConstraintLayout mainConstraintLayout;
    private ProgressBar pbLoader;
    private LinearLayout designationLayout, termsLayout;
    private String strTerms;
    /**
     * Holds the same list object as jobDetail, both set from the shortlist response body.
     */
    List<GetShortlistsModel.Result> list;
    /**
     * Every shortlist result, not only the selected ones; applyToAllJobs sends one call per selected entry,
     * and the routing, thank-you and browser code all use entry 0.
     */
    List<GetShortlistsModel.Result> jobDetail;
    private UserModel userModel;
    boolean isFromPush = false;
    /**
     * Replaced in init by the "SELECTEDJOBID" intent extra; a job is drawn only when its jobId is
     * in this list.
     */
    public ArrayList<String> selectedJobsId = new ArrayList<>();
    /**
     * Mirrors the selected CV tab; it decides what the view and upload buttons open and the CV
     * flag sent with each application.
     */
    private CVTabType cvTypeSelected = CVTabType.UPLOADED;

    // variables to handle API response after apply/completeApplication
    int totalCallsToMake, totalCallsFinished, successfulResponses,
        quotaExceededResponses, deferredPendingCVResponses;
    /**
     * Star count from the rating dialog, cut to an int; 3.5 stars becomes 3.
     */
    int rated;
    /**
     * One message per failed call in the current batch; allResponsesFailed compares its size
     * against totalCallsToMake.
     */
    ArrayList<String> failedResponseMessages = new ArrayList<>();
    /**
     * Distinct buyer names in first-seen order; index j matches buyersTermsAndPrivacyLinks index
     * j.
     */
    ArrayList<String> buyersTermsUnique;
    /**
     * Pairs of (terms link, privacy link), one per entry of buyersTermsUnique; either link may be
     * null.
     */
    ArrayList<Pair<String, String>> buyersTermsAndPrivacyLinks;

    /**
     * Set after a custom tab is opened, so the next onResume knows the user came back from the
     * browser.
     */
    boolean isFromBrowser;

    /**
     * Views must be looked up before setListeners and init use them; init also starts the
     * shortlist request and selects the default tab. analyticsHelper is assigned last, after that
     * request has already been sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyto_all_job);
        findViews();
        setListeners();
        init();
        analyticsHelper = new AnalyticsHelper();
    }

    /**
     * isFromPush becomes true whenever the extra exists, whatever its value, and nothing here sets
     * it back to false.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getIntent().hasExtra(IS_FROM_JOBPUSH)) {
            isFromPush = true;
        }
    }

    /**
     * On return from a custom tab, the flag is cleared first so the back navigation runs only
     * once. The back navigation then sends the user to HomeActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isFromBrowser) {
            isFromBrowser = false;
            onBackPressed();
        }


    }

    /**
     * Runs the default back handling and then starts HomeActivity with a cleared task, so back
     * from here always lands on home rather than on the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ApplytoAllJobActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Treats the toolbar up arrow exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Re-reads the stored user data and redraws the CV section for the current tab once the CV
     * builder dialog closes.
     */
    @Override
    public void onCVBuilderDismissed() {
        refreshCVTabs();
    }

    /**
     * A cancelled CV selection, or any other request code, leaves the CV section as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RQ_UPLOAD_CV) {
            refreshCVTabs();
        }
    }

    /**
     * Sets the toolbar, reads the selected job IDs and starts the shortlist request, then loads
     * the user from the "userDataJson" preference and selects a CV tab. setDefaultTab reads
     * userModel.result, so the stored user JSON must be present by now.
     */
    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.Text_Applying_To_multiply_job));
        }

        // This unchecked cast replaces the empty list that the field started with.
        selectedJobsId = (ArrayList<String>) getIntent().getSerializableExtra("SELECTEDJOBID");
        Log.e(TAG, "init: selectedJobsId" + selectedJobsId);
        // Asynchronous: the response arrives on a later main-thread pass, after setDefaultTab
        // below has already run.
        callShortlistWebservice(false, 1, false);

        Gson gson = new Gson();
        String personJsonString = SharedPrefUtil.getString(getApplicationContext(),
                "userDataJson");
        // Gson returns null here when the stored string is missing or empty.
        userModel = gson.fromJson(personJsonString, UserModel.class);
        if (userModel != null && userModel.result != null) {
            // A template whose "BuyerName" placeholder is replaced per buyer when the terms lines
            // are drawn; it stays null when no user data is stored.
            strTerms = getResources().getString(R.string.Text_Complete_Application_Agree_Terms);
        }
        setDefaultTab();
    }

    private void findViews() {
        mainConstraintLayout = findViewById(R.id.mainConstraintLayout);
        tvLabelCvUploaded = findViewById(R.id.tv_label_cv_uploaded);
        btCompleteApplication = findViewById(R.id.bt_complete_application);
        tabLayoutCV = findViewById(R.id.cv_tabs);
        btViewCv = findViewById(R.id.bt_view_cv);
        btUploadCv = findViewById(R.id.bt_upload_cv);
        pbLoader = findViewById(R.id.pb_loader);
        btJustShortList = findViewById(R.id.bt_just_shortlist);
        designationLayout = findViewById(R.id.designation_Layout);
        termsLayout = findViewById(R.id.terms_Layout);
    }

    /**
     * Tab 0 selects the uploaded CV and tab 1 the generated one; any other position changes
     * nothing.
     */
    private void setListeners() {
        tabLayoutCV.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    updateCVSectionForMode(CVTabType.UPLOADED);
                } else if (tab.getPosition() == 1) {
                    updateCVSectionForMode(CVTabType.GENERATED);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        btViewCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In uploaded mode the stored CV file is downloaded and then opened in a viewer.
                // In generated mode the CV builder dialog opens instead.
                if (cvTypeSelected == CVTabType.UPLOADED) {
                    pbLoader.setVisibility(View.VISIBLE);
                    // The button stays disabled until the download succeeds or fails, which blocks
                    // repeat downloads from repeated taps.
                    btViewCv.setEnabled(false);
                    CommonUtil.downloadCV(ApplytoAllJobActivity.this, userModel.result.cvFileUrl, userModel.result.cvFileName, new CVDownloadListener() {
                        @Override
                        public void success(File cvFile) {
                            pbLoader.setVisibility(View.GONE);
                            btViewCv.setEnabled(true);
                            CommonUtil.startFileViewIntent(ApplytoAllJobActivity.this, cvFile);
                        }

                        @Override
                        public void failed(String msgPopupError) {
                            pbLoader.setVisibility(View.GONE);
                            btViewCv.setEnabled(true);
                            Toast.makeText(ApplytoAllJobActivity.this, getString(R.string.Popup_Title_Error) + " " + msgPopupError, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    CVBuilderContainerFragment.Companion.newInstance()
                            .show(getSupportFragmentManager(), "CVBuilder");
                }
            }
        });
        btUploadCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploaded mode waits for a result from SelectCvActivity so onActivityResult can
                // redraw the section. Generated mode reuses the builder dialog, whose dismissal
                // redraws through onCVBuilderDismissed.
                if (cvTypeSelected == CVTabType.UPLOADED) {
                    Intent intent = new Intent(ApplytoAllJobActivity.this, SelectCvActivity.class);
                    intent.putExtra("fromScreen", 23);
                    startActivityForResult(intent, RQ_UPLOAD_CV);
                } else {
                    CVBuilderContainerFragment.Companion.newInstance()
                            .show(getSupportFragmentManager(), "CVBuilder");
                }
            }
        });


        btCompleteApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyToAllJobs();
            }
        });
        // Only local effects: a toast, the stored shortlist counter and the review check; no
        // request is sent.
        btJustShortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ApplytoAllJobActivity.this, getResources().getString(R.string.Text_Job_Shortlisted_Success), Toast.LENGTH_SHORT).show();
                CommonUtil.incrementShortlistCounter(ApplytoAllJobActivity.this);
                CommonUtil.checkReviewStatus(ApplytoAllJobActivity.this, userModel);
            }
        });
    }

    /**
     * Starts a new batch: clears the counters, sets the expected call count and sends one
     * applyForJob per selected job. The job source defaults to "android", the JOB_SOURCE extra replaces it,
     * and the push-branch extra then overrides both. For example, jobSource="X" with
     * jobSourcePushBranch="push" sends "Push".
     */
    private void applyToAllJobs() {
        clearAllCallResponses();
        if (jobDetail == null)
            return;
        List<GetShortlistsModel.Result> selectedJobs = new ArrayList<>();
        for (GetShortlistsModel.Result job : jobDetail) {
            if (selectedJobsId.contains(job.jobId))
                selectedJobs.add(job);
        }
        if (selectedJobs.isEmpty())
            return;
        // Set before any call is queued. Retrofit on Android delivers callbacks on the main
        // thread, so no callback can compare against this count until this method returns.
        totalCallsToMake = selectedJobs.size();
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String jobSource = "android";
        if (getIntent().hasExtra(JOB_SOURCE)) {
            jobSource = getIntent().getStringExtra(JOB_SOURCE);
        }
        if (getIntent().hasExtra(JOB_SOURCE_PUSH_BRANCH)) {
            jobSource = getIntent().getStringExtra(JOB_SOURCE_PUSH_BRANCH).equalsIgnoreCase("Push") ? "Push" : "Email";
        }
        // pass 1 if the generated CV is selected
        boolean cvBuilderSelected = cvTypeSelected != CVTabType.UPLOADED;
        // The same token, source and CV flag go with every job; only the job ID changes between
        // calls.
        for (GetShortlistsModel.Result jobIterator : selectedJobs) {
            JobswipeApplication.getWebservice().applyForJob(token, jobIterator.jobId,
                    "", jobSource, cvBuilderSelected ? 1 : 0,
                    false, false, "", "", "")
                    .enqueue(new Callback<ApplyJobResponse>() {

                        @Override
                        public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                            // Counted first, so every reply that reaches onResponse counts as
                            // finished, the 401 branch included.
                            totalCallsFinished++;
                            // The token is removed and the login screen opens. The return skips
                            // checkAreAllCallsCompleted, so no result dialog appears for this
                            // reply.
                            if (response.code() == 401) {
                                SharedPrefUtil.remove(getApplicationContext(), "userToken");
                                Intent intent = new Intent(ApplytoAllJobActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                CommonUtil.showSessionExpiredToast(ApplytoAllJobActivity.this);
                                return;
                            } else if (response.isSuccessful()) {
                                trackEvent("Apply");
                                if (response.body() != null) {
                                    ApplyJobResponse.Result.Status status =
                                            response.body().getResult().getStatus();
                                    switch (status) {
                                        case ACCEPTED:
                                            successfulResponses++;
                                            break;
                                        case QUOTA_EXCEEDED:
                                            quotaExceededResponses++;
                                            break;
                                        case DEFERRED_PENDING_CV:
                                            deferredPendingCVResponses++;
                                            break;
                                    }
                                }
                            } else {
                                // A non-2xx reply adds the server's message from the error body.
                                failedResponseMessages.add(getErrorMessageFromResponse(response));
                            }
                            checkAreAllCallsCompleted();
                        }

                        @Override
                        public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                            // A transport failure adds the generic error text and then runs the
                            // completion check.
                            totalCallsFinished++;
                            failedResponseMessages.add(getErrorMessageFromResponse(null));
                            checkAreAllCallsCompleted();
                        }
                    });
        }
    }

    /**
     * With no response it returns the generic error. Otherwise it parses the error body as
     * ServerModel JSON and returns its message, falling back to the generic error when the body
     * cannot be read or parsed.
     */
    private String getErrorMessageFromResponse(Response response) {
        if (response == null)
            return getString(R.string.Error_General);

        String msgError;
        try {
            msgError = new Gson()
                    .fromJson(response.errorBody().string(), ServerModel.class)
                    .message;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            msgError = getString(R.string.Error_General);
        }
        return msgError;
    }

    /**
     * Resets every per-batch counter and message, so a retry from the network dialog starts from
     * zero.
     */
    private void clearAllCallResponses() {
        totalCallsToMake = 0;
        totalCallsFinished = 0;
        successfulResponses = 0;
        quotaExceededResponses = 0;
        deferredPendingCVResponses = 0;
        failedResponseMessages.clear();
    }

    /**
     * Uses >= rather than ==, so the summary also runs if the finished count passes the expected
     * count.
     */
    private void checkAreAllCallsCompleted() {
        if (totalCallsFinished >= totalCallsToMake) {
            afterAllCallsCompleted();
        }
    }

    /**
     * Picks one of three outcomes. No failure messages and no quota or deferred results mean full
     * success: the rating popup the first time, or the thank-you screen afterwards. Failure
     * messages for every call open the retry dialog. Anything mixed opens the combined message
     * dialog. For example, 3 jobs with 2 accepted and 1 failed gives the combined dialog.
     */
    private void afterAllCallsCompleted() {
        pbLoader.setVisibility(View.GONE);

        if (failedResponseMessages.size() == 0
                && quotaExceededResponses == 0
                && deferredPendingCVResponses == 0) {
            /*
             *  All calls Succeeded, so open rating page
             *  IF the rating page wasn't shown previously
             */
            boolean isRatingPageShownOnce = SharedPrefUtil.getBoolean(getApplicationContext(),
                    "isReviewShown");
            if (isRatingPageShownOnce) {
                openHomeScreen();
            } else {
                // open rating page
                SharedPrefUtil.put(getApplicationContext(), "isReviewShown", true);
                showRatingPopUp();
            }
        } else if (allResponsesFailed()) {
            showNetworkErrorsDialog();
        } else {
            showApiErrorsDialogThenFinish();
        }
    }

    /**
     * Only failure messages count, not quota or deferred results. With 4 calls and 4 messages this
     * is true; with 4 calls that all hit the quota it is false.
     */
    private boolean allResponsesFailed() {
        return failedResponseMessages.size() >= totalCallsToMake;
    }

    /**
     * Builds the message from the result tallies: the deferred-CV text, then the quota text on a
     * new line. Failure messages are used only when both of those counts are zero, and then only
     * the first one. For example, 1 deferred and 2 quota results give both texts on two lines. OK
     * opens the thank-you screen.
     */
    private void showApiErrorsDialogThenFinish() {
        String dialogMessage = "";

        // combine messages for all apply call responses
        if (deferredPendingCVResponses > 0) {
            dialogMessage += getString(R.string.Error_Apply_All_deferred_Pending_CV);
        }
        if (quotaExceededResponses > 0) {
            if (!dialogMessage.isEmpty()) dialogMessage += "\n";
            dialogMessage += getString(R.string.Error_Apply_All_Quota_Exceeded);
        }

        // if dialog message is empty, use the API response error message
        if (dialogMessage.isEmpty()) {
            dialogMessage = failedResponseMessages.size() > 0 ?
                    failedResponseMessages.get(0) : getString(R.string.Error_General);
        }

        AlertDialog alertDialog = CommonUtil.buildAlertDialog(this,
                "",
                dialogMessage,
                getResources().getString(R.string.Button_OK),
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openHomeScreen();
                    }
                });
        // The dialog is skipped once the activity is finishing.
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * The title and text come from a connection check: offline, slow, or connected. Retry runs the
     * whole batch again through applyToAllJobs, which clears the counters first. Cancel only
     * closes the dialog and leaves the user on this screen.
     */
    private void showNetworkErrorsDialog() {
        String dialogMessage;
        String dialogTitle;
        if (!Connectivity.isConnected(this)) {
            dialogMessage = getString(R.string.Text_Connection_Issue);
            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
        } else if (!Connectivity.isConnectedFast(this)) {
            dialogMessage = getString(R.string.Text_Poor_Connection_Issue);
            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
        } else {
            dialogMessage = getString(R.string.Error_General);
            dialogTitle = getString(R.string.Popup_Title_Error);
        }
        AlertDialog alertDialog = CommonUtil.buildAlertDialog(this,
                dialogTitle,
                dialogMessage,
                getResources().getString(R.string.Button_Retry),
                getResources().getString(R.string.Button_Cancel),
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            applyToAllJobs();
                        }
                    }
                });
        if (!isFinishing())
            alertDialog.show();
    }

    // Method to display rating pop up
    private void showRatingPopUp() {
        final Dialog ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        ratingDialog.setCancelable(true);
        final TextView btnSubmit = ratingDialog.findViewById(R.id.rating_submit);
        TextView tvLater = ratingDialog.findViewById(R.id.rating_later);
        RatingBar ratingBar = ratingDialog.findViewById(R.id.ratingBar);

        tvLater.setText(CommonUtil.capitalizeFirstCharOfEachWord(tvLater.getText().toString()));
        btnSubmit.setText(CommonUtil.capitalizeFirstCharOfEachWord(btnSubmit.getText().toString()));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingis, boolean fromUser) {
                // The float rating is cut to an int, so 4.5 stars counts as 4 and goes down the
                // store path.
                rated = (int) ratingis;
                if (rated > 0) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setTextColor(getResources().getColor(R.color.bright_green));
                }
            }
        });


        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomeScreen();
                ratingDialog.dismiss();

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before either branch, so both low and high ratings mark feedback as
                // submitted.
                SharedPrefUtil.put(getApplicationContext(), "isFeedbackSubmitted", true);
                if (rated < 4) {
                    showFeedBackPopUp(rated);
                } else {
                    // Set before the call so its success callback neither shows a toast nor opens
                    // the thank-you screen while the store app starts.
                    isLaunchingPlayStore = true;
                    callFeedbackWebservice("", rated);
                    launchMarket();
                }
                ratingDialog.dismiss();
            }
        });

        if (!isFinishing())
            ratingDialog.show();

    }

    //Method to display feedback pop up
    private void showFeedBackPopUp(int rated) {
        Dialog feedBackDialog = new Dialog(this);
        feedBackDialog.setContentView(R.layout.dialog_rating_feedback);
        feedBackDialog.setCancelable(false);
        final TextView btnSubmit = feedBackDialog.findViewById(R.id.tv_rating_feedback_submit);
        TextView tvCancel = feedBackDialog.findViewById(R.id.tv_rating_feedback_cancel);
        final EditText etFeedback = feedBackDialog.findViewById(R.id.et_rating_feedback);
        tvCancel.setText(CommonUtil.capitalizeFirstCharOfEachWord(tvCancel.getText().toString()));
        btnSubmit.setText(CommonUtil.capitalizeFirstCharOfEachWord(btnSubmit.getText().toString()));

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setTextColor(getResources().getColor(R.color.bright_green));
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setTextColor(getResources().getColor(R.color.grey));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rating passed in, not the rated field, goes with the text; the parameter
                // shadows the field.
                callFeedbackWebservice(etFeedback.getText().toString(), rated);
                feedBackDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(ApplytoAllJobActivity.this)) {
                    callFeedbackWebservice("", rated);
                } else {
                    openHomeScreen();
                }
                feedBackDialog.dismiss();
            }
        });
        if (!isFinishing())
            feedBackDialog.show();
    }

    // Method to go to play store
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppAppStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppAppStoreIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.unable_to_find_market_app),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens ThankyouActivity, not a home screen, in a new cleared task and passes the first job's
     * ID as "jobid". jobDetail must therefore hold at least one job.
     */
    private void openHomeScreen() {
        String jobId = jobDetail.get(0).jobId;
        Log.e(TAG, "openHomeScreen: " + jobId);
        Intent intent = new Intent(ApplytoAllJobActivity.this, ThankyouActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jobid", jobId);
        startActivity(intent);
    }

    // Method to open link
    private void openLink(String termsLink) {
        if (termsLink != null) {
            Intent intent = new Intent(ApplytoAllJobActivity.this, WebViewActivity.class);
            intent.putExtra("url", termsLink);
            startActivity(intent);
        }

    }

    /**
     * Tab 1 is chosen when the user has a CV available but the uploaded URL is null or empty;
     * otherwise tab 0. Selecting tab 0 while it is already selected fires the empty
     * onTabReselected, so refreshCVTabs is what draws the section in that case.
     */
    private void setDefaultTab() {
        // set 'Uploaded CV' tab by default
        int tabIndexDefault = 0;

        // If user has a CV but no uploaded one, set 'Create CV' tab by default
        if (userModel.result.hasACVAvailable()
                && (userModel.result.cvFileUrl == null
                || userModel.result.cvFileUrl.isEmpty())) {
            tabIndexDefault = 1;
        }

        tabLayoutCV.selectTab(tabLayoutCV.getTabAt(tabIndexDefault));
        refreshCVTabs();
    }

    /**
     * Reloads the user from preferences, so a CV uploaded or built elsewhere shows up, then
     * redraws for the selected tab position.
     */
    private void refreshCVTabs() {
        Gson gson = new Gson();
        String personJsonString = SharedPrefUtil.getString(getApplicationContext(),
                "userDataJson");
        userModel = gson.fromJson(personJsonString, UserModel.class);

        CVTabType cvMode = tabLayoutCV.getSelectedTabPosition() == 0 ?
                CVTabType.UPLOADED : CVTabType.GENERATED;
        updateCVSectionForMode(cvMode);
    }

    /**
     * Records the mode, then fills the label, the upload-button text and the view-button
     * visibility from that mode's CV URL. The complete button is enabled only when that URL is
     * non-empty. For example, in generated mode with a null generatedCvFileUrl, the view button
     * hides and applying is blocked.
     */
    private void updateCVSectionForMode(CVTabType cvTab) {
        cvTypeSelected = cvTab;
        if (cvTab == CVTabType.UPLOADED) {

            if (userModel.result.cvFileUrl != null
                    && !userModel.result.cvFileUrl.isEmpty()) {
                tvLabelCvUploaded.setText(R.string.Text_CV_Attached_To_Profile);
                btUploadCv.setText(getString(R.string.Button_Upload_Updated_CV));
                btViewCv.setVisibility(View.VISIBLE);
                btCompleteApplication.setEnabled(true);
            } else {
                tvLabelCvUploaded.setText(getString(R.string.Text_You_Must_Upload_CV));
                btUploadCv.setText(getString(R.string.Button_Upload_CV));
                btViewCv.setVisibility(View.GONE);
                btCompleteApplication.setEnabled(false);
            }
        } else {
            if (userModel.result.generatedCvFileUrl != null
                    && !userModel.result.generatedCvFileUrl.isEmpty()) {
                tvLabelCvUploaded.setText(R.string.Text_CV_Attached_To_Profile);
                btUploadCv.setText(R.string.Button_Update_CV);
                btViewCv.setVisibility(View.VISIBLE);
                btCompleteApplication.setEnabled(true);
            } else {
                tvLabelCvUploaded.setText(getString(R.string.Text_You_Must_Create_CV));
                btUploadCv.setText(getString(R.string.Button_Create_CV));
                btViewCv.setVisibility(View.GONE);
                btCompleteApplication.setEnabled(false);
            }
        }

        // The button text has two lines: the main label, then a line naming the CV source.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String msgCompleteApplicationButton = getString(R.string.Button_Complete_Application);

        ssb.append(msgCompleteApplicationButton).append("\n");
        // The small line begins right after the newline; with a 20-character label, start is 21.
        int start = ssb.length();
        String msgCvSourceIndicator = getString(
                cvTab == CVTabType.UPLOADED ?
                        R.string.Text_Using_Uploaded_CV :
                        R.string.Text_Using_JobSwipe_CV);
        ssb.append(msgCvSourceIndicator);

        // Only the CV-source line is shrunk, to 60% of the button's text size.
        ssb.setSpan(new RelativeSizeSpan(0.6f), start, start + msgCvSourceIndicator.length(), 0);

        btCompleteApplication.setText(ssb);
    }

    /**
     * Sends the rating and text with the "android" source. On success without a pending store
     * launch, it shows a toast and opens the thank-you screen; with a store launch it only resets
     * the flag. A non-2xx reply only hides the loader. A transport failure offers a retry that
     * sends the same text and rating again.
     */
    private void callFeedbackWebservice(String feddBackText, int rating) {
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");

        JobswipeApplication.getWebservice().sendFeedback(token, feddBackText, rating, "android").
                enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        pbLoader.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            String message = getString(R.string.Text_Feedback_Sent_Success);
                            if (!isLaunchingPlayStore) {
                                Toast.makeText(ApplytoAllJobActivity.this, message, Toast.LENGTH_SHORT).show();
                                openHomeScreen();

                            } else
                                isLaunchingPlayStore = false;

                        }

                    }

                    @Override
                    public void onFailure(Call<ServerModel> call, Throwable t) {
                        pbLoader.setVisibility(View.GONE);
                        String msg;
                        String dialogTitle;
                        if (!Connectivity.isConnected(ApplytoAllJobActivity.this)) {
                            Log.e(TAG, "onFailure: internet not available");
                            msg = getString(R.string.Text_Connection_Issue);
                            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(ApplytoAllJobActivity.this)) {
                            Log.e(TAG, "onFailure: poor network");
                            msg = getString(R.string.Text_Poor_Connection_Issue);
                            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            msg = getString(R.string.Error_General);
                            dialogTitle = getString(R.string.Popup_Title_Error);
                        }

                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplytoAllJobActivity.this,
                                dialogTitle,
                                msg,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callFeedbackWebservice(feddBackText, rating);
                                        }
                                    }
                                });
                        if (!isFinishing())
                            alertDialog.show();
                    }
                });

    }

    /**
     * Fetches active shortlisted jobs, hiding or showing the loader only when this is not a
     * pagination call. The only call passes page 1 with no pagination. On success it stores the
     * results, starts the co-registration check and draws the job rows and buyer terms lines. A
     * 401 sends the user to login.
     */
    private void callShortlistWebservice(boolean callFromPaginition, int pageNumber, boolean appliedFor) {

        if (!callFromPaginition)
            pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        JobswipeApplication.getWebservice().getShortlists(token, "Active", "android", pageNumber, PAGE_SIZE, appliedFor).
                enqueue(new Callback<GetShortlistsModel>() {
                    @Override
                    public void onResponse(Call<GetShortlistsModel> call, Response<GetShortlistsModel> response) {
                        if (!callFromPaginition)
                            pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(getApplicationContext(), "userToken");
                            Intent intent = new Intent(ApplytoAllJobActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(ApplytoAllJobActivity.this);
                        } else {
                            if (response.body() != null)
                                Log.e(TAG, "onResponse: response.body().success" + response.body().result);
                            if (response.isSuccessful()) {
                                // list and jobDetail now point at the same list object.
                                list = response.body().result;
                                jobDetail = response.body().result;
                                // The co-registration request is sent before the rows are drawn;
                                // its callback runs on a later main-thread pass.
                                callPendingCoRegisterWebservice();

                                // The arrays are sized to every result and indexed by result
                                // position, so slots for jobs that are not drawn stay null.
                                TextView[] tvPostName = new TextView[list.size()];
                                TextView[] tvlocation = new TextView[list.size()];
                                Typeface semiboldFont = ResourcesCompat.getFont(ApplytoAllJobActivity.this, R.font.open_sans_semibold);
                                Typeface regularFont = ResourcesCompat.getFont(ApplytoAllJobActivity.this, R.font.open_sans_regular);

                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Margins here are pixels, not dp.
                                layoutParams.setMargins(20, 0, 20, 0);
                                buyersTermsUnique = new ArrayList<>();
                                buyersTermsAndPrivacyLinks = new ArrayList<>();
                                LinearLayout linearLayoutMPost = new LinearLayout(ApplytoAllJobActivity.this);
                                linearLayoutMPost.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                linearLayoutMPost.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout linearLayout = new LinearLayout(ApplytoAllJobActivity.this);
                                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                int index = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    // A job is drawn only when it has an application email and its
                                    // ID was selected. index counts such jobs, so with 15 matches
                                    // the first 10 are drawn and index ends at 15.
                                    if (list.get(i).applicationEmail != null && selectedJobsId.contains(list.get(i).jobId)) {
                                        // show at most 10 selected jobs
                                        if (++index <= 10) {
                                            tvPostName[i] = new TextView(ApplytoAllJobActivity.this);
                                            tvlocation[i] = new TextView(ApplytoAllJobActivity.this);
                                            tvPostName[i].setTextColor(Color.BLACK);
                                            tvPostName[i].setTypeface(semiboldFont);
                                            tvPostName[i].setTextSize(16);
                                            tvPostName[i].setSingleLine(false);
                                            tvPostName[i].setLayoutParams(layoutParams);
                                            tvPostName[i].setPadding(20, 15, 10, 0);

                                            tvlocation[i].setTextColor(Color.BLACK);
                                            tvlocation[i].setTypeface(regularFont);
                                            tvlocation[i].setTextSize(14);
                                            tvlocation[i].setLayoutParams(layoutParams);
                                            tvlocation[i].setPadding(20, 0, 10, 0);
                                            designationLayout.addView(tvPostName[i]);
                                            designationLayout.addView(tvlocation[i]);

                                            // The row text is "title - company (location)", with
                                            // the location part passed as the styled substring.
                                            // Its tap action is an empty runnable, so tapping does
                                            // nothing.
                                            SpannableString spannableString = CommonUtil
                                                    .stylizeLinkInText(
                                                            list.get(i).title + " - " + list.get(i).companyName + " ("
                                                                    + list.get(i).location + ")",
                                                            " (" + list.get(i).location + ")",
                                                            ContextCompat.getColor(getApplicationContext(), R.color.color_black),
                                                            false, new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                }
                                                            });
                                            tvPostName[i].setText(spannableString);
                                            tvPostName[i].setMovementMethod(LinkMovementMethod.getInstance());

                                            String linkHandled = getResources().getString(R.string.Text_Application_Handled_By);
                                            GetShortlistsModel.Result job = list.get(i);
                                            // The second line shows the "handled by" text with the
                                            // buyer name only when the job has buyer terms;
                                            // otherwise it stays blank.
                                            if (job.buyerTerms != null) {
                                                linkHandled = linkHandled.replace("BuyerName", job.buyerName != null ? job.buyerName : "");
                                                tvlocation[i].setText(linkHandled);
                                            }

                                            // Collected inside the ten-row limit, so buyers of
                                            // jobs past the tenth get no terms line. Deduplication
                                            // is by buyer name; the first job seen for a name
                                            // supplies both links.
                                            if (job.buyerTerms != null &&
                                                    job.applicationEmail != null &&
                                                    !buyersTermsUnique.contains(job.buyerName)) {
                                                buyersTermsUnique.add(job.buyerName);
                                                buyersTermsAndPrivacyLinks.add(new Pair<>(job.buyerTerms, job.buyerPrivacy));
                                            }
                                        }
                                    }

                                }

                                // One italic terms line per distinct buyer, drawn in the same
                                // order the buyers were first seen.
                                TextView[] tvTerms = new TextView[buyersTermsUnique.size()];

                                for (int j = 0; j < buyersTermsUnique.size(); j++) {


                                    Typeface regularItalFont = ResourcesCompat.getFont(ApplytoAllJobActivity.this, R.font.open_sans_italic);
                                    TextView textView = new TextView(ApplytoAllJobActivity.this);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTypeface(regularItalFont);
                                    textView.setTextSize(16);
                                    textView.setLayoutParams(layoutParams);
                                    textView.setPadding(20, 20, 10, 10);
                                    termsLayout.addView(textView);

                                    tvTerms[j] = textView;
                                    // A local copy, so replacing the placeholder for one buyer
                                    // leaves the template intact for the next.
                                    String strTerms = ApplytoAllJobActivity.this.strTerms;
                                    if (!strTerms.isEmpty())
                                        strTerms = strTerms.replace("BuyerName", buyersTermsUnique.get(j));

                                    SpannableString spannableString2 = new SpannableString(strTerms);
                                    final Pair<String, String> linksPair = buyersTermsAndPrivacyLinks.get(j);
                                    final String termsLink = linksPair.first, privacyLink = linksPair.second;

                                    // The terms phrase becomes a link only when the buyer has a
                                    // terms link.
                                    if (termsLink != null) {
                                        spannableString2 = CommonUtil.stylizeLinkInText(spannableString2,
                                                ApplytoAllJobActivity.this.getResources()
                                                        .getString(R.string.Substring_Complete_Application_Link_Terms),
                                                ContextCompat.getColor(getApplicationContext(), R.color.blue_link),
                                                false, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        openLink(termsLink);
                                                    }
                                                });
                                    }

                                    // The privacy phrase is a link when either link exists, and it
                                    // falls back to the terms link. For example, terms "t" and
                                    // privacy null make both phrases open "t".
                                    if (privacyLink != null || termsLink != null) {
                                        spannableString2 = CommonUtil.stylizeLinkInText(spannableString2,
                                                ApplytoAllJobActivity.this.getResources()
                                                        .getString(R.string.Substring_Complete_Application_Link_Privacy),
                                                ContextCompat.getColor(getApplicationContext(), R.color.blue_link),
                                                false, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (privacyLink != null)
                                                            openLink(privacyLink);
                                                        else
                                                            openLink(termsLink);
                                                    }
                                                });
                                    }

                                    tvTerms[j].setText(spannableString2);
                                    tvTerms[j].setMovementMethod(LinkMovementMethod.getInstance());
                                }
                                Log.e("TAG", "buyersTermsUnique: >>" + (buyersTermsUnique.toString()));
                            } else {
                                String errString;
                                try {
                                    Gson gson = new Gson();
                                    ServerModel serverModel = gson.fromJson(response.errorBody().string(),
                                            ServerModel.class);
                                    errString = serverModel.message;
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    Log.d(TAG, "Error occurred while parsing error response" + e);
                                    errString = getString(R.string.Error_General);
                                }
                                AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplytoAllJobActivity.this,
                                        "",
                                        errString,
                                        getResources().getString(R.string.Button_OK),
                                        true,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                if (!isFinishing())
                                    alertDialog.show();
                            }
                        }
                    }

                    // Hides the main content and offers a retry with the same arguments. Cancel
                    // leaves the content hidden.
                    @Override
                    public void onFailure(Call<GetShortlistsModel> call, Throwable t) {
                        if (!callFromPaginition)
                            pbLoader.setVisibility(View.GONE);
                        String msg, dialogTitle;
                        if (!Connectivity.isConnected(ApplytoAllJobActivity.this)) {
                            Log.e(TAG, "onFailure: internet not available");
                            msg = getString(R.string.Text_Connection_Issue);
                            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(ApplytoAllJobActivity.this)) {
                            Log.e(TAG, "onFailure: poor network");
                            msg = getString(R.string.Text_Poor_Connection_Issue);
                            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            msg = getString(R.string.Error_General);
                            dialogTitle = getString(R.string.Popup_Title_Error);
                        }
                        mainConstraintLayout.setVisibility(View.GONE);
                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplytoAllJobActivity.this,
                                dialogTitle,
                                msg,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callShortlistWebservice(callFromPaginition, pageNumber, appliedFor);
                                        }
                                    }
                                });
                        if (!isFinishing())
                            alertDialog.show();
                    }
                });
    }

    /**
     * Uses only the first job. When forceInternalLink is set and webView is not, the tracking URL
     * opens in an external viewer as a new task. Otherwise it opens in a custom tab and
     * isFromBrowser is set, so the next onResume goes back home. With no app to handle the URL, a
     * toast shows instead.
     */
    private void openApplyInBrowser() {
        try {
            trackEvent("ApplyClick");
            if (jobDetail.get(0).forceInternalLink && !(jobDetail.get(0).webView)) {
                Intent chromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jobDetail.get(0).trackingUrl));
                chromeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chromeIntent);
            } else {
                CommonUtil.openChromeCustomTab(ApplytoAllJobActivity.this, jobDetail.get(0).trackingUrl);
                isFromBrowser = true;
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.No_application_found_to_open_this_URL),
                    Toast.LENGTH_SHORT)
                    .show();
        }

    }


    /**
     * Builds a full-screen dialog from the first co-registration only. The checkbox label comes
     * from the buyer's HTML text with "buyerName" replaced, and "[...]" or "{...}" parts become
     * terms or privacy links when the links exist. Continue always closes the dialog; only when
     * the box is unchecked does it route the first job: email, then forced internal link, then
     * browser.
     */
    private void showCoRegistrationsPopUp(CoRegistrationsModel coRegistrationsModel) {


        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_co_reg_apply_job);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView txt_continue = (TextView) dialog.findViewById(R.id.bt_continue_apply);
        TextView tv_label_allow_cv_search_job_alert = dialog.findViewById(R.id.tv_label_allow_cv_search_job_alert);
        CheckBox cb_allow_cv_search_job_alert = dialog.findViewById(R.id.cb_allow_cv_search_job_alert);

        // getText().toString() below drops any styling fromHtml produced, leaving plain text for
        // the marker handling.
        tv_label_allow_cv_search_job_alert.setText(CommonUtil.fromHtml(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerCheckboxText()));


        String wholeText = tv_label_allow_cv_search_job_alert.getText().toString();
        try {
            String buyerName = coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerName();
            wholeText = wholeText.replace("buyerName", buyerName != null ? buyerName : "");
            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getCheckboxPreChecked())
                cb_allow_cv_search_job_alert.setChecked(true);
            else
                cb_allow_cv_search_job_alert.setChecked(false);

            // "[...]" marks the terms link text, "{...}" the privacy link text
            SpannableStringBuilder spanTxt = new SpannableStringBuilder();
            // With both markers present the label is rebuilt: the text before the first '[', then
            // the text extracted from the bracket, the localized "and" with spaces, and the text
            // extracted from the brace. Nothing after these is appended.
            if (wholeText.contains("[") && wholeText.contains("{")) {

                final String term_Condition = CommonUtil.getStringBetweenSpecialChars(wholeText, "[");
                final String terms_privacy = CommonUtil.getStringBetweenSpecialChars(wholeText, "{");
                Log.e("tag----", "both true");

                spanTxt.append(wholeText.substring(0, wholeText.indexOf("[")));
                // Without a terms link the extracted text is appended plain, so it is neither
                // colored nor tappable.
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                    spanTxt.append(term_Condition);
                    spanTxt.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null)
                                openLink(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                        }

                    }, spanTxt.length() - term_Condition.length(), spanTxt.length(), 0);

                    spanTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), spanTxt.length() - term_Condition.length(), spanTxt.length(), 0);
                } else {
                    spanTxt.append(term_Condition);
                }

                spanTxt.append(" " + getResources().getString(R.string.Text_And) + " ");


                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                    spanTxt.append(terms_privacy);
                    spanTxt.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null)
                                openLink(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                        }
                    }, spanTxt.length() - terms_privacy.length(), spanTxt.length(), 0);
                    spanTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), spanTxt.length() - terms_privacy.length(), spanTxt.length(), 0);
                } else {
                    spanTxt.append(terms_privacy);
                }

                // Both branches set the same text; only when at least one link exists does the
                // label get the movement method that makes spans tappable.
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() == null
                        && coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() == null)
                    tv_label_allow_cv_search_job_alert.setText(spanTxt);
                else {

                    tv_label_allow_cv_search_job_alert.setText(spanTxt);
                    tv_label_allow_cv_search_job_alert.setMovementMethod(LinkMovementMethod.getInstance());
                }

            } else if (wholeText.contains("[")) {

                String spannedText = CommonUtil.getStringBetweenSpecialChars(wholeText, "[");
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {

                    SpannableString ss = CommonUtil.stylizeLinkInText(wholeText
                                    .replace("[", "")
                                    .replace("]", ""), spannedText,
                            ContextCompat.getColor(this, R.color.blue_link),
                            false,
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null)
                                        openLink(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                                }
                            });

                    tv_label_allow_cv_search_job_alert.setText(ss);

                    tv_label_allow_cv_search_job_alert.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    tv_label_allow_cv_search_job_alert.setText(wholeText
                            .replace("[", "")
                            .replace("]", ""));
                }
            } else if (wholeText.contains("{")) {

                String spannedText = CommonUtil.getStringBetweenSpecialChars(wholeText, "{");
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {

                    SpannableString ss = CommonUtil.stylizeLinkInText(wholeText
                                    .replace("{", "")
                                    .replace("}", ""),
                            spannedText,
                            ContextCompat.getColor(this, R.color.blue_link),
                            false,
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null)
                                        openLink(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                                }
                            });

                    tv_label_allow_cv_search_job_alert.setText(ss);

                    tv_label_allow_cv_search_job_alert.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    tv_label_allow_cv_search_job_alert.setText(wholeText
                            .replace("{", "")
                            .replace("}", ""));
                }

            } else {
                Log.e("tag----", "both false");
                tv_label_allow_cv_search_job_alert.setText(wholeText);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A checked box only closes the dialog; no apply route runs.
                if (!cb_allow_cv_search_job_alert.isChecked()) {
                    if (jobDetail.get(0).applicationEmail != null &&
                            !jobDetail.get(0).applicationEmail.isEmpty())
                        openApplyJobActivity();
                    else if (jobDetail.get(0).forceInternalLink) {
                        openAlertWithMessageForceInternal();
                    } else {
                        openApplyInBrowser();
                    }
                }


            }


        });
        dialog.show();
    }

    /**
     * Once the user has accepted the browser warning (the "alert_for_browser" preference), later
     * calls go straight to the browser. Otherwise the warning text depends on
     * forcedInternalBecauseOfBuyerRegistration, with "*BuyerName*" replaced in that case.
     */
    private void openAlertWithMessageForceInternal() {
        if (SharedPrefUtil.getBoolean(ApplytoAllJobActivity.this, "alert_for_browser")) {
            openApplyInBrowser();
        } else {
            String warningMessage;
            if (jobDetail.get(0).forcedInternalBecauseOfBuyerRegistration) {
                warningMessage = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
                // A null buyer name is replaced on the job object itself, so later reads of this
                // job see "" too.
                if (jobDetail.get(0).buyerName == null)
                    jobDetail.get(0).buyerName = "";
                warningMessage = warningMessage.replace("*BuyerName*", jobDetail.get(0).buyerName);
            } else {
                warningMessage = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
                CommonUtil.fromHtml(warningMessage);
            }
            showAlertForBrowser(warningMessage);
        }
    }

    /**
     * Continue saves the preference, so the warning is not shown again, and then opens the
     * browser; Cancel only closes the dialog.
     */
    public void showAlertForBrowser(String warningMessage) {
        AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplytoAllJobActivity.this,
                "",
                warningMessage,
                getResources().getString(R.string.Button_Continue),
                getResources().getString(R.string.Button_Cancel),
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            SharedPrefUtil.put(ApplytoAllJobActivity.this, "alert_for_browser", true);
                            openApplyInBrowser();
                        }
                    }
                });
        alertDialog.show();
    }

    /**
     * Runs as soon as the shortlist arrives, for the first job only, with the
     * "JobDetailsApplyButton" source. It does nothing when there are no jobs. Pending
     * co-registrations open their popup; with none, the job is routed at once without a tap.
     * Errors show an alert, and transport failures offer a retry of this same request.
     */
    private void callPendingCoRegisterWebservice() {
        if (jobDetail == null || jobDetail.size() == 0)
            return;
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String jobId = jobDetail.get(0).jobId;
        JobswipeApplication.getWebservice().getPendingCoRegistrations(token, jobId, "JobDetailsApplyButton")
                .enqueue(new Callback<CoRegistrationsModel>() {
                    @Override
                    public void onResponse(Call<CoRegistrationsModel> call, Response<CoRegistrationsModel> response) {
                        pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            // token expired
                            SharedPrefUtil.remove(getApplicationContext(), "userToken");
                            Intent intent = new Intent(ApplytoAllJobActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(ApplytoAllJobActivity.this);
                        } else if (response.isSuccessful()) {
                            CoRegistrationsModel coRegistrationsModel = response.body();

                            // The popup needs a non-null result with at least one co-registration;
                            // in any other case the routing below runs instead.
                            if (coRegistrationsModel.getResult() != null
                                    && coRegistrationsModel.getResult().getCoRegistrations() != null
                                    && coRegistrationsModel.getResult().getCoRegistrations().size() > 0) {
                                showCoRegistrationsPopUp(coRegistrationsModel);
                            } else {
                                // Same routing order as the popup's continue button: application
                                // email first, then a forced internal link, then the browser.
                                if (jobDetail.get(0).applicationEmail != null &&
                                        !jobDetail.get(0).applicationEmail.isEmpty())
                                    openApplyJobActivity();
                                else if (jobDetail.get(0).forceInternalLink) {
                                    openAlertWithMessageForceInternal();
                                } else {
                                    openApplyInBrowser();
                                }
                            }
                        } else {
                            String errString;
                            try {
                                Gson gson = new Gson();
                                ServerModel serverModel = gson.fromJson(response.errorBody().string(),
                                        ServerModel.class);
                                errString = serverModel.message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                errString = getString(R.string.Error_General);
                            }
                            AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplytoAllJobActivity.this,
                                    getString(R.string.Popup_Title_Alert),
                                    errString,
                                    getResources().getString(R.string.Button_OK),
                                    true,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CoRegistrationsModel> call, Throwable t) {
                        pbLoader.setVisibility(View.GONE);
                        String msg, dialogTitle;
                        if (!Connectivity.isConnected(ApplytoAllJobActivity.this)) {
                            Log.e(TAG, "onFailure: internet not available");
                            msg = getString(R.string.Text_Connection_Issue);
                            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(ApplytoAllJobActivity.this)) {
                            Log.e(TAG, "onFailure: poor network");
                            msg = getString(R.string.Text_Poor_Connection_Issue);
                            dialogTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            msg = getString(R.string.Error_General);
                            dialogTitle = getString(R.string.Popup_Title_Error);
                        }
                        CommonUtil.buildAlertDialog(ApplytoAllJobActivity.this,
                                dialogTitle,
                                msg,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE)
                                            callPendingCoRegisterWebservice();
                                    }
                                }).show();
                    }
                });

    }

    /**
     * Acts only when the first job has no application email: it opens the job's tracking URL in a
     * custom tab and sets isFromBrowser. Otherwise it returns without doing anything.
     */
    private void openApplyJobActivity() {
        if (jobDetail.get(0).applicationEmail == null || jobDetail.get(0).applicationEmail.isEmpty()) {
            try {
                trackEvent("ApplyClick");
                CommonUtil.openChromeCustomTab(ApplytoAllJobActivity.this, jobDetail.get(0).trackingUrl);
                isFromBrowser = true;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.No_application_found_to_open_this_URL),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
