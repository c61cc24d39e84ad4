/*
 * Shows a paged list of jobs from the companies the user has set up, with controls to shortlist
 * and apply, inside a tab of HomeActivity. onActivityCreated finds the views and calls
 * setUserData, which reads the stored user JSON, fills the company tags and then asks
 * callGetJobsWebservice for page 1. A first page replaces the adapter and its list, while later
 * pages are appended to that same list. The adapter asks for the next page when it binds the row
 * ten from the end, and it tracks whether a request is running so only one page request starts at
 * a time. Shortlist clicks go through hourlyClickCallback to callShortlistWebservice, which
 * updates the row through a ShortlistListener. Other code can send message 0 to the static
 * updateUserModel handler to reload the tags and list.
 */
package com.mirorex.jobswipe.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CompnayJobsModel;
import com.mirorex.jobswipe.model.GetJobsModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.ui.hourly.CourseViewHolder;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab fragment that holds its view, its list and its paging state in fields. Its request callbacks
 * read those fields later on the main thread.
 */
public class CompanyTabFragment extends ParentFragment {
    private static final String TAG = "CompanyTabFragment";
    private View rootView;
    private AppBarLayout appBarLayout;
    /**
     * Replaced on every onCreateView. Sending message 0 to it reruns setUserData, which rebuilds
     * the tags and reloads page 1, but only while the fragment is added.
     */
    public static Handler updateUserModel;
    private TagContainerLayout tcCompaniesName;
    private TextView tvSearchMsg, tv_add_companies, tvLabelCompanies, tvLabelNoResultFound;
    private RecyclerView rvJobTypes;
    private ProgressBar pbLoader;
    private CompanyJobAdapter hourlyJobAdapter;
    /**
     * The same list object is handed to the adapter. Appending a later page with addAll therefore
     * changes the adapter's data directly, and the code then only has to notify the inserted
     * range.
     */
    private List<CompnayJobsModel.Result.Jobs> hourlyJobList;
    /**
     * Number of the last page that was merged into the list. refreshList and onDetach set it back
     * to 1, and the adapter asks for PageNum + 1 when it needs more rows.
     */
    private int PageNum = 1;
    /**
     * The size of every page request. A page that comes back with exactly this many jobs is taken
     * to mean that more pages may follow.
     */
    private final int PAGE_SIZE = 50;
    private UserModel userModel;

    public

    CompanyTabFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the instance most recently made by newInstance.
     */
    private static CompanyTabFragment companyTabFragment;

