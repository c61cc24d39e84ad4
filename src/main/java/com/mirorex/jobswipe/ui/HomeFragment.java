/*
 * Runs the home job-search screen. A tab bar and view pager offer occupation, keyword, hourly,
 * company and related listings. For the occupation, keyword and related tabs it fetches jobs with
 * Retrofit and deals them as swipeable cards into one of three SwipePlaceHolderView stacks.
 * Startup runs in this order: onCreateView inflates and finds views, onActivityCreated installs
 * listeners, calls init and creates the handlers, and onResume restores the saved tab and rebuilds
 * the pager. The cached userModel, selectedTab and selectedDateFilter decide which endpoint is
 * called and which result or no-result panel shows. Every request treats HTTP 401 by sending the
 * user back to login.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;
import com.onesignal.OneSignal;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CoRegistrationsModel;
import com.mirorex.jobswipe.model.GetJobsModel;
import com.mirorex.jobswipe.model.InternetCheck;
import com.mirorex.jobswipe.model.JobDetailModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.SwipeableJobModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.CustomViewPager;
import com.mirorex.jobswipe.util.DualProgressView;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.mirorex.jobswipe.util.UpdateHourlyTab;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job-stack screen fragment. The three card stacks, the three handlers, the view pager,
 * selectedTab and updateHourlyTab are static. They are therefore shared by every instance, outlive
 * the fragment that set them, and can be reached by name until clearStatics nulls them.
 */
public class HomeFragment extends ParentFragment {

    /**
     * Intent extra key that applyJob sets to "SHOW" when it opens ApplyJobActivity.
     */
    public static final String SHOW_SHORTLIST_KEY = "show_shortlist_key";
    /**
     * Card stack for occupation results. It is assigned in findViews and filled by
     * callGetJobsWebservice with one SwipeableJobModel per job. Its removal listener shows the
     * occupation no-results panel once the remaining count reaches zero.
     */
    public static SwipePlaceHolderView spvJobList;
    /**
     * Card stack for keyword results, filled only when selectedTab is keyword; the other two
     * stacks are hidden while it is shown.
     */
    public static SwipePlaceHolderView spvJobListKeyword;
    /**
     * Card stack for related results, filled only when selectedTab is related.
     */
    public static SwipePlaceHolderView spvJobListRelated;
    /**
     * Message what 0 unlocks pager scrolling and tab touches. The handler exists only after
     * onActivityCreated and is null again after clearStatics, so a sender must expect null.
     */
    public static Handler handlerScrolling;
    /**
     * Message what 0 rereads userDataJson from preferences into userModel, then refetches jobs for
     * the current tab.
     */
    public static Handler handlerUpdateStack;
    /**
     * Message what 0 fetches fresh user data from the server and stores it as userDataJson.
     */
    public static Handler handlerUpdateUserData;
    /**
     * Pager holding the five tab fragments. It is static and shared, and every findViews call
     * reassigns it to the latest layout.
     */
    static CustomViewPager viewPager;
    /**
     * Current tab name: one of the TAB_ values, or empty. In callGetJobsWebservice the empty
     * default and any unknown value both fall through to the occupation endpoint.
     */
    static String selectedTab = "";
    /**
     * Callback received through callInterfacefun; this class only stores it.
     */
    static UpdateHourlyTab updateHourlyTab;
    private static final String TAG = "HomeFragment";
    TabLayout tabLayout;
    /**
     * Delay in ms before init makes the first job request; the scanning view stays on screen
     * during it.
     */
    private final int DISPLAY_RESULTS_MILLIS = 3000;
    /**
     * Delay in ms before a swipe changes the activity's rejection count.
     */
    private final int DISPLAY_STATUS_MILLIS = 1000;
    /**
     * Host activity, cached in onAttach and cleared in onDetach. The delayed status callbacks read
     * it only after an isAdded check, because it is null once detached.
     */
    private HomeActivity activity;
    private AppCompatTextView ivAccept;
    private AppCompatTextView ivReject;
    private AppCompatTextView ivAcceptKeyword;
    private AppCompatTextView ivRejectKeyword;
    private AppCompatTextView ivAcceptRelated;
    private AppCompatTextView ivRejectRelated;
    private ImageView ivEditLocation;
    private MaterialButton bt_more_job_matches;
    private MaterialButton btChangeCriteria;
    private TextView tvNoResultDescription;
    private TextView tvJobsViaEmail;
    private TextView tvCvUploadNow;
    /**
     * Last job list received from the server. Every card built from it is given this same list
     * object.
     */
    private List<GetJobsModel.Result.Job> jobList;
    /**
     * User profile parsed from the userDataJson preference. init, handlerUpdateStack and
     * updateCurrentSearchLocation reload it, and the preference update calls write
     * server-confirmed flags back into it.
     */
    private UserModel userModel;
    private ProgressBar pbLoader;
    /**
     * Detail of the job being applied to. Only a successful callJobDetailWebservice sets it. The
     * apply, co-registration and browser helpers read it, so they expect that request to have
     * completed first.
     */
    private JobDetailModel.Result jobDetail;
    private TextView tvCity;
    private TextView tvCurrentLocNoResult;
    private TextView tvDistanceRange;
    private TextView tvDistanceSelectedNoResult;
    private SeekBar sbNoResult;
    private MaterialButton tvUpdateNoResult;
    /**
     * Frame that holds exactly one of scanningJobsView or jobListView at a time, plus the optional
     * rejection overlay. Views are swapped by removeAllViews followed by addView.
     */
    private FrameLayout flContainer;
    private ConstraintLayout jobListView;
    private ConstraintLayout scanningJobsView;
    /**
     * Retry dialog for job-list network failures. It is built on the first failure and reused
     * afterwards, so repeated failures cannot stack several dialogs.
     */
    private AlertDialog getJobsFailureDialoag;
    private TextView searchLocationMenuTextView;
    private TextView searchDistanceMenuTextView;
    private DualProgressView pbLoadingJobs;
    /**
     * Fallback button text and URL from the last job response; the no-results panel and the
     * more-matches button use it.
     */
    private GetJobsModel.Result.NoResultsFallback noResultsFallback;
    /**
     * Receives shortlist and delete events from every card. init creates it before scheduling the
     * first fetch, because each card is built with it.
     */
    private SwipeableJobModel.StatusUpdater statusUpdater;
    private AnalyticsHelper analyticsHelper;
    /**
     * Lower date bound taken from the fragment arguments. It is passed unchanged to the occupation
     * and keyword endpoints and to every card.
     */
    private String minimumDate = "";
    /**
     * Result and no-result panels inside jobListView. callGetJobsWebservice, the tab listener and
     * the removal listeners toggle them to match the current tab and whether that tab has cards.
     */
    View view_result_found_occupation;
    View view_result_found_keyword;
    View view_result_found_related;
    View view_result_not_found_occupational;
    View view_result_not_found_related;

    public HomeFragment() {
    }

