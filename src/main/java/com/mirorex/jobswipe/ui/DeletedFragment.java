/*
 * Shows the user's deleted jobs as two lists, active and expired, with two header views that
 * switch between them like tabs. When the activity is created it finds the views, wires the header
 * clicks, and fetches the "Active" list from the web service. That response starts a second fetch
 * for "Inactive", and the two adapters are built and the active list shown only after both have
 * arrived. Tapping a row opens the job on a native detail page, in a web view or in a browser,
 * depending on the row's flags. Active rows can be shortlisted, which removes them from their list
 * on success. A 401 from either request clears the stored token and restarts at the login screen;
 * other failures show a dialog.
 */
package com.mirorex.jobswipe.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.GetDeletedModel;
import com.mirorex.jobswipe.model.GetDeletedModel.Result;
import com.mirorex.jobswipe.model.GetJobsModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment expects HomeActivity as its host, because onActivityCreated casts both
 * getActivity() and getContext() to it to set the title and hide the message view.
 */
public class DeletedFragment extends ParentFragment {

    private static final String TAG = "DeletedFragment";
    private RecyclerView rvActiveDeleted;
    private RecyclerView rvExpiredDeleted;
    private TextView tvActiveDeleted;
    private TextView tvExpiredDeleted;
    /**
     * Shown at the start of each list request and hidden when it answers, so during the two-stage
     * load it is hidden briefly and then shown again for the "Inactive" request.
     */
    private ProgressBar pbLoader;
    private DeletedAdapter activeDeletedAdapter;
    private DeletedAdapter expiredDeletedAdapter;
    /**
     * Filled by the "Active" response and held until the "Inactive" response arrives. The adapter
     * is then given this same list object, so a shortlist removal in the adapter also changes this
     * field.
     */
    private List<Result> activeDeletedList;
    private List<Result> expiredDeletedList;
    private AnalyticsHelper analyticsHelper;

