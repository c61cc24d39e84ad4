/*
 * Binds shortlisted job rows into a RecyclerView and handles the per-row actions: opening a job,
 * applying, emailing it and removing it from the shortlist. onBindViewHolder picks each row's
 * texts, colours and active or expired look from the item's applied flag, status code and active
 * flag. When the last row is bound while paging is allowed and no request is running, it asks the
 * Listener for the next page. Taps re-read the item at the holder's current position, then either
 * start activities through the Listener or enqueue Retrofit calls whose callbacks restore loaders,
 * send a 401 to login and show error or retry dialogs.
 */
package com.mirorex.jobswipe.ui.shortlist;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.GetShortlistsModel;
import com.mirorex.jobswipe.model.JobDetailModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.ui.ApplyJobActivity;
import com.mirorex.jobswipe.ui.JobDetailActivity;
import com.mirorex.jobswipe.ui.JobDetailWebViewActivity;
import com.mirorex.jobswipe.ui.LoginActivity;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over a list it does not copy: the reference passed in is read on every bind and tap, and
 * a successful delete removes from that same list. Paging is gated by two flags that only the host
 * changes, through the two setters. Dialogs, navigation, loading state and analytics all go
 * through the Listener, so the adapter holds no activity or fragment reference of its own.
 */
class ShortlistAdapter extends RecyclerView.Adapter<ShortlistAdapter.ShortlistsViewHolder> {

    private static final String TAG = "ShortlistAdapter";

    /**
     * May be null, in which case getItemCount reports 0 and no rows are bound. Rows are looked up
     * by adapter position, so the list must not change without a matching notify call.
     */
    private List<GetShortlistsModel.Result> list;
    public Mode mode;
    /**
     * False until the host calls setHasDataForPaging(true), so no next-page request is made before
     * then.
     */
    private boolean hasDataForPaging;
    /**
     * Application context taken once, when the adapter is created. It is used for preferences,
     * toasts, connectivity checks and intents that carry FLAG_ACTIVITY_NEW_TASK. Dialogs and
     * explicit activity intents use listener.getContext() instead.
     */
    private final Context appContext = JobswipeApplication.getContext();
    /**
     * Guards the paging request in onBindViewHolder. The adapter only reads this flag and never
     * sets it. If the host does not set it to true while a page loads, each fresh bind of the last
     * row sends another request.
     */
    private boolean isWebserviceCallInProgress;
    private Listener listener;

