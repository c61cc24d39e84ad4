/*
 * Loads one course from the server by the id in the launching intent, shows its details, and lets
 * the user shortlist the course or register interest in it. onCreate binds the views, reads the
 * stored user JSON, attaches the click listeners and sends the detail request. A successful
 * response fills courseDetail, which every click handler and button-state helper reads afterwards,
 * so those handlers assume a course has loaded. The detail, shortlist and apply calls all send the
 * stored token through the same Retrofit service and handle results the same way: a 401 clears the
 * token and restarts at login, any other error shows the server's message, and a transport failure
 * offers a retry.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welnotro.jobswipe.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CourseDetailModel;
import com.mirorex.jobswipe.model.IShortlistInterface;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most screen state lives in courseDetail, which each successful detail response replaces; the
 * shortlist callback changes its isShortlisted flag in place.
 */
public class CourseDetailActivity extends ParentActivity {

    /**
     * POSITION and COURSE_ID are read from the launching intent. APPLIED_FROM keys the extra put
     * on the HomeActivity intent when the user leaves after opening from a push.
     */
    public static final String POSITION = "position";
    public static final String COURSE_ID = "course_id";
    public static final String INTERFACE = "interface";
    public static final String APPLIED_FROM = "appliedFrom";
    public static final String COURSE_SOURCE = "courseSource";
    /**
     * onStart checks only whether this extra is present. Its value is never read here.
     */
    public static final String IS_FROM_COURSEPUSH="isFromCoursePush";

