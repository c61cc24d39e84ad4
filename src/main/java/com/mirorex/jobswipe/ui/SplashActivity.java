/*
 * Decides which screen follows the app launch. onStart requests the server's minimum supported
 * version. An installed version below it gets an update dialog that leads only to the store.
 * Otherwise the launch intent goes either to handlePush, for notification payloads, or to a Branch
 * session whose listener fills the shared screen-name and id fields. After SPLASH_MS a signed-in
 * user is routed to HomeActivity or, after a detail web call, to a job, course, event or offer
 * screen, and a signed-out user to login or registration. URLs opened in Custom Tabs set a flag
 * that onResume checks to land on HomeActivity when the user comes back.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.welnotro.jobswipe.R;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CourseDetailModel;
import com.mirorex.jobswipe.model.JobDetailModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.VersionCheckModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Class SplashActivity.
 */
public class SplashActivity extends ParentActivity {

    /**
     * Delay in milliseconds that both handlePush and afterBranchInit wait after their routing data
     * is ready before they start the next activity.
     */
    public static final int SPLASH_MS = 500;
    public static final String TAG = SplashActivity.class.getName();
    /**
     * onActivityResult matches this code and then opens the offers screen through
     * handleOffersCourseLink; openUrlForResult takes it as its reqCode argument.
     */
    private final int CHROME_CUSTOM_TAB_REQUEST_CODE = 100;
    private AnalyticsHelper analyticsHelper;
    /**
     * Installed versionName, read in onCreate. It keeps this default when the package lookup
     * fails, and compareVersionStrings then ranks it below any minimum with a nonzero major part:
     * against "1.0.0" the major compare 0 < 1 yields false and the update dialog shows.
     */
    String currentVersionCode = "0.0.0";

    /**
     * Routing state written by the Branch listener and handlePush and read by afterBranchInit, the
     * push Runnable and the detail launchers. screenName holds link names such as "job_details" or
     * push names such as "JobDetails", and jobHash and jobSource end up as extras in
     * openJobDescPage.
     */
    String screenName = "";
    String jobHash = "";
    String jobSource = "";

    /**
     * Read by openCourseDetailPage. Besides CourseDetails pushes, the RecommendedCourses and
     * Offers push cases also write courseSource.
     */
    String courseId = "";
    String courseSource = "";

    /**
     * Both the Branch and push parsers take the event id from the payload's "courseId" key, and
     * openEventDetailPage passes it on as event_id.
     */
    String eventId = "";
    String eventSource = "";

    /**
     * Taken from the "offerId" key and handed to callOfferDetailWebservice as its argument.
     */
    String offerId = "";
    String offerSource = "";

    /**
     * tabSeletected and filter come from a job-stack deep link and are forwarded to LoginActivity
     * when no user is signed in. filter holds "0", "1" or "2", the string form of the int stored
     * under filterSelected. courseTabSeletected chooses offers or recommended courses for a
     * my-career link, and minimumDate is passed through as an extra for a jobs link.
     */
    String tabSeletected = "";
    String courseTabSeletected = "";
    String filter = "";
    String minimumDate = "";

    /**
     * Record which path filled the routing fields: the Branch listener sets isFromDeepLink and
     * handlePush sets isFromPush. The course, event and offer calls clear both on a successful
     * reply, and the job call clears isFromPush only. callJobDetailWebservice also uses them to
     * pick the source it reports.
     */
    boolean isFromDeepLink = false;
    boolean isFromPush = false;
    /**
     * Custom Tabs service binding created by launchTab and released in onDestroy. It stays null
     * until launchTab runs, and onDestroy relies on that through its null check.
     */
    private CustomTabsServiceConnection connection;
    /**
     * Each flag is set just before a course or event, an offer or a job URL opens in a Custom Tab.
     * On the user's return, onResume sees the flag, resets it and opens HomeActivity, so the
     * splash is not left on screen.
     */
    boolean isOpenCourseEventInChromeTabs = false;
    boolean isOpenOfferInChromeTabs = false;
    boolean isOpenJobdetailsInChromeTabs = false;
    /**
     * Set when a job_details deep link came through the "JobswipeEmail" channel.
     */
    boolean isFromJobSwipeEmail;