    /**
     * Each call makes a new fragment, so a new home screen doesn't take over the views, and with
     * them the window, of an earlier one.
     */
    public static CompanyTabFragment newInstance() {
        companyTabFragment = new CompanyTabFragment();
        return companyTabFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh view is inflated on each call, but only the first one is kept in rootView. Every
        // later call returns that first view, and findViews reads from it.
        View view = inflater.inflate(R.layout.fragment_company_tab, container, false);
        if (rootView == null) {
            rootView = view;
        }
        // Built with only a callback, so it runs on the thread that calls onCreateView.
        // handleMessage returns false, which lets the Handler's own default handling run after it.
        updateUserModel = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (isAdded())
                        setUserData();
                }
                return false;
            }
        });
        Log.e("Frag k", "onCreateView: " + rootView.getId());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the tab labels, rebuilds the company tags from the stored user JSON, and then always
     * reloads page 1. It needs findViews to have run first, because every view it touches is
     * looked up there.
     */
    private void setUserData() {
        tvSearchMsg.setText(getResources().getString(R.string.Text_Company_Tab_Message));
        tvLabelCompanies.setText(getResources().getString(R.string.Label_Companies));
        tv_add_companies.setText(getResources().getString(R.string.Button_Edit_Company));

        userModel = new Gson().fromJson(SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson"), UserModel.class);

        // The old tags are cleared first, so that calling this again through updateUserModel does
        // not add duplicates.
        tcCompaniesName.removeAllTags();
        tcCompaniesName.setTagTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_bold));
        //If setup companies list less than 5 show companies in tags else showing +N
        if ((userModel.result.search3SetUp)) {
            // Tag example: 3 companies are all set as tags. 5 companies give five tags and no
            // extra tag, because the size is not above 5. 8 companies give the first five as tags
            // plus a tag reading "+3".
            if (userModel.result.search3Companies.size() < 5) {
                tcCompaniesName.setTags(userModel.result.search3Companies);
            } else {
                for (int i = 0; i < 5; i++)
                    tcCompaniesName.addTag(userModel.result.search3Companies.get(i));
                if (userModel.result.search3Companies.size() > 5)
                    tcCompaniesName.addTag("+" + (userModel.result.search3Companies.size() - 5));
            }
        } else {
            // With no companies set up, the tags stay empty and the no-result text is prepared.
            // The label stays invisible until an empty first page makes it visible.
            tvLabelNoResultFound.setText(R.string.Tab_Label_No_Company_Added);
        }
        refreshList();
    }

    /**
     * Starts a fresh first-page request. It is not marked as paging, so its result replaces the
     * adapter instead of being appended to it.
     */
    private void refreshList() {
        PageNum = 1;
        callGetJobsWebservice(PageNum, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach: ");

        // The page counter is reset here in case the instance is added again.
        PageNum = 1;
    }

    /**
     * Order matters here. findViews must run before enablePagerViewScroll, which reads
     * appBarLayout, and before setUserData, which writes to the text views and tags.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews(rootView);
        enablePagerViewScroll(false); // its calling that it will set default setting to false
        setUserData();

        // Set after setUserData has started its request. The adapter that receives this callback
        // is only built in onResponse, which runs later on the main thread, so by then the field
        // is set.
        hourlyClickCallback = new HourlyClickCallback() {
            public void handleShortlistClick(CompnayJobsModel.Result.Jobs jobList, int adapterPosition, ShortlistListener listener) {
                callShortlistWebservice(jobList.jobId, adapterPosition, listener);
            }
        };
        tv_add_companies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCompanyFragInDialog();
            }
        });

    }

    /**
     * showNow adds the sheet straight away, so its dialog exists when the next lines read it. Its
     * window is then stretched to fill the screen, with a check for a missing dialog or window.
     */
    private void openCompanyFragInDialog() {
        CompaniesModalFragment bottomSheetDialogFragment = new CompaniesModalFragment("Occupation");
        bottomSheetDialogFragment.showNow(getChildFragmentManager(), "dialog");
        if (bottomSheetDialogFragment.getDialog() != null && bottomSheetDialogFragment.getDialog().getWindow() != null) {
            bottomSheetDialogFragment.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Looks up every view this fragment uses. The list starts hidden and the no-result label
     * starts invisible, and only a response to a request makes either one visible.
     */
    private void findViews(View view) {
        appBarLayout = view.findViewById(R.id.pagerData);
        tv_add_companies = view.findViewById(R.id.tv_add_companies);
        tvLabelCompanies = view.findViewById(R.id.tv_label_companies);
        tvSearchMsg = view.findViewById(R.id.tv_search_msg);

        pbLoader = view.findViewById(R.id.pb_loader_home);
        rvJobTypes = (view.findViewById(R.id.rvMyCareer));
        rvJobTypes.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvJobTypes.setLayoutManager(llm);

        tvLabelNoResultFound = view.findViewById(R.id.tv_no_courses_found);
        tvLabelNoResultFound.setVisibility(View.INVISIBLE);

        // Read from getView(), which is the rootView returned by onCreateView. Tag text is limited
        // to 30 characters.
        tcCompaniesName = getView().findViewById(R.id.tc_companies_name);
        tcCompaniesName.setTagMaxLength(30);

    }


    /**
     * Each call installs a new AppBarLayout.Behavior whose drag callback returns the given value.
     * With false, touching the app bar cannot drag it. The callbacks pass true only when the first
     * page comes back empty, and false when jobs are shown.
     */
    private void enablePagerViewScroll(final boolean canDragValue) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        params.setBehavior(behavior);
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return canDragValue;
            }
        });
    }

    /**
     * @param isCalledWhilePaging - contains true when calling while scrolling and want to set new page current page in respect of this
     */
    public void callGetJobsWebservice(int pageNumber, boolean isCalledWhilePaging) {

        // The loader is shown for every request. A paging request also marks the adapter as busy,
        // so that binding rows cannot start a second page request while this one runs.
        if (!isCalledWhilePaging) {
            pbLoader.setVisibility(View.VISIBLE);
        } else {
            pbLoader.setVisibility(View.VISIBLE);
            // In paging mode hourlyJobAdapter is already set, because only the adapter's own bind
            // step makes a paging call.
            hourlyJobAdapter.setWebserviceCallInProgress(true);
        }

        String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        Call<CompnayJobsModel> call;

        // Requests the given page number with PAGE_SIZE jobs, sending the stored token and the
        // platform string.
        call = JobswipeApplication.getWebservice().getCompaniesJobs(token, "android", pageNumber, PAGE_SIZE);

        call.enqueue(new Callback<CompnayJobsModel>() {
            @Override
            public void onResponse(Call<CompnayJobsModel> call, Response<CompnayJobsModel> response) {
                // The loader is hidden and the busy flag cleared before the isAdded check, so a
                // response that arrives after detaching still leaves the adapter free for the next
                // page request.
                if (!isCalledWhilePaging) {
                    pbLoader.setVisibility(View.GONE);
                }else {
                    pbLoader.setVisibility(View.GONE);
                    hourlyJobAdapter.setWebserviceCallInProgress(false);
                }

                // Once the fragment is detached its views and resources are not touched. Only the
                // scrolling message is sent.
                if (!isAdded()) {
                    enableScrolling();
                    return;
                }

                // An expired session removes the token and opens LoginActivity as a new task that
                // clears the old ones. This path returns before enableScrolling.
                if (response.code() == 401) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken");
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                    return;
                }

                if (response.isSuccessful()) {// http status code is 2xx
                    try {
                        // A missing body makes this line throw, and the outer catch logs the
                        // error. Nothing on screen changes in that case, and enableScrolling still
                        // runs.
                        List<CompnayJobsModel.Result.Jobs> listJobs = response.body().result.jobs;

                        // A null jobs list changes nothing on screen, and control goes straight on
                        // to enableScrolling.
                        if (listJobs != null) {
                            if (listJobs.size() > 0) {
                                enablePagerViewScroll(false);
                                rvJobTypes.setVisibility(View.VISIBLE);
                                tvLabelNoResultFound.setVisibility(View.INVISIBLE);
                                try {
                                    // First page: the response list becomes hourlyJobList, and a
                                    // new adapter is built around it and set on the RecyclerView,
                                    // replacing any earlier one.
                                    if (!isCalledWhilePaging) {// if direct calling simple response list to adapter
                                        hourlyJobList = listJobs;

                                        hourlyJobAdapter = new CompanyJobAdapter(getContext(), hourlyJobList, hourlyClickCallback);
                                        rvJobTypes.setAdapter(hourlyJobAdapter);

                                        // Example: 50 jobs returned means another page may exist,
                                        // so paging stays on. 37 jobs returned turns paging off.
                                        if (hourlyJobList.size() == PAGE_SIZE) {
                                            hourlyJobAdapter.setHasDataForPaging(true);
                                        } else {
                                            hourlyJobAdapter.setHasDataForPaging(false);
                                        }

                                    } else { // if called while paging get list response to original adapter list
                                        // PageNum moves forward only when a later page comes back
                                        // with jobs in it. A failed or empty page leaves PageNum
                                        // as it was, so the same page number is asked for again
                                        // next time.
                                        PageNum = pageNumber;
                                        int newJobCount = listJobs.size();
                                        // Example: with 50 rows already shown and 50 new jobs,
                                        // rows 50 to 99 are reported as inserted, so only those
                                        // rows are bound.
                                        int lastPosition = hourlyJobList.size();
                                        hourlyJobList.addAll(listJobs);
                                        CompanyTabFragment.this.hourlyJobAdapter.notifyItemRangeInserted(lastPosition, newJobCount);
                                        // The app bar is collapsed without animation while the
                                        // user is scrolling through appended pages.
                                        appBarLayout.setExpanded(false, false);

                                        if (listJobs.size() == PAGE_SIZE) {
                                            hourlyJobAdapter.setHasDataForPaging(true);
                                        } else {
                                            hourlyJobAdapter.setHasDataForPaging(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    // An empty later page leaves the list as it is. Only an empty
                                    // first page shows the message and hides the list.
                                    if (!isCalledWhilePaging) {
                                        // The message depends on whether any companies are set up,
                                        // using the userModel that setUserData read.
                                        if (userModel.result.search3SetUp) {
                                            tvLabelNoResultFound.setText(getResources().getString(R.string.Text_No_result_Company_Job));
                                        } else {
                                            tvLabelNoResultFound.setText(getResources().getString(R.string.Tab_Label_No_Company_Added));
                                        }
                                        tvLabelNoResultFound.setVisibility(View.VISIBLE);
                                        rvJobTypes.setVisibility(View.INVISIBLE);
                                        // With no list on screen, the app bar is allowed to be
                                        // dragged again.
                                        enablePagerViewScroll(true);
                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, e.toString());
                    }
                } else {
                    //parse server error and show
                    String errorMessage;
                    try {
                        // The server's message field is shown when the error body can be parsed.
                        // Any failure to read or parse it falls back to the general error text.
                        errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(),
                            getString(R.string.Popup_Title_Alert), errorMessage, getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                    // The dialog is built in any case, but it is shown only while HomeActivity is
                    // present and not finishing.
                    if (getActivity() != null && !((HomeActivity) getActivity()).isFinishing()) {
                        dialog.show();
                    }
                }
                // Runs after every response that is not a 401, whether it succeeded or failed.
                enableScrolling();
            }

            @Override
            public void onFailure(Call<CompnayJobsModel> call, Throwable t) {
                // Sent before the isAdded check, so it happens even when the fragment is already
                // detached.
                enableScrolling();

                // The views and getString need an attached fragment. onResponse makes the same
                // check after clearing the loader.
                if (isAdded()) {

                    try {
                        pbLoader.setVisibility(View.GONE);
                        String message;
                        String title;

                        // Picks the text to show: no connection at all, then a slow connection,
                        // and otherwise a general error.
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

                        AlertDialog dialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(), title,
                                message, getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel), false,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // -1 is DialogInterface.BUTTON_POSITIVE. Pressing it
                                        // switches HomeActivity to its job-search tab, and the
                                        // request itself is not sent again from here.
                                        if (i == -1) {
                                            try {
                                                if (getActivity() != null) {
                                                    ((HomeActivity) getActivity()).setJobSearchTabSelected();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            dialog.show();
                        }

                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Sends an empty message with what 0 to HomeFragment.handlerScrolling. The job-list callbacks
     * call this once a request has finished.
     */
    void enableScrolling() {
        HomeFragment.handlerScrolling.sendEmptyMessage(0);
    }

    /**
     * Assigned in onActivityCreated and given to every adapter built in onResponse. The adapter
     * uses it to pass shortlist clicks back to this fragment.
     */
    HourlyClickCallback hourlyClickCallback;

    /**
     * Lets callShortlistWebservice update a single row. started runs before the request is sent,
     * and success or failed runs after the reply comes back.
     */
    private interface ShortlistListener {
        void started();

        void success();

        void failed();
    }

    public interface HourlyClickCallback {
        void handleShortlistClick(CompnayJobsModel.Result.Jobs jobList, int i, ShortlistListener shortlistListener);
    }

    /**
     * Adapter to display company job list
     **/
    public class CompanyJobAdapter extends RecyclerView.Adapter<CourseViewHolder>
    {
        /**
         * The fragment's callback, the context used for inflating rows, and the job list. jobList
         * is the same object as the fragment's hourlyJobList.
         */
        HourlyClickCallback courseClickCallback;
        private Context context;
        private List<CompnayJobsModel.Result.Jobs> jobList;

        /**
         * Both flags are set only by the fragment. The first marks that a page request is running,
         * and the second marks that the last page came back full.
         */
        private boolean isWebserviceCallInProgress, hasDataForPaging;

        public CompanyJobAdapter(Context context, List<CompnayJobsModel.Result.Jobs> jobList, HourlyClickCallback courseClickCallback) {
            this.context = context;
            this.jobList = jobList;
            this.courseClickCallback = courseClickCallback;
        }

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the hourly_job_item layout inside a CourseViewHolder.
            return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.hourly_job_item, parent, false));
        }

        public void setHasDataForPaging(boolean hasDataForPaging) {
            this.hasDataForPaging = hasDataForPaging;
        }

        public void setWebserviceCallInProgress(boolean webserviceCallInProgress) {
            isWebserviceCallInProgress = webserviceCallInProgress;
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {

            try {
                // The whole bind step is inside a try block, so a row that throws is left as it
                // was drawn before, and the exception is only printed.
                CompnayJobsModel.Result.Jobs obj = jobList.get(position);

                if (obj != null) {
                    holder.tvCourseName.setText(obj.title);
                    // A null company name and the literal text "null" are both shown as blank.
                    if ((obj.companyName != null) && !obj.companyName.equalsIgnoreCase("null")) {
                        holder.tv_company_name.setText(obj.companyName);
                    } else {
                        holder.tv_company_name.setText("");
                    }

                    String location = "";
                    if ((obj.location != null) && !obj.location.equalsIgnoreCase("null")) {
                        location = obj.location;
                    }
                    //If need to add postcode in job card
                    if ((obj.postcode != null)) {
                        if (location.isEmpty()) {
                            location = obj.postcode;
                        } else {
                            location = location + ", " + obj.postcode;
                        }
                    }
                    holder.tvLocation.setText(location);

                    // Paging trigger example: with 50 rows loaded, binding position 40 asks for
                    // page PageNum + 1. This happens only if the last page was full and no other
                    // request is running.
                    if (position == jobList.size() - 10 && !isWebserviceCallInProgress) {// position of recyclerview
                        if (hasDataForPaging) {
                            int nextPage = PageNum + 1;
                            callGetJobsWebservice(nextPage, true);
                        }
                    }

                    // Holders are reused for different rows, so the button style is set from the
                    // model flag on every bind. callShortlistWebservice sets that flag on success,
                    // so a rebound row keeps showing the shortlisted state.
                    if (obj.isShortlisted) {
                        holder.shortlistText.setText(R.string.Button_Shortlisted);
                        holder.shortlistText.setBackgroundResource(R.drawable.gray_border_button_background);
                        holder.shortlistText.setTextColor(getResources().getColor(R.color.grey));
                    } else {
                        holder.shortlistText.setText(R.string.Button_Shortlist);
                        holder.shortlistText.setBackgroundResource(R.drawable.orange_border_button_background);
                        holder.shortlistText.setTextColor(getResources().getColor(R.color.color_orange));
                    }


                    // Where applying leads, checked in this order: a non-empty application email
                    // opens the native detail page. Otherwise forceInternalLink opens the native
                    // page, webView opens the in-app web page, and anything else goes to
                    // openJobInBrowser.
                    holder.viewApplyText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (obj.applicationEmail != null && !obj.applicationEmail.isEmpty()) {
                                Log.e(TAG, "applicationEmail not null ->> open in nativeview");
                                openJobDescPage(false, obj);
                            } else if (obj.forceInternalLink) {
                                Log.e(TAG, "forceInternalLink is true ->> open in nativeview");
                                openJobDescPage(false, obj);
                            } else if (obj.webView) {
                                Log.e(TAG, "webView is true ->> open in webview");
                                openJobDetailWebviewPage(obj);
                            } else {
                                Log.e(TAG, "open in browser");
                                openJobInBrowser(obj);
                            }
                        }
                    });

                    holder.shortlistText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks on a job that is already shortlisted do nothing. The listener
                            // changes this holder's views directly: the sending text first, then
                            // the shortlisted style or the normal style.
                            if (!obj.isShortlisted) {
                                courseClickCallback.handleShortlistClick(obj, holder.getAdapterPosition(), new ShortlistListener() {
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return jobList == null ? 0 : jobList.size();
        }
    }

    private void callShortlistWebservice(String jobId, final int position, final ShortlistListener listener) {

        // The activity is captured once, at the time of the call, so the callbacks keep using it
        // even if the fragment detaches. It must not be null when this is called.
        final Activity activity = getActivity();
        String token = SharedPrefUtil.getString(activity.getApplicationContext(), "userToken");

        Log.d("JOB ID", jobId);
        Call<GetJobsModel> addToShortlistCall = null;

        addToShortlistCall = JobswipeApplication.getWebservice().shortList(token, jobId, "android", "");

        // started runs before the request is sent, so the row shows the sending text at once.
        if (listener != null) {
            listener.started();
        }
        addToShortlistCall.enqueue(new Callback<GetJobsModel>() {
            @Override
            public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {

                // A 401 reply shows a dialog with a login button. Pressing it removes the token
                // and opens LoginActivity, clearing the old task. This path returns before any
                // listener method is called.
                if (response.code() == 401) {
                    AlertDialog dialog = CommonUtil.buildAlertDialog(activity, activity.getString(R.string.Popup_Title_Alert),
                            activity.getString(R.string.all_dialog_msg_session_expired),
                            activity.getString(R.string.Button_Login), false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        SharedPrefUtil.remove(activity.getApplicationContext(), "userToken");
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(intent);
                                    }
                                }
                            });

                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                    return;
                }

                if (response.isSuccessful()) {
                    Log.d("TOTAL JOB COUNT", response.body().result.totalCount.toString());

                    if (CompanyTabFragment.this.hourlyJobList != null) {
                        // The job is found by its id, since the list may have been replaced since
                        // the click. The flag is stored on the model so that rebinding this row
                        // shows it as shortlisted.
                        for (CompnayJobsModel.Result.Jobs item : CompanyTabFragment.this.hourlyJobList) {
                            if (item != null && jobId.equals(item.jobId)) {
                                item.isShortlisted = true;
                            }
                        }
                    }

                    // success runs after the model flag has been updated, so the row and the list
                    // data agree.
                    if (listener != null) {
                        listener.success();
                    }
                } else {
                    //parse server error and show
                    String errorMessage;
                    try {
                        // Same error handling as the job list: the server's message field is
                        // shown, or the general error text if the body cannot be read or parsed.
                        errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = activity.getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog(activity,
                            activity.getString(R.string.Popup_Title_Alert), errorMessage, activity.getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                    // On an error reply the row goes back to its normal shortlist style, after the
                    // dialog has been built.
                    if (listener != null) {
                        listener.failed();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetJobsModel> call, Throwable t) {
                String message;
                String title;

                // The row is reset first, before the reason for the failure is worked out.
                if (listener != null) {
                    listener.failed();
                }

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

                AlertDialog dialog = CommonUtil.buildAlertDialog(activity, title, message,
                        activity.getResources().getString(R.string.Button_Retry), activity.getResources().getString(R.string.Button_Cancel),
                        true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The positive button (-1) sends the same request again with the
                                // same listener, so the row shows the sending text once more.
                                if (i == -1) {
                                    //Retry option clicked
                                    callShortlistWebservice(jobId, position, listener);
                                }
                            }
                        });
                if (!activity.isFinishing()) {
                    dialog.show();
                }

            }
        });

    }

    /**
     * Opens JobDetailActivity for the job's hash, with appliedFrom set to 12. When isForResult is
     * true it is started through the activity with request code 15, so the result goes to the
     * activity and not to this fragment.
     */
    void openJobDescPage(boolean isForResult, CompnayJobsModel.Result.Jobs obj) {

        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("jobHash", obj.jobHash);
        intent.putExtra("appliedFrom", 12);
        if (isForResult) {
            getActivity().startActivityForResult(intent, 15);
        } else {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Opens the in-app web page for the job, passing its hash, its id and its trackingUrl, with
     * appliedFrom set to "swipable".
     */
    private void openJobDetailWebviewPage(CompnayJobsModel.Result.Jobs obj) {
        Intent intent = new Intent(getActivity(), JobDetailWebViewActivity.class);
        intent.putExtra("job_hash", obj.jobHash);
        intent.putExtra("job_id", obj.jobId);
        intent.putExtra("url", obj.trackingUrl);
        intent.putExtra("appliedFrom", "swipable");
        getActivity().startActivity(intent);
    }

    /**
     * Records an "ApplyClick" event through trackEvent, then opens the job's trackingUrl.
     */
    private void openJobInBrowser(CompnayJobsModel.Result.Jobs obj) {
        try {
            trackEvent("ApplyClick");

            if (obj.forceInternalLink) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(obj.trackingUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireContext().startActivity(intent);
            } else {
                CommonUtil.openChromeCustomTab(getActivity(), obj.trackingUrl);
            }

        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can handle the URL, so the click ends with a short toast
            // instead of a crash.
            Toast.makeText(getActivity().getApplicationContext(),
                    getActivity().getResources().getString(R.string.No_application_found_to_open_this_URL),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
