/*
 * The activity keeps the stored profile and configuration up to date for its screens. At start,
 * and whenever a screen posts to updateUserData, it fetches the user first and then the
 * configuration, and stores both as JSON in shared preferences. route turns an "appliedFrom" code
 * into a screen, and the bottom bar calls showScreen. Both go through openFragment, which replaces
 * the single content frame. The toolbar menu is redrawn from the msgVisible and unreadMessages
 * fields each time it is invalidated.
 */
package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ConfigModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.ui.cvbuilder.CVHolderFragment;
import com.mirorex.jobswipe.ui.shortlist.ShortlistFragment;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in shell of the older screens: a toolbar (logo or title, the search location and
 * the inbox count, which opens the messages) over one screen at a time, chosen with the bottom
 * bar (job stack, my career, CV, profile) or by the "appliedFrom" code it was started with (the
 * shortlist only by its code). It reads the user's profile and the configuration when it starts,
 * and again when a screen changes them.
 */
public class HomeActivity extends ParentActivity {

    /**
     * Values of the "appliedFrom" intent extra. route maps each to a screen, and any other value,
     * including 0 when the extra is absent, opens the job stack.
     */
    static final int APPLIED_FROM_SETTINGS = 18;
    static final int APPLIED_FROM_SHORTLIST = 19;
    static final int APPLIED_FROM_LOCATION = 20;
    static final int APPLIED_FROM_PROFILE = 21;
    static final int APPLIED_FROM_WORK_PROFILE = 22;
    static final int APPLIED_FROM_DELETED = 23;
    static final int APPLIED_FROM_FEEDBACK = 24;
    static final int APPLIED_FROM_RECOMMENDED_COURSES = 27;
    static final int APPLIED_FROM_OFFERS = 28;
    static final int APPLIED_FROM_MESSAGES = 30;

    /** A screen changed the stored user: the toolbar and titles are brought up to date. */
    public static Handler updateUserData;
    /** This activity's own handler: a later HomeActivity's stays when this one is destroyed. */
    private Handler ownUpdateUserData;

    /**
     * Set to true by each update message; nothing here resets it.
     */
    public boolean isProfileDataChanged;

