/*
 * Shows and edits the signed-in user's profile: name, email, telephone, LinkedIn URL, password,
 * salary band, the freelancer and BAME switches, and the profile picture. On each start it binds
 * views, builds the salary list, wires listeners, then loads the user JSON from shared preferences
 * into userModel and fills the fields. Text edits and salary picks arm the save button, which
 * validates the form and sends it to updateMyProfile, copying accepted values back into userModel
 * and the stored JSON. Switch taps go straight to updateWork with the stored work settings, and
 * picture changes go through JobSwipeAPIClient, which re-fetches user data after an upload. A
 * parent fragment or host activity that implements MyProfileSaveListener is told when a save or
 * picture update finishes.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.welnotro.jobswipe.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.SalaryModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.network.JobSwipeAPIClient;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no saved state of its own: onStart reloads userModel from shared preferences and rewrites
 * the fields each time, so edits that were never saved are replaced whenever the fragment
 * restarts.
 */
public class MyProfileFragment extends ParentFragment {

    private static final String TAG = "MyProfileFragment";
    private ImageView editProfileImageView;
    /**
     * tvSalarySelection is filled by the salary chooser dialog, not by typing; it has no text
     * watcher, so only a pick in that dialog arms the save button for it.
     */
    private EditText etFullName, etEmail, etTelephone, tvSalarySelection, etLinkedinUrl, etNewPassword, etConfirmNewPassword;
    private MaterialButton btSave, editProfileImageButton;
    private ProgressBar pbLoader;
    private UserModel userModel;
    /**
     * Attached to btSave only while there are unsaved edits; updateSaveBtnState swaps it in and
     * out, and that attachment is what makes the button act or do nothing.
     */
    private View.OnClickListener saveClickListener;
    /**
     * Raised by populateFields while it writes into the fields, so the shared text watcher does
     * not count those writes as user edits.
     */
    private boolean isEditedProgramatically;
    private AnalyticsHelper analyticsHelper;
    /**
     * Set in onAttach and left null when neither the parent fragment nor the host implements the
     * interface, which is why every call on it is null-checked.
     */
    private MyProfileSaveListener saveListener;
    private TextView tvBameLink, tvBameHint, tvLabelYearOfBirth;
    SwitchMaterial cb_freelancer;
    private SwitchMaterial cbBame;
    private static final int AGE_LIMIT_MIN = 16;
    private static final int AGE_LIMIT_MAX = 80;
    private String selYear = "";
    private List<SalaryModel> salaryRange;
    /**
     * Band currently chosen, either matched from the stored code by showSalary or picked in the
     * dialog; while it is null a save sends an empty salary code.
     */
    private SalaryModel salary;
    /**
     * Boxed values copied from userModel in init and passed unchanged to updateWork, so a switch
     * tap resends what was stored; they may be null if the stored JSON lacks them.
     */
    private Boolean hasDrivingLicence, interestedInCareWork;

    private final JobSwipeAPIClient jobSwipeAPIClient = new JobSwipeAPIClient();

    private final Gson gson = new Gson();