    private SimpleRatingBar ratingBar;
    private ImageView imgHeart, imgVideoImage, imgCourseImage;
    private TextView tvCourseName, tvRatingCount, tvTagline, tvLectureCount, tvEnrolledCount,
            tvTestCount, tvLabelPrice, tvPrice, tvObjectives, tvDesc, tvTargetAudience, tvRequirements,
            tvTotalRatings, tvNoCourseActive;
    private Button btApplyUp, btApplyBottom;
    private UserModel userModel;
    private ProgressBar pbLoader;
    /**
     * Null until the detail request succeeds. The heart and apply listeners and resetButtonState
     * all dereference it, so they depend on a loaded course.
     */
    private CourseDetailModel.Result courseDetail;
    private ScrollView nativeView;
    /**
     * The course's index in the caller's list, or 0 when the intent has no POSITION extra. It is
     * passed back through shortlistInterface so the caller can update that row.
     */
    private int listItemPos;
    /**
     * Static, so a caller can register it before this activity is created. It stays set across
     * instances until setCallback replaces it, and it may be null, which the shortlist callback
     * checks.
     */
    private static IShortlistInterface shortlistInterface;
    private final String TAG="CourseDetailActivity";
    /**
     * Set in onStart and read in onBackPressed to decide whether leaving should open HomeActivity.
     */
    boolean isFromPush=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Title_Course_Details));
        // A missing extra gives 0, the same as the first row, so a caller without a list still
        // gets a valid index.
        listItemPos = getIntent().getIntExtra(POSITION, 0);
        // Views must be bound before setListeners and the detail request, because both touch these
        // fields.
        findViews();
        // The user JSON saved under "userDataJson" is parsed with Gson. If that key holds nothing
        // usable, the result may be null.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(this, "userDataJson"),
                UserModel.class);
        setListeners();
        // This only enqueues the request. The views are filled later on the Retrofit callback, and
        // the progress bar covers the wait.
        callCourseDetailWebservice();
        // Relaxes the main thread's StrictMode policy so that no disk or network access on this
        // thread is flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // hasExtra tests presence only, so even an extra sent with the value false marks the
        // screen as opened from a push.
        if(getIntent().hasExtra(IS_FROM_COURSEPUSH))
        {
            isFromPush=true;
        }
    }

    /**
     * Static setter used by the launching screen. The listener receives (position, shortlisted)
     * after each successful shortlist change.
     */
    public static void setCallback(IShortlistInterface listInterface) {
        shortlistInterface = listInterface;
    }

    /**
     * Looks up every view once and sets the initial visibility. Both the detail area and the
     * not-found text start INVISIBLE, so the screen stays blank behind the loader until the
     * response picks one of them.
     */
    private void findViews() {
        pbLoader = findViewById(R.id.pb_loader);
        nativeView = findViewById(R.id.native_view);
        nativeView.setVisibility(View.INVISIBLE);
        ratingBar = findViewById(R.id.ratbar);
        btApplyUp = findViewById(R.id.bt_top);
        btApplyBottom = findViewById(R.id.bt_bottom);
        tvCourseName = findViewById(R.id.tv_course_name);
        tvRatingCount = findViewById(R.id.tv_rating_count);
        tvTagline = findViewById(R.id.tv_tag_line);
        tvLectureCount = findViewById(R.id.tv_lecture_count);
        tvEnrolledCount = findViewById(R.id.tv_enrolled_count);
        tvTestCount = findViewById(R.id.tv_test_count);
        tvLabelPrice = findViewById(R.id.tv_label_price);
        tvPrice = findViewById(R.id.tv_price);
        tvObjectives = findViewById(R.id.tv_objectives);
        tvDesc = findViewById(R.id.tv_desc);
        tvTargetAudience = findViewById(R.id.tv_target);
        tvRequirements = findViewById(R.id.tv_requirement);
        imgHeart = findViewById(R.id.img_heart);
        imgCourseImage = findViewById(R.id.img_course_image);
        imgVideoImage = findViewById(R.id.img_video_image);
        tvTotalRatings = findViewById(R.id.tv_total_rating);
        tvNoCourseActive = findViewById(R.id.tv_course_not_found);
        tvNoCourseActive.setVisibility(View.INVISIBLE);
        btApplyUp = findViewById(R.id.bt_top);
        btApplyBottom = findViewById(R.id.bt_bottom);

    }

    private void setListeners() {
        // Toggles the shortlist from the current flag. The flag and the icon change only in the
        // success callback, so a failed call leaves them as they were.
        imgHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseDetail.isShortlisted) {
                    callShortlistCourseWebservice(courseDetail.courseId, false, imgHeart);

                } else {
                    callShortlistCourseWebservice(courseDetail.courseId, true, imgHeart);
                }
            }
        });

        // A non-empty email means interest is registered through the server. Otherwise the
        // tracking URL, if any, is handed to CommonUtil. With an empty email and a null URL, the
        // tap does nothing.
        btApplyUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (courseDetail.email != null && !courseDetail.email.isEmpty()) {
                    if (courseDetail.courseId != null) {
                        callApplyForCourse(courseDetail.courseId);
                    }
                } else {
                    if (courseDetail.trackingUrl != null) {
                        CommonUtil.openInChromeTab(CourseDetailActivity.this, courseDetail.trackingUrl);
                    }
                }
            }
        });

        // Uses the same routing as the top button, so the two buttons always behave alike.
        btApplyBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseDetail.email != null && !courseDetail.email.isEmpty()) {
                    if (courseDetail.courseId != null) {
                        callApplyForCourse(courseDetail.courseId);
                    }
                } else {
                    if (courseDetail.trackingUrl != null) {
                        CommonUtil.openInChromeTab(CourseDetailActivity.this, courseDetail.trackingUrl);
                    }
                }
            }
        });

    }

    /**
     * Returns both buttons to the orange, clickable state after a failed apply. The label is
     * chosen by the same email test as in showActiveCourseUI, so it matches what the buttons
     * showed before the call.
     */
    private void resetButtonState() {
        if (btApplyUp != null) {
            btApplyUp.setBackground(getResources().getDrawable(R.drawable.d_bg_orange_solid_round_btn));
            btApplyUp.setClickable(true);
        }
        if (btApplyBottom != null) {
            btApplyBottom.setBackground(getResources().getDrawable(R.drawable.d_bg_orange_solid_round_btn));
            btApplyBottom.setClickable(true);
        }
        // Unlike the lines above, these setText calls are not null-guarded, and they read
        // courseDetail, so this must run only after a course has loaded.
        if (courseDetail.email != null && !courseDetail.email.isEmpty()) {
            btApplyUp.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
            btApplyBottom.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
        } else {
            btApplyUp.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
            btApplyBottom.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
        }
    }

    /**
     * Greys out and disables both buttons with the "sending" label while an apply request is in
     * flight. This blocks a second tap until a callback resets them.
     */
    private void buttonStateWhileCalling() {
        if (btApplyUp != null) {
            btApplyUp.setBackground(getResources().getDrawable(R.drawable.d_bg_gray_solid_round_new_btn));
            btApplyUp.setClickable(false);
            btApplyUp.setText(getResources().getString(R.string.item_shortlist_sending));
        }
        if (btApplyBottom != null) {
            btApplyBottom.setBackground(getResources().getDrawable(R.drawable.d_bg_gray_solid_round_new_btn));
            btApplyBottom.setClickable(false);
            btApplyBottom.setText(getResources().getString(R.string.item_shortlist_sending));
        }
    }

    /**
     * The final state after a successful apply. The buttons stay grey and unclickable with the
     * thank-you text, because no code path re-enables them after a success.
     */
    private void buttonStateAfterCalled() {
        if (btApplyUp != null) {
            btApplyUp.setBackground(getResources().getDrawable(R.drawable.d_bg_gray_solid_round_new_btn));
            btApplyUp.setClickable(false);
            btApplyUp.setText(getResources().getString(R.string.Button_Thanks_Enquiry_Sent));
        }
        if (btApplyBottom != null) {
            btApplyBottom.setBackground(getResources().getDrawable(R.drawable.d_bg_gray_solid_round_new_btn));
            btApplyBottom.setClickable(false);
            btApplyBottom.setText(getResources().getString(R.string.Button_Thanks_Enquiry_Sent));
        }
    }

    /**
     * Shows the loader, then requests the course named by the COURSE_ID extra. The Retry button in
     * onFailure calls this method again, so it must stay safe to re-run.
     */
    private void callCourseDetailWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        String courseId = getIntent().getStringExtra(COURSE_ID);
        // The course id goes with the stored token, an empty string and the literal "Android".
        JobswipeApplication.getWebservice().getCourseDetails(token, courseId, "", "Android")
                .enqueue(new Callback<CourseDetailModel>() {
                    @Override
                    public void onResponse(Call<CourseDetailModel> call, Response<CourseDetailModel> response) {
                        // The loader is hidden on every response path, including 401 and error
                        // bodies.
                        pbLoader.setVisibility(View.GONE);
                        // A 401 is handled before isSuccessful. The saved token is removed and
                        // LoginActivity starts in a fresh task, which clears this screen from the
                        // back stack.
                        if (response.code() == 401) {
                            //session expired
                            SharedPrefUtil.remove(CourseDetailActivity.this, "userToken");
                            Intent loginIntent = new Intent(CourseDetailActivity.this, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                            CommonUtil.showSessionExpiredToast(CourseDetailActivity.this);
                        } else {
                            if (response.isSuccessful()) {
                                //got data successfully
                                courseDetail = response.body().result;
                                if (courseDetail.active) {
                                    showActiveCourseUI();
                                } else {
                                    showInactiveCourseUI();
                                }
                            } else {
                                //data failure
                                String errorMessage;
                                try {
                                    //  getting error response from response
                                    ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                                    errorMessage = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                                } catch (IOException | JsonSyntaxException | IllegalStateException e) {
                                    e.printStackTrace();
                                    Log.d(TAG, "Error occurred while parsing error response" + e);
                                    errorMessage = getString(R.string.Error_General);
                                }
                                // This dialog's OK button sends the user to HomeActivity in a new,
                                // cleared task, so a course that fails to load cannot be retried
                                // from here.
                                AlertDialog build = CommonUtil.buildAlertDialog(CourseDetailActivity.this, getString(R.string.Popup_Title_Alert), errorMessage,
                                        getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int option) {
                                                Intent intent = new Intent(CourseDetailActivity.this, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        });
                                build.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CourseDetailModel> call, Throwable t) {
                        // Reached when the call itself fails. The order of checks decides the
                        // message: no connection first, then a slow connection, then a generic
                        // error.
                        pbLoader.setVisibility(View.GONE);
                        String errorMessage;
                        String errorTitle;

                        // checking internet connection
                        if (!Connectivity.isConnected(CourseDetailActivity.this)) {
                            Log.e(TAG, "onFailure: internet not available");
                            errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                            errorMessage = getString(R.string.Text_Connection_Issue);
                        }
                        // checking internet speed
                        else if (!Connectivity.isConnectedFast(CourseDetailActivity.this)) {
                            Log.e(TAG, "onFailure: poor network");
                            errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                            errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            errorTitle = getString(R.string.Popup_Title_Error);
                            errorMessage = getString(R.string.Error_General);
                        }
                        // The Retry button (BUTTON_POSITIVE) re-runs the whole detail request.
                        // Cancel only closes the dialog, which leaves the blank detail area.
                        AlertDialog build = CommonUtil.buildAlertDialog(CourseDetailActivity.this,
                                errorTitle, errorMessage, getResources().getString(R.string.Button_Retry),
                                getResources().getString(R.string.Button_Cancel),
                                true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int option) {
                                        dialog.dismiss();
                                        if (option == DialogInterface.BUTTON_POSITIVE) {
                                            callCourseDetailWebservice();
                                        }
                                    }
                                });
                        // Showing a dialog after the activity has begun finishing would attach it
                        // to a dead window, so the dialog is skipped in that case.
                        if (!isFinishing()) {
                            build.show();
                        }
                    }
                });
    }

    /**
     * Fills every view from courseDetail. Each field is null-checked and its view is left at the
     * layout default when absent, except price, image and video, whose views are hidden.
     */
    private void showActiveCourseUI() {
        // The label reflects the routing in setListeners: email registration versus the sign-up
        // link.
        if (courseDetail.email != null && !courseDetail.email.isEmpty()) {
            btApplyUp.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
            btApplyBottom.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
        } else {
            btApplyUp.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
            btApplyBottom.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
        }

        // Text fields that may hold markup go through CommonUtil.fromHtml. Counts and the rating
        // are set as plain strings.
        if (courseDetail.title != null) {
            tvCourseName.setText(CommonUtil.fromHtml(courseDetail.title));
        }

        if (courseDetail.fiveStarRating != null) {
            tvRatingCount.setText(courseDetail.fiveStarRating);
        }

        // For example, numberOfRatings "120" produces "(120 ", then the Text_Ratings string, then
        // ")".
        if (courseDetail.numberOfRatings != null) {
            tvTotalRatings.setText("("+courseDetail.numberOfRatings + " " + getResources().getString(R.string.Text_Ratings)+")");
        }

        if (courseDetail.tagLine != null) {
            tvTagline.setText(CommonUtil.fromHtml(courseDetail.tagLine));
        }
        if (courseDetail.studentsEnrolled != null) {
            // studentsEnrolled must be numeric text. With comma grouping, "12345" shows as
            // "12,345" and "4500.5" as "4,500.5".
            tvEnrolledCount.setText(new DecimalFormat("##,##,###.##").format(Double.parseDouble(courseDetail.studentsEnrolled)));
        }

        if (courseDetail.numberOfLectures != null) {
            tvLectureCount.setText(courseDetail.numberOfLectures);
        }

        if (courseDetail.numberOfQuizzes != null) {
            tvTestCount.setText(courseDetail.numberOfQuizzes);
        }

        if (courseDetail.objectivesSummary != null) {
            tvObjectives.setText(CommonUtil.fromHtml(courseDetail.objectivesSummary));
        }

        if (courseDetail.description != null) {
            tvDesc.setText(CommonUtil.fromHtml(courseDetail.description));
        }

        if (courseDetail.targetAudience != null) {
            tvTargetAudience.setText(CommonUtil.fromHtml(courseDetail.targetAudience));
        }

        if (courseDetail.requirements != null) {
            tvRequirements.setText(CommonUtil.fromHtml(courseDetail.requirements));
        }

        // With no price, the value and its label are both hidden, so no empty "price" caption is
        // left behind.
        if (courseDetail.price != null) {

            // CommonUtil.isCurrencySame picks the order. For example, price "19.999" with symbol
            // "$" formats through "#.##" to "20" and becomes "20 $" in this branch or "$ 20" in
            // the other.
            if (CommonUtil.isCurrencySame(courseDetail.currency, courseDetail.currencySymbol)) {
                String priceString = new DecimalFormat("#.##")
                        .format(Double.parseDouble(courseDetail.price)) + " " + courseDetail.currencySymbol;
                tvPrice.setText(priceString);
            } else {
                String priceString = courseDetail.currencySymbol + " " + new DecimalFormat("#.##")
                        .format(Double.parseDouble(courseDetail.price));
                tvPrice.setText(priceString);
            }
        } else {
            tvPrice.setVisibility(View.GONE);
            tvLabelPrice.setVisibility(View.GONE);
        }

        // URLs containing ".svg" are not passed to Picasso and their view is hidden, as it is for
        // a null or empty image.
        if (courseDetail.image != null && !courseDetail.image.isEmpty()) {
            if (!courseDetail.image.contains(".svg")) {
                CommonUtil.loadImageWithPicasso(courseDetail.image, imgCourseImage);
            } else {
                imgCourseImage.setVisibility(View.GONE);
            }
        } else {
            imgCourseImage.setVisibility(View.GONE);
        }


        // When a video URL exists, its image is still loaded into imgVideoImage. Both branches set
        // the view GONE, so the thumbnail ends up hidden either way.
        if (courseDetail.video != null) {
            CommonUtil.loadImageWithPicasso(courseDetail.video, imgVideoImage);
            imgVideoImage.setVisibility(View.GONE);
        } else {
            imgVideoImage.setVisibility(View.GONE);
        }

        // The heart shows the filled icon for a shortlisted course and the outline otherwise. The
        // shortlist callback later switches these same two drawables.
        if (courseDetail.isShortlisted) {
            imgHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            imgHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
        }

        // A rating that is not numeric is logged and skipped, leaving the bar at its default. The
        // text rating above is still shown.
        try {
            if (courseDetail.fiveStarRating != null) {
                ratingBar.setRating(Float.parseFloat(courseDetail.fiveStarRating));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Only now is the detail area revealed, after every view has been filled, so a
        // half-populated layout is never visible.
        tvNoCourseActive.setVisibility(View.INVISIBLE);
        nativeView.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the server reports the course as inactive. The not-found text replaces the detail
     * area, and both apply buttons sit inside nothing visible to tap.
     */
    private void showInactiveCourseUI() {
        nativeView.setVisibility(View.INVISIBLE);
        tvNoCourseActive.setVisibility(View.VISIBLE);
    }

    /**
     * markShortlist picks the add or remove endpoint. The same three arguments are reused
     * unchanged when the user taps Retry in onFailure.
     */
    private void callShortlistCourseWebservice(String courseId, boolean markShortlist, ImageView imageView) {
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        Call<ServerModel> shortlistCall;
        if (!markShortlist) {
            //need to remove bookmark
            shortlistCall = JobswipeApplication.getWebservice().removeShortlistCourse(token, courseId);
        } else {
            //need to bookmark
            shortlistCall = JobswipeApplication.getWebservice().shortlistCourse(token, courseId);
        }
        // No loader or button change is shown during the call. The heart updates only when the
        // server confirms the change.
        shortlistCall.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                // Handles an expired session the same way as the detail request: the token is
                // dropped and login restarts in a cleared task.
                if (response.code() == 401) {
                    //session expired
                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    Intent loginIntent = new Intent(CourseDetailActivity.this, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    CommonUtil.showSessionExpiredToast(CourseDetailActivity.this);
                } else {
                    // On success, the local flag, the icon and a bounce animation are updated
                    // together. The next heart tap reads this flag, so it toggles in the opposite
                    // direction.
                    if (response.isSuccessful()) {
                        //course removed from or added to shortlist successfully
                        if (markShortlist) {
                            //marked as shortlisted
                            courseDetail.isShortlisted = true;
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                            imageView.startAnimation(AnimationUtils.loadAnimation(CourseDetailActivity.this, R.anim.bounce));
                            // Tells the registered list which row changed and its new state, so
                            // the list can stay in step without reloading.
                            if (shortlistInterface != null) {
                                shortlistInterface.handleClick(listItemPos, true);
                            }
                        } else {
                            //marked as not shortlisted
                            courseDetail.isShortlisted = false;
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                            imageView.startAnimation(AnimationUtils.loadAnimation(CourseDetailActivity.this, R.anim.bounce));
                            if (shortlistInterface != null) {
                                shortlistInterface.handleClick(listItemPos, false);
                            }
                        }
                    } else {
                        // For a non-2xx reply, the server's message is shown when the error body
                        // parses, otherwise the general error text. The dialog has no title and
                        // only dismisses.
                        String errorMessage;
                        try {
                            //  getting error response from response
                            ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            errorMessage = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                        } catch (IOException | JsonSyntaxException | IllegalStateException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMessage = getString(R.string.Error_General);
                        }
                        AlertDialog build = CommonUtil.buildAlertDialog(CourseDetailActivity.this, "", errorMessage,
                                getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int option) {
                                        dialog.dismiss();
                                    }
                                });
                        build.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                // The same connectivity triage as the detail request. Here the dialog is shown
                // without an isFinishing check.
                String errorMessage;
                String errorTitle;

                // checking internet connection
                if (!Connectivity.isConnected(CourseDetailActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                    errorMessage = getString(R.string.Text_Connection_Issue);
                }
                // checking internet speed
                else if (!Connectivity.isConnectedFast(CourseDetailActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                    errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorTitle = getString(R.string.Popup_Title_Error);
                    errorMessage = getString(R.string.Error_General);
                }
                CommonUtil.buildAlertDialog(CourseDetailActivity.this, errorTitle, errorMessage,
                        getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel),
                        true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int option) {
                                dialog.dismiss();
                                // Retry repeats the request with the original direction. If the
                                // first attempt had actually reached the server, the add or remove
                                // is simply sent again.
                                if (option == DialogInterface.BUTTON_POSITIVE) {
                                    //retrying
                                    callShortlistCourseWebservice(courseId, markShortlist, imageView);
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Puts the buttons into the sending state before enqueueing. Every outcome then moves them out
     * of it: thanks on success, and reset on a server error or a failure.
     */
    private void callApplyForCourse(String courseId) {
        buttonStateWhileCalling();
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        JobswipeApplication.getWebservice().applyForCourse(token, courseId).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                if (response.code() == 401) {
                    //session expired
                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    Intent loginIntent = new Intent(CourseDetailActivity.this, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    CommonUtil.showSessionExpiredToast(CourseDetailActivity.this);
                } else {
                    // Success locks the buttons in the thank-you state, so the same course cannot
                    // be applied for twice from this screen.
                    if (response.isSuccessful()) {
                        //applied successfully
                        buttonStateAfterCalled();
                    } else {
                        String errorMessage;
                        try {
                            //  getting error response from response
                            ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            errorMessage = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                        } catch (IOException | JsonSyntaxException | IllegalStateException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMessage = getString(R.string.Error_General);
                        }
                        // On a non-401 server error the buttons are reset so the user can retry.
                        resetButtonState();
                        AlertDialog build = CommonUtil.buildAlertDialog(CourseDetailActivity.this, "", errorMessage,
                                getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int option) {
                                        dialog.dismiss();
                                    }
                                });
                        build.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                // The buttons are reset before the dialog appears. The user can then tap apply
                // again even after choosing Cancel.
                resetButtonState();
                String errorMessage;
                String errorTitle;

                // checking internet connection
                if (!Connectivity.isConnected(CourseDetailActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                    errorMessage = getString(R.string.Text_Connection_Issue);
                }
                // checking internet speed
                else if (!Connectivity.isConnectedFast(CourseDetailActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                    errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorTitle = getString(R.string.Popup_Title_Error);
                    errorMessage = getString(R.string.Error_General);
                }
                // Retry calls callApplyForCourse again, which puts the buttons back into the
                // sending state for the new attempt.
                CommonUtil.buildAlertDialog(CourseDetailActivity.this, errorTitle, errorMessage,
                        getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel),
                        true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int option) {
                                dialog.dismiss();
                                if (option == DialogInterface.BUTTON_POSITIVE) {
                                    //retrying
                                    callApplyForCourse(courseId);
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Ordinary back navigation, except that a screen opened from a push also starts HomeActivity,
     * so closing it does not leave the app without a screen behind it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isFromPush)
        {
            Intent intent = new Intent(this, HomeActivity.class);
            // Passes 27 under the APPLIED_FROM key. Its meaning is decided by HomeActivity, not
            // here.
            intent.putExtra(APPLIED_FROM, 27);
            // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh task,
            // discarding whatever the push had stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Runs on both paths. super.onBackPressed has usually begun finishing already, so this
        // repeated call has no further effect.
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
            // The toolbar's up arrow is routed through onBackPressed, so the push check above also
            // applies to it. The superclass result is then returned as usual.
            onBackPressed();
        return super.onSupportNavigateUp();
    }
}