    private Toolbar toolbar;
    private ImageView ivToolbarIcon;
    private BottomNavigationView bottomNav;
    private ProgressBar pbLoader;
    private Menu toolbarMenu;
    private boolean msgVisible = true;
    private int unreadMessages;
    private int rejectionCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        ivToolbarIcon = findViewById(R.id.iv_toolbar_icon);
        bottomNav = findViewById(R.id.bottom_nav);
        pbLoader = findViewById(R.id.pb_loader);
        setSupportActionBar(toolbar);
        bottomNav.inflateMenu(R.menu.home_bottom_nav);
        updateNavigationMenuTitle();
        bottomNav.setOnItemSelectedListener(item -> {
            showScreen(item.getItemId());
            return true;
        });
        // The static reference and this activity's own field point to one handler. Message 0
        // reloads profile and configuration without routing again.
        updateUserData = ownUpdateUserData = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0) {
                isProfileDataChanged = true;
                loadUserAndConfiguration(false);
            }
            return false;
        });
        // The screens read the stored profile and configuration: right after signing in they are
        // shown once both have been read.
        boolean haveUser = !SharedPrefUtil.getString(this, "userDataJson").isEmpty()
                && !SharedPrefUtil.getString(this, "configJson").isEmpty();
        // Routing right away needs both stored values and a fresh start. After a restore, the
        // fragment manager brings the last screen back by itself. On a first start with nothing
        // stored, the argument below is true, so routing waits until both values are loaded.
        if (savedInstanceState == null && haveUser) {
            route(getIntent().getIntExtra("appliedFrom", 0), getIntent().getStringExtra("minimumDate"));
        }
        loadUserAndConfiguration(savedInstanceState == null && !haveUser);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a routeOnce still pending uses the newest extras.
        setIntent(intent);
        route(intent.getIntExtra("appliedFrom", 0), intent.getStringExtra("minimumDate"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer HomeActivity may already have replaced the static handler; it is cleared only
        // while it is still this one's.
        if (updateUserData == ownUpdateUserData) updateUserData = null;
    }

    private void route(int appliedFrom, String minimumDate) {
        switch (appliedFrom) {
            case APPLIED_FROM_SHORTLIST:
                openFragment(ShortlistFragment.Companion.newInstance());
                break;
            case APPLIED_FROM_LOCATION:
                openLocationFragment();
                break;
            case APPLIED_FROM_WORK_PROFILE:
                openWorkProfileFragment();
                break;
            case APPLIED_FROM_DELETED:
                openFragment(DeletedFragment.newInstance());
                break;
            case APPLIED_FROM_SETTINGS:
            case APPLIED_FROM_PROFILE:
            case APPLIED_FROM_FEEDBACK:
                select(R.id.nav_profile);
                break;
            case APPLIED_FROM_MESSAGES:
                openMessageFragment();
                break;
            case APPLIED_FROM_RECOMMENDED_COURSES:
                select(R.id.nav_my_career);
                break;
            case APPLIED_FROM_OFFERS:
                // The tab is only marked as checked rather than selected, so the bar's listener
                // does not also open the plain My Career page. CourseHomeFragment is then opened
                // with true.
                bottomNav.getMenu().findItem(R.id.nav_my_career).setChecked(true);
                openFragment(CourseHomeFragment.newInstance(true));
                break;
            default:
                // Reached for code 0 and any unknown code. The optional minimumDate extra is
                // passed to the job stack.
                bottomNav.getMenu().findItem(R.id.nav_jobs).setChecked(true);
                openFragment(HomeFragment.newInstance(minimumDate));
                break;
        }
    }

    private void select(int itemId) {
        // When the item is already selected, the screen is opened directly instead of leaving it
        // to setSelectedItemId.
        if (bottomNav.getSelectedItemId() == itemId) {
            showScreen(itemId);
        } else {
            bottomNav.setSelectedItemId(itemId);
        }
    }

    private void showScreen(int itemId) {
        if (itemId == R.id.nav_my_career) {
            openFragment(CourseHomeFragment.newInstance(false));
        } else if (itemId == R.id.nav_my_cv) {
            openCvHolderFragment();
        } else if (itemId == R.id.nav_profile) {
            openFragment(MyProfileFragment.newInstance());
        } else {
            // Every item other than My Career, CV and Profile opens the job stack with no minimum
            // date.
            openFragment(HomeFragment.newInstance(null));
        }
    }

    private void openFragment(Fragment fragment) {
        showLogo();
        // A commit after the state has been saved throws IllegalStateException; routeOnce checks
        // for this before it routes.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    public void openMessageFragment() {
        openFragment(MessageFragment.newInstance());
    }

    /** The screen that a message's action names (MessageDetailActivity's result). */
    public void openMessageAction(String action) {
        // String.valueOf turns a null action into "null", which matches no case. Nothing then
        // happens, whereas a switch on null would throw. Unknown actions are ignored the same way.
        switch (String.valueOf(action)) {
            case "Feedback":
                route(APPLIED_FROM_FEEDBACK, null);
                break;
            case "Shortlist (Active)":
                route(APPLIED_FROM_SHORTLIST, null);
                break;
            case "Jobs Stack":
                // Goes through select, so the bottom bar shows the job tab as well.
                setJobSearchTabSelected();
                break;
            case "Deleted (Active)":
                route(APPLIED_FROM_DELETED, null);
                break;
            case "My Profile":
                route(APPLIED_FROM_PROFILE, null);
                break;
            case "Settings":
                route(APPLIED_FROM_SETTINGS, null);
                break;
            case "Work Profile":
                route(APPLIED_FROM_WORK_PROFILE, null);
                break;
            case "Your CV":
                openCvHolderFragment();
                break;
            case "Update Location":
                route(APPLIED_FROM_LOCATION, null);
                break;
        }
    }

    public void openLocationFragment() {
        openFragment(LocationFragment.newInstance());
    }

    public void openWorkProfileFragment() {
        openFragment(WorkProfileFragment.newInstance());
    }

    public void openCvHolderFragment() {
        bottomNav.getMenu().findItem(R.id.nav_my_cv).setChecked(true);
        openFragment(CVHolderFragment.Companion.newInstance());
    }

    public void setJobSearchTabSelected() {
        select(R.id.nav_jobs);
    }

    public void showTitle(String title) {
        // Hides the logo so that the title takes its place; openFragment shows the logo again on
        // the next screen change.
        ivToolbarIcon.setVisibility(View.GONE);
        toolbar.setTitle(title);
    }

    public void showLogo() {
        // Through the action bar, so that the window title does not replace it afterwards.
        getSupportActionBar().setTitle("");
        ivToolbarIcon.setVisibility(View.VISIBLE);
    }

    public void setMsgVisbility(boolean visible) {
        msgVisible = visible;
        // Both setters only store their value and invalidate the menu; onPrepareOptionsMenu
        // applies them.
        invalidateOptionsMenu();
    }

    public void setupBadge(int count) {
        unreadMessages = count;
        invalidateOptionsMenu();
    }

    /** The bottom bar's titles, e.g. after the language changed. */
    public void updateNavigationMenuTitle() {
        Menu menu = bottomNav.getMenu();
        menu.findItem(R.id.nav_jobs).setTitle(R.string.Nav_Jobs);
        menu.findItem(R.id.nav_my_career).setTitle(R.string.Nav_My_Career);
        menu.findItem(R.id.nav_my_cv).setTitle(R.string.Nav_My_CV);
        menu.findItem(R.id.nav_profile).setTitle(R.string.Nav_Profile);
    }

    public int getRejectionCount() {
        return rejectionCount;
    }

    public void setRejectionCount(int rejectionCount) {
        this.rejectionCount = rejectionCount;
    }

    public void trackEventApplyClick() {
        trackEvent("ApplyClick");
    }

    public void trackEventShortlistJob() {
        trackEvent("ShortlistJob");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        toolbarMenu = menu;
        // The messages item uses a custom action view, so its clicks are handled on that view.
        menu.findItem(R.id.messages).getActionView().setOnClickListener(v -> openMessageFragment());
        refreshToolbar();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem messages = menu.findItem(R.id.messages);
        messages.setVisible(msgVisible);
        TextView badge = messages.getActionView().findViewById(R.id.message_badge);
        badge.setText(String.valueOf(unreadMessages));
        // The count is shown only when above zero: 3 shows "3", while 0 hides the badge.
        badge.setVisibility(unreadMessages > 0 ? View.VISIBLE : View.GONE);
        return super.onPrepareOptionsMenu(menu);
    }

    /** The search location and distance of the stored user, shown in the toolbar. */
    private void refreshToolbar() {
        // The profile can arrive before the menu exists. onCreateOptionsMenu then calls this once
        // the menu is built.
        if (toolbarMenu == null) return;
        UserModel userModel = new Gson().fromJson(SharedPrefUtil.getString(this, "userDataJson"), UserModel.class);
        View locationView = toolbarMenu.findItem(R.id.current_search_location).getActionView();
        TextView locationText = locationView.findViewById(R.id.locationTextView);
        TextView distanceText = locationView.findViewById(R.id.distanceTextView);
        locationView.setOnClickListener(v -> openLocationFragment());
        if (userModel != null && userModel.result != null) {
            locationText.setText(userModel.result.locationName);
            if (userModel.result.maxDistanceKM != null) {
                // Miles when the profile has a country and CommonUtil says miles apply. Otherwise
                // the raw kilometres are followed by the Text_Km string, so 25 becomes "25" plus
                // that text. With no distance stored, the text is left as it was.
                distanceText.setText(userModel.result.country != null && CommonUtil.shouldShowMiles(userModel)
                        ? CommonUtil.getMilesFromKM(getResources(), userModel.result.maxDistanceKM)
                        : userModel.result.maxDistanceKM + " " + getString(R.string.Text_Km));
            }
        }
    }

    /**
     * The configuration is fetched only after the user loads successfully. A failed user load
     * therefore stops the chain without routing, and the toast appears only when a first screen
     * was waiting on the load.
     */
    private void loadUserAndConfiguration(final boolean routeWhenLoaded) {
        String token = SharedPrefUtil.getString(this, "userToken");
        pbLoader.setVisibility(View.VISIBLE);
        JobswipeApplication.getWebservice().getUserData(token).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(HomeActivity.this);
                } else if (response.isSuccessful() && response.body() != null && response.body().result != null) {
                    UserModel user = response.body();
                    SharedPrefUtil.put(HomeActivity.this, "userDataJson", new Gson().toJson(user));
                    SharedPrefUtil.put(HomeActivity.this, "userID", user.result.userId);
                    SharedPrefUtil.put(HomeActivity.this, "userName", user.result.name);
                    SharedPrefUtil.put(HomeActivity.this, "userEmail", user.result.email);
                    // Marks the user as no longer fresh once a profile has loaded.
                    SharedPrefUtil.put(HomeActivity.this, "freshUser", "no");
                    refreshToolbar();
                    loadConfiguration(routeWhenLoaded);
                } else if (routeWhenLoaded) {
                    Toast.makeText(HomeActivity.this, R.string.Text_Connection_Issue, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (routeWhenLoaded) {
                    Toast.makeText(HomeActivity.this, R.string.Text_Connection_Issue, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void loadConfiguration(final boolean routeWhenLoaded) {
        JobswipeApplication.getWebservice().getConfiguration().enqueue(new Callback<ConfigModel>() {
            @Override
            public void onResponse(Call<ConfigModel> call, Response<ConfigModel> response) {
                // Routing goes ahead even when the configuration fails, using whatever configJson
                // already held.
                if (response.isSuccessful() && response.body() != null) {
                    SharedPrefUtil.put(HomeActivity.this, "configJson", new Gson().toJson(response.body()));
                }
                routeOnce(routeWhenLoaded);
            }

            @Override
            public void onFailure(Call<ConfigModel> call, Throwable t) {
                routeOnce(routeWhenLoaded);
            }
        });
    }

    private void routeOnce(boolean routeWhenLoaded) {
        // Routes only on the first start that had no stored data. It is skipped when the activity
        // is finishing or its state is saved, since the fragment commit would then fail.
        if (routeWhenLoaded && !isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            route(getIntent().getIntExtra("appliedFrom", 0), getIntent().getStringExtra("minimumDate"));
        }
    }
}
