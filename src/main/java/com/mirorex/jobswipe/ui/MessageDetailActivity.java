/*
 * Shows one user message fetched from the server by the id in the launching intent, and turns the
 * message's action into navigation when its button is pressed. onCreate binds the views and starts
 * the detail request. Its success callback fills the title, body and formatted date, then
 * setButtonVisibility decides whether the button shows; for job actions it also prefetches the job
 * into the shared jobDetail field. Pressing the button reports the click to the server, and only
 * that response routes the user: finishing with a result intent that names a screen, or opening a
 * job page, an apply flow, a web view or a browser. Every request reads the stored user token,
 * treats HTTP 401 as an expired session, and on network failure offers a retry that repeats the
 * same call.
 */
package com.mirorex.jobswipe.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CoRegistrationsModel;
import com.mirorex.jobswipe.model.JobDetailModel;
import com.mirorex.jobswipe.model.MessageDetailsModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDetailActivity extends ParentActivity {

    private AnalyticsHelper analyticsHelper;
    /**
     * Last detail response. It is set only in the detail success callback and read again by the
     * click handler, so routing from the button relies on the detail request having finished
     * first.
     */
    MessageDetailsModel messagesModel;
    /**
     * Read from the "messageID" extra; both the detail request and the click report send this same
     * id.
     */
    private String messageID;
    private TextView tv_message_title, tv_message_details, message_date;
    private TextView tv_toolbar_title;
    private Toolbar toolbar;
    private MaterialButton bt_action_on_message;
    private ProgressBar pbLoader;
    private UserModel userModel;
    /**
     * Job fetched by callJobDetailWebservice for GoToJob and GoToJobApply messages. It stays null
     * until that request succeeds, and the click routing shows an alert with msg while it is still
     * null.
     */
    JobDetailModel.Result jobDetail;
    private static final String TAG = "MessagesDetailFragment";
    /**
     * Server error text from a failed job prefetch. It is not shown when it arrives, only when the
     * button is pressed for a job action while jobDetail is still null.
     */
    String msg = null;
    /**
     * Pattern for the part of the server's createdOn value before "T", in year-month-day order.
     */
    public static final String DATE_FORMAT_DMY = "yyyy-MM-dd";
    /**
     * Shared output formatter with day, full month name and year. It is built without a locale, so
     * month names follow the device's default locale.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy");

    /**
     * The order matters. findViews must run before setListeners and setSupportActionBar, since
     * both use the views it looks up. The detail request runs last because its callbacks write to
     * pbLoader and the text views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_details_fragment);
        analyticsHelper = new AnalyticsHelper();
        messageID = getIntent().getStringExtra("messageID");

        analyticsHelper.trackFirebaseScreen(this, "Message Detail");
        findViews();
        setListeners();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.view_messages);
        callMessageDetailsWebservice();
    }

    /**
     * Sends the up arrow through onBackPressed so it behaves like the back button, then returns
     * whatever the superclass reports.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The button only starts the click report; the navigation itself happens in that request's
     * response callback.
     */
    private void setListeners() {
        bt_action_on_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markSingleUserMessageClicked();
            }
        });
    }

    /**
     * Loads the message for messageID using the stored token. The loader is shown before the
     * request and hidden in both callbacks.
     */
    private void callMessageDetailsWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        final String userToken = SharedPrefUtil.getString(MessageDetailActivity.this, "userToken");
        // Retrofit's enqueue runs the call off the main thread and delivers callbacks on the main
        // thread on Android, which is why the callbacks update views directly.
        JobswipeApplication.getWebservice().getUserMessageDetails(userToken, messageID)
                .enqueue(new Callback<MessageDetailsModel>() {
                    @Override
                    public void onResponse(Call<MessageDetailsModel> call, Response<MessageDetailsModel> response) {
                        pbLoader.setVisibility(View.GONE);
                        // 401 is checked before isSuccessful, so an expired token always leads to
                        // re-login and never to an error dialog.
                        if (response.code() == 401) {
                            // The token is removed first so the login screen starts without the
                            // rejected token.
                            SharedPrefUtil.remove(MessageDetailActivity.this, "userToken");
                            Intent intent = new Intent(MessageDetailActivity.this, LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes this screen and everything
                            // below it, so back cannot return to screens that need the expired
                            // token.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(MessageDetailActivity.this);
                        } else if (response.isSuccessful()) {
                            messagesModel = response.body();
                            // A success without a result leaves the views empty and the button in
                            // its layout state.
                            if (messagesModel.getResult() != null) {
                                tv_message_title.setText(messagesModel.getResult().getTitle());
                                tv_message_details.setText(messagesModel.getResult().getDescription());
                                String mydate = messagesModel.getResult().getCreatedOn();

                                // Keeps only the text before the first "T", which drops the time
                                // of day. A value without "T" is passed on whole.
                                String[] parts = mydate.split("T");

                                SimpleDateFormat inputFormat = new SimpleDateFormat(DATE_FORMAT_DMY);
                                String output = "";
                                // If the date part does not match yyyy-MM-dd, parse throws, output
                                // stays empty and the date view is cleared rather than showing the
                                // raw value.
                                try {
                                    Date o = inputFormat.parse(parts[0]);
                                    output = SIMPLE_DATE_FORMAT.format(o);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                message_date.setText(output);
                                // Runs after the texts are set. For job actions it starts a second
                                // request that fills jobDetail later.
                                setButtonVisibility(messagesModel.getResult());
                            }
                        } else {
                            // Any non-success status other than 401 lands here. The error body is
                            // parsed as a ServerModel and its message is shown.
                            String errorMessage = null;
                            try {
                                Gson gson = new Gson();
                                ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                                errorMessage = serverModel.message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.e(TAG, "Error occurred while parsing error response" + e);
                                // If the error body cannot be read, the dialog shows the general
                                // error string instead.
                                errorMessage = getString(R.string.Error_General);
                            }
                            //Show user what went wrong
                            CommonUtil.buildAlertDialog(MessageDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                    errorMessage, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }

                    // onFailure means no HTTP response arrived at all, for example on a timeout or
                    // with no connection.
                    @Override
                    public void onFailure(Call<MessageDetailsModel> call, Throwable t) {
                        String message = null;
                        String title = null;

                        pbLoader.setVisibility(View.GONE);

                        // The dialog text is chosen in order: no connection at all, then a
                        // connection that isConnectedFast rejects, otherwise a general error with
                        // the error title.
                        if (!Connectivity.isConnected(MessageDetailActivity.this)) {    //1st case
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(MessageDetailActivity.this)) { //2nd case
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {    //3rd case
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }
                        // Retry calls this method again with the same messageID and shows the
                        // loader again; Cancel only dismisses the dialog.
                        CommonUtil.buildAlertDialog(MessageDetailActivity.this, title, message
                                , getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callMessageDetailsWebservice();
                                        }
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Reports the click for this message, then routes on the message's actions once any response
     * other than 401 arrives. Only 401 is checked, so an error status still routes. It reads
     * messagesModel and depends on the detail request having succeeded.
     */
    private void markSingleUserMessageClicked() {

        final String userToken = SharedPrefUtil.getString(MessageDetailActivity.this, "userToken");
        // No loader is shown for this request, so its failure callback does not touch pbLoader.
        JobswipeApplication.getWebservice().markSingleMessageClicked(userToken, messageID)
                .enqueue(new Callback<MessageDetailsModel>() {
                    @Override
                    public void onResponse(Call<MessageDetailsModel> call, Response<MessageDetailsModel> response) {
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(MessageDetailActivity.this, "userToken");
                            Intent intent = new Intent(MessageDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(MessageDetailActivity.this);
                        } else {
                            // One result intent is shared by every case that finishes this screen.
                            // Its action string names the destination the calling screen should
                            // open.
                            Intent intent = new Intent();
                            // A message with no app action but a non-empty URL action opens that
                            // URL in the browser; everything else goes through the switch on
                            // appAction.
                            if (messagesModel.getResult().getAppAction() == null && !(messagesModel.getResult().getUrlAction().equals(""))) {
                                openUrlInBrowser(messagesModel.getResult().getUrlAction());
                            } else {
                                switch (messagesModel.getResult().getAppAction()) {
                                    // Finishing cases return RESULT_OK with an action naming the
                                    // destination. GoToFeedback, for example, returns action
                                    // "Feedback", and the caller decides what to open.
                                    case "GoToFeedback":
                                        intent.setAction("Feedback");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    // Depends on the prefetch started in setButtonVisibility. If
                                    // jobDetail is still null, the alert shows msg, the error
                                    // stored by that prefetch.
                                    case "GoToJob":
                                        if (jobDetail == null) {
                                            CommonUtil.buildAlertDialog(MessageDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                                    msg, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        } else if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                                            // The order of checks picks the first matching path.
                                            // An application email or forceInternalLink opens the
                                            // native job page, webView opens the in-app job web
                                            // view, and anything else opens trackingUrl in the
                                            // browser.
                                            Log.e(TAG, "applicationEmail not null ->> open in nativeview");
                                            openJobDescPage(jobDetail, false);
                                        } else if (jobDetail.forceInternalLink) {
                                            Log.e(TAG, "forceInternalLink is true ->> open in nativeview");
                                            openJobDescPage(jobDetail, false);
                                        } else if (jobDetail.webView) {
                                            Log.e(TAG, "webView is true ->> open in webview");
                                            openJobDetailWebviewPage();
                                        } else {
                                            // Last resort for a job with no email, no forced
                                            // internal link and no web view flag.
                                            openJobInBrowser(jobDetail.trackingUrl);
                                        }
                                        break;
                                    case "GoToShortlist":
                                        intent.setAction("Shortlist (Active)");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    // Also depends on the prefetch. An application email leads to
                                    // applyJob; forceInternalLink leads to the browser-warning
                                    // flow; any other job opens trackingUrl in the browser.
                                    case "GoToJobApply":
                                        if (jobDetail == null) {
                                            CommonUtil.buildAlertDialog(MessageDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                                    msg, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        } else if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                                            applyJob();
                                        } else if (jobDetail.forceInternalLink) {
                                            openApplyForceInternalTrue();
                                        } else {
                                            openJobInBrowser(jobDetail.trackingUrl);
                                        }
                                        break;
                                    // The remaining finishing cases work like GoToFeedback, and
                                    // each maps one app action to one destination name in the
                                    // result intent.
                                    case "GoToStack":
                                        intent.setAction("Jobs Stack");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case "GoToDeleted":
                                        intent.setAction("Deleted (Active)");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case "GoToProfile":
                                        intent.setAction("My Profile");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case "GoToSettings":
                                        intent.setAction("Settings");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case "GoToWorkProfile":
                                        intent.setAction("Work Profile");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case "GoToCv":
                                        intent.setAction("Your CV");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case "GoToLocation":
                                        intent.setAction("Update Location");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    // Opens the URL action inside WebViewActivity without
                                    // finishing, so back returns to this message. The launch is
                                    // flagged with isFromMessage.
                                    case "GoToUrlInternal":
                                        Intent intent1 = new Intent(MessageDetailActivity.this, WebViewActivity.class);
                                        intent1.putExtra("url", messagesModel.getResult().getUrlAction());
                                        intent1.putExtra("isFromMessage", true);
                                        startActivity(intent1);
                                        break;
                                    // An unrecognised app action falls back to the URL action when
                                    // it is non-empty; otherwise the press does nothing.
                                    default:
                                        if (!messagesModel.getResult().getUrlAction().equals(""))
                                            openUrlInBrowser(messagesModel.getResult().getUrlAction());
                                        break;
                                }
                            }
                        }
                    }

                    // Same three-way failure classification as the detail request. Retry resends
                    // the click report, which routes again when it gets a response.
                    @Override
                    public void onFailure(Call<MessageDetailsModel> call, Throwable t) {
                        String message = null;
                        String title = null;
                        if (!Connectivity.isConnected(MessageDetailActivity.this)) {    //1st case
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(MessageDetailActivity.this)) { //2nd case
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {    //3rd case
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }
                        CommonUtil.buildAlertDialog(MessageDetailActivity.this, title, message
                                , getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            markSingleUserMessageClicked();
                                        }
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Once the user has accepted the browser warning, shown by alert_for_browser being true, it
     * goes straight to the job's apply page. Otherwise the warning text depends on whether the job
     * was forced internal because a buyer registration exists.
     */
    private void openApplyForceInternalTrue() {
        if (SharedPrefUtil.getBoolean(MessageDetailActivity.this, "alert_for_browser"))
            openApplyInBrowser();
        else {
            String message = "";
            if (jobDetail.forcedInternalBecauseOfBuyerRegistration) {
                message = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
                // A null buyer name is stored back into the shared jobDetail as empty, because
                // String.replace throws on a null replacement.
                if (jobDetail.buyerName == null)
                    jobDetail.buyerName = "";
                // Replaces every occurrence of the *BuyerName* token in the localized text with
                // the buyer name.
                message = message.replace("*BuyerName*", jobDetail.buyerName);
            } else {
                message = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
                message = CommonUtil.fromHtml(message).toString();
            }
            // The dialog decides whether the apply page opens; nothing opens if the user cancels.
            showAlertForBrowser(message);
        }
    }

    /**
     * Opens the URL in a custom tab and logs the apply click only after the launch returns without
     * throwing. If no app can open the URL, a short toast is shown and nothing is logged.
     */
    private void openJobInBrowser(String url) {
        try {
            CommonUtil.openChromeCustomTab(MessageDetailActivity.this, url);
            trackEventApplyInBrowser();
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands jobId, trackingUrl and the "messageDetail" source to JobDetailWebViewActivity. This
     * screen stays on the back stack underneath it.
     */
    private void openJobDetailWebviewPage() {
        Intent intent = new Intent(MessageDetailActivity.this, JobDetailWebViewActivity.class);
        intent.putExtra("job_id", jobDetail.jobId);
        intent.putExtra("url", jobDetail.trackingUrl);
        intent.putExtra("appliedFrom", "messageDetail");
        startActivity(intent);
    }

    /**
     * Logs the ApplyClick event through the inherited trackEvent.
     */
    public void trackEventApplyInBrowser() {
        trackEvent("ApplyClick");
    }


    /**
     * Labels the button with the message's action title, or with the Continue string when the
     * title is null or empty, then decides its visibility.
     */
    private void setButtonVisibility(MessageDetailsModel.Result result) {
        if(result.getActionTitle()!=null&&!result.getActionTitle().equals(""))
            bt_action_on_message.setText(result.getActionTitle());
        else
            bt_action_on_message.setText(getResources().getString(R.string.Button_Continue));

        // With neither action the button is hidden, so pressing it never has to route on two null
        // actions.
        if (result.getAppAction() == null && (result.getUrlAction() == null || result.getUrlAction().equals(""))) {
            bt_action_on_message.setVisibility(View.GONE);
        } else if (result.getAppAction() == null && !(result.getUrlAction().equals(""))) {
            // Same test as the first branch in the click handler, so a visible button and the URL
            // route agree.
            bt_action_on_message.setVisibility(View.VISIBLE);
        } else {
            // Known navigation actions show the button. GoToJob and GoToJobApply also start
            // fetching the job so it is ready before the user presses. Unknown actions hide the
            // button.
            switch (result.getAppAction()) {
                case "GoToProfile":
                case "GoToStack":
                case "GoToShortlist":
                case "GoToCv":
                case "GoToWorkProfile":
                case "GoToLocation":
                case "GoToSettings":
                case "GoToFeedback":
                case "GoToDeleted":
                    bt_action_on_message.setVisibility(View.VISIBLE);
                    break;
                case "GoToJob":
                    bt_action_on_message.setVisibility(View.VISIBLE);
                    // actionId is passed through as the job hash for the job detail request.
                    callJobDetailWebservice(result.getActionId());
                    break;
                case "GoToJobApply":
                    bt_action_on_message.setVisibility(View.VISIBLE);
                    callJobDetailWebservice(result.getActionId());
                    break;
                // Needs no prefetch, because the click handler opens urlAction directly.
                case "GoToUrlInternal":
                    bt_action_on_message.setVisibility(View.VISIBLE);

                    break;
                default:
                    bt_action_on_message.setVisibility(View.GONE);
                    break;
            }
        }
    }

    void openUrlInBrowser(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        CommonUtil.openChromeCustomTab(MessageDetailActivity.this, url);
    }

    /**
     * Must run after setContentView has inflated the layout; until then every lookup returns null.
     */
    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        message_date = findViewById(R.id.message_date);
        tv_message_title = findViewById(R.id.tv_message_title);
        tv_message_details = findViewById(R.id.tv_message_details);
        pbLoader = findViewById(R.id.pb_loader);
        bt_action_on_message = findViewById(R.id.bt_action_on_message);
    }

    /**
     * Opens JobDetailActivity by the job's hash with appliedFrom 12. With navigateForResult it
     * uses request code 15; the calls in this class pass false, so the screen starts without
     * waiting for a result.
     */
    private void openJobDescPage(JobDetailModel.Result jobDetail, boolean navigateForResult) {
        Intent intent = new Intent(MessageDetailActivity.this, JobDetailActivity.class);
        intent.putExtra("jobHash", jobDetail.jobHash);
        intent.putExtra("appliedFrom", 12);
        if (navigateForResult)
            startActivityForResult(intent, 15);
        else
            startActivity(intent);
    }

    /**
     * Prefetches the job for job-related messages and stores it in jobDetail; nothing is opened
     * here. The jobHash parameter receives the message's actionId.
     */
    public void callJobDetailWebservice(String jobHash) {

        pbLoader.setVisibility(View.VISIBLE);
        final String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");

        // The third argument is an empty string and the fourth is the fixed "android" value.
        JobswipeApplication.getWebservice().getJobDetails(userToken, jobHash, "", "android").enqueue(
                new Callback<JobDetailModel>() {
                    @Override
                    public void onResponse(Call<JobDetailModel> call, Response<JobDetailModel> response) {
                        // The detail callback has just hidden the loader and this request showed
                        // it again, so here it tracks only the job request.
                        pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(MessageDetailActivity.this, "userToken");
                            Intent intent = new Intent(MessageDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(MessageDetailActivity.this);
                        } else if (response.isSuccessful()) {
                            // A success replaces any earlier jobDetail but leaves msg as it was.
                            jobDetail = response.body().result;
                            Log.e(TAG, "messageDetails = applicationEmail " + jobDetail.applicationEmail + "..forceinternal = " + jobDetail.forceInternalLink);
                        } else {
                            // A non-success status is not shown now. The message is kept in msg
                            // and appears only if the user later presses the button while
                            // jobDetail is null.
                            try {
                                Gson gson = new Gson();
                                ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                                msg = serverModel.message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                msg = getString(R.string.Error_General);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JobDetailModel> call, Throwable t) {
                        // Unlike the error-status path, a network failure shows its dialog at
                        // once. Retry repeats the request with the same hash.
                        pbLoader.setVisibility(View.GONE);
                        String message = null;
                        String title = null;
                        if (!Connectivity.isConnected(MessageDetailActivity.this)) {    //1st case
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(MessageDetailActivity.this)) { //2nd case
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {    //3rd case
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }

                        CommonUtil.buildAlertDialog(MessageDetailActivity.this, title, message
                                , getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callJobDetailWebservice(jobHash);
                                        }
                                    }
                                }).show();
                    }
                }
        );
    }

    /**
     * With an application email, opens ApplyJobActivity with the job and with the appliedFrom int
     * taken from this screen's own intent, default 0. Without one, it follows the same
     * browser-warning path as openApplyForceInternalTrue.
     */
    private void applyJob() {
        if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
            Intent intent = new Intent(MessageDetailActivity.this, ApplyJobActivity.class);
            intent.putExtra("jobDetail", jobDetail);
            intent.putExtra("appliedFrom", getIntent().getIntExtra("appliedFrom", 0));
            startActivity(intent);
        } else if (SharedPrefUtil.getBoolean(MessageDetailActivity.this, "alert_for_browser")) {
            // The warning was accepted earlier, so it opens the apply page without asking again.
            openApplyInBrowser();
        } else {
            String message = "";
            if (jobDetail.forcedInternalBecauseOfBuyerRegistration) {
                message = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
                if (jobDetail.buyerName == null)
                    jobDetail.buyerName = "";
                message = message.replace("*BuyerName*", jobDetail.buyerName);
            } else {
                message = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
                message = CommonUtil.fromHtml(message).toString();
            }
            showAlertForBrowser(message);
        }
    }

    /**
     * Jobs flagged webView open in the in-app job web view; others open trackingUrl in a custom
     * tab.
     */
    private void openApplyInBrowser() {
        if (jobDetail.webView) {
            openJobDetailWebviewPage();
        } else {
            try {
                // Here ApplyClick is logged before the launch, so it is counted even when no app
                // can open the URL and the toast appears.
                trackEventApplyInBrowser();
                CommonUtil.openChromeCustomTab(MessageDetailActivity.this, jobDetail.trackingUrl);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the warning with an empty title. Continue stores alert_for_browser as true, so later
     * apply flows skip this dialog, and then opens the apply page. Cancel only dismisses and
     * stores nothing.
     */
    public void showAlertForBrowser(String msg) {
        CommonUtil.buildAlertDialog(MessageDetailActivity.this, "", msg
                , getResources().getString(R.string.Button_Continue).toString(), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            SharedPrefUtil.put(MessageDetailActivity.this, "alert_for_browser", true);
                            openApplyInBrowser();
                        }
                    }
                }).show();
    }

    /**
     * Full-screen dialog offering opt-in to the first pending co-registration. The checkbox label
     * starts from the buyer's checkbox text with "buyerName" replaced by the buyer's name. Text
     * marked with square brackets becomes a terms link and text marked with braces a privacy link,
     * each only when that link exists. Any exception while building the label is printed, and the
     * label keeps whatever text was already set.
     */
    private void showCoRegistrationsPopUp(final CoRegistrationsModel coRegistrationsModel) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_co_reg_apply_job);
        dialog.setCancelable(true);
        // Widens the dialog window to fill the screen in both directions, overriding the default
        // dialog size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final TextView bt_continue_apply = (TextView) dialog.findViewById(R.id.bt_continue_apply);
        final TextView tv_label_allow_cv_search_job_alert = (TextView) dialog.findViewById(R.id.tv_label_allow_cv_search_job_alert);
        final CheckBox cb_allow_cv_search_job_alert = (CheckBox) dialog.findViewById(R.id.cb_allow_cv_search_job_alert);
        // Only entry 0 of the co-registration list is used. callPendingCoRegisterWebservice opens
        // this dialog only when the list is non-empty.
        tv_label_allow_cv_search_job_alert.setText(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerCheckboxText());
        String text = null;
        try {
            text = tv_label_allow_cv_search_job_alert.getText().toString();
            text = text.replace("buyerName", coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerName());
            SpannableStringBuilder htmlText;
            // Both markers present: the label is rebuilt from the text before the first "[", then
            // the terms phrase, then " and " only when both links exist, then the privacy phrase.
            // Text between and after the markers is not copied.
            if (text.contains("[") && text.contains("{")) {
                // The phrase for each marker comes from CommonUtil and is what gets appended and
                // turned into a link.
                String str_terms = CommonUtil.getStringBetweenSpecialChars(text, "[");
                String str_privacy_policy = CommonUtil.getStringBetweenSpecialChars(text, "{");
                Log.e("tag----", "both true");

                htmlText = new SpannableStringBuilder();
                htmlText.append(text.substring(0, text.indexOf("[")));

                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                    htmlText.append(str_terms);
                    // Each span covers exactly the phrase just appended, from length minus phrase
                    // length up to length. For example, a 10-character prefix followed by a
                    // 12-character phrase gives a span from 10 to 22.
                    htmlText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null)
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                        }
                    }, htmlText.length() - str_terms.length(), htmlText.length(), 0);
                    htmlText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), htmlText.length() - str_terms.length(), htmlText.length(), 0);
                }

                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                    // The joining word is added only when a terms phrase was appended before it,
                    // so a label with only a privacy link does not get a stray " and ".
                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null)
                        htmlText.append(" " + getResources().getString(R.string.Text_And) + " ");

                    htmlText.append(str_privacy_policy);
                    htmlText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null)
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                        }
                    }, htmlText.length() - str_privacy_policy.length(), htmlText.length(), 0);
                    htmlText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), htmlText.length() - str_privacy_policy.length(), htmlText.length(), 0);
                }
                // With neither link, the builder holds only the prefix, and both phrases are
                // appended as plain text joined by " and ".
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() == null && coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() == null) {
                    tv_label_allow_cv_search_job_alert.setText(htmlText + " " + str_terms + " " + getResources().getString(R.string.Text_And) + " " + str_privacy_policy);
                } else {
                    tv_label_allow_cv_search_job_alert.setText(htmlText);
                    // LinkMovementMethod is what makes ClickableSpan react to taps; without it the
                    // links would only show in the link color.
                    tv_label_allow_cv_search_job_alert.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (text.contains("[")) {
                // Only brackets are present: they are stripped, and CommonUtil styles the
                // extracted phrase as a tappable link when the terms link exists. Otherwise the
                // stripped text is shown plain.
                String terms = CommonUtil.getStringBetweenSpecialChars(text, "[");
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                    tv_label_allow_cv_search_job_alert.setText(CommonUtil.stylizeLinkInText(text.replace("[", "").replace("]", ""), terms, ContextCompat.getColor(this, R.color.blue_link), false, new Runnable() {
                        @Override
                        public void run() {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                            }
                        }
                    }));
                    tv_label_allow_cv_search_job_alert.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    tv_label_allow_cv_search_job_alert.setText(text.replace("[", "").replace("]", ""));
                }
            } else if (text.contains("{")) {
                // Only braces are present: handled like brackets, but using the privacy link.
                String privacy = CommonUtil.getStringBetweenSpecialChars(text, "{");
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                    tv_label_allow_cv_search_job_alert.setText(CommonUtil.stylizeLinkInText(text.replace("{", "").replace("}", ""), privacy, ContextCompat.getColor(this, R.color.blue_link), false, new Runnable() {
                        @Override
                        public void run() {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                            }
                        }
                    }));
                    tv_label_allow_cv_search_job_alert.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    tv_label_allow_cv_search_job_alert.setText(text.replace("{", "").replace("}", ""));
                }
            } else {
                // No markers, so the buyer text is shown with only the name substituted.
                Log.e("tag----", "both false");
                tv_label_allow_cv_search_job_alert.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is dismissed before anything else. A checked box registers the opt-in, and
        // that request's success continues to the application.
        bt_continue_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Unchecked skips registration and applies at once, in the order application
                // email, forceInternalLink, then browser.
                if (cb_allow_cv_search_job_alert.isChecked()) {
                    callAddCoRegisterWebservice(coRegistrationsModel);
                } else {
                    if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty())
                        openApplyJobActivity();
                    else if (jobDetail.forceInternalLink)
                        openApplyForceInternalTrue();
                    else
                        openApplyInBrowser();
                }
            }
        });

        dialog.show();
    }

    /**
     * Buyer terms and privacy pages open in WebViewActivity rather than the external browser.
     */
    private void openTermsAndConditions(String url) {
        Intent intent = new Intent(MessageDetailActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Sends the opt-in for the first co-registration's apply gateway buyer id, converted to text,
     * with both boolean flags true and "Message Details" as the source.
     */
    private void callAddCoRegisterWebservice(final CoRegistrationsModel coRegistrationsModel) {
        pbLoader.setVisibility(View.VISIBLE);
        final String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String applyGatewayBuyerId = String.valueOf(coRegistrationsModel.getResult().getCoRegistrations().get(0).getApplyGatewayBuyerId());
        JobswipeApplication.getWebservice().addCoRegOptions(userToken, applyGatewayBuyerId, true, true, "Message Details").enqueue(
                new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(getApplicationContext(), "userToken");
                            Intent intent = new Intent(MessageDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(MessageDetailActivity.this);
                        } else if (response.isSuccessful()) {
                            // After a successful opt-in it logs CoReg and continues the apply with
                            // the same order of checks as the GoToJobApply route.
                            trackEvent("CoReg");
                            if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty())
                                applyJob();
                            else if (jobDetail.forceInternalLink)
                                openApplyForceInternalTrue();
                            else if (jobDetail.applicationEmail == null)
                                openJobInBrowser(jobDetail.trackingUrl);
                        } else {
                            // Error statuses show the server's message with only an OK button, so
                            // the apply does not continue; a network failure instead offers a
                            // retry with the same model.
                            String errorMessage = null;
                            try {
                                Gson gson = new Gson();
                                ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                                errorMessage = serverModel.message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                errorMessage = getString(R.string.Error_General);
                            }
                            //Show user what went wrong
                            CommonUtil.buildAlertDialog(MessageDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                    errorMessage, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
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
                        String message = null;
                        String title = null;
                        if (!Connectivity.isConnected(MessageDetailActivity.this)) {    //1st case
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(MessageDetailActivity.this)) { //2nd case
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {    //3rd case
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }

                        CommonUtil.buildAlertDialog(MessageDetailActivity.this, title, message
                                , getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callAddCoRegisterWebservice(coRegistrationsModel);
                                        }
                                    }
                                }).show();

                    }
                }
        );
    }


    /**
     * Reached from the co-registration dialog only after the application email was found
     * non-empty. The else branch therefore opens ApplyJobActivity with the job and the forwarded
     * appliedFrom.
     */
    private void openApplyJobActivity() {
        if (jobDetail.applicationEmail == null && jobDetail.applicationEmail.isEmpty()) {
            try {
                trackEventApplyInBrowser();
                CommonUtil.openChromeCustomTab(MessageDetailActivity.this, jobDetail.trackingUrl);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(MessageDetailActivity.this, ApplyJobActivity.class);
            intent.putExtra("jobDetail", jobDetail);
            intent.putExtra("appliedFrom", getIntent().getIntExtra("appliedFrom", 0));
            startActivity(intent);
        }
    }

    /**
     * Asks the server for pending co-registrations for this job, tagged "Message Details". It
     * reads jobDetail.jobId, so the job prefetch must have succeeded first.
     */
    private void callPendingCoRegisterWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        final String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String jobId = jobDetail.jobId;
        JobswipeApplication.getWebservice().getPendingCoRegistrations(userToken, jobId, "Message Details").enqueue(
                new Callback<CoRegistrationsModel>() {
                    @Override
                    public void onResponse(Call<CoRegistrationsModel> call, Response<CoRegistrationsModel> response) {
                        pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(getApplicationContext(), "userToken");
                            Intent intent = new Intent(MessageDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(MessageDetailActivity.this);
                        } else if (response.isSuccessful()) {
                            CoRegistrationsModel coRegistrationsModel = response.body();
                            // If any co-registrations exist, the popup takes over and the apply
                            // continues from its button. Otherwise it applies directly:
                            // application email, then forceInternalLink, then a null email opening
                            // trackingUrl.
                            if (coRegistrationsModel.getResult() != null && coRegistrationsModel.getResult().getCoRegistrations() != null && coRegistrationsModel.getResult().getCoRegistrations().size() > 0)
                                showCoRegistrationsPopUp(coRegistrationsModel);
                            else if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty())
                                applyJob();
                            else if (jobDetail.forceInternalLink)
                                openApplyForceInternalTrue();
                            else if (jobDetail.applicationEmail == null)
                                openJobInBrowser(jobDetail.trackingUrl);
                        } else {
                            // Same error-body handling as the other requests: the server message
                            // is shown, or the general error text if the body cannot be read.
                            String errorMessage = null;
                            try {
                                Gson gson = new Gson();
                                ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                                errorMessage = serverModel.message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                errorMessage = getString(R.string.Error_General);
                            }
                            //Show user what went wrong
                            CommonUtil.buildAlertDialog(MessageDetailActivity.this, getString(R.string.Popup_Title_Alert),
                                    errorMessage, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<CoRegistrationsModel> call, Throwable t) {
                        // Retry calls this method again, so the co-registration check runs fresh
                        // and can still lead to the popup.
                        pbLoader.setVisibility(View.GONE);
                        String message = null;
                        String title = null;
                        if (!Connectivity.isConnected(MessageDetailActivity.this)) {    //1st case
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(MessageDetailActivity.this)) { //2nd case
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {    //3rd case
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }

                        CommonUtil.buildAlertDialog(MessageDetailActivity.this, title, message
                                , getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callPendingCoRegisterWebservice();
                                        }
                                    }
                                }).show();

                    }
                }
        );
    }


}