    /**
     * Receives the Branch session result. On success it copies the link's screen name and ids into
     * the routing fields and keeps the raw params for signed-out users. It reaches afterBranchInit
     * in all three outcomes: an SDK error, an exception while parsing, or a normal parse.
     */
    private final Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {

        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            Log.e(TAG, "onInitFinished: X---> " + referringParams);
            if (error == null) {
                try {
                    Log.e("BRANCH SDK SPLASH", referringParams.toString());
                    // An empty token marks a signed-out user, and further down it decides whether
                    // the params are stored.
                    String user_token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
                    // The test runs on the whole JSON text, so the word anywhere in it passes. If
                    // the key itself is missing, getString throws and the outer catch still calls
                    // afterBranchInit, with isFromDeepLink already true.
                    if (referringParams.toString().contains("screenName")) {
                        isFromDeepLink = true;
                        screenName = referringParams.getString("screenName");
                        // Link screen names are matched ignoring case, here and again in
                        // afterBranchInit, and each branch fills only the fields its target needs.
                        if (screenName.equalsIgnoreCase("job_details")) {
                            // A job_details link without jobHash leaves it empty. afterBranchInit
                            // then skips the job detail call, and no other branch matches, so it
                            // ends in the generic HomeActivity launch.
                            if (referringParams.has("jobHash")) {
                                jobHash = (String) referringParams.get("jobHash");
                            } else {
                                jobHash = "";
                            }
                            // The text check keeps get from throwing when the link has no channel,
                            // and only an exact match of the value sets isFromJobSwipeEmail.
                            if (referringParams.toString().contains("~channel")) {
                                if (referringParams.get("~channel").equals("JobswipeEmail"))
                                    isFromJobSwipeEmail = true;
                            }
                        } else if (screenName.equalsIgnoreCase("job-stack")) {
                            try {
                                // The filter word is stored twice: as an int under filterSelected
                                // and as the string in filter, which goes to updateUserSelection
                                // and LoginActivity. For example "last-24-hours" gives 2 and "2",
                                // while a missing key or a JSON error gives 0 and "0".
                                if (referringParams.has("filter")) {
                                   /*all-jobs
                                        last-7-days
                                        last-24-hours*/
                                    String filterValue = referringParams.getString("filter");
                                    switch (filterValue) {
                                        case "last-7-days":
                                            SharedPrefUtil.put(SplashActivity.this, "filterSelected", 1);
                                            filter = "1";
                                            break;
                                        case "last-24-hours":
                                            SharedPrefUtil.put(SplashActivity.this, "filterSelected", 2);
                                            filter = "2";
                                            break;
                                        case "all-jobs":
                                            SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                                            filter = "0";
                                            break;
                                        // An unrecognised word writes nothing, so filter keeps its
                                        // previous value, "" on a fresh activity, and that value
                                        // is what updateUserSelection receives next.
                                        default:
                                            break;
                                    }
                                } else {
                                    SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                                    filter = "0";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                                filter = "0";
                            }
                            try {
                                // The tab falls back to "occupation" when the key is absent or
                                // unreadable, so updateUserSelection always receives a tab
                                // together with the filter chosen above.
                                if (referringParams.has("tabSelected")) {
                                    tabSeletected = referringParams.getString("tabSelected");
                                    CommonUtil.updateUserSelection(SplashActivity.this, referringParams.getString("tabSelected"), filter);

                                } else {
                                    CommonUtil.updateUserSelection(SplashActivity.this, "occupation", filter);
                                    tabSeletected = "occupation";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonUtil.updateUserSelection(SplashActivity.this, "occupation", filter);
                                tabSeletected = "occupation";
                            }
                        } else if (screenName.equalsIgnoreCase("jobs")) {
                            // JSONObject.get throws when minimumDate is missing. Control then
                            // passes to the outer catch, which skips the branchDataJson step but
                            // still routes through afterBranchInit.
                            minimumDate = (String) referringParams.get("minimumDate");
                        } else if (screenName.equalsIgnoreCase("course-details")) {
                            if (referringParams.has("courseId")) {
                                courseId = (String) referringParams.get("courseId");
                            } else {
                                courseId = (String) referringParams.get("courseId");
                            }
                        } else if (screenName.equalsIgnoreCase("event-details")) {
                            if (referringParams.has("courseId")) {
                                eventId = (String) referringParams.get("courseId");
                            } else {
                                eventId = (String) referringParams.get("courseId");
                            }
                        } else if (screenName.equalsIgnoreCase("offer-details")) {
                            if (referringParams.has("offerId")) {
                                offerId = (String) referringParams.get("offerId");
                            } else {
                                offerId = (String) referringParams.get("offerId");
                            }
                        } else if (screenName.equalsIgnoreCase("my-career")) {
                            // Read only for my-career links; when the key is absent the field
                            // stays "".
                            if (referringParams.has("tabSelected")) {
                                courseTabSeletected = (String) referringParams.get("tabSelected");
                            }
                        }
                    }
                    // The params are kept in preferences only for users without a token, so they
                    // persist past this screen. For a signed-in user any stored copy is
                    // overwritten with null, because the link is handled right away.
                    if (user_token.isEmpty()) {
                        //condition to save deferred link data only if exist in the branch referring params
                        if ((String) referringParams.get("~campaign") != null) {
                            SharedPrefUtil.put(getApplicationContext(), "branchDataJson", referringParams.toString());
                            Log.i("BRANCH SDK SPLASH", referringParams.toString());
                        }
                    } else {
                        SharedPrefUtil.put(getApplicationContext(), "branchDataJson", null);
                    }
                    afterBranchInit();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("BRANCH SDK Exception ", e.getMessage());
                    afterBranchInit();
                }
            } else {
                // An SDK error still leads to afterBranchInit, which then routes with whatever the
                // fields hold at that point.
                Log.e("BRANCH SDK SPLASH Error", error.getMessage());
                afterBranchInit();
            }
        }
    };

    /**
     * Reads the installed version once for the later check, then records the app start and the
     * splash view through AnalyticsHelper. Routing does not begin until onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // versionName is the display version string that compareVersionStrings splits on dots.
            currentVersionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        analyticsHelper = new AnalyticsHelper();
        analyticsHelper.appStarted();
        analyticsHelper.trackFirebaseScreen(this, "Splash");
    }

    /**
     * Runs on every start, including the return from a Custom Tab, so the version check and the
     * routing after it can run again. The branch_force_new_session extra and
     * expectDelayedSessionInitialization ask the Branch SDK to wait for an explicit session start.
     * That start happens only in handleBranchData, once the version check passes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: ");
        this.getIntent().putExtra("branch_force_new_session", true);
        Branch.expectDelayedSessionInitialization(true);
        callGetUpdatedVersion();
        // These values are only logged. The same Connectivity checks choose the dialog text in the
        // onFailure handlers.
        Log.e(TAG, "onStart: isConnected " + Connectivity.isConnected(this));
        Log.e(TAG, "onStart: isConnectedFast " + Connectivity.isConnectedFast(this));
        Log.e(TAG, "onStart: isConnectedMobile " + Connectivity.isConnectedMobile(this));
        Log.e(TAG, "onStart: isConnectedWifi " + Connectivity.isConnectedWifi(this));
    }

    /**
     * Replaces the activity intent so later getIntent calls see the new link. A Branch session
     * restarts only for intents that have extras, are not notifications, and carry
     * branch_force_new_session set to true. The reInit callback then goes through the same
     * listener and routing as a first start.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        if (intent != null
                && intent.getExtras() != null
                && !intent.hasExtra("notification_data")
                && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
        }
    }

    /**
     * Handles the return from a Custom Tab opened by the course, event, offer or job flows. Each
     * flag sends the user to a freshly cleared HomeActivity task: appliedFrom 27 after a course or
     * event, 28 after an offer, and none after a job. The splash then finishes. The referring
     * params read first are only logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JSONObject sessionParams = Branch.getInstance().getLatestReferringParams();
        Log.e(TAG, "getLatestReferringParams: " + sessionParams.toString());
        if (isOpenCourseEventInChromeTabs) {
            isOpenCourseEventInChromeTabs = false;
            // Emptying the extras means the version-check path that onStart starts again finds no
            // "from" key, so the old notification is not handled a second time.
            if (getIntent().getExtras() != null) {
                getIntent().replaceExtras(new Bundle());
            }
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("appliedFrom", 27);
            // NEW_TASK together with CLEAR_TASK clears the existing task before HomeActivity
            // starts, so Back returns neither to the splash nor to the tab.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (isOpenOfferInChromeTabs) {
            isOpenOfferInChromeTabs = false;
            if (getIntent().getExtras() != null) {
                getIntent().replaceExtras(new Bundle());
            }
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("appliedFrom", 28);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (isOpenJobdetailsInChromeTabs) {
            isOpenJobdetailsInChromeTabs = false;
            if (getIntent().getExtras() != null) {
                getIntent().replaceExtras(new Bundle());
            }
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Parses a notification payload into the routing fields and schedules navigation after
     * SPLASH_MS. The switch matches push names exactly, but the Runnable compares them ignoring
     * case. List and filter names only write preferences here. For instance, OccupationLast7Days
     * stores filterSelected 1 and the selection ("occupation", "1"), then the Runnable finds no
     * matching branch and opens HomeActivity without appliedFrom.
     */
    private void handlePush(JSONObject payload) {
        Log.e("handlePush", payload.toString());
        SharedPrefUtil.getString(getApplicationContext(), "userToken");

        try {
            // As in the Branch listener, the key is searched for in the whole JSON text. A payload
            // without it still reaches the Runnable below with isFromPush false and goes to the
            // default screen for the user's state.
            if (payload.toString().contains("screenName")) {
                isFromPush = true;
                screenName = payload.getString("screenName");
                switch (screenName) {
                    case "JobStack":
                        try {
                            // Only the source Push24Hrs selects filter 2. Any other source selects
                            // 0, and so does a missing one, because getString throws and the catch
                            // runs.
                            if (payload.getString("source") != null) {
                                if (payload.get("source").toString().equalsIgnoreCase("Push24Hrs")) {
                                    SharedPrefUtil.put(SplashActivity.this, "filterSelected", 2);
                                } else {
                                    SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                                }

                            } else {
                                SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                        }

                        break;
                    case "JobDetails":
                        if (payload.get("jobHash") != null) {
                            jobHash = (String) payload.get("jobHash");
                        } else {
                            jobHash = (String) payload.get("jobHash");
                        }
                        if (payload.get("source") != null) {
                            jobSource = (String) payload.get("source");
                        } else {
                            jobSource = (String) payload.get("source");
                        }
                        break;

                    // The Keyword and Occupation cases pair a filterSelected int with the same
                    // value as a string for updateUserSelection: AllJobs 0, Last7Days 1, Last24Hrs
                    // 2. These are the same numbers the job-stack deep-link words map to.
                    case "KeywordAllJobs":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                        CommonUtil.updateUserSelection(SplashActivity.this, "keyword", "0");
                        break;

                    case "KeywordLast7Days":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 1);
                        CommonUtil.updateUserSelection(SplashActivity.this, "keyword", "1");
                        break;
                    case "KeywordLast24Hrs":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 2);
                        CommonUtil.updateUserSelection(SplashActivity.this, "keyword", "2");

                        break;
                    case "OccupationAllJobs":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                        CommonUtil.updateUserSelection(SplashActivity.this, "occupation", "0");
                        break;
                    case "OccupationLast7Days":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 1);
                        CommonUtil.updateUserSelection(SplashActivity.this, "occupation", "1");
                        break;
                    case "OccupationLast24Hrs":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 2);
                        CommonUtil.updateUserSelection(SplashActivity.this, "occupation", "2");

                        break;
                    // Related resets the filter to 0 and saves the related tab with an empty
                    // filter string.
                    case "Related":
                        SharedPrefUtil.put(SplashActivity.this, "filterSelected", 0);
                        CommonUtil.updateUserSelection(SplashActivity.this, "related", "");
                        break;


                    case "CourseDetails":

                        if (payload.get("courseId") != null) {
                            courseId = (String) payload.get("courseId");
                        } else {
                            courseId = (String) payload.get("courseId");
                        }
                        if (payload.get("source") != null) {
                            courseSource = (String) payload.get("source");
                        } else {
                            courseSource = (String) payload.get("source");
                        }
                        break;

                    case "EventDetails":

                        if (payload.get("courseId") != null) {
                            eventId = (String) payload.get("courseId");
                        } else {
                            eventId = (String) payload.get("courseId");
                        }
                        if (payload.get("source") != null) {
                            eventSource = (String) payload.get("source");
                        } else {
                            eventSource = (String) payload.get("source");
                        }
                        break;

                    case "OfferDetails":
                        if (payload.get("offerId") != null) {
                            offerId = (String) payload.get("offerId");
                        } else {
                            offerId = (String) payload.get("offerId");
                        }
                        if (payload.get("source") != null) {
                            offerSource = (String) payload.get("source");
                        } else {
                            offerSource = (String) payload.get("source");
                        }

                        break;
                    // RecommendedCourses and Offers need no id. They only record the source in
                    // courseSource before the Runnable calls the matching link handler.
                    case "RecommendedCourses":

                        if (payload.get("source") != null) {
                            courseSource = (String) payload.get("source");
                        } else {
                            courseSource = (String) payload.get("source");
                        }
                        break;
                    case "Offers":
                        if (payload.get("source") != null) {
                            courseSource = (String) payload.get("source");
                        } else {
                            courseSource = (String) payload.get("source");
                        }
                        break;
                    default:
                        break;
                }


            }

