/*
 * Lets the user pick a job-search location and a maximum distance, shown in miles and kilometres.
 * On every start it reads the saved user and config JSON from shared preferences, fills the views,
 * loads the user's previous locations from the server and, if permission is already there, asks
 * the fused location client for a fix that a background task turns into a place name. A location
 * comes from one of three paths: the current fix, a row in the previous-locations list, or a
 * country dialog followed by a city dialog that searches popular cities and then keywords. Each
 * path ends in callUpdateLocationWebservice, which on success writes the place into userModel,
 * saves it and messages HomeActivity. The seekbar edits userModel's distance directly, and a
 * separate button sends it with the saved location. The isUserInitiated flag keeps the quiet fix
 * taken at start apart from one the user asked for; only the latter raises prompts, dialogs and an
 * upload.
 */
package com.mirorex.jobswipe.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CityModel;
import com.mirorex.jobswipe.model.ConfigModel;
import com.mirorex.jobswipe.model.PrevLocModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SearchItemClickListener;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most of the fields below are filled again on each onStart, so their values last for one visible
 * session of the fragment, apart from the flags and the cached fix.
 */
public class LocationFragment extends ParentFragment {
    /**
     * The smallest distance in km that the seekbar may store. Smaller snapped values are shown and
     * stored as this floor.
     */
    public static final int MIN_DISTANCE_VALUE = 8;
    private static final String TAG = "LocationFragment";
    /**
     * Request code shared by the permission request and the settings-resolution intent sender;
     * onActivityResult checks it, while onRequestPermissionsResult does not look at the code at
     * all.
     */
    public static final int RQ_ACCESS_LOCATION = 11;

    private EditText etSearchLocation;
    private MaterialButton btUseCurLocation;
    private MaterialButton btUpdateSearchDistance;
    private TextView tvSelectedDistance;
    private SeekBar sbDistance;

    /**
     * Name of the place being sent. The fix callback, the city dialog, the current-location button
     * and the previous-location list set it before they call the update, and the update's success
     * handler reads this field back, not its own parameter.
     */
    private String locationName;
    /**
     * Holds the ISO country code from the geocoder, the untranslated country name picked in the
     * dialog, or the country of a previous location. It is sent with city searches and copied into
     * userModel on a successful update. getAddressFromLocation writes it from the background
     * thread.
     */
    private String selectCountryName;
    // The place and country of the last fix, which a city or location picked by hand doesn't change.
    private String curLocationName, curCountryName;
    /**
     * Created by the first city dialog and reused by later ones, which swap only its shown list
     * and its click listener.
     */
    private CitySearchListAdapter mCityListAdapter;
    /**
     * True after the city search box is emptied, false once a keyword search starts; a keyword
     * response that arrives while it is true is dropped, so it can't replace the popular list just
     * put back.
     */
    private boolean clearedSearch;
    /**
     * City whose nameWithState matched the tapped row; it keeps the earlier match when a tap finds
     * none.
     */
    private CityModel.Result selCityModel;

    /**
     * Newest fix from the location callback; null until the first fix arrives. The button reads
     * its coordinates together with curLocationName.
     */
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * The same callback instance goes to requestLocationUpdates and removeLocationUpdates; removal
     * finds the registration by this object, so it must not be rebuilt between the two calls.
     */
    private LocationCallback mLocationCallback;

    /**
     * Parsed from the "userDataJson" preference in init. The seekbar and successful updates change
     * it in place, and onStop writes it back, so distance edits persist even when never sent.
     */
    private UserModel userModel;
    /**
     * Supplies the country list for the country dialog.
     */
    private ConfigModel configModel;
    private ProgressBar pbLoader;
    private RecyclerView rvPrevLocations;
    private TextView tvLabelNoPrevLocations;
    /**
     * The same list given to PrevLocationsAdapter, so a row's adapter position indexes the
     * matching entry here.
     */
    private List<PrevLocModel.Result> prevLocList;
    /**
     * Cities currently listed in the city dialog; the row-click listener searches it by name to
     * find coordinates.
     */
    public List<CityModel.Result> mCities = new ArrayList();
    /**
     * Only the current-location button sets this, to true, and nothing in this class clears it, so
     * after one press later fixes also prompt and upload.
     */
    private boolean isUserInitiated;
    private AnalyticsHelper analyticsHelper;

    /**
     * Label of whichever list dialog was inflated last: the country dialog hides it, the city
     * dialog shows it, and the city search hides it for keyword results and shows it again when
     * the box is emptied.
     */
    TextView tvPolularCities;

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static LocationFragment newInstance() {
        Bundle bundle = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up in onStart through getView.
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        analyticsHelper = new AnalyticsHelper();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the screen name with the analytics helper made in onCreateView, so onCreateView
        // must run first.
        analyticsHelper.trackFirebaseScreen(getActivity(),"Update Location");
        ((HomeActivity)getActivity()).showTitle(getResources().getString(R.string.Title_Location));
        // The order matters: setListeners and init use the view fields that findViews fills, and
        // detectCurLocation needs the settings client, request and callback that init builds.
        findViews();
        setListeners();
        init();
        detectCurLocation();
    }

