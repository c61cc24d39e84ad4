/*
 * Lets the user view their current CV, upload one, or start building one in the app. The user
 * record is parsed from JSON stored in shared preferences under "userDataJson" and cached in
 * _userModel. onResume re-reads that record and updates the view button and the upload label, so
 * changes made on other screens show on return. Viewing a CV downloads the file and opens it in a
 * viewer, with a spinner shown while it loads. Without a file URL, viewing falls back to the build
 * tab of the parent CVHolderFragment.
 */
package com.mirorex.jobswipe.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.ui.cvbuilder.CVHolderFragment;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CVDownloadListener;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.File;

public class YourCvFragment extends ParentFragment {

    private static final String TAG = "YourCvFragment";
    private MaterialButton btViewCurrentCv;
    private MaterialButton btUploadCv;
    private MaterialButton btCreateJobSwipeCv;
    private ProgressBar loadingSpinner;
    private AnalyticsHelper analyticsHelper;
    private UserModel _userModel;
    /**
     * A single Gson instance is reused for every parse of the stored user JSON.
     */
    private Gson gson = new Gson();


    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment YourCvFragment.
     */
    public static YourCvFragment newInstance() {
        Bundle args = new Bundle();
        YourCvFragment fragment = new YourCvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach time, so the helper exists before onResume tracks the screen.
        analyticsHelper = new AnalyticsHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_your_cv, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        setListeners();
        // The first pass uses the lazily parsed model; onResume runs it again after a fresh parse.
        refreshButtonVisibility();
    }

    private void refreshUserModel() {
        // Unlike getUserModel, this always re-parses and replaces the cached model.
        _userModel = gson.fromJson(SharedPrefUtil.getString(getContext(), "userDataJson"), UserModel.class);
    }

    private void refreshButtonVisibility() {
        // Skips the update until findViews has bound the buttons.
        if (btViewCurrentCv != null) {

            // A null result counts as having no CV. With a CV, the view button shows and the
            // upload label offers an updated CV; otherwise the view button is hidden and the plain
            // upload label is used.
            if (getUserModel().result != null &&
                    getUserModel().result.hasACVAvailable()) {
                btViewCurrentCv.setVisibility(View.VISIBLE);
                btUploadCv.setText(R.string.Button_Upload_Updated_CV);
            } else {
                btViewCurrentCv.setVisibility(View.GONE);
                btUploadCv.setText(R.string.Button_Upload_CV);
            }
        }
    }

    private UserModel getUserModel() {
        // Parses only when nothing is cached yet; later calls return the same object until
        // refreshUserModel replaces it.
        if (_userModel == null) {
            _userModel = gson.fromJson(SharedPrefUtil.getString(getContext(), "userDataJson"), UserModel.class);
        }
        return _userModel;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((HomeActivity) getContext()).setMsgVisbility(false);
        analyticsHelper.trackFirebaseScreen(getActivity(), "Your CV");
        refreshUserModel();
        refreshButtonVisibility();
    }

    private void setListeners() {
        //Upload cv
        btUploadCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(getActivity(), SelectCvActivity.class);
                intent.putExtra("fromScreen", 22);
                startActivity(intent);

            }
        });
        btViewCurrentCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // result is taken to be non-null here because this button is only visible when
                // result exists and reports a CV.
                if (getUserModel().result.cvFileUrl != null) {
                    //there is a CV file URL, we need to download this and open the file
                    showLoading(true);
                    // The download may finish after the fragment is detached, so each callback
                    // checks getContext before touching the UI.
                    CommonUtil.downloadCV(getContext(), getUserModel().result.cvFileUrl, getUserModel().result.cvFileName, new CVDownloadListener() {
                        @Override
                        public void success(File file) {
                            if (getContext() != null) {
                                showLoading(false);
                                CommonUtil.startFileViewIntent(getContext(), file);
                            }
                        }

                        @Override
                        public void failed(String message) {
                            if (getContext() != null) {
                                showLoading(false);
                                Toast.makeText(getContext(), getString(R.string.Popup_Title_Error) + " " + message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // With no file URL, a view tap acts like a Create CV tap.
                    btCreateJobSwipeCv.callOnClick();
                }

            }
        });

        btCreateJobSwipeCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the parent to tab 1 only when this fragment is nested inside a
                // CVHolderFragment; otherwise the tap does nothing.
                if (getParentFragment() instanceof CVHolderFragment) {
                    CVHolderFragment cvHolderFragment = (CVHolderFragment) getParentFragment();
                    cvHolderFragment.selectTabPosition(1);
                }
            }
        });
    }

    private void showLoading(boolean showLoading) {
        // Changes the views only while the fragment is added. The view button stays disabled
        // during loading, so a second download cannot start.
        if (isAdded()) {
            btViewCurrentCv.setEnabled(!showLoading);
            if (showLoading) {
                loadingSpinner.setVisibility(View.VISIBLE);
            } else {
                loadingSpinner.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Binds the buttons from fragment_your_cv. This must run before setListeners, which
     * dereferences all three buttons.
     */
    private void findViews(View view) {
        btViewCurrentCv = view.findViewById(R.id.bt_view_current_cv);
        btUploadCv = view.findViewById(R.id.bt_upload_cv);
        btCreateJobSwipeCv = view.findViewById(R.id.bt_create_jobswipe_cv);
        loadingSpinner = view.findViewById(R.id.pb_loader);
    }

}
