/*
 * Full-screen dialog fragment that embeds a WorkProfileFragment for keyword or occupation
 * selection. Whenever the dialog closes, it sends an empty message to the static update handlers
 * of several other screens so they can refresh user data. The target name travels under the
 * "loadFragement" key from the constructor to onCreate and then to onCreateView, which passes it
 * to the child and picks the title. The child's Done button and onStop both go through onDismiss.
 * onDismiss sets a flag, and onResume checks that flag to close a dialog that is still showing.
 */
package com.mirorex.jobswipe.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welnotro.jobswipe.R;

/**
 * Full-screen modal dialog hosting a WorkProfileFragment
 */
public class WorkProfileModalFragment extends DialogFragment {

    private String fragmentToBeOpen = "";
    private WorkProfileModalFragment WorkProfileModalFragment;

    /**
     * The target name is also kept in the arguments bundle, so onCreate reads it back when the
     * system recreates the fragment through the empty constructor.
     */
    public WorkProfileModalFragment(String stubtoGoTo) {
        this.fragmentToBeOpen = stubtoGoTo;
        WorkProfileModalFragment = new WorkProfileModalFragment();
        Bundle args = new Bundle();
        args.putString("loadFragement", stubtoGoTo);
        setArguments(args);
    }

    public WorkProfileModalFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentToBeOpen = getArguments().getString("loadFragement");
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The child gets the target name plus "callingFrom" set to "modal". The setArguments call
        // below replaces whatever arguments newInstance attached.
        Bundle bundle = new Bundle();
        bundle.putString("loadFragement", fragmentToBeOpen);
        bundle.putString("callingFrom", "modal");
        WorkProfileFragment fragement = WorkProfileFragment.newInstance(fragmentToBeOpen, new WorkProfileFragment.DoneButtonListener() {
            @Override
            public void onDoneButtonPressed() {
                // Done in the child closes the modal through onDismiss, so every listening screen
                // is notified.
                onDismiss(getDialog());
            }
        });
        fragement.setArguments(bundle);

        View view = inflater.inflate(R.layout.dialog_fragment, container, false);

        // The child is added only while attached to an activity. Otherwise the container stays
        // empty. It replaces a child restored after recreation, so only one is shown.
        if (getActivity() != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.dialog_container, fragement).commit();
        }

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // "keyword" in any letter case selects the keyword title. Any other value, null included,
        // shows the occupation title.
        if (fragmentToBeOpen != null && fragmentToBeOpen.equalsIgnoreCase("keyword")) {
            tvTitle.setText(R.string.Tab_Title_Keyword_Search);
        } else {
            tvTitle.setText(R.string.Tab_Title_Occupation);
        }

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment, for example when the app goes to the background, notifies the
        // screens and closes the dialog.
        onDismiss(getDialog());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("modal", "onDetach: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("modal", "onDestroy: ");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Each handler is a static field and may be null when its screen does not exist; each
        // non-null one receives a message with what = 0. An exception is only printed, so the
        // dismissal below still runs.
        try {
            if (HomeActivity.updateUserData != null) {
                HomeActivity.updateUserData.sendEmptyMessage(0);
            }

            if (OccupationTabFragment.updateUserModel != null) {
                OccupationTabFragment.updateUserModel.sendEmptyMessage(0);
            }

            if (KeywordTabFragment.updateUserModel != null) {
                KeywordTabFragment.updateUserModel.sendEmptyMessage(0);
            }

            if (HomeFragment.handlerUpdateStack!=null){
                HomeFragment.handlerUpdateStack.sendEmptyMessage(0);
            }

            if (RecommendedCourseTabFragment.updateUserModel != null){
                RecommendedCourseTabFragment.updateUserModel.sendEmptyMessage(0);
            }

            if (WorkProfileFragment.updateUserModel != null){
                WorkProfileFragment.updateUserModel.sendEmptyMessage(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A rotation keeps the dialog; any other dismissal also removes the fragment.
        if (!getActivity().isChangingConfigurations()) {
            super.onDismiss(dialog);
        }
        if (getDialog() != null) {
            getDialog().dismiss();
            // Records that this dialog was dismissed, so onResume can close it if it is shown
            // again.
            isDismissed = true;
        }
    }

    public void dismissAllDialogFragments() {
        // Pops child back-stack entries back to and including the one named "dialog"; nothing is
        // popped if no such entry exists.
        getChildFragmentManager().popBackStack("dialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private boolean isDismissed = false;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("modal", "onResume: ");
        if (getDialog() != null) {
            // Only a dialog that has already passed through onDismiss is closed here.
            if (getDialog().isShowing() && isDismissed) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public int getTheme() {
        // The dialog is built with this theme resource.
        return R.style.FullScreenDialog;
    }

}