    private final ActivityResultLauncher<String> selectImageFromGalleryResult =
            registerForActivityResult(new ActivityResultContracts.GetContent(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // A null uri means the picker closed without a choice, so the image, loader
                    // and stored data stay unchanged.
                    if (uri != null) {
                        // Show image on the UI
                        setImageLocally(uri);
                        // Transform content to a temporary image file
                        Bitmap bitmap = uriToBitmap(uri);
                        if (bitmap == null) {
                            setProfileImage(userModel.result.profilePictureUrl);
                            Toast.makeText(getContext(), R.string.Error_General, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The picture is re-encoded as a JPEG file in the cache directory because
                        // the upload call takes a File rather than a content Uri.
                        File imageFile = saveAsTemporaryFile(bitmap);
                        // Load image to the server
                        pbLoader.setVisibility(View.VISIBLE);
                        // Upload and refresh run as a chain: the user data is downloaded only
                        // after the upload succeeds; the loader stays visible through both and is
                        // hidden by the last step or by either error callback.
                        jobSwipeAPIClient.uploadUserProfilePicture(
                                imageFile,
                                getContext(),
                                uploadResult -> {
                                    // Also download the user data JSON again, which now holds the new picture URL
                                    jobSwipeAPIClient.getUserData(getContext(),
                                            userData -> {
                                                // Save the new user data in SharedPref
                                                userModel = userData.save(gson, getContext());
                                                // Invalidate Picasso cache, so that we see the last image on the profile
                                                Picasso.get().invalidate(userModel.result.profilePictureUrl.toExternalForm());
                                                // Show changes in the UI
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Arms the save button, so the form reads as edited
                                                        // after a picture change, then tells the listener
                                                        // the profile was updated.
                                                        updateSaveBtnState(true);
                                                        pbLoader.setVisibility(View.GONE);
                                                        if (saveListener != null) {
                                                            saveListener.onProfileUpdated();
                                                        }
                                                    }
                                                });
                                                // Each callback is a Kotlin function returning Unit,
                                                // so the Java lambda must return Unit.INSTANCE.
                                                return Unit.INSTANCE;
                                            },
                                            userDataError -> {
                                                Toast.makeText(getContext(), userDataError.message, Toast.LENGTH_SHORT).show();
                                                pbLoader.setVisibility(View.GONE);
                                                return Unit.INSTANCE;
                                            });
                                    return Unit.INSTANCE;
                                },
                                uploadError -> {
                                    // An upload failure logs and shows the server message and
                                    // hides the loader; the preview set by setImageLocally is left
                                    // as it is.
                                    Log.e(TAG, uploadError.message);
                                    Toast.makeText(getContext(), uploadError.message, Toast.LENGTH_SHORT).show();
                                    pbLoader.setVisibility(View.GONE);
                                    return Unit.INSTANCE;
                                });
                    }
                }
            });

    /**
     * onProfileSaved follows a successful form save in callUpdateMyProfileWebservice;
     * onProfileUpdated follows a picture upload and the user data refresh.
     */
    public interface MyProfileSaveListener {
        void onProfileSaved();
        void onProfileUpdated();
    }

    /**
     * The argument bundle is empty; the fragment reads no arguments and takes all its data from
     * shared preferences.
     */
    public static MyProfileFragment newInstance() {
        Bundle bundle = new Bundle();
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        JobswipeApplication app = (JobswipeApplication) getActivity().getApplication();
        analyticsHelper = new AnalyticsHelper();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try to obtain a listener from the parent fragment if it implements the listener interface
        if (getParentFragment() instanceof MyProfileSaveListener) {
            this.saveListener = (MyProfileSaveListener) getParentFragment();
        }
        // Try to obtain a listener from the host activity if it implements the listener interface
        else if (context instanceof MyProfileSaveListener) {
            this.saveListener = (MyProfileSaveListener) context;
        } else {
            this.saveListener = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)getActivity()).showTitle(getResources().getString(R.string.Title_Edit_Profile));
        // findViews must run first because setListeners, init and showSalary all use the bound
        // views.
        findViews();
        // salaryRange must exist before showSalary matches the stored code against it and before
        // the chooser dialog reads it.
        salaryRange = getSalaryRangeMap();
        setListeners();
        // init loads userModel, which showSalary reads two lines later.
        init();
        analyticsHelper.trackFirebaseScreen(getActivity(), "My Profile");
        showSalary();
    }

    /**
     * Finds the stored salary code in salaryRange: a stored From20001To25000 matches the fourth
     * entry, so salary becomes that band and the field shows 20,001 - 25,000 in black. A null,
     * empty or unknown code leaves both salary and the field as they were.
     */
    private void showSalary() {
        if (userModel.result.salaryRange!= null && !userModel.result.salaryRange.isEmpty()) {
            for (SalaryModel salaryModel : salaryRange) {
                if (salaryModel.salaryCode.equals(userModel.result.salaryRange)) {
                    salary = salaryModel;
                    tvSalarySelection.setText(salaryModel.salaryToDisplay);
                    tvSalarySelection.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                    break;
                }
            }
        }
    }

    /**
     * Initializes the variables and populates the TextView using values from the user data object.
     */
    private void init() {
        ((HomeActivity)getContext()).setMsgVisbility(false);

        // Replaces userModel with the JSON stored under userDataJson, so every start reflects the
        // last saved state rather than in-memory edits.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(getContext(), "userDataJson"), UserModel.class);
        Log.e(TAG, "init: " + userModel.result.country);
        Log.e(TAG, "init: " + userModel.result.locationName);
        populateFields();
        // Indicate that the data has been loaded and not modified yet by the user
        updateSaveBtnState(false);

        // Clears the listener even when updateSaveBtnState skipped its work because the fragment
        // was not added, so the button stays inactive until an edit re-arms it.
        btSave.setOnClickListener(null);

        // The BAME switch is shown only for country US or UK, compared ignoring case; with a null
        // country its visibility is left as the layout sets it.
        if(userModel.result.country != null) {
            if (userModel.result.country.equalsIgnoreCase("US") || userModel.result.country.equalsIgnoreCase("UK")) {
                cbBame.setVisibility(View.VISIBLE);
            }else {
                cbBame.setVisibility(View.GONE);
            }
        }

        // No control on this screen changes these two values; they are held so updateWork can
        // resend them.
        hasDrivingLicence = userModel.result.hasDrivingLicence;
        interestedInCareWork = userModel.result.interestedInCareWork;

        setProfileImage(userModel.result.profilePictureUrl);
    }

    /**
     * Every lookup goes through getView(), so this may only run once the view exists, as it does
     * from onStart.
     */
    private void findViews() {
        editProfileImageView = getView().findViewById(R.id.profileImageView);
        etFullName = getView().findViewById(R.id.et_full_name);
        etEmail = getView().findViewById(R.id.et_email);
        etTelephone = getView().findViewById(R.id.et_telephone_my_profile);
        tvSalarySelection = getView().findViewById(R.id.tv_salary_selection);
        tvLabelYearOfBirth = getView().findViewById(R.id.tvCVSearchable);
        etLinkedinUrl = getView().findViewById(R.id.et_linkedin_url);
        etNewPassword = getView().findViewById(R.id.et_new_password);
        etConfirmNewPassword = getView().findViewById(R.id.et_confirm_new_password);
        btSave = getView().findViewById(R.id.bt_save);
        editProfileImageButton = getView().findViewById(R.id.profileImageEditButton);
        pbLoader = getView().findViewById(R.id.pb_loader);
        cb_freelancer = getView().findViewById(R.id.sw_freelancer);
        cbBame = getView().findViewById(R.id.sw_bame);
        tvBameHint = getView().findViewById(R.id.tv_bame_hint);
        tvBameLink = getView().findViewById(R.id.tv_bame_link);
    }

    /**
     * Fixed list of bands in ascending order, pairing the label shown to the user with the code
     * exchanged with the server; the list order is the order of the chooser and the index its
     * selection maps back to.
     */
    private List<SalaryModel> getSalaryRangeMap() {
        List<SalaryModel> salaryModels = new ArrayList<>();
        salaryModels.add(new SalaryModel("1 - 10,000", "From1To10000"));
        salaryModels.add(new SalaryModel("10,001 - 15,000", "From10001To15000"));
        salaryModels.add(new SalaryModel("15,001 - 20,000", "From15001To20000"));
        salaryModels.add(new SalaryModel("20,001 - 25,000", "From20001To25000"));
        salaryModels.add(new SalaryModel("25,001 - 30,000", "From25001To30000"));
        salaryModels.add(new SalaryModel("30,001 - 40,000", "From30001To40000"));
        salaryModels.add(new SalaryModel("40,001 - 60,000", "From40001To60000"));
        salaryModels.add(new SalaryModel("60,001 - 80,000", "From60001To80000"));
        salaryModels.add(new SalaryModel("80,001 - 100,000", "From80001To100000"));
        salaryModels.add(new SalaryModel("100,001 - 120,000", "From100001To120000"));
        salaryModels.add(new SalaryModel("120,000+", "Above120000"));
        return salaryModels;
    }

    /**
     * Sets different listeners here.
     */
    private void setListeners() {
        tvSalarySelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //create alert dialog to choose salary range
                final CharSequence[] array = new CharSequence[salaryRange.size()];

                // Only labels go to the dialog; it reports an index that is looked up in
                // salaryRange again, so both must keep the same order.
                for (int i = 0; i < salaryRange.size(); i++) {
                    array[i] = salaryRange.get(i).salaryToDisplay;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme));

                // -1 makes setSingleChoiceItems preselect nothing, used when no band is chosen or
                // the chosen code is not found in the list.
                int checkedItem = -1;
                if(salary!=null){
                    for (int i = 0; i < salaryRange.size(); i++) {
                        if(salary.salaryCode.equals(salaryRange.get(i).salaryCode)){
                            checkedItem = i;
                            break;
                        }
                    }
                }

                builder.setTitle(getActivity().getResources().getString(R.string.Text_Heading_Selector_General))
                        .setSingleChoiceItems(array, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A pick updates salary, shows its label in black, closes the
                                // dialog and arms the save button; nothing is sent until Save is
                                // pressed.
                                salary = salaryRange.get(which);
                                tvSalarySelection.setText(salary.salaryToDisplay);
                                tvSalarySelection.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                                dialog.dismiss();
                                updateSaveBtnState(true);
                                ((HomeActivity)getContext()).isProfileDataChanged=true;
                            }
                        });
                builder.create().show();
            }
        });

        // Specifies behavior for saving the data and shows save options on the UI
        saveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks below run in order and the first failure shows one dialog and stops;
                // only when every check passes is the profile sent.
                String fullName = etFullName.getText().toString();
                String email = etEmail.getText().toString();
                String telephone = etTelephone.getText().toString();
                String linkedInUrl = etLinkedinUrl.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirmNewPassword = etConfirmNewPassword.getText().toString();

                // Full name validation
                if (fullName.isEmpty() || fullName.split(" ").length <= 1) {
                    // The name needs at least two space-separated parts: "Ann Lee" splits into two
                    // and passes, "Ann" fails, and "Ann " also fails because split drops the
                    // trailing empty part.
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Full_Name),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                // Email validation
                else if (email.isEmpty()) {

                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Email_Empty),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if (!email.matches(".+\\@.+\\..+")) {

                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Invalid_Email),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                // Telephone validation
                else if (telephone.isEmpty()) {

                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Phone_Number_Empty),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if (!telephone.matches("^[+]?[0-9]{8,20}$")) {

                    // Allows one optional leading plus followed by 8 to 20 digits and nothing
                    // else: +447700900123 passes, while 0770 090 0123 fails because of its spaces.
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Phone_Number_Invalid),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                // Password change validation
                else if (newPassword.isEmpty() && confirmNewPassword.isEmpty()) {
                    // Both password fields empty means no password change, and the call then sends
                    // an empty newPassword.
                    callUpdateMyProfileWebservice(false);
                } else if (newPassword.length() < 6) {

                    // Reached when at least one password field has text; "abc" with a matching
                    // confirmation fails here, and so does an empty new password with a filled
                    // confirmation, since its length is 0.
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Short_Password),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if (!newPassword.equals(confirmNewPassword)) {

                    // Reached with a new password of 6 or more characters that differs from the
                    // confirmation.
                    CommonUtil.buildAlertDialog(getActivity(),
                            "",
                            getString(R.string.Error_Confirm_Password_Empty),
                            getString(R.string.Button_OK),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    // Same call as the no-password case, but the new password field now holds the
                    // value that is sent.
                    callUpdateMyProfileWebservice(false);
                }
            }
        };

        // Specifies the behavior for indicating that the data modification is about to be saved
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes made by populateFields are skipped through isEditedProgramatically, so
                // loading data neither arms the button nor marks HomeActivity as changed.
                if (!isEditedProgramatically) {
                    updateSaveBtnState(true);
                    ((HomeActivity)getContext()).isProfileDataChanged=true;
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        };

        // One watcher is shared by all six text fields; any change in any of them arms the save
        // button.
        etFullName.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etTelephone.addTextChangedListener(textWatcher);
        etLinkedinUrl.addTextChangedListener(textWatcher);
        etNewPassword.addTextChangedListener(textWatcher);
        etConfirmNewPassword.addTextChangedListener(textWatcher);

        cb_freelancer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isPressed separates a user tap from setChecked calls made in code, such as those
                // in populateFields, so only taps send a request.
                if (cb_freelancer.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        // With a network, the current states of both switches are sent together
                        // with the stored work settings.
                        callUpdateWorkWebservice();
                    } else {
                        // Without a network, the switch is flipped back and a connection alert is
                        // shown instead of a request.
                        checkNetConnection(cb_freelancer, isChecked);
                    }
                }
            }
        });

        cbBame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cbBame.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cbBame, isChecked);
                    }
                }
            }
        });

        // Opens the image edit options
        View.OnClickListener editProfileImageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        };

        // Attach the listener to the edit image elements
        editProfileImageView.setOnClickListener(editProfileImageListener);
        // Tapping the picture or its edit button opens the same bottom sheet.
        editProfileImageButton.setOnClickListener(editProfileImageListener);
    }

    /**
     * Calls web service with current data as-is to update work preferences and related properties
     */
    private void callUpdateWorkWebservice() {

        // Resends the whole work profile from userModel with only the two switch values taken from
        // the screen, because updateWork takes every setting in one call.
        String userToken = SharedPrefUtil.getString(getActivity(), "userToken");
        String[] roleKeywordPhrases = userModel.result.keywordPhrases.toArray(new String[0]);
        String[] textualNegFilterEvents = userModel.result.negativeKeywordPhrases.toArray(new String[0]);
        boolean isBame = cbBame.isChecked();
        boolean isFreeLance = cb_freelancer.isChecked();

        JobswipeApplication.getWebservice().updateWork(
                userToken,
                userModel.result.jobCategoryId,
                userModel.result.occupationId,
                0,
                roleKeywordPhrases,
                textualNegFilterEvents,
                userModel.result.allowAgentContacts,
                "",
                userModel.result.temporary,
                userModel.result.contract,
                userModel.result.apprenticeship,
                userModel.result.fullTime,
                userModel.result.partTime,
                isBame,
                isFreeLance,
                hasDrivingLicence,
                interestedInCareWork).enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        // A 401 means the stored token was refused: it is removed and the login
                        // screen starts as a new task with the old back stack cleared.
                        if (response.code() == 401) {
                            SharedPrefUtil.remove(getActivity(), "userToken");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            CommonUtil.showSessionExpiredToast(getActivity());
                        } else {
                            if (response.isSuccessful()) {
                                Log.e(TAG, "onResponse: " + response.body());

                                try {
                                    // The response can arrive after the fragment is detached;
                                    // isAdded guards getString and the toast, which need a host.
                                    if (isAdded()) {
                                        Toast.makeText(getActivity(),
                                                getString(R.string.Text_Work_Profile_Update_Success),
                                                Toast.LENGTH_SHORT).show();

                                        try {
                                            // Posts an empty message to
                                            // HomeActivity.updateUserData; any exception from that
                                            // is printed and otherwise ignored.
                                            HomeActivity.updateUserData.sendEmptyMessage(0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                String errorMessage;
                                try {
                                    // The error body is parsed as a ServerModel to show its
                                    // message; a body that can't be read or parsed falls back to
                                    // the general error text.
                                    errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    Log.d(TAG, "Error occurred while parsing error response" + e);
                                    errorMessage = getString(R.string.Error_General);
                                }

                                CommonUtil.buildAlertDialog(getActivity(),
                                        "",
                                        errorMessage,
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
                        String errorMessage;
                        String errorTitle;
                        // Connection is absent --> provide an option to close the popup and show a popup about general internet connection issue
                        if (!Connectivity.isConnected(getActivity())) {
                            Log.e(TAG, "onFailure: internet not available");
                            errorMessage = getString(R.string.Text_Connection_Issue);
                            errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                        }
                        // Connection is poor (not fast enough) --> provide an option to close the popup and show a popup about unstable connection
                        else if (!Connectivity.isConnectedFast(getActivity())) {
                            Log.e(TAG, "onFailure: poor network");
                            errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                            errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                        } else {
                            Log.e(TAG, "onFailure: something wrong");
                            errorMessage = getString(R.string.Error_General);
                            errorTitle = getString(R.string.Popup_Title_Error);
                        }

                        // Retry reruns the whole request and rereads both switch states at that
                        // moment; Cancel only closes the dialog.
                        CommonUtil.buildAlertDialog(getActivity(),
                                errorTitle,
                                errorMessage,
                                getResources().getString(R.string.retry),
                                getResources().getString(R.string.Button_Cancel),
                                true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            callUpdateWorkWebservice();
                                        }
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Persist user profile data
     */
    private void callUpdateMyProfileWebservice(boolean isYearUpdate) {
        // isYearUpdate true means a quiet update: no loader, the stored name, email, telephone and
        // LinkedIn URL are sent instead of the fields, the password is blank, and errors show
        // nothing; every call in this class passes false.
        if (!isYearUpdate) {
            pbLoader.setVisibility(View.VISIBLE);
        }

        String userToken = SharedPrefUtil.getString(getContext(), "userToken");
        String userName = isYearUpdate ? userModel.result.name : etFullName.getText().toString();
        String email = isYearUpdate ? userModel.result.email : etEmail.getText().toString();
        String telephone = isYearUpdate ? userModel.result.telephone : etTelephone.getText().toString();
        String linkedInUrl = isYearUpdate ? userModel.result.linkedInUrl : etLinkedinUrl.getText().toString();
        String newPassword = isYearUpdate ? "" : etNewPassword.getText().toString();
        String selectedSalaryRange = "";
        // The salary code is sent only when the field shows text and a band is set; otherwise an
        // empty code goes out and, on success, the stored salaryRange becomes empty too.
        if (!tvSalarySelection.getText().toString().isEmpty()) {
            if (salary != null)
                selectedSalaryRange = salary.salaryCode;
        }
        // Copied into an effectively final local because selectedSalaryRange is reassigned and the
        // anonymous callback must capture it; inside this method it hides the salaryRange field.
        String salaryRange = selectedSalaryRange;

        JobswipeApplication.getWebservice().updateMyProfile(
                userToken,
                email,
                telephone,
                userName,
                newPassword,
                linkedInUrl,
                salaryRange).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {

                if (!isAdded()) {
                    return;
                }

                // Hides the loader and disarms the save button on every response that arrives
                // while attached, error or not, so after an error the button stays inactive until
                // the next edit.
                if (!isYearUpdate) {
                    pbLoader.setVisibility(View.GONE);
                    updateSaveBtnState(false);
                }

                if (response.code() == 401) {
                    SharedPrefUtil.remove(getActivity(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else {
                    if (response.isSuccessful()) {
                        // Only a successful response copies the sent values into userModel and
                        // re-stores the JSON, so init on the next start reads what the server
                        // accepted.
                        userModel.result.name = userName;
                        userModel.result.email = email;
                        userModel.result.telephone = telephone;
                        userModel.result.linkedInUrl = linkedInUrl;
                        userModel.result.salaryRange = salaryRange;

                        String userDataJson = new Gson().toJson(userModel);
                        SharedPrefUtil.put(getContext(), "userDataJson", userDataJson);

                        Log.d(TAG, "User data JSON" + userDataJson);

                        if (isYearUpdate) {
                            Toast.makeText(getContext(), R.string.fragment_my_profile_msg_yob_updated, Toast.LENGTH_SHORT).show();
                        } else {
                            // Refills the fields from userModel with the watcher muted, so the
                            // save button stays disarmed after the refresh.
                            populateFields();
                        }
                        Toast.makeText(getContext(), getResources().getString(R.string.Text_Profile_Update_Success), Toast.LENGTH_SHORT).show();
                        ((HomeActivity)getContext()).isProfileDataChanged=false;

                        // Re-matches salary against the code just stored, keeping the field and
                        // the chosen band in step.
                        showSalary();

                        // Provide a callback to the listener that the profile data has been saved (use this event to notify the callee about changes in the profile data)
                        if (saveListener != null) {
                            saveListener.onProfileSaved();
                        }
                    } else {

                        if (!isYearUpdate) {

                            String errorMessage;
                            try {
                                errorMessage = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error occurred while parsing error response" + e);
                                errorMessage = getString(R.string.Error_General);
                            }

                            CommonUtil.buildAlertDialog(getActivity(),
                                    "",
                                    errorMessage,
                                    getString(R.string.Button_OK),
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
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {

                // A quiet year update shows nothing on failure; otherwise the same three-way
                // message choice as in callUpdateWorkWebservice applies.
                if (!isYearUpdate) {
                    pbLoader.setVisibility(View.GONE);
                    String errorMessage;
                    String errorTitle;
                    // Connection is absent --> provide an option to close the popup and show a popup about general internet connection issue
                    if (!Connectivity.isConnected(getActivity())) {
                        Log.e(TAG, "onFailure: internet not available");
                        errorMessage = getString(R.string.Text_Connection_Issue);
                        errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                    }
                    // Connection is poor (not fast enough) --> provide an option to close the popup and show a popup about unstable connection
                    else if (!Connectivity.isConnectedFast(getActivity())) {
                        Log.e(TAG, "onFailure: poor network");
                        errorMessage = getString(R.string.Text_Poor_Connection_Issue);
                        errorTitle = getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                        errorMessage = getString(R.string.Error_General);
                        errorTitle = getString(R.string.Popup_Title_Error);
                    }

                    CommonUtil.buildAlertDialog(getActivity(),
                            errorTitle,
                            errorMessage,
                            getString(R.string.retry),
                            getString(R.string.Button_Cancel),
                            true,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Retry repeats the call in the same mode and rereads the
                                        // fields as they are at that moment.
                                        callUpdateMyProfileWebservice(isYearUpdate);
                                    }
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Show the user profile data in the corresponding UI elements
     */
    private void populateFields() {
        isEditedProgramatically = true;
        etFullName.setText(userModel.result.name);
        etEmail.setText(userModel.result.email);
        etTelephone.setText(userModel.result.telephone);
        // A null LinkedIn URL leaves the field's current text in place.
        if (userModel.result.linkedInUrl != null) {
            etLinkedinUrl.setText(userModel.result.linkedInUrl);
        }
        // The switches are only ever set on here, never off, so a false or null value keeps
        // whatever state the switch already has; isPressed is false, so no request follows.
        if(userModel.result.diversityCandidate!=null && userModel.result.diversityCandidate){
            cbBame.setChecked(true);
        }
        if(userModel.result.freelancer!=null && userModel.result.freelancer){
            cb_freelancer.setChecked(true);
        }
        isEditedProgramatically = false;
    }

    /**
     * Whether the button acts is expressed by whether saveClickListener is attached: true shows
     * Save and attaches it; false shows Saved only when a listener was attached, meaning an edit
     * had been made, then detaches it. Nothing happens while the fragment is not added, since
     * getResources needs a host.
     */
    private void updateSaveBtnState(boolean isEditing) {
        if (isAdded()) {
            if (isEditing) {
                // Show the save button
                btSave.setText(getResources().getString(R.string.Button_Save));
                btSave.setOnClickListener(saveClickListener);
            } else {
                // Indicate that the save operation is done
                if (btSave.hasOnClickListeners()) {
                    btSave.setText(getResources().getString(R.string.Button_Saved));
                }
                // Disable the save button - when there are no changes made in the UI to be saved
                btSave.setOnClickListener(null);
            }
        }
    }

    /**
     * Returns years as strings counting down from baseYear - minusStart to baseYear - minusEnd
     * inclusive: base 100 with 16 and 80 gives 84 down to 20, 65 entries. If minusStart exceeds
     * minusEnd the array is empty.
     */
    private String[] getBirthYearRange(int baseYear, int minusStart, int minusEnd) {
        int start = baseYear - minusStart;
        int end = baseYear - minusEnd;
        List<String> years = new ArrayList<>();
        for (int i=start; i>=end; i--) {
            years.add(""+i);
        }
        return years.toArray(new String[0]);
    }

    /**
     * Sets the switch to the opposite of isChecked, which is its state before the tap, then shows
     * a connection alert that offers no retry.
     */
    void checkNetConnection(SwitchMaterial cb, boolean isChecked) {
        if (isChecked) {
            cb.setChecked(false);
        } else {
            cb.setChecked(true);
        }

        String message = getString(R.string.Text_Connection_Issue_Without_Retry);

        CommonUtil.buildAlertDialog(getActivity(),
                getResources().getString(R.string.Popup_Title_Connection_Issue),
                message,
                getResources().getString(R.string.Button_OK),
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds a new sheet on each call with choose, remove and cancel actions; every action closes
     * it.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_my_profile_image_edit);

        bottomSheetDialog.findViewById(R.id.selectImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Closes the sheet first, then opens the system content picker limited to images;
                // the result reaches selectImageFromGalleryResult.
                selectImageFromGalleryResult.launch("image/*");
            }
        });

        MaterialButton removeImageButton = bottomSheetDialog.findViewById(R.id.removeImageButton);
        // Remove is offered only while a picture URL is stored.
        if (userModel.result.profilePictureUrl != null) {
            removeImageButton.setVisibility(View.VISIBLE);
            removeImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show loading
                    pbLoader.setVisibility(View.VISIBLE);
                    // Remove profile image locally:
                    userModel.result.profilePictureUrl = null;
                    // The URL is cleared in userModel and in shared preferences and the
                    // placeholder shown before the server call, so the screen changes at once
                    // whatever the server answers.
                    userModel.save(gson, getContext());
                    setProfileImage(null);
                    // Send actual request for removing the image to the server
                    jobSwipeAPIClient.deleteUserProfilePicture(getContext(),
                            result -> handleDeleteProfilePictureResponse(result, bottomSheetDialog),
                            result -> handleDeleteProfilePictureResponse(result, bottomSheetDialog));
                }
            });
        } else {
            removeImageButton.setVisibility(View.GONE);
        }

        bottomSheetDialog.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Shared by the success and error callbacks: both hide the loader and close the sheet, and a
     * null response only skips the log line.
     */
    private Unit handleDeleteProfilePictureResponse(ServerModel response, BottomSheetDialog sheet) {
        if (response!=null) {
            Log.i(TAG, "Delete user profile success:" + response.success + " - " + response.message);
        }
        pbLoader.setVisibility(View.GONE);
        sheet.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Loads the URL through Picasso and drops the tint once it arrives, since the placeholder suit
     * icon is tinted green; a null URL shows that tinted placeholder.
     */
    private void setProfileImage(URL imageUrl) {
        if (imageUrl!=null) {
            Picasso.get().load(imageUrl.toExternalForm()).into(editProfileImageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    editProfileImageView.setImageTintList(null);
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "Unable to load profile image from url: " + e.getMessage());
                }
            });
        } else {
            editProfileImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_suit));
            editProfileImageView.setImageTintList(AppCompatResources.getColorStateList(getContext(), R.color.bright_green));
        }
    }

    /**
     * Decodes the image behind the given content {@link Uri} into a {@link Bitmap}
     * @param  uri the content uri of the image
     * @return the decoded bitmap or {@code null} if the content cannot be read
     * */
    private Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // Opens the content read-only through the ContentResolver; the descriptor is closed
            // after decoding, and an IOException leaves the result null.
            ParcelFileDescriptor parcelFileDescriptor =
                    getContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            // Decodes the whole image with default options, so the bitmap has the picture's full
            // size.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Transforms an instance of {@link Bitmap} to the corresponding temporary  file on disk<br>
     * Cache directory specified in {@link Context#getCacheDir} will be used
     * @param  bitmap a binary map representation of an image
     * @return the generated image file or {@code null} if the bitmap cannot be saved to disk
     * */
    private File saveAsTemporaryFile(Bitmap bitmap) {
        // Files go to a temp_images folder in the cache directory, created if absent, and are
        // named by a random UUID, so each call writes a new file.
        File outputDir = new File(getContext().getCacheDir(), "temp_images");
        outputDir.mkdirs();
        File outputFile = new File(outputDir,  UUID.randomUUID() + ".jpg");
        if (outputFile.exists()) {
            outputFile.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            // JPEG quality 70 on a 0 to 100 scale, trading some detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            return outputFile;
        } catch (IOException e) {
            Log.e(TAG, "Unable to save image to a temporary file", e);
            return null;
        }
    }

    /**
     * Works like setProfileImage but loads the picked content Uri, so the choice appears before
     * the upload finishes; the null branch shows the same tinted placeholder.
     */
    private void setImageLocally(Uri imageUri) {
        if (imageUri!=null) {
            Picasso.get().load(imageUri).into(editProfileImageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    editProfileImageView.setImageTintList(null);
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "Unable to load profile image from url: " + e.getMessage());
                }
            });
        } else {
            editProfileImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_suit));
            editProfileImageView.setImageTintList(AppCompatResources.getColorStateList(getContext(), R.color.bright_green));
        }
    }
}