    /**
     * The arguments bundle is empty and nothing in this class reads it; the fragment takes all its
     * data from the web service.
     */
    public static DeletedFragment newInstance() {
        Bundle args = new Bundle();
        DeletedFragment fragment = new DeletedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deleted, container, false);
        // Created here, before onActivityCreated and the click listeners use it.
        analyticsHelper = new AnalyticsHelper();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).showTitle(getResources().getString(R.string.Title_Deleted));
        ((HomeActivity) getContext()).setMsgVisbility(false);
        // findViews must run before setListeners and the web call, since both use the view fields.
        // getView() only returns the inflated layout once onCreateView has returned, which is why
        // this runs here.
        findViews();
        setListeners();
        callGetDeletedWebservice("Active");
        // The active list is the one made visible once loading ends, so its screen name is logged
        // first.
        analyticsHelper.trackFirebaseScreen(getActivity(), "Deleted (Active)");
    }

    /**
     * activeState is sent to the service and also chooses the branch in onResponse: "Active"
     * stores the first list and chains the second call, and any other value is treated as the
     * final stage. Trace: call("Active") stores activeDeletedList, then call("Inactive") stores
     * expiredDeletedList and builds both adapters.
     */
    private void callGetDeletedWebservice(final String activeState) {
        pbLoader.setVisibility(View.VISIBLE);
        // The token is read under the same "userToken" key that the 401 branches remove.
        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        JobswipeApplication.getWebservice().getDeleted(userToken, activeState, "android").enqueue(new Callback<GetDeletedModel>() {
            @Override
            public void onResponse(Call<GetDeletedModel> call, Response<GetDeletedModel> response) {
                pbLoader.setVisibility(View.GONE);
                // On 401 the stored token is dropped, and NEW_TASK with CLEAR_TASK empties the
                // back stack so the user cannot go back into the signed-out screens.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(FacebookSdk.getApplicationContext(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else if (response.isSuccessful()) {

                    // The active list is loaded first, then the expired one; adapters are set once both are in
                    if(activeState.equals("Active")){
                        activeDeletedList = response.body().result;
                        // The second request is issued only after the first succeeds. If it fails,
                        // the retry repeats the "Inactive" stage alone and keeps the stored active
                        // list. No adapter is set until it succeeds.
                        callGetDeletedWebservice("Inactive");
                    }
                    else {
                        expiredDeletedList = response.body().result;
                        // Adapters are created only in this branch, so neither list shows anything
                        // until both responses are in.
                        activeDeletedAdapter = new DeletedAdapter(activeDeletedList);
                        expiredDeletedAdapter = new DeletedAdapter(expiredDeletedList);

                        rvActiveDeleted.setAdapter(activeDeletedAdapter);
                        rvExpiredDeleted.setAdapter(expiredDeletedAdapter);
                        // This styling matches the active header's click handler: the active
                        // header is black on transparent, and the expired header is dark grey over
                        // its tab drawable.
                        int black = ContextCompat.getColor(getContext(), android.R.color.black);
                        int gray = ContextCompat.getColor(getContext(), R.color.dark_grey);
                        tvActiveDeleted.setTextColor(black);
                        tvExpiredDeleted.setTextColor(gray);
                        tvActiveDeleted.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                        tvExpiredDeleted.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d_bg_deleted_expired_tab));
                        // Leaving the active list visible is what the active header's listener
                        // checks to decide whether there is anything to restyle.
                        rvActiveDeleted.setVisibility(View.VISIBLE);
                        rvExpiredDeleted.setVisibility(View.GONE);
                    }
                } else {
                    String errorMsg;
                    try {
                        // The error body is expected to be JSON with a message field; a body that
                        // cannot be read or parsed falls back to the general error text.
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        // Gson returns null for an empty body, and that also falls back to the
                        // general error text.
                        errorMsg = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getString(R.string.Error_General);
                    }
                    // Errors reported by the server get a single OK button and no retry, unlike
                    // network failures below.
                    CommonUtil.buildAlertDialog(getActivity(), "", errorMsg, getResources().getString(R.string.Button_OK), true, new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }
                    ).show();

                }
            }

            @Override
            public void onFailure(Call<GetDeletedModel> call, Throwable t) {
                // The failure is sorted by checking the connection now: no connection gives the
                // connection message, a slow connection gives the poor-connection message, and
                // otherwise the general error with the error title.
                pbLoader.setVisibility(View.GONE);
                String message;
                String title;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                CommonUtil.buildAlertDialog(getActivity(), title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the positive (Retry) button repeats the request, with the same
                        // activeState. Cancel just dismisses, and the loader stays hidden.
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            callGetDeletedWebservice(activeState);
                    }
                }).show();
            }
        });
    }

    private void setListeners() {
        tvActiveDeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the active list is already showing, a tap does nothing, so repeated taps
                // neither restyle the headers nor log the screen again.
                if(rvActiveDeleted.getVisibility() != View.VISIBLE) {
                    analyticsHelper.trackFirebaseScreen(getActivity(), "Deleted (Active)");
                    int black = ContextCompat.getColor(getContext(), android.R.color.black);
                    int gray = ContextCompat.getColor(getContext(), R.color.dark_grey);
                    tvActiveDeleted.setTextColor(black);
                    tvExpiredDeleted.setTextColor(gray);
                    tvActiveDeleted.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                    tvExpiredDeleted.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d_bg_deleted_expired_tab));
                    rvActiveDeleted.setVisibility(View.VISIBLE);
                    rvExpiredDeleted.setVisibility(View.GONE);
                }

            }
        });

        // This handler has no visibility check, so every tap logs "Deleted (Expired)" and applies
        // the styling again, even when the expired list is already shown.
        tvExpiredDeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackFirebaseScreen(getActivity(), "Deleted (Expired)");
                int black = ContextCompat.getColor(getContext(), android.R.color.black);
                int gray = ContextCompat.getColor(getContext(), R.color.dark_grey);
                tvExpiredDeleted.setTextColor(black);
                tvActiveDeleted.setTextColor(gray);
                tvExpiredDeleted.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                // The header that is now inactive gets the active-tab drawable, mirroring how the
                // expired header gets its own drawable when the active tab is selected.
                tvActiveDeleted.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d_bg_deleted_active_tab));
                rvExpiredDeleted.setVisibility(View.VISIBLE);
                rvActiveDeleted.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Initialize views
     */
    private void findViews() {
        // Each call resolves views from getView(), which is non-null only after onCreateView has
        // returned a view.
        tvActiveDeleted        = (TextView) getView().findViewById(R.id.tv_active_deleted);
        tvExpiredDeleted        = (TextView) getView().findViewById(R.id.tv_expired_deleted);
        rvActiveDeleted         = (RecyclerView) getView().findViewById(R.id.rv_active_deleted);
        rvExpiredDeleted         = (RecyclerView) getView().findViewById(R.id.rv_expired_deleted);
        pbLoader = (ProgressBar) getView().findViewById(R.id.pb_loader);
    }


    /**
     * An inner, non-static class, so it can call the fragment's getActivity, getString,
     * getResources and getLayoutInflater. Its list is the same object passed in by the fragment.
     */
    private class DeletedAdapter extends RecyclerView.Adapter<DeletedAdapter.DeletedViewHolder> {

        private List<Result> list;

        public DeletedAdapter(List<Result> list) {
            this.list = list;
        }


        class DeletedViewHolder extends RecyclerView.ViewHolder {
            private TextView tvJobDesignation;
            private TextView tvCity;
            private ImageView ivViewJob;
            private TextView tvAddToShortlist;
            private TextView tvShortlistingLoader;
            private View flAddToShortlist;

            public DeletedViewHolder(View itemView) {
                super(itemView);
                tvJobDesignation = (TextView) itemView.findViewById(R.id.tv_job_designation);
                tvCity = (TextView) itemView.findViewById(R.id.tv_city);
                ivViewJob = (ImageView) itemView.findViewById(R.id.iv_view_job);
                tvAddToShortlist = (TextView) itemView.findViewById(R.id.tv_add_to_shortlist);
                tvShortlistingLoader = (TextView) itemView.findViewById(R.id.tv_shortlisting_loader);
                flAddToShortlist = itemView.findViewById(R.id.fl_add_to_shortist);

                // Row routing: a non-empty applicationEmail or forceInternalLink opens the native
                // detail page. Otherwise "Apply" is tracked, and the job opens in the in-app web
                // view when webView is set, or else in a browser tab. Example: empty email,
                // forceInternalLink false and webView true lead to JobDetailWebViewActivity.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        Result result = list.get(position);
                        if (result.applicationEmail != null && !result.applicationEmail.isEmpty()) {
                            openJobDescPage(result, false);
                        } else if (result.forceInternalLink) {
                            Log.e(TAG, "forceInternalLink is true ->> open in nativeview");
                            openJobDescPage(result, false);
                        } else {
                                // "Apply" is recorded only on the web view and browser paths,
                                // never when the native detail page opens.
                                trackEvent("Apply");
                                if (result.webView) {
                                        Log.e(TAG, "webView is true ->> open in webview");
                                        openJobDetailWebviewPage(result);
                                } else {
                                        Log.e(TAG, "->> open in browser");
                                        openJobInBrowser(result.trackingUrl);
                                }
                        }
                    }
                });

                tvAddToShortlist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at tap time and passed on. The request then
                        // captures the entry at that position.
                        callShortlistWebservice(getAdapterPosition(), tvAddToShortlist, tvShortlistingLoader);
                    }
                });

            }

            private void openJobInBrowser(String trackingUrl) {
                try {
                    // If no activity can handle the URL, the resulting ActivityNotFoundException
                    // becomes a short toast instead of a crash.
                    CommonUtil.openChromeCustomTab(getActivity(), trackingUrl);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Both callers in this class pass false, so the page is started from the fragment. The
             * true branch would start it through the activity with request code 16.
             */
            private void openJobDescPage(Result result, boolean wantOnResult) {
                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                intent.putExtra("jobHash", result.jobHash);
                intent.putExtra("appliedFrom", 13);
                if(wantOnResult) {
                    getActivity().startActivityForResult(intent, 16);
                } else {
                    startActivity(intent);
                }
            }

            /**
             * The extras here use underscored keys (job_hash, job_id, url), unlike jobHash in
             * openJobDescPage. Renaming any of them must be matched where the destination reads
             * them.
             */
            private void openJobDetailWebviewPage(Result result) {
                Intent intent = new Intent(getActivity(), JobDetailWebViewActivity.class);
                intent.putExtra("job_hash", result.jobHash);
                intent.putExtra("job_id", result.jobId);
                intent.putExtra("url", result.trackingUrl);
                getActivity().startActivity(intent);
            }

            /**
             * The button is hidden and the loader shown until the response. INVISIBLE rather than
             * GONE keeps the row layout from shifting.
             */
            private void callShortlistWebservice(final int position, final TextView tvAddToShortlist, final TextView tvShortlistingLoader) {
                tvShortlistingLoader.setVisibility(View.VISIBLE);
                tvAddToShortlist.setVisibility(View.INVISIBLE);
                String userToken = SharedPrefUtil.getString(getContext(), "userToken");
                final String jobId = list.get(position).jobId;
                // The Result object is kept so the response can find it again by indexOf rather
                // than trusting the old position.
                final Result item = list.get(position);

                JobswipeApplication.getWebservice().shortList(userToken, jobId, "android", "").enqueue(new Callback<GetJobsModel>() {
                    @Override
                    public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {
                        // Both views are restored on every response, including a 401 or an error,
                        // before the branches run.
                        tvAddToShortlist.setVisibility(View.VISIBLE);
                        tvShortlistingLoader.setVisibility(View.INVISIBLE);
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(FacebookSdk.getApplicationContext(), "userToken");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(getActivity());
                        } else if (response.isSuccessful()) {
                            trackEvent("Shortlist");
                            // The list entry is looked up again when the response arrives, so
                            // rows that moved in the meantime do not affect which entry is removed.
                            int currentPosition = list.indexOf(item);
                            // Example: the list is [A, B, C] and C is shortlisted at position 2,
                            // then A is removed before the reply. indexOf(C) gives 1, so index 1
                            // is removed and notifyItemRemoved(1) is sent. If C is already gone,
                            // the result is -1 and the list is left unchanged.
                            if (currentPosition != -1) {
                                list.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }

                            String displayMessage = getResources().getString(R.string.Text_Add_Shortlist_Success);
                            CommonUtil.buildAlertDialog(getActivity(), "", displayMessage, getResources().getString(R.string.Button_OK), true, new
                                            DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).show();
                        } else {
                            String errorMsg;
                            try {
                                // The error body is parsed the same way as in the list fetch: a
                                // null, unreadable or unparsable body falls back to the general
                                // error text.
                                ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                                errorMsg = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                errorMsg = getString(R.string.Error_General);
                            }
                            CommonUtil.buildAlertDialog(getActivity(), "", errorMsg, getResources().getString(R.string.Button_OK), true, new
                                            DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                }
                                            }
                            ).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<GetJobsModel> call, Throwable t) {
                        // The button is restored first, so the user can try again even after
                        // cancelling the dialog.
                        tvAddToShortlist.setVisibility(View.VISIBLE);
                        tvShortlistingLoader.setVisibility(View.INVISIBLE);
                        String message;
                        String title;
                        if (!Connectivity.isConnected(getActivity())) {
                            Log.e(TAG, "onFailure: internet not available");
                            message = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(getActivity())) {
                            Log.e(TAG, "onFailure: poor network");
                            message = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            message = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }
                        CommonUtil.buildAlertDialog(getActivity(), title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retry repeats the shortlist call with the same position and
                                // views that the failed attempt used.
                                if (which == DialogInterface.BUTTON_POSITIVE)
                                    callShortlistWebservice(position, tvAddToShortlist, tvShortlistingLoader);
                            }
                        }).show();

                    }
                });
            }

        }


        @Override
        public DeletedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The fragment's inflater inflates each row, and attachToRoot is false because the
            // RecyclerView adds the row itself.
            View view = getLayoutInflater().inflate(R.layout.item_deleted, parent, false);
            return new DeletedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DeletedViewHolder holder, int position) {

            Result result = list.get(position);

            // Title and location pass through CommonUtil.fromHtml, so markup in the server strings
            // is rendered instead of shown as raw tags.
            holder.tvJobDesignation.setText(CommonUtil.fromHtml(result.title));
            holder.tvCity.setText(CommonUtil.fromHtml(result.location));

            // Both branches set visibility because holders are recycled. Without the else, a
            // reused holder could keep an active row's icon and shortlist control. Example: active
            // false hides both, so expired rows cannot be shortlisted.
            if(result.active){
                holder.ivViewJob.setVisibility(View.VISIBLE);
                holder.flAddToShortlist.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivViewJob.setVisibility(View.GONE);
                holder.flAddToShortlist.setVisibility(View.GONE);
            }

        }


        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so it already reflects removals made
            // after a successful shortlist.
            return list.size();
        }

        private void initView() {
        }
    }

}
