package com.mirorex.jobswipe.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnotro.jobswipe.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.CustomViewPager;
import com.mirorex.jobswipe.util.DualProgressView;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseHomeFragment extends ParentFragment {
    private static final int PAGE_SIZE = 50;
    private final int DISPLAY_RESULTS_MILLIS = 3000;
    private final int DISPLAY_STATUS_MILLIS = 1000;
    public static final String SHOW_SHORTLIST_KEY = "show_shortlist_key";
    private static final String EXTRA_SHOW_OFFER = "showOffers";
    public static Handler handlerUpdateUserData;
    TabLayout tabLayout;
    int msgUnreadCount = 0;
    static String selectedTab = "";
    final String TAB_RECOMMENDED = "recommended";
    final String TAB_SEARCH = "search";
    final String TAB_OFFERS = "offers";
    final String TAB_SAVED = "saved";
    private static final String TAG = CourseHomeFragment.class.getSimpleName();
    private CustomViewPager viewPager;
    private int pageLimit = 4;
    private UserModel userModel;
    private boolean showOffers;
    private HomeActivity activity;
    private LinearLayoutManager layoutManager;
    private RecyclerView rvCourses;
    private ScrollView noResultsView;
    private FrameLayout flContainer;
    private ProgressBar pbLoader;
    private ConstraintLayout scanningJobsView;
    private ConstraintLayout courseListView;
    private DualProgressView pbLoadingJobs;
    private TextView tvDistanceRange;
    private TextView tvCurrentLocNoResult;
    private TextView tvCity;
    TextView tvLabelNoResultFound;

    public String type = "Course";

    public CourseHomeFragment() {
        // Required empty public constructor
    }

    public static CourseHomeFragment newInstance(boolean showOffers) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SHOW_OFFER, showOffers);
        CourseHomeFragment fragment = new CourseHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.include_course_list_view, container, false);
        JobswipeApplication application = (JobswipeApplication) getActivity().getApplication();
        analyticsHelper = new AnalyticsHelper();
        showOffers = getArguments().containsKey(EXTRA_SHOW_OFFER) && getArguments().getBoolean(EXTRA_SHOW_OFFER);
        findViews(rootView);
        setListeners();
        init();
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPrefUtil.put((HomeActivity) getActivity(), "freshUser", "no");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).showLogo();
        // Static handler so other screens can trigger a refresh; only a message with what == 0
        // reloads user data. It holds this fragment instance until the next onActivityCreated
        // replaces it.
        handlerUpdateUserData = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0 && isAdded()) {
                    callGetUserDataWebservice();
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing by default.
                return false;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getText());
                // Tabs are matched by their lower-cased visible title, so this only works while
                // the localized tab titles lower-case to exactly these constants; a translated
                // title matches no case and the tab change sets no reload flag.
                switch (tab.getText().toString().toLowerCase()) {
                    case TAB_RECOMMENDED:
                        RecommendedCourseTabFragment.toBeReload = true;
                        viewPager.setVisibility(View.VISIBLE);
                        selectedTab = TAB_RECOMMENDED;
                        break;
                    case TAB_SEARCH:
                        viewPager.setVisibility(View.VISIBLE);
                        selectedTab = TAB_SEARCH;
                        SearchCourseTabFragment.toBeReload = true;
                        break;
                    case TAB_OFFERS:
                        viewPager.setVisibility(View.VISIBLE);
                        selectedTab = TAB_OFFERS;
                        OffersCourseTabFragment.toBeReload = true;
                        break;
                    case TAB_SAVED:
                        viewPager.setVisibility(View.VISIBLE);
                        selectedTab = TAB_SAVED;
                        SavedCourseTabFragment.toBeReload = true;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.e(TAG, "onPageSelected: position " + i);
                // Any page change marks every tab as needing a reload, so whichever tab becomes
                // visible next refetches its data.
                resetReloadParams();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Static so callers outside this fragment can force every course tab to reload on its next
     * visit.
     */
    public static void resetReloadParams() {
        RecommendedCourseTabFragment.toBeReload = true;
        SearchCourseTabFragment.toBeReload = true;
        OffersCourseTabFragment.toBeReload = true;
        SavedCourseTabFragment.toBeReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Push subscription is retried on each resume until "isPlayerIDSent" is stored as true,
        // and only after the OneSignal privacy consent is given.
        if (!SharedPrefUtil.getBoolean(activity, "isPlayerIDSent")) {
            if (OneSignal.userProvidedPrivacyConsent()) {
                CommonUtil.subscribeForPush(SharedPrefUtil.getString(activity, "userID", ""), getActivity());
            }
        }
        if (userModel != null) {
            Log.e(TAG, "onResume: user country " + userModel.result.country);
            Log.e(TAG, "onResume: device lang " + CommonUtil.getDeviceLanguage(getActivity()).toString());
            ((HomeActivity) getActivity()).updateNavigationMenuTitle();

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the preference calls in onResume and cleared in onDetach.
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
        Log.e(TAG, "onStart: ");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
    }

    private void findViews(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        rvCourses = rootView.findViewById(R.id.rvMyCareer);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        // Offscreen limit of 4 matches the four tabs, so all pages stay alive while swiping
        // between them.
        viewPager.setOffscreenPageLimit(pageLimit);
        setupViewPager(viewPager);
        viewPager.setVisibility(View.VISIBLE);
        // Must follow setupViewPager, because the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.disableScroll(false);
        rvCourses.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCourses.setLayoutManager(layoutManager);
        tvLabelNoResultFound = rootView.findViewById(R.id.tv_no_courses_found);
        tvLabelNoResultFound.setVisibility(View.INVISIBLE);
    }

    /**
     * A touch listener that returns true consumes the touch, so passing true blocks tab taps and
     * false lets them through. It relies on the tab strip being the TabLayout's first child.
     */
    private void disableTab(final boolean value) {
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

    private void setupViewPager(ViewPager viewPager) {
        // Without an attached activity no adapter is set and the pager stays empty.
        if (getActivity() != null) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen tabs started but not resumed,
            // so only the visible tab gets onResume.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter.addFragment(RecommendedCourseTabFragment.newInstance(), getActivity().getResources().getString(R.string.Tab_Title_Recommended));
            adapter.addFragment(SearchCourseTabFragment.newInstance(), getActivity().getResources().getString(R.string.Tab_Title_Search));
            adapter.addFragment(OffersCourseTabFragment.newInstance(), getActivity().getResources().getString(R.string.Tab_Title_Offers));
            adapter.addFragment(SavedCourseTabFragment.newInstance(), getActivity().getResources().getString(R.string.Tab_Title_Saved));
            viewPager.setAdapter(adapter);
        }

    }

    private void init() {
        String userJson = SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson");
        // userModel is dereferenced below without a null check, so a missing "userDataJson"
        // preference makes init fail when the view is created.
        userModel = new Gson().fromJson(userJson, UserModel.class);

        try {
            if (isAdded() && viewPager != null) {
                // Posting with a short delay lets the pager and the tab strip finish their first
                // layout before the initial page is selected; this runs before onActivityCreated
                // registers the page-change listener.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Flags are reset here directly because the page-change listener may not
                        // exist yet and does not fire when the selected index is unchanged.
                        resetReloadParams();
                        if (showOffers) {
                            selectedTab = TAB_OFFERS;
                            // Index 2 is the offers page because setupViewPager adds pages in the
                            // order recommended, search, offers, saved; reordering those calls
                            // must change this index too.
                            viewPager.setCurrentItem(2);
                        } else {
                            selectedTab = TAB_RECOMMENDED;
                            viewPager.setCurrentItem(0);
                        }
                    }
                }, 10);
            }
        } catch (Exception e) {

        }

        // Badge count is the server's unread message count plus one for missing notification
        // consent plus one for a missing CV, so 3 unread messages with no consent and no CV gives
        // 5.
        msgUnreadCount = userModel.result.unreadMessages;
        if (!userModel.result.sendDailyEmails || !userModel.result.careerDevelopmentOpportunitiesConsent) {
            //mark as unread msg if user don't accept notification and communication
            msgUnreadCount++;
        }

        if (userModel.result.cvFileUrl == null || userModel.result.cvFileUrl.isEmpty()) {
            //mark as unread msg if user don't have cv
            msgUnreadCount++;
        }
        ((HomeActivity) getActivity()).setupBadge(msgUnreadCount);


    }

    private void callGetUserDataWebservice() {
        // pbLoader is never assigned in this class, so it is only shown if something else sets
        // it.
        if (pbLoader != null) pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        JobswipeApplication.getWebservice().getUserData(token).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (pbLoader != null) pbLoader.setVisibility(View.GONE);
                // A 401 means the stored token is no longer accepted; the token is dropped and the
                // task is restarted at login, with no body parsing.
                if (response.code() == 401) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken");
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so
                    // back does not return to the signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                    return;
                }

                if (response.isSuccessful()) {
                    try {
                        UserModel user = response.body();
                        String userJson = new Gson().toJson(user);
                        // Only a successful response overwrites the cached user JSON and the
                        // in-memory userModel.
                        SharedPrefUtil.put((HomeActivity) getActivity(), "userDataJson", userJson);
                        if (user != null) {
                            userModel = user;
                        }
                        Log.d(TAG, "homeFrag User data JSON" + userJson);

                        //set locale as per ui language
                        if (getActivity() != null && user != null) {
                            ((HomeActivity) getActivity()).setLocale(user.result.uiLanguage);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                if (pbLoader != null) pbLoader.setVisibility(View.GONE);
                String title = "";
                String msg = "";
                // Error text is chosen in order: no connection, then slow connection, then a
                // general error; the first match wins.
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }


                CommonUtil.buildAlertDialog((HomeActivity) getActivity(), title, msg, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            // Retry calls the request again, and each further failure opens a new
                            // dialog.
                            callGetUserDataWebservice();
                        }
                    }
                }).show();

            }
        });
    }

    private void setListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).openWorkProfileFragment();
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        // Writes the in-memory model back on every stop. The preference holds whatever userModel
        // was loaded in init or by the latest successful refresh.
        String userJson = new Gson().toJson(userModel);
        SharedPrefUtil.put((HomeActivity) getActivity(), "userDataJson", userJson);
    }

    /**
     * Pages and titles are kept in two parallel lists filled by addFragment, so index i in one
     * list always matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager manager, int behavior) {
            super(manager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance that was added, not a new one.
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

}
