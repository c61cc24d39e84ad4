/*
 * Lets a signed-in user view and edit the job-search preferences cached in their profile, in one
 * of two modes: an occupation search or a second keyword search. On each start it binds views and
 * wires listeners in onStart, then in onResume reads the user and configuration JSON from shared
 * preferences and fills the form from the profile fields of the current mode. Nearly every edit
 * sends the whole form to the server at once through callUpdateWorkWebservice, including a
 * checkbox tap, a yes/no answer, a picked occupation, or a keyword tag added or removed. On
 * success it shows a toast and sends message 0 to HomeActivity.updateUserData. The host must be a
 * HomeActivity, and the static handler lets other code ask this fragment to re-read its user
 * model.
 */
package com.mirorex.jobswipe.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ConfigModel;
import com.mirorex.jobswipe.model.JobCategoryModel;
import com.welnotro.jobswipe.util.JobId;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SearchOccupationItemClickListener;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link ParentFragment} subclass.
 */
public class WorkProfileFragment extends ParentFragment {

    private static final String TAG = "WorkProfileFragment";
    /**
     * Profile parsed from the userDataJson preference and re-read by init, showOccupation and
     * showKeywordSearch. Its result fields give the form its first values and supply
     * allowAgentContacts on every save.
     */
    private UserModel userModel;

    private MaterialButton doneButton;
    /**
     * Holders wrap whole rows, so hiding a holder removes its row; showOccupation and
     * showKeywordSearch switch them by mode.
     */
    private TextInputLayout tvJobCategoryHolder, tvPrimaryOccupationHolder,tvDrivingLicenceHolder, tvCareWorkHolder;
    private TextView tvJobCategory, tvSalarySelection, tvAddPosKeywords, tvAddNegKeywords;
    private EditText tvPrimaryOccupation;
    private TagContainerLayout tcPosKeywords, tcNegKeywords;
    CheckBox cb_permanent, cb_temporary, cb_contract, cb_apprentice, cb_full_time, cb_part_time;
    private TextView tvDrivingLicence, tvCareWork;
    /**
     * Tri-state answers where null means unanswered. With null, populateFields leaves the label
     * untouched and the yes/no dialog opens with nothing selected. They are set from the profile
     * in populateFields and then by the dialogs in setListeners.
     */
    private Boolean hasDrivingLicence, interestedInCareWork;

    /**
     * Called by the Done button. It is supplied only through newInstance and kept in a plain
     * field, not the arguments bundle, so when it is null setListeners installs a fallback that
     * performs a back press.
     */
    private DoneButtonListener doneButtonListener;


    /**
     * Assigned in setListeners; it holds the category-and-occupation check and the error dialog
     * that goes with it.
     */
    private View.OnClickListener saveClickListener;

    /**
     * Configuration parsed from the configJson preference in onResume. populateFields and the
     * category and occupation pickers look ids up in its job categories and their nested
     * occupations.
     */
    private ConfigModel configModel;
    /**
     * Current selection sent with every save. callUpdateWorkWebservice reads an id from each, so
     * if either is null the save throws before a request is built, and the exception is only
     * logged.
     */
    private ConfigModel.Result.JobCategory jobCategory;
    private ConfigModel.Result.JobCategory.Occupation jobOccupation;
    private ProgressBar pbLoader;

    private AnalyticsHelper analyticsHelper;

    /**
     * Chooses which profile fields populateFields reads, which rows are visible, and which update
     * endpoint a save calls.
     */
    private DisplayType displayType;

    /**
     * Static, so other code can post to it without a reference to this fragment. Each onCreateView
     * replaces it, so only the most recently created view receives messages; message 0 re-reads
     * the user model from preferences.
     */
    public static Handler updateUserModel;

    public enum DisplayType {Occupation, Keyword}

    public WorkProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the occupation-mode fragment with no done listener, so pressing Done falls back to a
     * back press.
     */
    public static WorkProfileFragment newInstance() {
        String loadFragement = "occupation";
        return newInstance(loadFragement, null);
    }


    /**
     * Stores the mode string under the key loadFragement, which onCreateView reads back. The
     * listener is set on the instance itself, so a fragment recreated from its arguments alone has
     * none.
     */
    public static WorkProfileFragment newInstance(String loadFragmnet, DoneButtonListener doneButtonListener) {
        Bundle args = new Bundle();
        args.putString("loadFragement", loadFragmnet);

        WorkProfileFragment fragment = new WorkProfileFragment();
        fragment.doneButtonListener = doneButtonListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout and picks the mode. A loadFragement argument equal to keyword in any
     * case, for example KEYWORD, selects Keyword; any other value, including a missing one,
     * selects Occupation. Views are not bound here because findViews goes through getView, which
     * returns this layout only after this method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_work_profile_older, container, false);

        analyticsHelper = new AnalyticsHelper();
        if (WorkProfileFragment.this.getArguments().getString("loadFragement") != null && WorkProfileFragment.this.getArguments().getString("loadFragement").equalsIgnoreCase("keyword")) {
            displayType = DisplayType.Keyword;
        } else {
            displayType = DisplayType.Occupation;
        }

