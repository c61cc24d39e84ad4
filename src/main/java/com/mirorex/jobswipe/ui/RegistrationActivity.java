/*
 * Runs a two-step sign-up screen. The first step validates name, email and password and posts them
 * to the register endpoint; on success it swaps the frame container's content for an inflated
 * work-profile view, where the user picks an occupation, keyword, salary band and yes/no answers.
 * The picked values live in activity fields that dialogs write and Retrofit callbacks read, all on
 * the main thread. Saving the profile leads to a location-permission check and a single
 * fused-location fix, which is reverse-geocoded in the background, posted to the server, and
 * followed by the CV screen or a manual location screen. Each network call hides its loaders when
 * it finishes, treats 401 as an expired session, shows the server's message for other errors, and
 * offers a retry on transport failure.
 */
package com.mirorex.jobswipe.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ConfigModel;
import com.welnotro.jobswipe.util.JobId;
import com.mirorex.jobswipe.model.LocationInformation;
import com.mirorex.jobswipe.model.RegistrationModel;
import com.mirorex.jobswipe.model.SalaryModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.ContextExtKt;
import com.mirorex.jobswipe.util.RemoteConfig;
import com.welnotro.jobswipe.util.RemoveErrorOnTextChangeWatcher;
import com.mirorex.jobswipe.util.SearchOccupationItemClickListener;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends ParentActivity {

    /**
     * Passed unchanged as the distance argument of every updateUserLocation call; nothing on this
     * screen lets the user change it.
     */
    private static final int DEFAULT_DISTANCE_KMS = 10;
    private static final String TAG = "RegistrationActivity";
    private TextView tvTitle;
    private EditText etName;
    private EditText etEmail;
    private EditText etTelephone;
    private EditText etPassword;
    private Button btContinueMyProfile;
    private EditText etJobOccupation;
    private ProgressBar pbLoaderRegistration;
    private TextView tvMyProfileTab;
    private SwitchMaterial swSendDailyEmails;
    private FrameLayout flContainer;
    private View workProfile;
    private Button btContinueWorkProfile;
    private SwitchMaterial swAllowCvSearch;
    private SwitchMaterial swBame;
    private TextView tvBameLink;
    private TextView tvBameHint;
    private Button btLogin;
    private TextInputLayout etNameHolder;
    private TextInputLayout etEmailHolder;
    private TextInputLayout etTelephoneHolder;
    private TextInputLayout etPasswordHolder;
    private TextInputLayout etJobOccupationHolder;
    private Toolbar toolbar;
    private ProgressBar pbLoaderWorkProfile;
    private AnalyticsHelper analyticsHelper;
    private TextView tvTermsAndConditions;
    /**
     * Stays null until callGetUserDataWebservice succeeds. Occupation search only matches entries
     * whose language code equals the one in this model, so searching before it arrives always
     * falls back to the four default entries.
     */
    UserModel userModel;
    /**
     * Set from the location-information response. It is read once, when the register button is
     * pressed, to force daily emails on for a US result.
     */
    private LocationInformation locationInformation;
    /**
     * Starts as an empty string, so every equalsIgnoreCase check against "UK" or "US" is false
     * until location information arrives. Until then no country-specific diversity text is
     * applied.
     */
    private String country = "";
    private TextView tvSalaryTip;
    private SwitchMaterial swFreelancer;
    /**
     * The occupation picked in the search dialog. While it is null the continue button refuses to
     * proceed, and callUpdateWorkWebservice sends 0 for both the category id and the occupation
     * id.
     */
    private ConfigModel.Result.Occupation jobOccupation;
    private EditText etAddKeyword;
    private TextInputLayout etAddKeywordHolder;
    private TextInputLayout etSalarySelectionHolder;
    private EditText etSalarySelection;
    /**
     * Built once in onCreate before any dialog can read it. The salary dialog and the hourly
     * default both index into it by position, so its order is part of the contract.
     */
    private List<SalaryModel> salaryRange;
    /**
     * The chosen salary band. Null means nothing is chosen, which blocks the continue button and
     * sends an empty salary code in background saves.
     */
    private SalaryModel salary;
    private EditText etDrivingLicence;
    private TextInputLayout etDrivingLicenceHolder;
    /**
     * Three-state answer: null means unanswered, true means the first ("Yes") item was picked,
     * false means the second. It is passed to updateWork as the object, so null reaches the
     * request unchanged.
     */
    private Boolean hasDrivingLicence;
    private EditText etCareWork;
    private TextInputLayout etCareWorkHolder;
    /**
     * Same three-state convention as hasDrivingLicence, driven by the care-work dialog.
     */
    private Boolean interestedInCareWork;
    /**
     * Cached occupation list from the configuration call. Tapping the occupation field fetches it
     * only while it is still null; after that the cached list is reused.
     */
    List<ConfigModel.Result.Occupation> occupationsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews must run before setListeners, because every listener is attached to a view it
        // looks up. workProfile is also inflated there and must exist before the Home branch below
        // adds it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        findViews();
        setListeners();
        // Starts a remote-config refresh whose completion callback does nothing, so this screen
        // never waits on the refreshed values.
        RemoteConfig.INSTANCE.refreshConfig(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        });
        // Starts the country lookup early. Its callback fills country and locationInformation,
        // which later drive the email switch, the diversity section and the register button's
        // email consent.
        callGetLocationInformationWebservice();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // salaryRange has to be set here, before any click can open the salary dialog or an hourly
        // pick can index into it.
        salaryRange = getSalaryRangeMap();
        // Location client, callback and settings request are prepared up front, so
        // startLocationUpdates can run as soon as the work profile is saved.
        initLocationVariables();
        analyticsHelper = new AnalyticsHelper();
        analyticsHelper.trackFirebaseScreen(this, "Registration Step 1");
        swFreelancer.setText(getResources().getString(R.string.Text_I_Am_Freelancer));
        // An extra CallingFrom equal to "Home" skips the account form: the work profile is shown
        // at once, the login button is hidden and occupations are fetched. Any other value, or a
        // missing extra, starts at step one and logs RegisterStart. The null check comes first so
        // equals is never called on null.
        if (getIntent().getStringExtra("CallingFrom") != null && getIntent().getStringExtra("CallingFrom").equals("Home")) {
            tvTitle.setText(getResources().getString(R.string.Text_Register_What_Job));
            tvMyProfileTab.setText(getResources().getString(R.string.Text_Register_Complete_Work_Profile));
            flContainer.removeAllViews();
            flContainer.addView(workProfile);
            btLogin.setVisibility(View.INVISIBLE);
            callOccupationWebservice();
            analyticsHelper.trackFirebaseScreen(this, "Work Profile");
        } else
            analyticsHelper.trackEvent("RegisterStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Holds the last fix received by mLocationCallback. The background geocoding task and its
     * onPostExecute read coordinates from this field rather than from a captured copy.
     */
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Used both as the runtime permission request code and as the request code for the
     * location-settings resolution dialog, so the value 12 comes back through both
     * onRequestPermissionsResult and onActivityResult.
     */
    public static final int RQ_ACCESS_LOCATION = 12;
    /**
     * Written by getAddressFromLocation on the background thread and read in onPostExecute. That
     * order holds because onPostExecute runs only after doInBackground has returned.
     */
    private String selectCountryName;

    /**
     * Creates the fused client, settings client and callback once per activity. The callback
     * handles the first fix and removes itself, so each startLocationUpdates call leads to at most
     * one location post.
     */
    private void initLocationVariables() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();

                // Geocoder lookups block, so they run in doInBackground and the network call is
                // started from onPostExecute on the main thread.
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        return getAddressFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                    }

                    @Override
                    protected void onPostExecute(String address) {
                        super.onPostExecute(address);
                        // A null address means the geocoder returned no result or threw an
                        // IOException. The user is then sent to the manual location screen, and
                        // all loaders are reset so the buttons are usable if they return.
                        if (address != null) {
                            callUpdateLocationWebservice(address, selectCountryName,
                                    mCurrentLocation.getLatitude(),
                                    mCurrentLocation.getLongitude(),
                                    "Android");
                        } else {
                            openLocationScreen();
                            pbLoaderWorkProfile.setVisibility(View.GONE);
                            btContinueWorkProfile.setVisibility(View.VISIBLE);
                            pbLoaderRegistration.setVisibility(View.GONE);
                        }
                    }
                }.execute();
                // Removes the callback right after the task is queued, so later fixes do not start
                // more geocoding tasks. The running task reads mCurrentLocation, which already
                // holds this fix.
                stopLocationUpdates();
            }
        };
        // A LocationRequest with default settings. The settings request is built from the same
        // object, so the device check and the real request ask for the same thing.
        mLocationRequest = new LocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Posts the geocoded address, the country code, the coordinates and an OS label with the
     * stored user token. Success moves on to CV selection. The retry path calls this method again
     * with the same captured arguments, so a retried request never geocodes again.
     */
    private void callUpdateLocationWebservice(String location, String country, double latitude, double longitude, String os) {
        pbLoaderRegistration.setVisibility(View.VISIBLE);
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        // country here is the parameter, the two-letter code from the geocoder (for example "GB"),
        // not the activity field that holds the server's country string.
        Call<ServerModel> serverModelCall = JobswipeApplication.getWebservice().updateUserLocation(userToken, DEFAULT_DISTANCE_KMS, location, country, latitude, longitude, os);
        serverModelCall.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                pbLoaderRegistration.setVisibility(View.GONE);
                // 401 means the stored token was rejected. It is removed and login is started with
                // the task cleared, so the registration flow cannot be reached again with Back.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(RegistrationActivity.this, "userToken");
                    Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(RegistrationActivity.this);
                } else if (response.isSuccessful()) {
                    openCvScreen();
                } else {
                    String errorMessage;
                    try {
                        // The error body is parsed as a ServerModel and its message is shown. A body
                        // that can't be read or parsed falls back to the general error string; a
                        // body that parses without a message field passes a null message to the
                        // dialog.
                        errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, "", errorMessage,
                            getResources().getString(R.string.Button_OK), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    // The dialog is shown only while the activity is not finishing. Showing a
                    // dialog on a finishing activity's window can throw a bad-token error.
                    if (!isFinishing())
                        dialog.show();
                    pbLoaderWorkProfile.setVisibility(View.GONE);
                    btContinueWorkProfile.setVisibility(View.VISIBLE);
                    pbLoaderRegistration.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                pbLoaderRegistration.setVisibility(View.GONE);
                String msg;
                String title;
                // Failure messages are picked in order: no connection at all, then a connection
                // that is not fast, then a general error. A slow but connected device therefore
                // gets the poor-connection text.
                if (!Connectivity.isConnected(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                // Retry and Cancel dialog: the positive button repeats this same request, and any
                // other button only dismisses it. The loaders below are reset before the dialog
                // appears, whichever button is pressed.
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, title, msg, getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == AlertDialog.BUTTON_POSITIVE) {
                                    callUpdateLocationWebservice(location, country, latitude, longitude, os);
                                }
                            }
                        });
                pbLoaderWorkProfile.setVisibility(View.GONE);
                btContinueWorkProfile.setVisibility(View.VISIBLE);
                pbLoaderRegistration.setVisibility(View.GONE);
                if (!isFinishing())
                    alertDialog.show();
            }
        });
    }

    /**
     * Clearing the task removes this activity and everything below it, so Back from the CV screen
     * cannot return to registration. The extra value 21 tells SelectCvActivity where it was opened
     * from, as the inline note says.
     */
    private void openCvScreen() {
        Intent cvActivityIntent = new Intent(RegistrationActivity.this, SelectCvActivity.class);
        cvActivityIntent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        cvActivityIntent.putExtra("fromScreen", 21);      //21 = from registration
        startActivity(cvActivityIntent);
    }

    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Reverse-geocodes one result in English. For the first address it stores the ISO country code
     * in selectCountryName and returns the name built by CommonUtil.getLocationName. It returns
     * null when the list is empty or an IOException occurs, which the caller treats as "ask the
     * user manually".
     */
    private String getAddressFromLocation(double latitude, double longitude) {
        String finalAddress = null;
        Geocoder geocoder = new Geocoder(RegistrationActivity.this, Locale.ENGLISH);
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                selectCountryName = address.getCountryCode();
                finalAddress = CommonUtil.getLocationName(this, address);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return finalAddress;
    }

    /**
     * Shortens two long country names and passes the rest through: "United Kingdom" becomes "UK"
     * and "France" stays "France". getCountryName on the address must not be null, or equals
     * throws.
     */
    private String getCountryName(Address address) {
        String returnCountry = address.getCountryName();
        if (returnCountry.equals("United States"))
            returnCountry = "USA";
        else if (returnCountry.equals("United Kingdom"))
            returnCountry = "UK";
        return returnCountry;
    }

    /**
     * Each entry pairs a display label with the code sent to the server. Position matters: index 1
     * ("10,001 - 15,000", code From10001To15000) is applied automatically for the hourly
     * occupation.
     */
    private List<SalaryModel> getSalaryRangeMap() {
        List<SalaryModel> range = new ArrayList<>();
        range.add(new SalaryModel("1 - 10,000", "From1To10000"));
        range.add(new SalaryModel("10,001 - 15,000", "From10001To15000"));
        range.add(new SalaryModel("15,001 - 20,000", "From15001To20000"));
        range.add(new SalaryModel("20,001 - 25,000", "From20001To25000"));
        range.add(new SalaryModel("25,001 - 30,000", "From25001To30000"));
        range.add(new SalaryModel("30,001 - 40,000", "From30001To40000"));
        range.add(new SalaryModel("40,001 - 60,000", "From40001To60000"));
        range.add(new SalaryModel("60,001 - 80,000", "From60001To80000"));
        range.add(new SalaryModel("80,001 - 100,000", "From80001To100000"));
        range.add(new SalaryModel("100,001 - 120,000", "From100001To120000"));
        range.add(new SalaryModel("120,000+", "Above120000"));
        return range;
    }

    /**
     * Views from the activity layout are found on the activity, while work-profile views are found
     * inside workProfile. That view is inflated with attachToRoot false, so its fields are valid
     * at once but it is only shown once added to flContainer. The id pb_loader is looked up twice,
     * in two different roots, giving two separate progress bars.
     */
    private void findViews() {
        tvTitle = findViewById(R.id.tv_registration_title);
        tvTermsAndConditions = findViewById(R.id.tv_terms_and_conditions);
        btContinueMyProfile = findViewById(R.id.bt_register);
        tvMyProfileTab = findViewById(R.id.tv_my_profile_tab);
        etName = findViewById(R.id.et_full_name);
        etEmail = findViewById(R.id.et_email);
        etTelephone = findViewById(R.id.et_telephone);
        etPassword = findViewById(R.id.et_password);
        etEmailHolder = findViewById(R.id.et_email_holder);
        etNameHolder = findViewById(R.id.et_full_name_holder);
        etTelephoneHolder = findViewById(R.id.et_telephone_holder);
        etPasswordHolder = findViewById(R.id.et_password_holder);
        swSendDailyEmails = findViewById(R.id.sw_send_new_jobs);
        pbLoaderRegistration = findViewById(R.id.pb_loader);
        flContainer = findViewById(R.id.fl_container);
        LayoutInflater inflater = getLayoutInflater();
        workProfile = inflater.inflate(R.layout.include_work_profile, flContainer, false);
        tvSalaryTip = workProfile.findViewById(R.id.tv_salary_hint);
        btContinueWorkProfile = workProfile.findViewById(R.id.bt_continue_work_profile);
        swAllowCvSearch = workProfile.findViewById(R.id.sw_allow_cv_search);
        swBame = workProfile.findViewById(R.id.sw_bame);
        tvBameLink = workProfile.findViewById(R.id.tv_bame_link);
        tvBameHint = workProfile.findViewById(R.id.tv_bame_hint);
        swFreelancer = workProfile.findViewById(R.id.cb_freelancer);
        pbLoaderWorkProfile = workProfile.findViewById(R.id.pb_loader);
        btLogin = findViewById(R.id.bt_login);
        toolbar = findViewById(R.id.toolbar);
        etJobOccupationHolder = workProfile.findViewById(R.id.et_primary_occupation_holder);
        etJobOccupation = workProfile.findViewById(R.id.et_primary_occupation);
        etAddKeywordHolder = workProfile.findViewById(R.id.et_add_keyword_holder);
        etAddKeyword = workProfile.findViewById(R.id.et_add_keyword);
        etSalarySelectionHolder = workProfile.findViewById(R.id.et_salary_indication_holder);
        etSalarySelection = workProfile.findViewById(R.id.et_salary_indication);
        etCareWorkHolder = workProfile.findViewById(R.id.et_carework_holder);
        etCareWork = workProfile.findViewById(R.id.et_carework);
        etDrivingLicenceHolder = workProfile.findViewById(R.id.et_driving_licence_holder);
        etDrivingLicence = workProfile.findViewById(R.id.et_driving_licence);
    }

    /**
     * GONE, rather than INVISIBLE, collapses the keyword field so the views below move up when no
     * keyword is needed.
     */
    private void showKeywordSection(boolean show) {
        if (show)
            etAddKeywordHolder.setVisibility(View.VISIBLE);
        else
            etAddKeywordHolder.setVisibility(View.GONE);
    }

    /**
     * The salary field and its tip are always shown or hidden together.
     */
    private void showSalarySection(boolean show) {
        if (show) {
            etSalarySelectionHolder.setVisibility(View.VISIBLE);
            tvSalaryTip.setVisibility(View.VISIBLE);
        } else {
            etSalarySelectionHolder.setVisibility(View.GONE);
            tvSalaryTip.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        // Validation runs in two passes: first every empty field gets a "required" error at once,
        // then the format checks run one at a time, so only the first failing check shows an
        // error.
        btContinueMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String name = etName.getText().toString();
                    String email = etEmail.getText().toString();
                    String password = etPassword.getText().toString();
                    boolean sendDailyEmails;
                    // When the location lookup reported US, email consent is forced to true
                    // whatever the switch says; the switch is hidden for that country in the
                    // location callback. getResult is assumed to be non-null once
                    // locationInformation is set.
                    if(locationInformation != null && locationInformation.getResult().getCountry().equalsIgnoreCase("US"))
                    {
                        sendDailyEmails = true;
                    }
                    else
                    {
                        sendDailyEmails = swSendDailyEmails.isChecked();
                    }

                    if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
                        String msg = getString(R.string.Text_Required);
                        if (name.isEmpty())
                            etNameHolder.setError(msg);
                        if (email.isEmpty())
                            etEmailHolder.setError(msg);
                        if (password.isEmpty())
                            etPasswordHolder.setError(msg);
                    } else {
                        // A full name needs at least two space-separated parts. "Ann" splits into
                        // 1 part and is rejected; "Ann Lee" gives 2 and passes. split drops
                        // trailing empty strings, so "Ann " also counts as 1.
                        if (name.split(" ").length <= 1) {
                            etNameHolder.setError(getString(R.string.Error_Full_Name));
                        } else if (!email.matches(".+\\@.+\\..+")) {
                            etEmailHolder.setError(getString(R.string.Error_Invalid_Email));
                        } else if (password.length() < 6) {
                            etPasswordHolder.setError(getString(R.string.Error_Short_Password));
                        } else {
                            // The telephone is always sent empty from this form, and the last
                            // argument asks the server to check the email.
                            callRegistrationWebService(name, email, "", password, sendDailyEmails, true);
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        etJobOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap fetches the configuration, which opens the dialog itself when it
                // succeeds. Later taps reuse the cached list without another request.
                if (occupationsList == null) {
                    callOccupationWebservice();
                } else {
                    showOccupationListDialog(occupationsList);
                }
            }
        });

        etAddKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeywordDialog();
            }
        });

        tvBameLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                final View alertDialog = inflater.inflate(R.layout.dialog_bame_info, null);
                builder.setView(alertDialog);
                TextView tvTitleWhyBameOne = alertDialog.findViewById(R.id.tv_title_why_bame_one);
                TextView tvMessageBameInfoOne = alertDialog.findViewById(R.id.tv_message_bame_info_one);
                TextView tvTitleWhatisBame = alertDialog.findViewById(R.id.tv_title_whatis_bame);
                TextView tvMessageBameInfoTwo = alertDialog.findViewById(R.id.tv_message_bame_info_two);

                // The dialog texts are replaced only for UK or US; for any other country,
                // including the empty string before the lookup finishes, the layout's own texts
                // stay. Both branches currently set identical strings.
                if(country.equalsIgnoreCase("UK"))
                {
                    tvTitleWhyBameOne.setText("Why do we ask this?");
                    tvMessageBameInfoOne.setText("Employers more and more are seeking to have diverse range of employees and have a diversity policy. We can promote your profile to employers seeking more diversity candidates.");
                    tvTitleWhatisBame.setText("What is BIPOC?");
                    tvMessageBameInfoTwo.setText("BIPOC stands for Black/Indigenous/People of Color. People of Color, is anyone visibly non-White (Black, Latin, Indigenous, Asian, etc.)");
                }
                if(country.equalsIgnoreCase("US"))
                {
                    tvTitleWhyBameOne.setText("Why do we ask this?");
                    tvMessageBameInfoOne.setText("Employers more and more are seeking to have diverse range of employees and have a diversity policy. We can promote your profile to employers seeking more diversity candidates.");
                    tvTitleWhatisBame.setText("What is BIPOC?");
                    tvMessageBameInfoTwo.setText("BIPOC stands for Black/Indigenous/People of Color. People of Color, is anyone visibly non-White (Black, Latin, Indigenous, Asian, etc.)");
                }

                TextView tvYes = (TextView) alertDialog.findViewById(R.id.tvYes);

                // The dialog is created before the button listener is attached, so the listener
                // can capture alertDialog1 and dismiss it.
                AlertDialog alertDialog1 = builder.create();
                if (alertDialog1 != null) {
                    alertDialog1.show();
                }

                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog1 != null) {
                            alertDialog1.dismiss();
                        }
                    }
                });
            }
        });

        etSalarySelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The display labels are copied into an array in the same order as salaryRange, so
                // the index the dialog returns maps straight back to a SalaryModel.
                String[] rangeArray = new String[salaryRange.size()];
                for (int i = 0; i < salaryRange.size(); i++) {
                    rangeArray[i] = salaryRange.get(i).salaryToDisplay;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                // -1 means no item is pre-checked. An existing choice is found by comparing codes:
                // a saved From15001To20000 pre-checks index 2.
                int checkedItem = -1;
                if (salary != null) {
                    for (int i = 0; i < salaryRange.size(); i++) {
                        if (salary.salaryCode.equals(salaryRange.get(i).salaryCode)) {
                            checkedItem = i;
                            break;
                        }
                    }
                }
                builder.setTitle(getResources().getString(R.string.Label_Salary_Indication))
                        .setSingleChoiceItems(rangeArray, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                salary = salaryRange.get(i);
                                etSalarySelection.setText(salary.salaryToDisplay);
                                dialogInterface.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        etDrivingLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yes = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_Yes));
                String no = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_No));
                final String[] yesNoArray = {yes, no};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                int checkedItem = -1;
                if (hasDrivingLicence != null) {
                    // Maps the three-state answer onto the dialog: true pre-checks index 0
                    // ("Yes"), false index 1 ("No"), and null leaves checkedItem at -1 so nothing
                    // is pre-checked.
                    checkedItem = !hasDrivingLicence ? 1 : 0;
                }
                builder.setTitle(getResources().getString(R.string.Text_Driving_Licence))
                        .setSingleChoiceItems(yesNoArray, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Index 0 is "Yes", so the answer is true only for the first item.
                                // The field then shows the label that was tapped.
                                hasDrivingLicence = i == 0;
                                etDrivingLicence.setText(yesNoArray[i]);
                                dialogInterface.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        etCareWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yes = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_Yes));
                String no = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_No));
                final String[] yesNoArray = {yes, no};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                int checkedItem = -1;
                if (interestedInCareWork != null) {
                    // Same mapping as the driving-licence dialog: true gives index 0, false gives
                    // index 1, and null gives none.
                    checkedItem = !interestedInCareWork ? 1 : 0;
                }
                builder.setTitle(getResources().getString(R.string.Text_Interested_In_Care_Work))
                        .setSingleChoiceItems(yesNoArray, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                interestedInCareWork = i == 0;
                                etCareWork.setText(yesNoArray[i]);
                                dialogInterface.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        btContinueWorkProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure. The three special occupations
                // are recognised by comparing the field's displayed title with localized strings,
                // not by id. Each of them requires a keyword before the salary check is reached.
                if (jobOccupation == null) {
                    etJobOccupationHolder.setError(getResources().getString(R.string.Error_Occupation_Empty));
                } else if (etJobOccupation.getText().toString().equals(getResources().getString(R.string.Text_Occupation_Not_Listed)) && etAddKeyword.getText().toString().isEmpty()) {
                    etAddKeywordHolder.setError(getResources().getString(R.string.Error_Keyword_Empty_Fields));
                } else if (etJobOccupation.getText().toString().equals(getResources().getString(R.string.Text_Occupation_First_Job)) && etAddKeyword.getText().toString().isEmpty()) {
                    etAddKeywordHolder.setError(getResources().getString(R.string.Error_Keyword_Empty_Fields));
                } else if (etJobOccupation.getText().toString().equals(getResources().getString(R.string.Text_Occupation_Student)) && etAddKeyword.getText().toString().isEmpty()) {
                    etAddKeywordHolder.setError(getResources().getString(R.string.Error_Keyword_Empty_Fields));
                } else if (salary == null) {
                    etSalarySelectionHolder.setError(getResources().getString(R.string.Error_Salary_Empty));
                } else {
                    // Before Marshmallow no runtime prompt exists, so the save goes ahead at once.
                    // From Marshmallow on, a denied permission first shows an explanation. Allow
                    // asks the system for coarse location, and Deny saves straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (isLocationPermissionDenied()) {
                            CommonUtil.buildAlertDialog(RegistrationActivity.this, "", getString(R.string.Text_Location_Permission),
                                    getString(R.string.Button_Allow), getString(R.string.Button_Deny), true, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == AlertDialog.BUTTON_POSITIVE)
                                                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, RQ_ACCESS_LOCATION);
                                            if (which == AlertDialog.BUTTON_NEGATIVE)
                                                callUpdateWorkWebservice(false);
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            callUpdateWorkWebservice(false);
                        }
                    } else {
                        callUpdateWorkWebservice(false);
                    }
                }
            }
        });
        swAllowCvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login replaces this screen; finish removes it from the back stack.
                Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Each watcher clears its field's error as soon as the user edits the text, so a stale
        // validation message does not stay after a correction.
        etName.addTextChangedListener(new RemoveErrorOnTextChangeWatcher(etNameHolder));
        etEmail.addTextChangedListener(new RemoveErrorOnTextChangeWatcher(etEmailHolder));
        etPassword.addTextChangedListener(new RemoveErrorOnTextChangeWatcher(etPasswordHolder));
        // The occupation and salary fields are filled by code rather than typing; their setText
        // calls still fire these watchers and clear the errors.
        etJobOccupation.addTextChangedListener(new RemoveErrorOnTextChangeWatcher(etJobOccupationHolder));
        etAddKeyword.addTextChangedListener(new RemoveErrorOnTextChangeWatcher(etAddKeywordHolder));
        etSalarySelection.addTextChangedListener(new RemoveErrorOnTextChangeWatcher(etSalarySelectionHolder));
    }

    /**
     * The request code and the grant results are ignored: the save always runs. Whether location
     * may be used is checked later by isLocationPermissionDenied in the save's success callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        callUpdateWorkWebservice(false);
    }

    @Override
    public void onBackPressed() {
        // super runs first and handles Back as usual. Then, if a token is already stored (the
        // account exists), the launcher home screen is opened, so Back does not lead into another
        // screen of the app.
        super.onBackPressed();
        String token = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        if (token != null && !token.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Builds a one-line input inside a padded frame. Any existing keyword is prefilled with the
     * cursor at its end. Add copies the text back to etAddKeyword and saves it in background mode;
     * Cancel only closes the dialog and hides the keyboard.
     */
    private void showKeywordDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(getResources().getString(R.string.Text_Instruction_Add_Keyword));
        final EditText input = new EditText(RegistrationActivity.this);
        input.setHint(R.string.Placeholder_Add_Keyword);
        input.setSingleLine(true);
        input.setTextSize(15);
        input.requestFocus();

        FrameLayout container = new FrameLayout(RegistrationActivity.this);
        // 16 dp of padding on the left, top and right keeps the input away from the dialog edges;
        // the bottom is 0 because the buttons follow.
        int padding = CommonUtil.dpToPx(16);
        container.setPadding(padding, padding, padding, 0);
        container.addView(input);
        alert.setView(container);

        if (etAddKeyword != null && !etAddKeyword.getText().toString().equals("")) {
            input.setText(etAddKeyword.getText().toString());
            int pos = input.getText().length();
            input.setSelection(pos);
        }

        alert.setPositiveButton(CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_Add)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                etAddKeyword.setText(input.getText().toString());
                // Background mode saves the keyword without showing the loader and without moving
                // on to the location step.
                callUpdateWorkWebservice(true);
            }
        });
        alert.setNegativeButton(CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_Cancel)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ContextExtKt.hideKeyboard(RegistrationActivity.this);
            }
        });
        alert.show();
        // Called after show so the keyboard comes up together with the dialog and its focused
        // input.
        showKeyboard(this);
    }

    /**
     * isCalledInBackground separates two uses. Saves triggered by picking an occupation or adding
     * a keyword only persist the profile quietly. The continue button's save shows the loader and,
     * on success, moves on to location. The retry path passes the same flag, so a retry keeps its
     * mode.
     */
    private void callUpdateWorkWebservice(boolean isCalledInBackground) {
        if (!isCalledInBackground) {
            pbLoaderWorkProfile.setVisibility(View.VISIBLE);
            btContinueWorkProfile.setVisibility(View.GONE);
        }
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        // A missing occupation is sent as 0 for both the category id and the occupation id, which
        // only background saves can do because the continue button requires an occupation.
        int jobCategory = jobOccupation != null ? jobOccupation.jobCategoryId : 0;
        int jobOccupationId = jobOccupation != null ? jobOccupation.occupationId : 0;
        /*-------- User Keywords ------*/
        List<String> keywordsArray = new ArrayList<>();
        // The keyword list always has exactly one element, which is the empty string when no
        // keyword was entered.
        keywordsArray.add(etAddKeyword.getText().toString());
        String[] keywords = keywordsArray.toArray(new String[keywordsArray.size()]);

        /*------- User Skills ---------*/
        String[] skills = new String[0];
        boolean isSetAutomatically = swAllowCvSearch.isChecked();
        boolean bame = swBame.isChecked();
        boolean swFreeLancer = swFreelancer.isChecked();
        // With no band chosen the salary code is sent as an empty string.
        String salaryCode = salary != null ? salary.salaryCode : "";

        // Alongside the user's answers, the call sends a fixed 0 and five fixed false flags, so
        // those server-side settings are never set from this screen.
        Call<ServerModel> serverModel = JobswipeApplication.getWebservice().updateWork(userToken, jobCategory, jobOccupationId, 0, keywords, skills, isSetAutomatically, salaryCode, false, false, false, false, false, bame, swFreeLancer, hasDrivingLicence, interestedInCareWork);
        Log.e(TAG, "callUpdateWorkWebservice: " + hasDrivingLicence + " " + interestedInCareWork);
        serverModel.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                if (!isCalledInBackground) {
                    pbLoaderWorkProfile.setVisibility(View.GONE);
                    btContinueWorkProfile.setVisibility(View.VISIBLE);
                }
                if (response.code() == 401) {
                    SharedPrefUtil.remove(RegistrationActivity.this, "userToken");
                    Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(RegistrationActivity.this);
                } else if (response.isSuccessful()) {
                    // Picking the hourly occupation also stores an "hourly" user selection and a
                    // flag requesting a popup on the first visit. Any other occupation stores
                    // false for that flag.
                    if (jobOccupationId == JobId.OccupationId.HOURLY) {
                        CommonUtil.updateUserSelection(JobswipeApplication.getContext(), "hourly", "");
                        SharedPrefUtil.put(JobswipeApplication.getContext(), "showHourlyPopupOnFirstVisit", true);
                    } else {
                        SharedPrefUtil.put(JobswipeApplication.getContext(), "showHourlyPopupOnFirstVisit", false);
                    }
                    // Only the continue-button save moves the flow on. Without location permission
                    // it goes straight to the manual location screen; otherwise it starts the
                    // settings check and the single location fix.
                    if (!isCalledInBackground) {
                        analyticsHelper.trackEvent("RegisterStep2");
                        if (isLocationPermissionDenied())
                            openLocationScreen();
                        else startLocationUpdates();
                    }
                } else {
                    String errorMessage;
                    try {
                        ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = errorModel != null ? errorModel.message : getString(R.string.Error_General);
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, "", errorMessage,
                            getResources().getString(R.string.Button_OK), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    if (!isFinishing()) {
                        dialog.show();
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                if (!isCalledInBackground) {
                    pbLoaderWorkProfile.setVisibility(View.GONE);
                    btContinueWorkProfile.setVisibility(View.VISIBLE);
                }
                String msg;
                String title;
                if (!Connectivity.isConnected(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, title, msg, getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == AlertDialog.BUTTON_POSITIVE) {
                                    callUpdateWorkWebservice(isCalledInBackground);
                                }
                            }
                        });
                if (!isFinishing())
                    alertDialog.show();
            }
        });
    }

    /**
     * Clears the task like openCvScreen, so this activity is gone once the location screen opens.
     */
    private void openLocationScreen() {
        Intent locationIntent = new Intent(RegistrationActivity.this, AddLocationActivity.class);
        locationIntent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        startActivity(locationIntent);
    }

    /**
     * Checks the device location settings before asking for a fix. getVisibility reads the view's
     * own flag whether or not it has been added to the container, so it decides which loader is
     * shown while waiting for the callback.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");
                        if (workProfile.getVisibility() == View.VISIBLE) {
                            pbLoaderWorkProfile.setVisibility(View.VISIBLE);
                            btContinueWorkProfile.setVisibility(View.GONE);
                        } else {
                            pbLoaderRegistration.setVisibility(View.VISIBLE);
                        }
                        // Looper.myLooper is the main looper because this runs in a main-thread
                        // task callback, so mLocationCallback is delivered on the main thread.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is cast straight to ApiException. RESOLUTION_REQUIRED shows
                        // the system dialog, and its answer comes back through onActivityResult
                        // with code 12. SETTINGS_CHANGE_UNAVAILABLE sends the user to the manual
                        // location screen. Any other status code does nothing here.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(RegistrationActivity.this, RQ_ACCESS_LOCATION);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                openLocationScreen();
                                break;
                        }
                    }
                });
    }

    /**
     * Handles only the location-settings resolution. RESULT_OK repeats the settings check, which
     * should now pass and request the fix. RESULT_CANCELED falls back to manual location entry.
     * Other result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check for the integer request code originally supplied to startResolutionForResult().
        if (requestCode == RQ_ACCESS_LOCATION) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.e(TAG, "User agreed to make required location settings changes.");
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    openLocationScreen();
                    break;
            }
        }
    }


    /**
     * The button is disabled and relabelled while the request is in flight, so repeated taps
     * cannot send duplicate registrations. Both callbacks restore it before doing anything else.
     */
    private void callRegistrationWebService(String name, String email, String telephone, String password, boolean isCheckedAgreeToReceiveEmails, boolean checkEmail) {
        pbLoaderRegistration.setVisibility(View.VISIBLE);
        btContinueMyProfile.setText(getResources().getString(R.string.Button_Register_Loading));
        btContinueMyProfile.setEnabled(false);
        String mobile_os = "android";
        String os_version = CommonUtil.getAndroidOs();
        String utm_source = "";
        String utm_campaign = "";
        String utm_medium = "";
        // Reads the stored attribution data. The map is null when nothing is stored, which keeps
        // all three values as empty strings. A key missing from the map gives null, so a partly
        // parsed JSON can send null for the later values.
        HashMap<String, String> trackingInfo = getBranchData();
        if (trackingInfo != null) {
            utm_campaign = trackingInfo.get("utmCampaign");
            utm_source = trackingInfo.get("utmSource");
            utm_medium = trackingInfo.get("utmMedium");
        }

        // Builds a tag from the system language, lowercase plus hyphen plus uppercase: "es" gives
        // "es-ES". It is then overridden by exact app-locale matches, such as en_US giving
        // "en-US". The override compares the app's resource locale, which can differ from the
        // system locale read first.
        String uiLanguage = (ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())).get(0).getLanguage().toLowerCase()
                + "-" + (ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())).get(0).getLanguage().toUpperCase();
        final String localeString = getResources().getConfiguration().locale.toString();
        if ("en_US".equalsIgnoreCase(localeString)) {
            uiLanguage = "en-US";
        } else if ("de_DE".equalsIgnoreCase(localeString)) {
            uiLanguage = "de-DE";
        } else if ("nl_NL".equalsIgnoreCase(localeString)) {
            uiLanguage = "nl-NL";
        } else if ("fr_FR".equalsIgnoreCase(localeString)) {
            uiLanguage = "fr-FR";
        }
        final String finalUiLanguage = uiLanguage;
        // The single consent flag is sent for two separate request parameters.
        Call<RegistrationModel> call = JobswipeApplication.getWebservice().register(name, email, telephone, password, finalUiLanguage, mobile_os, os_version, isCheckedAgreeToReceiveEmails, isCheckedAgreeToReceiveEmails, checkEmail, utm_source, utm_campaign, utm_medium);
        call.enqueue(new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                pbLoaderRegistration.setVisibility(View.GONE);
                btContinueMyProfile.setText(getString(R.string.Button_Register));
                btContinueMyProfile.setEnabled(true);
                if (response.isSuccessful()) {
                    RegistrationModel registrationModel = response.body();
                    // response.body() is assumed non-null for a successful response; a 2xx with an
                    // empty body would throw here.
                    String token = registrationModel.result.token;

                    // The token saved here is what the work-profile, user-data and location calls
                    // read later. branchDataJson is removed after use, so attribution is sent with
                    // one registration only.
                    SharedPrefUtil.put(getApplicationContext(), "userToken", token);
                    SharedPrefUtil.put(getApplicationContext(), "userEmail", email);
                    SharedPrefUtil.put(getApplicationContext(), "userTelephone", telephone);
                    SharedPrefUtil.put(getApplicationContext(), "userName", name);
                    SharedPrefUtil.put(getApplicationContext(), "isFreshLogin", true);
                    SharedPrefUtil.remove(getApplicationContext(), "branchDataJson");
                    // set default user selections
                    CommonUtil.saveUserSelectionsDefaults(RegistrationActivity.this);

                    analyticsHelper.identifyUser(null, name, email, false);
                    analyticsHelper.trackEvent("Register");

                    // Switches to step two in place: the account form is removed from the
                    // container and the work-profile view is added. It is the same view set up
                    // when the Home extra is present.
                    tvTitle.setText(getResources().getString(R.string.Text_Register_What_Job));
                    tvMyProfileTab.setText(getResources().getString(R.string.Text_Register_Complete_Work_Profile));
                    flContainer.removeAllViews();
                    flContainer.addView(workProfile);
                    btLogin.setVisibility(View.INVISIBLE);
                    swSendDailyEmails.setText(getResources().getString(R.string.Checkbox_Agree_CV_Searchable));

                    // The diversity texts differ only in the term used for each of the two
                    // countries; for any other country the layout text stays and the section is
                    // hidden by the location callback.
                    if (country.equalsIgnoreCase("UK")) {
                        swBame.setText("(optional) I am a diversity candidate. I am BAME or from a disadvantaged background or over 55 Years old or Non-Binary or Disabled or Non-Heterosexual etc.");
                        tvBameLink.setText("Why do we ask this? / What is BAME?");
                        tvBameHint.setText("*We do not send this data with job applications");
                    } else if (country.equalsIgnoreCase("US")) {
                        swBame.setText("(optional) I am a diversity candidate. I am BIPOC or from a disadvantaged background or over 55 Years old or Non-Binary or Disabled or Non-Heterosexual etc.");
                        tvBameLink.setText("Why do we ask this? What is BIPOC");
                        tvBameHint.setText("*We do not send this data with job applications");
                    }
                    // Loads occupations for step two. Its success also fetches user data and opens
                    // the occupation dialog straight away.
                    callOccupationWebservice();
                    analyticsHelper.trackFirebaseScreen(RegistrationActivity.this, "Work Profile");
                    try {
                        // Applies the language tag computed before the request. Any exception is
                        // only logged, so a rejected tag never stops the flow.
                        setLocale(finalUiLanguage);
                    } catch (Exception exception) {
                        Log.e(TAG, "uiLanguage Exception");
                    }
                } else {
                    String errorMessage;
                    try {
                        errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, "", errorMessage,
                            getResources().getString(R.string.Button_OK), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    if (!isFinishing())
                        dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                pbLoaderRegistration.setVisibility(View.GONE);
                btContinueMyProfile.setText(getResources().getString(R.string.Button_Register));
                btContinueMyProfile.setEnabled(true);
                String msg;
                String title;
                if (!Connectivity.isConnected(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, title, msg, getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == AlertDialog.BUTTON_POSITIVE) {
                                    callRegistrationWebService(name, email, telephone, password, isCheckedAgreeToReceiveEmails, checkEmail);
                                }
                            }
                        });
                if (!isFinishing())
                    alertDialog.show();
            }
        });
    }

    /**
     * Fetches the country for this device and uses it to set up the first screen. It builds a
     * terms-and-privacy text with two clickable spans, chooses between the email-consent switch
     * and a fixed email notice, and shows the diversity section only for US or UK.
     */
    private void callGetLocationInformationWebservice() {
        pbLoaderRegistration.setVisibility(View.VISIBLE);
        Call<LocationInformation> call = JobswipeApplication.getWebservice().getLocationInformation();
        call.enqueue(new Callback<LocationInformation>() {
            @Override
            public void onResponse(Call<LocationInformation> call, Response<LocationInformation> response) {
                pbLoaderRegistration.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response != null) {
                        locationInformation = response.body();
                        country = locationInformation.getResult().getCountry();
                        // The link labels are wrapped in "[" and "{" markers so
                        // getStringBetweenSpecialChars can pull each label back out of one
                        // combined string.
                        String text = "[" + getResources().getString(R.string.Link_Text_JobSwipe_Terms) + "] " + getResources().getString(R.string.Text_And_This) + " {" + getResources().getString(R.string.Link_Privacy_Policy) + "}";
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        String firstLinkString = CommonUtil.getStringBetweenSpecialChars(text, "[");
                        String secondTextToDisplay = CommonUtil.getStringBetweenSpecialChars(text, "{");

                        builder.append(getResources().getString(R.string.Text_Register_Accept_Terms) + " ");
                        builder.append(firstLinkString);
                        // The span range is worked out right after appending the label: start =
                        // current length - label length, end = current length. Example: a
                        // 7-character prefix and a 5-character label give a span from 7 to 12.
                        builder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                Intent webViewIntent = new Intent(RegistrationActivity.this, WebViewActivity.class);
                                                webViewIntent.putExtra("url", "https://www.company.example/about/termsandconditions");
                                                startActivity(webViewIntent);
                                            }

                                            @Override
                                            public void updateDrawState(@NonNull TextPaint textPaint) {
                                                textPaint.setUnderlineText(false);
                                            }
                                        }
                                , builder.length() - firstLinkString.length(), builder.length(), 0);
                        // Link colour is added as a separate span over the same range, because the
                        // click span's updateDrawState only turns the underline off.
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RegistrationActivity.this, R.color.blue_link)), builder.length() - firstLinkString.length(), builder.length(), 0);
                        builder.append(" " + getResources().getString(R.string.Text_And_This) + " ");
                        builder.append(secondTextToDisplay);
                        builder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                Intent webViewIntent = new Intent(RegistrationActivity.this, WebViewActivity.class);
                                                webViewIntent.putExtra("url", "https://www.company.example/about/privacy");
                                                startActivity(webViewIntent);
                                            }

                                            @Override
                                            public void updateDrawState(@NonNull TextPaint textPaint) {
                                                textPaint.setUnderlineText(false);
                                            }
                                        }
                                , builder.length() - secondTextToDisplay.length(), builder.length(), 0);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RegistrationActivity.this, R.color.blue_link)), builder.length() - secondTextToDisplay.length(), builder.length(), 0);

                        // The switch is hidden, and a fixed email notice appended, for US, or for
                        // Canada when the device language is en_US. Every other case shows the
                        // switch and appends a single space.
                        if (country.equalsIgnoreCase("US") ||
                                (country.equalsIgnoreCase("Canada") &&
                                        CommonUtil.getDeviceLanguage(getApplicationContext()).toString().equalsIgnoreCase("en_US"))) {
                            swSendDailyEmails.setVisibility(View.GONE);
                            builder.append(getString(R.string.Text_Msg_Job_Career_Email_Alert));
                        } else {
                            swSendDailyEmails.setVisibility(View.VISIBLE);
                            builder.append(" ");
                        }
                        swSendDailyEmails.setText(getResources().getString(R.string.Checkbox_Agree_CV_Searchable));

                        if (country.equalsIgnoreCase("US") || country.equalsIgnoreCase("UK")) {
                            swBame.setVisibility(View.VISIBLE);
                            tvBameLink.setVisibility(View.VISIBLE);
                            tvBameHint.setVisibility(View.VISIBLE);
                        } else {
                            swBame.setVisibility(View.GONE);
                            tvBameLink.setVisibility(View.GONE);
                            tvBameHint.setVisibility(View.GONE);
                        }
                        tvTermsAndConditions.setText(builder);
                        // LinkMovementMethod is what lets a TextView pass taps to ClickableSpans.
                        tvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                } else {
                    String errorMessage;
                    try {
                        errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, "", errorMessage,
                            getResources().getString(R.string.Button_OK), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    if (!isFinishing())
                        dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onFailure(Call<LocationInformation> call, Throwable t) {
                pbLoaderRegistration.setVisibility(View.GONE);
                String msg;
                String title;
                if (!Connectivity.isConnected(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, title, msg, getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == AlertDialog.BUTTON_POSITIVE) {
                                    callGetLocationInformationWebservice();
                                }
                            }
                        });
                if (!isFinishing())
                    alertDialog.show();
            }
        });
    }

    /**
     * Loads the app configuration for its occupation list. The loader replaces the continue button
     * until the call finishes. A success caches the list, starts the user-data request and opens
     * the search dialog without waiting for that request.
     */
    private void callOccupationWebservice() {
        pbLoaderWorkProfile.setVisibility(View.VISIBLE);
        btContinueWorkProfile.setVisibility(View.GONE);
        Call<ConfigModel> call = JobswipeApplication.getWebservice().getConfiguration();
        call.enqueue(new Callback<ConfigModel>() {
            @Override
            public void onResponse(Call<ConfigModel> call, Response<ConfigModel> response) {
                pbLoaderWorkProfile.setVisibility(View.GONE);
                btContinueWorkProfile.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    // Runs before the list is cached and shown. Its response arrives later and
                    // fills userModel, which the search filter needs.
                    callGetUserDataWebservice();
                    occupationsList = response.body().result.occupations;
                    showOccupationListDialog(occupationsList);
                } else {
                    String errorMessage;
                    try {
                        errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog dialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, "", errorMessage,
                            getResources().getString(R.string.Button_OK), true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    if (!isFinishing())
                        dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onFailure(Call<ConfigModel> call, Throwable t) {
                pbLoaderWorkProfile.setVisibility(View.GONE);
                btContinueWorkProfile.setVisibility(View.VISIBLE);
                String msg;
                String title;
                if (!Connectivity.isConnected(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, title, msg, getResources().getString(R.string.Button_Retry),
                        getResources().getString(R.string.Button_Cancel), true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == AlertDialog.BUTTON_POSITIVE) {
                                    callOccupationWebservice();
                                }
                            }
                        });
                if (!isFinishing())
                    alertDialog.show();
            }
        });
    }

    /**
     * Resets the freelancer switch, driving-licence field and care-work field to their defaults on
     * every pick, then applies per-occupation rules. Ids 792, 807 and 809 show the keyword field
     * and open the keyword dialog if no keyword exists yet. Hourly hides the salary field, fixes
     * the band at index 1 and shows the two yes/no fields. Every other occupation hides the
     * keyword field.
     */
    private void checkIfKeywordAdded(ConfigModel.Result.Occupation jobOccupation) {
        if (etAddKeyword != null) {
            swFreelancer.setVisibility(View.VISIBLE);
            etDrivingLicenceHolder.setVisibility(View.GONE);
            etCareWorkHolder.setVisibility(View.GONE);
            if (jobOccupation.occupationId == JobId.OccupationId.NOT_LISTED || jobOccupation.occupationId == JobId.OccupationId.FIRST_JOB
                    || jobOccupation.occupationId == JobId.OccupationId.STUDENT) {
                if (etAddKeyword.getText().toString().isEmpty()) {
                    showKeywordDialog();
                }
                showSalarySection(true);
                showKeywordSection(true);

            } else {
                showKeywordSection(false);
                // Salary is shown first and only hidden again for hourly. A band that hourly set
                // earlier stays selected after switching to another occupation.
                showSalarySection(true);
                if (jobOccupation.occupationId.intValue() == JobId.OccupationId.HOURLY) {
                    showSalarySection(false);
                    salary = salaryRange.get(1);
                    etSalarySelection.setText(salaryRange.get(1).salaryToDisplay);
                    swFreelancer.setVisibility(View.GONE);
                    etDrivingLicenceHolder.setVisibility(View.VISIBLE);
                    etCareWorkHolder.setVisibility(View.VISIBLE);
                    ContextExtKt.hideKeyboard(this);
                }
            }
        }
    }

    /**
     * A new dialog is created on every call. The caller's list is captured by the text watcher,
     * and each keystroke replaces the adapter with freshly filtered results.
     */
    private void showOccupationListDialog(List<ConfigModel.Result.Occupation> occupationsList) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_list_search_occupation);
        showKeyboard(this);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        EditText etListSearch = dialog.findViewById(R.id.et_list_search);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list_search);
        etListSearch.setHint(getResources().getString(R.string.Placeholder_Search));
        etListSearch.requestFocus();
        // The dialog is shown only while the activity is not finishing; the views above were found
        // from its content view, so they are usable either way.
        if (!isFinishing())
            dialog.show();
        rvList.addItemDecoration(new DividerItemDecoration(rvList.getContext(), DividerItemDecoration.VERTICAL));

        etListSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                updateQuery(s.toString());
            }

            // An empty query gives only the four default entries. Otherwise an occupation is kept
            // when its language code matches the user's and its title, or any comma-separated
            // keyword, contains the query, ignoring case. Example: "nur" keeps a "Nurse" entry. If
            // nothing matches, the defaults are shown, so the list is never empty.
            private void updateQuery(String searchText) {
                List<ConfigModel.Result.Occupation> filteredList = new ArrayList<>();
                if (searchText.length() == 0) {
                    filteredList.addAll(getDefaultList());
                } else {
                    for (ConfigModel.Result.Occupation occupation : occupationsList) {
                        if (userModel != null) {
                            if (userModel.result.countryOccupationLanguageCode == null ||
                                    userModel.result.countryOccupationLanguageCode.isEmpty()) {
                                // A missing language code is replaced with "en-GB" inside
                                // userModel itself, so every later search and anything else
                                // reading the model sees that value.
                                userModel.result.countryOccupationLanguageCode = "en-GB";
                            }

                            if (userModel.result.countryOccupationLanguageCode.equals(occupation.languageCode)) {
                                if (occupation.keywords != null && !occupation.keywords.isEmpty()) {
                                    // split(",") keeps any space after a comma, so "driver,
                                    // courier" yields " courier"; a contains check still finds
                                    // "cour" in it.
                                    String[] keywords = occupation.keywords.split(",");
                                    for (String keyword : keywords) {
                                        if (occupation.title.toLowerCase().contains(searchText.toString().toLowerCase())
                                                || keyword.toLowerCase().contains(searchText.toString().toLowerCase())) {
                                            filteredList.add(occupation);
                                            // break stops at the first matching keyword, so an
                                            // occupation is added once however many of its
                                            // keywords match.
                                            break;
                                        }
                                    }
                                } else {
                                    if (occupation.title.toLowerCase().contains(searchText.toString().toLowerCase()))
                                        filteredList.add(occupation);
                                }
                            }
                        }
                    }
                    if (filteredList.size() == 0) {
                        filteredList.addAll(getDefaultList());
                    }
                }
                SearchListAdapter adapter = new SearchListAdapter(filteredList, new SearchOccupationItemClickListener() {
                    @Override
                    public void itemClicked(ConfigModel.Result.Occupation occupation, int position) {
                        // A pick hides the keyboard, closes the dialog, stores the occupation,
                        // updates the dependent fields and saves in background mode, so the choice
                        // is persisted before the continue button is pressed.
                        ContextExtKt.hideKeyboard(RegistrationActivity.this);
                        dialog.dismiss();
                        jobOccupation = occupation;
                        etJobOccupation.setText(occupation.title);
                        if (jobOccupation != null)
                            checkIfKeywordAdded(jobOccupation);
                        callUpdateWorkWebservice(true);
                    }
                });
                rvList.setAdapter(adapter);
                rvList.setVisibility(View.VISIBLE);
            }

            // Four synthetic occupations share JobId.JOB_CATEGORY_ID and use fixed ids with
            // localized titles. The continue button recognises three of them by these same title
            // strings. Arrays.asList gives a fixed-size list, which is safe here because callers
            // copy it with addAll.
            private List<ConfigModel.Result.Occupation> getDefaultList() {
                ConfigModel.Result.Occupation notlisted = new ConfigModel.Result.Occupation();
                notlisted.jobCategoryId = JobId.JOB_CATEGORY_ID;
                notlisted.occupationId = JobId.OccupationId.NOT_LISTED;
                notlisted.title = getResources().getString(R.string.Text_Occupation_Not_Listed);

                ConfigModel.Result.Occupation firstJob = new ConfigModel.Result.Occupation();
                firstJob.jobCategoryId = JobId.JOB_CATEGORY_ID;
                firstJob.occupationId = JobId.OccupationId.FIRST_JOB;
                firstJob.title = getResources().getString(R.string.Text_Occupation_First_Job);

                ConfigModel.Result.Occupation student = new ConfigModel.Result.Occupation();
                student.jobCategoryId = JobId.JOB_CATEGORY_ID;
                student.occupationId = JobId.OccupationId.STUDENT;
                student.title = getResources().getString(R.string.Text_Occupation_Student);

                ConfigModel.Result.Occupation hourly = new ConfigModel.Result.Occupation();
                hourly.jobCategoryId = JobId.JOB_CATEGORY_ID;
                hourly.occupationId = JobId.OccupationId.HOURLY;
                hourly.title = getResources().getString(R.string.Text_Occupation_Hourly_View_Label);

                List<ConfigModel.Result.Occupation> defaultList = Arrays.asList(notlisted, firstJob, student, hourly);
                return defaultList;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Setting the text, even to empty, fires onTextChanged on the watcher attached above, so
        // the dialog opens with the default entries already listed.
        etListSearch.setText("");
    }

    /**
     * Holds two references that start out as the same list. Binding and clicks read filteredList,
     * so whatever the filter last published is what the user sees and taps.
     */
    class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchListViewHolder> implements Filterable {
        private List<ConfigModel.Result.Occupation> list;
        private List<ConfigModel.Result.Occupation> filteredList;
        private SearchOccupationItemClickListener clickListener;

        public SearchListAdapter(List<ConfigModel.Result.Occupation> list, SearchOccupationItemClickListener clickListener) {
            this.list = list;
            this.filteredList = list;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public SearchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.occupation_item, parent, false);
            return new SearchListViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchListViewHolder holder, int position) {
            holder.tvItem.setText(filteredList.get(position).title);
        }

        @Override
        public int getItemCount() {
            return filteredList.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        filteredList = list;
                    } else {
                        List<ConfigModel.Result.Occupation> filteredResult = new ArrayList<>();
                        for (ConfigModel.Result.Occupation occupation : list) {
                            if (occupation.title.toLowerCase().startsWith(charString.toLowerCase())) {
                                filteredResult.add(occupation);
                            }
                        }
                        filteredList = filteredResult;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    filteredList = (List<ConfigModel.Result.Occupation>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        class SearchListViewHolder extends RecyclerView.ViewHolder {
            TextView tvItem;

            public SearchListViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItem = itemView.findViewById(R.id.tvItem);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the holder is
                        // bound, so after an update the listener gets the item now shown in that
                        // row.
                        clickListener.itemClicked(filteredList.get(getAdapterPosition()), getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * toggleSoftInput with SHOW_FORCED flips the current keyboard state.
     */
    private void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes location updates when the screen stops, so no fix arrives while it is in the
        // background; if that happens before the first fix, no location is posted.
        stopLocationUpdates();
    }

    /**
     * Returns null when the stored attribution string is empty. Otherwise it reads "~campaign",
     * "~channel" and "~feature" in that order; a missing key throws JSONException, keeping the
     * values read so far and dropping the rest.
     */
    public HashMap<String, String> getBranchData() {
        HashMap<String, String> tracking = null;
        String branchDataJson = SharedPrefUtil.getString(getApplicationContext(), "branchDataJson");
        if (!branchDataJson.isEmpty()) {
            tracking = new HashMap<>();
            JSONObject json;
            try {
                json = new JSONObject(branchDataJson);
                tracking.put("utmCampaign", json.getString("~campaign"));
                tracking.put("utmSource", json.getString("~channel"));
                tracking.put("utmMedium", json.getString("~feature"));
            } catch (JSONException e) {
                Log.d(TAG, "Error while parsing branch data" + e);
            }
        }
        return tracking;
    }

    /**
     * Loads the full user profile after registration. It stores the profile JSON and identity
     * fields in preferences, removes any cached CV JSON, applies the user's interface language and
     * identifies the user for analytics. userModel becomes non-null here, which enables occupation
     * search.
     */
    public void callGetUserDataWebservice() {
        String userToken = SharedPrefUtil.getString(getApplicationContext(), "userToken");
        Call<UserModel> call = JobswipeApplication.getWebservice().getUserData(userToken);
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getApplicationContext(), "userToken");
                    Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(RegistrationActivity.this);
                } else if (response.isSuccessful()) {
                    SharedPrefUtil.remove(getApplicationContext(), "cvDataJson");
                    userModel = response.body();
                    String userJson = new Gson().toJson(userModel);
                    Log.d(TAG, "homeActivity User data JSON" + userJson);

                    SharedPrefUtil.put(getApplicationContext(), "userDataJson", userJson);
                    // Writes back the same token the request was made with.
                    SharedPrefUtil.put(getApplicationContext(), "userToken", userToken);
                    SharedPrefUtil.put(getApplicationContext(), "userEmail", userModel.result.email);
                    SharedPrefUtil.put(getApplicationContext(), "userName", userModel.result.name);

                    // Replaces any locale set after registration with the language stored on the
                    // server for this user.
                    setLocale(userModel.result.uiLanguage);
                    analyticsHelper.identifyUser(userModel.result.userId, userModel.result.name, userModel.result.email, userModel.result.hasHourlyOccupation());
                    SharedPrefUtil.put(RegistrationActivity.this, "has_identified_user_analytics", true);
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                String msg;
                String title;
                if (!Connectivity.isConnected(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: internet not available");
                    msg = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(RegistrationActivity.this)) {
                    Log.e(TAG, "onFailure: poor network");
                    msg = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    msg = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                // Only a Retry button is offered, so dismissing this dialog leaves userModel null
                // and occupation search keeps returning only the default entries.
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(RegistrationActivity.this, title, msg, getResources().getString(R.string.Button_Retry),
                        false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (i == AlertDialog.BUTTON_POSITIVE) {
                                    callGetUserDataWebservice();
                                }
                            }
                        });
                if (!isFinishing())
                    alertDialog.show();
            }
        });
    }
}
