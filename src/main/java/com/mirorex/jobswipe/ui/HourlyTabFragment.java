/*
 * Shows a paged list of hourly jobs, filtered by the job types the user picks, and lets the user
 * change that pick, shortlist a job or open one. onActivityCreated reads the stored config and
 * user JSON. update() then either shows the job type dialog on the first visit or loads page one
 * and refreshes the user data, and getHourlyJobs() fills the job type label and marks the matching
 * config entries checked. Confirming the dialog posts the chosen ids, then reloads user data and
 * page one, and the adapter asks for the next page as rows near the end are bound. configModel,
 * userModel, jobTypesParam, hourlyJobList and PageNum are the state these steps share.
 */
package com.mirorex.jobswipe.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ConfigModel;
import com.mirorex.jobswipe.model.GetJobsModel;
import com.mirorex.jobswipe.model.GigJobsModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.ui.hourly.CourseViewHolder;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HourlyTabFragment extends ParentFragment {

    public static Handler handlerUpdateUserData;
    String ishourlytab;
    private static final String TAG = "HourlyTabFragment";
    private TextView tvLabelNoResultFound;
    private static HourlyTabFragment hourlyTabFragment = null;
    private RecyclerView rvJobTypes;
    /**
     * Rows shown by the adapter. The first page of each load replaces this list, and later pages
     * are appended to it in place. The adapter holds this same list object, so appended rows
     * appear once notifyItemRangeInserted is called.
     */
    private List<GigJobsModel.Result.Item> hourlyJobList;
    private ProgressBar pbLoader;
    private UserModel userModel;
    private ConfigModel configModel;
    /**
     * Last page loaded. It is reset to 1 by refreshList, by the dialog's OK and by onDetach, and
     * it advances only when a paged load succeeds. The adapter reads it to ask for PageNum + 1.
     */
    private int PageNum = 1;
    /**
     * Page size sent with every job request. A reply holding exactly this many rows is taken to
     * mean another page may exist.
     */
    private final int PAGE_SIZE = 50;
    private AppBarLayout appBarLayout;
    private TextView tvChange;
    private TextView tvSearchMsg;
    private TextView tvLabelJobType;
    /**
     * Created anew on each successful first-page load that has rows. Paged loads call into it, so
     * paging can only start after a first page has produced rows.
     */
    private HourlyJobAdapter hourlyJobAdapter;

    /**
     * Assigned in onActivityCreated and handed to each new adapter. It sends shortlist clicks on
     * to callShortlistWebservice.
     */
    HourlyClickCallback hourlyClickCallback;
    private TextView tv_job_type;
    /**
     * Copied from userModel while the dialog builds its first-visit defaults. A null value counts
     * the same as false there.
     */
    private Boolean interestedInCareWork;
    private Boolean hasDrivingLicence;
    final String TAB_HOURLY = "hourly";

    /**
     * Each call makes a new fragment, held in a static field, so the field doesn't keep an earlier
     * home screen's fragment, and its views, alive.
     */
    public static HourlyTabFragment newInstance() {
        hourlyTabFragment = new HourlyTabFragment();
        return hourlyTabFragment;
    }

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public HourlyTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout. View lookup happens in onViewCreated, so the view fields are
        // set before onActivityCreated uses them.
        return inflater.inflate(R.layout.fragment_hourly_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
    }

    /**
     * Ids of the job types the list is filtered by. The list starts empty, the dialog's OK
     * replaces it, and the adapter passes it to every paged load.
     */
    private List<Long> jobTypesParam = new ArrayList<>();

    /**
     * Restarts the list at page one as a first load, not a paged one, so the reply builds a new
     * adapter instead of appending to the old list.
     */
    private void refreshList(List<Long> jobTypesParam) {
        PageNum = 1;
        Log.e(TAG, "refreshList: " + jobTypesParam);
        callGetJobsWebservice(PageNum, jobTypesParam, false);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach: ");
        // Resets paging so that a later attach starts again from page one.
        PageNum = 1;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // init() must run first: update(), getHourlyJobs() and the dialog all read configModel and
        // userModel, which init() fills from preferences.
        init();
        // Locks app bar dragging until a load finds no results.
        enablePagerViewScroll(false);
        update();
        // Assigned after update() may already have started a load. Retrofit on Android delivers
        // the reply later on the main thread, so this callback is in place before any adapter is
        // built from a reply.
        hourlyClickCallback = new HourlyClickCallback() {
            @Override
            public void handleShortlistClick(GigJobsModel.Result.Item item, int position, ShortlistListener listener) {
                callShortlistWebservice(item.jobId, position, listener);
            }
        };

        tvChange.setText(getResources().getString(R.string.Button_Change));
        tvSearchMsg.setText(getResources().getString(R.string.Text_Hourly_Tab_Message));
        tvLabelJobType.setText(getResources().getString(R.string.Label_Job_Types));
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobtypesPopup(false);
            }
        });
        // Writes the user's saved job types into the label and marks those config entries checked.
        // A later dialog opened with onFirstVisit false uses these marks as its preselection.
        getHourlyJobs();

    }
    /**
     * Builds and shows a multi-choice dialog of the config's job types, labelled in the user's UI
     * language. With onFirstVisit the starting checks come from the user's profile flags;
     * otherwise they come from each entry's isChecked. OK writes the choice back to the config,
     * preferences and label, then posts it to the server.
     */
    void jobtypesPopup(boolean onFirstVisit){
        // One label per config entry, kept in config order, so a dialog row index is also an index
        // into gigJobTypes.
        String[]jobtypes=new String[configModel.result.gigJobTypes.size()];

        for(int i=0;i<configModel.result.gigJobTypes.size();i++){
            // Other languages, and languages whose translation is null, fall back to the plain
            // title. For example, uiLanguage fr-FR with frFR null shows the title.
            switch (userModel.result.uiLanguage) {
                case "de-DE":
                    if (configModel.result.gigJobTypes.get(i).translations.deDE==null){
                        jobtypes[i]= configModel.result.gigJobTypes.get(i).title;
                    }else {
                        jobtypes[i]= configModel.result.gigJobTypes.get(i).translations.deDE;
                    }
                    break;

                case "fr-FR":
                    if (configModel.result.gigJobTypes.get(i).translations.frFR==null){
                        jobtypes[i]= configModel.result.gigJobTypes.get(i).title;
                    }else {
                        jobtypes[i]= configModel.result.gigJobTypes.get(i).translations.frFR;
                    }
                    break;

                case "nl-NL":
                    if (configModel.result.gigJobTypes.get(i).translations.nlNL==null){
                        jobtypes[i]= configModel.result.gigJobTypes.get(i).title;
                    }else {
                        jobtypes[i]= configModel.result.gigJobTypes.get(i).translations.nlNL;
                    }
                    break;

                default:
                    jobtypes[i]= configModel.result.gigJobTypes.get(i).title;
                    break;
            }
        }

        // setting dialog theme here
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.CourseAlertDialogTheme);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        // Checked state for each row, using the same indexes as jobtypes.
        boolean[] checkItems = new boolean[jobtypes.length];

        // Ids currently checked. The row click listener keeps it up to date, and OK tests each
        // config entry's id against it.
        List<Integer> usersSelection = new ArrayList<>();
        for (int i = 0; i < configModel.result.gigJobTypes.size(); i++) {
            // First visit: every type starts checked, and then two ids are unchecked unless the
            // matching profile flag is true.
            if (onFirstVisit){
                checkItems[i]=true;
                usersSelection.add(configModel.result.gigJobTypes.get(i).gigJobTypeId);
                hasDrivingLicence=userModel.result.hasDrivingLicence;
                interestedInCareWork=userModel.result.interestedInCareWork;

                // Id 8 stays checked only when interestedInCareWork is true; false or null
                // unchecks its row.
                if (interestedInCareWork!=null) {

                    if ((configModel.result.gigJobTypes.get(i).gigJobTypeId == 8) && !interestedInCareWork){
                        checkItems[i]=false;
                        usersSelection.remove(configModel.result.gigJobTypes.get(i).gigJobTypeId);
                    }

                } else {
                    if (configModel.result.gigJobTypes.get(i).gigJobTypeId == 8) {
                        checkItems[i]=false;
                        usersSelection.remove(configModel.result.gigJobTypes.get(i).gigJobTypeId);
                    }
                }

                // Id 2 stays checked only when hasDrivingLicence is true; false or null unchecks
                // its row.
                if (hasDrivingLicence!=null) {
                    if (configModel.result.gigJobTypes.get(i).gigJobTypeId == 2 && !hasDrivingLicence) {
                        checkItems[i]=false;
                        usersSelection.remove(configModel.result.gigJobTypes.get(i).gigJobTypeId);
                    }
                }else {
                    if (configModel.result.gigJobTypes.get(i).gigJobTypeId == 2){
                        checkItems[i]=false;
                        usersSelection.remove(configModel.result.gigJobTypes.get(i).gigJobTypeId);
                    }
                }
            }else {
                // Select items based on pre-selection
                    Log.e(TAG, "jobtypesPopup:<<<<<< ");
                // isChecked is set by getHourlyJobs() or by the last OK, so the dialog reopens
                // showing the current filter.
                if (configModel.result.gigJobTypes.get(i).isChecked) {
                    checkItems[i] = true;
                    usersSelection.add(configModel.result.gigJobTypes.get(i).gigJobTypeId);
                }else {
                    checkItems[i] = false;
                }
            }
        }

        // set title
        TextView titleView = new TextView(getContext());
        // The title is a TextView built here, with padding in pixels, 16dp text and black text
        // colour.
        titleView.setPadding(50,30,40,10);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(getResources().getString(R.string.Label_Select_Hourly_JobType));
        mBuilder.setCustomTitle(titleView);

        // which is the row index. Rows follow config order, so which indexes gigJobTypes directly.
        mBuilder.setMultiChoiceItems(jobtypes, checkItems, (dialog, which, isChecked) -> {
            // keep the selection in sync with the checked rows
            if (isChecked) {
                usersSelection.add(configModel.result.gigJobTypes.get(which).gigJobTypeId);
            } else {
                usersSelection.remove(configModel.result.gigJobTypes.get(which).gigJobTypeId);
            }
        });
        // OK rebuilds the filter by walking the config in order, so the ids, the saved JSON and
        // the label all come out in config order, whatever order the rows were ticked in.
        mBuilder.setPositiveButton(getActivity().getResources().getString(R.string.Button_OK), (dialog, which) -> {
            dialog.dismiss();
            StringBuilder item = new StringBuilder();
            // Replacing the field means the adapter's later paged loads use the new ids.
            jobTypesParam = new ArrayList<>();

            JSONArray selectedJobsArray = new JSONArray();
            try {
                for (int i = 0; i < configModel.result.gigJobTypes.size(); i++) {
                    JSONObject selectedJobsObject = new JSONObject();

                    // Every config entry gets isChecked set to match the selection, so the next
                    // dialog opened with onFirstVisit false shows this choice.
                    if (usersSelection.contains(configModel.result.gigJobTypes.get(i).gigJobTypeId)) {
                        configModel.result.gigJobTypes.get(i).isChecked=true;
                        jobTypesParam.add((long) configModel.result.gigJobTypes.get(i).gigJobTypeId);
                        // Each chosen entry is saved as a title and id pair, using the
                        // untranslated title.
                        selectedJobsObject.put("title", configModel.result.gigJobTypes.get(i).title);
                        selectedJobsObject.put("id", configModel.result.gigJobTypes.get(i).gigJobTypeId);
                        selectedJobsArray.put(selectedJobsObject);

                        // The label uses the same language fallback as the dialog rows, with a
                        // comma and space after each entry.
                        switch (userModel.result.uiLanguage) {
                            case "de-DE":
                                if (configModel.result.gigJobTypes.get(i).translations.deDE==null){
                                    item.append(configModel.result.gigJobTypes.get(i).title);
                                    item.append(", ");
                                }else {
                                    item.append(configModel.result.gigJobTypes.get(i).translations.deDE);
                                    item.append(", ");
                                }
                                break;

                            case "fr-FR":
                                if (configModel.result.gigJobTypes.get(i).translations.frFR==null){
                                    item.append(configModel.result.gigJobTypes.get(i).title);
                                    item.append(", ");
                                }else {
                                    item.append(configModel.result.gigJobTypes.get(i).translations.frFR);
                                    item.append(", ");
                                }
                                break;

                            case "nl-NL":
                                if (configModel.result.gigJobTypes.get(i).translations.nlNL==null){
                                    item.append(configModel.result.gigJobTypes.get(i).title);
                                    item.append(", ");
                                }else {
                                    item.append(configModel.result.gigJobTypes.get(i).translations.nlNL);
                                    item.append(", ");
                                }
                                break;

                            default:
                                item.append(configModel.result.gigJobTypes.get(i).title);
                                item.append(", ");
                                break;
                        }
                    } else {
                        configModel.result.gigJobTypes.get(i).isChecked=false;
                    }
                }
                // With nothing chosen, the label shows the no-type text, and the post below is
                // still sent with an empty id list.
                if (item.length() == 0) {
                    item.append(getActivity().getResources().getString(R.string.Text_No_Jobtype_Selected));
                } else {
                    // Drops the last comma. For "A, B, " (length 6) it deletes index 4, leaving
                    // "A, B ".
                    item.deleteCharAt(item.length() - 2);
                }

                tv_job_type.setText(item);
                // The choice is kept in preferences as a JSON array under selected_jobs.
                SharedPrefUtil.put(getActivity(), "selected_jobs", selectedJobsArray.toString());


                // The post's success path loads page one with these same ids.
                PageNum = 1;
                callPostJobsWebservice(PageNum, jobTypesParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        // create and show alertdialog
        AlertDialog alertdialog = mBuilder.create();
        alertdialog.show();
    }

    /*
   Shows the user's hourly job types in the UI
   and marks them as checked in the config
   */

    void getHourlyJobs() {
        String[] jobTypess = new String[configModel.result.gigJobTypes.size()];
        // Cleared first, because the loop below only appends.
        tv_job_type.setText("");

        // Entries are written in the order of the user's saved ids, each matched to the config
        // entry that has the same id.
        for (int i = 0; i < userModel.result.gigJobTypes.size(); i++) {
            for (int j = 0; j < configModel.result.gigJobTypes.size(); j++) {
                Log.e(TAG, "getHourlyJobs: "+userModel.result.gigJobTypes);
                // An id with no matching config entry writes nothing and marks nothing.
                if (userModel.result.gigJobTypes.get(i)== configModel.result.gigJobTypes.get(j).gigJobTypeId){
                    jobTypess[j] = configModel.result.gigJobTypes.get(j).title;
                    Log.e(TAG, "getHourlyJobs: "+jobTypess[j]);
                    switch (userModel.result.uiLanguage) {
                        case "de-DE":
                            if ((configModel.result.gigJobTypes.get(j).translations.deDE==null)){
                                tv_job_type.append(configModel.result.gigJobTypes.get(j).title);
                                // Entries without a translation in the UI language show the title
                                // and are still marked checked below.
                                break;
                            }else {
                                tv_job_type.append(configModel.result.gigJobTypes.get(j).translations.deDE);
                            }
                            break;

                        case "fr-FR":
                            if ((configModel.result.gigJobTypes.get(j).translations.frFR==null)){
                                tv_job_type.append(configModel.result.gigJobTypes.get(j).title);
                                break;
                            }else {
                                tv_job_type.append(configModel.result.gigJobTypes.get(j).translations.frFR);
                            }
                            break;

                        case "nl-NL":
                            if ((configModel.result.gigJobTypes.get(j).translations.nlNL==null)){
                                tv_job_type.append(configModel.result.gigJobTypes.get(j).title);
                                break;
                            }else {
                                tv_job_type.append(configModel.result.gigJobTypes.get(j).translations.nlNL);
                            }
                            break;

                        default:
                            tv_job_type.append(configModel.result.gigJobTypes.get(j).title);
                            break;
                    }
                    // Marks the entry so that jobtypesPopup(false) preselects it. Entries not in
                    // the user's list are left unchanged here.
                    configModel.result.gigJobTypes.get(j).isChecked = true;

                }
            }
            // A separator follows every user id except the last. For example, ids [1, 3] that
            // match titles A and C give "A, C".
            if (i != (userModel.result.gigJobTypes.size() - 1)) {
                tv_job_type.append(", ");
            }
        }
    }


    /**
     * Lets the adapter hand shortlist clicks to the fragment, along with a listener that updates
     * the clicked row's button.
     */
    public interface HourlyClickCallback {
        void handleShortlistClick(GigJobsModel.Result.Item item, int position, ShortlistListener listener);
    }

    /**
     * Looks up the views from the inflated layout. The list starts hidden and the no-result label
     * invisible, until a load decides which of them to show.
     */
    private void findViews(View view) {
        appBarLayout = view.findViewById(R.id.pagerData);
        tvChange = view.findViewById(R.id.tv_change);
        tv_job_type = view.findViewById(R.id.tv_job_type);
        pbLoader = view.findViewById(R.id.pb_loader_home);
        rvJobTypes = view.findViewById(R.id.rvMyCareer);
        rvJobTypes.setVisibility(View.GONE);

        // Rows are laid out vertically, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvJobTypes.setLayoutManager(layoutManager);

        tvLabelNoResultFound = view.findViewById(R.id.tv_no_courses_found);
        tvSearchMsg = view.findViewById(R.id.tv_search_msg);
        tvLabelJobType = view.findViewById(R.id.tv_label_job_type);
        tvLabelNoResultFound.setVisibility(View.INVISIBLE);
    }

    /**
     * Installs a new AppBarLayout.Behavior whose drag callback returns the given flag, so the app
     * bar can be dragged only when the flag is true. Each call replaces the previous behaviour.
     * The cast requires the app bar to sit directly in a CoordinatorLayout.
     */
    private void enablePagerViewScroll(boolean isEnableScroll) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.setBehavior(new AppBarLayout.Behavior());
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return isEnableScroll;
            }
        });
    }

    /**
     * Parses the config from configJson and the user from userDataJson with Gson. The config is
     * read only when an activity is attached, and the methods that run after this dereference both
     * models.
     */
    private void init() {
        if (getActivity() != null) {
            Gson gson = new Gson();
            String json = SharedPrefUtil.getString(getActivity(), "configJson");
            configModel = gson.fromJson(json, ConfigModel.class);
        }
        Gson gson1 = new Gson();
        String json = SharedPrefUtil.getString(getContext(), "userDataJson");
        userModel = gson1.fromJson(json, UserModel.class);

    }

    /**
     * Saves the chosen ids on the server. On success it refreshes the user data and loads the
     * given page with the same ids. The loader is shown first; other errors hide it and show the
     * server's message or a general one.
     */
    private void callPostJobsWebservice(final int pageNum, List<Long> gigJobTypes) {
        try {
            pbLoader.setVisibility(View.VISIBLE);
            String token = SharedPrefUtil.getString(getActivity(), "userToken");

            ArrayList<String> selectedJobs = new ArrayList<>();
            // Ids are sent as strings; for example [3L, 7L] becomes ["3", "7"].
            String s[] = new String[gigJobTypes.size()];

            for (int i = 0; i < gigJobTypes.size(); i++) {
                s[i] = gigJobTypes.get(i).toString();
                selectedJobs.add(s[i]);
                Log.e(TAG, "callPostJobsWebservice>>>>>: "+s[i] );
            }




            JobswipeApplication.getWebservice().getHourlyJobsUpdate(
                    token, "android", selectedJobs).enqueue(new Callback<ServerModel>() {
                @Override
                public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                    // A 401 means the session is gone. The token is removed and login starts as a
                    // new task with the old task cleared, so back can't return here.
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(getActivity(), "userToken");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        CommonUtil.showSessionExpiredToast(getActivity());
                        return;
                    }
                    if (response.isSuccessful()) {

                        Log.e(TAG, "onResponse: " + response.body());

                        // Both requests start at once and run independently. The job load then
                        // sets the loader and the list state.
                        callGetUserDataWebservice();
                        callGetJobsWebservice(pageNum, gigJobTypes,false);

                    } else {
                        pbLoader.setVisibility(View.GONE);
                        // The message comes from the server's error JSON. A body that can't be
                        // read or parsed, including an empty one, falls back to the general error
                        // text.
                        String errorMessage = "";
                        try {
                            ServerModel errorResponse = new Gson()
                                    .fromJson(response.errorBody().string(), ServerModel.class);
                            errorMessage = errorResponse.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMessage = getResources().getString(R.string.Error_General);
                        }
                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(getActivity(),
                                "", errorMessage,
                                getResources().getString(R.string.Button_OK), true,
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
                public void onFailure(Call<ServerModel> call, Throwable t) {
                    pbLoader.setVisibility(View.GONE);

                    String errorMessage;
                    String title;
                    // Picks the message from the network state: no connection, a slow connection,
                    // or otherwise a general error.
                    if (!Connectivity.isConnected(getActivity())) {
                        Log.e(TAG, "onFailure: internet not available");
                        errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                        title = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(getActivity())) {
                        Log.e(TAG, "onFailure: poor network");
                        errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                        title = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                        errorMessage = getResources().getString(R.string.Error_General);
                        title = getResources().getString(R.string.Popup_Title_Error);
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(getActivity(),
                            title, errorMessage,
                            getResources().getString(R.string.retry),
                            getResources().getString(R.string.Button_Cancel), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Retry posts the same ids again, passing the current
                                        // PageNum field.
                                        callPostJobsWebservice(PageNum, gigJobTypes);
                                    }
                                }
                            });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of hourly jobs for the given ids. A first load (isCalledWhilePaging false)
     * replaces the list and the adapter. A paged load appends to them and marks the adapter busy,
     * so binding doesn't start another page in the meantime.
     */
    public void callGetJobsWebservice(final int pageNum, List<Long> gigJobTypes, final boolean isCalledWhilePaging) {

        if (!isCalledWhilePaging) {
            pbLoader.setVisibility(View.VISIBLE);

        } else {
            pbLoader.setVisibility(View.VISIBLE);
            // Blocks further page requests from onBindViewHolder until the reply clears the flag
            // below.
            hourlyJobAdapter.setWebserviceCallInProgress(true);
        }
        String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        JobswipeApplication.getWebservice().getHourlyJobs(token, "android",
                gigJobTypes,pageNum, PAGE_SIZE).enqueue(new Callback<GigJobsModel>() {
            @Override
            public void onResponse(Call<GigJobsModel> call, Response<GigJobsModel> response) {
                if (isCalledWhilePaging) {
                    hourlyJobAdapter.setWebserviceCallInProgress(false);
                }

                // A reply for a fragment that is no longer attached only releases scrolling and
                // stops, because the steps below need an attached fragment.
                if (!isAdded()) {
                    enableScrolling();
                    return;
                }

                if (response.code() == 401) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken");
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        GigJobsModel gigJobsModel = response.body();
                        List<GigJobsModel.Result.Item> jobList = gigJobsModel.result.items;
                        // A null item list leaves the screen as it was.
                        if (jobList != null) {
                            if (jobList.size() > 0) {
                                // Rows are present, so app bar dragging stays locked.
                                enablePagerViewScroll(false);
                                rvJobTypes.setVisibility(View.VISIBLE);
                                tvLabelNoResultFound.setVisibility(View.INVISIBLE);
                                try {
                                     if (!isCalledWhilePaging) {
                                        // For the first time
                                        hourlyJobList = jobList;
                                        // The adapter gets this same list object, so later addAll
                                        // calls are visible to it.
                                        hourlyJobAdapter = new HourlyJobAdapter(getContext(), hourlyJobList, hourlyClickCallback);
                                        rvJobTypes.setAdapter(hourlyJobAdapter);
                                        // A full page means another may exist. For example, 50 of
                                        // 50 rows keeps paging on, while 37 of 50 ends it.
                                        if (hourlyJobList.size() == PAGE_SIZE) {
                                            hourlyJobAdapter.setHasDataForPaging(true);
                                        } else {
                                            hourlyJobAdapter.setHasDataForPaging(false);
                                        }
                                    } else {
                                        // For successive calls : When user reaches end of list
                                        PageNum = pageNum;
                                        int listSize = jobList.size();
                                        int oldListSize = hourlyJobList.size();
                                        hourlyJobList.addAll(jobList);
                                        // Appended rows start at the old size; notifying from
                                        // oldListSize for listSize rows inserts only the new tail,
                                        // e.g. old 50, new 50 covers positions 50 to 99.
                                        hourlyJobAdapter.notifyItemRangeInserted(oldListSize, listSize);
                                        // Collapses the app bar without animation as more rows
                                        // arrive.
                                        appBarLayout.setExpanded(false, false);
                                        if (jobList.size() == PAGE_SIZE) {
                                            hourlyJobAdapter.setHasDataForPaging(true);
                                        } else {
                                            hourlyJobAdapter.setHasDataForPaging(false);
                                        }
                                    }

                                    pbLoader.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    pbLoader.setVisibility(View.GONE);
                                    // An empty paged reply only stops the loader. Only an empty
                                    // first page swaps the list for the no-result text and lets
                                    // the app bar be dragged.
                                    if (!isCalledWhilePaging) {
                                        tvLabelNoResultFound.setText(getResources().getString(R.string.Text_No_result_Hourly_Job));
                                        tvLabelNoResultFound.setVisibility(View.VISIBLE);
                                        rvJobTypes.setVisibility(View.INVISIBLE);
                                        enablePagerViewScroll(true);
                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "" + e);
                    }
                } else {
                    pbLoader.setVisibility(View.GONE);
                    String errorMessage;
                    try {
                        // Same error body parsing as the post, with the general error text as the
                        // fallback.
                        ServerModel errorResponse = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = errorResponse.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(),
                            getString(R.string.Popup_Title_Alert), errorMessage,
                            getResources().getString(R.string.Button_OK), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    // The dialog is shown only while the activity exists and isn't finishing.
                    if (getActivity() != null && !((HomeActivity) getActivity()).isFinishing()) {
                        alertDialog.show();
                    }
                }
                // Reached after both success and error replies; only the detached and 401 paths
                // return before this point.
                enableScrolling();
            }

            @Override
            public void onFailure(Call<GigJobsModel> call, Throwable t) {
                // Released first, whether or not the fragment is still attached.
                enableScrolling();
                if (isAdded()) {
                    String errorMessage = "";
                    String title = "";
                    try {
                        pbLoader.setVisibility(View.GONE);

                        if (!Connectivity.isConnected(getActivity())) {
                            Log.e(TAG, "onFailure: internet not available");
                            errorMessage = getString(R.string.Text_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(getActivity())) {
                            Log.e(TAG, "onFailure: poor network");
                            errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                            title = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            errorMessage = getString(R.string.Error_General);
                            title = getString(R.string.Popup_Title_Error);
                        }


                        AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(),
                                title, errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                false,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            try {
                                                // Before retrying, the activity is told to select
                                                // its job search tab.
                                                if (getActivity() != null) {
                                                    ((HomeActivity) getActivity()).setJobSearchTabSelected();
                                                }
                                                // A retry reuses the requested page number and the
                                                // same paging flag, so a failed first load retries page 1
                                                // and a failed paged load retries the page after the
                                                // last one received.
                                                callGetJobsWebservice(pageNum, gigJobTypes,isCalledWhilePaging);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            alertDialog.show();
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends an empty message with what 0 to HomeFragment's static handlerScrolling. The job load
     * calls this after each reply except a 401, and at the start of each failure.
     */
    void enableScrolling() {
        HomeFragment.handlerScrolling.sendEmptyMessage(0);
    }

    /**
     * Fetches the user profile, stores it as JSON under userDataJson and applies its UI language
     * through the activity. The fragment's own userModel field is not replaced; the saved copy is
     * what init() reads the next time it runs.
     */
    private void callGetUserDataWebservice() {
        String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        JobswipeApplication.getWebservice().getUserData(token).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.code() == 401) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken");
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        UserModel userModel = response.body();
                        // Serialised back to JSON so that init() can read it with Gson.
                        String userDataJSON = new Gson().toJson(userModel); // Convert model to JSON
                        SharedPrefUtil.put((HomeActivity) getActivity(),
                                "userDataJson", userDataJSON); // Store JSON in shared prefs
                        Log.d(TAG, "homeFrag User data JSON" + userDataJSON);


                        // setLocale needs both the activity and the reply body; without either it
                        // is skipped.
                        if (getActivity() != null && userModel != null) {
                            ((HomeActivity) getActivity()).setLocale(userModel.result.uiLanguage);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                String errorMessage="";
                String errorTitle="";
                t.printStackTrace();
                // A failure that arrives after the fragment has lost its activity is dropped
                // without a dialog.
                if (getActivity() == null) {
                    return;
                }
                pbLoader.setVisibility(View.GONE);

                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getString(R.string.Text_Connection_Issue);
                    errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getString(R.string.Error_General);
                    errorTitle = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(),
                        errorTitle, errorMessage, getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Retry fetches the user data again. The loader stays hidden
                                    // until another load shows it.
                                    callGetUserDataWebservice(); // Call webservice again
                                }
                            }
                        });
                alertDialog.show();
            }
        });
    }



    /**
     * Chooses between the first-visit dialog and a normal load. The flag in preferences is cleared
     * right after the dialog is shown, so later visits load directly.
     */
    public void update() {

        boolean showPopup =SharedPrefUtil.getBoolean(JobswipeApplication.getContext(),"showHourlyPopupOnFirstVisit");
        ishourlytab = SharedPrefUtil.getString(getContext(), "hourlytabselected");
        if (showPopup) {
            // On the first visit nothing is loaded until the dialog's OK posts a selection.
            jobtypesPopup(true);

            SharedPrefUtil.put(JobswipeApplication.getContext(), "showHourlyPopupOnFirstVisit", false);

        }else {
            // jobTypesParam is still its initial empty list here unless an earlier OK has replaced
            // it.
            refreshList(jobTypesParam);
            callGetUserDataWebservice();
        }
    }

    /**
     * Row callbacks for one shortlist request: started before it is sent, then success or failed,
     * except after a 401, which calls neither.
     */
    private interface ShortlistListener {
        void started();

        void success();

        void failed();
    }


    /**
     * Binds hourly job rows, routes the apply and shortlist buttons, and asks for the next page
     * when binding nears the end of the list.
     */
    public class HourlyJobAdapter extends RecyclerView.Adapter<CourseViewHolder> {
        private Context context;
        private List<GigJobsModel.Result.Item> jobList;
        /**
         * True when the last page loaded was full, so another page may exist.
         */
        private boolean hasDataForPaging;
        /**
         * Set while a paged load is in flight, so binding doesn't start a second one.
         */
        private boolean isWebserviceCallInProgress;
        private HourlyClickCallback courseClickCallback;

        public HourlyJobAdapter(Context context, List<GigJobsModel.Result.Item> jobList,
                                HourlyClickCallback courseClickCallback) {
            this.context = context;
            this.jobList = jobList;
            this.courseClickCallback = courseClickCallback;
        }

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each row is inflated from hourly_job_item and attached later by the RecyclerView.
            View inflate = LayoutInflater.from(context).inflate(R.layout.hourly_job_item, viewGroup, false);
            return new CourseViewHolder(inflate);
        }

        public void setHasDataForPaging(boolean hasDataForPaging) {
            this.hasDataForPaging = hasDataForPaging;
        }

        public void setWebserviceCallInProgress(boolean webserviceCallInProgress) {
            isWebserviceCallInProgress = webserviceCallInProgress;
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder holder, final int i) {

            try {
                // The row fields are set inside a try. The click listeners below are attached
                // whether or not this block throws.
                GigJobsModel.Result.Item job = jobList.get(i);

                if (job != null) {
                    holder.tvCourseName.setText(job.title);
                    // The company text is cleared when it is absent or is the literal string
                    // "null", so a recycled row doesn't keep an old name.
                    if (job.companyName != null && !job.companyName.equalsIgnoreCase("null")) {
                        holder.tv_company_name.setText(job.companyName);
                    }else {
                        holder.tv_company_name.setText("");

                    }
                    // Joins location, postcode and country with ", " and skips nulls. For example,
                    // location A, postcode null and country C give "A, C". Location and country go
                    // through fromHtml to turn markup into text; the postcode is used as is.
                    String location = "";

                    if (job.location != null) {
                        location = CommonUtil.fromHtml(job.location).toString();
                    }
                    if (job.postcode != null) {
                        if (location.isEmpty()) {
                            location = job.postcode;
                        } else {
                            location = location + ", " + job.postcode;
                        }
                    }
                    if (job.country != null) {
                        if (location.isEmpty()) {
                            location = CommonUtil.fromHtml(job.country).toString();
                        } else {
                            location = location + ", " + CommonUtil.fromHtml(job.country).toString();
                        }
                    }

                    holder.tvLocation.setText(location);

                    // Load the next page when the list is 10 items from its end
                    if (i == (jobList.size() - 10)
                            && !isWebserviceCallInProgress
                            && hasDataForPaging) {
                        // This fires at exactly one position. With 50 rows it fires when row 40
                        // binds, and asks for page 2 if PageNum is 1. A list of fewer than 10 rows
                        // never reaches it.
                        callGetJobsWebservice(PageNum + 1, jobTypesParam,true);
                    }

                    // The button follows the item's isShortlisted flag, which
                    // callShortlistWebservice sets, so a rebind keeps the state.
                    if (job.isShortlisted) {
                        holder.shortlistText.setText(R.string.Button_Shortlisted);
                        holder.shortlistText.setBackgroundResource(R.drawable.gray_border_button_background);
                        holder.shortlistText.setTextColor(getResources().getColor(R.color.grey));
                    } else {
                        holder.shortlistText.setText(R.string.Button_Shortlist);
                        holder.shortlistText.setBackgroundResource(R.drawable.orange_border_button_background);
                        holder.shortlistText.setTextColor(getResources().getColor(R.color.color_orange));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.viewApplyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than using the bound i, so the row
                    // maps to its current item after insertions.
                    GigJobsModel.Result.Item job = jobList.get(holder.getAdapterPosition());

                    // Order of routing: a non-empty application email or forceInternalLink opens
                    // the native page; otherwise webView opens the in-app web view; otherwise the
                    // job opens in the browser.
                    if (job.applicationEmail!=null && !job.applicationEmail.isEmpty()){
                        Log.e(TAG, "applicationEmail not null ->> open in nativeview");
                        openJobDescPage(false, job);
                    } else if (job.forceInternalLink) {
                        Log.e(TAG, "forceInternalLink is true ->> open in nativeview");
                        openJobDescPage(false, job);
                    } else if (job.webView) {
                        Log.e(TAG, "webView is true ->> open in webview");
                        openJobDetailWebviewPage(job);
                    } else {
                        Log.e(TAG, "open in browser");
                        openJobInBrowser(job);
                    }
                }
            });

            holder.shortlistText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position read at click time, as for the apply button.
                    final GigJobsModel.Result.Item job = jobList.get(holder.getAdapterPosition());
                    // Clicks on a job that is already shortlisted do nothing.
                    if (!job.isShortlisted) {
                        // The listener switches the button to sending, then to shortlisted, or
                        // back to shortlist, depending on the reply.
                        courseClickCallback.handleShortlistClick(job, holder.getAdapterPosition(), new ShortlistListener() {
                            @Override
                            public void started() {
                                holder.shortlistText.setText(R.string.item_shortlist_sending);
                            }

                            @Override
                            public void success() {
                                holder.shortlistText.setText(R.string.Button_Shortlisted);
                                holder.shortlistText.setBackgroundResource(R.drawable.gray_border_button_background);
                                holder.shortlistText.setTextColor(getResources().getColor(R.color.grey));
                            }

                            @Override
                            public void failed() {
                                holder.shortlistText.setText(R.string.Button_Shortlist);
                                holder.shortlistText.setBackgroundResource(R.drawable.orange_border_button_background);
                                holder.shortlistText.setTextColor(getResources().getColor(R.color.color_orange));
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return jobList == null ? 0 : jobList.size();
        }
    }



    /**
     * Sends one shortlist request for jobId. The activity is captured at call time, so the
     * callbacks use it rather than getActivity(). The listener is told when the request starts and
     * how it ends; jobPosition is only passed on to retries.
     */
    private void callShortlistWebservice(final String jobId, final int jobPosition, final ShortlistListener shortlistListener) {
        final Activity activity = getActivity();
        String token = SharedPrefUtil.getString(activity.getApplicationContext(), "userToken");

        Log.d("JOB ID",jobId);

        Call<GetJobsModel> call = JobswipeApplication.getWebservice().
                shortList(token, jobId, "android","");

        // The listener may be null, and each call to it is guarded.
        if (shortlistListener != null) {
            shortlistListener.started();
        }

        call.enqueue(new Callback<GetJobsModel>() {
            @Override
            public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {
                // A 401 asks the user to log in through a dialog. Only the positive button clears
                // the token and restarts at login, and the row listener gets no result.
                if (response.code() == 401) {
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert),
                                activity.getString(R.string.all_dialog_msg_session_expired),
                                activity.getString(R.string.Button_Login), false,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // Remove user token
                                            SharedPrefUtil.remove(activity.getApplicationContext(), "userToken");

                                            // Go to login page
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            activity.startActivity(intent);
                                        }
                                    }
                                });
                        if (!activity.isFinishing()) {
                            alertDialog.show();
                        }
                        return;
                }
                
                

                if (response.isSuccessful()) {
                    // Only logs the count from the reply.
                    Log.d("TOTAL JOB COUNT", response.body().result.totalCount.toString());

                    if (hourlyJobList != null) {
                        // The shortlisted flag is stored on the list item so the row keeps its
                        // state when it is rebound. The item is found by its id, since the list
                        // may have been replaced since the click.
                        for (GigJobsModel.Result.Item item : hourlyJobList) {
                            if (item != null && jobId.equals(item.jobId)) {
                                item.isShortlisted = true;
                            }
                        }
                    }

                    // Called after the item flag is set, so a rebind and this listener show the
                    // same state.
                    if (shortlistListener != null) {
                        shortlistListener.success();
                    }

                } else {
                    String errorMessage = "";
                    try {
                        ServerModel errorResponse = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = errorResponse.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = activity.getString(R.string.Error_General);
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert),
                            errorMessage, activity.getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    if (!activity.isFinishing()) {
                        alertDialog.show();
                    }

                    // The row goes back to the shortlist state after the dialog is queued.
                    if (shortlistListener != null) {
                        shortlistListener.failed();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetJobsModel> call, @NonNull Throwable t) {
                String errorMessage = "";
                String title = "";

                // The row is reset before the dialog appears, so it doesn't stay on sending while
                // the user decides.
                if (shortlistListener != null) {
                    shortlistListener.failed();
                }

                if (!Connectivity.isConnected(activity)) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = activity.getString(R.string.Text_Connection_Issue);
                    title = activity.getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(activity)) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = activity.getString(R.string.Text_Poor_Connection_Issue);
                    title = activity.getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = activity.getString(R.string.Error_General);
                    title = activity.getString(R.string.Popup_Title_Error);
                }


                AlertDialog alertDialog = CommonUtil.buildAlertDialog(activity,
                        title, errorMessage,
                        activity.getResources().getString(R.string.Button_Retry),
                        activity.getResources().getString(R.string.Button_Cancel),
                        true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Retry repeats the request with the same listener, which
                                    // shows sending again.
                                    callShortlistWebservice(jobId,jobPosition, shortlistListener);
                                }
                            }
                        });
                if (!activity.isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Opens the native job detail screen for the job's jobHash. With isForResultResponce the
     * activity starts it for a result with request code 15; otherwise it is a plain start. The
     * adapter always passes false.
     */
    void openJobDescPage(boolean isForResultResponce, GigJobsModel.Result.Item course) {
        Intent i = new Intent(getActivity(), JobDetailActivity.class);
        i.putExtra("jobHash", course.jobHash);
        i.putExtra("appliedFrom", 12);
        if (isForResultResponce) {
            getActivity().startActivityForResult(i,15);

        } else {
            getActivity().startActivity(i);
        }
    }

    /**
     * Opens the in-app web view, passing the job hash, the job id and trackingUrl.
     */
    private void openJobDetailWebviewPage(GigJobsModel.Result.Item course) {
        Intent i = new Intent(getActivity(), JobDetailWebViewActivity.class);
        i.putExtra("job_hash", course.jobHash);
        i.putExtra("job_id", course.jobId);
        i.putExtra("url",course.trackingUrl);
        i.putExtra("appliedFrom", "swipable");
        getActivity().startActivity(i);
    }

    /**
     * Opens trackingUrl in a custom tab. If no app can handle it, a short toast says so.
     */
    private void openJobInBrowser(GigJobsModel.Result.Item job) {
        try {
            CommonUtil.openChromeCustomTab(getActivity(), job.trackingUrl);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getActivity().getResources().getString(R.string.No_application_found_to_open_this_URL),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