    /**
     * Builds the fragment with minimumDate stored in its arguments. onCreateView reads that
     * argument without a null check, so instances must be created through this method.
     */
    public static HomeFragment newInstance(String minimumDate) {
        Bundle args = new Bundle();
        args.putString("minimumDate", minimumDate);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opts into the options menu, so that onCreateOptionsMenu runs and adds the location and
     * distance action view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the home layout, and separately the scanning and job-list layouts with attachToRoot
     * false. Those two are placed into flContainer later, by init and callGetJobsWebservice. Every
     * result panel starts INVISIBLE, so nothing shows until a response decides which panel
     * applies.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_home, container, false);
        // Throws when the fragment was created without arguments; see newInstance.
        minimumDate = getArguments().getString("minimumDate");
        flContainer = v.findViewById(R.id.fl_container);
        scanningJobsView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.include_scanning_jobs, v, false);
        jobListView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.include_job_list_new, v, false);

        view_result_found_occupation = jobListView.findViewById(R.id.view_result_found_occupation);
        view_result_found_occupation.setVisibility(View.INVISIBLE);

        view_result_found_keyword = jobListView.findViewById(R.id.view_result_found_keyword);
        view_result_found_keyword.setVisibility(View.INVISIBLE);

        view_result_found_related = jobListView.findViewById(R.id.view_result_found_related);
        view_result_found_related.setVisibility(View.INVISIBLE);

        view_result_not_found_occupational = jobListView.findViewById(R.id.view_result_not_found);
        view_result_not_found_related = jobListView.findViewById(R.id.view_result_not_found_related);
        view_result_not_found_occupational.setVisibility(View.INVISIBLE);
        view_result_not_found_related.setVisibility(View.INVISIBLE);
        // This label inside the related no-results panel is shared by the keyword and related
        // tabs. They switch its text between the add-keyword prompt and the no-related-results
        // message.
        tvLabelNoResultRelated = view_result_not_found_related.findViewById(R.id.tv_label_no_results_found_related);

        // Must come after the two inflations above, because findViews looks up views inside
        // scanningJobsView and jobListView.
        findViews();

        // Created after findViews. init, called from onActivityCreated, and the removal listeners
        // record screens through it.
        analyticsHelper = new AnalyticsHelper();
        return v;
    }

    /**
     * Stores "no" under the freshUser preference once the view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPrefUtil.put((HomeActivity) getActivity(), "freshUser", "no");
    }

    /**
     * Fills the toolbar action view with the current location and distance; a tap anywhere on it
     * opens the location screen. updateCurrentSearchLocation is called here because its two text
     * views exist only once the menu is inflated.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // HomeActivity has already put these items in the toolbar.
        if (menu.findItem(R.id.current_search_location) == null)
            inflater.inflate(R.menu.home_menu, menu);
        MenuItem location_distance_item = menu.findItem(R.id.current_search_location);
        View view = location_distance_item.getActionView();
        searchLocationMenuTextView = view.findViewById(R.id.locationTextView);
        searchDistanceMenuTextView = view.findViewById(R.id.distanceTextView);
        view.setOnClickListener(v -> ((HomeActivity) getActivity()).openLocationFragment());
        updateCurrentSearchLocation();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Order matters. setListeners needs the views found in onCreateView, and init loads the
     * userModel that the tab listener reads. The handlers are assigned only here, so nothing can
     * be posted to them before this method has run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).showLogo();
        setListeners();
        // May return early when the user has no location. In that case no job request is
        // scheduled, but the handlers and the tab listener below are still installed.
        init();

        // Returning false from the callback lets the Handler go on to its own handleMessage, which
        // does nothing by default.
        handlerScrolling = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Only what 0 is handled; any other message code is ignored.
                if (msg.what == 0) {
                    try {
                        // Skips the unlock once the fragment is no longer attached to an activity.
                        if (getActivity() != null) {
                            viewPager.disableScroll(false);
                            disableTab(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        handlerUpdateStack = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    try {
                        if (getActivity() != null) {
                            // Rereads the profile from preferences before fetching, so flags
                            // changed elsewhere, such as search2SetUp, apply both to the request
                            // and to how its result is shown.
                            userModel = new Gson().fromJson
                                    (SharedPrefUtil.getString(getActivity(), "userDataJson"), UserModel.class);
                            callGetJobsWebservice();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        handlerUpdateUserData = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    // Unlike the other two handlers, this one calls the request without checking
                    // getActivity first.
                    callGetUserDataWebservice();
                }
                return false;
            }
        });

        // Set an OnTabSelectedListener to detect changes in tab selection
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Handle tab selection
                Log.e(TAG, "onTabSelected: " + tab.getText());
                // The tab text is lowercased and then compared, ignoring case, with the localized
                // titles. Matching therefore depends on the tab texts coming from the same string
                // resources that setupViewPager uses.
                String tabName = tab.getText().toString().toLowerCase();
                // Occupation tab: tabs and swiping are locked until the response arrives, the
                // pager shrinks to 110 dp, and the selection is stored with the current date
                // filter. The related no-results panel is then hidden and jobs are fetched.
                if (tabName.equalsIgnoreCase(getActivity().getResources().getString(R.string.Tab_Title_Occupation))) {
                    disableTab(true);
                    viewPager.disableScroll(true);
                    // 110 is in dp; setViewpagerSize converts it with CommonUtil.dpToPx.
                    setViewpagerSize(110);
                    // Falls back to the application context when detached, so the selection is
                    // still saved.
                    if (getActivity() != null)
                        CommonUtil.updateUserSelection((HomeActivity) getActivity(), "occupation", selectedDateFilter);
                    else {
                        CommonUtil.updateUserSelection(JobswipeApplication.getContext(), "occupation", selectedDateFilter);
                    }
                    selectedTab = "occupation";
                    view_result_not_found_related.setVisibility(View.INVISIBLE);
                    callGetJobsWebservice();
                } else if (tabName.equalsIgnoreCase(getResources().getString(R.string.Tab_Title_Keyword))) {
                    disableTab(true);
                    viewPager.disableScroll(true);
                    setViewpagerSize(110);
                    if (getActivity() != null)
                        CommonUtil.updateUserSelection((HomeActivity) getActivity(), "keyword", selectedDateFilter);
                    else {
                        CommonUtil.updateUserSelection(JobswipeApplication.getContext(), "keyword", selectedDateFilter);
                    }
                    selectedTab = "keyword";
                    if (userModel.result.search2SetUp) {
                        view_result_not_found_related.setVisibility(View.INVISIBLE);
                        tvLabelNoResultRelated.setVisibility(View.INVISIBLE);
                        callGetJobsWebservice();
                    } else {
                        // No request will run to unlock the UI later, so it is unlocked here.
                        disableTab(false);
                        viewPager.disableScroll(false);
                        Log.e("in slide selectedTab :", selectedTab);
                        Log.e(TAG, "onTabSelected: search2SetUp false");
                        view_result_not_found_occupational.setVisibility(View.INVISIBLE);
                        view_result_found_occupation.setVisibility(View.INVISIBLE);
                        view_result_found_keyword.setVisibility(View.INVISIBLE);
                        view_result_found_related.setVisibility(View.INVISIBLE);
                        view_result_not_found_related.setVisibility(View.VISIBLE);
                        tvLabelNoResultRelated.setVisibility(View.VISIBLE);
                        tvLabelNoResultRelated.setText(getResources().getString(R.string.Text_Add_Keyword));
                    }
                } else if (tabName.equalsIgnoreCase(getResources().getString(R.string.Tab_Title_Hourly))) {
                    disableTab(false);
                    viewPager.disableScroll(false);
                    setViewpagerSize(ViewPager.LayoutParams.MATCH_PARENT);
                    if (getActivity() != null)
                        CommonUtil.updateUserSelection((HomeActivity) getActivity(), "hourly", "");
                    else {
                        CommonUtil.updateUserSelection(JobswipeApplication.getContext(), "hourly", "");
                    }
                    selectedTab = "hourly";
                } else if (tabName.equalsIgnoreCase(getResources().getString(R.string.Tab_Title_Company))) {
                    disableTab(false);
                    viewPager.disableScroll(false);
                    setViewpagerSize(ViewPager.LayoutParams.MATCH_PARENT);
                    if (getActivity() != null)
                        CommonUtil.updateUserSelection((HomeActivity) getActivity(), "company", "");
                    else {
                        CommonUtil.updateUserSelection(JobswipeApplication.getContext(), "company", "");
                    }
                    selectedTab = "company";
                } else if (tabName.equalsIgnoreCase(getResources().getString(R.string.Tab_Title_Related))) {
                    disableTab(true);
                    viewPager.disableScroll(true);
                    setViewpagerSize(110);
                    if (getActivity() != null)
                        CommonUtil.updateUserSelection((HomeActivity) getActivity(), "related", "");
                    else {
                        CommonUtil.updateUserSelection(JobswipeApplication.getContext(), "related", "");
                    }
                    selectedTab = "related";
                    view_result_not_found_occupational.setVisibility(View.INVISIBLE);
                    tvLabelNoResultRelated.setVisibility(View.INVISIBLE);
                    callGetJobsWebservice();

                }
            }

            // Only logs the change; leaving a tab needs no cleanup, because the next selection
            // resets the panels.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Handle tab unselection
                Log.e(TAG, "onTabUnselected: " + tab.getText());
            }

            // Reselecting the current tab only logs and does not refetch.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Handle tab reselection
                Log.e(TAG, "onTabReselected: " + tab.getText());
            }
        });
    }


    /**
     * Resets every static reference, so the views, handlers and pager of a finished screen are not
     * kept. Afterwards the handlers and stacks are null until a new fragment runs findViews and
     * onActivityCreated.
     */
    public static void clearStatics() {
        spvJobList = null;
        spvJobListKeyword = null;
        spvJobListRelated = null;
        handlerScrolling = null;
        handlerUpdateStack = null;
        handlerUpdateUserData = null;
        viewPager = null;
        selectedTab = "";
        updateHourlyTab = null;

    }

    /**
     * Saved tab selection, parsed in loadUserSelectedView and read later by its posted runnable.
     */
    private JSONObject jsonObjectUserSelection;

    /**
     * Restores the saved tab and date filter, then fetches jobs for that tab. The work is posted
     * on the pager with a 10 ms delay, so it runs after onResume has called setupViewPager and the
     * new adapter is in place. Any parse failure is only logged, and the pager stays as it was.
     */
    private void loadUserSelectedView() {
        try {
            Log.e(TAG, "loadUserSelectedView: selections " +
                    CommonUtil.getUserselection((HomeActivity) getActivity()));
            jsonObjectUserSelection = new JSONObject(CommonUtil.getUserselection((HomeActivity) getActivity()));

            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int restoredTab = jsonObjectUserSelection.getInt("selectedTab");
                        boolean pageChanges = viewPager.getCurrentItem() != restoredTab;
                        // Index mapping follows the adapter order in setupViewPager: 0 occupation,
                        // 1 keyword, 2 hourly, 3 company, 4 related. An index outside 0 to 4
                        // leaves selectedTab and the filter unchanged.
                        switch (restoredTab) {
                            case 0:
                                selectedTab = "occupation";
                                // Each tab keeps its own stored date filter key; the keyword
                                // filter is read under "keyboardDateType".
                                selectedDateFilter = String.valueOf(jsonObjectUserSelection.getString("occupationDateType"));
                                break;
                            case 1:
                                selectedTab = "keyword";
                                selectedDateFilter = String.valueOf(jsonObjectUserSelection.getString("keyboardDateType"));
                                break;
                            case 2:
                                selectedTab = "hourly";
                                selectedDateFilter = String.valueOf(jsonObjectUserSelection.getString("hourlyDateType"));
                                break;
                            case 3:
                                selectedTab = "company";
                                selectedDateFilter = String.valueOf(jsonObjectUserSelection.getString("companyDateType"));
                                break;
                            case 4:
                                selectedTab = "related";
                                selectedDateFilter = String.valueOf(jsonObjectUserSelection.getString("relatedDateType"));
                                break;
                        }
                        // Moving the pager also moves the linked TabLayout to the matching tab,
                        // and the tab listener then stores the restored filter and fetches jobs.
                        viewPager.setCurrentItem(restoredTab);
                        // Fetches here only when the tab listener did not. For hourly and company
                        // it only swaps in the job-list view.
                        boolean listenerFetches = restoredTab == 0 || restoredTab == 4
                                || (restoredTab == 1 && userModel.result.search2SetUp);
                        if (!pageChanges || !listenerFetches) {
                            callGetJobsWebservice();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    viewPager.setVisibility(View.VISIBLE);
                }
            }, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every resume restores the saved tab, and retries the push subscription if the player id was
     * never sent and the push library has privacy consent. It also refreshes the navigation title
     * when a profile is loaded, and builds a fresh pager adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserSelectedView();

        // Both conditions are needed: the stored flag shows whether the id was sent, and consent
        // must already be granted.
        if (!SharedPrefUtil.getBoolean(activity, "isPlayerIDSent") &&
                OneSignal.userProvidedPrivacyConsent()) {
            CommonUtil.subscribeForPush(SharedPrefUtil.getString(activity, "userID", ""), getActivity());
        }
        // Update user country based navigation menu title.
        if (userModel != null) {
            Log.e(TAG, "onResume: user country " + userModel.result.country);
            ((HomeActivity) getActivity()).updateNavigationMenuTitle();
        }
        // Creates a new adapter with new tab fragments on each resume. This pairs with onPause,
        // which removes every child fragment.
        setupViewPager(viewPager);
    }

    /**
     * Removes every child fragment, which are the tab pages, in one transaction. The next onResume
     * can then attach fresh instances through a new adapter.
     */
    @Override
    public void onPause() {
        super.onPause();
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (final Fragment fragment : getChildFragmentManager().getFragments()) {
            ft.remove(fragment);
        }
        ft.commit();
    }

    /**
     * Caches the host for the delayed status callbacks; after super.onAttach, getActivity returns
     * that host.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (HomeActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Looks up views in the two inflated sub-layouts and stores the card stacks and pager in
     * static fields. An offscreen page limit of 4 keeps all five tab pages alive beside the
     * current one. setupWithViewPager makes the tabs follow the pager's page titles.
     */
    private void findViews() {
        btChangeCriteria = scanningJobsView.findViewById(R.id.bt_change_criteria);
        tvCity = scanningJobsView.findViewById(R.id.tv_city);
        tvDistanceRange = scanningJobsView.findViewById(R.id.tv_distance_range);
        pbLoadingJobs = scanningJobsView.findViewById(R.id.pb_loading_jobs);
        ivEditLocation = jobListView.findViewById(R.id.iv_edit_location);
        bt_more_job_matches = jobListView.findViewById(R.id.bt_more_job_matches);
        tvNoResultDescription = jobListView.findViewById(R.id.tv_label_new_job_alert);
        sbNoResult = jobListView.findViewById(R.id.sb_distance_no_result);
        tvUpdateNoResult = jobListView.findViewById(R.id.tv_bt_update_location_no_result);
        tvDistanceSelectedNoResult = jobListView.findViewById(R.id.tv_selected_distance_no_result);
        tvCurrentLocNoResult = jobListView.findViewById(R.id.tv_current_job_location);
        spvJobList = jobListView.findViewById(R.id.spv_job_list_occupation);
        spvJobListKeyword = jobListView.findViewById(R.id.spv_job_list_keyword);
        spvJobListRelated = jobListView.findViewById(R.id.spv_job_list_related);
        ivAccept = jobListView.findViewById(R.id.iv_accept);
        ivReject = jobListView.findViewById(R.id.iv_reject);
        ivAcceptKeyword = jobListView.findViewById(R.id.iv_accept_keyword);
        ivRejectKeyword = jobListView.findViewById(R.id.iv_reject_keyword);
        ivAcceptRelated = jobListView.findViewById(R.id.iv_accept_related);
        ivRejectRelated = jobListView.findViewById(R.id.iv_reject_related);
        tvJobsViaEmail = jobListView.findViewById(R.id.tv_email_jobs);
        tvCvUploadNow = jobListView.findViewById(R.id.tv_upload_cv_now);
        pbLoader = jobListView.findViewById(R.id.pb_loader_home);
        tabLayout = jobListView.findViewById(R.id.tabs);
        viewPager = jobListView.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.disableScroll(false);

    }

    /**
     * Locks or unlocks tab taps by giving each tab view a touch listener that returns value.
     * Returning true consumes the touch, so no tab can be selected while a request runs. The
     * method relies on the tab strip being the TabLayout's first child.
     */
    private void disableTab(boolean value) {
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return value;
                }
            });
        }
    }

    /**
     * The page order here defines the indexes used by loadUserSelectedView, and by the check for
     * item 1 in callGetJobsWebservice.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(OccupationTabFragment.newInstance(), getResources().getString(R.string.Tab_Title_Occupation));
        adapter.addFragment(KeywordTabFragment.newInstance(), getResources().getString(R.string.Tab_Title_Keyword));
        adapter.addFragment(HourlyTabFragment.newInstance(), getResources().getString(R.string.Tab_Title_Hourly));
        adapter.addFragment(CompanyTabFragment.newInstance(), getResources().getString(R.string.Tab_Title_Company));
        adapter.addFragment(RelatedTabFragment.newInstance(), getResources().getString(R.string.Tab_Title_Related));
        viewPager.setAdapter(adapter);
    }

    /**
     * -1 is the value of LayoutParams.MATCH_PARENT, so passing that constant keeps the pager at
     * full height. Any other value is a height in dp; for example, 110 becomes
     * CommonUtil.dpToPx(110) pixels. The params are LinearLayout params, which assumes the pager's
     * parent is a LinearLayout.
     */
    private void setViewpagerSize(int dp) {
        LinearLayout.LayoutParams layoutParams = null;
        if (dp == -1) {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
        } else {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.dpToPx(dp)
            );
        }
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Pager adapter over two parallel lists, fragments and titles. addFragment keeps them in step,
     * so one position indexes both.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Writes the location name and distance into the toolbar view. The distance is empty when
     * maxDistanceKM is 0. Otherwise it is "+" followed by the miles text from
     * CommonUtil.getMilesFromKM when shouldShowMiles is true, or by the km value and unit; for
     * example, 25 gives "+25 " plus the Text_Km string.
     */
    private void updateCurrentSearchLocation() {
        // The profile is re-read from preferences only when one is already loaded. The lines below
        // read userModel directly, so this method relies on init having loaded it.
        if (userModel != null)
            userModel = new Gson().fromJson(SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson"), UserModel.class);
        String locationName = "";
        if (userModel.result.locationName != null && !userModel.result.locationName.isEmpty())
            locationName = userModel.result.locationName;
        // The menu views may not exist yet when init calls this method, hence the null checks.
        if (searchLocationMenuTextView != null)
            searchLocationMenuTextView.setText(locationName);
        if (searchDistanceMenuTextView != null) {
            String distance = "";
            if (userModel.result.maxDistanceKM != 0) {
                if (CommonUtil.shouldShowMiles(userModel))
                    distance = "+" + CommonUtil.getMilesFromKM(getResources(), userModel.result.maxDistanceKM);
                else
                    distance = "+" + userModel.result.maxDistanceKM + " " + getResources().getString(R.string.Text_Km);
            }
            searchDistanceMenuTextView.setText(distance);
        }
    }

    /**
     * Loads the profile, then either redirects to location selection or shows the scanning view.
     * It prepares the three stacks and the status updater, and schedules the first job fetch after
     * DISPLAY_RESULTS_MILLIS. It also decides the email and CV prompts and the message badge
     * count.
     */
    private void init() {
        userModel = new Gson().fromJson(SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson"), UserModel.class);
        ((HomeActivity) getActivity()).setMsgVisbility(true);

        // Without a location, send the user to the location screen to pick one first.
        if (userModel.result.locationName == null || userModel.result.locationName.isEmpty()) {
            ((HomeActivity) getActivity()).openLocationFragment();
            Toast.makeText((HomeActivity) getActivity(), getResources().getString(R.string.Error_Please_Select_Location_First), Toast.LENGTH_SHORT).show();
            return;
        }

        String locationName = userModel.result.locationName;
        tvCurrentLocNoResult.setText(locationName);
        tvCity.setText(locationName);
        updateCurrentSearchLocation();
        // Shows miles on the first line and km on the second. The text is left unchanged when the
        // distance is 0.
        if (userModel.result.maxDistanceKM != 0) {
            tvDistanceRange.setText(CommonUtil.getMilesFromKM(getResources(), userModel.result.maxDistanceKM) +
                    "\n" + userModel.result.maxDistanceKM + " " + getResources().getString(R.string.Text_Km));
        }

        // The scanning view stays until callGetJobsWebservice replaces it with the job list.
        flContainer.removeAllViews();
        flContainer.addView(scanningJobsView);
        // Records a "Searching Jobs" screen view while the scanning view is up.
        analyticsHelper.trackFirebaseScreen(getActivity(), "Searching Jobs");
        // The stacks must be configured before any card is added to them.
        setUpPlaceholderView();
        setUpPlaceholderViewKeyword();
        setUpPlaceholderViewRelated();
        // A single main-thread handler serves every delayed callback below.
        final Handler handler = new Handler();
        statusUpdater = new SwipeableJobModel.StatusUpdater() {
            @Override
            public void shortlisted(final GetJobsModel.Result.Job job, SwipePlaceHolderView swipePlaceHolderView) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The isAdded check covers the fragment leaving before the delay ends,
                        // because activity is null after onDetach.
                        if (isAdded())
                            activity.setRejectionCount(0);
                    }
                }, DISPLAY_STATUS_MILLIS);

                if (job.applicationEmail != null && !job.applicationEmail.isEmpty())
                    callJobDetailWebservice(job.jobHash);
                else {
                    Intent intent = new Intent(getActivity(), ApplyShortlistJob.class);
                    intent.putExtra(ApplyShortlistJob.JOBTITLE_KEY, job.title);
                    intent.putExtra(ApplyShortlistJob.TRACKING_URL_KEY, job.trackingUrl);
                    intent.putExtra(ApplyShortlistJob.BUYER_NAME_KEY, job.buyerName);
                    intent.putExtra(ApplyShortlistJob.JOB_ID, job.jobId);
                    intent.putExtra(ApplyShortlistJob.WEBVIEW, job.webView);
                    intent.putExtra(ApplyShortlistJob.FORCE_INTERNAL_LINK, job.forceInternalLink);
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                    }
                }
            }

            @Override
            public void deleted() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            int rejectionCount = activity.getRejectionCount() + 1;
                            activity.setRejectionCount(rejectionCount);
                            if (rejectionCount == 12) {
                                showRejectionPopup();
                            }
                        }
                    }
                }, DISPLAY_STATUS_MILLIS);
            }
        };

        // Delays the fetch so the scanning view stays for three seconds; the fetch is skipped if
        // the fragment is gone by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    callGetJobsWebservice();
            }
        }, DISPLAY_RESULTS_MILLIS);

        // The email-jobs prompt shows only for users who do not receive daily emails.
        if (userModel.result.sendDailyEmails) {
            tvJobsViaEmail.setVisibility(View.INVISIBLE);
        } else {
            tvJobsViaEmail.setVisibility(View.VISIBLE);
        }

        // The upload-CV prompt shows only when no CV file URL is stored.
        if (userModel.result.cvFileUrl != null && !userModel.result.cvFileUrl.isEmpty()) {
            tvCvUploadNow.setVisibility(View.INVISIBLE);
        } else {
            tvCvUploadNow.setVisibility(View.VISIBLE);
        }

        // Badge count = unread messages, plus one if daily emails or career consent is off, plus
        // one if no CV is stored. For example, 2 unread with emails off and no CV gives 4.
        msgUnreadCount = userModel.result.unreadMessages;
        if (!userModel.result.sendDailyEmails || !userModel.result.careerDevelopmentOpportunitiesConsent) {
            msgUnreadCount = msgUnreadCount + 1;
        }

        if (userModel.result.cvFileUrl == null || userModel.result.cvFileUrl.isEmpty()) {
            msgUnreadCount = msgUnreadCount + 1;
        }
        if (getActivity() != null)
            ((HomeActivity) getActivity()).setupBadge(msgUnreadCount);
    }

    /**
     * Requires jobDetail. With an application email it opens ApplyJobActivity, passing the detail,
     * an appliedFrom code of 11 and the shortlist flag. Otherwise it opens the tracking URL in the
     * browser.
     */
    private void applyJob() {
        if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
            Intent intent = new Intent((HomeActivity) getActivity(), ApplyJobActivity.class);
            intent.putExtra("jobDetail", jobDetail);
            intent.putExtra("appliedFrom", 11);
            intent.putExtra(SHOW_SHORTLIST_KEY, "SHOW");
            startActivity(intent);
        } else {
            openApplyInBrowser();
        }
    }

    /**
     * Fetches the full detail for jobHash, and applies in the app when the detail has an
     * application email; without one, nothing further happens. The loader shows for the whole
     * request. A network failure offers a retry that repeats the request with the same hash.
     */
    private void callJobDetailWebservice(final String jobHash) {
        pbLoader.setVisibility(View.VISIBLE);
        final String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        Call<JobDetailModel> c = JobswipeApplication.getWebservice().getJobDetails(token, jobHash, "", "android");
        c.enqueue(new Callback<JobDetailModel>() {
            @Override
            public void onResponse(Call<JobDetailModel> call, Response<JobDetailModel> response) {
                pbLoader.setVisibility(View.GONE);
                // A 401 means the token is no longer accepted. The user is sent to login in a new
                // task that clears this activity stack, and the session-expired toast is shown.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Stored in the field, because applyJob and the later apply helpers read
                        // jobDetail rather than a parameter.
                        jobDetail = response.body().result;
                        if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                            applyJob();
                        }
                    }
                } else {
                    // The error body is expected to be JSON with a message field. A body that
                    // cannot be read or parsed falls back to the general error text.
                    String msgFromServer;
                    try {
                        ServerModel message = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        msgFromServer = message.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        msgFromServer = getResources().getString(R.string.Error_General);
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                    String errorMessage = msgFromServer;
                    String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog
                            ((HomeActivity) getActivity(),
                                    errorTitle,
                                    errorMessage,
                                    getResources().getString(R.string.Button_OK),
                                    true,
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
            public void onFailure(Call<JobDetailModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                String errorMessage;
                String errorTitle;
                // The failure wording takes the first match: no connection, then a slow
                // connection, otherwise a general error.
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Only the positive Retry button repeats the request;
                                        // Cancel just closes the dialog.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callJobDetailWebservice(jobHash);
                                        }
                                    }
                                });
                alertDialog.show();
            }
        });
    }

    /**
     * Label in the related no-results panel, found in onCreateView; its text and visibility are
     * shared by the keyword and related flows.
     */
    TextView tvLabelNoResultRelated;
    /**
     * Values compared with selectedTab, ignoring case, to choose the endpoint and the panels to
     * show.
     */
    final String TAB_OCCUPATION = "occupation";
    final String TAB_KEYWORD = "keyword";
    final String TAB_HOURLY = "hourly";
    final String TAB_COMPANY = "company";
    final String TAB_RELATED = "related";
    /**
     * Date filter for the occupation and keyword tabs. It starts at "0", is restored from the
     * saved selection, and is stored through CommonUtil.updateUserSelection on each tab change.
     */
    String selectedDateFilter = "0";

    /**
     * Stores the callback in the static updateHourlyTab.
     */
    public void callInterfacefun(UpdateHourlyTab obj) {
        updateHourlyTab = obj;
    }


    /**
     * Fetches the profile, saves it as userDataJson, and applies its UI language through the
     * activity. The local userModel inside the callback shadows the field, so the field is
     * refreshed only when init or handlerUpdateStack reread the preference.
     */
    private void callGetUserDataWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        final String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        Call<UserModel> c = JobswipeApplication.getWebservice().getUserData(token);
        c.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    try {
                        UserModel userModel = response.body();
                        Gson gson = new Gson();
                        String userDataJson = gson.toJson(userModel);
                        SharedPrefUtil.put((HomeActivity) getActivity(), "userDataJson", userDataJson);
                        Log.d(TAG, "homeFragUserdata-JSON" + userDataJson);
                        // The language is applied only while attached and when the body parsed to
                        // a profile.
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
                pbLoader.setVisibility(View.GONE);
                String errorMessage;
                String errorTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // -1 is the value of DialogInterface.BUTTON_POSITIVE, the
                                        // Retry button.
                                        if (which == -1) {
                                            callGetUserDataWebservice();
                                        }
                                    }
                                });
                alertDialog.show();

            }


        });
    }

    /**
     * Asks only when the profile has no app-notification consent. Agree gives the push library
     * consent, subscribes, stores isPushEnabled true, and sends every current preference flag with
     * the notification flag set to true. Any other button unsubscribes, stores false, and sends
     * the same flags with it set to false.
     */
    private void pushRegistration() {
        if (!userModel.result.appNotificationConsent) {
            AlertDialog dialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(), "", getResources().getString(R.string.dialog_msg_push_permission),
                    getResources().getString(R.string.Button_Agree), getResources().getString(R.string.Button_Cancel), true, (dialog1, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // user ok
                            try {
                                OneSignal.provideUserConsent(true);
                                CommonUtil.subscribeForPush(userModel.result.userId, (HomeActivity) getActivity());
                                if (getActivity() != null)
                                    SharedPrefUtil.put(getActivity(), "isPushEnabled", true);
                                // All flags except the last are sent unchanged, so the server
                                // keeps the user's other choices.
                                callUpdatePrefWsForPushNotifs(userModel.result.emailOnShortlist, userModel.result.groupShortlistEmailsDaily, userModel.result.sendDailyEmails,
                                        userModel.result.deleteExpiredShortlistings, userModel.result.allowAgentContacts, userModel.result.lookingForNewJob,
                                        userModel.result.careerDevelopmentOpportunitiesConsent, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // User refused: unsubscribe and store the preference so it can be asked again later.
                            try {
                                CommonUtil.unsubscribeFromPush();
                                if (getActivity() != null)
                                    SharedPrefUtil.put(getActivity(), "isPushEnabled", false);
                                callUpdatePrefWsForPushNotifs(userModel.result.emailOnShortlist, userModel.result.groupShortlistEmailsDaily, userModel.result.sendDailyEmails,
                                        userModel.result.deleteExpiredShortlistings, userModel.result.allowAgentContacts, userModel.result.lookingForNewJob,
                                        userModel.result.careerDevelopmentOpportunitiesConsent, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Dismisses after either choice, once the chosen preference request has
                        // been started.
                        dialog1.dismiss();
                    });
            // Shows the dialog only if the builder returned one.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Its prompts run only once per fresh login, because isFreshLogin is cleared before any dialog
     * appears. Later calls, after each successful job load and from the overlay, do nothing. It
     * first asks to allow job emails when daily emails or career consent is off, then handles
     * push: without consent it runs pushRegistration, otherwise it grants consent and subscribes.
     */
    public void sendJobsByEmail() {
        try {
            boolean freshUser;
            // Falls back to the application context when detached, so the flag can still be read.
            if (getActivity() != null)
                freshUser = SharedPrefUtil.getBoolean(getActivity(), "isFreshLogin");
            else
                freshUser = SharedPrefUtil.getBoolean(JobswipeApplication.getContext(), "isFreshLogin");
            if (freshUser) {
                SharedPrefUtil.put((HomeActivity) getActivity(), "isFreshLogin", false);
                if (!userModel.result.sendDailyEmails || !userModel.result.careerDevelopmentOpportunitiesConsent) {
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(
                            (HomeActivity) getActivity(),
                            "",
                            getResources().getString(R.string.message_send_job_by_email),
                            getResources().getString(R.string.Button_Allow),
                            getResources().getString(R.string.Button_Deny),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Allow turns on sendDailyEmails and
                                        // careerDevelopmentOpportunitiesConsent, the third and
                                        // seventh arguments, and keeps every other flag as it is.
                                        callUpdatePrefWsForEmailNewJobs(userModel.result.emailOnShortlist, userModel.result.groupShortlistEmailsDaily, true,
                                                userModel.result.deleteExpiredShortlistings, userModel.result.allowAgentContacts, userModel.result.lookingForNewJob, true,
                                                userModel.result.appNotificationConsent);
                                    }
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }

                // The push prompt comes right after the email prompt, so both dialogs may be open
                // together.
                if (!userModel.result.appNotificationConsent) {
                    pushRegistration();
                } else {
                    // Whether or not the device state reports a subscription, consent is granted,
                    // the subscription is renewed, and isPushEnabled is stored as true.
                    if (OneSignal.getDeviceState() != null && !OneSignal.getDeviceState().isSubscribed()) {
                        OneSignal.provideUserConsent(true);
                        CommonUtil.subscribeForPush(userModel.result.userId, getActivity());
                        SharedPrefUtil.put((HomeActivity) getActivity(), "isPushEnabled", true);
                    } else {
                        OneSignal.provideUserConsent(true);
                        CommonUtil.subscribeForPush(userModel.result.userId, getActivity());
                        SharedPrefUtil.put((HomeActivity) getActivity(), "isPushEnabled", true);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the max-rejections overlay on top of whatever flContainer holds. It stays until Close
     * removes that same view. Add keywords opens the work profile screen without removing it.
     */
    private void showRejectionPopup() {
        final View rejView = getLayoutInflater().inflate(R.layout.include_max_rejections, flContainer, false);
        flContainer.addView(rejView);
        Button bt_add_keywords = rejView.findViewById(R.id.bt_add_keywords);
        Button bt_close = rejView.findViewById(R.id.bt_close);

        bt_add_keywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).openWorkProfileFragment();
            }
        });

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flContainer.removeView(rejView);
            }
        });
    }

    /**
     * Shared stack setup: three cards visible at once, undo enabled, cards centered, a tilt of at
     * most 1 while dragging, and 16 dp of top padding. Undo must stay enabled, because the removal
     * listeners call undoLastSwipe.
     */
    private void setupSwipePlaceHolderView(SwipePlaceHolderView view) {
        final SwipeDecor swipeDecor = new SwipeDecor().setViewGravity(Gravity.CENTER)
                .setSwipeMaxChangeAngle(1f)
                .setPaddingTop(CommonUtil.dpToPx(16));
        view.getBuilder()
                .setDisplayViewCount(3)
                .setIsUndoEnabled(true)
                .setSwipeDecor(swipeDecor);
    }

    /**
     * Each removal is checked against connectivity. When offline, the swipe is undone so the card
     * comes back. When online with no cards left, the occupation no-results panel replaces the
     * results panel.
     */
    private void setUpPlaceholderView() {
        //Setup
        setupSwipePlaceHolderView(spvJobList);


        //Add Item remove listener
        spvJobList.addItemRemoveListener(new ItemRemovedListener() {
            @Override
            public void onItemRemoved(final int count) {
                // The check completes asynchronously, and count holds the number of cards left at
                // the moment of removal.
                new InternetCheck(new InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (!internet) {
                            // Brings the card back, so no shortlist or reject is lost while
                            // offline.
                            spvJobList.undoLastSwipe();
                        } else {
                            if (count == 0) {
                                view_result_not_found_occupational.setVisibility(View.VISIBLE);
                                view_result_found_occupation.setVisibility(View.INVISIBLE);
                                analyticsHelper.trackFirebaseScreen((HomeActivity) getActivity(), "No Jobs Found");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * The keyword stack follows the same rules. At zero it shows the related no-results panel with
     * the add-keyword text set, but the label itself is hidden.
     */
    private void setUpPlaceholderViewKeyword() {
        //Setup
        setupSwipePlaceHolderView(spvJobListKeyword);


        //Add Item remove listener
        spvJobListKeyword.addItemRemoveListener(new ItemRemovedListener() {
            @Override
            public void onItemRemoved(final int count) {
                new InternetCheck(new InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (!internet) {
                            spvJobListKeyword.undoLastSwipe();
                        } else {
                            if (count == 0) {
                                view_result_found_keyword.setVisibility(View.INVISIBLE);
                                view_result_not_found_related.setVisibility(View.VISIBLE);
                                tvLabelNoResultRelated.setText((getResources()).getString(R.string.Text_Add_Keyword));
                                tvLabelNoResultRelated.setVisibility(View.INVISIBLE);
                                analyticsHelper.trackFirebaseScreen((HomeActivity) getActivity(), "No Jobs Found");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * The related stack follows the same rules. At zero it shows the related no-results panel with
     * the no-related-results message visible.
     */
    private void setUpPlaceholderViewRelated() {
        //Setup
        setupSwipePlaceHolderView(spvJobListRelated);


        //Add Item remove listener
        spvJobListRelated.addItemRemoveListener(new ItemRemovedListener() {
            @Override
            public void onItemRemoved(final int count) {
                new InternetCheck(new InternetCheck.Consumer() {
                    @Override
                    public void accept(Boolean internet) {
                        if (!internet) {
                            spvJobListRelated.undoLastSwipe();
                        } else {
                            if (count == 0) {
                                view_result_found_related.setVisibility(View.INVISIBLE);
                                view_result_not_found_related.setVisibility(View.VISIBLE);
                                tvLabelNoResultRelated.setText((getResources()).getString(R.string.Text_Related_No_Result_Related));
                                tvLabelNoResultRelated.setVisibility(View.VISIBLE);
                                analyticsHelper.trackFirebaseScreen((HomeActivity) getActivity(), "No Jobs Found");
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Wires the buttons once, from onActivityCreated. Accept buttons call doSwipe(true) and reject
     * buttons doSwipe(false) on their own tab's stack, so each pair acts only on that stack's top
     * card.
     */
    private void setListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).openWorkProfileFragment();
            }
        };
        // Change criteria opens the work profile screen.
        btChangeCriteria.setOnClickListener(onClickListener);

        ivEditLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).openLocationFragment();
            }
        });

        ivAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                spvJobList.doSwipe(true);
            }
        });

        ivReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spvJobList.doSwipe(false);
            }
        });

        ivAcceptKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                spvJobListKeyword.doSwipe(true);
            }
        });

        ivRejectKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spvJobListKeyword.doSwipe(false);
            }
        });

        ivAcceptRelated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                spvJobListRelated.doSwipe(true);
            }
        });

        ivRejectRelated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spvJobListRelated.doSwipe(false);
            }
        });

        // Opens the CV screen from the upload prompt.
        tvCvUploadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).openCvHolderFragment();
            }
        });

        tvJobsViaEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the same update as the first-login prompt's Allow
                callUpdatePrefWsForEmailNewJobs(userModel.result.emailOnShortlist, userModel.result.groupShortlistEmailsDaily, true,
                        userModel.result.deleteExpiredShortlistings, userModel.result.allowAgentContacts, userModel.result.lookingForNewJob, true,
                        userModel.result.appNotificationConsent);
            }
        });

        // Snaps progress down to a multiple of 5 and shows it in miles and km. Below 8, the text
        // shows the 8 km minimum and the profile distance is left unchanged. For example, 23
        // becomes 20 and sets maxDistanceKM to 20, while 6 becomes 5 and shows 8 km.
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int step = 5;
                progress = (progress / step) * step;
                if (progress < 8) {
                    tvDistanceSelectedNoResult.setText(CommonUtil.getMilesFromKM(getResources(), 8)
                            + " / 8 " + getResources().getString(R.string.Text_Km));
                } else {
                    tvDistanceSelectedNoResult.setText(CommonUtil.getMilesFromKM(getResources(), progress)
                            + " / " + progress + " " + getResources().getString(R.string.Text_Km));
                    // Only the in-memory profile changes here; the Update button sends it through
                    // callUpdateLocationWebservice.
                    userModel.result.maxDistanceKM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        sbNoResult.setOnSeekBarChangeListener(seekBarChangeListener);

        // Sends the distance chosen on the seek bar together with the current location.
        tvUpdateNoResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callUpdateLocationWebservice();
            }
        });

        // The fallback URL is used as sent, with longitude and latitude appended after "&". It is
        // therefore expected to carry a query string already. Coordinates are added only when a
        // latitude is stored. setupNoResultViewData hides this button when the fallback lacks text
        // or a URL.
        bt_more_job_matches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = noResultsFallback.buttonUrl;
                if (userModel != null && userModel.result != null && userModel.result.latitude != null) {
                    float latitude = userModel.result.latitude;
                    float longitude = userModel.result.longitude;
                    url += "&longitude=" + longitude + "&latitude=" + latitude;
                }
                // Opens the URL in whatever app handles ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });

    }

    /**
     * Sends all eight preference flags in one update. On success it mirrors them into userModel
     * and subscribes or unsubscribes push to match appNotificationConsent. It then rewrites the
     * no-results description, either as a plain label or as a tappable link that calls this method
     * again with consent true, and stores isPushEnabled. A failure offers a retry with the same
     * arguments.
     */
    private void callUpdatePrefWsForPushNotifs(boolean emailOnShortlist, boolean groupEmailsDaily, boolean sendDailyEmails, boolean deleteExpiredShortlistings, boolean allowAgentContacts,
                                               boolean lookingForNewJob, boolean careerDevelopmentOpportunitiesConsent, boolean appNotificationConsent) {
        final String token;
        // Falls back to the application context for the token when detached.
        if (getActivity() != null)
            token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        else {
            token = SharedPrefUtil.getString(JobswipeApplication.getContext(), "userToken");
        }
        Call<ServerModel> c = JobswipeApplication.getWebservice().updatePreferences(token, emailOnShortlist,
                groupEmailsDaily, sendDailyEmails, deleteExpiredShortlistings, allowAgentContacts, lookingForNewJob,
                careerDevelopmentOpportunitiesConsent, appNotificationConsent);
        c.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    // userModel changes only after the server accepted the update, so the cached
                    // profile matches the server.
                    userModel.result.emailOnShortlist = emailOnShortlist;
                    userModel.result.groupShortlistEmailsDaily = groupEmailsDaily;
                    userModel.result.sendDailyEmails = sendDailyEmails;
                    userModel.result.deleteExpiredShortlistings = deleteExpiredShortlistings;
                    userModel.result.allowAgentContacts = allowAgentContacts;
                    userModel.result.lookingForNewJob = lookingForNewJob;
                    userModel.result.careerDevelopmentOpportunitiesConsent = careerDevelopmentOpportunitiesConsent;
                    userModel.result.appNotificationConsent = appNotificationConsent;
                    // The push subscription follows the value the server accepted.
                    if (appNotificationConsent) {
                        CommonUtil.subscribeForPush(userModel.result.userId, (HomeActivity) getActivity());
                    } else {
                        CommonUtil.unsubscribeFromPush();
                    }
                    try {
                        // Resources are read only while attached; without this check getResources
                        // would throw.
                        if (isAdded())
                            if (appNotificationConsent) {
                                tvNoResultDescription.setText(getResources().getString(R.string.label_alert_for_new_jobs));
                            } else {
                                // Makes the Send Alerts part of the message tappable in the accent
                                // color; a tap grants consent and sends the flags again with
                                // notifications on.
                                SpannableString turnOnAlertText = CommonUtil.stylizeLinkInText(getResources().getString(R.string.turn_on_alerts_to_know_when_there_are_new_job_matches), getResources().getString(R.string.Text_Send_Alerts), ContextCompat.getColor(getActivity(), R.color.colorAccent), true, new Runnable() {
                                    @Override
                                    public void run() {
                                        OneSignal.provideUserConsent(true);
                                        callUpdatePrefWsForPushNotifs(userModel.result.emailOnShortlist, userModel.result.groupShortlistEmailsDaily, userModel.result.sendDailyEmails,
                                                userModel.result.deleteExpiredShortlistings, userModel.result.allowAgentContacts, userModel.result.lookingForNewJob,
                                                userModel.result.careerDevelopmentOpportunitiesConsent, true);
                                    }
                                });
                                tvNoResultDescription.setText(turnOnAlertText);
                                // LinkMovementMethod is what makes the clickable span respond to
                                // taps.
                                tvNoResultDescription.setMovementMethod(LinkMovementMethod.getInstance());

                            }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    // Stores the local flag that setupNoResultViewData checks before showing the
                    // plain alert label.
                    if ((HomeActivity) getActivity() != null)
                        SharedPrefUtil.put((HomeActivity) getActivity(), "isPushEnabled", appNotificationConsent);

                } else {
                    String msgFromServer;
                    try {
                        ServerModel message = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        msgFromServer = message.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        msgFromServer = getResources().getString(R.string.Error_General);
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                    String errorMessage = msgFromServer;
                    String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog
                            ((HomeActivity) getActivity(),
                                    errorTitle,
                                    errorMessage,
                                    getResources().getString(R.string.Button_OK),
                                    true,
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

                String errorMessage;
                String errorTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == -1) {
                                            callUpdatePrefWsForPushNotifs(emailOnShortlist, groupEmailsDaily, sendDailyEmails, deleteExpiredShortlistings,
                                                    allowAgentContacts, lookingForNewJob, careerDevelopmentOpportunitiesConsent, appNotificationConsent);

                                        }
                                    }
                                });
                alertDialog.show();

            }
        });
    }

    /**
     * The same preference update, used by the email prompt. The email-jobs label shows an updating
     * text while the request runs and is reset on every outcome. On success the label is hidden
     * and the badge drops by one without changing msgUnreadCount; for example, 3 shows as 2.
     */
    private void callUpdatePrefWsForEmailNewJobs(boolean emailOnShortlist, boolean groupEmailsDaily, boolean sendDailyEmails, boolean deleteExpiredShortlistings, boolean allowAgentContacts,
                                                 boolean lookingForNewJob, boolean careerDevelopmentOpportunitiesConsent, boolean appNotificationConsent) {
        tvJobsViaEmail.setText(R.string.home_fragment_updating);
        final String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        Call<ServerModel> c = JobswipeApplication.getWebservice().updatePreferences(token, emailOnShortlist,
                groupEmailsDaily, sendDailyEmails, deleteExpiredShortlistings, allowAgentContacts, lookingForNewJob,
                careerDevelopmentOpportunitiesConsent, appNotificationConsent);
        c.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                tvJobsViaEmail.setText(R.string.home_fragment_email_new_jobs);
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                    startActivity(intent);
                } else if (response.isSuccessful()) {
                    userModel.result.emailOnShortlist = emailOnShortlist;
                    userModel.result.groupShortlistEmailsDaily = groupEmailsDaily;
                    userModel.result.sendDailyEmails = sendDailyEmails;
                    userModel.result.deleteExpiredShortlistings = deleteExpiredShortlistings;
                    userModel.result.allowAgentContacts = allowAgentContacts;
                    userModel.result.lookingForNewJob = lookingForNewJob;
                    userModel.result.careerDevelopmentOpportunitiesConsent = careerDevelopmentOpportunitiesConsent;
                    userModel.result.appNotificationConsent = appNotificationConsent;
                    tvJobsViaEmail.setVisibility(View.INVISIBLE);
                    // Lowers the badge only when there is a count to lower, so it never goes below
                    // 0.
                    if (msgUnreadCount > 0) {
                        ((HomeActivity) getActivity()).setupBadge(msgUnreadCount - 1);
                    }

                } else {
                    String msgFromServer;
                    try {
                        ServerModel message = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        msgFromServer = message.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        msgFromServer = getResources().getString(R.string.Error_General);
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                    String errorMessage = msgFromServer;
                    String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog
                            ((HomeActivity) getActivity(),
                                    errorTitle,
                                    errorMessage,
                                    getResources().getString(R.string.Button_OK),
                                    true,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                    alertDialog.show();
                }
                tvJobsViaEmail.setText(R.string.home_fragment_email_new_jobs);
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                tvJobsViaEmail.setText(R.string.home_fragment_email_new_jobs);
                String errorMessage;
                String errorTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == -1) {
                                            callUpdatePrefWsForEmailNewJobs(emailOnShortlist, groupEmailsDaily, sendDailyEmails, deleteExpiredShortlistings,
                                                    allowAgentContacts, lookingForNewJob, careerDevelopmentOpportunitiesConsent, appNotificationConsent);
                                        }
                                    }
                                });
                // The retry dialog is shown only while the activity is alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    alertDialog.show();
                }

            }
        });
    }

    /**
     * While loading, the progress view shows and touch swiping is off on all three stacks. No card
     * can then be swiped by hand against a list that is about to be replaced.
     */
    private void loadingJobs(boolean enabled) {
        if (enabled) {
            pbLoadingJobs.setVisibility(View.VISIBLE);
            spvJobList.disableTouchSwipe();
            spvJobListKeyword.disableTouchSwipe();
            spvJobListRelated.disableTouchSwipe();
        } else {
            pbLoadingJobs.setVisibility(View.GONE);
            spvJobList.enableTouchSwipe();
            spvJobListKeyword.enableTouchSwipe();
            spvJobListRelated.enableTouchSwipe();
        }
    }

    /**
     * Badge count computed in init; the email preference success path shows this value minus one.
     */
    int msgUnreadCount = 0;

    /**
     * Single entry point for loading the current tab. It locks swiping and picks an endpoint from
     * selectedTab. On success it replaces the scanning view with the job list, then fills one
     * stack or shows the matching no-results panel. Hourly and company make no request and only
     * show the job-list view.
     */
    public void callGetJobsWebservice() {
        Log.e(TAG, "call");
        Log.e("in API selectedTab :", selectedTab);
        loadingJobs(true);
        pbLoader.setVisibility(View.VISIBLE);
        String token = "";
        // Falls back to the application context for the token when detached.
        if (getActivity() != null)
            token = SharedPrefUtil.getString(getActivity(), "userToken");
        else
            token = SharedPrefUtil.getString(JobswipeApplication.getContext(), "userToken");

        Call<GetJobsModel> c = null;
        // Keyword and occupation pass minimumDate, while related has no date bound. Anything else,
        // including an empty selectedTab, uses the occupation endpoint.
        if (selectedTab.equalsIgnoreCase(TAB_KEYWORD)) {
            c = JobswipeApplication.getWebservice().getKeywordJobs(token, "android", minimumDate);
        } else if (selectedTab.equalsIgnoreCase(TAB_RELATED)) {
            c = JobswipeApplication.getWebservice().getRelatedJobs(token, "android");
        } else if (selectedTab.equalsIgnoreCase(TAB_HOURLY)) {
            pbLoader.setVisibility(View.GONE);
            loadingJobs(false);
            // No request is made for these tabs, so the job-list view is swapped in directly, and
            // the pager page shows the tab's own content.
            flContainer.removeAllViews();
            flContainer.addView(jobListView);
            return;
        } else if (selectedTab.equalsIgnoreCase(TAB_COMPANY)) {
            pbLoader.setVisibility(View.GONE);
            loadingJobs(false);
            flContainer.removeAllViews();
            flContainer.addView(jobListView);
            return;
        } else {
            c = JobswipeApplication.getWebservice().getJobs(token, "android", minimumDate);
        }

        c.enqueue(new Callback<GetJobsModel>() {
            @Override
            public void onResponse(Call<GetJobsModel> call, Response<GetJobsModel> response) {
                // Swiping is re-enabled and the loader hidden for every response, before its
                // status is checked.
                loadingJobs(false);
                pbLoader.setVisibility(View.GONE);

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    // Nothing is drawn if the fragment left while the request was running.
                    if (isAdded()) {
                        // Page index 1 is the keyword tab. Without search 2 set up the response is
                        // discarded, and the add-keyword prompt is shown instead.
                        if (viewPager.getCurrentItem() == 1 && !userModel.result.search2SetUp) {
                            disableTab(false);
                            viewPager.disableScroll(false);
                            flContainer.removeAllViews();
                            spvJobList.removeAllViews();
                            flContainer.addView(jobListView);

                            view_result_not_found_occupational.setVisibility(View.INVISIBLE);

                            view_result_found_occupation.setVisibility(View.INVISIBLE);
                            view_result_found_keyword.setVisibility(View.INVISIBLE);
                            view_result_found_related.setVisibility(View.INVISIBLE);
                            view_result_not_found_related.setVisibility(View.VISIBLE);

                            tvLabelNoResultRelated.setVisibility(View.VISIBLE);
                            tvLabelNoResultRelated.setText(getResources().getString(R.string.Text_Add_Keyword));
                            return;
                        }
                        // Cards get top padding of 65% of the frame height, for example 650 px for
                        // a 1000 px frame. It is read before the frame contents are swapped.
                        final int mTopPadding = Math.round(flContainer.getHeight() * (0.65f));
                        try {
                            jobList = response.body().result.jobs;
                            noResultsFallback = response.body().result.noResultsFallback;
                            // A null job list ends handling here without swapping views, so the
                            // scanning view stays in flContainer.
                            if (jobList == null) {
                                disableTab(false);
                                viewPager.disableScroll(false);
                                return;
                            }
                            flContainer.removeAllViews();
                            flContainer.addView(jobListView);
                            // Empty result: all stacks are hidden and the tab decides the panel.
                            // Keyword shows the distance no-results panel when search 2 is set up,
                            // or the add-keyword label otherwise. Related shows its own message,
                            // and any other tab shows the distance no-results panel.
                            if (jobList.size() <= 0) {
                                try {
                                    boolean freshLogin = SharedPrefUtil.getBoolean(((HomeActivity) getActivity()), "isFreshLogin");
                                    // isFreshLogin is cleared here, so later sendJobsByEmail calls
                                    // will not prompt again for this login.
                                    if (freshLogin) {
                                        SharedPrefUtil.put(((HomeActivity) getActivity()), "isFreshLogin", false);
                                        pushRegistration();
                                    }
                                    spvJobListKeyword.setVisibility(View.INVISIBLE);
                                    spvJobListRelated.setVisibility(View.INVISIBLE);
                                    spvJobList.setVisibility(View.INVISIBLE);

                                    if (selectedTab.equalsIgnoreCase(TAB_KEYWORD)) {
                                        disableTab(false);
                                        viewPager.disableScroll(false);
                                        view_result_found_occupation.setVisibility(View.INVISIBLE);
                                        view_result_found_related.setVisibility(View.INVISIBLE);
                                        if (userModel.result.search2SetUp) {
                                            view_result_not_found_occupational.setVisibility(View.VISIBLE);
                                            tvLabelNoResultRelated.setVisibility(View.INVISIBLE);
                                            setupNoResultViewData();
                                        } else {
                                            if (isAdded()) {
                                                view_result_not_found_related.setVisibility(View.INVISIBLE);
                                                tvLabelNoResultRelated.setText(getResources().getString(R.string.Text_Add_Keyword));
                                                tvLabelNoResultRelated.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else if (selectedTab.equalsIgnoreCase(TAB_RELATED)) {
                                        disableTab(false);
                                        viewPager.disableScroll(false);
                                        view_result_not_found_occupational.setVisibility(View.INVISIBLE);
                                        view_result_found_occupation.setVisibility(View.INVISIBLE);
                                        view_result_found_keyword.setVisibility(View.INVISIBLE);
                                        view_result_found_related.setVisibility(View.INVISIBLE);
                                        view_result_not_found_related.setVisibility(View.VISIBLE);


                                        tvLabelNoResultRelated.setText(getResources().getString(R.string.Text_Related_No_Result_Related));
                                        tvLabelNoResultRelated.setVisibility(View.VISIBLE);
                                    } else {
                                        disableTab(false);
                                        viewPager.disableScroll(false);
                                        view_result_not_found_related.setVisibility(View.INVISIBLE);
                                        view_result_not_found_occupational.setVisibility(View.VISIBLE);
                                        view_result_found_occupation.setVisibility(View.INVISIBLE);

                                        setupNoResultViewData();
                                    }
                                    // Records the "No Jobs Found" screen for every tab's empty
                                    // result.
                                    analyticsHelper.trackFirebaseScreen((HomeActivity) getActivity(), "No Jobs Found");
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Returns before the card-filling block, so sendJobsByEmail does
                                // not run for an empty list.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, e.toString());
                            return;
                        }
                        // Non-empty result: the current tab's stack is cleared and refilled with
                        // one card per job in server order and shown, and the other two stacks are
                        // hidden.
                        try {
                            view_result_not_found_occupational.setVisibility(View.INVISIBLE);
                            if (selectedTab.equalsIgnoreCase(TAB_RELATED)) {
                                disableTab(false);
                                viewPager.disableScroll(false);
                                // Clearing first keeps cards from an earlier load from mixing with
                                // the new list.
                                spvJobListRelated.removeAllViews();
                                view_result_found_occupation.setVisibility(View.INVISIBLE);
                                view_result_found_keyword.setVisibility(View.INVISIBLE);
                                view_result_found_related.setVisibility(View.VISIBLE);
                                // Every card receives the status updater, its own stack, the whole
                                // list, minimumDate, this fragment and the computed padding.
                                for (GetJobsModel.Result.Job job : jobList) {
                                    spvJobListRelated.addView(new SwipeableJobModel((HomeActivity) getActivity(), statusUpdater, job, spvJobListRelated, jobList, minimumDate, HomeFragment.this, mTopPadding));
                                }
                                spvJobListKeyword.setVisibility(View.INVISIBLE);
                                spvJobListRelated.setVisibility(View.VISIBLE);
                                spvJobList.setVisibility(View.INVISIBLE);
                            } else if (selectedTab.equalsIgnoreCase(TAB_KEYWORD)) {
                                disableTab(false);
                                viewPager.disableScroll(false);
                                spvJobListKeyword.removeAllViews();
                                view_result_found_occupation.setVisibility(View.INVISIBLE);
                                view_result_found_keyword.setVisibility(View.VISIBLE);
                                view_result_found_related.setVisibility(View.INVISIBLE);
                                for (GetJobsModel.Result.Job job : jobList) {
                                    spvJobListKeyword.addView(new SwipeableJobModel((HomeActivity) getActivity(), statusUpdater, job, spvJobListKeyword, jobList, minimumDate, HomeFragment.this, mTopPadding));
                                }
                                spvJobListKeyword.setVisibility(View.VISIBLE);
                                spvJobListRelated.setVisibility(View.INVISIBLE);
                                spvJobList.setVisibility(View.INVISIBLE);
                                // The shared label is hidden so a leftover add-keyword prompt does
                                // not sit over the keyword cards.
                                tvLabelNoResultRelated.setVisibility(View.INVISIBLE);
                            } else if (selectedTab.equalsIgnoreCase(TAB_HOURLY)) {
                                disableTab(false);
                                viewPager.disableScroll(false);
                                spvJobListKeyword.removeAllViews();
                                view_result_found_occupation.setVisibility(View.INVISIBLE);
                                view_result_found_keyword.setVisibility(View.INVISIBLE);
                                view_result_found_related.setVisibility(View.INVISIBLE);
                                spvJobListKeyword.setVisibility(View.INVISIBLE);
                                spvJobListRelated.setVisibility(View.INVISIBLE);
                                spvJobList.setVisibility(View.INVISIBLE);
                                tvLabelNoResultRelated.setVisibility(View.INVISIBLE);
                                view_result_not_found_related.setVisibility(View.INVISIBLE);
                            } else {
                                // Occupation, and any other tab name, fills the main stack.
                                disableTab(false);
                                viewPager.disableScroll(false);
                                spvJobList.removeAllViews();
                                view_result_found_occupation.setVisibility(View.VISIBLE);
                                view_result_found_keyword.setVisibility(View.INVISIBLE);
                                view_result_found_related.setVisibility(View.INVISIBLE);
                                for (GetJobsModel.Result.Job job : jobList) {
                                    spvJobList.addView(new SwipeableJobModel((HomeActivity) getActivity(), statusUpdater, job, spvJobList, jobList, minimumDate, HomeFragment.this, mTopPadding));
                                }
                                spvJobListKeyword.setVisibility(View.INVISIBLE);
                                spvJobListRelated.setVisibility(View.INVISIBLE);
                                spvJobList.setVisibility(View.VISIBLE);
                            }
                            analyticsHelper.trackFirebaseScreen((HomeActivity) getActivity(), "Jobs Stack");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after every non-empty load; it prompts only on a fresh login.
                        try {
                            sendJobsByEmail();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, e.toString());
                        }
                    }
                } else {
                    // For any other error status, the server's message is shown only while the
                    // fragment is visible and attached.
                    if (isAdded() && isVisible() && getActivity() != null) {
                        disableTab(false);
                        viewPager.disableScroll(false);
                        String msgFromServer;
                        try {
                            ServerModel message = new Gson()
                                    .fromJson(response.errorBody().string(), ServerModel.class);
                            msgFromServer = message.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            msgFromServer = getResources().getString(R.string.Error_General);
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                        }
                        String errorMessage = msgFromServer;
                        String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                        AlertDialog alertDialog = CommonUtil.buildAlertDialog
                                ((HomeActivity) getActivity(),
                                        errorTitle,
                                        errorMessage,
                                        getResources().getString(R.string.Button_OK),
                                        true,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                        // Showing a dialog on a finishing activity is skipped.
                        if (!((HomeActivity) getActivity()).isFinishing()) {
                            alertDialog.show();
                        }
                    }
                }
            }

            // Network failure: the UI is unlocked, then the shared retry dialog is shown. Retry
            // asks the activity to select the job search tab rather than repeating this request
            // directly.
            @Override
            public void onFailure(Call<GetJobsModel> call, Throwable t) {
                try {
                    if (isAdded() && getActivity() != null) {
                        disableTab(false);
                        viewPager.disableScroll(false);
                        loadingJobs(false);
                        pbLoader.setVisibility(View.GONE);
                        String errorMessage;
                        String errorTitle;
                        if (!Connectivity.isConnected(getActivity())) {
                            Log.e(TAG, "onFailure: internet not available");
                            errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                            errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                        } else if (!Connectivity.isConnectedFast(getActivity())) {
                            Log.e(TAG, "onFailure: poor network");
                            errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                            errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            errorMessage = getResources().getString(R.string.Error_General);
                            errorTitle = getResources().getString(R.string.Popup_Title_Error);
                        }
                        // The dialog is built with the first failure's title and message and
                        // reused afterwards.
                        if (getJobsFailureDialoag == null) {
                            getJobsFailureDialoag = CommonUtil.buildAlertDialog
                                    (getActivity(),
                                            errorTitle,
                                            errorMessage,
                                            getResources().getString(R.string.Button_Retry),
                                            getResources().getString(R.string.Button_Cancel),
                                            true,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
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
                        }
                        // The isShowing check stops the same dialog from being shown twice.
                        if (getActivity() != null && !getActivity().isFinishing() && isVisible() &&
                                getJobsFailureDialoag != null && !getJobsFailureDialoag.isShowing()) {
                            getJobsFailureDialoag.show();
                        }

                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Fills the distance no-results panel: the seek bar at the profile distance, the fallback
     * button text, and the alert line. The plain alert label shows only when the profile consents,
     * system notifications are on and isPushEnabled is stored. Otherwise push is unsubscribed, and
     * the line becomes a link that grants consent and updates the preferences with notifications
     * on.
     */
    private void setupNoResultViewData() {
        // setProgress notifies the seek bar listener when the value changes, which snaps it to 5
        // km steps. For example, a stored 23 is written back to maxDistanceKM as 20.
        sbNoResult.setProgress(userModel.result.maxDistanceKM);
        // A distance of 0 shows the 8 km minimum text.
        if (userModel.result.maxDistanceKM != 0) {
            tvDistanceSelectedNoResult.setText(CommonUtil.getMilesFromKM(getResources(), userModel.result.maxDistanceKM)  + " / " + userModel.result.maxDistanceKM + " " + getResources().getString(R.string.Text_Km));
        } else {
            tvDistanceSelectedNoResult.setText(CommonUtil.getMilesFromKM(getResources(), 8) + " / " + 8 + " " + getResources().getString(R.string.Text_Km));
        }
        // The button is hidden when any part of the fallback is missing or empty; otherwise only
        // its text is set.
        if (noResultsFallback == null || noResultsFallback.buttonText == null || noResultsFallback.buttonText.equalsIgnoreCase("") || noResultsFallback.buttonUrl == null || noResultsFallback.buttonUrl.equalsIgnoreCase("")) {
            bt_more_job_matches.setVisibility(View.GONE);
        } else {
            bt_more_job_matches.setText(noResultsFallback.buttonText);
            bt_more_job_matches.setVisibility(View.VISIBLE);
        }

        boolean isPushEnabledLocal = SharedPrefUtil.getBoolean((HomeActivity) getActivity(), "isPushEnabled");
        if (userModel.result.appNotificationConsent && NotificationManagerCompat.from((HomeActivity) getActivity()).areNotificationsEnabled() && isPushEnabledLocal) {

            tvNoResultDescription.setText(getResources().getString(R.string.label_alert_for_new_jobs));
        } else {
            CommonUtil.unsubscribeFromPush();


            SpannableString turnOnAlertText = CommonUtil.stylizeLinkInText(getResources().getString(R.string.turn_on_alerts_to_know_when_there_are_new_job_matches), getResources().getString(R.string.Text_Send_Alerts), ContextCompat.getColor((HomeActivity) getActivity(), R.color.colorAccent), true, new Runnable() {
                @Override
                public void run() {
                    OneSignal.provideUserConsent(true);
                    callUpdatePrefWsForPushNotifs(userModel.result.emailOnShortlist, userModel.result.groupShortlistEmailsDaily, userModel.result.sendDailyEmails,
                            userModel.result.deleteExpiredShortlistings, userModel.result.allowAgentContacts, userModel.result.lookingForNewJob,
                            userModel.result.careerDevelopmentOpportunitiesConsent, true);
                }
            });
            tvNoResultDescription.setText(turnOnAlertText);
            tvNoResultDescription.setMovementMethod(LinkMovementMethod.getInstance());


        }
    }

    /**
     * Sends the in-memory location, country, coordinates and distance, possibly changed by the
     * seek bar, with the source "ANDROID MANUAL". On success the profile is saved to userDataJson,
     * and the activity reselects the job search tab. A failure offers a retry.
     */
    private void callUpdateLocationWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        final String token = SharedPrefUtil.getString(((HomeActivity) getActivity()), "userToken");
        Call<ServerModel> c = JobswipeApplication.getWebservice().updateUserLocation(token,
                userModel.result.maxDistanceKM, userModel.result.locationName, userModel.result.country,
                userModel.result.latitude, userModel.result.longitude, "ANDROID MANUAL");

        c.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                pbLoader.setVisibility(View.GONE);

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                    startActivity(intent);
                } else if (response.isSuccessful()) {
                    // Saves the whole in-memory profile, so the stored copy picks up the new
                    // distance.
                    String userModelJson = new Gson().toJson(userModel);
                    if ((HomeActivity) getActivity() != null) {
                        SharedPrefUtil.put(getActivity(), "userDataJson", userModelJson);
                    }
                    if ((HomeActivity) getActivity() != null) {
                        ((HomeActivity) getActivity()).setJobSearchTabSelected();
                    }
                } else {
                    String msgFromServer;
                    try {
                        ServerModel message = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        msgFromServer = message.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        msgFromServer = getResources().getString(R.string.Error_General);
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                    String errorMessage = msgFromServer;
                    String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog
                            ((HomeActivity) getActivity(),
                                    errorTitle,
                                    errorMessage,
                                    getResources().getString(R.string.Button_OK),
                                    true,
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
                String errorTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Hides the loader again when the dialog closes, whichever
                                        // button was pressed.
                                        pbLoader.setVisibility(View.GONE);
                                        if (which == -1) {
                                            callUpdateLocationWebservice();
                                        }
                                    }
                                });
                alertDialog.show();

            }


        });
    }

    /**
     * Asks the server for co-registration offers on jobDetail's job, tagged "Card Swipe". With at
     * least one offer it shows the consent popup. Otherwise it tries, in order: email apply, the
     * forced-internal warning path, and the tracking URL when the application email is null.
     */
    private void callPendingCoRegisterWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        final String token = SharedPrefUtil.getString(((HomeActivity) getActivity()), "userToken");
        final String jobId = jobDetail.jobId;
        Call<CoRegistrationsModel> c = JobswipeApplication.getWebservice().getPendingCoRegistrations(token, jobId, "Card Swipe");
        c.enqueue(new Callback<CoRegistrationsModel>() {
            @Override
            public void onResponse(Call<CoRegistrationsModel> call, Response<CoRegistrationsModel> response) {
                pbLoader.setVisibility(View.GONE);

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    CoRegistrationsModel coRegistrationsModel = response.body();
                    // All three checks are needed before reading the first offer in the popup.
                    if (coRegistrationsModel.getResult() != null &&
                            coRegistrationsModel.getResult().getCoRegistrations() != null &&
                            coRegistrationsModel.getResult().getCoRegistrations().size() > 0) {
                        // open pop up for co-registration(s)
                        showCoRegistrationsPopUp(coRegistrationsModel);

                    } else if ((jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty())) {
                        applyJob();
                    } else if (jobDetail.forceInternalLink) {
                        openApplyForceInternalTrue();
                    } else if (jobDetail.applicationEmail == null) {
                        openJobInBrowser(jobDetail.trackingUrl);
                    }
                } else {
                    String msgFromServer;
                    try {
                        ServerModel message = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        msgFromServer = message.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        msgFromServer = getResources().getString(R.string.Error_General);
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                    String errorMessage = msgFromServer;
                    String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog
                            ((HomeActivity) getActivity(),
                                    errorTitle,
                                    errorMessage,
                                    getResources().getString(R.string.Button_OK),
                                    true,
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
            public void onFailure(Call<CoRegistrationsModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                String errorMessage;
                String errorTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == -1) {
                                            callPendingCoRegisterWebservice();
                                        }
                                    }
                                });
                alertDialog.show();

            }


        });
    }

    /**
     * Full-screen dialog for the first offer only. The checkbox label is the buyer's text, with
     * the literal word "buyerName" replaced by the buyer name. Text marked with "[" is the terms
     * link and text marked with "{" the privacy link; each is made clickable when its URL exists.
     */
    private void showCoRegistrationsPopUp(final CoRegistrationsModel coRegistrationsModel) {
        final Dialog dialog = new Dialog((HomeActivity) getActivity());
        dialog.setContentView(R.layout.dialog_co_reg_apply_job);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        TextView applyButton = (TextView) dialog.findViewById(R.id.bt_continue_apply);
        final TextView cbLabel = (TextView) dialog.findViewById(R.id.tv_label_allow_cv_search_job_alert);
        final CheckBox cb_allow_cv_search_job_alert = (CheckBox) dialog.findViewById(R.id.cb_allow_cv_search_job_alert);

        cbLabel.setText(coRegistrationsModel
                .getResult().getCoRegistrations().get(0).getBuyerCheckboxText());

        try {
            // Replaces the literal word buyerName in the server text with the offer's buyer name.
            String tempText = cbLabel.getText().toString().replace("buyerName", coRegistrationsModel
                    .getResult().getCoRegistrations().get(0).getBuyerName());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // With both markers the label is rebuilt: the text before the first "[", the terms
            // text, a localized " and " when both links exist, then the privacy text. Each span
            // covers just the text appended, from length minus its length up to length. For
            // example, an 11-character prefix followed by "Terms" gives a span from 11 to 16.
            if (tempText.contains("[") && tempText.contains("{")) {
                String buyer_terms_link_text = CommonUtil.getStringBetweenSpecialChars(tempText, "[");
                String buyer_privacy_link_text = CommonUtil.getStringBetweenSpecialChars(tempText, "{");
                Log.e("tag----", "both true");

                builder.append(tempText.substring(0, tempText.indexOf("[")));

                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                    builder.append(buyer_terms_link_text);
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                            }
                        }
                    }, builder.length() - buyer_terms_link_text.length(), builder.length(), 0);
                    // The color span uses the same range as the click span, so the link text looks
                    // tappable.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(((HomeActivity) getActivity()), R.color.blue_link)), builder.length() - buyer_terms_link_text.length(), builder.length(), 0);

                }

                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                    if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                        builder.append(" " + getResources().getString(R.string.Text_And) + " ");
                    }
                    builder.append(buyer_privacy_link_text);
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                            }
                        }
                    }, builder.length() - buyer_privacy_link_text.length(), builder.length(), 0);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(((HomeActivity) getActivity()), R.color.blue_link)), builder.length() - buyer_privacy_link_text.length(), builder.length(), 0);

                }

                // With neither URL, the label is plain text with both link texts joined by a
                // localized "and".
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() == null &&
                        coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() == null) {
                    cbLabel.setText(builder + " " + buyer_terms_link_text + " " + getResources().getString(R.string.Text_And) + " " + buyer_privacy_link_text);
                } else {
                    cbLabel.setText(builder);
                    cbLabel.setMovementMethod(LinkMovementMethod.getInstance());
                }


            } else if (tempText.contains("[")) {
                String buyer_terms_link_text = CommonUtil.getStringBetweenSpecialChars(tempText, "[");
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                    Toast.makeText(((HomeActivity) getActivity()), "" + buyer_terms_link_text, Toast.LENGTH_SHORT).show();
                    cbLabel.setText(CommonUtil.stylizeLinkInText(tempText.replace("[", "").replace("]", ""), buyer_terms_link_text, ContextCompat.getColor(((HomeActivity) getActivity()), R.color.blue_link), false, new Runnable() {
                        @Override
                        public void run() {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink() != null) {
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerTermsLink());
                            }
                        }
                    }));
                    cbLabel.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    cbLabel.setText(tempText.replace("[", "").replace("]", ""));
                }
            } else if (tempText.contains("{")) {
                String buyer_privacy_link_text = CommonUtil.getStringBetweenSpecialChars(tempText, "{");
                if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                    Toast.makeText(((HomeActivity) getActivity()), "" + buyer_privacy_link_text, Toast.LENGTH_SHORT).show();
                    cbLabel.setText(CommonUtil.stylizeLinkInText(tempText.replace("{", "").replace("}", ""), buyer_privacy_link_text, ContextCompat.getColor(((HomeActivity) getActivity()), R.color.blue_link), false, new Runnable() {
                        @Override
                        public void run() {
                            if (coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink() != null) {
                                openTermsAndConditions(coRegistrationsModel.getResult().getCoRegistrations().get(0).getBuyerPrivacyLink());
                            }
                        }
                    }));
                    cbLabel.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    cbLabel.setText(tempText.replace("{", "").replace("}", ""));
                }
            } else {
                Log.e("tag----", "both false");
                cbLabel.setText(tempText);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Checking the box registers the offer first, and that request then continues the apply
        // flow. Unchecked, a job without an application email opens in the browser unless
        // forceInternalLink is set. A job with an application email does nothing further.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cb_allow_cv_search_job_alert.isChecked()) {
                    callAddCoRegisterWebservice(coRegistrationsModel);
                } else if (jobDetail.applicationEmail == null || jobDetail.applicationEmail.isEmpty()) {
                    if (!jobDetail.forceInternalLink) {
                        openApplyInBrowser();
                    }
                }
            }
        });

        dialog.show();

    }

    /**
     * Skips the warning once the user has pressed Continue before, that is when alert_for_browser
     * is stored true. Otherwise the warning names the buyer if the job was forced internal because
     * of a buyer registration: "*BuyerName*" is replaced by the buyer name, or by an empty string
     * when it is null.
     */
    private void openApplyForceInternalTrue() {
        if (SharedPrefUtil.getBoolean((HomeActivity) getActivity(), "alert_for_browser")) {
            openApplyInBrowser();
        } else {
            String alertWithoutBuyer = getResources().getString(R.string.Text_Open_Browser_Warning_No_Buyer_Account);
            if (jobDetail.forcedInternalBecauseOfBuyerRegistration) {
                String temp = getResources().getString(R.string.Text_Open_Browser_Warning_Buyer_Account_Exists);
                if (jobDetail.buyerName == null) {
                    jobDetail.buyerName = "";
                }
                alertWithoutBuyer = temp.replace("*BuyerName*", jobDetail.buyerName);
            } else {
                CommonUtil.fromHtml(alertWithoutBuyer);
            }
            String finalAlert = alertWithoutBuyer;
            showAlertForBrowser(finalAlert);
        }
    }

    /**
     * Records an apply click, then opens url with CommonUtil.openChromeCustomTab. If no app can
     * handle it, a toast is shown instead.
     */
    private void openJobInBrowser(String url) {
        try {
            trackEventApplyInBrowser();
            CommonUtil.openChromeCustomTab(getActivity(), url);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the given URL inside WebViewActivity.
     */
    private void openTermsAndConditions(String url) {
        Intent i = new Intent((HomeActivity) getActivity(), WebViewActivity.class);
        i.putExtra("url", url);
        startActivity(i);

    }

    /**
     * Registers the first offer's buyer, passing getApplyGatewayBuyerId as a string, both flags
     * true and the source "Card Swipe". On success it records a "CoReg" event and continues with
     * the same apply routing as callPendingCoRegisterWebservice.
     */
    private void callAddCoRegisterWebservice(final CoRegistrationsModel coRegistrationsModel) {
        pbLoader.setVisibility(View.VISIBLE);
        final String token = SharedPrefUtil.getString(((HomeActivity) getActivity()), "userToken");
        final String buyerId = String.valueOf(coRegistrationsModel.getResult()
                .getCoRegistrations().get(0).getApplyGatewayBuyerId());
        Call<ServerModel> c = JobswipeApplication.getWebservice().addCoRegOptions(token, buyerId, true, true, "Card Swipe");
        c.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                pbLoader.setVisibility(View.GONE);

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken"); // Because of failed authentication clear the stored token.
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    trackEvent("CoReg");
                    // Routing order: email apply, then the forced-internal warning, then the
                    // tracking URL when there is no application email.
                    if (jobDetail.applicationEmail != null && !jobDetail.applicationEmail.isEmpty()) {
                        applyJob();
                    } else if (jobDetail.forceInternalLink) {
                        openApplyForceInternalTrue();
                    } else if (jobDetail.applicationEmail == null) {
                        openJobInBrowser(jobDetail.trackingUrl);
                    }
                } else {
                    String msgFromServer;
                    try {
                        ServerModel message = new Gson()
                                .fromJson(response.errorBody().string(), ServerModel.class);
                        msgFromServer = message.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        msgFromServer = getResources().getString(R.string.Error_General);
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                    String errorMessage = msgFromServer;
                    String errorTitle = getResources().getString(R.string.Popup_Title_Alert);
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog
                            ((HomeActivity) getActivity(),
                                    errorTitle,
                                    errorMessage,
                                    getResources().getString(R.string.Button_OK),
                                    true,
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
                String errorTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMessage = getResources().getString(R.string.Text_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMessage = getResources().getString(R.string.Error_General);
                    errorTitle = getResources().getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog
                        ((HomeActivity) getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (which == -1) {
                                            callAddCoRegisterWebservice(coRegistrationsModel);
                                        }
                                    }
                                });
                alertDialog.show();

            }


        });
    }

    /**
     * Same as openJobInBrowser, but always with jobDetail's tracking URL.
     */
    private void openApplyInBrowser() {
        try {
            trackEventApplyInBrowser();
            CommonUtil.openChromeCustomTab(getActivity(), jobDetail.trackingUrl);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Continue stores alert_for_browser as true, so openApplyForceInternalTrue skips this warning
     * next time, and then opens the tracking URL. Cancel only closes the dialog.
     */
    public void showAlertForBrowser(String alert) {
        AlertDialog alertDialog = CommonUtil.buildAlertDialog
                ((HomeActivity) getActivity(),
                        "",
                        alert,
                        getResources().getString(R.string.Button_Continue),
                        getResources().getString(R.string.Button_Cancel),
                        true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    SharedPrefUtil.put((HomeActivity) getActivity(), "alert_for_browser", true);
                                    openApplyInBrowser();
                                }
                            }
                        });
        alertDialog.show();
    }

    /**
     * Records the "ApplyClick" event for both browser paths.
     */
    public void trackEventApplyInBrowser() {
        trackEvent("ApplyClick");
    }

    // Dialog fragment showing an overlay; dismissing it triggers the jobs-by-email prompt.
    public static class OverlayFragment extends DialogFragment {


        /**
         * Applies the MY_DIALOG theme with the normal dialog style.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            int style = DialogFragment.STYLE_NORMAL;
            int theme = R.style.MY_DIALOG;
            setStyle(style, theme);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * A tap anywhere on the overlay finds the home fragment by the tag "HomeFragment" (TAG) in
         * the activity's fragment manager, runs its email prompt and closes. This expects the home
         * fragment to have been added under that tag.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.overlay_fragment, container, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        HomeFragment fragment = (HomeFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(TAG);
                        fragment.sendJobsByEmail();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return view;
        }

        /**
         * Also runs the email prompt when the overlay stops, including after a tap has dismissed
         * it. sendJobsByEmail clears isFreshLogin on its first run, so the second call shows
         * nothing.
         */
        @Override
        public void onStop() {
            HomeFragment fragment = (HomeFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(TAG);
            fragment.sendJobsByEmail();
            super.onStop();
        }
    }


}