    /**
     * Both paging flags start false, so a new adapter shows only the rows it was given until the
     * host enables paging.
     */
    public ShortlistAdapter(Mode mode, List<GetShortlistsModel.Result> list, Listener listener) {
        this.mode = mode;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShortlistsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout params from item_shortlist_fragment are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortlist_fragment, parent, false);
        return new ShortlistsViewHolder(view);
    }

    /**
     * Sets every view whose state depends on the item, because holders are recycled and would
     * otherwise keep the previous row's state. Only Resources.NotFoundException is caught: a
     * missing string or colour leaves the row partly bound instead of crashing, while any other
     * exception still propagates.
     */
    @Override
    public void onBindViewHolder(@NonNull ShortlistsViewHolder holder, int position) {
        try {
            final GetShortlistsModel.Result shortlistedItem = list.get(position);
            if (shortlistedItem != null) {
                // The title may carry HTML markup, so it goes through CommonUtil.fromHtml rather
                // than being set as plain text.
                holder.tvJobDesignation.setText(CommonUtil.fromHtml(shortlistedItem.title));

                // This label is provisional. The applied branch replaces it with the disabled
                // label, and the not-applied branch replaces it when the job is active. So it
                // stays on screen only for rows that are not applied and not active.
                if (shortlistedItem.applicationEmail != null) {
                    holder.tvApplyJob.setText(getResources().getString(R.string.Button_View_And_One_Tap_Apply));
                } else {
                    holder.tvApplyJob.setText(getResources().getString(R.string.Button_View_And_Apply));
                }


                // The literal text "null", in any case, is treated the same as a missing location,
                // and the city view is cleared so a recycled holder shows no stale city.
                if (shortlistedItem.location != null && !shortlistedItem.location.equalsIgnoreCase("null")) {
                    holder.tvCity.setText(CommonUtil.fromHtml(shortlistedItem.location));
                } else {
                    holder.tvCity.setText("");
                }

                // Hidden first, and shown again only for a non-empty name, so a recycled holder
                // never keeps the previous row's company name.
                holder.tvCompanyName.setVisibility(View.GONE);
                if (shortlistedItem.companyName != null && !shortlistedItem.companyName.equalsIgnoreCase("")) {
                    holder.tvCompanyName.setText(CommonUtil.findAndReplace(shortlistedItem.companyName));
                    holder.tvCompanyName.setVisibility(View.VISIBLE);
                }

                // Applied rows get a disabled accent-coloured button, a visible status line and,
                // by default, no apply-now link.
                if (shortlistedItem.appliedFor) {
                    holder.tvApplyJob.setTextColor(getResources().getColor(R.color.colorAccent));
                    holder.tvApplyJob.setEnabled(false);
                    holder.tvApplyJob.setText(getResources().getString(R.string.Button_Disabled_Applied));
                    holder.tvApplyJob.setVisibility(View.VISIBLE);
                    holder.tvAppliedStatus.setVisibility(View.VISIBLE);
                    // Hidden here and shown again only for status 102 in the switch below.
                    // setViewAsExpired hides it again for rows that are not active.
                    holder.tvApplyNow.setVisibility(View.GONE);

                    // Stays null for any applicationStatus without a case below. For example, 101
                    // or 5 leave it null, and the status view's text is then not set in this bind.
                    String textForMovement = null;

                    // A single space is added so that prefix and value read as two words, e.g. the
                    // prefix text plus " " plus the value string.
                    String statusPrefix = getResources().getString(R.string.Text_Status) + " ";

                    // Set applied status
                    switch (shortlistedItem.applicationStatus) {
                        // Codes 0 to 4, 100 and 102 to 105 each select their own status string.
                        // All other values fall through with no text.
                        case 0:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_0);
                            break;
                        case 1:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_1);
                            break;
                        case 2:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_2);
                            break;
                        case 3:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_3);
                            break;
                        case 4:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_4);
                            break;
                        // Names the buyer when a non-empty buyerContinuationUrl exists, otherwise
                        // the company, after the shared 100a prefix string and a space.
                        case 100:
                            if (shortlistedItem.buyerContinuationUrl != null && !shortlistedItem.buyerContinuationUrl.equalsIgnoreCase("")) {
                                textForMovement = getResources().getString(R.string.Text_Status_Value_100a) + " " + shortlistedItem.buyerName;
                            } else {
                                textForMovement = getResources().getString(R.string.Text_Status_Value_100a) + " " + shortlistedItem.companyName;
                            }
                            break;
                        case 102:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_102);
                            // Only this status brings back the apply-now link hidden above. Its
                            // tap opens the item's trackingUrl.
                            holder.tvApplyNow.setVisibility(View.VISIBLE);
                            break;
                        case 103:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_103);
                            break;
                        case 104:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_104);
                            break;
                        case 105:
                            textForMovement = getResources().getString(R.string.Text_Status_Value_105);
                            break;
                    }
                    final String finalProcessedText = textForMovement;
                    if (finalProcessedText != null) {
                        // Make the status value a tappable link in tvAppliedStatus
                        int colorId = R.color.bright_green;
                        if (!shortlistedItem.active) {
                            colorId = R.color.brick_red;
                        }
                        // Builds the full "prefix value" text with only the value part styled as a
                        // link, in the chosen colour. The active flag is passed along. The click
                        // callback re-reads the item at the holder's current position instead of
                        // using shortlistedItem, because by tap time the holder may have been
                        // rebound or the list changed.
                        SpannableString s = CommonUtil.stylizeLinkInText(statusPrefix + finalProcessedText, finalProcessedText, ContextCompat.getColor(appContext, colorId), shortlistedItem.active, () -> {
                            // NO_POSITION is returned while the row is being removed or before a
                            // pending layout runs, so the tap is dropped.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            final GetShortlistsModel.Result shortlistedItem1 = list.get(holder.getAdapterPosition());
                            if (!shortlistedItem1.active) {
                                return;
                            }
                            // Checked again on the fresh item. The status-info popup is shown only
                            // if the row now at this position is not applied.
                            if (!shortlistedItem1.appliedFor) {
                                holder.showApplicationStatusInfo();
                            } else {
                                // Status 0 has no message case in showJobInfo, so tapping it does
                                // nothing instead of opening an empty dialog.
                                if (shortlistedItem1.applicationStatus != 0) {
                                    holder.showJobInfo(shortlistedItem1);
                                }
                            }
                        });
                        // A ClickableSpan inside a TextView responds to taps only when
                        // LinkMovementMethod is installed.
                        holder.tvAppliedStatus.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.tvAppliedStatus.setText(s);

                    }
                    // Runs after the texts are set because both look methods change visibility and
                    // paint flags. For an inactive row with status 102, setViewAsExpired hides the
                    // apply-now link that the switch just showed.
                    if (!shortlistedItem.active) {
                        holder.setViewAsExpired();
                    } else {
                        holder.setViewAsActive();
                    }

                } else {
                    // Not-applied rows start with the status and please-apply views hidden. They
                    // are shown only when companyFeedback is not true.
                    holder.tvAppliedStatus.setVisibility(View.GONE);
                    holder.tvPleaseApplyJob.setVisibility(View.GONE);

                    // companyFeedback is a Boolean that may be null. A null value is treated like
                    // false, which shows the fixed status and not-possible texts.
                    if (shortlistedItem.companyFeedback != null && shortlistedItem.companyFeedback) {

                    } else {
                        holder.tvAppliedStatus.setVisibility(View.VISIBLE);
                        holder.tvPleaseApplyJob.setVisibility(View.VISIBLE);
                        holder.tvAppliedStatus.setText(getResources().getString(R.string.Text_Application_Status));
                        holder.tvPleaseApplyJob.setText(getResources().getString(R.string.Text_not_possible));

                    }


                    // When an application email exists, the not-possible text is replaced with the
                    // please-apply text. The view stays hidden if companyFeedback was true.
                    if (shortlistedItem.applicationEmail != null) {
                        holder.tvPleaseApplyJob.setText(getResources().getString(R.string.Text_please_applay_to_job));
                    }


                    // Active, not-applied rows get a green, clickable button. The label is one-tap
                    // apply when an application email exists, and plain apply otherwise.
                    if (shortlistedItem.active) {
                        holder.tvApplyJob.setTextColor(getResources().getColor(R.color.bright_green));
                        holder.tvApplyJob.setClickable(true);
                        if (shortlistedItem.applicationEmail != null) {
                            holder.tvApplyJob.setText(getResources().getString(R.string.Button_One_Tap_Apply));
                        } else {
                            holder.tvApplyJob.setText(getResources().getString(R.string.Button_Apply_Job));
                        }
                        holder.setViewAsActive();
                    } else {
                        holder.setViewAsExpired();
                    }

                }

                // Load the next page when the last item is bound
                if (position == list.size() - 1 && !isWebserviceCallInProgress && hasDataForPaging) {
                    //Webservice paging
                    int pagenumber;
                    // Paging fires only when the last index is bound, e.g. position 19 of a
                    // 20-item list, with no call running and more data expected. Not-applied rows
                    // read the "Active" page counter and applied rows read "Inactive". If
                    // getPageNumber("Active") returns 2, page 3 is requested with appliedFor
                    // false. The tab is inferred from the last item's applied flag.
                    if (!shortlistedItem.appliedFor) {
                        pagenumber = listener.getPageNumber("Active") + 1;
                    } else {
                        pagenumber = listener.getPageNumber("Inactive") + 1;
                    }
                    listener.callShortlistWebservice(true, pagenumber, shortlistedItem.appliedFor);
                }
            }
        } catch (Resources.NotFoundException e) {
            // Logging only. The holder keeps whatever state the bind had reached before the
            // missing resource.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder against it.
        return list == null ? 0 : list.size();
    }

    /**
     * Called by the host around its page requests. The adapter never changes this flag itself.
     */
    public void setWebserviceCallInProgress(boolean webserviceCallInProgress) {
        isWebserviceCallInProgress = webserviceCallInProgress;
    }

    /**
     * Called by the host to allow or stop paging. False stops the last-row trigger in
     * onBindViewHolder.
     */
    public void setHasDataForPaging(boolean hasDataForPaging) {
        this.hasDataForPaging = hasDataForPaging;
    }

    /**
     * An inner class, so it reaches the adapter's list, listener and appContext directly. Click
     * listeners are attached once per holder, not per bind. Each one resolves its item through
     * getAdapterPosition at tap time, so a recycled holder always acts on the row it currently
     * shows.
     */
    class ShortlistsViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobDesignation,
                tvCity,
                tvEmail,
                tvDeleteJob,
                tvEmailLoader,
                tvDeleteLoader,
                tvApplyJob,
                tvAppliedStatus,
                tvApplyNow,
                tvPleaseApplyJob,
                tvExpired,
                tvCompanyName;
        Group gpButtons;
        ImageView ivChevron;
        /**
         * Set by a successful callJobDetailWebservice response and read by applyJob and
         * openApplyInBrowser. Those methods dereference it, so they may run only after a detail
         * fetch for this holder has succeeded.
         */
        JobDetailModel.Result jobDetail;

        public ShortlistsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvJobDesignation = (TextView) itemView.findViewById(R.id.tv_job_designation);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
            tvEmail = (TextView) itemView.findViewById(R.id.tv_email);
            tvDeleteJob = (TextView) itemView.findViewById(R.id.tv_delete_job);
            tvEmailLoader = (TextView) itemView.findViewById(R.id.tv_email_loader);
            tvDeleteLoader = (TextView) itemView.findViewById(R.id.tv_delete_loader);
            tvApplyJob = (TextView) itemView.findViewById(R.id.tv_apply_job_shortlist);
            tvAppliedStatus = (TextView) itemView.findViewById(R.id.tv_status_applied_shortlist);
            tvApplyNow = itemView.findViewById(R.id.tv_apply_now);
            // The underline is set once at creation. setViewAsExpired clears it and
            // setViewAsActive restores it, because bind does not set paint flags itself.
            tvApplyNow.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvPleaseApplyJob = itemView.findViewById(R.id.tv_please_apply_job);
            tvPleaseApplyJob.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvExpired = itemView.findViewById(R.id.tv_expired);
            gpButtons = itemView.findViewById(R.id.gp_buttons);
            ivChevron = itemView.findViewById(R.id.iv_chevron);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);


            // Inactive rows ignore the tap. With an application email the tap fetches job details
            // to apply in the app. Otherwise it shows status information, using the same rules as
            // the status link in onBindViewHolder.
            tvPleaseApplyJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final GetShortlistsModel.Result shortlistedItem = list.get(position);
                    if (!shortlistedItem.active) {
                        return;
                    }
                    if (list.get(position).applicationEmail != null) {
                        GetShortlistsModel.Result shortlistedItem_1 = list.get(position);
                        // Uses the fetched details, not the list item, to decide how to apply. See
                        // callJobDetailWebservice.
                        callJobDetailWebservice(shortlistedItem_1.jobHash);
                    } else {
                        //Active tab
                        if (!shortlistedItem.appliedFor) {
                            showApplicationStatusInfo();
                        } else {
                            //Applied tab
                            if (shortlistedItem.applicationStatus != 0) {
                                showJobInfo(shortlistedItem);
                            }
                        }
                    }
                }
            });

            // Opens trackingUrl through ACTION_VIEW with NEW_TASK, after logging "ApplyClick".
            // Inactive rows ignore the tap.
            tvApplyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final GetShortlistsModel.Result shortlistedItem = list.get(getAdapterPosition());
                    if (!shortlistedItem.active) {
                        return;
                    }
                    listener.trackEvent("ApplyClick");
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shortlistedItem.trackingUrl));
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    listener.startActivity(browserIntent);
                }
            });

            // There is no active check here, unlike the email and apply-now handlers. The tapped
            // index goes along, but the success path looks the row up again by jobId.
            tvDeleteJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    GetShortlistsModel.Result shortlistedItemDelete = list.get(position);
                    // The row's own delete and loader views are passed so the request can swap
                    // them while it runs.
                    callDeleteFromShortlistWebservice(shortlistedItemDelete.jobId, position, tvDeleteJob, tvDeleteLoader);
                }
            });

            // Inactive rows ignore the tap. The row's email and loader views are swapped while the
            // request runs.
            tvEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final GetShortlistsModel.Result shortlistedItem = list.get(position);
                    if (!shortlistedItem.active) {
                        return;
                    }
                    callEmailJobWebservice(shortlistedItem.jobId, tvEmail, tvEmailLoader);
                }
            });

            // Checked in this order: a non-empty application email opens the in-app detail page,
            // as does forceInternalLink. Otherwise webView opens the web-view page, and anything
            // else opens trackingUrl in a custom tab. An item with both forceInternalLink and
            // webView set goes to the detail page.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final GetShortlistsModel.Result shortlistedItem = list.get(position);
                    if (!shortlistedItem.active) {
                        return;
                    }
                    listener.trackEvent("ApplyClick");
                    if (shortlistedItem.applicationEmail != null && !shortlistedItem.applicationEmail.isEmpty()) {
                        openJobDescPage(shortlistedItem);
                    } else if (shortlistedItem.forceInternalLink) {
                        openJobDescPage(shortlistedItem);
                    } else if (shortlistedItem.webView) {
                        openJobDetailWebviewPage(shortlistedItem);
                    } else {
                        openJobInBrowser(shortlistedItem.trackingUrl);
                    }
                }
            });

            // There is no active check here. For applied rows the button was disabled during bind,
            // so the tap normally only reaches active, not-applied rows.
            tvApplyJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    GetShortlistsModel.Result shortlistedItem = list.get(position);
                    callJobDetailWebservice(shortlistedItem.jobHash);
                }
            });
        }

        /**
         * The message is chosen by applicationStatus, using the same codes as the status line
         * except 0, which callers filter out. negButtonText is non-empty only for status 102, and
         * for status 100 when a continuation URL exists. Those are the cases where the negative
         * action has a URL to open.
         */
        public void showJobInfo(final GetShortlistsModel.Result shortlistedItem) {
            String msg = "", negButtonText = "";
            switch (shortlistedItem.applicationStatus) {
                case 1:
                    msg = getResources().getString(R.string.Text_Status_Msg_1);
                    break;
                case 2:
                    msg = getResources().getString(R.string.Text_Status_Msg_2);
                    break;
                case 3:
                    msg = getResources().getString(R.string.Text_Status_Msg_3);
                    break;
                case 4:
                    msg = getResources().getString(R.string.Text_Status_Msg_4);
                    break;
                case 100:
                    if (shortlistedItem.buyerContinuationUrl != null && !shortlistedItem.buyerContinuationUrl.equalsIgnoreCase("")) {
                        negButtonText = getResources().getString(R.string.Text_Go_To) + " " + shortlistedItem.buyerName;
                        msg = getResources().getString(R.string.Text_Status_Msg_100a1) + " " + shortlistedItem.buyerName + " " + getResources().getString(R.string.Text_Status_Msg_100a2) + " " + shortlistedItem.buyerName + " " + getResources().getString(R.string.Text_Status_Msg_100a3);
                    } else {
                        msg = getResources().getString(R.string.Text_Status_Msg_100b);
                    }
                    break;
                case 102:
                    msg = getResources().getString(R.string.Text_Status_Msg_102);
                    negButtonText = getResources().getString(R.string.Text_Apply_Here_Now);
                    break;
                case 103:
                    msg = getResources().getString(R.string.Text_Status_Msg_103);
                    break;
                case 104:
                    msg = getResources().getString(R.string.Text_Status_Msg_104);
                    break;
                case 105:
                    msg = getResources().getString(R.string.Text_Status_Msg_105);
                    break;
            }

            AlertDialog alertDialog = CommonUtil.buildAlertDialogShortlist(listener.getContext(), "",
                    msg,
                    getResources().getString(R.string.Button_OK),
                    negButtonText,
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The dialog is dismissed first, for every button. Only the negative
                            // button acts: for 102 it opens trackingUrl, and otherwise it opens
                            // buyerContinuationUrl when that is non-empty.
                            switch (i) {
                                case DialogInterface.BUTTON_NEUTRAL:
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    if (shortlistedItem.applicationStatus == 102) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shortlistedItem.trackingUrl));
                                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        listener.startActivity(browserIntent);
                                    } else {
                                        if (shortlistedItem.buyerContinuationUrl != null && !shortlistedItem.buyerContinuationUrl.equalsIgnoreCase("")) {
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shortlistedItem.buyerContinuationUrl));
                                            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            listener.startActivity(browserIntent);
                                        }
                                    }
                                    break;
                            }
                        }
                    });
            listener.showAlertDialog(alertDialog);
        }

        /**
         * Shows one fixed status explanation with an OK button and an empty second label. Every
         * button only dismisses the dialog.
         */
        public void showApplicationStatusInfo() {
            AlertDialog alertDialog = CommonUtil.buildAlertDialogShortlist(listener.getContext(), "",
                    getResources().getString(R.string.Text_Application_Status_Popup),
                    getResources().getString(R.string.Button_OK),
                    "",
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            switch (i) {
                                case DialogInterface.BUTTON_NEUTRAL:
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    });
            listener.showAlertDialog(alertDialog);
        }

        /**
         * Fades the row to 60% opacity and disables the item view, so row taps are ignored. It
         * also hides the chevron, buttons and apply-now link, shows the expired label, and turns
         * the please-apply text brick red without an underline.
         */
        public void setViewAsExpired() {
            itemView.setEnabled(false);
            itemView.setAlpha(0.6f);
            ivChevron.setVisibility(View.GONE);
            tvExpired.setVisibility(View.VISIBLE);
            gpButtons.setVisibility(View.GONE);
            tvApplyNow.setVisibility(View.GONE);
            tvPleaseApplyJob.setTextColor(getResources().getColor(R.color.brick_red));
            tvApplyNow.setPaintFlags(0);
            tvPleaseApplyJob.setPaintFlags(0);
        }

        /**
         * Reverses setViewAsExpired except for the apply-now link's visibility. onBindViewHolder
         * sets that itself, because it depends on the status code.
         */
        public void setViewAsActive() {
            itemView.setEnabled(true);
            itemView.setAlpha(1f);
            ivChevron.setVisibility(View.VISIBLE);
            tvExpired.setVisibility(View.GONE);
            gpButtons.setVisibility(View.VISIBLE);
            tvPleaseApplyJob.setTextColor(getResources().getColor(R.color.bright_green));
            tvApplyNow.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvPleaseApplyJob.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        /**
         * **********************************************************************
         * *********************Open Job in Browser******************************
         ************************************************************************/
        private void openJobInBrowser(String url) {
            // Only ActivityNotFoundException is caught. When no app can open the URL, the user
            // sees a short toast instead of a crash.
            try {
                CommonUtil.openChromeCustomTab(appContext, url);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(appContext, getResources().getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * **********************************************************************
         * *********************Open JobDetailWebviewActivity********************
         ************************************************************************/
        private void openJobDetailWebviewPage(final GetShortlistsModel.Result shortlistedItem) {
            // The receiving activity reads these keys, so renaming one here breaks that handoff.
            // The URL passed is the tracking URL and the origin is fixed to "shortlist".
            Intent intent = new Intent(listener.getContext(), JobDetailWebViewActivity.class);
            intent.putExtra("job_hash", shortlistedItem.jobHash);
            intent.putExtra("job_id", shortlistedItem.jobId);
            intent.putExtra("url", shortlistedItem.trackingUrl);
            intent.putExtra("appliedFrom", "shortlist");
            listener.startActivity(intent);
        }

        /**
         * **********************************************************************
         * *********************Delete JOB from Shortlist************************
         ************************************************************************/
        private void callDeleteFromShortlistWebservice(final String jobId, final int position, final TextView tvDelete, final TextView tvDeleteLoader) {
            // The loader replaces the delete button until a response or failure arrives. Both
            // callbacks start by swapping them back.
            tvDeleteLoader.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.INVISIBLE);

            String userToken = SharedPrefUtil.getString(appContext, "userToken");
            Call<ServerModel> call = JobswipeApplication.getWebservice().deleteFromShortlist(userToken, jobId);
            call.enqueue(new Callback<ServerModel>() {
                @Override
                public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                    tvDeleteLoader.setVisibility(View.INVISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    ServerModel serverModel;
                    // A 401 clears the stored token and starts login with CLEAR_TOP and NEW_TASK,
                    // so the existing screens above login are cleared, then a session-expired
                    // toast is shown.
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(appContext, "userToken");
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        listener.startActivity(intent);
                        CommonUtil.showSessionExpiredToast(appContext);

                    } else if (response.isSuccessful()) {
                        // The row is looked up by its job id here, after the network round trip,
                        // because earlier removals may have shifted the index captured at the tap.
                        for (int index = 0; index < list.size(); index++) {
                            if (jobId.equals(list.get(index).jobId)) {
                                list.remove(index);
                                // The removal is notified with the index just found, so the
                                // animation matches the list. If the jobId is no longer present,
                                // nothing is removed but the count refresh below still runs.
                                notifyItemRemoved(index);
                                break;
                            }
                        }
                        // Lets the host update any count that depends on the list after a
                        // successful delete.
                        listener.refreshApplyAllCount();
                    } else {
                        //Something went wrong
                        String msg;
                        try {
                            // The error body is expected to be a ServerModel JSON; a read or parse
                            // failure, or an empty body, falls back to the general error message.
                            serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            msg = serverModel != null ? serverModel.message : getResources().getString(R.string.Error_General);
                        } catch (IOException | JsonParseException e) {
                            // handle failure to read error
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            msg = getResources().getString(R.string.Error_General);
                        }

                        // A non-2xx, non-401 response shows the server's message, or the general
                        // one, in a dialog with a single OK button that only dismisses it.
                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(), "",
                                msg,
                                getResources().getString(R.string.Button_OK),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        switch (i) {
                                            case DialogInterface.BUTTON_NEUTRAL:
                                                break;
                                            case DialogInterface.BUTTON_POSITIVE:
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });
                        listener.showAlertDialog(alertDialog);
                    }
                }

                @Override
                public void onFailure(Call<ServerModel> call, Throwable t) {
                    tvDeleteLoader.setVisibility(View.INVISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);

                    // Starts from the general error, then refines it. No connection gives the
                    // connection-issue texts, a slow connection gives the poor-connection text,
                    // and otherwise the general error stays.
                    String msg = getResources().getString(R.string.Error_General);
                    String mainTitle = getResources().getString(R.string.Popup_Title_Error);
                    if (!Connectivity.isConnected(appContext)) {
                        Log.e(TAG, "onFailure: internet not available");
                        msg = getResources().getString(R.string.Text_Connection_Issue);
                        mainTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(appContext)) {
                        Log.e(TAG, "onFailure: poor network");
                        msg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                        mainTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(), mainTitle,
                            msg,
                            getResources().getString(R.string.Button_Retry),
                            getResources().getString(R.string.Button_Cancel),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    switch (i) {
                                        case DialogInterface.BUTTON_NEUTRAL:
                                            break;
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Retry reruns the same request with the same views,
                                            // so the loader shows again. Each new failure builds a
                                            // fresh dialog.
                                            callDeleteFromShortlistWebservice(jobId, position, tvDelete, tvDeleteLoader);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                    listener.showAlertDialog(alertDialog);
                }
            });
        }

        /**
         * **********************************************************************
         * ******************************EMAIL*************************************
         ************************************************************************/
        private void callEmailJobWebservice(final String jobId, final TextView tvEmail, final TextView tvEmailLoader) {
            // Follows the same pattern as delete: the loader swaps in, the token is read from
            // preferences, and both callbacks swap the views back before anything else.
            tvEmailLoader.setVisibility(View.VISIBLE);
            tvEmail.setVisibility(View.INVISIBLE);

            String userToken = SharedPrefUtil.getString(appContext, "userToken");
            Call<ServerModel> call = JobswipeApplication.getWebservice().emailJob(userToken, jobId);
            call.enqueue(new Callback<ServerModel>() {
                @Override
                public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                    tvEmailLoader.setVisibility(View.INVISIBLE);
                    tvEmail.setVisibility(View.VISIBLE);

                    ServerModel serverModel;
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(appContext, "userToken");
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        listener.startActivity(intent);
                        CommonUtil.showSessionExpiredToast(appContext);

                    } else if (response.isSuccessful()) {
                        // Success gives only a short toast. The list and row state do not change.
                        String msg = getResources().getString(R.string.Text_Job_Emailed_Success);
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        //Something went wrong
                        String msg;
                        try {
                            serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            msg = serverModel != null ? serverModel.message : getResources().getString(R.string.Error_General);
                        } catch (IOException | JsonParseException e) {
                            // handle failure to read error
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            msg = getResources().getString(R.string.Error_General);
                        }

                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(), "",
                                msg,
                                getResources().getString(R.string.Button_OK),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        switch (i) {
                                            case DialogInterface.BUTTON_NEUTRAL:
                                                break;
                                            case DialogInterface.BUTTON_POSITIVE:
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });
                        listener.showAlertDialog(alertDialog);
                    }
                }

                @Override
                public void onFailure(Call<ServerModel> call, Throwable t) {
                    tvEmailLoader.setVisibility(View.INVISIBLE);
                    tvEmail.setVisibility(View.VISIBLE);

                    String msg = getResources().getString(R.string.Error_General);
                    String mainTitle = getResources().getString(R.string.Popup_Title_Error);
                    if (!Connectivity.isConnected(appContext)) {
                        Log.e(TAG, "onFailure: internet not available");
                        msg = getResources().getString(R.string.Text_Connection_Issue);
                        mainTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(appContext)) {
                        Log.e(TAG, "onFailure: poor network");
                        msg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                        mainTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                    }
                    // This retry dialog is built with the listener's context, like the others.
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(), mainTitle,
                            msg,
                            getResources().getString(R.string.Button_Retry),
                            getResources().getString(R.string.Button_Cancel),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    switch (i) {
                                        case DialogInterface.BUTTON_NEUTRAL:
                                            break;
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Retry reruns the email request for the same job and
                                            // views.
                                            callEmailJobWebservice(jobId, tvEmail, tvEmailLoader);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                    listener.showAlertDialog(alertDialog);

                }
            });
        }

        /**
         * **********************************************************************
         * *********************Show Job Detail Page****************************
         ************************************************************************/
        private void openJobDescPage(GetShortlistsModel.Result shortlistedItem) {
            //Open for Apply normal JOb
            Intent intent = new Intent(listener.getContext(), JobDetailActivity.class);
            // Passes the hash under the key jobHash, while the web-view page uses job_hash. Each
            // activity reads its own key.
            intent.putExtra("jobHash", shortlistedItem.jobHash);
            intent.putExtra("appliedFrom", "shortlist");
            listener.startActivity(intent);
        }

        /**
         * **********************************************************************
         * *********************Get JOB DETAIL FOR APPLY****************************
         ************************************************************************/
        public void callJobDetailWebservice(final String jobHash) {
            // Shows the host's loading state until either callback clears it. On success the
            // result is stored in jobDetail. A non-empty application email then goes to applyJob,
            // which opens ApplyJobActivity. Without one, "ApplyClick" is logged and the tracking
            // URL is opened outside the app.
            listener.showLoading(true);
            String userToken = SharedPrefUtil.getString(appContext, "userToken");
            Call<JobDetailModel> call = JobswipeApplication.getWebservice().getJobDetails(userToken, jobHash, "", "android");
            call.enqueue(new Callback<JobDetailModel>() {
                @Override
                public void onResponse(Call<JobDetailModel> call, Response<JobDetailModel> response) {
                    // Loading is cleared first so that every outcome, including 401, leaves no
                    // spinner behind.
                    listener.showLoading(false);
                    JobDetailModel jobDetailModel;
                    //Detect if token is invalid
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(appContext, "userToken");
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        listener.startActivity(intent);
                        CommonUtil.showSessionExpiredToast(appContext);
                    } else if (response.isSuccessful()) {
                        jobDetailModel = response.body();
                        jobDetail = jobDetailModel.result;
                        if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                            // applyJob checks the same email condition again, so from here it
                            // always takes its ApplyJobActivity branch.
                            applyJob();
                        } else {
                            //Open In-App Browser
                            listener.trackEvent("ApplyClick");
                            // Only forceInternalLink true with webView false uses a plain
                            // ACTION_VIEW intent. Every other combination, e.g. both flags true,
                            // goes to openJobInBrowser's custom tab.
                            if (jobDetail.forceInternalLink && !jobDetail.webView) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jobDetail.trackingUrl));
                                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                listener.startActivity(browserIntent);
                            } else {
                                openJobInBrowser(jobDetail.trackingUrl);
                            }
                        }

                    } else {
                        //Something went wrong
                        String msg;
                        try {
                            ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            msg = errorModel != null ? errorModel.message : getResources().getString(R.string.Error_General);
                        } catch (IOException | JsonParseException e) {
                            // handle failure to read error
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            msg = getResources().getString(R.string.Error_General);
                        }

                        // Unlike the delete and email error dialogs, this one has an alert title.
                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(),
                                getResources().getString(R.string.Popup_Title_Alert),
                                msg,
                                getResources().getString(R.string.Button_OK),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        switch (i) {
                                            case DialogInterface.BUTTON_NEUTRAL:
                                                break;
                                            case DialogInterface.BUTTON_POSITIVE:
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });
                        listener.showAlertDialog(alertDialog);
                    }
                }

                @Override
                public void onFailure(Call<JobDetailModel> call, Throwable t) {
                    // Cleared before the dialog is built so the retry dialog is not shown over a
                    // loading state.
                    listener.showLoading(false);
                    String msg = getResources().getString(R.string.Error_General);
                    String mainTitle = getResources().getString(R.string.Popup_Title_Error);
                    if (!Connectivity.isConnected(appContext)) {
                        Log.e(TAG, "onFailure: internet not available");
                        msg = getResources().getString(R.string.Text_Connection_Issue);
                        mainTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(appContext)) {
                        Log.e(TAG, "onFailure: poor network");
                        msg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                        mainTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(), mainTitle,
                            msg,
                            getResources().getString(R.string.Button_Retry),
                            getResources().getString(R.string.Button_Cancel),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    switch (i) {
                                        case DialogInterface.BUTTON_NEUTRAL:
                                            break;
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Retry fetches the same job hash again and shows the
                                            // loading state once more.
                                            callJobDetailWebservice(jobHash);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                    listener.showAlertDialog(alertDialog);
                }
            });
        }

        /**
         * **********************************************************************
         * ******************************APPLY JOB*************************************
         ************************************************************************/

        private void applyJob() {
            // Reads the holder's jobDetail, so it must follow a successful detail fetch. An
            // application email opens ApplyJobActivity with the whole detail object and the host's
            // appliedFrom value. With no email, only forceInternalLink jobs continue, and others
            // do nothing.
            if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                //Open for Apply normal JOb
                Intent intent = new Intent(listener.getContext(), ApplyJobActivity.class);
                intent.putExtra("jobDetail", jobDetail);
                intent.putExtra("appliedFrom", listener.getAppliedFrom());
                listener.startActivity(intent);
            } else {
                if (jobDetail.forceInternalLink) {
                    //Open apply page in browser
                    String alertMsg;
                    // Once the user has chosen Continue in showAlertForBrowser, this preference is
                    // true and later jobs open without the warning.
                    if (SharedPrefUtil.getBoolean(appContext, "alert_for_browser")) {
                        openApplyInBrowser();
                    } else {
                        if (jobDetail.forcedInternalBecauseOfBuyerRegistration) {
                            alertMsg = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
                            // String.replace throws on a null replacement, so a missing buyer name
                            // becomes empty. For example, "*BuyerName*" in the warning becomes ""
                            // and leaves the rest of the text.
                            if (jobDetail.buyerName == null) jobDetail.buyerName = "";
                            alertMsg = alertMsg.replace("*BuyerName*", jobDetail.buyerName);
                        } else {
                            alertMsg = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
                            CommonUtil.fromHtml(alertMsg);
                        }
                        showAlertForBrowser(alertMsg);
                    }
                }
            }
        }

        /**
         * **********************************************************************
         * *********************Open Apply Page in Browser************************
         ************************************************************************/
        private void openApplyInBrowser() {
            // The event is logged before the tab opens, so it is counted even when no app can
            // handle the URL and the toast appears.
            try {
                listener.trackEvent("ApplyClick");
                CommonUtil.openChromeCustomTab(listener.getContext(), jobDetail.trackingUrl);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(appContext, getResources().getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * **********************************************************************
         * **********************Show ALert for Browser***************************
         ************************************************************************/
        public void showAlertForBrowser(String message) {
            // Continue saves the skip-warning preference and then opens the apply page. Cancel and
            // the neutral button only dismiss the dialog.
            AlertDialog alertDialog = CommonUtil.buildAlertDialog(listener.getContext(), "",
                    message,
                    getResources().getString(R.string.Button_Continue),
                    getResources().getString(R.string.Button_Cancel),
                    true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            switch (i) {
                                case DialogInterface.BUTTON_NEUTRAL:
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    //Save preference
                                    SharedPrefUtil.put(appContext, "alert_for_browser", true);
                                    openApplyInBrowser();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    });
            listener.showAlertDialog(alertDialog);
        }
    }

    /**
     * Resolved through the application context on each call rather than a view's context, so
     * strings and colours follow app-level configuration.
     */
    private Resources getResources() {
        return JobswipeApplication.getContext().getResources();
    }

    /**
     * The tab an adapter instance was created for, passed in through the constructor.
     */
    public enum Mode {
        Active, Applied
    }

    /**
     * The host-side contract. The host supplies the activity context, shows dialogs and loading,
     * starts activities, tracks events and runs the paging requests.
     */
    interface Listener {
        /**
         * Called with true when a detail fetch starts and false when it ends, in both the response
         * and failure callbacks.
         */
        void showLoading(boolean i);

        /**
         * Called with fromPagination true, the next page number and the last row's applied flag
         * when the last row is bound.
         */
        void callShortlistWebservice(boolean fromPagination, int pageNumber, boolean appliedFor);

        /**
         * Called with the keys "Active" or "Inactive". The result is the last loaded page, and the
         * adapter adds 1 to it.
         */
        int getPageNumber(String s);

        /**
         * Called only after a successful delete has removed a row.
         */
        void refreshApplyAllCount();

        /**
         * Used to build dialogs and explicit activity intents. Preferences, toasts and
         * connectivity checks use the application context.
         */
        Context getContext();

        /**
         * Every dialog built here is handed over unshown, so the host decides how and whether it
         * appears.
         */
        void showAlertDialog(AlertDialog alertDialog);

        /**
         * In this adapter it is only ever called with "ApplyClick".
         */
        void trackEvent(String eventName);

        /**
         * Receives login, detail, apply and browser intents. Some of them carry
         * FLAG_ACTIVITY_NEW_TASK.
         */
        void startActivity(Intent intent);

        /**
         * Forwarded as the "appliedFrom" extra to ApplyJobActivity.
         */
        int getAppliedFrom();
    }

}