        // The handler is created on the thread running onCreateView, the main thread, so init runs
        // where the listeners also read userModel. Messages other than 0 are ignored, and
        // returning false leaves the message unconsumed.
        updateUserModel = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    init();
                }
                return false;
            }
        });

        return v;
    }

    /**
     * Replaces userModel with a fresh parse of the cached JSON. It is skipped while detached,
     * because the preference read needs the activity, and then the previous model stays in place.
     */
    private void init() {
        if (getActivity() != null) {
            String userDataJson = SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson");
            userModel = new Gson().fromJson(userDataJson, UserModel.class);
        }
    }

    /**
     * Sets the toolbar title and hides the message control unless the arguments carry a
     * callingFrom key. It then binds views and wires listeners. This runs on every start and
     * always before onResume, so populateFields finds the views already bound.
     */
    @Override
    public void onStart() {
        super.onStart();

        analyticsHelper.trackFirebaseScreen(getActivity(), "Work Profile");

        if (getArguments() != null) {
            if (getArguments().containsKey("callingFrom")) {

            } else {
                ((HomeActivity) getActivity()).showTitle(getActivity().getResources().getString(R.string.Title_Work_Profile));
                ((HomeActivity) getActivity()).setMsgVisbility(false);
            }
        } else {
            ((HomeActivity) getActivity()).showTitle(getActivity().getResources().getString(R.string.Title_Work_Profile));
            ((HomeActivity) getActivity()).setMsgVisbility(false);
        }

        findViews();
        setListeners();
    }

    /**
     * Runs on each return to the screen and re-reads both the profile and the configuration, so
     * values saved elsewhere show up before the mode's fields are filled.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.e(TAG, "onResponse: " + SharedPrefUtil.getString(getActivity(), "userDataJson"));

        init();


        // The configuration is parsed fresh each time; the pickers and populateFields depend on
        // this object being non-null.
        String configJson = SharedPrefUtil.getString(getActivity(), "configJson");
        configModel = new Gson().fromJson(configJson, ConfigModel.class);

        // The mode was fixed in onCreateView and does not change for the life of the view.
        if (displayType == DisplayType.Keyword) {
            showKeywordSearch();
        } else {
            showOccupation();
        }
    }

    /**
     * Copies the cached profile into the form. The category and occupation are looked up by id in
     * the configuration. An id of 0 means nothing was chosen, so the lookup is skipped and the
     * field keeps whatever it showed before. Keyword tags and job-type checkboxes come from the
     * search-1 fields in Occupation mode and from the search2 fields in Keyword mode.
     */
    private void populateFields() {
        if (userModel.result.jobCategoryId != 0) {
            for (ConfigModel.Result.JobCategory jobCat : configModel.result.jobCategories) {
                if (jobCat.jobCategoryId.equals(userModel.result.jobCategoryId)) {
                    // A fresh JobCategory is filled from the matched entry. Its occupations field
                    // points to the same list the configuration holds, so the occupation picker
                    // reads the configured list directly.
                    ConfigModel.Result.JobCategory tempJobCat = new ConfigModel.Result.JobCategory();
                    tempJobCat.title = jobCat.title;
                    tempJobCat.jobCategoryId = jobCat.jobCategoryId;
                    tempJobCat.occupations = jobCat.occupations;

                    jobCategory = tempJobCat;
                    tvJobCategory.setText(tempJobCat.title);
                    break;
                }
            }
        }
        // The occupation is only searched for inside the user's own category. For example,
        // occupation 12 saved with category 3 but listed under category 5 is not found, and
        // jobOccupation and the occupation text stay unchanged.
        if (userModel.result.occupationId != 0) {
            for (ConfigModel.Result.JobCategory jobCat : configModel.result.jobCategories) {
                if (jobCat.jobCategoryId.equals(userModel.result.jobCategoryId)) {
                    for (ConfigModel.Result.JobCategory.Occupation jobOcc : jobCat.occupations) {
                        if (jobOcc.occupationId.equals(userModel.result.occupationId)) {
                            ConfigModel.Result.JobCategory.Occupation tempjobOcc = new ConfigModel.Result.JobCategory.Occupation();
                            tempjobOcc.title = jobOcc.title;
                            tempjobOcc.occupationId = jobOcc.occupationId;
                            tempjobOcc.jobCategoryId = jobOcc.jobCategoryId;
                            tempjobOcc.keywords = jobOcc.keywords;

                            jobOccupation = tempjobOcc;

                            tvPrimaryOccupation.setText(tempjobOcc.title);
                            // This break leaves only the inner occupation loop; the outer loop
                            // goes on through the remaining categories.
                            break;
                        }
                    }
                }
            }
        }
        if (displayType == DisplayType.Occupation) {
            // A null or empty tag list clears the container, so tags left from an earlier fill or
            // an unsaved add do not survive a repopulate.
            if (userModel.result.keywordPhrases != null && !userModel.result.keywordPhrases.isEmpty()) {
                Log.e(TAG, "populateFields: " + userModel.result.keywordPhrases.size());
                tcPosKeywords.setTags(userModel.result.keywordPhrases);
            } else {
                tcPosKeywords.removeAllTags();
            }
            if (userModel.result.negativeKeywordPhrases != null && !userModel.result.negativeKeywordPhrases.isEmpty()) {
                tcNegKeywords.setTags(userModel.result.negativeKeywordPhrases);
            } else {
                tcNegKeywords.removeAllTags();
            }
            // A null or false Boolean unchecks the box. setChecked here does fire the checkbox
            // listeners, but those only save while the box isPressed, so filling the form never
            // sends an update.
            if (userModel.result.temporary != null && userModel.result.temporary) {
                cb_temporary.setChecked(true);
            } else {
                cb_temporary.setChecked(false);
            }
            if (userModel.result.contract != null && userModel.result.contract) {
                cb_contract.setChecked(true);
            } else {
                cb_contract.setChecked(false);
            }
            if (userModel.result.apprenticeship != null && userModel.result.apprenticeship) {
                cb_apprentice.setChecked(true);
            } else {
                cb_apprentice.setChecked(false);
            }
            if (userModel.result.fullTime != null && userModel.result.fullTime) {
                cb_full_time.setChecked(true);
            } else {
                cb_full_time.setChecked(false);
            }
            if (userModel.result.partTime != null && userModel.result.partTime) {
                cb_part_time.setChecked(true);
            } else {
                cb_part_time.setChecked(false);
            }
        } else {
            // Keyword mode reads the separate search2 copies of the same settings, so the two
            // modes keep independent keyword lists and job types.
            if (userModel.result.search2KeywordPhrases != null && !userModel.result.search2KeywordPhrases.isEmpty()) {
                tcPosKeywords.setTags(userModel.result.search2KeywordPhrases);
            } else {
                tcPosKeywords.removeAllTags();
            }
            if (userModel.result.search2NegativeKeywordPhrases != null && !userModel.result.search2NegativeKeywordPhrases.isEmpty()) {
                tcNegKeywords.setTags(userModel.result.search2NegativeKeywordPhrases);
            } else {
               tcNegKeywords.removeAllTags();
            }
            if (userModel.result.search2Temporary != null && userModel.result.search2Temporary) {
                cb_temporary.setChecked(true);
            } else {
                cb_temporary.setChecked(false);
            }
            if (userModel.result.search2Contract != null && userModel.result.search2Contract) {
                cb_contract.setChecked(true);
            } else {
                cb_contract.setChecked(false);
            }
            if (userModel.result.search2Apprenticeship != null && userModel.result.search2Apprenticeship) {
                cb_apprentice.setChecked(true);
            } else {
                cb_apprentice.setChecked(false);
            }
            if (userModel.result.search2FullTime != null && userModel.result.search2FullTime) {
                cb_full_time.setChecked(true);
            } else {
                cb_full_time.setChecked(false);
            }
            if (userModel.result.search2PartTime != null && userModel.result.search2PartTime) {
                cb_part_time.setChecked(true);
            } else {
                cb_part_time.setChecked(false);
            }
        }

        // These Booleans can be null when the profile has no answer; the label blocks below then
        // leave the text and colour as they are.
        this.hasDrivingLicence = userModel.result.hasDrivingLicence;
        this.interestedInCareWork = userModel.result.interestedInCareWork;

        if (this.hasDrivingLicence != null) {
            if (hasDrivingLicence) {
                // Yes and No go through capitalizeFirstCharOfEachWord so that they match the
                // entries in the yes/no dialogs exactly. The label turns black only once an answer
                // exists.
                tvDrivingLicence.setText(CommonUtil.capitalizeFirstCharOfEachWord(getActivity().getResources().getString(R.string.Button_Yes)));
            } else {
                tvDrivingLicence.setText(CommonUtil.capitalizeFirstCharOfEachWord(getActivity().getResources().getString(R.string.Button_No)));
            }
            tvDrivingLicence.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        }
        if (this.interestedInCareWork != null) {
            if (interestedInCareWork) {
                tvCareWork.setText(CommonUtil.capitalizeFirstCharOfEachWord(getActivity().getResources().getString(R.string.Button_Yes)));
            } else {
                tvCareWork.setText(CommonUtil.capitalizeFirstCharOfEachWord(getActivity().getResources().getString(R.string.Button_No)));
            }
            tvCareWork.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        }
    }

    /**
     * Looks up every view through getView, so it works only after onCreateView has returned. It
     * runs from onStart, so the fields are re-bound on every start.
     */
    private void findViews() {
        tvPrimaryOccupationHolder = getView().findViewById(R.id.tv_primary_occupation_holder);
        tvJobCategoryHolder = getView().findViewById(R.id.tv_job_category_holder);
        tvDrivingLicenceHolder = getView().findViewById(R.id.tv_DrivingLicence_holder);
        tvCareWorkHolder = getView().findViewById(R.id.tv_CareWork_holder);
        tvJobCategory = getView().findViewById(R.id.tv_job_category);
        tvPrimaryOccupation = (EditText) getView().findViewById(R.id.tv_primary_occupation);
        tvSalarySelection = (TextView) getView().findViewById(R.id.tv_salary_selection);
        tvAddPosKeywords = (TextView) getView().findViewById(R.id.tv_add_pos_keywords);
        tcPosKeywords = (TagContainerLayout) getView().findViewById(R.id.tc_pos_keywords);
        tvAddNegKeywords = (TextView) getView().findViewById(R.id.tv_add_neg_keywords);
        tcNegKeywords = (TagContainerLayout) getView().findViewById(R.id.tc_neg_keywords);
        pbLoader = (ProgressBar) getView().findViewById(R.id.pb_loader);
        cb_permanent = getView().findViewById(R.id.cb_permanent);
        cb_temporary = getView().findViewById(R.id.cb_temporary);
        cb_contract = getView().findViewById(R.id.cb_contract);
        cb_apprentice = getView().findViewById(R.id.cb_apprentice);
        cb_full_time = getView().findViewById(R.id.cb_full_time);
        cb_part_time = getView().findViewById(R.id.cb_part_time);
        tvCareWork = getView().findViewById(R.id.tv_CareWork);
        tvDrivingLicence = getView().findViewById(R.id.tv_DrivingLicence);

        doneButton = getView().findViewById(R.id.bt_done);
    }

    /**
     * Occupation mode shows the occupation, driving-licence and care-work rows. The category row
     * stays hidden in both modes, but tvJobCategory still receives the category title in
     * populateFields, and the keyword dialogs check that text before saving.
     */
    private void showOccupation() {
        if (getActivity() != null) {
            String userDataJson = SharedPrefUtil.getString(getActivity(), "userDataJson");
            userModel = new Gson().fromJson(userDataJson, UserModel.class);
        }
        tvJobCategoryHolder.setVisibility(View.GONE);
        tvPrimaryOccupationHolder.setVisibility(View.VISIBLE);
        tvDrivingLicenceHolder.setVisibility(View.VISIBLE);
        tvCareWorkHolder.setVisibility(View.VISIBLE);

        populateFields(); // populate search 1 fields
    }

    /**
     * Keyword mode hides every occupation-related row, leaving only the keyword tags and job-type
     * checkboxes, which map to the search2 profile fields.
     */
    private void showKeywordSearch() {
        if (getActivity() != null) {
            String userDataJson = SharedPrefUtil.getString(getActivity(), "userDataJson");
            userModel = new Gson().fromJson(userDataJson, UserModel.class);
        }
        tvJobCategoryHolder.setVisibility(View.GONE);
        tvPrimaryOccupationHolder.setVisibility(View.GONE);
        tvDrivingLicenceHolder.setVisibility(View.GONE);
        tvCareWorkHolder.setVisibility(View.GONE);

        populateFields(); // populate search 2 fields
    }


    /**
     * Wires every interactive view. Each setter replaces the earlier listener, so running this
     * again on a later onStart does not stack handlers.
     */
    private void setListeners() {
        if (doneButtonListener == null) {
            doneButtonListener = new DoneButtonListener() {
                @Override
                public void onDoneButtonPressed() {
                    getActivity().onBackPressed();
                }
            };
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneButtonListener.onDoneButtonPressed();
            }
        });


        // Opening the category picker leads straight into the occupation picker, and that chain
        // ends in a save.
        tvJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJobCategoryDialog();
            }
        });
        // The flat occupation list is fetched from the server on the first tap and kept in
        // occupationsList; later taps reuse it and open the search dialog at once.
        tvPrimaryOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(occupationsList == null){
                    callOccupationWebservice();
                }else{
                    showOccupationListDialog(occupationsList);
                }
            }
        });

        saveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jobCategory != null && jobOccupation != null) {
                    callUpdateWorkWebservice();
                } else {
                    String title = "";
                    String message = getResources().getString(R.string.Error_Job_Category_Occupation_Empty);
                    String positiveButton = getResources().getString(R.string.Button_OK);
                    CommonUtil.buildAlertDialog(getActivity(), title, message, positiveButton, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
            }
        };

        // Positive keywords go through showKeywordDialog, the same prompt the automatic keyword
        // nudge uses.
        tvAddPosKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeywordDialog();
            }
        });

        tvAddNegKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddNegKeywordPopup();
            }
        });

        // Tapping and long-pressing a tag do nothing; only the cross removes it.
        tcPosKeywords.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            // Removing a tag with its cross saves at once and sends the tag list as it stands
            // after the removal.
            @Override
            public void onTagCrossClick(int position) {
                tcPosKeywords.removeTag(position);
                callUpdateWorkWebservice();
            }
        });
        tcNegKeywords.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The negative list follows the same rule and saves right after the removal.
                tcNegKeywords.removeTag(position);
                callUpdateWorkWebservice();
            }
        });
        // isPressed is true only while the user is touching the box, so setChecked calls from
        // populateFields or checkNetConnection do not start a save. When the device is offline the
        // toggle is undone instead of saved. The five checkboxes below follow the same pattern.
        cb_permanent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_permanent.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cb_permanent, isChecked);
                    }
                }
            }
        });
        cb_temporary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_temporary.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cb_temporary, isChecked);
                    }
                }
            }
        });
        cb_contract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_contract.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cb_contract, isChecked);
                    }
                }
            }
        });
        cb_apprentice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_apprentice.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cb_apprentice, isChecked);
                    }
                }
            }
        });
        cb_full_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_full_time.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cb_full_time, isChecked);
                    }
                }
            }
        });

        cb_part_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_part_time.isPressed()) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        callUpdateWorkWebservice();
                    } else {
                        checkNetConnection(cb_part_time, isChecked);
                    }
                }
            }
        });

        // Opens a single-choice Yes/No dialog in which index 0 is Yes and 1 is No. A true answer
        // preselects 0, false preselects 1, and null passes -1, which leaves nothing selected.
        tvDrivingLicence.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int selectedIndex = -1;

                final String strYes = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_Yes));
                final String strNo = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_No));
                final String[] yesNoArray = new String[]{strYes, strNo};

                // The wrapper applies the app's dialog style to the builder, so this dialog looks
                // like the category and occupation pickers.
                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

                if (hasDrivingLicence != null) {
                    selectedIndex = !hasDrivingLicence ? 1 : 0;
                }

                builder.setTitle(getResources().getString(R.string.Text_Driving_Licence))
                        .setSingleChoiceItems(yesNoArray, selectedIndex, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which == 0 maps the Yes row to true. The answer is stored before
                                // the save, so the request carries the new value.
                                hasDrivingLicence = which == 0;

                                tvDrivingLicence.setText(yesNoArray[which]);
                                tvDrivingLicence.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

                                callUpdateWorkWebservice();
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });


        // Uses the same Yes/No mapping as the licence dialog, here for interestedInCareWork. Only
        // the occupation-mode update sends this answer.
        tvCareWork.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int selectedIndex = -1;

                final String strYes = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_Yes));
                final String strNo = CommonUtil.capitalizeFirstCharOfEachWord(getResources().getString(R.string.Button_No));
                final String[] yesNoArray = new String[]{strYes, strNo};

                ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.AlertDialogTheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

                if (interestedInCareWork != null) {
                    selectedIndex = interestedInCareWork ? 0 : 1;
                }

                builder.setTitle(getResources().getString(R.string.Text_Interested_In_Care_Work))
                        .setSingleChoiceItems(yesNoArray, selectedIndex, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                interestedInCareWork = which == 0;

                                tvCareWork.setText(yesNoArray[which]);
                                tvCareWork.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

                                callUpdateWorkWebservice();
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * Undoes a checkbox toggle that could not be saved because the network is down. A box the user
     * just checked is unchecked again, and the other way round, so the box still matches what the
     * server holds. A connection notice is then shown with no retry.
     */
    void checkNetConnection(CheckBox checkBox, boolean isChecked) {
        if (isChecked) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
        String title = getResources().getString(R.string.Popup_Title_Connection_Issue);
        String message = getResources().getString(R.string.Text_Connection_Issue_Without_Retry);
        String positiveButton = getResources().getString(R.string.Button_OK);

        CommonUtil.buildAlertDialog(getActivity(), title, message, positiveButton, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Shown when a keyword was added while the category or occupation text was empty, so the save
     * was skipped. The new tag stays in the container anyway.
     */
    private void showJobCategoryError() {
        String title = "";
        String message = getResources().getString(R.string.Error_Job_Category_Occupation_Empty);
        String positiveButton = getResources().getString(R.string.Button_OK);

        CommonUtil.buildAlertDialog(getActivity(), title, message, positiveButton, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Lists every configured category by title and preselects the current one by id, or -1 when
     * there is none or it is not found. Picking a category replaces jobCategory, blanks the
     * occupation text and opens the occupation picker for that category. Nothing is saved until an
     * occupation is picked.
     */
    private void showJobCategoryDialog() {

        final List<ConfigModel.Result.JobCategory> jobCategories = configModel.result.jobCategories;
        String[] jobCategoryArray = new String[jobCategories.size()];
        for (int configJob = 0; configJob < jobCategories.size(); configJob++) {
            jobCategoryArray[configJob] = jobCategories.get(configJob).title;
        }

        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        int selectedIndex = -1;
        if (jobCategory != null) {
            for (int index = 0; index < jobCategories.size(); index++) {
                if (jobCategory.jobCategoryId.equals(jobCategories.get(index).jobCategoryId)) {
                    selectedIndex = index;
                    break;
                }
            }
        }

        builder.setTitle(getResources().getString(R.string.Text_Heading_Selector_General))
                .setSingleChoiceItems(jobCategoryArray, selectedIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // jobOccupation still refers to the earlier pick at this point. Only the
                        // text is cleared, so a save started before a new occupation is picked
                        // would pair the new category with the old occupation id.
                        jobCategory = jobCategories.get(which);
                        tvJobCategory.setText(jobCategory.title);
                        tvPrimaryOccupation.setText("");
                        dialog.dismiss();

                        showJobOccupationDialog();
                    }
                });
        builder.create().show();
    }

    /**
     * Lists the occupations of the chosen category and requires jobCategory to be set. If the id
     * held in jobOccupation is not in this category, the list opens with nothing selected. A pick
     * replaces jobOccupation and saves.
     */
    private void showJobOccupationDialog() {

        final List<ConfigModel.Result.JobCategory.Occupation> jobOccupations = jobCategory.occupations;

        String[] jobOccupationArray = new String[jobOccupations.size()];
        for (int configJob = 0; configJob < jobOccupations.size(); configJob++) {
            jobOccupationArray[configJob] = jobOccupations.get(configJob).title;
        }

        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), R.style.AlertDialogTheme );
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        int selectedIndex = -1;
        if (jobOccupation != null) {
            for (int index = 0; index < jobOccupations.size(); index++) {
                if (jobOccupation.occupationId.equals(jobOccupations.get(index).occupationId)) {
                    selectedIndex = index;
                    break;
                }
            }
        }

        builder.setTitle(getResources().getString(R.string.Text_Heading_Selector_General))
                .setSingleChoiceItems(jobOccupationArray, selectedIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        jobOccupation = jobOccupations.get(which);
                        tvPrimaryOccupation.setText(jobOccupation.title);
                        dialog.dismiss();

                        callUpdateWorkWebservice();
                    }
                });
        builder.create().show();
    }

    private void showSalaryError() {
        String title = "";
        String message = getResources().getString(R.string.Error_Salary_Empty);
        String positiveButton = getResources().getString(R.string.Button_OK);

        CommonUtil.buildAlertDialog(getActivity(), title, message, positiveButton, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Sends the whole form in one request. Every value is read from the views and fields at call
     * time, so a retry after a failure sends the state as it is at that moment. Any exception
     * while building the request, for example from a null jobCategory or jobOccupation, is caught
     * and logged, and no request is sent.
     */
    private void callUpdateWorkWebservice() {
        try {
            String userToken = SharedPrefUtil.getString(getActivity(), "userToken");

            int jobCategoryId = jobCategory.jobCategoryId;
            int occupationId = jobOccupation.occupationId;
            // Tags are sent in container order; duplicates are not removed here.
            String[] keywordPhrase = tcPosKeywords.getTags().toArray(new String[0]);
            String[] negativeKeywordPhrase = tcNegKeywords.getTags().toArray(new String[0]);
            // Passed through from the cached profile, since the form has no control for it.
            boolean allowAgentContacts = userModel.result.allowAgentContacts;
            // Salary and currency are always sent as 0 and an empty string from this screen.
            int minPreferredSalary = 0;
            String currencyIso = "";
            boolean isPermanent = cb_permanent.isChecked();
            boolean isTemporary = cb_temporary.isChecked();
            boolean isContract = cb_contract.isChecked();
            boolean isApprenticeship = cb_apprentice.isChecked();
            boolean isFullTime = cb_full_time.isChecked();
            boolean isPartTime = cb_part_time.isChecked();
            // These may be null when the question is unanswered, and they are passed on unchanged.
            Boolean hasLicence = hasDrivingLicence;
            Boolean interestedInCareWork = this.interestedInCareWork;

            Log.e(TAG, "callUpdateWorkWebservice: " + isPermanent + isContract + isFullTime);

            // Both endpoints take the same leading arguments. Keyword mode calls updateWorkKeyword
            // without the licence and care-work answers; Occupation mode calls
            // updateWorkOccupation, which also takes those two Booleans.
            Call<ServerModel> call = displayType == DisplayType.Keyword ?
                    JobswipeApplication.getWebservice().updateWorkKeyword(userToken,
                            jobCategoryId,
                            occupationId,
                            minPreferredSalary,
                            keywordPhrase,
                            negativeKeywordPhrase,
                            allowAgentContacts,
                            currencyIso,
                            isTemporary,
                            isContract,
                            isApprenticeship,
                            isFullTime,
                            isPartTime)
                    :
                    JobswipeApplication.getWebservice().updateWorkOccupation(userToken,
                            jobCategoryId,
                            occupationId,
                            minPreferredSalary,
                            keywordPhrase,
                            negativeKeywordPhrase,
                            allowAgentContacts,
                            currencyIso,
                            isTemporary,
                            isContract,
                            isApprenticeship,
                            isFullTime,
                            isPartTime,
                            hasLicence,
                            interestedInCareWork);


            call.enqueue(new Callback<ServerModel>() {
                @Override
                public void onResponse(Call<ServerModel> call, final Response<ServerModel> response) {
                    // A reply that comes after the user has left the screen is dropped.
                    if (!isAdded()) return;

                    // A 401 means the stored token was rejected. The token is removed and the
                    // login screen starts in a cleared task, so back navigation cannot return to
                    // this screen.
                    if (response.code() == 401) {
                        SharedPrefUtil.remove(getActivity(), "userToken");

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        CommonUtil.showSessionExpiredToast(getActivity());
                    } else if (response.isSuccessful()) {
                        Log.e(TAG, "onResponse: " + response.body());

                        try {
                            // The toast and the refresh run only while the fragment is attached,
                            // because getResources needs a host. Sending message 0 to
                            // HomeActivity.updateUserData passes the change on to the activity.
                            if (isAdded()) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.Text_Work_Profile_Update_Success), Toast.LENGTH_SHORT).show();
                                try {
                                    HomeActivity.updateUserData.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Any other HTTP error shows the message field of the error body, parsed
                        // as ServerModel. If reading or parsing the body fails, the general error
                        // text is shown instead.
                        String errorMessage;
                        try {
                            ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                            errorMessage = serverModel.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMessage = getResources().getString(R.string.Error_General);
                        }

                        String popupTitle = "";
                        String popupMessage = errorMessage;
                        String positiveButton = getResources().getString(R.string.Button_OK);

                        CommonUtil.buildAlertDialog(getActivity(), popupTitle, popupMessage, positiveButton, true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                }

                // A transport failure is classified by connectivity: no connection, a slow
                // connection, or otherwise a general error. Retry calls this method again, which
                // rebuilds the request from the current form.
                @Override
                public void onFailure(Call<ServerModel> call, Throwable t) {
                    if (!isAdded()) return;
                    String popupTitle, popupMessage;
                    if (!Connectivity.isConnected(getActivity())) {
                        Log.e(TAG, "onFailure: internet not available");
                        popupTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                        popupMessage = getResources().getString(R.string.Text_Connection_Issue);

                    } else if (!Connectivity.isConnectedFast(getActivity())) {
                        Log.e(TAG, "onFailure: poor network");
                        popupTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                        popupMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                        popupTitle = getResources().getString(R.string.Popup_Title_Error);
                        popupMessage = getResources().getString(R.string.Error_General);
                    }

                    String positiveButton = getResources().getString(R.string.retry);
                    String negativeButton = getResources().getString(R.string.Button_Cancel);

                    CommonUtil.buildAlertDialog(getActivity(), popupTitle, popupMessage, positiveButton, negativeButton, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                callUpdateWorkWebservice();
                            }
                        }
                    }).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddPosKeywordPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        final EditText input = new EditText(getActivity());
        input.setHint(R.string.Placeholder_Add_Keyword);
        FrameLayout container = new FrameLayout(getActivity());
        int padding = CommonUtil.dpToPx(16);
        container.setPadding(padding, padding, padding, 0);
        container.addView(input);
        builder.setView(container);

        // Set up the buttons
        builder.setPositiveButton(getResources().getString(R.string.Button_Add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                tcPosKeywords.addTag(input.getText().toString());

                if (!(tvJobCategory.getText() == null || tvJobCategory.getText().toString().isEmpty() ||
                        tvPrimaryOccupation.getText() == null || tvPrimaryOccupation.getText().toString().isEmpty())) {
                    callUpdateWorkWebservice();
                } else {
                    showJobCategoryError();
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.Button_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }


    /**
     * Prompt for negative keywords. Blank input closes the dialog; otherwise the tag is added and
     * saved when the category and occupation texts are present, or showJobCategoryError explains
     * why it was not saved.
     */
    private void showAddNegKeywordPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        final EditText input = new EditText(getActivity());
        input.setHint(R.string.Placeholder_Add_Keyword);
        FrameLayout container = new FrameLayout(getActivity());
        int padding = CommonUtil.dpToPx(16);
        container.setPadding(padding, padding, padding, 0);
        container.addView(input);
        builder.setView(container);

        // Set up the buttons
        builder.setPositiveButton(getResources().getString(R.string.Button_Add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (input.getText().toString().trim().equals("")) {
                    dialog.cancel();
                    hideKeyboard(getActivity());
                } else {
                    tcNegKeywords.addTag(input.getText().toString());

                    if (!(tvJobCategory.getText() == null || tvJobCategory.getText().toString().isEmpty() ||
                            tvPrimaryOccupation.getText() == null || tvPrimaryOccupation.getText().toString().isEmpty())) {
                        callUpdateWorkWebservice();
                    } else {
                        showJobCategoryError();
                    }
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.Button_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    private void showJobOccupationError() {
        String title = "";
        String message = getResources().getString(R.string.Error_Job_Category_Occupation_Empty);
        String positiveButton = getResources().getString(R.string.Button_OK);

        CommonUtil.buildAlertDialog(getActivity(), title, message, positiveButton, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    private void callGetJobCategoryWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        Call<JobCategoryModel> call = JobswipeApplication.getWebservice().getJobCategories();
        call.enqueue(new Callback<JobCategoryModel>() {
            @Override
            public void onResponse(Call<JobCategoryModel> call, final Response<JobCategoryModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (!response.isSuccessful() && isAdded()) {
                    String errorMessage;
                    try {
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = serverModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getResources().getString(R.string.Error_General);
                    }

                    String popupTitle = "";
                    String popupMessage = errorMessage;
                    String positiveButton = getResources().getString(R.string.Button_OK);

                    CommonUtil.buildAlertDialog(getActivity(), popupTitle, popupMessage, positiveButton, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Call<JobCategoryModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded()) return;

                String popupTitle, popupMessage;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    popupTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    popupMessage = getResources().getString(R.string.Text_Connection_Issue);

                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    popupTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    popupMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    popupTitle = getResources().getString(R.string.Popup_Title_Error);
                    popupMessage = getResources().getString(R.string.Error_General);
                }

                String positiveButton = getResources().getString(R.string.retry);
                String negativeButton = getResources().getString(R.string.Button_Cancel);

                CommonUtil.buildAlertDialog(getActivity(), popupTitle, popupMessage, positiveButton, negativeButton, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            callGetJobCategoryWebservice();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Occupations from a configuration fetch, kept between taps. It is null until the first
     * successful fetch, and the occupation tap uses that to decide between calling the server and
     * reusing the list.
     */
    private List<ConfigModel.Result.Occupation> occupationsList;

    /**
     * Fetches the full configuration only for its flat occupations list, keeps that list, and
     * opens the search dialog with it. The loader shows until either callback runs.
     */
    private void callOccupationWebservice() {
        pbLoader.setVisibility(View.VISIBLE);
        Call<ConfigModel> call = JobswipeApplication.getWebservice().getConfiguration();
        call.enqueue(new Callback<ConfigModel>() {
            @Override
            public void onResponse(Call<ConfigModel> call, final Response<ConfigModel> response) {
                pbLoader.setVisibility(View.GONE);
                // An error response shows the server's message and leaves occupationsList null, so
                // the next tap fetches again.
                if (response.isSuccessful()) {
                    occupationsList = response.body().result.occupations;
                    showOccupationListDialog(occupationsList);//show dialog
                } else if (isAdded()) {
                    String errorMessage;
                    try {
                        ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = serverModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getResources().getString(R.string.Error_General);
                    }

                    String popupTitle = "";
                    String popupMessage = errorMessage;
                    String positiveButton = getResources().getString(R.string.Button_OK);

                    CommonUtil.buildAlertDialog(getActivity(), popupTitle, popupMessage, positiveButton, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
            }

            // Failure handling matches the update call, and Retry repeats this fetch.
            @Override
            public void onFailure(Call<ConfigModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                if (!isAdded()) return;

                String popupTitle, popupMessage;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    popupTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    popupMessage = getResources().getString(R.string.Text_Connection_Issue);

                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    popupTitle = getResources().getString(R.string.Popup_Title_Connection_Issue);
                    popupMessage = getResources().getString(R.string.Text_Poor_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    popupTitle = getResources().getString(R.string.Popup_Title_Error);
                    popupMessage = getResources().getString(R.string.Error_General);
                }

                String positiveButton = getResources().getString(R.string.Button_Retry);
                String negativeButton = getResources().getString(R.string.Button_Cancel);

                CommonUtil.buildAlertDialog(getActivity(), popupTitle, popupMessage, positiveButton, negativeButton, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            callOccupationWebservice();//call job occupation webservice
                        }
                    }
                }).show();
            }
        });
    }
    /**
     * Shows a full-width search dialog over the given occupations and raises the keyboard. The
     * whole list is rebuilt and a new adapter is set on every text change. Nothing happens when
     * the fragment is detached.
     */
    private void showOccupationListDialog(final List<ConfigModel.Result.Occupation> occupationsList) {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_list_search_occupation);
            dialog.show();
            // setLayout is applied after show, once the dialog window exists, so the dialog spans
            // the screen width.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // set up the search field and the result list
            final EditText etListSearch = dialog.findViewById(R.id.et_list_search);
            RecyclerView rvListSearch = dialog.findViewById(R.id.rv_list_search);
            etListSearch.setHint(getResources().getString(R.string.Placeholder_Occupation_Search));
            etListSearch.requestFocus();

            WorkProfileFragment.this.showKeyboard(getActivity());


            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvListSearch.getContext(),
                    DividerItemDecoration.VERTICAL);
            rvListSearch.addItemDecoration(dividerItemDecoration);

            etListSearch.addTextChangedListener(new TextWatcher() {
                // Four fixed entries, all under JobId.JOB_CATEGORY_ID: not listed, first job,
                // student and hourly. They are shown for an empty query and whenever a query
                // matches nothing, so the list is never empty.
                private List<ConfigModel.Result.Occupation> getDefaultList() {
                    ConfigModel.Result.Occupation notListedOccupation = new ConfigModel.Result.Occupation();
                    notListedOccupation.jobCategoryId = JobId.JOB_CATEGORY_ID;
                    notListedOccupation.occupationId = JobId.OccupationId.NOT_LISTED;
                    notListedOccupation.title = getResources().getString(R.string.Text_Occupation_Not_Listed);

                    ConfigModel.Result.Occupation firstJobOccupation = new ConfigModel.Result.Occupation();
                    firstJobOccupation.jobCategoryId = JobId.JOB_CATEGORY_ID;
                    firstJobOccupation.occupationId = JobId.OccupationId.FIRST_JOB;
                    firstJobOccupation.title = getResources().getString(R.string.Text_Occupation_First_Job);

                    ConfigModel.Result.Occupation studentOccupation = new ConfigModel.Result.Occupation();
                    studentOccupation.jobCategoryId = JobId.JOB_CATEGORY_ID;
                    studentOccupation.occupationId = JobId.OccupationId.STUDENT;
                    studentOccupation.title = getResources().getString(R.string.Text_Occupation_Student);

                    ConfigModel.Result.Occupation hourlyOccupation = new ConfigModel.Result.Occupation();
                    hourlyOccupation.jobCategoryId = JobId.JOB_CATEGORY_ID;
                    hourlyOccupation.occupationId = JobId.OccupationId.HOURLY;
                    hourlyOccupation.title = getResources().getString(R.string.Text_Occupation_Hourly_View_Label);

                    List<ConfigModel.Result.Occupation> defaultList = Arrays.asList(notListedOccupation, firstJobOccupation, studentOccupation, hourlyOccupation);
                    return defaultList;
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    List<ConfigModel.Result.Occupation> filteredList = new ArrayList<>();
                    // Matching is a case-insensitive substring test: an occupation matches when
                    // its title, or any comma-separated keyword, contains the query. For example,
                    // the query nur matches the title Nurse, and it also matches a title Carer
                    // whose keywords are care,nursing.
                    if (charSequence.length() == 0) {
                        filteredList.addAll(getDefaultList());
                    } else {
                        for (ConfigModel.Result.Occupation modelTemp : occupationsList) {
                            // A missing or empty language code is set to en-GB on the cached model
                            // itself, and it stays that way until the model is re-read from
                            // preferences. Only occupations whose languageCode equals this code
                            // are considered.
                            if (userModel.result.countryOccupationLanguageCode == null || userModel.result.countryOccupationLanguageCode.isEmpty()) {
                                userModel.result.countryOccupationLanguageCode = "en-GB";
                            }
                            if (userModel.result.countryOccupationLanguageCode.equals(modelTemp.languageCode)) {
                                if (modelTemp.keywords != null && !modelTemp.keywords.isEmpty()) {
                                    // Keywords are split on commas with no trimming, so a keyword
                                    // after a comma and a space keeps its leading space. That
                                    // space only changes the result for queries that include it.
                                    String[] keyWordArray = modelTemp.keywords.split(",");
                                    boolean isFiltered = false;
                                    for (String keyword : keyWordArray) {
                                        if (modelTemp.title.toLowerCase().contains(charSequence.toString().toLowerCase()) || keyword.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                            isFiltered = true;
                                            break;
                                        }
                                    }
                                    if (isFiltered) {
                                        filteredList.add(modelTemp);
                                    }
                                } else {
                                    if (modelTemp.title.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                        filteredList.add(modelTemp);
                                    }
                                }
                            }
                        }
                        // If a query matches nothing, the four default entries are shown instead.
                        if (filteredList.size() == 0) {
                            filteredList.addAll(getDefaultList());
                        }
                    }
                    // A selection creates an occupation that holds only the two ids, takes the
                    // occupation's category from the configuration, shows the title, closes the
                    // dialog, hides the keyboard and saves. It then may prompt for a keyword.
                    SearchListAdapter listAdapter = new SearchListAdapter(filteredList, new SearchOccupationItemClickListener() {
                        @Override
                        public void itemClicked(ConfigModel.Result.Occupation selectedJobOccupation, int position) {
                            dialog.dismiss();
                            ConfigModel.Result.JobCategory.Occupation selectedOccupation = new ConfigModel.Result.JobCategory.Occupation();
                            selectedOccupation.jobCategoryId = selectedJobOccupation.jobCategoryId;
                            selectedOccupation.occupationId = selectedJobOccupation.occupationId;

                            jobOccupation = selectedOccupation;
                            for (ConfigModel.Result.JobCategory jobCat : configModel.result.jobCategories) {
                                if (jobCat.jobCategoryId.equals(selectedJobOccupation.jobCategoryId)) {
                                    jobCategory = jobCat;
                                    tvJobCategory.setText(jobCat.title);
                                    break;
                                }
                            }
                            tvPrimaryOccupation.setText(selectedJobOccupation.title);
                            if(getActivity() != null){
                                WorkProfileFragment.this.hideKeyboard(getActivity());
                            }
                            callUpdateWorkWebservice();
                            checkAndShowKeywordPopup();
                        }
                    });
                    rvListSearch.setAdapter(listAdapter);
                    rvListSearch.setVisibility(View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Setting the text fires the watcher once, so the dialog opens with the default
            // entries already listed.
            etListSearch.setText("");
        }
    }


    /**
     * Recycler adapter for the occupation search rows. It shows the list it is given, and a row
     * tap reports that occupation and its position to the supplied listener.
     */
    class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchListViewHolder> implements Filterable {
        private List<ConfigModel.Result.Occupation> list;
        private List<ConfigModel.Result.Occupation> filteredList;
        private SearchOccupationItemClickListener clickListener;

        /**
         * filteredList starts out as the same list object that is passed in, and the rows are read
         * from filteredList.
         */
        public SearchListAdapter(List<ConfigModel.Result.Occupation> list, SearchOccupationItemClickListener _clickListener) {
            this.list = list;
            filteredList = list;
            clickListener = _clickListener;
        }

        @Override
        public SearchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getLayoutInflater here is the enclosing fragment's, which this inner class can
            // reach.
            View view = getLayoutInflater().inflate(R.layout.country_city_item, parent, false);
            return new SearchListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SearchListViewHolder holder, int position) {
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
                        List<ConfigModel.Result.Occupation> filteredList1 = new ArrayList<>();
                        for (ConfigModel.Result.Occupation jobCat : list) {
                            if (jobCat.title.toLowerCase().startsWith(charString.toLowerCase())) {
                                filteredList1.add(jobCat);
                            }
                        }

                        filteredList = filteredList1;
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

            public SearchListViewHolder(View itemView) {
                super(itemView);
                tvItem = (TextView) itemView.findViewById(R.id.tvItem);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the row's position at the time of the tap, not
                        // the position it was bound at.
                        clickListener.itemClicked(filteredList.get(getAdapterPosition()), getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * When the chosen occupation id is one of three fixed values and no positive keyword tag
     * exists yet, the keyword dialog is posted 1000 ms later on a Handler for the current thread.
     * Exceptions are logged and not rethrown.
     */
    private void checkAndShowKeywordPopup() {
        try {
            if (jobOccupation != null && (jobOccupation.occupationId == JobId.OccupationId.NOT_LISTED || jobOccupation.occupationId == JobId.OccupationId.FIRST_JOB ||
                    jobOccupation.occupationId == JobId.OccupationId.STUDENT) && tcPosKeywords.getTags().size() == 0) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showKeywordDialog();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prompts for one positive keyword. An entry that is blank or only whitespace just closes the
     * dialog. Otherwise the text is added as typed, without trimming, and saved only when both the
     * category and occupation texts are non-empty. If either is empty the tag stays in the
     * container unsaved and no error is shown.
     */
    private void showKeywordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.Text_Instruction_Add_Keyword));
        final EditText input = new EditText(getActivity());
        input.setHint(R.string.Placeholder_Add_Keyword);
        // The single-line input keeps the entry to one tag's text.
        input.setSingleLine(true);
        input.setTextSize(15);
        input.requestFocus();
        FrameLayout container = new FrameLayout(getActivity());
        int padding = CommonUtil.dpToPx(16);
        container.setPadding(padding, padding, padding, 0);
        container.addView(input);
        builder.setView(container);

        // Set up the buttons
        builder.setPositiveButton(getResources().getString(R.string.Button_Add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (input.getText().toString().trim().equals("")) {
                    dialog.cancel();

                    hideKeyboard(getActivity());
                } else {
                    tcPosKeywords.addTag(input.getText().toString());
                    if (!(tvJobCategory.getText() == null || tvJobCategory.getText().toString().isEmpty() ||
                            tvPrimaryOccupation.getText() == null || tvPrimaryOccupation.getText().toString().isEmpty())) {
                        callUpdateWorkWebservice();
                        if(getActivity() != null){
                            hideKeyboard(getActivity());
                        }
                    }
                }
            }
        });
        // Cancel closes the dialog and hides the keyboard that showKeyboard raised below.
        builder.setNegativeButton(getResources().getString(R.string.Button_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (getActivity() != null) {
                    hideKeyboard(getActivity());
                }
            }
        });

        builder.show();
        // Called after show so the keyboard comes up with the dialog already on screen.
        WorkProfileFragment.this.showKeyboard(getActivity());
    }

    /**
     * Both keyboard helpers call toggleSoftInput, which flips the keyboard based on whether it is
     * currently shown instead of setting a fixed state. Each call's effect therefore depends on
     * the calls before it, so shows and hides need to stay paired.
     */
    private void showKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * Callback for the Done button. The host supplies it through newInstance to decide what
     * finishing this screen does.
     */
    public interface DoneButtonListener {
        void onDoneButtonPressed();
    }

}
