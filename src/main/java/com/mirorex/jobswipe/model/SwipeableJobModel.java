/*
 * Backs one job card in a swipe stack. It fills the card's views from a job record, tints an
 * overlay while the card is dragged, and sends a shortlist or delete request once a swipe
 * completes. The binder classes assign the view fields and view, call bind(), and forward swipe
 * events to shortListed, deleted and the onSwiping methods. On a response, success notifies
 * StatusUpdater and may ask the fragment for more jobs, a 401 sends the user to login, and other
 * errors show a dialog. A network failure undoes the swipe and offers Retry, and fromRetry ties a
 * retried delete to the card's later re-swipe.
 */
package com.mirorex.jobswipe.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.ui.HomeActivity;
import com.mirorex.jobswipe.ui.HomeFragment;
import com.mirorex.jobswipe.ui.JobDetailActivity;
import com.mirorex.jobswipe.ui.JobDetailWebViewActivity;
import com.mirorex.jobswipe.ui.LoginActivity;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwipeableJobModel {

    /**
     * The binders in this package assign these fields directly, which is why they are
     * package-private; they stay null until bindViews runs and become null again after a nullable
     * unbind.
     */
    TextView tvJobProfile;
    TextView tvJobCity;
    TextView tvJobDescription;
    MaterialButton btnViewJobDetails;
    TextView tvPostedDate;
    TextView tv_job_hour;
    TextView tvRemote;
    TextView tvJobCompanyName;
    TextView cardOverlayText;

    private GetJobsModel.Result.Job job;
    private HomeActivity activity;
    private SwipePlaceHolderView placeHolderView;
    private StatusUpdater statusUpdater;
    private final List<GetJobsModel.Result.Job> initialJobList;
    private int cardHeight;
    /**
     * The card frame set by bindSwipeView; bind() changes its height, and the overlay alpha is
     * computed from its width and x position.
     */
    View view;
    private HomeFragment fragment;
    private String minimumDate;
    /**
     * Set to true only by the Retry button after a failed delete. It tells deleted() that the next
     * swipe-out is the restored card leaving after the retried request succeeded, so that swipe
     * must not send the request again. The 401 path, the error path, the rejection dialog and
     * deleted() itself reset it to false.
     */
    boolean fromRetry = false;

    private static final String TAG = "SwipeableJobModel";

    private AnalyticsHelper analyticsHelper = new AnalyticsHelper();

    /**
     * The activity must be a HomeActivity, because the cast below throws ClassCastException for
     * any other Activity; the analytics calls trackEventApplyClick and trackEventShortlistJob
     * depend on that type.
     */
    public SwipeableJobModel(Activity activity, StatusUpdater statusUpdater,
                             GetJobsModel.Result.Job job,
                             SwipePlaceHolderView placeHolderView, List<GetJobsModel.Result.Job> initialJobList,
                             String minimumDate, HomeFragment fragment, int height) {

        this.activity = (HomeActivity) activity;
        this.statusUpdater = statusUpdater;
        this.job = job;
        this.placeHolderView = placeHolderView;
        this.initialJobList = initialJobList;
        this.minimumDate = minimumDate;
        this.fragment = fragment;
        this.cardHeight = height;
    }

    /**
     * Fills the card from job and needs view and every view field to be set first. It sets the
     * card to the fixed height given at construction so that every card in the stack has the same
     * size.
     */
    public void bind() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = cardHeight;
        view.setLayoutParams(params);

        // Text fields from the job pass through CommonUtil.findAndReplace before display, and a
        // null title or description shows a string resource in its place.
        if (job.title != null)
            tvJobProfile.setText(CommonUtil.findAndReplace(job.title));
        else
            tvJobProfile.setText(activity.getResources().getString(R.string.No_Title_Available));

        // Joins the location and postcode and adds a comma only when both exist. For example,
        // location "Town" and postcode "AB1" give "Town, AB1", postcode alone gives "AB1", and
        // neither gives an empty line.
        String locationAndPostCode = "";
        if(job.location!=null) {
            locationAndPostCode = locationAndPostCode + CommonUtil.findAndReplace(job.location);
        }

        if(job.postcode!=null) {
            if (locationAndPostCode.isEmpty()) {
                locationAndPostCode = locationAndPostCode + job.postcode;
            } else {
                locationAndPostCode = locationAndPostCode + ", " + job.postcode;
            }
        }
        tvJobCity.setText(locationAndPostCode);

        if(job.shortDescription!=null)
            tvJobDescription.setText(CommonUtil.findAndReplace(job.shortDescription));
        else
            tvJobDescription.setText(activity.getResources().getString(R.string.No_Description_Available));

        // A null formatted date leaves the date line blank and not hidden, so the layout keeps its
        // space.
        if (job.createdOnFormatted != null)
            tvPostedDate.setText(job.createdOnFormatted);
        else
            tvPostedDate.setText("");
        // fullTime and remote are primitive booleans here, so each card shows exactly one hours
        // label, and the remote badge appears only for remote jobs.
        tv_job_hour.setText(job.fullTime ? activity.getString(R.string.Hours_Full_Time) : activity.getString(R.string.Hours_Part_Time));
        if (job.remote) {
            tvRemote.setVisibility(android.view.View.VISIBLE);
        } else {
            tvRemote.setVisibility(android.view.View.GONE);
        }
        if(job.companyName!=null){
            tvJobCompanyName.setVisibility(android.view.View.VISIBLE);
            tvJobCompanyName.setText(CommonUtil.findAndReplace(job.companyName));
        } else {
            tvJobCompanyName.setVisibility(android.view.View.GONE);
        }

        // The label promises one-tap apply whenever an application email is present; the click
        // handler below then chooses where the user is taken.
        if(job.applicationEmail != null)
            btnViewJobDetails.setText(activity.getResources().getString(R.string.Button_View_And_One_Tap_Apply));
        else
            btnViewJobDetails.setText(activity.getResources().getString(R.string.Button_View_And_Apply));

        btnViewJobDetails.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The checks are in priority order: a non-empty email or forceInternalLink opens
                // the native detail screen, webView opens the in-app web page, and anything else
                // opens the tracking URL in the browser. Only the web view and browser routes
                // record an apply click.
                if (job.applicationEmail != null && !job.applicationEmail.isEmpty()) {
                    Log.e("SwipeableJobModel", "applicationEmail not null ->> open in nativeview");
                    openJobDescPage(false);
                } else if (job.forceInternalLink) {
                    Log.e("SwipeableJobModel", "forceInternalLink is true ->> open in nativeview");
                    openJobDescPage(false);
                }else if (job.webView) {
                    Log.e("SwipeableJobModel", "webView is true ->> open in webview");
                    activity.trackEventApplyClick();
                    openJobDetailWebviewPage();
                }else{
                    Log.e("SwipeableJobModel", "open in browser");
                    openJobInBrowser();
                }
            }
        });
    }

    private String dayMonth(String createdOnFormatted) {

        if (createdOnFormatted == null || createdOnFormatted.isEmpty()) return "";
        if (createdOnFormatted.contains(" ")) {
            String[] splited = createdOnFormatted.split(" ");
            if (splited.length >= 2)
                return splited[0] + " " + splited[1];
            else {
                return splited.toString();
            }
        } else
            return createdOnFormatted;
    }

    /**
     * The apply click is recorded before the tab opens, so it is counted even when no app can
     * handle the URL and the toast is shown in place of the page.
     */
    private void openJobInBrowser() {
        try {
            activity.trackEventApplyClick();
            CommonUtil.openChromeCustomTab(activity,job.trackingUrl);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.No_application_found_to_open_this_URL),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With false the detail screen starts normally. With true it starts for a result with request
     * code 15, so the outcome returns to the activity's onActivityResult; this class passes false
     * in every call.
     */
    private void openJobDescPage(boolean shouldPerformSwipeSubsequently) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("jobHash", job.jobHash);
        intent.putExtra("appliedFrom", 12);
        if (!shouldPerformSwipeSubsequently) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 15);
        }
    }

    /**
     * Passes the hash, id and tracking URL to the web view screen under snake_case keys, which
     * differ from the "jobHash" key used by the native detail screen.
     */
    private void openJobDetailWebviewPage() {
        Intent intent = new Intent(activity, JobDetailWebViewActivity.class);
        intent.putExtra("job_hash", job.jobHash);
        intent.putExtra("job_id", job.jobId);
        intent.putExtra("url",job.trackingUrl);
        intent.putExtra("appliedFrom","swipable");
        activity.startActivity(intent);
    }

    /**
     * Reached when a swipe-in completes; the card has already left the stack by the time the
     * request is sent.
     */
    public void shortListed() {
        callShortlistWebservice();
    }

    /**
     * Handles a completed swipe-out in one of three ways. After a successful retry, the swipe only
     * clears fromRetry and sends nothing, because the delete has already been accepted. When none
     * of the three rejection reasons exists, the delete goes out with an empty reason. Otherwise
     * the rejection dialog asks for a reason first.
     */
    public void deleted() {

        if(!fromRetry) {
            if (job.rejectionPossibility1 == null && job.rejectionPossibility2 == null && job.rejectionPossibility3 == null) {
                fromRetry = false;
                callDeleteWebservice("");
            } else {
                showRejectionAlert();
            }
        }
        else
            fromRetry = false;
    }


    /**
     * Overlay opacity grows with the drag and reaches full at half the card width. For example,
     * with width 400 the limit is 200, so x = 100 gives alpha 0.5, and x = 300 is capped at 200,
     * giving 1.0.
     */
    public void onSwipingIn() {
        float maxWidth = view.getWidth() / 2f;
        float alpha = Math.min(view.getX(), maxWidth) / maxWidth;
        if (cardOverlayText != null) {
            cardOverlayText.setAlpha(alpha);
            cardOverlayText.setBackgroundResource(R.color.bright_green);
            cardOverlayText.setText(R.string.Text_Shortlist);
            cardOverlayText.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * The reject overlay reaches full opacity sooner, at a quarter width to the left. With width
     * 400 the limit is -100, so x = -50 gives -50 / -100 = 0.5, and x = -250 is capped at -100,
     * giving 1.0.
     */
    public void onSwipingOut() {
        float maxWidth = -(view.getWidth() / 4f);
        float alpha = Math.max(view.getX(), maxWidth) / maxWidth;
        if (cardOverlayText != null) {
            cardOverlayText.setAlpha(alpha);
            cardOverlayText.setBackgroundResource(R.color.brick_red);
            cardOverlayText.setText(R.string.Text_Reject);
            cardOverlayText.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Hides the overlay when a drag is released without completing, so a card that snaps back
     * shows no leftover label.
     */
    public void onSwipingCanceled() {
        if (cardOverlayText != null) {
            cardOverlayText.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * The dialog cannot be cancelled, so the only ways out are Yes with a valid choice or No, and
     * each of them sends the delete. The swipe has already removed the card, so there is no path
     * that keeps it.
     */
    private void showRejectionAlert() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_rejection_possibilties);
        dialog.setCancelable(false);

        TextView btnYes = dialog.findViewById(R.id.btnDAYes);
        TextView btnNo = dialog.findViewById(R.id.btnDANo);
        final EditText etOtherPossibility = dialog.findViewById(R.id.et_other_rejection);
        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radio_group_rejection_possibility);
        final RadioButton radioButtonOne = dialog.findViewById(R.id.radio_bt_possibilty1);
        final RadioButton radioButtonTwo = dialog.findViewById(R.id.radio_bt_possibilty2);
        final RadioButton radioButtonThree = dialog.findViewById(R.id.radio_bt_possibilty3);
        final RadioButton radioButtonFour = dialog.findViewById(R.id.radio_bt_other);

        btnYes.setText(CommonUtil.capitalizeFirstCharOfEachWord(btnYes.getText().toString()));
        btnNo.setText(CommonUtil.capitalizeFirstCharOfEachWord(btnNo.getText().toString()));

        // Each radio button is made visible only when its reason is non-null and non-empty. The
        // reason sent later is the button's displayed text after CommonUtil.fromHtml, not the raw
        // string.
        if (job.rejectionPossibility1 != null && !job.rejectionPossibility1.isEmpty()) {
            radioButtonOne.setVisibility(android.view.View.VISIBLE);
            radioButtonOne.setText(CommonUtil.fromHtml(job.rejectionPossibility1));
        }
        if (job.rejectionPossibility2 != null && !job.rejectionPossibility2.isEmpty()) {
            radioButtonTwo.setVisibility(android.view.View.VISIBLE);
            radioButtonTwo.setText(CommonUtil.fromHtml(job.rejectionPossibility2));
        }
        if (job.rejectionPossibility3 != null && !job.rejectionPossibility3.isEmpty()) {
            radioButtonThree.setVisibility(android.view.View.VISIBLE);
            radioButtonThree.setText(CommonUtil.fromHtml(job.rejectionPossibility3));
        }

        // Choosing any fixed reason hides the free-text box and empties it, so text typed for
        // "other" is never kept once another option is picked.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_bt_possibilty1:
                        etOtherPossibility.setVisibility(android.view.View.GONE);
                        etOtherPossibility.setText("");
                        break;
                    case R.id.radio_bt_possibilty2:
                        etOtherPossibility.setVisibility(android.view.View.GONE);
                        etOtherPossibility.setText("");
                        break;
                    case R.id.radio_bt_possibilty3:
                        etOtherPossibility.setVisibility(android.view.View.GONE);
                        etOtherPossibility.setText("");
                        break;
                    case R.id.radio_bt_other:
                        etOtherPossibility.setVisibility(android.view.View.VISIBLE);
                        break;
                }
            }
        });


        // With nothing checked the tap does nothing and the dialog stays open. An "other" choice
        // with an empty box shows a toast and also keeps the dialog open. Every accepted choice
        // clears fromRetry, sends the reason and closes the dialog.
        btnYes.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                if(radioButtonOne.isChecked()){
                    String reason = radioButtonOne.getText().toString();
                    fromRetry = false;
                    callDeleteWebservice(reason);
                    dialog.dismiss();
                } else if(radioButtonTwo.isChecked()){
                    String reason = radioButtonTwo.getText().toString();
                    fromRetry = false;
                    callDeleteWebservice(reason);
                    dialog.dismiss();
                } else if(radioButtonThree.isChecked()){
                    String reason = radioButtonThree.getText().toString();
                    fromRetry = false;
                    callDeleteWebservice(reason);
                    dialog.dismiss();
                }
                else if(radioButtonFour.isChecked()){
                    String reason = etOtherPossibility.getText().toString();
                    if(reason.equals("")) {
                        Toast.makeText(activity, activity.getString(R.string.please_enter_reason), Toast.LENGTH_SHORT).show();
                    } else {
                        fromRetry = false;
                        callDeleteWebservice(reason);
                        dialog.dismiss();
                    }
                }
            }
        });


        // Declining to give a reason still deletes the job, sending an empty reason.
        btnNo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                fromRetry = false;
                callDeleteWebservice("");
                dialog.dismiss();

            }
        });

        // A dialog shown over a finishing activity cannot attach to a window, so in that case the
        // dialog is skipped and the delete waits until the user picks an option.
        if (!activity.isFinishing())
            dialog.show();
    }


    /**
     * Sends the shortlist request asynchronously with the stored user token, the fixed platform
     * value "android" and the minimumDate passed to the constructor. The callback runs after the
     * card has already left the stack.
     */
    private void callShortlistWebservice() {
        String userToken = SharedPrefUtil.getString(activity.getApplicationContext(), "userToken");

        Log.d("JOB ID", job.jobId);

        JobswipeApplication.getWebservice().shortList(userToken, job.jobId, "android", minimumDate).enqueue(new Callback<GetJobsModel>() {
            @Override
            public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {
                // An expired session stops here. The card is not restored, and the dialog cannot
                // be cancelled, so the user must go to login.
                if (response.code() == 401) {

                    final AlertDialog dialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert),
                            activity.getString(R.string.all_dialog_msg_session_expired),
                            activity.getString(R.string.Button_Login),
                            false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        SharedPrefUtil.remove(activity.getApplicationContext(), "userToken");
                                        Intent loginIntent = new Intent(activity, LoginActivity.class);
                                        // NEW_TASK together with CLEAR_TASK removes the current
                                        // activities, so Back from the login screen cannot return
                                        // to the stack with the cleared token.
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(loginIntent);
                                    }
                                }
                            });
                    if (!activity.isFinishing())
                        dialog.show();
                    return;
                }

                // On success the host is told through StatusUpdater, and the stack is topped up
                // from the fragment.
                if (response.isSuccessful()) {
                    activity.trackEventShortlistJob();
                    statusUpdater.shortlisted(job, placeHolderView);
                    Log.d("TOTAL JOB COUNT", response.body().result.totalCount.toString());
                    // Refills before the stack runs dry: with 5 or fewer cards left, for example
                    // after swiping the sixth of six, the fragment fetches more jobs.
                    if (placeHolderView.getChildCount() <= 5) {
                        fragment.callGetJobsWebservice();
                    }
                } else {
                    String errorMessage;
                    try {
                        // A malformed body makes Gson throw an unchecked exception, and a null
                        // errorBody throws NullPointerException; these and IOException fall back to
                        // the general message.
                        ServerModel error = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = error.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d("SwipeableJobModel", "Error occurred while parsing error response" + e);
                        errorMessage = activity.getString(R.string.Error_General);
                    }

                    final AlertDialog dialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert),
                            errorMessage,
                            activity.getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                    if (!activity.isFinishing())
                        dialog.show();
                }
            }

            @Override
            public void onFailure(Call<GetJobsModel> call, Throwable t) {
                // A network failure puts the card back so the stack matches the server. Retry
                // swipes the card out again, which sends the request.
                placeHolderView.undoLastSwipe();

                String title;
                String message;

                // Picks the message by cause: no connection, then a slow connection, then a
                // general error with an error title.
                if (!Connectivity.isConnected(activity)) {
                    Log.e(TAG, "onFailure: internet not available");

                    message = activity.getString(R.string.Text_Connection_Issue);
                    title = activity.getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(activity)) {
                    Log.e(TAG, "onFailure: poor network");

                    message = activity.getString(R.string.Text_Poor_Connection_Issue);
                    title = activity.getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");

                    message = activity.getString(R.string.Error_General);
                    title = activity.getString(R.string.Popup_Title_Error);
                }

                final AlertDialog dialog = CommonUtil.buildAlertDialog(activity,
                        title,
                        message,
                        activity.getResources().getString(R.string.Button_Retry),
                        activity.getResources().getString(R.string.Button_Cancel),
                        true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == DialogInterface.BUTTON_POSITIVE)
                                    placeHolderView.doSwipe(true);
                            }
                        });
                if (!activity.isFinishing())
                    dialog.show();
            }
        });
    }

    /**
     * Sends the delete with the chosen reason, which may be empty. The reason is final so that the
     * Retry button in onFailure can resend exactly the same value without asking again.
     */
    private void callDeleteWebservice(final String reasonSelected) {
        String userToken = SharedPrefUtil.getString(activity.getApplicationContext(), "userToken");

        JobswipeApplication.getWebservice().delete(userToken, job.jobId, "android", reasonSelected,minimumDate).enqueue(new Callback<GetJobsModel>() {
            @Override
            public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {

                // Same session-expired handling as the shortlist call, and the swiped card is not
                // restored here either.
                if (response.code() == 401) {

                    final AlertDialog alertDialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert),
                            activity.getString(R.string.all_dialog_msg_session_expired),
                            activity.getString(R.string.Button_Login),
                            false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        SharedPrefUtil.remove(activity.getApplicationContext(), "userToken");
                                        Intent loginIntent = new Intent(activity, LoginActivity.class);
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(loginIntent);
                                    }
                                }
                            });
                    if (!activity.isFinishing())
                        alertDialog.show();
                    // getButton returns null until the dialog is shown, so the button is styled
                    // only when show ran.
                    Button btnOk = alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
                    if (btnOk != null)
                        btnOk.setAllCaps(false);
                    // Clears fromRetry so that the user's next swipe-out is handled as a fresh
                    // delete and not as the end of a retry.
                    fromRetry = false;
                    return;
                }

                // On success the host is notified and the stack may be refilled with the same
                // five-card threshold as for shortlisting.
                if (response.isSuccessful()) {
                    analyticsHelper.trackEvent("Reject");
                    statusUpdater.deleted();

                    try {
                        if (placeHolderView.getChildCount() <= 5) {
                            fragment.callGetJobsWebservice();
                        }
                        // After a retried delete succeeds, the restored card is swiped out
                        // programmatically. That swipe reaches deleted(), which sees fromRetry set
                        // and only clears it, so the request is not sent a second time.
                        if (fromRetry) {
                            placeHolderView.doSwipe(false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String errorMessage;
                    // Uses the same error-body fallback as the shortlist call.
                    try {
                        ServerModel error = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = error.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d("SwipeableJobModel", "Error occurred while parsing error response" + e);
                        errorMessage = activity.getString(R.string.Error_General);
                    }


                    final android.app.AlertDialog alertDialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert),
                            errorMessage,
                            activity.getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    if (!activity.isFinishing())
                        alertDialog.show();
                    Button btnOk = alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
                    if (btnOk != null)
                        btnOk.setAllCaps(false);
                    fromRetry = false;
                }
            }

            @Override
            public void onFailure(Call<GetJobsModel> call, Throwable t) {
                // Puts the card back so the stack still shows a job the server has not deleted. If
                // the user picks Cancel, the card stays and can be swiped again normally.
                placeHolderView.undoLastSwipe();

                String title;
                String message;

                if (!Connectivity.isConnected(activity)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = activity.getString(R.string.Text_Connection_Issue);
                    title = activity.getString(R.string.Popup_Title_Connection_Issue);

                } else if (!Connectivity.isConnectedFast(activity)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = activity.getString(R.string.Text_Poor_Connection_Issue);
                    title = activity.getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = activity.getString(R.string.Error_General);
                    title = activity.getString(R.string.Popup_Title_Error);

                }

                final AlertDialog dialog = CommonUtil.buildAlertDialog(activity,
                        title,
                        message,
                        activity.getResources().getString(R.string.Button_Retry),
                        activity.getResources().getString(R.string.Button_Cancel),
                        true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Retry resends the request directly instead of swiping the card
                                // out again. A swipe would go through deleted() and could reopen
                                // the rejection dialog, whereas here the chosen reason is reused.
                                // fromRetry makes the later re-swipe skip the request.
                                if (i == DialogInterface.BUTTON_POSITIVE) {
                                    fromRetry = true;
                                    callDeleteWebservice(reasonSelected);
                                }
                            }
                        });


                // Showing the dialog is guarded against a missing or finishing activity, and any
                // exception from show() is caught and only printed.
                try {
                    if (activity != null && !activity.isFinishing())
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Implemented by the host to learn about completed server actions; each method runs only after
     * a successful response, never on failure or a 401.
     */
    public interface StatusUpdater {
        void shortlisted(GetJobsModel.Result.Job job, SwipePlaceHolderView placeHolderView);
        void deleted();
    }
}
