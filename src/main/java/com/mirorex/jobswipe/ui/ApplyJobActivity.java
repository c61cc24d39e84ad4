/*
 * Runs the job application screen. It takes a job detail parcel from the launching intent and the
 * user profile JSON from shared preferences. It shows up to three yes/no screening questions, a
 * consent checkbox and a choice between an uploaded and a generated CV, then submits everything
 * through the webservice. An accepted application may lead to a one-time rating dialog, then a
 * feedback dialog or the app store. Every finishing path ends at ThankyouActivity with the task
 * cleared. The answer strings, cvTypeSelected, the reloaded userModel and the flags rated,
 * isLaunchingPlayStore and isFromPlaystore are the state that links the listeners, callbacks and
 * lifecycle methods.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ApplyJobResponse;
import com.mirorex.jobswipe.model.JobDetailModel;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the CV builder dismiss listener so that closing the builder dialog makes this screen
 * re-read the profile and update the CV section.
 */
public class ApplyJobActivity extends ParentActivity implements CVBuilderContainerFragment.OnDismissListener {
    /**
     * Intent key for the parcelable JobDetailModel.Result; if it is absent, init finishes the
     * activity before any view is filled.
     */
    public static final String JOB_DETAIL = "jobDetail";
    /**
     * Optional intent key whose string is sent as the job source; when it is absent the request
     * sends "android".
     */
    public static final String JOB_SOURCE = "jobSource";
    /**
     * When this key is present it overrides JOB_SOURCE: "Push" in any letter case sends "Push",
     * and any other value sends "Email".
     */
    public static final String JOB_SOURCE_PUSH_BRANCH = "jobSourcePushBranch";
    private static final String TAG = "ApplyJobActivity";
    private AnalyticsHelper analyticsHelper;
    /**
     * Set just before the store intent starts; onStart reads it so that coming back from the store
     * goes straight to the thank-you screen.
     */
    private boolean isFromPlaystore = false;
    /**
     * True while a 4+ star rating sends feedback and opens the store at the same time; the
     * feedback success callback then only clears it instead of toasting and opening the thank-you
     * screen.
     */
    private boolean isLaunchingPlayStore = false;
    /**
     * Request code for SelectCvActivity; onActivityResult refreshes the CV section only for this
     * code combined with RESULT_OK.
     */
    private final int RQ_UPLOAD_CV = 11;
    /**
     * Star count from the last rating change, truncated to int; it stays 0 until the user rates
     * and decides between the feedback path and the store path.
     */
    int rated;
    /**
     * An empty string means unanswered, and the yes/no buttons set "True" or "False". All three
     * are sent as they are, so a hidden question goes out as "" while a shown, unanswered one
     * blocks submission.
     */
    private String questionOneAns = "", questionTwoAns = "", questionThreeAns = "";
    private CheckBox cbAllowCvSearchJobAlert;
    private JobDetailModel.Result jobDetail;
    private ProgressBar pbLoader;
    private TextView tvJobDesignation, tvLabelAppHandledBy, tvLabelCvUploaded, tvLabelTerms;
    private TextView tvLabelAllowCvSearchJobAlert;
    private Button btCompleteApplication, btViewCv, btUploadCv, btJustShortList;
    private UserModel userModel;
    private TabLayout tabLayoutCV;
    /**
     * Active CV tab. It decides what the view and upload buttons do and which cvSourceType (0 or
     * 1) the application sends.
     */
    private CVTabType cvTypeSelected = CVTabType.UPLOADED;
    LinearLayout llQuestionAnswers, llFirstQuestion, llSecondQuestion, llThirdQuestion;
    TextView tvFirstQuestion, tvSecondQuestion, tvThirdQuestion;
    Button btnSecondQuestionYes, btnSecondQuestionNo, btnThirdQuestionYes, btnThirdQuestionNo;
    MaterialButton btnFirstQuestionYes, btnFirstQuestionNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_job);
        analyticsHelper = new AnalyticsHelper();
        Log.e("applyjob", "activity_apply_job: ");
        // Order matters: findViews fills the fields that setListeners and init dereference, and
        // init runs last because setDefaultTab selects a tab, which fires the listener registered
        // here.
        findViews();
        setListeners();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isFromPlaystore becomes true only in launchMarket, so a return from the store moves on
        // to the thank-you screen instead of leaving the user on an already submitted application.
        if (isFromPlaystore) {
            openHomeScreen();
        } else {
            analyticsHelper.trackFirebaseScreen(this, "Apply Job");
        }
    }

    @Override
    public void onCVBuilderDismissed() {
        // The builder may have created or changed the generated CV, so the profile JSON is re-read
        // and the section redrawn for the current tab.
        refreshCVTabs();
    }

    private void setListeners() {

        tabLayoutCV.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to the uploaded CV and 1 to the generated one; refreshCVTabs and
                // setDefaultTab rely on the same mapping.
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

        // In uploaded mode this downloads the file and opens a viewer. In generated mode it opens
        // the builder dialog instead, because no file URL is used for that tab here.
        btViewCv.setOnClickListener(v -> {
            if (cvTypeSelected == CVTabType.UPLOADED) {
                pbLoader.setVisibility(View.VISIBLE);
                // Disabled while downloading so repeated taps cannot start parallel downloads;
                // both download callbacks re-enable it and hide the loader.
                btViewCv.setEnabled(false);
                // Uses the userModel as last loaded; this button is visible only when cvFileUrl is
                // non-empty, per updateCVSectionForMode.
                CommonUtil.downloadCV(ApplyJobActivity.this, userModel.result.cvFileUrl, userModel.result.cvFileName,
                        new CVDownloadListener() {
                            @Override
                            public void success(File downloadedFile) {
                                pbLoader.setVisibility(View.GONE);
                                btViewCv.setEnabled(true);
                                CommonUtil.startFileViewIntent(ApplyJobActivity.this, downloadedFile);
                            }

                            @Override
                            public void failed(String message) {
                                pbLoader.setVisibility(View.GONE);
                                btViewCv.setEnabled(true);
                                Toast.makeText(ApplyJobActivity.this, getString(R.string.Popup_Title_Error) + " " + message, Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {

                CVBuilderContainerFragment fragment = CVBuilderContainerFragment.Companion.newInstance();
                fragment.show(getSupportFragmentManager(), "CVBuilder");
            }
        });
        btUploadCv.setOnClickListener(v -> {
            if (cvTypeSelected == CVTabType.UPLOADED) {
                // Uploaded mode opens SelectCvActivity with "fromScreen" 23; its result comes back
                // through onActivityResult with RQ_UPLOAD_CV.
                Intent intent = new Intent(ApplyJobActivity.this, SelectCvActivity.class);
                intent.putExtra("fromScreen", 23);
                startActivityForResult(intent, RQ_UPLOAD_CV);
            } else {
                // Generated mode opens the builder dialog, whose dismissal calls
                // onCVBuilderDismissed to refresh the section.
                CVBuilderContainerFragment fragment = CVBuilderContainerFragment.Companion.newInstance();
                fragment.show(getSupportFragmentManager(), "CVBuilder");
            }
        });

        btCompleteApplication.setOnClickListener(v -> {
            // Each question shown by init must have an answer before submitting; the same
            // null-or-empty test is used there, so the required questions are exactly the visible
            // ones. For example, a non-empty question2 with questionTwoAns "" shows the alert and
            // sends nothing.
            if (jobDetail.question1 != null && !jobDetail.question1.isEmpty() && questionOneAns.equals("")) {
                showAlertForQuestionSelection();
            } else if (jobDetail.question2 != null && !jobDetail.question2.isEmpty() && questionTwoAns.equals("")) {
                showAlertForQuestionSelection();
            } else if (jobDetail.question3 != null && !jobDetail.question3.isEmpty() && questionThreeAns.equals("")) {
                showAlertForQuestionSelection();
            } else {
                Log.e(TAG, "onClick: 1 :"+questionOneAns);
                Log.e(TAG, "onClick: 2 :"+questionTwoAns);
                Log.e(TAG, "onClick: 3 :"+questionThreeAns);
                callApplyJobWebservice();
            }
        });

        btJustShortList.setOnClickListener(view -> {
            // Shortlisting here only toasts, bumps a local counter and runs the review check
            // against the loaded userModel; no request is made in this method.
            Toast.makeText(ApplyJobActivity.this, getResources().getString(R.string.Text_Job_Shortlisted_Success), Toast.LENGTH_SHORT).show();
            CommonUtil.incrementShortlistCounter(ApplyJobActivity.this);
            CommonUtil.checkReviewStatus(ApplyJobActivity.this, userModel);
        });

        // Both tints are resolved once and captured by the six answer listeners below.
        ColorStateList colorGray = ContextCompat.getColorStateList(this, R.color.dark_grey);
        ColorStateList colorGreen = ContextCompat.getColorStateList(this, R.color.bright_green);

        // Each yes/no pair acts like a radio group: the tapped button turns green and its partner
        // grey. The answer string is overwritten on every tap, so the last tap wins.
        btnFirstQuestionYes.setOnClickListener(v -> {
            btnFirstQuestionYes.setBackgroundTintList(colorGreen);
            btnFirstQuestionNo.setBackgroundTintList(colorGray);
            questionOneAns = "True";
        });

        btnFirstQuestionNo.setOnClickListener(v -> {

            btnFirstQuestionYes.setBackgroundTintList(colorGray);
            btnFirstQuestionNo.setBackgroundTintList(colorGreen);
            questionOneAns = "False";
        });

        btnSecondQuestionYes.setOnClickListener(v -> {

            btnSecondQuestionYes.setBackgroundTintList(colorGreen);
            btnSecondQuestionNo.setBackgroundTintList(colorGray);
            questionTwoAns = "True";
        });

        btnSecondQuestionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSecondQuestionYes.setBackgroundTintList(colorGray);
                btnSecondQuestionNo.setBackgroundTintList(colorGreen);
                questionTwoAns = "False";
            }
        });

        btnThirdQuestionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnThirdQuestionYes.setBackgroundTintList(colorGreen);
                btnThirdQuestionNo.setBackgroundTintList(colorGray);
                questionThreeAns = "True";
            }
        });

        btnThirdQuestionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnThirdQuestionYes.setBackgroundTintList(colorGray);
                btnThirdQuestionNo.setBackgroundTintList(colorGreen);
                questionThreeAns = "False";
            }
        });
    }

    private void showAlertForQuestionSelection() {
        // Shown with an empty title; the isFinishing check keeps the dialog from being attached to
        // a window that is going away.
        AlertDialog alertDialog = CommonUtil.buildAlertDialog(this, "", getResources().getString(R.string.Error_Answer_All_Questions_To_Complete_Application), getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    private void callApplyJobWebservice() {
        // The loader is hidden and the button enabled again in both callbacks of the request below.
        pbLoader.setVisibility(View.VISIBLE);
        btCompleteApplication.setEnabled(false);

        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");

        String jobId = jobDetail.jobId;
        // The cover note is always sent empty from this screen.
        String coverNote = "";

        // Source resolution example: JOB_SOURCE "feed" and no push-branch extra sends "feed";
        // adding a push-branch extra "branch" replaces it with "Email", and "PUSH" replaces it
        // with "Push".
        String jobSource = "android";
        if (getIntent().hasExtra(JOB_SOURCE)) {
            jobSource = getIntent().getStringExtra(JOB_SOURCE);
        }
        if (getIntent().hasExtra(JOB_SOURCE_PUSH_BRANCH)) {
            if (getIntent().getStringExtra(JOB_SOURCE_PUSH_BRANCH).equalsIgnoreCase("Push")) {
                jobSource = "Push";
            } else {
                jobSource = "Email";
            }
        }

        // One checkbox feeds two flags, depending on what the job requests. JBE only sets
        // isJbChecked, CV only sets isCvChecked, and both set both to the same value. Neither
        // leaves both false, and in that case init has hidden the checkbox.
        boolean isJbChecked = false;
        boolean isCvChecked = false;
        if(jobDetail.requestJBEPermission && !jobDetail.requestCVPermission){
            isJbChecked = cbAllowCvSearchJobAlert.isChecked();
            isCvChecked = false;
        }else if(!jobDetail.requestJBEPermission && jobDetail.requestCVPermission){
            isCvChecked = cbAllowCvSearchJobAlert.isChecked();
            isJbChecked = false;
        }else if(jobDetail.requestJBEPermission && jobDetail.requestCVPermission){
            isJbChecked = cbAllowCvSearchJobAlert.isChecked();
            isCvChecked = cbAllowCvSearchJobAlert.isChecked();
        }

        // cvSourceType is 0 for the uploaded CV and 1 for the generated CV.
        int cvSourceType = cvTypeSelected == CVTabType.UPLOADED ? 0 : 1;

        // Retrofit on Android delivers these callbacks on the main thread, so they touch views
        // directly.
        JobswipeApplication.getWebservice().applyForJob(token, jobId, coverNote, jobSource, cvSourceType, isJbChecked,
                isCvChecked, questionOneAns, questionTwoAns, questionThreeAns).enqueue(new Callback<ApplyJobResponse>() {
            @Override
            public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                pbLoader.setVisibility(View.GONE);
                updateCVSectionForMode(cvTypeSelected);

                // A 401 is handled before isSuccessful: the stored token is removed, login opens
                // in a cleared task, and the return stops any error dialog from appearing.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    Intent i = new Intent(ApplyJobActivity.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    CommonUtil.showSessionExpiredToast(ApplyJobActivity.this);
                    return;
                }
                if (response.isSuccessful()) {

                    trackEvent("Apply");
                    analyticsHelper.trackFacebook("SubmitApplication");
                    ApplyJobResponse applyJobResponse = response.body();
                    // Status defaults to ACCEPTED, so a successful response with a null body takes
                    // the accepted path.
                    ApplyJobResponse.Result.Status status = ApplyJobResponse.Result.Status.ACCEPTED;

                    if (applyJobResponse != null)
                        status = applyJobResponse.getResult().getStatus();

                    switch (status) {
                        case ACCEPTED:
                            // The flag is written before the popup shows, so the rating dialog
                            // appears at most once for the stored preferences; later acceptances
                            // go straight to the thank-you screen.
                            if (!SharedPrefUtil.getBoolean(getApplicationContext(), "isReviewShown")) {
                                SharedPrefUtil.put(getApplicationContext(), "isReviewShown", true);
                                showRatingPopUp();
                            } else {
                                openHomeScreen();
                            }
                            break;
                        case QUOTA_EXCEEDED:
                        // Both statuses show the server's message, and pressing OK moves on to the
                        // thank-you screen.
                        case DEFERRED_PENDING_CV:
                            if(!isFinishing()){
                                AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplyJobActivity.this, "",
                                        applyJobResponse.getResult().getMessage(), getResources().getString(R.string.Button_OK), false, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ApplyJobActivity.this.openHomeScreen();
                                            }
                                        });
                                alertDialog.show();
                            }
                            break;
                    }

                } else {
                    // A non-2xx body is parsed as ServerModel JSON for its message; a body that
                    // cannot be read or parsed falls back to the general error text.
                    String error = "";
                    try {
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        error = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        error = getString(R.string.Error_General);
                    }

                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplyJobActivity.this, getString(R.string.Popup_Title_Alert), error, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    if(!isFinishing()){
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                updateCVSectionForMode(cvTypeSelected);
                String title;
                String message;
                // The message is chosen in order: no connection, then slow connection, then
                // general error. Retry reruns the whole method, so answers, tab and checkbox are
                // read again at that moment.
                if (!Connectivity.isConnected(ApplyJobActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(ApplyJobActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }


                AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplyJobActivity.this, title, message,
                        getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == AlertDialog.BUTTON_POSITIVE) {
                                    callApplyJobWebservice();
                                }
                            }
                        });
                if(!isFinishing()){
                    alertDialog.show();
                }
            }
        });
    }

    private void showRatingPopUp() {
        // Cancelable, and no cancel listener is set, so dismissing it with back leaves the user on
        // this screen with no navigation.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.setCancelable(true);
        final TextView btnSubmit = dialog.findViewById(R.id.rating_submit);
        final TextView btnLater = dialog.findViewById(R.id.rating_later);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        btnLater.setText(CommonUtil.capitalizeFirstCharOfEachWord(btnLater.getText().toString()));
        btnSubmit.setText(CommonUtil.capitalizeFirstCharOfEachWord(btnSubmit.getText().toString()));

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 stars becomes 3. This listener only ever enables the
                // submit button; it never disables it.
                rated = (int) rating;
                if (rated > 0) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setTextColor(getResources().getColor(R.color.bright_green));
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before branching, so both the low and the high rating paths
                // record the submission.
                SharedPrefUtil.put(getApplicationContext(), "isFeedbackSubmitted", true);
                // Example: 3 stars opens the feedback dialog with rating 3, while 4 or 5 stars
                // send empty feedback with the rating and open the store.
                if (rated < 4) {
                    showFeedBackPopUp(rated);
                } else {
                    // Set before the feedback call so that its success does not also open the
                    // thank-you screen; onStart does that after the store is left.
                    isLaunchingPlayStore = true;
                    callFeedbackWebservice("", rated);
                    launchMarket();
                }
                dialog.dismiss();
            }
        });

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomeScreen();
                dialog.dismiss();
            }
        });
        if(!isFinishing()){
            dialog.show();
        }
    }

    private void showFeedBackPopUp(final int rating) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rating_feedback);
        // Not cancelable, so the user has to choose submit or cancel.
        dialog.setCancelable(false);
        final TextView tvSubmit = dialog.findViewById(R.id.tv_rating_feedback_submit);
        final TextView tvCancel = dialog.findViewById(R.id.tv_rating_feedback_cancel);
        final EditText etFeedback = dialog.findViewById(R.id.et_rating_feedback);
        tvCancel.setText(CommonUtil.capitalizeFirstCharOfEachWord(tvCancel.getText().toString()));
        tvSubmit.setText(CommonUtil.capitalizeFirstCharOfEachWord(tvSubmit.getText().toString()));
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the box holds any text; whitespace alone counts as
                // text because only length is checked.
                if (s.length() > 0) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setTextColor(getResources().getColor(R.color.bright_green));
                } else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setTextColor(getResources().getColor(R.color.grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedback = etFeedback.getText().toString();
                callFeedbackWebservice(feedback, rating);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a network, cancel still sends the rating with empty feedback, and that
                // call's success opens the thank-you screen. Offline it goes there directly, which
                // avoids the retry dialog.
                if (CommonUtil.isNetworkAvailable(ApplyJobActivity.this)) {
                    callFeedbackWebservice("", rating);
                } else {
                    openHomeScreen();
                }
                dialog.dismiss();
            }
        });
        if(!isFinishing()){
            dialog.show();
        }
    }

    /**
     * Returns false when "reviewShownOn" is null or empty. Otherwise today is formatted and
     * reparsed as dd/MM/yyyy to drop the time of day, and true means today is on or before the
     * stored date. A stored value from yesterday gives false, today's gives true. Text not
     * matching the pattern raises ParseException.
     */
    private boolean isReviewShownForDay() throws ParseException {
        if (SharedPrefUtil.getString(getApplicationContext(), "reviewShownOn") != null &&
                !SharedPrefUtil.getString(getApplicationContext(), "reviewShownOn").isEmpty()) {
            String currentDate;
            String lastShownDate = SharedPrefUtil.getString(getApplicationContext(), "reviewShownOn");
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

            Date lastShownOn = format.parse(lastShownDate);
            currentDate = format.format(new Date());

            Date last = format.parse(currentDate);

            if (last.compareTo(lastShownOn) <= 0) {
                return true;
            }
        }
        return false;
    }

    private void showReviewDialog() {
        // The positive button opens the store listing; any other button goes to the thank-you
        // screen.
        AlertDialog alertDialog = CommonUtil.buildAlertDialog(this, "", getString(R.string.dialog_msg_review_app), getString(R.string.btn_review), getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == AlertDialog.BUTTON_POSITIVE) {
                    launchMarket();
                } else {
                    openHomeScreen();
                }
                dialog.dismiss();
            }
        });
        if(!isFinishing()){
            alertDialog.show();
        }
    }
    private void launchMarket() {
        // A market URI for this app's package id opens its store listing.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Set before startActivity so onStart can route to the thank-you screen on return;
            // when no app handles the URI, a toast is shown and the user stays here.
            isFromPlaystore = true;
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.unable_to_find_market_app),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void openHomeScreen() {
        // Opens ThankyouActivity with the job id under "jobid" and clears the task, so back cannot
        // return to this screen.
        String jobId = jobDetail.jobId;
        Log.e(TAG, "openHomeScreen: " + jobId);
        Intent intent = new Intent(ApplyJobActivity.this, ThankyouActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jobid", jobId);
        startActivity(intent);
    }

    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.Title_Apply_To_Job));
        }
        // A missing parcel finishes the activity and returns, so the rest of init never sees a
        // null jobDetail.
        jobDetail = getIntent().getParcelableExtra(JOB_DETAIL);
        if (jobDetail == null) {
            finish();
            return;
        }
        // Profile read from the "userDataJson" preference; setDefaultTab and
        // updateCVSectionForMode read userModel.result afterwards.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(getApplicationContext(), "userDataJson"), UserModel.class);

        // Only the presence of this key matters, not its value.
        if (getIntent().hasExtra("show_shortlist_key")) {
            btJustShortList.setVisibility(View.VISIBLE);
        }
        if (jobDetail != null)
            tvJobDesignation.setText(jobDetail.title);

        /*
            set agency name to "App handled by" text
         */
        String appHandledBy = tvLabelAppHandledBy.getText().toString();

        // A null buyer name becomes a single space, so this replace and the one in setSpannableTC
        // always get a non-null replacement for the "BuyerName" placeholder.
        if (jobDetail.buyerName == null)
            jobDetail.buyerName = " ";
        appHandledBy = appHandledBy.replace("BuyerName", jobDetail.buyerName);
        tvLabelAppHandledBy.setText(appHandledBy);


        /*
            set link to "Complete application and Agree to Terms"
         */
        if (userModel != null && userModel.result != null) {
            // The label is reset from the resource before the placeholder is replaced, so the
            // spans below are built on fresh text.
            tvLabelTerms.setText(getResources().getString(R.string.Text_Complete_Application_Agree_Terms));
            SpannableString termsString = new SpannableString(tvLabelTerms.getText().toString().replace("BuyerName", jobDetail.buyerName));
            // The terms substring becomes a link only with buyerTerms; the privacy substring
            // becomes a link when either URL exists and falls back to the terms URL when
            // buyerPrivacy is null.
            if (jobDetail.buyerTerms != null) {
                termsString = CommonUtil.stylizeLinkInText(termsString,
                        getResources().getString(R.string.Substring_Complete_Application_Link_Terms),
                        ContextCompat.getColor(getApplicationContext(), R.color.bright_green), false,
                        new Runnable() {
                            @Override
                            public void run() {
                                openLink(jobDetail.buyerTerms);
                            }
                        });
            }
            if (jobDetail.buyerPrivacy != null || jobDetail.buyerTerms != null) {
                termsString = CommonUtil.stylizeLinkInText(termsString,
                        getResources().getString(R.string.Substring_Complete_Application_Link_Privacy),
                        ContextCompat.getColor(getApplicationContext(), R.color.bright_green), false,
                        new Runnable() {
                            @Override
                            public void run() {
                                if (jobDetail.buyerPrivacy != null)
                                    openLink(jobDetail.buyerPrivacy);
                                else
                                    openLink(jobDetail.buyerTerms);


                            }
                        });

            }
            tvLabelTerms.setText(termsString);
            // LinkMovementMethod is what lets the clickable spans receive taps.
            tvLabelTerms.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Questions
        if ((jobDetail.question1 == null || jobDetail.question1.isEmpty()) &&
                (jobDetail.question2 == null || jobDetail.question2.isEmpty()) &&
                (jobDetail.question3 == null || jobDetail.question3.isEmpty())) {
            // The whole question block is hidden only when all three are empty; each row below is
            // also toggled on its own.
            llQuestionAnswers.setVisibility(View.GONE);
        }

        if (jobDetail.question1 != null && !jobDetail.question1.isEmpty()) {
            llFirstQuestion.setVisibility(View.VISIBLE);
            // The numbering is fixed by slot, so a job with only question2 shows it as "2. ...".
            tvFirstQuestion.setText("1. " + jobDetail.question1);
        } else {
            llFirstQuestion.setVisibility(View.GONE);
        }

        if (jobDetail.question2 != null && !jobDetail.question2.isEmpty()) {
            llSecondQuestion.setVisibility(View.VISIBLE);
            tvSecondQuestion.setText("2. " + jobDetail.question2);
        } else {
            llSecondQuestion.setVisibility(View.GONE);
        }

        if (jobDetail.question3 != null && !jobDetail.question3.isEmpty()) {
            llThirdQuestion.setVisibility(View.VISIBLE);
            tvThirdQuestion.setText("3. " + jobDetail.question3);
        } else {
            llThirdQuestion.setVisibility(View.GONE);
        }

        /*
            set Permission texts
         */

        if (jobDetail.requestJBEPermission && !jobDetail.requestCVPermission) {
            // The four permission combinations are mutually exclusive. The both-true case uses the
            // CV permission text, the same as CV only, and neither hides both the checkbox and its
            // label. callApplyJobWebservice maps the checkbox back to flags with the same cases.
            cbAllowCvSearchJobAlert.setVisibility(View.VISIBLE);
            tvLabelAllowCvSearchJobAlert.setVisibility(View.VISIBLE);
            String permissionText = getResources().getString(R.string.Checkbox_JBE_Permission_True);
            tvLabelAllowCvSearchJobAlert.setText(permissionText);
            setSpannableTC();
        }
        if (!jobDetail.requestJBEPermission && jobDetail.requestCVPermission) {
            cbAllowCvSearchJobAlert.setVisibility(View.VISIBLE);
            tvLabelAllowCvSearchJobAlert.setVisibility(View.VISIBLE);
            String permissionText = getResources().getString(R.string.Checkbox_CV_Permission_True);
            tvLabelAllowCvSearchJobAlert.setText(permissionText);
            setSpannableTC();
        }
        if (jobDetail.requestJBEPermission && jobDetail.requestCVPermission) {
            cbAllowCvSearchJobAlert.setVisibility(View.VISIBLE);
            tvLabelAllowCvSearchJobAlert.setVisibility(View.VISIBLE);
            String permissionText = getResources().getString(R.string.Checkbox_CV_Permission_True);
            tvLabelAllowCvSearchJobAlert.setText(permissionText);
            setSpannableTC();
        }
        if (!jobDetail.requestJBEPermission && !jobDetail.requestCVPermission) {
            cbAllowCvSearchJobAlert.setVisibility(View.GONE);
            tvLabelAllowCvSearchJobAlert.setVisibility(View.GONE);
        }
        // Runs last, so the CV section is drawn after every other part of the screen is set up.
        setDefaultTab();
    }

    void setSpannableTC() {
        // Reads the permission text just set by init, replaces "BuyerName", and links the
        // buyer-terms substring. openLink ignores null, so the link does nothing when buyerTerms
        // is null.
        String alertBuyer = tvLabelAllowCvSearchJobAlert.getText().toString();
        alertBuyer = alertBuyer.replace("BuyerName", jobDetail.buyerName);
        CharSequence alert = alertBuyer;
        SpannableString spannable = CommonUtil.stylizeLinkInText(alertBuyer, getResources().getString(R.string.Link_Text_Buyer_Terms),
                ContextCompat.getColor(getApplicationContext(), R.color.blue_link), false, new Runnable() {
                    @Override
                    public void run() {
                        openLink(jobDetail.buyerTerms);
                    }
                });
        tvLabelAllowCvSearchJobAlert.setText(spannable);
        tvLabelAllowCvSearchJobAlert.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void openLink(String url) {
        // A null URL is ignored, so unset buyer links open nothing.
        if (url != null) {
            Intent interviewQuestionsIntent = new Intent(ApplyJobActivity.this, WebViewActivity.class);
            interviewQuestionsIntent.putExtra("url", url);
            startActivity(interviewQuestionsIntent);
        }
    }

    private void setDefaultTab() {
        // Defaults to the generated tab (1) when the user has some CV available but no uploaded
        // file URL; otherwise it stays on 0.
        int selectedTabPosition = 0;

        // if user has no uploaded CV but another CV is available, default select the generated CV tab
        if (userModel.result.hasACVAvailable() && (userModel.result.cvFileUrl == null || userModel.result.cvFileUrl.isEmpty())) {
            selectedTabPosition = 1;
        }

        tabLayoutCV.selectTab(tabLayoutCV.getTabAt(selectedTabPosition));
        // Called explicitly because selecting the tab that is already selected fires only
        // onTabReselected, which does nothing here.
        refreshCVTabs();
    }

    private void refreshCVTabs() {
        // Re-reads the profile JSON each time, so CVs added through SelectCvActivity or the
        // builder are picked up; the mode comes from the current tab position.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(getApplicationContext(), "userDataJson"), UserModel.class);
        updateCVSectionForMode(tabLayoutCV.getSelectedTabPosition() == 0 ? CVTabType.UPLOADED : CVTabType.GENERATED);
    }

    private void updateCVSectionForMode(CVTabType cvTabType) {
        cvTypeSelected = cvTabType;

        if (cvTabType == CVTabType.UPLOADED) {
            // Complete application is enabled only when the chosen mode has a non-empty CV URL;
            // this is what requires a CV of the selected kind before applying.
            if (userModel.result.cvFileUrl != null && !userModel.result.cvFileUrl.isEmpty()) {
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
            if (userModel.result.generatedCvFileUrl != null && !userModel.result.generatedCvFileUrl.isEmpty()) {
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

        // Builds a two-line button label: the main text, a newline, then the "using" line at 60%
        // size. If the main text has 20 characters, startIndex is 21 and the span covers 21 up to
        // 21 plus the length of the using text.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.Button_Complete_Application));
        ssb.append("\n");
        int startIndex = ssb.length();
        String usingText = getString(cvTypeSelected == CVTabType.UPLOADED ? R.string.Text_Using_Uploaded_CV : R.string.Text_Using_JobSwipe_CV);
        ssb.append(usingText);
        ssb.setSpan(new RelativeSizeSpan(0.6f), startIndex, startIndex + usingText.length(), 0);
        btCompleteApplication.setText(ssb);
    }


    private void findViews() {
        // All IDs come from activity_apply_job; every later method relies on these fields being
        // filled first.
        tvJobDesignation = (TextView) findViewById(R.id.tv_job_designation);
        tvLabelAppHandledBy = (TextView) findViewById(R.id.tv_label_app_handled_by);
        cbAllowCvSearchJobAlert = (CheckBox) findViewById(R.id.cb_allow_cv_search_job_alert);
        tvLabelAllowCvSearchJobAlert = (TextView) findViewById(R.id.tv_label_allow_cv_search_job_alert);
        tvLabelCvUploaded = (TextView) findViewById(R.id.tv_label_cv_uploaded);
        btCompleteApplication = (Button) findViewById(R.id.bt_complete_application);
        tvLabelTerms = (TextView) findViewById(R.id.tv_label_terms);
        btViewCv = (Button) findViewById(R.id.bt_view_cv);
        btUploadCv = (Button) findViewById(R.id.bt_upload_cv);
        pbLoader = (ProgressBar) findViewById(R.id.pb_loader);
        btJustShortList = (Button) findViewById(R.id.bt_just_shortlist);
        tabLayoutCV = (TabLayout) findViewById(R.id.cv_tabs);
        llQuestionAnswers = findViewById(R.id.ll_question_ans);
        llFirstQuestion = findViewById(R.id.ll_first_question);
        llSecondQuestion = findViewById(R.id.ll_second_question);
        llThirdQuestion = findViewById(R.id.ll_third_question);
        tvFirstQuestion = findViewById(R.id.tv_first_question);
        btnFirstQuestionYes = findViewById(R.id.btn_first_question_yes);
        btnFirstQuestionNo = findViewById(R.id.btn_first_question_no);
        tvSecondQuestion = findViewById(R.id.tv_second_question);
        btnSecondQuestionYes = findViewById(R.id.btn_second_question_yes);
        btnSecondQuestionNo = findViewById(R.id.btn_second_question_no);
        tvThirdQuestion = findViewById(R.id.tv_third_question);
        btnThirdQuestionYes = findViewById(R.id.btn_third_question_yes);
        btnThirdQuestionNo = findViewById(R.id.btn_third_question_no);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the CV selection refreshes the section; a cancelled
        // selection leaves it unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_UPLOAD_CV) {
                refreshCVTabs();
            }
        }
    }

    private void callFeedbackWebservice(final String feedback, final int rating) {
        // Sends the rating and text with platform "android". On success it toasts and opens the
        // thank-you screen unless the store path is active, in which case it only clears that
        // flag. A non-2xx response only hides the loader.
        pbLoader.setVisibility(View.VISIBLE);

        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        JobswipeApplication.getWebservice().sendFeedback(token, feedback, rating, "android")
                .enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        pbLoader.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            String message = getString(R.string.Text_Feedback_Sent_Success);
                            if (!isLaunchingPlayStore) {
                                Toast.makeText(ApplyJobActivity.this, message, Toast.LENGTH_SHORT).show();
                                openHomeScreen();
                            } else {
                                isLaunchingPlayStore = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerModel> call, Throwable t) {
                        pbLoader.setVisibility(View.GONE);
                        String title;
                        String message;
                        // Failures use the same connection checks as the apply request, and Retry
                        // resends the same feedback and rating.
                        if (!Connectivity.isConnected(ApplyJobActivity.this)) {
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(ApplyJobActivity.this)) {
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }

                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(ApplyJobActivity.this, title, message,
                                getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == AlertDialog.BUTTON_POSITIVE) {
                                            callFeedbackWebservice(feedback, rating);
                                        }
                                    }
                                });
                        if(!isFinishing()){
                            alertDialog.show();
                        }
                    }
                });
    }
}
