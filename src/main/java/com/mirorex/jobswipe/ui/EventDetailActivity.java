/*
 * Shows one course or event fetched from the server by the id in the launching intent, and lets
 * the user shortlist it or apply for it. onCreate binds the views, wires the click handlers and
 * starts the detail request. The response stores the result in eventDetail, which the click
 * handlers, button helpers and onMapReady read, and then either fills the screen or shows the
 * not-active message. The map fragment loads in parallel, and whichever of onMapReady and the
 * detail response arrives second places the venue marker. Shortlist and apply requests send the
 * saved user token, update eventDetail and the buttons, and report shortlist changes through a
 * static callback with the list position from the intent; a 401 from any request drops the token
 * and restarts at LoginActivity.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welnotro.jobswipe.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
 * Registered with the map fragment in findViews, so onMapReady is called on this activity once the
 * map has loaded.
 */
public class EventDetailActivity extends ParentActivity implements OnMapReadyCallback {

    /**
     * Made visible when the detail request starts and hidden in both of its callbacks.
     */
    private ProgressBar pbLoader;
    private RatingBar ratingBar;
    /**
     * The two apply buttons are kept in step: every method that changes one changes the other in
     * the same way.
     */
    private Button btApplyUp;
    private Button btApplyBottom;
    private TextView tvCourseName;
    private TextView tvTagline;
    private TextView tvDates;
    private TextView tvLocation;
    private TextView tvPrice;
    private TextView tvDesc;
    private TextView tvTargetAudience;
    private TextView tvLabelTargetAudience;
    private ImageView imgHeart;
    private ImageView imgEventImage;
    /**
     * Parsed in onCreate from the JSON saved in shared preferences under "userDataJson".
     */
    private UserModel userModel;
    /**
     * Null until the detail request succeeds; shortlist responses later flip its isShortlisted
     * flag so the heart handler picks the right call next time.
     */
    private CourseDetailModel.Result eventDetail;
    /**
     * Scroll container for the course content; it stays invisible until showActiveCourseUI has
     * filled every field.
     */
    private ScrollView nativeView;
    /**
     * Read from the POSITION extra, 0 if absent, and passed back unchanged through
     * shortlistInterface.handleClick with the new shortlist state.
     */
    private int listItemPos;
    /**
     * Becomes true in onStart when the intent carries IS_FROM_EVENTPUSH; only the extra's presence
     * is checked, not its value.
     */
    boolean isFromPush = false;
    private final String TAG = "EventDetailActivity";
    private TextView tvNoCourseActive;
    /**
     * Extra holding the course id that callEventDetailWebservice sends to getCourseDetails.
     */
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_SOURCE = "courseSource";
    public static final String APPLIED_FROM = "appliedFrom";
    public static final String IS_FROM_EVENTPUSH = "isFromCoursePush";
    public static final String POSITION = "position";
    /**
     * Static, so every instance shares it; setCallback must have run before a shortlist change for
     * it to be reported, and null means changes are not reported.
     */
    private static IShortlistInterface shortlistInterface;
    private RelativeLayout rlMapView;
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady runs; placeMarker checks it, so marker requests made earlier are
     * skipped.
     */
    private GoogleMap map;
    //----------On Create-------------//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews and the action bar calls below.
        setContentView(R.layout.activity_event_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Title_Event_Details));
        listItemPos = getIntent().getIntExtra(POSITION,0);

        // Must run before setListeners and the request, since both use the view fields and the
        // request shows pbLoader immediately.
        findViews();
        userModel = new Gson().fromJson(SharedPrefUtil.getString(this, "userDataJson"), UserModel.class);

        setListeners();
        // Only enqueues the call; the screen is filled later from the Retrofit callback.
        callEventDetailWebservice();
        // Replaces the current thread's StrictMode policy with one that permits every operation;
        // it is applied after the request has been enqueued.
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
        // Runs on every start, so returning to the screen logs the view again.
        analyticsHelper.trackFirebaseScreen(this, "Event Detail");
        //Check for event is from push notification
        if (getIntent().hasExtra(IS_FROM_EVENTPUSH)) {
            isFromPush = true;
        }
    }



    /**
     * A later call replaces the stored listener, and passing null turns off shortlist
     * notifications.
     */
    public static void setCallback(IShortlistInterface callback) {
        shortlistInterface = callback;
    }


    //----------Find Views-------------//
    private void findViews(){
        pbLoader = findViewById(R.id.pb_loader);
        nativeView = findViewById(R.id.native_view);
        // Hidden so the empty layout doesn't show under the loader before a course arrives.
        nativeView.setVisibility(View.INVISIBLE);
        ratingBar = findViewById(R.id.ratbar);
        btApplyUp = findViewById(R.id.bt_top);
        btApplyBottom = findViewById(R.id.bt_bottom);
        tvCourseName = findViewById(R.id.tv_event_name);
        tvTagline= findViewById(R.id.tv_tag_line);
        tvDates= findViewById(R.id.tv_dates);
        tvLocation = findViewById(R.id.tv_location);
        tvPrice = findViewById(R.id.tv_price);
        tvDesc = findViewById(R.id.tv_desc);
        tvTargetAudience = findViewById(R.id.tv_target);
        tvLabelTargetAudience = findViewById(R.id.tv_label_target);
        imgHeart = findViewById(R.id.img_heart);
        imgEventImage = findViewById(R.id.img_event_image);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        tvNoCourseActive = findViewById(R.id.tv_course_not_found);
        // INVISIBLE rather than GONE, so the message keeps its space in the layout until
        // showInactiveCourseUI reveals it.
        tvNoCourseActive.setVisibility(View.INVISIBLE);
        btApplyUp = findViewById(R.id.bt_top);
        btApplyBottom = findViewById(R.id.bt_bottom);
        rlMapView = findViewById(R.id.mapView);

        //hide google watermark text
        mapFragment.getMapAsync(this);
        // setClickable(true) on the fragment's root view lets it consume taps.
        mapFragment.getView().setClickable(true);
        View mapView = findViewById(R.id.map);
        // Finds the child tagged "GoogleWatermark" inside the map view and hides its parent group;
        // the lookup expects that tag to be present in the map's view hierarchy.
        View googleWatermark = mapView.findViewWithTag("GoogleWatermark");
        ViewGroup rl = (ViewGroup) googleWatermark.getParent();
        rl.setVisibility(View.GONE);
    }

    //----------Set Listeners-------------//
    private void setListeners() {
        // Toggles the shortlist state and passes imgHeart along so the response can update the
        // same icon.
        imgHeart.setOnClickListener(new View.OnClickListener() {
         @Override
            public void onClick(View v) {
             // Chooses the call from the cached flag: shortlisted means remove (apply=false),
             // otherwise add (apply=true). The flag changes only when the server accepts, so after
             // a failed call the next tap picks the same action again.
             if (eventDetail.isShortlisted){
                 callShortlistCourseWebservice(eventDetail.courseId,false,imgHeart);
             }else {
                 callShortlistCourseWebservice(eventDetail.courseId,true,imgHeart);
             }
         }
       });


        // Both apply buttons run identical logic, so tapping either one has the same effect.
        btApplyUp.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                //check for email
                if (eventDetail.email != null && !eventDetail.email.isEmpty()){
                    // With a non-empty email the user applies through the server; otherwise
                    // trackingUrl opens through CommonUtil.openInChromeTab. If the field that
                    // branch needs is null, the tap does nothing.
                    if (eventDetail.courseId !=null){
                        callApplyForCourse(eventDetail.courseId);
                    }
                }else {
                    if (eventDetail.trackingUrl !=null){
                        CommonUtil.openInChromeTab(EventDetailActivity.this,eventDetail.trackingUrl);
                    }
                }
           }
        });

        // Same branching as btApplyUp, so the bottom button behaves exactly like the top one.
        btApplyBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //check for email
                if (eventDetail.email != null && !eventDetail.email.isEmpty()){
                    if (eventDetail.courseId !=null){
                        callApplyForCourse(eventDetail.courseId);
                    }
                }else {
                    if (eventDetail.trackingUrl !=null){
                        CommonUtil.openInChromeTab(EventDetailActivity.this,eventDetail.trackingUrl);
                    }
                }

            }
        });


    }

    /**
     * Restores both buttons to the enabled orange look after an apply that did not succeed, with
     * the label chosen by the same email rule that showActiveCourseUI uses.
     */
    private void resetButtonState() {
        // Set to default
        if (btApplyUp != null) {
            btApplyUp.setBackground(getResources().getDrawable(R.drawable.d_bg_orange_solid_round_btn));
            btApplyUp.setClickable(true);
        }
        if (btApplyBottom != null) {
            btApplyBottom.setBackground(getResources().getDrawable(R.drawable.d_bg_orange_solid_round_btn));
            btApplyBottom.setClickable(true);
        }

        //set default button name based on source
        if (eventDetail.email != null && !eventDetail.email.isEmpty())
        {
            btApplyUp.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
            btApplyBottom.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
        }
        else
        {
            btApplyUp.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
            btApplyBottom.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
        }

    }


    /**
     * Greys out and disables both buttons while an apply request is in flight, so further taps
     * cannot enqueue a second apply call.
     */
    private void buttonStateWhileCalling(){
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
     * Final state after a successful apply: both buttons stay grey and disabled with the thanks
     * label, and nothing on the success path enables them again.
     */
    private void buttonStateAfterCalled(){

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


    //----------Fetch Event Details From Server-------------//
    private void callEventDetailWebservice() {
        // Hidden again in onResponse and onFailure, so every outcome clears the loader.
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        // Taken straight from the intent; if the extra is missing, null is sent as the id.
        String courseId = getIntent().getStringExtra(EVENT_ID);
        // The request always sends an empty userId and the fixed platform "Android", together with
        // the saved token.
        String userId = "";
        String platform = "Android";

        JobswipeApplication.getWebservice().getCourseDetails(token, courseId, userId, platform).enqueue(new Callback<CourseDetailModel>() {
            @Override
            public void onResponse(Call<CourseDetailModel> call, Response<CourseDetailModel> response) {
                pbLoader.setVisibility(View.GONE);
                //token check
                if (response.code() == 401) {

                    SharedPrefUtil.remove(EventDetailActivity.this, "userToken");
                    Intent intent = new Intent(EventDetailActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(EventDetailActivity.this);
                } else {
                    if (response.isSuccessful()) {
                        // A successful response is expected to carry a body whose result holds the
                        // course.
                        eventDetail = response.body().result;
                        // The server's active flag alone decides between the filled content and
                        // the not-active message.
                        if (eventDetail.active == true){
                            showActiveCourseUI();
                        }
                        else
                        {
                            showInactiveCourseUI();
                        }

                    } else {
                        // Builds the dialog text from the error body. An empty body makes Gson
                        // return null, so Error_General is used; a body that can't be read or
                        // isn't valid JSON is caught and also falls back to Error_General.
                        String error = null;
                        try {
                            Gson gson = new Gson();
                            ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            error = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            error = getString(R.string.Error_General);
                        }

                        // Pressing OK opens HomeActivity in a cleared task, so this screen, which
                        // has nothing to show, closes with it.
                        AlertDialog dialog = CommonUtil.buildAlertDialog(EventDetailActivity.this, getString(R.string.Popup_Title_Alert), error, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(EventDetailActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<CourseDetailModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                String msg;
                String title;
                // Picks the message by connectivity: no connection gives the connection-issue
                // text; connected but not fast gives the poor-connection text with the same title;
                // otherwise the general error with the error title.
                if (!Connectivity.isConnected(EventDetailActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(EventDetailActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }

                // Retry reruns the whole request, showing the loader again; Cancel only dismisses,
                // leaving the content hidden.
                AlertDialog dialog = CommonUtil.buildAlertDialog(EventDetailActivity.this, title, msg, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            callEventDetailWebservice();
                        }
                    }
                });

                // No dialog is shown for an activity that is already closing.
                if (!EventDetailActivity.this.isFinishing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Fills every view from eventDetail and reveals the content last. Null fields keep whatever
     * the layout shows by default.
     */
    private void showActiveCourseUI() {

        //Set Button Name for activity
        if (eventDetail.email != null && !eventDetail.email.isEmpty())
        {
            btApplyUp.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
            btApplyBottom.setText(getResources().getString(R.string.Button_Im_Interested_Email_Me));
        }
        else
        {
            btApplyUp.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
            btApplyBottom.setText(getResources().getString(R.string.Button_View_Full_Info_Sign_Up));
        }

        if (eventDetail.title != null){
            tvCourseName.setText(eventDetail.title);
        }

        if (eventDetail.tagLine != null){
            tvTagline.setText(eventDetail.tagLine);
        }

        // Joins venue and location with a bare comma: venue "Hall" and location "City" give
        // "Hall,City"; an empty venue gives just "City"; a venue with a null location gives
        // "Hall,".
        StringBuilder venueLocation = new StringBuilder();
        //set location
        if (eventDetail.venue != null && !eventDetail.venue.isEmpty()){
            venueLocation.append(eventDetail.venue+",");
        }
        if (eventDetail.location != null){
            venueLocation.append(eventDetail.location);
        }
        tvLocation.setText(venueLocation);




        // "#.##" keeps at most two decimals and drops trailing zeros: price "12.50" shows as 12.5
        // and "20.00" as 20.
        DecimalFormat df = new DecimalFormat("#.##");
        // Start and end dates are formatted by CommonUtil.buildStartEndDate.
        tvDates.setText(CommonUtil.buildStartEndDate(eventDetail.startDate, eventDetail.endDate));

        if (eventDetail.description != null){
            tvDesc.setText(eventDetail.description);
        }

        // A null or whitespace-only audience hides both the label and the text, so no empty
        // heading appears.
        if (eventDetail.targetAudience != null && !eventDetail.targetAudience.trim().isEmpty()) {
            tvLabelTargetAudience.setVisibility(View.VISIBLE);
            tvTargetAudience.setVisibility(View.VISIBLE);
            tvTargetAudience.setText(eventDetail.targetAudience);
        } else {
            tvLabelTargetAudience.setVisibility(View.GONE);
            tvTargetAudience.setVisibility(View.GONE);
        }

        // The price must be a numeric string for Double.parseDouble. When
        // CommonUtil.isCurrencySame returns true, the symbol follows the number ("20" then
        // symbol); otherwise it comes first (symbol then "20").
        if (eventDetail.price != null){
            if (CommonUtil.isCurrencySame(eventDetail.currency, eventDetail.currencySymbol)) {
                tvPrice.setText(df.format(Double.parseDouble(eventDetail.price)) + " " + eventDetail.currencySymbol);

            }
            else{
                tvPrice.setText(eventDetail.currencySymbol + " " + df.format(Double.parseDouble(eventDetail.price)));
            }
        }

        // The image is hidden when the URL is null, empty or contains ".svg"; other URLs load
        // through CommonUtil.loadImageWithPicasso.
        if (eventDetail.image!= null && !eventDetail.image.isEmpty()){
            if (!eventDetail.image.contains(".svg")){
                CommonUtil.loadImageWithPicasso(eventDetail.image,imgEventImage);
            }
            else {
                imgEventImage.setVisibility(View.GONE);
            }
        }
        else {
            imgEventImage.setVisibility(View.GONE);
        }



        // Without both coordinates the map container is hidden. Coordinates are strings and must
        // parse as doubles; if the map isn't ready yet, onMapReady places the marker instead.
        if (eventDetail.latitude == null || eventDetail.longitude == null){
            rlMapView.setVisibility(View.GONE);
        }
        else {
            placeMarker("",Double.parseDouble(eventDetail.latitude),Double.parseDouble(eventDetail.longitude));
            rlMapView.setVisibility(View.VISIBLE);
        }

        // The initial heart icon reflects the server's shortlist state; after that, shortlist
        // responses update it.
        if (eventDetail.isShortlisted){
            imgHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
        }else {
            imgHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
        }

        //setting VISIBLE
        tvNoCourseActive.setVisibility(View.INVISIBLE);
        // Revealed only after all fields are set, and the not-found message is hidden in case an
        // earlier state showed it.
        nativeView.setVisibility(View.VISIBLE);
    }

    /**
     * Centres the camera at zoom level 10 and adds one marker. It does nothing while map is still
     * null, and onMapReady then adds the venue marker once the map is ready.
     */
    public void placeMarker(String title,double lat, double lng) {
        if(map != null) {
            LatLng sydney = new LatLng(lat,lng);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 10));
            // Markers already on the map are kept; each call adds one more at the given point.
            map.addMarker(new MarkerOptions().title(title).position(sydney));
        }
    }

    /**
     * Used when the server reports the course as not active: the content stays hidden and only the
     * not-found message appears.
     */
    private void showInactiveCourseUI() {
        nativeView.setVisibility(View.INVISIBLE);
        tvNoCourseActive.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the course to the shortlist when apply is true and removes it when false; imgHeart is
     * the icon to update on success.
     */
    private void callShortlistCourseWebservice(String courseId, boolean apply,ImageView imgHeart) {
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        Call<ServerModel> shortlistCall;
        // Both calls take the same token and course id; only the endpoint differs.
        if (!apply) {
            shortlistCall = JobswipeApplication.getWebservice().removeShortlistCourse(token, courseId);
        } else {
            shortlistCall = JobswipeApplication.getWebservice().shortlistCourse(token, courseId);
        }
        shortlistCall.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {

                //token check
                if (response.code() == 401) {

                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    Intent intent = new Intent(EventDetailActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(EventDetailActivity.this);
                } else {
                    if (response.isSuccessful()) {
                        // On success the cached flag, the icon and the bounce animation follow the
                        // new state, so the next heart tap picks the opposite call.
                        if (apply){
                            eventDetail.isShortlisted = true;
                            imgHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));

                            imgHeart.startAnimation(AnimationUtils.loadAnimation(EventDetailActivity.this, R.anim.bounce));

                            // Reports the change with the list position from the intent; skipped
                            // when no callback has been set.
                            if (shortlistInterface != null) {
                                shortlistInterface.handleClick(listItemPos, true);
                            }
                        }
                        else {
                            eventDetail.isShortlisted = false;
                            imgHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                            imgHeart.startAnimation(AnimationUtils.loadAnimation(EventDetailActivity.this, R.anim.bounce));

                            if (shortlistInterface != null) {
                                shortlistInterface.handleClick(listItemPos, false);
                            }
                        }
                    } else {
                        String error = null;
                        try {
                            Gson gson = new Gson();
                            ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            error = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            error = getString(R.string.Error_General);
                        }

                        // A rejected shortlist change shows the server's message with an empty
                        // title and only an OK button; the flag and icon stay as they were.
                        AlertDialog dialog = CommonUtil.buildAlertDialog(EventDetailActivity.this, "", error, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {

                String msg;
                String title;
                // Same three-way message choice as the detail request's onFailure.
                if (!Connectivity.isConnected(EventDetailActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(EventDetailActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }

                AlertDialog dialog = CommonUtil.buildAlertDialog(EventDetailActivity.this, title, msg, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Retry repeats the same add or remove for the same course and icon.
                            callShortlistCourseWebservice(courseId, apply,imgHeart);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    //----------Call Apply On server For Course-------------//
    private void callApplyForCourse(String courseId) {
        // Buttons are disabled before the call is enqueued, so a second tap can't start another
        // apply while this one runs.
        buttonStateWhileCalling();
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        // No loader is shown for this request; the buttons' "sending" label is the only progress
        // sign.
        JobswipeApplication.getWebservice().applyForCourse(token, courseId).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                //token check
                if (response.code() == 401) {

                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    Intent intent = new Intent(EventDetailActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(EventDetailActivity.this);
                } else {
                    // A non-401 error response restores the buttons, as onFailure does.
                    if (response.isSuccessful()) {
                        // Buttons stay disabled with the thanks label, so the user can't apply
                        // twice from this screen.
                        buttonStateAfterCalled();
                    } else {
                        resetButtonState();
                        String error = null;
                        try {
                            Gson gson = new Gson();
                            ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            error = serverModel != null ? serverModel.message : getString(R.string.Error_General);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            error = getString(R.string.Error_General);
                        }

                        AlertDialog dialog = CommonUtil.buildAlertDialog(EventDetailActivity.this, "", error, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {

                // Buttons are re-enabled before the dialog appears, so they work again even if the
                // user picks Cancel; Retry calls callApplyForCourse, which disables them again.
                resetButtonState();
                String msg;
                String title;
                if (!Connectivity.isConnected(EventDetailActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(EventDetailActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }

                AlertDialog dialog = CommonUtil.buildAlertDialog(EventDetailActivity.this, title, msg, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            callApplyForCourse(courseId);
                        }
                    }
                });
                dialog.show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // When the screen was opened from a push, it also starts HomeActivity with flags that
        // clear the task and adds the APPLIED_FROM extra, then finishes.
        super.onBackPressed();
        if (isFromPush){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(APPLIED_FROM, 27);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation runs the same code as Back, including the push-launch path.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map so later placeMarker calls can act on it; all gestures are enabled on it.
        map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(true);
        // Covers the case where the course arrived first: showActiveCourseUI's placeMarker did
        // nothing then, so the marker is added here. If the map is ready first, eventDetail is
        // still null and showActiveCourseUI adds the marker instead.
        if (eventDetail != null && eventDetail.latitude != null && eventDetail.longitude != null) {
            placeMarker("",Double.parseDouble(eventDetail.latitude),Double.parseDouble(eventDetail.longitude));
        }

    }
}
