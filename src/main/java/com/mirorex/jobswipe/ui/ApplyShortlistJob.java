/*
 * The activity reads the job from its start intent, namely title, tracking URL, buyer name, job id
 * and two flags. Each of its three buttons ends in a different place. Apply opens the job page and
 * closes this screen. E-mail calls the server and then moves on through the review check. Keep
 * shortlisted goes straight to the review check.
 */
package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown after a job without e-mail application is swiped onto the shortlist: apply now on the
 * job's page, have the job e-mailed (it stays shortlisted), or just keep it shortlisted.
 */
public class ApplyShortlistJob extends ParentActivity {

    /**
     * Extra names that the starting screen uses to pass the job in; onCreate reads each of them
     * from the intent.
     */
    public static final String JOBTITLE_KEY = "jobTitle";
    public static final String TRACKING_URL_KEY = "trackingUrl";
    public static final String BUYER_NAME_KEY = "buyerName";
    public static final String JOB_ID = "jobId";
    public static final String WEBVIEW = "webView";
    public static final String FORCE_INTERNAL_LINK = "forceInternalLink";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shortlist_job);
        final Intent intent = getIntent();
        TextView tvJobDesignation = findViewById(R.id.tv_job_designation);
        TextView tvLabelAppHandledBy = findViewById(R.id.tv_label_app_handled_by);
        Button btApplyJobShortlist = findViewById(R.id.bt_apply_job_shortlist);
        Button btEmailPlusShortlist = findViewById(R.id.bt_email_plus_shortlist);
        Button btJustShortlist = findViewById(R.id.bt_just_shortlist);

        tvJobDesignation.setText(intent.getStringExtra(JOBTITLE_KEY));
        String buyerName = intent.getStringExtra(BUYER_NAME_KEY);
        // The "handled by" label is hidden when the buyer name is missing or empty, so no bare
        // label text is shown.
        if (buyerName != null && !buyerName.isEmpty()) {
            tvLabelAppHandledBy.setText(getString(R.string.Text_Application_Handled_By) + " " + buyerName);
        } else {
            tvLabelAppHandledBy.setVisibility(View.GONE);
        }

        btApplyJobShortlist.setOnClickListener(v -> {
            trackEvent("ApplyClick");
            String url = intent.getStringExtra(TRACKING_URL_KEY);
            // The page opens inside the app when WEBVIEW is true or FORCE_INTERNAL_LINK holds
            // Boolean.TRUE. Boolean.TRUE.equals turns an absent, null or non-Boolean extra into
            // false, and the page then opens in a Chrome custom tab.
            boolean internal = intent.getBooleanExtra(WEBVIEW, false)
                    || Boolean.TRUE.equals(intent.getSerializableExtra(FORCE_INTERNAL_LINK));
            if (internal) {
                Intent webIntent = new Intent(this, JobDetailWebViewActivity.class);
                webIntent.putExtra(JobDetailWebViewActivity.URL, url);
                webIntent.putExtra(JobDetailWebViewActivity.JOB_ID, intent.getStringExtra(JOB_ID));
                webIntent.putExtra(JobDetailWebViewActivity.APPLIED_FROM, "shortlist");
                startActivity(webIntent);
            } else {
                CommonUtil.openChromeCustomTab(this, url);
            }
            // Both branches close this screen, so pressing back from the job page does not come
            // back here.
            finish();
        });
        btEmailPlusShortlist.setOnClickListener(v -> emailJob(intent.getStringExtra(JOB_ID)));
        btJustShortlist.setOnClickListener(v -> checkReview());
    }

    private void emailJob(String jobId) {
        String token = SharedPrefUtil.getString(this, "userToken");
        JobswipeApplication.getWebservice().emailJob(token, jobId).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                // 401 means the saved token is refused: it is dropped and sign-in opens instead of
                // a toast. Any other failed status shows a general error and leaves the user on
                // this screen, so they can try again or pick another button.
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(ApplyShortlistJob.this);
                } else if (response.isSuccessful()) {
                    Toast.makeText(ApplyShortlistJob.this, R.string.Text_Job_Emailed_Success, Toast.LENGTH_SHORT).show();
                    checkReview();
                } else {
                    Toast.makeText(ApplyShortlistJob.this, R.string.Error_General, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                Toast.makeText(ApplyShortlistJob.this, R.string.Text_Connection_Issue, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The review check offers the rating popup or goes back to the job stack. */
    private void checkReview() {
        // The stored profile JSON is parsed again on each call. When it yields no profile the
        // screen simply goes back; otherwise CommonUtil decides whether to offer the rating popup.
        UserModel userModel = new Gson().fromJson(SharedPrefUtil.getString(this, "userDataJson"), UserModel.class);
        if (userModel == null) {
            onBackPressed();
        } else {
            CommonUtil.checkReviewStatus(this, userModel);
        }
    }
}
