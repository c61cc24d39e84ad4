/*
 * Shows the app's rating dialog. A rating of 4 or 5 sends the rating with empty feedback and opens
 * the store listing. A lower rating opens a second dialog for written feedback, which is sent with
 * the rating. The shown flag, the date and the submitted flag are stored in preferences. "Later",
 * and both buttons of the feedback dialog, call back on the host activity.
 */
package com.mirorex.jobswipe.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ServerModel;
import com.welnotro.jobswipe.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "rate the app" popup: four or five stars send the rating and open the store listing, fewer
 * stars ask for written feedback, which is sent with the rating. Later closes the popup (and the
 * screen that asked, as the review check would have).
 */
public class CustomReview {
    private final Context context;
    /**
     * Whole stars from the bar, truncated. For example, 3.5 becomes 3 and leads to the feedback
     * dialog.
     */
    private int rated;

    public CustomReview(Context context) {
        this.context = context;
    }

    public void showRatingPopUp() {
        SharedPrefUtil.put(context, "isReviewShown", true);
        // The date is stored as day/month/year text with a UK locale, independent of the device
        // language.
        SharedPrefUtil.put(context, "reviewShownOn", new SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(new Date()));
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.setCancelable(true);
        final TextView btnSubmit = dialog.findViewById(R.id.rating_submit);
        final TextView btnLater = dialog.findViewById(R.id.rating_later);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        // Submit starts disabled and is enabled once a rating above zero is chosen.
        btnSubmit.setEnabled(false);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            rated = (int) rating;
            if (rated > 0) {
                btnSubmit.setEnabled(true);
                btnSubmit.setTextColor(ContextCompat.getColor(context, R.color.bright_green));
            }
        });
        btnSubmit.setOnClickListener(v -> {
            // The flag is set before either branch, so a low rating counts as submitted even if
            // the feedback dialog is then cancelled.
            SharedPrefUtil.put(context, "isFeedbackSubmitted", true);
            if (rated < 4) {
                showFeedBackPopUp(rated);
            } else {
                sendFeedback("", rated);
                launchMarket();
            }
            dialog.dismiss();
        });
        btnLater.setOnClickListener(v -> {
            dialog.dismiss();
            goBack();
        });
        // The dialog is not shown on an activity that is already finishing, which would leave it
        // with no window to attach to.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    private void showFeedBackPopUp(final int rating) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rating_feedback);
        // The dialog cannot be dismissed by back or an outside tap; the user must pick submit or
        // cancel, and both send the rating.
        dialog.setCancelable(false);
        final TextView tvSubmit = dialog.findViewById(R.id.tv_rating_feedback_submit);
        final TextView tvCancel = dialog.findViewById(R.id.tv_rating_feedback_cancel);
        final EditText etFeedback = dialog.findViewById(R.id.et_rating_feedback);
        tvSubmit.setEnabled(false);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is usable only while the feedback has at least one character.
                tvSubmit.setEnabled(s.length() > 0);
                tvSubmit.setTextColor(ContextCompat.getColor(context, s.length() > 0 ? R.color.bright_green : R.color.grey));
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        tvSubmit.setOnClickListener(v -> {
            sendFeedback(etFeedback.getText().toString(), rating);
            dialog.dismiss();
            goBack();
        });
        tvCancel.setOnClickListener(v -> {
            // Cancelling still sends the rating, with empty feedback.
            sendFeedback("", rating);
            dialog.dismiss();
            goBack();
        });
        dialog.show();
    }

    private void sendFeedback(String feedback, int rating) {
        String token = SharedPrefUtil.getString(context, "userToken");
        JobswipeApplication.getWebservice().sendFeedback(token, feedback, rating, "android")
                .enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        // The success toast appears only for written feedback, so a plain rating
                        // is sent without a message.
                        if (response.isSuccessful() && !feedback.isEmpty()) {
                            Toast.makeText(context, R.string.Text_Feedback_Sent_Success, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerModel> call, Throwable t) {
                        Toast.makeText(context, R.string.Error_General, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            // NEW_TASK lets the store listing start even when the context is not an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // If no app can handle the market link, the user gets a toast instead of a crash.
            Toast.makeText(context, R.string.unable_to_find_market_app, Toast.LENGTH_LONG).show();
        }
    }

    private void goBack() {
        // Only an activity context can go back; any other context leaves the screen as it is.
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
