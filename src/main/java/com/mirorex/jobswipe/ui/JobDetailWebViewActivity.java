/*
 * Shows a job's page in an embedded WebView and lets the user email, shortlist or apply to that
 * job through the backend service. onCreate loads the page from the URL extra and, at the same
 * time, asks the server for the job's details, which are kept in jobDetail. The Apply button does
 * nothing until that response has stored them. Apply first shortlists the job if needed, then
 * looks up pending co-registration offers, may show a consent dialog and record the opt-in, and
 * finally opens the job externally, possibly behind a one-time warning. Every request treats a 401
 * as an expired session and sends the user to login, and network failures offer a retry.
 */
package com.mirorex.jobswipe.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welnotro.jobswipe.R;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CoRegistrationsModel;
import com.mirorex.jobswipe.model.GetJobsModel;
import com.mirorex.jobswipe.model.JobDetailModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.CustomClient;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity hosting the job page; the intent extras named by the constants below steer its source
 * tracking, back navigation and which buttons are shown.
 */
public class JobDetailWebViewActivity extends ParentActivity {

	private static final String TAG = JobDetailWebViewActivity.class.getSimpleName();

	/**
	 * Intent extra keys read by this activity; URL is required, and initialize finishes the
	 * activity when it is absent.
	 */
	public static final String URL = "url";
	/**
	 * Compared case-insensitively against "shortlist" (hides the shortlist button), "jobpush"
	 * (back also starts HomeActivity) and "swipable" (notifies HomeFragment after a shortlist).
	 */
	public static final String APPLIED_FROM = "appliedFrom";
	public static final String JOB_HASH = "job_hash";
	public static final String JOB_ID = "job_id";
	/**
	 * For IS_FROM_JOBEMAIL and IS_FROM_AFTERCALL only the presence of the extra is checked, never
	 * its value; JOB_SOURCE_PUSH_BRANCH is read as a string.
	 */
	public static final String IS_FROM_JOBEMAIL = "isFromJobEmail";
	public static final String IS_FROM_AFTERCALL = "isFromAfterCall";
	public static final String JOB_SOURCE_PUSH_BRANCH = "jobSourcePushBranch";