            // The token is read again when the delay ends rather than reused from earlier, so
            // routing reflects the state at that moment.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    String user_token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
                    if (user_token != null && !user_token.isEmpty()) {
                        // Detail screens that need an id go through a web call first, and only
                        // when the id is non-empty. An empty id falls through the later branches
                        // and, since none matches, reaches the plain HomeActivity launch.
                        if (isFromPush) {
                            if (screenName.equalsIgnoreCase("JobDetails") && !jobHash.isEmpty()) {
                                Log.i("Inside JobDetails", jobHash);
                                callJobDetailWebservice(jobHash);
                            } else if (screenName.equalsIgnoreCase("JobStack")) {
                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                intent.putExtra("appliedFrom", 26);
                                startActivity(intent);
                                finish();
                            } else if (screenName.equalsIgnoreCase("CourseDetails") && !courseId.isEmpty()) {
                                Log.i("Inside CourseDetails", courseId);
                                callCourseDetailWebservice(courseId);
                            } else if (screenName.equalsIgnoreCase("EventDetails") && !eventId.isEmpty()) {
                                Log.i("Inside EventDetails", eventId);
                                callEventDetailWebservice(eventId);
                            } else if (screenName.equalsIgnoreCase("OfferDetails") && !offerId.isEmpty()) {
                                Log.i("Inside OfferDetails", offerId);
                                callOfferDetailWebservice(offerId);
                            } else if (screenName.equalsIgnoreCase("RecommendedCourses")) {
                                Log.i("Inside Recommended", "");
                                handleRecommendedCourseLink();
                            } else if (screenName.equalsIgnoreCase("Offers")) {
                                Log.i("Inside Recommended", "");
                                handleOffersCourseLink();


                            } else if (screenName.equalsIgnoreCase("Shortlist")) {
                                // Shortlist and Applied both open HomeActivity with appliedFrom
                                // 19. Which tab is meant comes from the value stored beforehand
                                // with setDeeplinkShortlistTabSelection.
                                CommonUtil.setDeeplinkShortlistTabSelection(SplashActivity.this, "shortlist");

                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                intent.putExtra("appliedFrom", 19);
                                startActivity(intent);
                                finish();

                            } else if (screenName.equalsIgnoreCase("Applied")) {
                                CommonUtil.setDeeplinkShortlistTabSelection(SplashActivity.this, "applied");

                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                intent.putExtra("appliedFrom", 19);
                                startActivity(intent);
                                finish();

                            } else if (screenName.equalsIgnoreCase("Messages")) {
                                // Messages stores a flag with setDeeplinkToMessages and uses
                                // appliedFrom 30.
                                CommonUtil.setDeeplinkToMessages(SplashActivity.this, true);

                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                intent.putExtra("appliedFrom", 30);
                                startActivity(intent);
                                finish();

                            } else {
                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // Signed out: users whose freshUser preference is "no" go to login, and
                        // everyone else goes to registration. Push data is forwarded on neither
                        // path.
                        if (SharedPrefUtil.getString(getApplicationContext(), "freshUser").equals("no")) {
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(SplashActivity.this, RegistrationActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }
                }

            }, SPLASH_MS);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens HomeActivity with appliedFrom 27, the same code onResume uses after a course or event
     * tab, in a new cleared task, then finishes the splash. setFlags must come before addFlags
     * because setFlags replaces the whole flag set; in the reverse order NO_HISTORY and CLEAR_TASK
     * would be lost.
     */
    private void handleRecommendedCourseLink() {
        if (isFromDeepLink) {
            isFromDeepLink = false;

        }
        Log.e(TAG, "handleRecommendedCourse: ");
        try {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("appliedFrom", 27);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the offers screen on the home activity.
     */
    private void handleOffersCourseLink() {
        if (isFromDeepLink) {
            isFromDeepLink = false;

        }
        Log.e(TAG, "handleOffersCourse: ");
        try {
            // appliedFrom 28 is the same code onResume passes after an offer tab. onActivityResult
            // and the tab service's onBindingDied also end up here.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("appliedFrom", 28);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the delayed Branch session with the launch intent's data URI, or null when there is
     * no intent. It registers branchReferralInitListener, whose callback carries routing on
     * through afterBranchInit.
     */
    private void handleBranchData() {
        if (getIntent().getData() != null) {
            Log.e(TAG, "handleBranchData: " + getIntent().getData().toString());
        }
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    /**
     * Cancels all notifications this app has posted. In this activity it runs only on the generic
     * HomeActivity paths of afterBranchInit.
     */
    private void clearNotificationTray() {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Checks the installed version against the minimum saved by the last successful version check;
     * a null stored value makes compareVersionStrings return true.
     */
    private boolean isAppUpdated() {
        String localversion = SharedPrefUtil.getString(getApplicationContext(), "versionStoredLocally");
        Log.e(TAG, "isAppUpdated: localversion2.9.0");
        Log.e(TAG, "isAppUpdated: currentVersionCode"+currentVersionCode);
        return compareVersionStrings(currentVersionCode, localversion);
    }

    /**
     * Three-way comparison returning 1, 0 or -1, the values the switches in compareVersionStrings
     * branch on.
     */
    private int compareInt(int a, int b) {
        if (a == b) {
            return 0;
        } else if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        }
        return -2;
    }

    /**
     * Returns true when the installed version is at least the required one, so no forced update is needed.
     */
    private boolean compareVersionStrings(String initialVersion, String finalVersion) {
        // Compares dot-separated numeric parts from left to right and stops at the first part that
        // differs. A missing trailing part counts as "0". Null arguments or any lowercase
        // letter return true, while a part that
        // Integer.parseInt rejects ends in the catch and false.
        try {
            if (initialVersion == null || finalVersion == null) {
                return true;
            }
            // Lowercase letters skip the comparison entirely; for example "2.9.0-beta" against
            // "3.0.0" returns true.
            if (initialVersion.matches(".*[a-z].*") || finalVersion.matches(".*[a-z].*")) {
                return true;
            }
            String initialVersionStrings[] = initialVersion.split("\\.");
            String finalVersionStrings[] = finalVersion.split("\\.");
            // "3.0.0" against "2.9.9" returns true from the major compare alone. A smaller major
            // matches no case here and falls through to the final false.
            switch (compareInt(Integer.parseInt(initialVersionStrings[0]), Integer.parseInt(finalVersionStrings[0]))) {
                case 1:
                    return true;
                case 0:
                    // With equal majors, these length checks handle one-part inputs. "2" against
                    // "2.0" is true because the extra part is "0", while "2" against "2.1.0" is
                    // false.
                    if (initialVersionStrings.length == 1 && finalVersionStrings.length == 1) {
                        return true;
                    } else if (initialVersionStrings.length == 1 && finalVersionStrings.length == 2) {
                        boolean returnValue;
                        if (finalVersionStrings[1].equals("0")) {
                            returnValue = true;
                        } else {
                            returnValue = false;
                        }
                        return returnValue;
                    } else if (initialVersionStrings.length >= 2 && finalVersionStrings.length == 1) {
                        boolean returnValue;
                        if (Integer.parseInt(initialVersionStrings[1]) >= 0) {
                            returnValue = true;
                        } else {
                            returnValue = false;
                        }
                        return returnValue;
                    } else if (initialVersionStrings.length == 1 && finalVersionStrings.length == 3) {
                        boolean returnValue;
                        if (finalVersionStrings[1].equals("0") && finalVersionStrings[2].equals("0")) {
                            returnValue = true;
                        } else {
                            returnValue = false;
                        }
                        return returnValue;
                    } else {
                        // Both sides have a minor part here. "2.9.0" against "2.10.0" gives -1,
                        // which no case matches, so both switches are left and false is returned.
                        switch (compareInt(Integer.parseInt(initialVersionStrings[1]), Integer.parseInt(finalVersionStrings[1]))) {
                            case 1:
                                return true;
                            case 0:
                                // With equal minors, "2.9" against "2.9.0" is true since the
                                // missing patch is "0", and "2.9" against "2.9.1" is false.
                                if (initialVersionStrings.length == 2 && finalVersionStrings.length == 2) {
                                    return true;
                                } else if (initialVersionStrings.length == 2 && finalVersionStrings.length == 3) {
                                    boolean returnValue;
                                    if (finalVersionStrings[2].equals("0")) {
                                        returnValue = true;
                                    } else {
                                        returnValue = false;
                                    }
                                    return returnValue;
                                } else if (initialVersionStrings.length == 3 && finalVersionStrings.length == 2) {
                                    boolean returnValue;
                                    if (Integer.parseInt(initialVersionStrings[2]) >= 0) {
                                        returnValue = true;
                                    } else {
                                        returnValue = false;
                                    }
                                    return returnValue;
                                } else {
                                    // Patch parts are compared last, and equal counts as
                                    // supported, so "2.10.1" against "2.10.1" and "2.10.1" against
                                    // "2.10.0" both return true.
                                    switch (compareInt(Integer.parseInt(initialVersionStrings[2]), Integer.parseInt(finalVersionStrings[2]))) {
                                        case 1:
                                        case 0:
                                            return true;
                                        default:
                                            return false;
                                    }
                                }
                        }
                    }
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Whole days from dateWS to dateNow. TimeUnit.convert truncates toward zero, so 36 hours gives
     * 1, and a dateWS later than dateNow gives a negative count.
     */
    private long getDateDifferenceInDays(Date dateWS, Date dateNow) {
        long diff = dateNow.getTime() - dateWS.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Parses the yyyy-MM-dd string that todaysDate writes after a successful version check.
     * Returns null when no date is stored or it fails to parse.
     */
    private Date getLastDateVersionCheckWsCalled() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = SharedPrefUtil.getString(this, "lastDateAppVersionChecked");
        Date returnDate = null;
        if (dateString != null && !dateString.isEmpty()) {
            try {
                returnDate = simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return returnDate;
    }

    /**
     * Final routing step for the Branch path. It is posted on the main looper after SPLASH_MS, so
     * activities start from the UI thread. Default user selections are written first when none
     * exist, so a selection is in place before any home screen opens.
     */
    private void afterBranchInit() {

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.e(TAG, "run: selections " + CommonUtil.getUserselection(SplashActivity.this));
            if (CommonUtil.getUserselection(SplashActivity.this) == null || CommonUtil.getUserselection(SplashActivity.this).isEmpty())
                CommonUtil.saveUserSelectionsDefaults(SplashActivity.this);

            String user_token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
            // A signed-in user's deep link is dispatched by screenName, matched ignoring case. A
            // job_details link without a jobHash, or an unknown name, ends in the last else, which
            // clears the notification tray and opens HomeActivity.
            if (user_token != null && !user_token.isEmpty()) {
                if (isFromDeepLink) {
                    if (screenName.equalsIgnoreCase("job_details") && !jobHash.isEmpty()) {
                        Log.i("Inside JobDetails", jobHash);
                        callJobDetailWebservice(jobHash);
                    } else if (screenName.equalsIgnoreCase("settings")) {
                        // Simple link screens map to appliedFrom codes: settings 18, shortlist 19,
                        // location 20, profile 21, work_profile 22, deleted 23, feedback 24, jobs
                        // 25 with minimumDate added, and job-stack 26.
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 18);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("shortlist")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 19);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("location")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 20);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("profile")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 21);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("deleted")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 23);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("feedback")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 24);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("jobs")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 25);
                        intent.putExtra("minimumDate", minimumDate);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("work_profile")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 22);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("job-stack")) {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        // job-stack uses the same new, cleared-task flags as the link handlers,
                        // again with setFlags before addFlags. Its tab and filter were already
                        // saved by the listener through updateUserSelection.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("appliedFrom", 26);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("course-details")) {
                        // Course, event and offer links go straight to their web call with the id
                        // the listener stored, and the reply decides between a native screen and a
                        // Custom Tab.
                        callCourseDetailWebservice(courseId);
                    } else if (screenName.equalsIgnoreCase("event-details")) {
                        callEventDetailWebservice(eventId);
                    } else if (screenName.equalsIgnoreCase("offer-details")) {
                        callOfferDetailWebservice(offerId);
                    } else if (screenName.equalsIgnoreCase("my-career")) {
                        // my-career opens the offers screen only when the tab value equals
                        // "offers" ignoring case. Every other value, including the empty default,
                        // opens recommended courses.
                        if (courseTabSeletected.equalsIgnoreCase("offers")) {
                            handleOffersCourseLink();
                        } else {
                            handleRecommendedCourseLink();
                        }
                    } else if (screenName.equalsIgnoreCase("applied")) {
                        // Applied and messages are handled as in the push path: the same stored
                        // selections and the codes 19 and 30.
                        CommonUtil.setDeeplinkShortlistTabSelection(SplashActivity.this, "applied");

                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 19);
                        startActivity(intent);
                        finish();
                    } else if (screenName.equalsIgnoreCase("messages")) {
                        CommonUtil.setDeeplinkToMessages(SplashActivity.this, true);

                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        intent.putExtra("appliedFrom", 30);
                        startActivity(intent);
                        finish();
                    } else {
                        clearNotificationTray();
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        finish();
                    }
                } else {
                    clearNotificationTray();
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }
            } else {
                // Signed out: LoginActivity also receives whether a deep link came in and, if one
                // did, the job-stack tab and filter. Registration receives no extras.
                if (SharedPrefUtil.getString(getApplicationContext(), "freshUser").equals("no")) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.putExtra("isFromDeepLink", isFromDeepLink);
                    if (isFromDeepLink) {
                        intent.putExtra("tabSelected", tabSeletected);
                        intent.putExtra("filter", filter);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, RegistrationActivity.class));
                    finish();
                }
            }
        }, SPLASH_MS);
    }

    /**
     * Call get updated version.
     */
    public void callGetUpdatedVersion() {
        // Starts the whole routing chain. Retrofit's enqueue runs the minimum-version request
        // asynchronously. On success the date and the minimum are saved, and then either the
        // update dialog shows or the launch intent is passed to handlePush or handleBranchData. No
        // routing happens until this reply arrives.
        Call<VersionCheckModel> call = JobswipeApplication.getWebservice().getMinimumAppVersion("android");
        call.enqueue(new Callback<VersionCheckModel>() {
            @Override
            public void onResponse(Call<VersionCheckModel> call, Response<VersionCheckModel> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.e(TAG, "onResponse: API version " + response.body().result.minimumSupportedVersion);
                        Log.e(TAG, "onResponse: local version" + currentVersionCode);
                        String minimumSupportedVersion = response.body().result.minimumSupportedVersion;
                        // Both values are saved before the comparison, so the stored minimum is
                        // the latest server value even when the update dialog shows.
                        SharedPrefUtil.put(SplashActivity.this, "lastDateAppVersionChecked", todaysDate());
                        SharedPrefUtil.put(SplashActivity.this, "versionStoredLocally", minimumSupportedVersion);
                        // False means the installed version is below the server minimum. The
                        // dialog then leads only to the store, and the push and Branch routing
                        // never starts.
                        if (!compareVersionStrings(currentVersionCode, minimumSupportedVersion)) {
                            forceUpdatePopUp(response.body().result.upgradeMessage);
                        } else {
                            /*CHECK FOR PUSH OR BRANCH DATA*/
                            JSONObject notificationData = new JSONObject();
                            try {
                                // Only intents with a "from" extra are treated as notifications,
                                // and their notification_data string must parse as a JSON object.
                                // An empty object takes the Branch path, and so does any exception
                                // while reading or parsing the payload, through the catch.
                                if (getIntent().getExtras() != null) {
                                    if (getIntent().getExtras().containsKey("from")) {
                                        Log.e(TAG, "onResponse: " + getIntent().getExtras().getString("from"));
                                        notificationData = new JSONObject(getIntent().getExtras().getString("notification_data"));
                                        if (notificationData.length() != 0) {
                                            Log.e(TAG, "notification Data received");
                                            handlePush(notificationData);

                                        } else {
                                            Log.e(TAG, "notification has no data");
                                            handleBranchData();
                                        }

                                    } else {
                                        Log.e(TAG, "branch Data received");
                                        handleBranchData();
                                    }
                                } else {
                                    Log.e(TAG, "branch Data received");
                                    handleBranchData();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                handleBranchData();
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a non-success reply, the server's message is read from the error body
                    // into VersionCheckModel with Gson, or the generic error text is used after an
                    // IOException. The OK button only dismisses, so no routing starts from this
                    // dialog.
                    String error;
                    try {
                        VersionCheckModel versionCheckModel = new Gson().fromJson(response.errorBody().string(), VersionCheckModel.class);
                        error = versionCheckModel != null ? versionCheckModel.message : getString(R.string.Error_General);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        error = getString(R.string.Error_General);
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, "", error, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int wich) {
                            dialog.dismiss();
                        }
                    });
                    if (!isFinishing() && alertDialog != null) {
                        alertDialog.show();
                    }
                }


            }

            @Override
            public void onFailure(Call<VersionCheckModel> call, Throwable t) {
                String message = "";
                String title = "";
                // The message depends on the current network, checked in order: no connection, a
                // slow connection, otherwise a general error. Retry sends the version request
                // again, and Cancel only dismisses.
                if (!Connectivity.isConnected(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int wich) {
                        dialog.dismiss();
                        if (wich == DialogInterface.BUTTON_POSITIVE) {
                            callGetUpdatedVersion();
                        }
                    }
                });
                // The dialog is skipped when the activity is already finishing, since a window
                // cannot be shown for an activity that is going away.
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * CALL JOB DETAIL WEBSERVICE AND REDIRECT USER TO WEBVIEW OR BROWSER
     *
     * @param jobHash UNIQUE JOB HASH
     */
    private void callJobDetailWebservice(String jobHash) {

        // Fetches job details and decides how to open them. The source sent is "Push" for a push
        // and "Android" otherwise, but a deep link overrides both with "Email". finalSource is an
        // effectively final copy the callback can capture. The jobHash parameter shadows the
        // field; openJobDescPage reads the field, and the callers here pass that field.
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String source = isFromPush ? "Push" : "Android";
        if (isFromDeepLink) {
            source = "Email";
        }
        String finalSource = source;

        Call<JobDetailModel> call = JobswipeApplication.getWebservice().getJobDetails(userToken, jobHash, "", source);
        call.enqueue(new Callback<JobDetailModel>() {
            @Override
            public void onResponse(Call<JobDetailModel> call, Response<JobDetailModel> response) {
                // A 401 means the stored token was rejected. It is removed, login opens in a
                // cleared task with a session toast, and the method returns before the success and
                // error branches.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(SplashActivity.this, "userToken");
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(SplashActivity.this);
                    return;
                }
                if (response.isSuccessful()) {
                    JobDetailModel.Result result = response.body().result;
                    // Checks run in this order. A job with an application email, or with a forced
                    // internal link, opens natively in JobDetailActivity. Otherwise an ApplyClick
                    // event is tracked, and the webView flag chooses JobDetailWebViewActivity over
                    // a Custom Tab.
                    if (result.applicationEmail != null && !result.applicationEmail.isEmpty()) {
                        Log.e(TAG, "applicationEmail not null ->> open in nativeview");
                        openJobDescPage(finalSource);
                    } else if (result.forceInternalLink) {
                        Log.e(TAG, "forceInternalLink is true ->> open in nativeview");
                        openJobDescPage(finalSource);
                    } else {
                        trackEvent("ApplyClick");
                        if (result.webView) {
                            Log.e(TAG, "webView is true ->> open in webview");
                            openJobDetailWebviewPage(result, finalSource);
                        } else {
                            Log.e(TAG, "->> open in browser");
                            openJobInBrowser(result.trackingUrl);
                        }
                    }
                    isFromPush = false;
                } else {
                    String errormessage;
                    try {
                        // Error replies show the server message, or the generic text when the
                        // body can't be read or parsed. The OK button opens HomeActivity in a
                        // cleared task, so the user still leaves the splash.
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errormessage = serverModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errormessage = getString(R.string.Error_General);
                    }

                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, getString(R.string.Popup_Title_Alert),
                            errormessage,
                            getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int wich) {
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<JobDetailModel> call, Throwable t) {
                String message = "";
                String title = "";
                if (!Connectivity.isConnected(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int wich) {
                        dialog.dismiss();
                        if (wich == DialogInterface.BUTTON_POSITIVE) {
                            // Retry reuses the hash the method received as its argument.
                            callJobDetailWebservice(jobHash);
                        }
                    }
                });
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }


    /**
     * CALL COURSE DETAIL WEBSERVICE AND REDIRECT USER TO WEBVIEW OR BROWSER
     *
     * @param courseId :UNIQUE COURSE ID
     */
    private void callCourseDetailWebservice(String courseId) {

        // Course variant of the detail flow; its source is always "Android". A forced internal
        // link opens CourseDetailActivity. Otherwise the tab flag is set before
        // openChromeCustomTab, so it is already in place when onResume runs on return and sends
        // the user to HomeActivity with appliedFrom 27.
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");

        Call<CourseDetailModel> call = JobswipeApplication.getWebservice().getCourseDetails(userToken, courseId, "", "Android");
        call.enqueue(new Callback<CourseDetailModel>() {
            @Override
            public void onResponse(Call<CourseDetailModel> call, Response<CourseDetailModel> response) {
                // Same 401 handling as the job call: the token is dropped and login opens in a
                // cleared task.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(SplashActivity.this, "userToken");
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(SplashActivity.this);
                    return;
                }
                if (response.isSuccessful()) {

                    isFromDeepLink = false;
                    CourseDetailModel.Result result = response.body().result;

                    if (result.forceInternalLink) {
                        openCourseDetailPage();
                    } else {
                        // open in chrome tab
                        isOpenCourseEventInChromeTabs = true;
                        CommonUtil.openChromeCustomTab(SplashActivity.this, result.trackingUrl);
                    }
                    isFromPush = false;

                } else {
                    String errormessage;
                    try {
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errormessage = serverModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errormessage = getString(R.string.Error_General);
                    }

                    // As in the job flow, the error dialog's OK opens HomeActivity in a cleared
                    // task.
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, getString(R.string.Popup_Title_Alert),
                            errormessage,
                            getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int wich) {
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<CourseDetailModel> call, Throwable t) {
                String message = "";
                String title = "";
                if (!Connectivity.isConnected(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int wich) {
                        dialog.dismiss();
                        if (wich == DialogInterface.BUTTON_POSITIVE) {
                            // Retry passes on the method's argument rather than the field of the
                            // same name.
                            callCourseDetailWebservice(courseId);
                        }
                    }
                });
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * CALL EVENT DETAIL WEBSERVICE AND REDIRECT USER TO WEBVIEW OR BROWSER
     *
     * @param courseId : UNIQUE EVENT ID
     */
    private void callEventDetailWebservice(String courseId) {
        // Events are fetched with the same getCourseDetails call and CourseDetailModel as courses.
        // Only the native target differs, openEventDetailPage. The Custom Tab path shares
        // isOpenCourseEventInChromeTabs and so returns to HomeActivity with appliedFrom 27. The
        // courseId parameter carries the event id and shadows the field of that name, while
        // openEventDetailPage reads eventId.
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");

        Call<CourseDetailModel> call = JobswipeApplication.getWebservice().getCourseDetails(userToken, courseId, "", "Android");
        call.enqueue(new Callback<CourseDetailModel>() {
            @Override
            public void onResponse(Call<CourseDetailModel> call, Response<CourseDetailModel> response) {
                if (response.code() == 401) {
                    SharedPrefUtil.remove(SplashActivity.this, "userToken");
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(SplashActivity.this);
                    return;
                }
                if (response.isSuccessful()) {

                    CourseDetailModel.Result result = response.body().result;
                    isFromDeepLink = false;
                    if (result.forceInternalLink) {
                        openEventDetailPage();
                    } else {
                        // open in chrome tab
                        isOpenCourseEventInChromeTabs = true;
                        CommonUtil.openChromeCustomTab(SplashActivity.this, result.trackingUrl);
                    }
                    isFromPush = false;
                } else {
                    String errormessage;
                    try {
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errormessage = serverModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errormessage = getString(R.string.Error_General);
                    }

                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, getString(R.string.Popup_Title_Alert),
                            errormessage,
                            getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int wich) {
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<CourseDetailModel> call, Throwable t) {
                String message = "";
                String title = "";
                if (!Connectivity.isConnected(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int wich) {
                        dialog.dismiss();
                        if (wich == DialogInterface.BUTTON_POSITIVE) {
                            callEventDetailWebservice(courseId);

                        }
                    }
                });
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * CALL OFFER DETAIL WEBSERVICE AND REDIRECT USER TO WEBVIEW OR BROWSER
     *
     * @param offerId : UNIQUE OFFER ID
     */
    private void callOfferDetailWebservice(String offerId) {
        // Offer variant. An active offer opens its tracking URL through CommonUtil.openInChromeTab
        // after isOpenOfferInChromeTabs is set, so onResume later shows HomeActivity with
        // appliedFrom 28. Inactive offers and error replies show an alert whose OK handler does
        // nothing itself, unlike the job and course flows, which open HomeActivity from theirs.
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");

        Call<OfferDetailModel> call = JobswipeApplication.getWebservice().getOfferDetails(userToken, offerId, "", "Android");
        call.enqueue(new Callback<OfferDetailModel>() {
            @Override
            public void onResponse(Call<OfferDetailModel> call, Response<OfferDetailModel> response) {
                if (response.code() == 401) {
                    SharedPrefUtil.remove(SplashActivity.this, "userToken");
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(SplashActivity.this);
                    return;
                }
                if (response.isSuccessful()) {
                    OfferDetailModel.Result result = response.body().result;
                    isFromPush = false;
                    isFromDeepLink = false;
                    if (result.active) {
                        // open in chrome tab
                        isOpenOfferInChromeTabs = true;
                        CommonUtil.openInChromeTab(SplashActivity.this, result.trackingUrl);
                    } else {
                        // offer expired case
                        String errormessage;
                        try {
                            // a successful response carries no error body
                            if (response.errorBody() != null) {
                                ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                                errormessage = serverModel.message;
                            } else {
                                // With no error body on a successful reply, an inactive offer
                                // shows the generic error text.
                                errormessage = getString(R.string.Error_General);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errormessage = getString(R.string.Error_General);
                        }

                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, getString(R.string.Popup_Title_Alert),
                                errormessage,
                                getResources().getString(R.string.Button_OK),
                                true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int wich) {
                                    }
                                });
                        if (!isFinishing()) {
                            alertDialog.show();
                        }
                    }

                } else {
                    String errormessage;
                    try {
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errormessage = serverModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errormessage = getString(R.string.Error_General);
                    }

                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, getString(R.string.Popup_Title_Alert),
                            errormessage,
                            getResources().getString(R.string.Button_OK),
                            true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int wich) {
                                }
                            });
                    if (!isFinishing()) {
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfferDetailModel> call, Throwable t) {
                String message = "";
                String title = "";
                if (!Connectivity.isConnected(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(SplashActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(SplashActivity.this, title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int wich) {
                        dialog.dismiss();
                        if (wich == DialogInterface.BUTTON_POSITIVE) {
                            callOfferDetailWebservice(offerId);
                        }
                    }
                });
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }


    /**
     * Launches a Custom Tab for a result: the URL becomes the intent data, and reqCode comes back
     * in onActivityResult, where CHROME_CUSTOM_TAB_REQUEST_CODE leads to the offers screen.
     */
    private void openUrlForResult(CustomTabsIntent customTabsIntent, String url, int reqCode) {
        customTabsIntent.intent.setData(Uri.parse(url));

        startActivityForResult(customTabsIntent.intent, reqCode);

    }

    /**
     * Binds to the Custom Tabs service of the package named below and opens uri once connected.
     * The binding is kept in connection so onDestroy can unbind it, and if the bind does not
     * succeed no callback runs and nothing opens.
     */
    void launchTab(final Context ctx, final Uri uri) {
        String packageName = "com.android.chrome";

        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                // pre-warming
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                // Instant apps are allowed, and warmup(0L) asks the browser to start early before
                // launchUrl; launch failures are only printed.
                builder.setInstantAppsEnabled(true);

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsClient.warmup(0L);

                try {
                    customTabsIntent.intent.setPackage(packageName);
                    // The tab intent is pinned to the bound package and started in a new task.
                    // NO_HISTORY keeps it out of the back stack once the user leaves it.
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.intent.setData(uri);

                    customTabsIntent.launchUrl(ctx, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A disconnect is only logged, whereas a dead binding falls back to the offers screen
            // through handleOffersCourseLink.
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e(TAG, "onServiceDisconnected: ");
            }

            @Override
            public void onBindingDied(ComponentName name) {
                // fall back to the offers screen when the tab service dies
                handleOffersCourseLink();
            }

        };
        CustomTabsClient.bindCustomTabsService(ctx, packageName, connection);
    }

    /**
     * Any result carrying CHROME_CUSTOM_TAB_REQUEST_CODE ends on the offers screen, whatever
     * resultCode says.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {

            handleOffersCourseLink();
        }
    }

    /**
     * Unbinds only when launchTab created a connection, because unbindService throws for a
     * connection that was never registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            unbindService(connection);

        }
    }

    /**
     * Open job desc page.
     *
     * @param source job source
     */
    private void openJobDescPage(String source) {

        // Opens the native job screen with the hash and source fields plus the source chosen by
        // callJobDetailWebservice, then finishes the splash. NO_HISTORY keeps JobDetailActivity
        // out of the back stack once the user leaves it.
        Intent intent = new Intent(this, JobDetailActivity.class);
        intent.putExtra("jobHash", jobHash);
        intent.putExtra("jobSource", jobSource);
        intent.putExtra("jobSourcePushBranch", source);
        intent.putExtra("appliedFrom", "jobpush");
        intent.putExtra("isFromJobPush", isFromPush);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Open course detail page.
     */
    private void openCourseDetailPage() {

        // Course extras use the keys course_id and courseSource. Both origin flags are cleared
        // after startActivity, and finish removes the splash.
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("courseSource", courseSource);
        intent.putExtra("appliedFrom", "coursepush");
        intent.putExtra("isFromCoursePush", isFromPush);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        isFromPush = false;
        isFromDeepLink = false;
        finish();
    }

    /**
     * Open event detail page.
     */
    private void openEventDetailPage() {

        // The event screen receives eventId as event_id, and eventSource under the same
        // courseSource and isFromCoursePush keys the course screen uses.
        Intent intent = new Intent(this, EventDetailActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("courseSource", eventSource);
        intent.putExtra("appliedFrom", "eventpush");
        intent.putExtra("isFromCoursePush", isFromPush);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        isFromPush = false;
        isFromDeepLink = false;
        finish();
    }

    /**
     * @param jobDetailResult Job DETAIL MODEL
     * @param jobSource       source of the push or deep link
     */
    private void openJobDetailWebviewPage(JobDetailModel.Result jobDetailResult, String jobSource) {
        // Unlike openJobDescPage, the hash, id and URL come from the server result rather than
        // from the activity fields. The splash finishes after the launch.
        Intent intent = new Intent(this, JobDetailWebViewActivity.class);
        intent.putExtra("job_hash", jobDetailResult.jobHash);
        intent.putExtra("job_id", jobDetailResult.jobId);
        intent.putExtra("url", jobDetailResult.trackingUrl);
        intent.putExtra("jobSourcePushBranch", jobSource);
        intent.putExtra("appliedFrom", "jobpush");
        startActivity(intent);
        finish();
    }

    /**
     * Open job in browser.
     *
     * @param urlToOpen :url to open in external browser
     */
    private void openJobInBrowser(String urlToOpen) {
        // The job tab flag is set before opening, so onResume can send the user to HomeActivity on
        // return. An ActivityNotFoundException only shows a toast.
        try {
            isOpenJobdetailsInChromeTabs = true;
            CommonUtil.openChromeCustomTab(SplashActivity.this, urlToOpen);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.No_application_found_to_open_this_URL), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats the current device date as yyyy-MM-dd in the default time zone, the same pattern
     * getLastDateVersionCheckWsCalled parses.
     */
    private String todaysDate() {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today);
    }

    /**
     * Builds the update dialog with the server's message and a single Update button that dismisses
     * it and opens the store. It passes false where every other dialog here passes true, and it is
     * shown only while the activity is not finishing.
     */
    private void forceUpdatePopUp(String upgradeMessage) {
        AlertDialog alertDialog = CommonUtil.buildAlertDialog(this, "Please update JobSwipe", upgradeMessage, getResources().getString(R.string.Button_Update), false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int wich) {
                dialog.dismiss();
                launchMarket();
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app",
                    Toast.LENGTH_LONG).show();
        }
    }
}