    /**
     * Loads the saved models, shows the stored place and distance, builds the location clients,
     * request and callback, and starts loading previous locations.
     */
    private void init()
    {
        ((HomeActivity)getContext()).setMsgVisbility(false);
        // Both JSON strings must have been saved before this screen opens; they are parsed afresh
        // on each start, so in-memory edits survive a restart only through onStop's save.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(getContext(), "userDataJson"), UserModel.class);
        configModel = new Gson().fromJson(SharedPrefUtil.getString(getContext(), "configJson"), ConfigModel.class);

        String currentLocationText = "";
        // A null or empty stored name leaves the search box empty.
        if (userModel.result.locationName!=null && !userModel.result.locationName.isEmpty())
        {
            currentLocationText+= userModel.result.locationName;
        }

        etSearchLocation.setText(currentLocationText);
        // Zero leaves the label and seekbar at their layout values. Because setListeners ran
        // first, setProgress can fire onProgressChanged, which snaps the stored value: a saved 52
        // shows as 50 and userModel then holds 50.
        if (userModel.result.maxDistanceKM != 0) {
            Log.e(TAG, "onCreate: KM to Miles "+CommonUtil.getMilesFromKM(getResources(), userModel.result.maxDistanceKM)+" / "+userModel.result.maxDistanceKM + " "+getResources().getString(R.string.Text_Km) );
            tvSelectedDistance.setText(CommonUtil.getMilesFromKM(getResources(), userModel.result.maxDistanceKM) + " / " + userModel.result.maxDistanceKM + " "+getResources().getString(R.string.Text_Km));
            sbDistance.setProgress(userModel.result.maxDistanceKM);
        }
        // Both clients are bound to the host activity; startLocationUpdates and
        // stopLocationUpdates use them.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        mSettingsClient = LocationServices.getSettingsClient(getActivity());

        //Resolve the received location to a location name.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation gives the newest fix in the batch; it is kept in the field
                // because the background task and the button read it later.
                mCurrentLocation = locationResult.getLastLocation();
                //Get Address from Location object
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        // This may return null when there is no address or on an IOException.
                        return getAddressFromLocation(mCurrentLocation.getLatitude(),mCurrentLocation.getLongitude());
                    }

                    @Override
                    protected void onPostExecute(String locName) {
                        super.onPostExecute(locName);
                        try {
                            // Without a place the button keeps its label and nothing is sent; a
                            // user who asked for the current location is told that it failed.
                            if (locName == null) {
                                if (isUserInitiated && isAdded()) Toast.makeText(getContext(), R.string.failed_to_get_current_location, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // curLocationName caches the name for the button, and curCountryName
                            // takes the country code that getAddressFromLocation set in
                            // doInBackground, so a later button press can resend this fix without
                            // a new lookup.
                            locationName = curLocationName = locName;
                            curCountryName = selectCountryName;
                            // The activity is null once the fragment is detached; the label is
                            // then left as it was.
                            if ((HomeActivity) getActivity() != null) {
                                btUseCurLocation.setText(((HomeActivity) getActivity()).getResources().getString(R.string.Button_Use_Current_Location) + "(" + locationName + ")");
                            }
                            // A quiet fix taken at start only relabels the button; only a fix the
                            // user asked for is sent to the server.
                            if (isUserInitiated) {
                                callUpdateLocationWebservice(locationName, selectCountryName, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), "Android");
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }.execute();
                // Updates are removed after the first result, so each detectCurLocation run acts
                // as one fix request.
                stopLocationUpdates();
            }
        };

        // High accuracy with 400 ms and 10 ms intervals asks for a fast first fix; only the first
        // result is used.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(400);
        mLocationRequest.setFastestInterval(10);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The settings request is built from the same location request, so checkLocationSettings
        // checks exactly what that high-accuracy request needs.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
        // Previous locations are reloaded on every start, not just the first.
        callPrevLoctionsWebservice();
    }