	private WebView webView;
	private TextView tvEmail, tvShortlist, tvApply, tvClose;
	private ProgressBar pbLoader;
	private AppCompatImageView img_close;
	/**
	 * Assigned only when the job detail request succeeds and null until then; the apply path reads
	 * jobId, forceInternalLink and the buyer fields from it.
	 */
	private JobDetailModel.Result jobDetail;
	/**
	 * Restored from stored JSON in initialize and handed to the review check after a manual
	 * shortlist.
	 */
	private UserModel userModel;
	/**
	 * Set to true once the user confirms the browser warning dialog.
	 */
	private boolean isJobAppliedInBrowser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_detail_web_view);
		// findViews must run first, because initialize and the detail request both use webView and
		// pbLoader.
		findViews();
		initialize();
		// The request runs asynchronously while the page loads, so jobDetail stays null until its
		// response arrives.
		callJobDetailWebservice();

		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		tvEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Email and shortlist use the JOB_ID extra, while the apply path uses
				// jobDetail.jobId from the server response.
				callEmailJobWebservice(getIntent().getStringExtra(JOB_ID));
			}
		});

		tvShortlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes false, so a success counts as a manual shortlist instead of continuing
				// into the apply flow.
				callShortlistWebservice(getIntent().getStringExtra(JOB_ID), false);
			}
		});

		tvApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before the job detail response arrives are ignored, because jobDetail
				// is still null.
				if (jobDetail != null) {
					// An unshortlisted job is shortlisted first with isFromApplyBtn true, and that
					// call's success continues into the co-registration lookup; an already
					// shortlisted job goes there directly.
					if (!jobDetail.isShortlisted) {
						callShortlistWebservice(jobDetail.jobId, true);

					} else {
						callPendingCoRegisterWebservice();
					}
				}
			}
		});

		// Only logs the URL; the page itself is loaded in initialize.
		if (getIntent().getStringExtra(URL) != null && !getIntent().getStringExtra(URL).isEmpty()) {
			Log.e("url", getIntent().getStringExtra(URL));
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void findViews() {
		webView = findViewById(R.id.web_view);
		pbLoader = findViewById(R.id.pb_loader);
		tvEmail = findViewById(R.id.tv_email);
		tvShortlist = findViewById(R.id.tv_shortlist);
		tvApply = findViewById(R.id.tv_apply);
		img_close = findViewById(R.id.img_close);

		// With APPLIED_FROM equal to "shortlist" in any case, the shortlist button is removed from
		// the layout; a missing extra leaves it visible.
		if (getIntent().getStringExtra(APPLIED_FROM) != null && getIntent().getStringExtra(APPLIED_FROM).equalsIgnoreCase("shortlist")) {
			tvShortlist.setVisibility(View.GONE);
		}
	}

	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
	private void initialize() {
		// Created here but only handed to CustomClient; this class never shows or hides it itself.
		final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage(getResources().getString(R.string.Text_Loading_Web_Page));
		Gson gson = new Gson();
		// Restores the signed-in user's profile from the JSON stored under the "userDataJson"
		// preference.
		userModel = gson.fromJson(SharedPrefUtil.getString(this, "userDataJson"), UserModel.class);
		// JavaScript and DOM storage are switched on for the job page, while file access and
		// access from file URLs stay off.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.setClickable(true);
		// A scale of 0 leaves zoom to the WebView default, and together with overview mode and the
		// wide viewport the page is fitted to the screen width.
		webView.setInitialScale(0);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);

		// The client is installed before loadUrl, so the very first navigation already goes
		// through it.
		CustomClient custom = new CustomClient(this, progressDialog);
		webView.setWebViewClient(custom);
		// finish only schedules the close, so after this return onCreate still issues the detail
		// request and attaches the listeners.
		if (getIntent().getStringExtra(URL) == null) {
			Toast.makeText(this, getString(R.string.Error_General), Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}
		// Strip escaping backslashes from the passed URL
		String url = Objects.requireNonNull(getIntent().getStringExtra(URL)).replaceAll("\\\\", "");
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// String.valueOf turns a missing extra into the text "null", so the comparison never
		// throws; only a "jobpush" launch also starts HomeActivity.
		if (String.valueOf(getIntent().getStringExtra(APPLIED_FROM)).equalsIgnoreCase("jobpush")) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		finish();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Navigating up behaves exactly like back, including the HomeActivity launch for push
		// entries.
		onBackPressed();
		return super.onSupportNavigateUp();
	}

	/**
	 * Asks the server to email the job to the user; on success it relabels the email button and,
	 * one second later, shortlists the same job. Retry from the failure dialog calls this method
	 * again with the same jobId.
	 */
	private void callEmailJobWebservice(final String jobId) {
		final String auth = SharedPrefUtil.getString(this.getApplicationContext(), "userToken");
		JobswipeApplication.getWebservice().emailJob(auth, jobId).enqueue(new Callback<ServerModel>() {
			@Override
			public void onResponse(@NonNull Call<ServerModel> call, @NonNull Response<ServerModel> response) {
				// A 401 clears the stored token and restarts the task at LoginActivity; CLEAR_TASK
				// with NEW_TASK removes this activity and everything beneath it.
				if (response.code() == 401) {
					SharedPrefUtil.remove(JobDetailWebViewActivity.this.getApplicationContext(), "userToken");
					Intent i = new Intent(JobDetailWebViewActivity.this, LoginActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					CommonUtil.showSessionExpiredToast(JobDetailWebViewActivity.this);
				} else if (response.isSuccessful()) {
					String emailedSuccess = JobDetailWebViewActivity.this.getResources().getString(R.string.Text_Job_Emailed_Success);
					Toast.makeText(JobDetailWebViewActivity.this, emailedSuccess, Toast.LENGTH_SHORT).show();
					tvEmail.setText(getResources().getString(R.string.Text_Email_Sent));
					// Handler() binds to the current thread's looper; Retrofit on Android delivers
					// callbacks on the main thread, so the delayed shortlist runs there after 1000
					// ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Passes false, so the shortlist's success tracks the Shortlist event,
							// bumps the counter and runs the review check.
							callShortlistWebservice(jobId, false);
						}
					}, 1000);

				} else {
					String message;
					try {
						Gson gson = new Gson();
						// The error body is parsed as a ServerModel and its message is shown; a
						// body that can't be read or parsed falls back to the generic error
						// text.
						message = gson.fromJson(response.errorBody().string(), ServerModel.class).message;
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
						Log.d("callEmail", "Error occurred while parsing error response" + e);
						message = getString(R.string.Error_General);
					}
					CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, "", message, JobDetailWebViewActivity.this.getResources()
							.getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
				}
			}

			@Override
			public void onFailure(@NonNull Call<ServerModel> call, @NonNull Throwable t) {
				String message;
				String positiveBtn;
				String popupTitle;
				// The failure text depends on connectivity at the moment of failure: no connection
				// first, then a slow connection, otherwise a generic error with its own title.
				if (!Connectivity.isConnected(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: internet not available");
					message = getString(R.string.Text_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else if (!Connectivity.isConnectedFast(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: poor network");
					message = getString(R.string.Text_Poor_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else {
					Log.e(TAG, "onFailure: something wrong");
					message = getString(R.string.Error_General);
					popupTitle = getString(R.string.Popup_Title_Error);
				}
				positiveBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Retry);
				String negativeBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Cancel);

				CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, popupTitle, message, positiveBtn, negativeBtn, true, new DialogInterface
						.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						// Only Retry repeats the request, with the same jobId; Cancel just
						// dismisses the dialog.
						if (i == BUTTON_POSITIVE) {
							callEmailJobWebservice(jobId);
						}
					}
				}).show();
			}
		});
	}

	/**
	 * Shortlists jobId for the current user. isFromApplyBtn decides what follows a success: true
	 * continues into the co-registration lookup of the apply flow, false records a manual
	 * shortlist and runs the review check.
	 */
	private void callShortlistWebservice(final String jobId, final boolean isFromApplyBtn) {
		String token = SharedPrefUtil.getString(this, "userToken");

		JobswipeApplication.getWebservice().shortList(token, jobId, "android", "").enqueue(new Callback<GetJobsModel>() {
			@Override
			public void onResponse(@NonNull Call<GetJobsModel> call, @NonNull Response<GetJobsModel> response) {
				if (response.code() == 401) {
					// Unlike the other requests, a 401 here first shows a session-expired dialog,
					// and the token is removed and login opened only when its positive button is
					// pressed.
					CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, getString(R.string.Popup_Title_Alert), JobDetailWebViewActivity.this
							.getResources().getString(R.string.all_dialog_msg_session_expired), JobDetailWebViewActivity.this.getResources().getString
							(R.string.Button_Login), false, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_POSITIVE) {
								SharedPrefUtil.remove(JobDetailWebViewActivity.this.getApplicationContext(), "userToken");
								Intent i = new Intent(JobDetailWebViewActivity.this, LoginActivity.class);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);
							}
						}
					}).show();

				} else if (response.isSuccessful()) {
					Log.d("TOTAL JOB COUNT", response.body().result.totalCount.toString());
					Toast.makeText(JobDetailWebViewActivity.this, JobDetailWebViewActivity.this.getResources().getString(R.string
							.Text_Job_Shortlisted_Success), Toast.LENGTH_SHORT).show();
					// A job opened from the swipe stack sends an empty message 0 to
					// HomeFragment.handlerUpdateStack after a successful shortlist.
					if (getIntent().getStringExtra(APPLIED_FROM) != null && Objects.requireNonNull(getIntent().getStringExtra(APPLIED_FROM))
							.equalsIgnoreCase("swipable")) {
						HomeFragment.handlerUpdateStack.sendEmptyMessage(0);
					}
					// The button is relabelled and made unclickable, so the shortlist button can't
					// send the request again from this screen.
					tvShortlist.setText(getResources().getString(R.string.Button_Shortlisted));
					tvShortlist.setClickable(false);
					// Both branches bump the shortlist counter; only the manual branch tracks the
					// event and checks review status, while the apply branch moves on to
					// co-registrations.
					if (isFromApplyBtn) {
						CommonUtil.incrementShortlistCounter(JobDetailWebViewActivity.this);
						callPendingCoRegisterWebservice();
					} else {
						trackEvent("Shortlist");
						CommonUtil.incrementShortlistCounter(JobDetailWebViewActivity.this);
						CommonUtil.checkReviewStatus(JobDetailWebViewActivity.this, userModel);
					}

				} else {
					String message;
					try {
						Gson gson = new Gson();
						message = gson.fromJson(response.errorBody().string(), ServerModel.class).message;
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
						Log.d("JobDetailWebView", "Error occurred while parsing error response" + e);
						message = getString(R.string.Error_General);
					}
					CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, getString(R.string.Popup_Title_Alert), message, JobDetailWebViewActivity
							.this.getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					}).show();
				}
			}

			@Override
			public void onFailure(@NonNull Call<GetJobsModel> call, @NonNull Throwable t) {
				String message;
				String positiveBtn;
				String popupTitle;
				if (!Connectivity.isConnected(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: internet not available");
					message = getString(R.string.Text_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else if (!Connectivity.isConnectedFast(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: poor network");
					message = getString(R.string.Text_Poor_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else {
					Log.e(TAG, "onFailure: something wrong");
					message = getString(R.string.Error_General);
					popupTitle = getString(R.string.Popup_Title_Error);
				}
				positiveBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Retry);
				String negativeBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Cancel);

				// Retry keeps isFromApplyBtn, so a shortlist that failed during apply resumes the
				// apply flow once it succeeds.
				CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, popupTitle, message, positiveBtn, negativeBtn, true, new DialogInterface
						.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						if (i == BUTTON_POSITIVE) {
							callShortlistWebservice(jobId, isFromApplyBtn);
						}
					}
				}).show();
			}
		});
	}

	/**
	 * Tracks ApplyClick, then opens the raw URL extra, not the backslash-stripped copy loaded into
	 * the WebView, through CommonUtil.openChromeCustomTab; if no activity can handle it, a toast
	 * is shown instead.
	 */
	private void openJobInBrowser() {
		try {
			trackEvent("ApplyClick");
			CommonUtil.openChromeCustomTab(this, getIntent().getStringExtra(URL));
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Fetches co-registration offers for this job, tagged with the JobDetailsApplyButton source.
	 * It reads jobDetail.jobId and later forceInternalLink, so jobDetail must already be set; it
	 * is reached only through the apply path, which checks that.
	 */
	private void callPendingCoRegisterWebservice() {
		pbLoader.setVisibility(View.VISIBLE);
		String auth = SharedPrefUtil.getString(this.getApplicationContext(), "userToken");
		String jobId = jobDetail.jobId;
		JobswipeApplication.getWebservice().getPendingCoRegistrations(auth, jobId, "JobDetailsApplyButton").enqueue(new Callback<CoRegistrationsModel
				>() {
			@Override
			public void onResponse(@NonNull Call<CoRegistrationsModel> call, @NonNull Response<CoRegistrationsModel> response) {
				// The loader is hidden on every response before any dialog or navigation starts.
				pbLoader.setVisibility(View.GONE);
				if (response.code() == 401) {
					SharedPrefUtil.remove(JobDetailWebViewActivity.this.getApplicationContext(), "userToken");
					Intent i = new Intent(JobDetailWebViewActivity.this, LoginActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					CommonUtil.showSessionExpiredToast(JobDetailWebViewActivity.this);
				} else if (response.isSuccessful()) {
					CoRegistrationsModel m = response.body();

					// Any non-empty offer list shows the consent popup; a null result, a null list
					// or an empty list opens the job directly, through the warning flow when
					// forceInternalLink is set.
					if (m.getResult() != null && m.getResult().getCoRegistrations() != null && m.getResult().getCoRegistrations().size() > 0) {
						showCoRegistrationsPopUp(m);
					} else {
						if (jobDetail.forceInternalLink) {
							openAlertWithMessageForceInternal();
						} else {
							openJobInBrowser();
						}
					}

				} else {
					String message;
					try {
						Gson gson = new Gson();
						message = gson.fromJson(response.errorBody().string(), ServerModel.class).message;
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
						Log.d("webviewActivity", "Error occurred while parsing error response" + e);
						message = getString(R.string.Error_General);
					}
					CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, getString(R.string.Popup_Title_Alert), message,
							JobDetailWebViewActivity.this.getResources().getString(R.string.Button_OK),
							true, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							}
					).show();
				}
			}

			@Override
			public void onFailure(@NonNull Call<CoRegistrationsModel> call, @NonNull Throwable t) {
				pbLoader.setVisibility(View.GONE);
				String message;
				String positiveBtn;
				String popupTitle;
				if (!Connectivity.isConnected(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: internet not available");
					message = getString(R.string.Text_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else if (!Connectivity.isConnectedFast(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: poor network");
					message = getString(R.string.Text_Poor_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else {
					Log.e(TAG, "onFailure: something wrong");
					message = getString(R.string.Error_General);
					popupTitle = getString(R.string.Popup_Title_Error);
				}
				positiveBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Retry);
				String negativeBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Cancel);

				CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, popupTitle, message, positiveBtn, negativeBtn, true, new DialogInterface
						.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						if (i == BUTTON_POSITIVE) {
							// Retry reissues the whole lookup, which shows the loader again.
							callPendingCoRegisterWebservice();
						}
					}
				}).show();
			}
		});
	}

	/**
	 * Builds a full-screen consent dialog for the first co-registration offer. The label is the
	 * buyer's checkbox text with its terms and privacy markers rendered as links, and Continue
	 * either records the opt-in or goes straight to opening the job.
	 */
	private void showCoRegistrationsPopUp(final CoRegistrationsModel coRegistrationsModel) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_co_reg_apply_job);
		dialog.setCancelable(true);
		final Window window = dialog.getWindow();
		// MATCH_PARENT for both width and height makes the dialog fill the screen.
		Objects.requireNonNull(window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

		TextView btnContinueApply = dialog.findViewById(R.id.bt_continue_apply);
		final TextView tvLabel = dialog.findViewById(R.id.tv_label_allow_cv_search_job_alert);
		final CheckBox cb_allow_cv_search_job_alert = dialog.findViewById(R.id.cb_allow_cv_search_job_alert);

		// Only the offer at index 0 is used; any later offers in the list are ignored.
		tvLabel.setText(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerCheckboxText());

		try {

			// Every literal "buyerName" in the checkbox text is replaced with the buyer's name;
			// for example "Share with buyerName [Terms]" becomes "Share with ExampleBuyer
			// [Terms]".
			String tempTextToDisplay = tvLabel.getText().toString().replace("buyerName", coRegistrationsModel.getResult().getCoRegistrations().get(0)
					.getBuyerName());

			if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getCheckboxPreChecked()) {
				cb_allow_cv_search_job_alert.setChecked(true);
			} else {
				cb_allow_cv_search_job_alert.setChecked(false);
			}

			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

			// Terms are marked with [..] and the privacy policy with {..}
			if (tempTextToDisplay.contains("[") && tempTextToDisplay.contains("{")) {
				String tempTerms = CommonUtil.getStringBetweenSpecialChars(tempTextToDisplay, "[");
				String tempPrivacyPolicy = CommonUtil.getStringBetweenSpecialChars(tempTextToDisplay, "{");

				Log.e("tag----", "both true");


				// Only the text before the first "[" is copied as is; then the terms text, the
				// localized "and" and the privacy text are appended, so wording between or after
				// the markers in the source is not carried over.
				spannableStringBuilder
						.append(tempTextToDisplay.substring(0, tempTextToDisplay.indexOf("[")));

				if (coRegistrationsModel.getResult().getCoRegistrations().get(0)
						.getBuyerTermsLink() != null) {
					spannableStringBuilder.append(tempTerms);
					// Each span covers exactly the text just appended, starting at the builder
					// length minus that text's length; with "By " (3 chars) followed by a 5-char
					// terms text, the span runs from 3 to 8.
					spannableStringBuilder.setSpan(new ClickableSpan() {
						@Override
						public void onClick(@NonNull View widget) {
							if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
								openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
							}
						}
					}, spannableStringBuilder.length() - tempTerms.length(), spannableStringBuilder.length(), 0);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), spannableStringBuilder
							.length() - tempTerms.length(), spannableStringBuilder.length(), 0);
				} else {
					spannableStringBuilder.append(tempTerms);
				}

				spannableStringBuilder.append((" " + getResources().getString(R.string.Text_And) + " "));
				if (coRegistrationsModel.getResult().getCoRegistrations().get(0)
						.getBuyerPrivacyLink() != null) {
					spannableStringBuilder.append(tempPrivacyPolicy);
					spannableStringBuilder.setSpan(new ClickableSpan() {
						@Override
						public void onClick(@NonNull View widget) {
							if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
								openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
							}
						}
					}, spannableStringBuilder.length() - tempPrivacyPolicy.length(), spannableStringBuilder.length(), 0);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_link)), spannableStringBuilder
							.length() - tempPrivacyPolicy.length(), spannableStringBuilder.length(), 0);
				} else {
					spannableStringBuilder.append(tempPrivacyPolicy);
				}


				// LinkMovementMethod is what routes taps to a ClickableSpan's onClick, and it is
				// set only when at least one of the two links exists.
				if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() == null && coRegistrationsModel.getResult()
						.getCoRegistrations().get(0).getBuyerPrivacyLink() == null) {
					tvLabel.setText(spannableStringBuilder);
				} else {
					tvLabel.setText(spannableStringBuilder);
					tvLabel.setMovementMethod(LinkMovementMethod.getInstance());
				}
			} else if (tempTextToDisplay.contains("[")) {
				String tempTerms = CommonUtil.getStringBetweenSpecialChars(tempTextToDisplay, "[");
				if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {

					// With only terms markers, the brackets are stripped and stylizeLinkInText is
					// passed the whole text, the terms text to highlight, the link colour and a
					// runnable that opens the terms link.
					tvLabel.setText(CommonUtil.stylizeLinkInText(tempTextToDisplay.replace("[", "").replace("]",
							""), tempTerms, ContextCompat.getColor(this, R.color.blue_link), false, new Runnable() {
						@Override
						public void run() {
							if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
								openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
							}
						}
					}));
					tvLabel.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					// Without a terms link the brackets are simply removed, leaving plain text.
					tvLabel.setText(tempTextToDisplay.replace("[", "").replace("]", ""));
				}
			} else if (tempTextToDisplay.contains("{")) {
				// Mirrors the terms-only case for {..} privacy markers and the privacy link.
				String tempTerms = CommonUtil.getStringBetweenSpecialChars(tempTextToDisplay, "{");
				if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {

					tvLabel.setText(CommonUtil.stylizeLinkInText(tempTextToDisplay.replace("{", "").replace("}", ""), tempTerms,
							ContextCompat.getColor
									(this, R.color.blue_link), false, new Runnable() {
								@Override
								public void run() {
									if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
										openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
									}
								}
							}));
					tvLabel.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					tvLabel.setText(tempTextToDisplay.replace("{", "").replace("}", ""));
				}
			} else {
				Log.e("tag----", "both false");
				tvLabel.setText(tempTextToDisplay);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Continue always dismisses the dialog; a ticked box records the opt-in, and only that
		// call's success opens the job, while an unticked box opens it immediately.
		btnContinueApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				if (cb_allow_cv_search_job_alert.isChecked()) {
					callAddCoRegisterWebservice(coRegistrationsModel);
				} else {
					if (jobDetail.forceInternalLink) {
						openAlertWithMessageForceInternal();
					} else {
						openJobInBrowser();
					}
				}
			}
		});

		dialog.show();
	}

	/**
	 * Records the opt-in for the first offer's apply-gateway buyer, passing the two true flags and
	 * the JobDetailsApplyButton source as given. On success it tracks CoReg and opens the job the
	 * same way the skip path does; Retry passes the same model again.
	 */
	private void callAddCoRegisterWebservice(final CoRegistrationsModel coRegistrationsModel) {
		pbLoader.setVisibility(View.VISIBLE);
		// The try covers only building and enqueuing the request; exceptions thrown later inside
		// the callbacks are not caught by it.
		try {
			String auth = SharedPrefUtil.getString(getApplicationContext(), "userToken");
			// String.valueOf converts the buyer id to the text form the request takes.
			String applyGatewayBuyerId = String.valueOf(coRegistrationsModel.getResult().getCoRegistrations().get(0).getApplyGatewayBuyerId());
			JobswipeApplication.getWebservice().addCoRegOptions(auth, applyGatewayBuyerId, true, true, "JobDetailsApplyButton").enqueue(new Callback<ServerModel>() {
				@Override
				public void onResponse(@NonNull Call<ServerModel> call, @NonNull Response<ServerModel> response) {
					pbLoader.setVisibility(View.GONE);
					if (response.code() == 401) {
						SharedPrefUtil.remove(JobDetailWebViewActivity.this.getApplicationContext(), "userToken");
						Intent i = new Intent(JobDetailWebViewActivity.this, LoginActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
						CommonUtil.showSessionExpiredToast(JobDetailWebViewActivity.this);
					} else if (response.isSuccessful()) {
						trackEvent("CoReg");
						if (jobDetail.forceInternalLink) {
							openAlertWithMessageForceInternal();
						} else {
							openJobInBrowser();
						}

					} else {
						String message;
						try {
							Gson gson = new Gson();
							message = gson.fromJson(response.errorBody().string(), ServerModel.class).message;
						} catch (IOException | RuntimeException e) {
							e.printStackTrace();
							Log.d(TAG, "Error occurred while parsing error response" + e);
							message = getString(R.string.Error_General);
						}
						CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, getString(R.string.Popup_Title_Alert), message, JobDetailWebViewActivity.this.getResources()
								.getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

							}
						}).show();
					}
				}

				@Override
				public void onFailure(@NonNull Call<ServerModel> call, @NonNull Throwable t) {
					pbLoader.setVisibility(View.GONE);
					String message;
					String positiveBtn;
					String popupTitle;
					if (!Connectivity.isConnected(JobDetailWebViewActivity.this)) {
						Log.e(TAG, "onFailure: internet not available");
						message = getString(R.string.Text_Connection_Issue);
						popupTitle = getString(R.string.Popup_Title_Connection_Issue);
					} else if (!Connectivity.isConnectedFast(JobDetailWebViewActivity.this)) {
						Log.e(TAG, "onFailure: poor network");
						message = getString(R.string.Text_Poor_Connection_Issue);
						popupTitle = getString(R.string.Popup_Title_Connection_Issue);
					} else {
						Log.e(TAG, "onFailure: something wrong");
						message = getString(R.string.Error_General);
						popupTitle = getString(R.string.Popup_Title_Error);
					}
					positiveBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Retry);
					String negativeBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Cancel);

					CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, popupTitle, message, positiveBtn, negativeBtn, true, new DialogInterface
							.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
							if (i == BUTTON_POSITIVE) {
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
	 * Once the user has accepted the browser warning, the stored "alert_for_browser" flag skips it
	 * and opens the job at once; otherwise the warning text depends on whether the link is forced
	 * internal because of a buyer registration.
	 */
	private void openAlertWithMessageForceInternal() {
		if (SharedPrefUtil.getBoolean(this, "alert_for_browser")) {
			openJobInBrowser();
		} else {
			String alertMessage;
			if (jobDetail.forcedInternalBecauseOfBuyerRegistration) {
				alertMessage = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
				// A null buyer name is stored back as empty, so String.replace, which throws on a
				// null replacement, always gets a value and the "*BuyerName*" placeholder just
				// disappears.
				if (jobDetail.buyerName == null) {
					jobDetail.buyerName = "";
				}
				alertMessage = alertMessage.replace("*BuyerName*", jobDetail.buyerName);
			} else {
				alertMessage = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
				alertMessage = CommonUtil.fromHtml(alertMessage).toString();
			}
			showAlertForBrowser(alertMessage);
		}
	}

	/**
	 * Shows the warning with Continue and Cancel buttons. Continue stores "alert_for_browser" as
	 * true, so later applies skip this dialog, then opens the job and sets isJobAppliedInBrowser;
	 * Cancel only dismisses and leaves the flag unset, so the warning appears again next time.
	 */
	public void showAlertForBrowser(String alertMessage) {
		CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, "", alertMessage, getResources().getString(R.string.Button_Continue),
				getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						if (i == BUTTON_POSITIVE) {
							SharedPrefUtil.put(JobDetailWebViewActivity.this, "alert_for_browser", true);
							openJobInBrowser();
							isJobAppliedInBrowser = true;
						}
					}
				}).show();
	}

	/**
	 * Opens a buyer's terms or privacy link in the app's own WebViewActivity under the literal
	 * "url" extra key.
	 */
	private void openTermsAndConditions(String link) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", link);
		startActivity(intent);
	}

	/**
	 * Loads the job's details by the JOB_HASH extra and stores them in jobDetail, which unlocks
	 * the Apply button. The source sent with the request is chosen from the launch extras in a
	 * fixed order.
	 */
	private void callJobDetailWebservice() {
		pbLoader.setVisibility(View.VISIBLE);
		String auth = SharedPrefUtil.getString(this.getApplicationContext(), "userToken");
		String jobHash = getIntent().getStringExtra(JOB_HASH);
		String jobSource = "";

		// The order is: the email flag wins, then the push/branch extra ("Push" in any case gives
		// Push, any other value gives Email), then the after-call flag, else Android; with both
		// IS_FROM_JOBEMAIL and IS_FROM_AFTERCALL present, Email is sent.
		if (getIntent().hasExtra(IS_FROM_JOBEMAIL)) {
			jobSource = "Email";
		} else if (getIntent().hasExtra(JOB_SOURCE_PUSH_BRANCH)) {
			if (getIntent().getStringExtra(JOB_SOURCE_PUSH_BRANCH).equalsIgnoreCase("Push")) {
				jobSource = "Push";
			} else {
				jobSource = "Email";
			}
		} else if (getIntent().hasExtra(IS_FROM_AFTERCALL)) {
			jobSource = "AfterCall";
		} else {
			jobSource = "Android";
		}

		JobswipeApplication.getWebservice().getJobDetails(auth, jobHash, "", jobSource).enqueue(new Callback<JobDetailModel>() {
			@Override
			public void onResponse(@NonNull Call<JobDetailModel> call, @NonNull Response<JobDetailModel> response) {
				pbLoader.setVisibility(View.GONE);
				if (response.code() == 401) {
					SharedPrefUtil.remove(JobDetailWebViewActivity.this, "userToken");
					Intent i = new Intent(JobDetailWebViewActivity.this, LoginActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					CommonUtil.showSessionExpiredToast(JobDetailWebViewActivity.this);
				} else if (response.isSuccessful()) {
					// A success only stores the result; no view is updated from it, and it feeds
					// the apply flow alone.
					jobDetail = response.body().result;
				} else {
					String message;
					try {
						Gson gson = new Gson();
						message = gson.fromJson(response.errorBody().string(), ServerModel.class).message;
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
						Log.d(TAG, "Error occurred while parsing error response" + e);
						message = getString(R.string.Error_General);
					}
					// Any error other than 401 ends, once OK is pressed, at HomeActivity with the
					// task cleared, so this screen isn't kept without job details.
					CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, getString(R.string.Popup_Title_Alert), message, JobDetailWebViewActivity
							.this.getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent i = new Intent(JobDetailWebViewActivity.this, HomeActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(i);
							dialog.dismiss();
						}
					}).show();
				}

			}

			@Override
			public void onFailure(@NonNull Call<JobDetailModel> call, @NonNull Throwable t) {
				pbLoader.setVisibility(View.GONE);
				String message;
				String positiveBtn;
				String popupTitle;
				if (!Connectivity.isConnected(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: internet not available");
					message = getString(R.string.Text_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else if (!Connectivity.isConnectedFast(JobDetailWebViewActivity.this)) {
					Log.e(TAG, "onFailure: poor network");
					message = getString(R.string.Text_Poor_Connection_Issue);
					popupTitle = getString(R.string.Popup_Title_Connection_Issue);
				} else {
					Log.e(TAG, "onFailure: something wrong");
					message = getString(R.string.Error_General);
					popupTitle = getString(R.string.Popup_Title_Error);
				}

				positiveBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Retry);
				String negativeBtn = JobDetailWebViewActivity.this.getResources().getString(R.string.Button_Cancel);

				AlertDialog dialog = CommonUtil.buildAlertDialog(JobDetailWebViewActivity.this, popupTitle, message, positiveBtn, negativeBtn, true, new
						DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
								if (i == BUTTON_POSITIVE) {
									// Retry reissues the whole request, recomputing the token and
									// the job source from the intent.
									callJobDetailWebservice();
								}
							}
						});
				// The dialog is shown only while the activity isn't finishing, because showing a
				// dialog on a closing activity can throw a BadTokenException.
				if (!isFinishing()) {
					dialog.show();
				}
			}
		});
	}

}
