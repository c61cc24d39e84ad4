/*
 * Collects the user's current job title and company name and sends them to the server, along with
 * a checkbox flag, then either opens the career opportunities screen or closes. The Finish button
 * checks that both text fields are filled. It then calls callUpdateCurrentJobWebservice, which
 * reads the fields again and enqueues the request. The response callback logs the user out on a
 * 401, moves on after success, or otherwise shows the server's own message. A failed call shows a
 * dialog whose retry button starts the same request again, and onActivityResult passes the next
 * screen's choice back to this screen's caller before finishing.
 */
package com.mirorex.jobswipe.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welnotro.jobswipe.R;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewJobInfoActivity extends ParentActivity {
    /**
     * Request code for SendCareerOpportunitiesActivity; onActivityResult only forwards a result
     * when this code comes back with RESULT_OK.
     */
    private static final int RQ_SEND_CAREER_OPPORTUNITIES = 11;

    private final static String TAG = "NewJobInfoActivity";
    private AnalyticsHelper analyticsHelper;
    private TextView tvToolbarTitle;
    private Toolbar toolbar;
    private EditText etJobTitle;
    private EditText etCompanyName;
    private CheckBox cbFoundOnJobswipe;
    private Button btFinish;
    private ProgressBar pbLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_job_info);
        // Views must be looked up before init, which configures the toolbar and attaches the click
        // listener to btFinish.
        findViews();
        init();
        JobswipeApplication application = (JobswipeApplication) getApplication();
        // Created in onCreate, which runs before onStart, so the screen tracking in onStart finds
        // a helper.
        analyticsHelper = new AnalyticsHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();
        analyticsHelper.trackFirebaseScreen(this, "Current Job Details");
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // The action bar title is left blank and the text is shown in tvToolbarTitle instead; the
        // up arrow is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.activity_new_job_info_toolbar_title);

        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentJobTitle = etJobTitle.getText().toString();
                String currentCompanyName = etCompanyName.getText().toString();
                // Only truly empty fields are rejected: isEmpty does not trim, so a title made
                // only of spaces passes and is sent.
                if (currentJobTitle.isEmpty() || currentCompanyName.isEmpty()) {
                    // The dialog has a single OK button that only dismisses it, so the typed text
                    // stays in place for correction.
                    CommonUtil.buildAlertDialog(NewJobInfoActivity.this, "", getString(R.string.Error_New_Job_Details_Empty), getString(R.string.Button_OK), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    callUpdateCurrentJobWebservice();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is made to behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void callUpdateCurrentJobWebservice() {
        // The loader stays visible until one of the two callbacks below hides it.
        pbLoader.setVisibility(View.VISIBLE);
        // The token is read from shared preferences under "userToken", the same key that is
        // removed on a 401 below.
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        // Field values are read again at call time, so a retry from the failure dialog sends
        // whatever the fields hold at that moment.
        String currentJobTitle = etJobTitle.getText().toString();
        String currentCompanyName = etCompanyName.getText().toString();
        boolean isFoundJobInJobSwipe = cbFoundOnJobswipe.isChecked();
        JobswipeApplication.getWebservice()
                .updateCurrentJob(userToken, currentJobTitle, currentCompanyName, isFoundJobInJobSwipe)
                .enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        pbLoader.setVisibility(View.GONE);
                        // A 401 is checked before isSuccessful. The stored token is removed and
                        // LoginActivity starts with CLEAR_TASK and NEW_TASK, which clears this
                        // task's back stack, this screen included.
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(NewJobInfoActivity.this, "userToken");
                            Intent loginActivityIntent = new Intent(NewJobInfoActivity.this, LoginActivity.class);
                            loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(loginActivityIntent);
                            CommonUtil.showSessionExpiredToast(NewJobInfoActivity.this);
                        } else if (response.isSuccessful()) {
                            // The caller's "careerDevOpportunities" extra decides the next step,
                            // and it reads as false when missing: false opens the opportunities
                            // screen for a result, while true just closes this screen.
                            boolean isCareerDevelopmentOpportunitiesEnabled = getIntent().getBooleanExtra("careerDevOpportunities", false);
                            if (!isCareerDevelopmentOpportunitiesEnabled) {
                                Intent intentSendCareerOpportunitiesActivity =
                                        new Intent(NewJobInfoActivity.this, SendCareerOpportunitiesActivity.class);
                                startActivityForResult(intentSendCareerOpportunitiesActivity, RQ_SEND_CAREER_OPPORTUNITIES);
                            } else {
                                finish();
                            }
                        } else {
                            String errorMessage;
                            try {
                                Gson gson = new Gson();
                                // The error body is read as a ServerModel to show the server's own
                                // message; a body that cannot be read, is empty or is not JSON falls
                                // back to the general error text.
                                ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                                errorMessage = serverModel.message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                errorMessage = getString(R.string.Error_General);
                            }
                            // No dialog is shown once the activity is finishing, for example when
                            // the user left while the request was running.
                            if (isFinishing()) return;
                            CommonUtil.buildAlertDialog(NewJobInfoActivity.this, "", errorMessage, getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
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
                        String errorMsg;
                        String errorTitle;
                        if (!Connectivity.isConnected(NewJobInfoActivity.this)) {
                            Log.e(TAG, "onFailure: internet not available");
                            errorMsg = getString(R.string.Text_Connection_Issue);
                            errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(NewJobInfoActivity.this)) {
                            Log.e(TAG, "onFailure: poor network");
                            errorMsg = getString(R.string.Text_Poor_Connection_Issue);
                            errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            errorMsg = getString(R.string.Error_General);
                            errorTitle = getString(R.string.Popup_Title_Error);
                        }
                        if (isFinishing()) return;
                        // Retry reruns the whole request, which shows the loader again; Cancel
                        // only dismisses the dialog.
                        CommonUtil.buildAlertDialog(NewJobInfoActivity.this, errorTitle, errorMsg, getString(R.string.all_dialog_btn_retry), getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callUpdateCurrentJobWebservice();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        }).show();
                    }
                });
    }

    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        etJobTitle = findViewById(R.id.et_job_title);
        etCompanyName = findViewById(R.id.et_company_name);
        cbFoundOnJobswipe = findViewById(R.id.cb_found_on_jobswipe);
        btFinish = findViewById(R.id.bt_finish);
        pbLoader = findViewById(R.id.pb_loader);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the opportunities request is forwarded: the boolean from
        // the next screen is copied into this screen's result so the caller receives it, and then
        // this screen closes.
        if (resultCode == RESULT_OK && requestCode == RQ_SEND_CAREER_OPPORTUNITIES) {
            boolean isCareerDevelopmentOpportunitiesEnabled = data.getBooleanExtra("careerDevOpportunities", false);
            Intent intent = new Intent();
            intent.putExtra("careerDevOpportunities", isCareerDevelopmentOpportunitiesEnabled);
            setResult(RESULT_OK, intent);
            finish();
        }
        // close this screen too when the career opportunities screen was cancelled
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }
}