    /**
     * From API 23, a missing permission is only asked for when isUserInitiated is true; at a plain
     * screen start without permission nothing happens. With permission, or below API 23, it goes
     * straight to the settings check.
     */
    private void detectCurLocation()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (isLocationPermissionDenied()) {
                if(isUserInitiated) {
                    if (shouldExplainForLocationPerm()) {
                        // The dialog explains the request first; only Allow goes on to the system
                        // permission prompt, and either button dismisses it.
                        CommonUtil.buildAlertDialog(getActivity(),
                                "",
                                getResources().getString(R.string.Text_Location_Permission),
                                getResources().getString(R.string.Button_Allow),
                                getResources().getString(R.string.Button_Deny),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // Only coarse location is asked for, even though the
                                            // request uses high-accuracy priority.
                                            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, RQ_ACCESS_LOCATION);
                                        }
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        //Location permission not granted so ask for permission before.
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, RQ_ACCESS_LOCATION);
                    }
                }
            } else {
                //Permission is already granted
                startLocationUpdates();
            }
        } else {
            //below API 23 so there is no permission
            startLocationUpdates();
        }
    }

    /**
     * Checks the device location settings against the request first, then registers for updates. A
     * failure is only acted on when the user asked for the location; quiet start-up failures are
     * ignored.
     */
    @SuppressLint("MissingPermission")
    void startLocationUpdates() {
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");
                        // The success listener runs on the main thread, so Looper.myLooper() gives
                        // the main looper and the callback is delivered there.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (isUserInitiated) {
                            // The cast assumes the settings task failed with an ApiException.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                // The settings can be changed from a system dialog; its answer
                                // comes back through onActivityResult with RQ_ACCESS_LOCATION.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                            "location settings ");
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Started from the fragment so that its answer comes back
                                        // to onActivityResult below.
                                        startIntentSenderForResult(rae.getResolution().getIntentSender(), RQ_ACCESS_LOCATION, null, 0, 0, 0, null);
                                    } catch (IntentSender.SendIntentException sie) {
                                        Log.i(TAG, "PendingIntent unable to execute request.");
                                    }
                                    break;
                                // The settings can't be fixed from here, so only a toast is shown;
                                // any other status code does nothing.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    String errorMessage = getResources().getString(R.string.Error_Location_Settings_Inadequate);
                                    Log.e(TAG, errorMessage);
                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }
    /**
     * Also called from onPause, so no updates reach the callback while the screen is not in front.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with the start in onStart; without it the callback could run for a
        // fragment that is no longer visible.
        stopLocationUpdates();
    }

    /**
     * Handles the answer from the location-settings dialog. OK starts the request again; Cancel
     * offers an Enable button that calls startLocationUpdates, whose failure path can open the
     * settings dialog once more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RQ_ACCESS_LOCATION) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.e(TAG, "User agreed to make required location settings changes.");
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    Log.e(TAG, "User chose not to make required location settings changes.");
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getResources().getString(R.string.Text_Turn_On_Device_Location),
                            getResources().getString(R.string.Button_Enable),
                            getResources().getString(R.string.Button_Cancel),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        startLocationUpdates();
                                    }
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
            }
        }
    }

    /**
     * The request code is not checked, so any grant whose first result is granted starts updates;
     * a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Runs on the AsyncTask's background thread. It asks for at most one address, sets
     * selectCountryName to its ISO country code as a side effect and returns the name built by
     * CommonUtil; it returns null when there is no address or the lookup throws IOException.
     */
    private String getAddressFromLocation(double lat, double lng)
    {
        String addressStr = null;
        // The English locale keeps the place name in English whatever the device language.
        Geocoder geocoder = new Geocoder(getContext(), Locale.ENGLISH);
        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                selectCountryName = address.getCountryCode();
                addressStr = CommonUtil.getLocationName(getActivity(), address);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressStr;
    }

    /**
     * Wires the seekbar, the search box, the current-location button and the distance update
     * button. It must run after findViews.
     */
    private void setListeners()
    {
        sbDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division snaps to a multiple of 5: progress 37 gives 37/5 = 7, times 5 =
                // 35; progress 4 gives 0, which the floor raises to 8. The smallest multiple of 5
                // above the floor is 10, so 8 only ever appears through the floor.
                int minDistance = progress / 5;
                int Selected_Value = minDistance * 5;
                // Values below MIN_DISTANCE_VALUE are shown and written to userModel as the
                // minimum. The requests send userModel's maxDistanceKM, so the server gets the
                // distance shown.
                if (Selected_Value < MIN_DISTANCE_VALUE)
                {
                    tvSelectedDistance.setText(CommonUtil.getMilesFromKM(getResources(),MIN_DISTANCE_VALUE) + " / " + MIN_DISTANCE_VALUE + " "+getResources().getString(R.string.Text_Km));
                    userModel.result.maxDistanceKM = MIN_DISTANCE_VALUE;
                }
                else {
                    tvSelectedDistance.setText(CommonUtil.getMilesFromKM(getResources(),Selected_Value) + " / " + Selected_Value + " "+getResources().getString(R.string.Text_Km));
                    // onStop and the distance update request serialize userModel, so this is what
                    // gets saved.
                    userModel.result.maxDistanceKM = Selected_Value;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The update button appears when the thumb is released and is hidden again only
                // after a successful distance update.
                btUpdateSearchDistance.setVisibility(View.VISIBLE);
            }
        });

        // The search box works as a button: tapping it opens the country dialog rather than typing
        // a search.
        etSearchLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Countries list show here from config model and set US & UK @ top
                List<ConfigModel.Result.Country> countries = CommonUtil.putUsaUkOnTop(configModel.result.countries);
                showCountryListDialog(countries);
            }
        });
        // Sets isUserInitiated first so that a fresh detection started here prompts, and uploads
        // once it resolves.
        btUseCurLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserInitiated = true;
                // Both values are needed: the name comes from the cached geocode and the
                // coordinates from the cached fix. Without either, a new detection runs and its
                // callback sends the update.
                if (curLocationName != null && mCurrentLocation!=null) {
                    locationName = curLocationName;
                    selectCountryName = curCountryName;
                    callUpdateLocationWebservice(locationName, selectCountryName, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), "ANDROID");
                } else {
                    detectCurLocation();
                }
            }
        });
        btUpdateSearchDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends the saved place, country and coordinates from userModel, so only the
                // distance changes on the server.
                callUpdateLocationWebserviceDistance(userModel.result.locationName,userModel.result.country,userModel.result.latitude.floatValue(),userModel.result.longitude.floatValue(),"ANDROID MANUAL");
            }
        });
    }

    /**
     * Shows a searchable country list; picking a country stores its name and fetches that
     * country's popular cities for the city dialog.
     */
    private void showCountryListDialog(List<ConfigModel.Result.Country> countries) {
        AlertDialog.Builder builder;
        // Falls back to the application context when the fragment has no activity.
        if (getActivity() != null)
            builder = new AlertDialog.Builder(getActivity());
        else
            builder = new AlertDialog.Builder(JobswipeApplication.getContext());
        // The same dialog_list_search layout serves both the country and the city dialog; a fresh
        // view is inflated each time.
        View view = getLayoutInflater().inflate(R.layout.dialog_list_search, null);
        tvPolularCities = view.findViewById(R.id.tv_search_box_polular_city);
        EditText editText = view.findViewById(R.id.et_list_search);
        tvPolularCities.setVisibility(View.GONE);
        editText.setHint(getResources().getString(R.string.Placeholder_Country_Search));
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // The width is set after show() so the dialog spans the screen width.
        if (alertDialog != null)
            alertDialog.show();
        if (alertDialog != null)
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvList = view.findViewById(R.id.rv_list_search);
        rvList.addItemDecoration(new DividerItemDecoration(rvList.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter passes the untranslated name field, so the country name used afterwards is
        // the same whatever language the list shows.
        CountrySearchListAdapter adapter = new CountrySearchListAdapter(countries, new SearchItemClickListener() {
            @Override
            public void itemClicked(String selStr, int position) {
                if (alertDialog != null)
                    alertDialog.dismiss();
                selectCountryName = selStr;
                callCitiesWebservice();
            }
        });
        rvList.setAdapter(adapter);
        // Filter the list as the user types.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter does the matching off the main thread and publishes the result on it, so
                // fast typing may briefly show an older result.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fetches popular cities for selectCountryName and opens the city dialog with them; errors
     * show a dialog, and network failures offer a retry.
     */
    private void callCitiesWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        JobswipeApplication.getWebservice().getPopularLocations(userToken, selectCountryName).enqueue(new Callback<CityModel>() {
            @Override
            public void onResponse(Call<CityModel> call, Response<CityModel> response) {
                pbLoader.setVisibility(View.GONE);
                // The loader is hidden first, then the callback stops if the fragment is detached,
                // since later steps need its activity and resources.
                if (!isAdded())
                    return;
                // 401 means the session is no longer valid: the token is removed and LoginActivity
                // starts with the task cleared, so the back button can't return here.
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getActivity(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else if (response.isSuccessful()) {
                    List<CityModel.Result> cities = response.body().result;
                    showCityListDialog(cities);
                } else {
                    String errorMsg;
                    try {
                        // The error body is expected to be JSON in ServerModel form. A body that
                        // cannot be read or parsed falls back to the general error text.
                        ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getResources().getString(R.string.Error_General);
                    }
                    // Server errors get a single OK dialog with no retry, unlike network failures
                    // below.
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            errorMsg,
                            getResources().getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<CityModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (isAdded()) {
                    String errorHead = "";
                    String errorMsg = "";
                    if (!Connectivity.isConnected(getActivity())) {
                        Log.e(TAG, "onFailure: internet not available");
                        errorMsg = getResources().getString(R.string.Text_Connection_Issue);
                        errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(getActivity())) {
                        Log.e(TAG, "onFailure: poor network");
                        errorMsg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                        errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                        errorMsg = getResources().getString(R.string.Error_General);
                        errorHead = getResources().getString(R.string.Popup_Title_Error);
                    }
                    CommonUtil.buildAlertDialog(getActivity(),
                            errorHead,
                            errorMsg,
                            getResources().getString(R.string.retry),
                            getResources().getString(R.string.Button_Cancel),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        callCitiesWebservice();
                                    }
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Saves userModel on every stop, including a distance chosen on the seekbar but never sent.
     */
    @Override
    public void onStop() {
        super.onStop();
        String userDataJson = new Gson().toJson(userModel);
        SharedPrefUtil.put(getContext(), "userDataJson", userDataJson);
    }

    /**
     * Loads the user's previous locations. The label serves as the status line: it shows loading
     * text, is hidden when there are results, or shows the no-locations text or an error. No
     * dialog is raised here.
     */
    private void callPrevLoctionsWebservice()
    {
        tvLabelNoPrevLocations.setText(getResources().getString(R.string.Text_Previous_Locations_Loading));
        pbLoader.setVisibility(View.VISIBLE);
        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        JobswipeApplication.getWebservice().getPrevLocations(userToken).enqueue(new Callback<PrevLocModel>() {
            @Override
            public void onResponse(Call<PrevLocModel> call, Response<PrevLocModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getActivity(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else if (response.isSuccessful()) {
                    PrevLocModel prevLocModel = response.body();
                    // An empty result keeps the list hidden and replaces the loading text.
                    if (prevLocModel.result.size() > 0) {
                        Log.e(TAG, "onResponse: prev loc size "+prevLocModel.result.size() );
                        tvLabelNoPrevLocations.setVisibility(View.GONE);
                        rvPrevLocations.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        rvPrevLocations.setLayoutManager(layoutManager);
                        int numOfResults = 10;
                        List<PrevLocModel.Result> resultList = prevLocModel.lastResults(numOfResults);
                        // The adapter and prevLocList get the same list, so a row position maps
                        // straight to its entry.
                        prevLocList = resultList;
                        PrevLocationsAdapter adapter = new PrevLocationsAdapter(resultList);
                        rvPrevLocations.setAdapter(adapter);
                    } else {
                        tvLabelNoPrevLocations.setText(getResources().getString(R.string.Text_No_Previous_Locations));
                    }
                } else {
                    String errorMsg;
                    try {
                        // The error body is parsed as ServerModel JSON as in the other calls,
                        // falling back to the general error text.
                        ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getResources().getString(R.string.Error_General);
                    }
                    tvLabelNoPrevLocations.setText(errorMsg);
                }
            }

            @Override
            public void onFailure(Call<PrevLocModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                String errorMsg;
                String errorHead;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMsg = getResources().getString(R.string.Text_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMsg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMsg = getResources().getString(R.string.Error_General);
                    errorHead = getResources().getString(R.string.Popup_Title_Error);
                }
                // Failures only change the label text; there is no retry.
                tvLabelNoPrevLocations.setText(errorMsg);
            }
        });
    }

    /**
     * Opens the city dialog with the popular cities. Typing two or more characters replaces the
     * list with keyword results from the server; emptying the box restores the popular list.
     */
    private void showCityListDialog(List<CityModel.Result> cities)
    {
        // Return if fragment is not added to activity.
        if (!isAdded())
            return;

        // mCities gets the popular list so the click listener can find coordinates for any city
        // shown first.
        if (mCities.size() > 0) {
            mCities.clear();
        }
        mCities.addAll(cities);

        AlertDialog.Builder builder;
        if (getActivity() != null)
            builder = new AlertDialog.Builder(getActivity());
        else
            builder = new AlertDialog.Builder(JobswipeApplication.getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_list_search, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        EditText etSearchList = view.findViewById(R.id.et_list_search);
        tvPolularCities = view.findViewById(R.id.tv_search_box_polular_city);
        tvPolularCities.setVisibility(View.VISIBLE);
        etSearchList.setHint(getResources().getString(R.string.Placeholder_City_Search));
        if (alertDialog != null)
            alertDialog.show();
        if (alertDialog != null)
            if (alertDialog.getWindow() != null)
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvList = view.findViewById(R.id.rv_list_search);
        rvList.addItemDecoration(new DividerItemDecoration(rvList.getContext(), DividerItemDecoration.VERTICAL));
        // Finds the tapped city by nameWithState in mCities and sends its coordinates. On a first
        // use with no match, selCityModel is null; the exception is caught and printed and nothing
        // is sent.
        SearchItemClickListener listener = new SearchItemClickListener() {
            @Override
            public void itemClicked(String selStr, int position) {
                try {
                    if (alertDialog != null)
                        alertDialog.dismiss();
                    // Set before the request because the success handler copies this field into
                    // the search box and userModel.
                    locationName = selStr;
                    for (int i = 0; i < mCities.size(); i++) {
                        CityModel.Result cityModel = mCities.get(i);
                        if (cityModel.nameWithState.equals(selStr)) {
                            selCityModel = cityModel;
                            break;
                        }
                    }
                    //Update Location
                    callUpdateLocationWebservice(locationName, selectCountryName, selCityModel.latitude.floatValue(), selCityModel.longitude.floatValue(), "ANDROID MANUAL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // On reuse only the shown list and listener are replaced; the adapter's list field keeps
        // the cities it was first built with.
        if (mCityListAdapter == null) {
            mCityListAdapter = new CitySearchListAdapter(cities, listener);
        } else {
            mCityListAdapter.filteredList = cities;
            mCityListAdapter.clickListener = listener;
        }

        rvList.setAdapter(mCityListAdapter);
        // Search all locations once two characters are typed; an empty box shows the popular cities again.
        etSearchList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One character does nothing. From two characters every change sends a request:
                // typing "Par" sends "Pa", then "Par".
                if (s.length() >= 2) {
                    clearedSearch = false;
                    callAllLocationsWebservice(selectCountryName, s.toString());
                } else if (s.length() == 0) {
                    // After a search the shown list is the keyword result, a separate object, and
                    // is cleared in place; when it already is the popular list it is left alone,
                    // since clearing it would empty the list about to be shown.
                    if (mCityListAdapter.filteredList != cities) {
                        mCityListAdapter.filteredList.clear();
                    }
                    mCityListAdapter.filteredList = cities;
                    updateCities(cities);
                    mCityListAdapter.notifyDataSetChanged();
                    tvPolularCities.setVisibility(View.VISIBLE);
                    // Any keyword response still in flight is now ignored, so it can't replace the
                    // popular list just restored.
                    clearedSearch = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Searches the country's locations by keyword and shows the results in the open city dialog,
     * unless the box was emptied in the meantime. Retry repeats the same country and keyword.
     */
    private void callAllLocationsWebservice(String countryName,String keyword)
    {
        pbLoader.setVisibility(View.VISIBLE);
        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        JobswipeApplication.getWebservice().getAllLocations(userToken,countryName,keyword).enqueue(new Callback<CityModel>() {
            @Override
            public void onResponse(Call<CityModel> call, Response<CityModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getActivity(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else if (response.isSuccessful()) {
                    // The search box was emptied after this request was sent, so the popular list
                    // stays.
                    if (!clearedSearch) {
                        List<CityModel.Result> cities = response.body().result;
                        List<String> cityNames = new ArrayList<>();
                        // mCities must match the shown list, otherwise the click listener could
                        // not find the tapped city's coordinates.
                        updateCities(cities);
                        for (CityModel.Result city : cities) {
                            cityNames.add(city.nameWithState);
                        }
                        mCityListAdapter.filteredList = cities;
                        mCityListAdapter.notifyDataSetChanged();
                        // Keyword results are not popular cities, so their label is hidden.
                        tvPolularCities.setVisibility(View.GONE);
                    }
                } else {
                    String errorMsg;
                    try {
                        ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getResources().getString(R.string.Error_General);
                    }
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            errorMsg,
                            getResources().getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<CityModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                String errorHead = "";
                String errorMsg = "";
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMsg = getResources().getString(R.string.Text_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMsg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMsg = getResources().getString(R.string.Error_General);
                    errorHead = getResources().getString(R.string.Popup_Title_Error);
                }
                CommonUtil.buildAlertDialog(getActivity(),
                        errorHead,
                        errorMsg,
                        getResources().getString(R.string.retry),
                        getResources().getString(R.string.Button_Cancel),
                        true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    callAllLocationsWebservice(countryName,keyword);
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Replaces mCities with the given cities; the click listener searches mCities.
     */
    private void updateCities(List<CityModel.Result> cities) {
        if (mCities.size() > 0)
            mCities.clear();
        mCities.addAll(cities);
    }

    /**
     * Sends the place together with userModel's current distance. On success the search box and
     * userModel take the locationName and selectCountryName fields as they are then, and the
     * coordinates from the parameters; the model is saved and HomeActivity is told.
     */
    private void callUpdateLocationWebservice(String locationName,String countryName,double latitude,double longitude,String requestType)
    {
        pbLoader.setVisibility(View.VISIBLE);
        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        // maxDistanceKM comes from userModel, so a seekbar change not yet sent is also sent here.
        JobswipeApplication.getWebservice().updateUserLocation(userToken,userModel.result.maxDistanceKM,locationName,countryName,latitude,longitude,requestType).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                pbLoader.setVisibility(View.GONE);
                // Everything below needs the fragment attached; a detached fragment only hides the
                // loader.
                if (isAdded())
                {
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(getContext(), "userToken");
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        CommonUtil.showSessionExpiredToast(getContext());
                    } else if (response.isSuccessful()) {
                        etSearchLocation.setText(LocationFragment.this.locationName);
                        userModel.result.locationName = LocationFragment.this.locationName;
                        userModel.result.country = selectCountryName;
                        // The coordinates are narrowed from double to float for storage.
                        userModel.result.latitude = (float) latitude;
                        userModel.result.longitude = (float) longitude;
                        // Saved at once rather than waiting for onStop, so the stored user data
                        // already holds the new place when HomeActivity is notified.
                        String userJson = new Gson().toJson(userModel);
                        if (getActivity() != null) {
                            SharedPrefUtil.put((HomeActivity) getActivity(), "userDataJson", userJson);
                        }
                        // Posts an empty message with what = 0 to HomeActivity's static
                        // updateUserData handler after saving.
                        HomeActivity.updateUserData.sendEmptyMessage(0);
                    } else {
                        String errorMsg;
                        try {
                            ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            errorMsg = errorModel.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMsg = getResources().getString(R.string.Error_General);
                        }
                        CommonUtil.buildAlertDialog(getContext(),
                                "",
                                errorMsg,
                                getResources().getString(R.string.Button_OK),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                String errorMsg;
                String errorHead;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMsg = getResources().getString(R.string.Text_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMsg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMsg = getResources().getString(R.string.Error_General);
                    errorHead = getResources().getString(R.string.Popup_Title_Error);
                }
                CommonUtil.buildAlertDialog(getActivity(),
                        errorHead,
                        errorMsg,
                        getResources().getString(R.string.retry),
                        getResources().getString(R.string.Button_Cancel),
                        true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Retry resends the same arguments; the success handler still
                                    // reads the fields.
                                    callUpdateLocationWebservice(locationName,countryName,latitude,longitude,requestType);
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Sends the saved location with the new distance on the same endpoint. On success it hides the
     * update button and saves userModel as it is, since the location fields already hold what was
     * sent.
     */
    private void callUpdateLocationWebserviceDistance(String locationName,String countryName,double latitude,double longitude,String requestType)
    {
        pbLoader.setVisibility(View.VISIBLE);
        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        JobswipeApplication.getWebservice().updateUserLocation(userToken,userModel.result.maxDistanceKM,locationName,countryName,latitude,longitude,requestType).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                if (response.code() == 401) {
                    SharedPrefUtil.remove(getActivity(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                    return;
                } else if (response.isSuccessful()) {
                    btUpdateSearchDistance.setVisibility(View.GONE);
                    // userModel already holds the new distance from the seekbar, so it is saved
                    // unchanged.
                    String userJson = new Gson().toJson(userModel);
                    if (getActivity() != null) {
                        SharedPrefUtil.put((HomeActivity) getActivity(), "userDataJson", userJson);
                    }
                    HomeActivity.updateUserData.sendEmptyMessage(0);
                } else {
                    String errorMsg;
                    try {
                        ServerModel errorModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMsg = errorModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMsg = getResources().getString(R.string.Error_General);
                    }
                    // Checked again before the dialog, since it needs the activity.
                    if (isAdded()) {
                        CommonUtil.buildAlertDialog(getActivity(),
                                "",
                                errorMsg,
                                getResources().getString(R.string.Button_OK),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded())
                    return;
                String errorMsg;
                String errorHead;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMsg = getResources().getString(R.string.Text_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMsg = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    errorHead = getResources().getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMsg = getResources().getString(R.string.Error_General);
                    errorHead = getResources().getString(R.string.Popup_Title_Error);
                }
                CommonUtil.buildAlertDialog(getActivity(),
                        errorHead,
                        errorMsg,
                        getResources().getString(R.string.retry),
                        getResources().getString(R.string.Button_Cancel),
                        true,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Retry repeats the same arguments; the distance is read from
                                    // userModel again when the request is built.
                                    callUpdateLocationWebserviceDistance(locationName,countryName,latitude,longitude,requestType);
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Does nothing when there is no view; it runs from onStart, after onCreateView has created the
     * layout.
     */
    private void findViews() {
        if (getView() != null) {
            etSearchLocation = getView().findViewById(R.id.et_search_location);
            tvSelectedDistance = getView().findViewById(R.id.tv_selected_distance);
            sbDistance = getView().findViewById(R.id.sb_distance);
            btUseCurLocation = getView().findViewById(R.id.bt_user_cur_location);
            pbLoader = getView().findViewById(R.id.pb_loader);
            rvPrevLocations = getView().findViewById(R.id.rv_prev_locations);
            tvLabelNoPrevLocations = getView().findViewById(R.id.tv_label_no_prev_locations);
            btUpdateSearchDistance = getView().findViewById(R.id.bt_update_search_distance);
        }
    }

    /**
     * City list for the search dialog. list is fixed at construction and used by the filter;
     * filteredList is what is shown and is replaced by the filter, the dialog setup and the
     * keyword search.
     */
    class CitySearchListAdapter extends RecyclerView.Adapter<CitySearchListAdapter.SearchListViewHolder> implements Filterable {
        private List<CityModel.Result> list, filteredList;
        private SearchItemClickListener clickListener;

        public CitySearchListAdapter(List<CityModel.Result> list, SearchItemClickListener clickListener) {
            this.list = list;
            this.filteredList = list;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public SearchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.country_city_item, parent, false);
            return new SearchListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchListViewHolder holder, int position) {

            // Every branch shows nameWithState, so the city text does not depend on the language;
            // a null uiLanguage would throw, as switching on a null String does.
            String selLangCode = userModel.result.uiLanguage;
            switch (selLangCode) {
                case "nl-NL":
                    holder.tvItem.setText(filteredList.get(position).nameWithState);
                    break;
                case "fr-FR":
                    holder.tvItem.setText(filteredList.get(position).nameWithState);
                    break;
                case "de-DE":
                    holder.tvItem.setText(filteredList.get(position).nameWithState);
                    break;
                default:
                    holder.tvItem.setText(filteredList.get(position).nameWithState);
                    break;
            }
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
                    // An empty query shows the full list again.
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        filteredList = list;
                    } else {
                        List<CityModel.Result> filteredList = new ArrayList<>();
                        for (CityModel.Result data : list) {
                            // Case-insensitive prefix match on nameWithState: "par" matches
                            // "Paris, Texas" but not "Bonaparte".
                            if (data.nameWithState.toLowerCase().startsWith(charString.toLowerCase())) {
                                filteredList.add(data);
                            }
                        }
                        CitySearchListAdapter.this.filteredList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    // Outside the else block this name is the field, already set by both branches;
                    // publishResults sets it again on the UI thread and redraws.
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    filteredList = (List<CityModel.Result>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        class SearchListViewHolder extends RecyclerView.ViewHolder {
            TextView tvItem;
            ConstraintLayout clMain;

            public SearchListViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItem = itemView.findViewById(R.id.tvItem);
                clMain = itemView.findViewById(R.id.clMain);
                clMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's nameWithState; the dialog's listener finds the city
                        // again by that name.
                        clickListener.itemClicked(filteredList.get(getAdapterPosition()).nameWithState, getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Country list for the search dialog. The text is the translation for the user's language; the
     * filter matches the same text the row shows, while a click reports the untranslated name.
     */
    class CountrySearchListAdapter extends RecyclerView.Adapter<CountrySearchListAdapter.SearchListViewHolder> implements Filterable {
        private List<ConfigModel.Result.Country> list, filteredList;
        private SearchItemClickListener clickListener;

        public CountrySearchListAdapter(List<ConfigModel.Result.Country> list, SearchItemClickListener clickListener) {
            this.list = list;
            this.filteredList = list;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public SearchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.country_city_item, parent, false);
            return new SearchListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchListViewHolder holder, int position) {
            // Binding reads filteredList at the position, so an empty list is skipped.
            if (filteredList.size() > 0) {
                // Languages other than the three listed fall back to the untranslated name.
                String selLangCode = userModel.result.uiLanguage;
                switch (selLangCode) {
                    case "nl-NL":
                        holder.tvItem.setText(filteredList.get(position).translations.nl_NL);
                        break;
                    case "fr-FR":
                        holder.tvItem.setText(filteredList.get(position).translations.fr_FR);
                        break;
                    case "de-DE":
                        holder.tvItem.setText(filteredList.get(position).translations.de_DE);
                        break;
                    default:
                        holder.tvItem.setText(filteredList.get(position).name);
                        break;
                }
            }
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
                    FilterResults filterResults = new FilterResults();
                    if (charString.isEmpty()) {
                        // An empty query restores the full list.
                        filterResults.values = list;
                    } else {
                        List<ConfigModel.Result.Country> filteredList = new ArrayList<>();
                        for (ConfigModel.Result.Country data : list) {
                            // The language is chosen per row in the same way as in
                            // onBindViewHolder, so matching uses the text the user sees: with
                            // "de-DE" a query is tested against de_DE.
                            String selLangCode = userModel.result.uiLanguage;
                            switch (selLangCode) {
                                case "nl-NL":
                                    if (data.translations.nl_NL.toLowerCase().startsWith(charString.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                    break;
                                case "fr-FR":
                                    if (data.translations.fr_FR.toLowerCase().startsWith(charString.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                    break;
                                case "de-DE":
                                    if (data.translations.de_DE.toLowerCase().startsWith(charString.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                    break;
                                default:
                                    if (data.name.toLowerCase().startsWith(charString.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                    break;
                            }
                        }
                        filterResults.values = filteredList;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the UI thread; replacing the shown list and notifying redraws the
                    // dialog.
                    filteredList = (List<ConfigModel.Result.Country>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        class SearchListViewHolder extends RecyclerView.ViewHolder {
            TextView tvItem;
            ConstraintLayout clMain;

            public SearchListViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItem = itemView.findViewById(R.id.tvItem);
                clMain = itemView.findViewById(R.id.clMain);
                clMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the untranslated name whatever the display language, so
                        // selectCountryName doesn't depend on the UI language.
                        clickListener.itemClicked(filteredList.get(getAdapterPosition()).name, getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Row view for a previous location; its button passes the row's adapter position to
     * prevLocationClicked.
     */
    class LocViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvLocName;
        Button btUseLocation;
        public LocViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLocName = itemView.findViewById(R.id.tv_location_name);
            btUseLocation = itemView.findViewById(R.id.bt_use_location);
            btUseLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prevLocationClicked(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Shows the locationName of each entry of the list it was given; that list is the same one
     * held in prevLocList.
     */
    class PrevLocationsAdapter extends RecyclerView.Adapter<LocViewHolder>
    {
        private List<PrevLocModel.Result> locations;

        public PrevLocationsAdapter(List<PrevLocModel.Result> locations) {
            this.locations = locations;
        }

        @NonNull
        @Override
        public LocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_prev_location,parent,false);
            return new LocViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LocViewHolder holder, int position) {
            PrevLocModel.Result result = locations.get(position);
            holder.tvLocName.setText(result.locationName);
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }
    }

    /**
     * Sets locationName and selectCountryName first because the update's success handler reads
     * those fields, then sends the saved coordinates narrowed to float.
     */
    private void prevLocationClicked(int pos)
    {
        PrevLocModel.Result result = prevLocList.get(pos);
        locationName = result.locationName;
        selectCountryName = result.country;
        callUpdateLocationWebservice(result.locationName,result.country,result.latitude.floatValue(),result.longitude.floatValue(),"ANDROID MANUAL");
    }
}
