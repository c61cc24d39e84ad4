/*
 * Shows the user's saved occupation, up to two keyword phrases with a count of the rest, and the
 * chosen job types, all read from a user model stored as JSON in shared preferences.
 * onActivityCreated finds the views in the kept root view, parses the model in init and fills the
 * views in setUserData. onResume fills them again from the model already parsed. The public static
 * handler updateUserModel lets other code request a fresh read: a message with what set to 0
 * parses the preferences again and redraws. Tapping the Change text or the parent layout opens the
 * work profile dialog full screen.
 */
package com.mirorex.jobswipe.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welnotro.jobswipe.R;
import com.google.gson.Gson;
import com.welnotro.jobswipe.util.JobId;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class OccupationTabFragment extends ParentFragment {

    /**
     * Holds the fragment most recently created by newInstance; each call replaces it.
     */
    private static OccupationTabFragment occupationTabFragment;
    /**
     * Reassigned in every onCreateView, so it points at the handler of whichever instance last ran
     * onCreateView.
     */
    public static Handler updateUserModel;
    private final String TAG;
    /**
     * Parsed in init from the "userDataJson" preference. setUserData reads its result field
     * without a null check, so init must have produced a model first.
     */
    private UserModel userModel;

    private TextView tvJobTitle;
    private TextView tvChange;
    private View rootView;
    private ConstraintLayout clParent;

    private LinearLayout ll_pos_keywords;
    private TextView tv_pos_k1;
    private TextView tv_pos_k2;
    private TextView tv_pos_keyword_count;
    private TextView tvNoKeywordsFound;
    private TextView tvAllTypes;
    private LinearLayout ll_job_types;
    private TextView tvTypes;
    private TextView tvLabelJobType;
    private ConstraintLayout constraintLayout;

    public OccupationTabFragment() {
        TAG = "OccupationTabFragment";
    }

    /**
     * Each call makes a new fragment, so a new home screen doesn't take over the views, and with
     * them the window, of an earlier one.
     */
    public static OccupationTabFragment newInstance() {

        occupationTabFragment = new OccupationTabFragment();
        return occupationTabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_occupation_tab, container, false);
        // keep the first inflated view across recreations
        if (rootView == null) {
            rootView = view;
        }

        // Built on the thread running onCreateView, the main thread, so handleMessage may update
        // views. The isAdded check keeps init and setUserData from running on a detached fragment,
        // and returning false lets the Handler's own handleMessage run as well.
        updateUserModel = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0 && isAdded()) {
                    init();
                    setUserData();
                }
                return false;
            }
        });

        Log.e("Frag o", "onCreateView: " + rootView.getId());

        // rootView is returned rather than the new inflation, so the views found in
        // onActivityCreated stay the ones on screen.
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the model already in memory; preferences are read again only in init.
        setUserData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found on rootView first because init's follow-up setUserData needs them; this
        // runs before onResume, whose setUserData relies on the same fields.
        findViews(rootView);
        init();
        setUserData();

//        Listeners

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWorkProfileInDialog();
            }
        });

        clParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWorkProfileInDialog();
            }
        });


    }

    private void openWorkProfileInDialog() {
        FragmentManager manager = getChildFragmentManager();
        // If a dialog with this tag is already visible, the tap does nothing, so taps on the text
        // and the layout cannot stack dialogs.
        Fragment dialogFragment = manager.findFragmentByTag("WorkProfileModalFragment");
        if (dialogFragment != null) {
            if (dialogFragment.isVisible()) {
                return;
            }
        }

        WorkProfileModalFragment workProfileModalFragment = new WorkProfileModalFragment("Occupation");
        workProfileModalFragment.showNow(manager, "WorkProfileModalFragment");


        // showNow() creates the dialog at once, so the full-screen layout can be applied.
        Dialog dialog = workProfileModalFragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog window to fill the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    private void findViews(View view) {
        clParent = view.findViewById(R.id.clParent);
        tvChange = view.findViewById(R.id.tv_change);
        tvJobTitle = view.findViewById(R.id.tv_search_msg);
        ll_pos_keywords = view.findViewById(R.id.ll_pos_keywords);
        ll_job_types = view.findViewById(R.id.ll_job_types);
        tv_pos_k1 = view.findViewById(R.id.tv_pos_k1);
        tv_pos_k2 = view.findViewById(R.id.tv_pos_k2);
        tv_pos_keyword_count = view.findViewById(R.id.tv_pos_keyword_count);
        tvNoKeywordsFound = view.findViewById(R.id.tvNoKeywordsFound);
        tvAllTypes = view.findViewById(R.id.tv_all_types);
        tvTypes = view.findViewById(R.id.tvTypes);
        tvLabelJobType = view.findViewById(R.id.tv_label_job_type);
    }

    private void init() {
        if (getActivity() != null) {
            Gson gson = new Gson();
            // The cast requires the host activity to be HomeActivity; when no activity is
            // attached, the previous model is kept.
            userModel = gson.fromJson(SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson"), UserModel.class);
        }

    }

    private void setUserData() {

        // Only a missing resource is caught; any other exception leaves this method.
        try {
            tvJobTitle.setText(userModel.result.occupation);

            tvChange.setText(getResources().getString(R.string.Button_Change));

            tvLabelJobType.setText(getResources().getString(R.string.Label_Types));

            tvAllTypes.setText(getResources().getString(R.string.Text_All_Job_Types));

            if (userModel.result.keywordPhrases != null) {

                // With one phrase, it is shown in the first slot and the second slot is hidden. A
                // phrase longer than 16 characters is cut to its first 16 plus "...", so a
                // 20-character phrase shows as "+ ", then 16 characters, then "...".
                if (userModel.result.keywordPhrases.size() == 1) {
                    tv_pos_k1.setVisibility(View.VISIBLE);
                    tv_pos_k2.setVisibility(View.INVISIBLE);

                    tv_pos_k1.setText("+ " + userModel.result.keywordPhrases.get(0));
                    if (userModel.result.keywordPhrases.get(0).length() > 16) {
                        tv_pos_k1.setText("+ " + userModel.result.keywordPhrases.get(0).substring(0, 16) + "...");
                    }

                } else if (userModel.result.keywordPhrases.size() == 2) {
                    tv_pos_k1.setVisibility(View.VISIBLE);
                    tv_pos_k1.setText("+ " + userModel.result.keywordPhrases.get(0));
                    if (userModel.result.keywordPhrases.get(0).length() > 16) {
                        tv_pos_k1.setText("+ " + userModel.result.keywordPhrases.get(0).substring(0, 16) + "...");
                    }

                    tv_pos_k2.setVisibility(View.VISIBLE);
                    tv_pos_k2.setText("+ " + userModel.result.keywordPhrases.get(1));
                    if (userModel.result.keywordPhrases.get(1).length() > 16) {
                        tv_pos_k2.setText("+ " + userModel.result.keywordPhrases.get(1).substring(0, 16) + "...");
                    }
                }

                // With more than two phrases, the first two fill the slots and the count shows the
                // rest, so five phrases give "+3 " followed by the More text.
                if (userModel.result.keywordPhrases.size() > 2) {
                    tv_pos_k1.setVisibility(View.VISIBLE);
                    tv_pos_k1.setText("+ " + userModel.result.keywordPhrases.get(0));
                    if (userModel.result.keywordPhrases.get(0).length() > 16) {
                        tv_pos_k1.setText("+ " + userModel.result.keywordPhrases.get(0).substring(0, 16) + "...");
                    }

                    tv_pos_k2.setVisibility(View.VISIBLE);
                    tv_pos_k2.setText("+ " + userModel.result.keywordPhrases.get(1));
                    if (userModel.result.keywordPhrases.get(1).length() > 16) {
                        tv_pos_k2.setText("+ " + userModel.result.keywordPhrases.get(1).substring(0, 16) + "...");
                    }

                    tv_pos_keyword_count.setVisibility(View.VISIBLE);
                    tv_pos_keyword_count.setText("+" + (String.valueOf(userModel.result.keywordPhrases.size() - 2)) + " " + getResources().getString(R.string.Text_More));
                } else {
                    tv_pos_keyword_count.setVisibility(View.INVISIBLE);
                }
            }

            // The not-listed occupation shows an underlined prompt. Otherwise the underline bit is
            // cleared with a mask, because the same view may have been underlined by an earlier
            // call.
            if (userModel.result.occupationId == JobId.OccupationId.NOT_LISTED) {
                tvNoKeywordsFound.setText(R.string.Text_Please_Enter_A_Keyword);
                tvNoKeywordsFound.setPaintFlags(tvNoKeywordsFound.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                tvNoKeywordsFound.setText(R.string.Text_No_Keyword_Occupation);
                tvNoKeywordsFound.setPaintFlags(tvNoKeywordsFound.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            }

            // A null or empty list hides the keyword row and shows the message instead. With an
            // empty list, the slots keep any text from an earlier call, but it is hidden along
            // with the row.
            if (userModel.result.keywordPhrases == null || userModel.result.keywordPhrases.size() < 1) {
                ll_pos_keywords.setVisibility(View.INVISIBLE);
                tvNoKeywordsFound.setVisibility(View.VISIBLE);
            } else {
                ll_pos_keywords.setVisibility(View.VISIBLE);
                tvNoKeywordsFound.setVisibility(View.INVISIBLE);
            }

            List<String> listPositionSearchMsg = new ArrayList<>();

            List<String> listKeywords = new ArrayList<>();
            // isAdded guards the getResources calls below in case the fragment is no longer
            // attached.
            if (isAdded()) {
                if (userModel.result.fullTime) {
                    listPositionSearchMsg.add(getResources().getString(R.string.Hours_Full_Time));
                }
                if (userModel.result.partTime) {
                    listPositionSearchMsg.add(getResources().getString(R.string.Hours_Part_Time));
                }
                if (userModel.result.temporary) {
                    listPositionSearchMsg.add(getResources().getString(R.string.Job_Type_Temporary_Gig));
                }
                if (userModel.result.contract) {
                    listPositionSearchMsg.add(getResources().getString(R.string.Job_Type_Contract));
                }
                if (userModel.result.apprenticeship) {
                    listPositionSearchMsg.add(getResources().getString(R.string.Job_Type_Apprentice));
                }

                // Five flags give at most five entries. Fewer than five are joined with a bare
                // comma and no space, and with none set the joined text is empty. All five show
                // the all-types text instead.
                if (listPositionSearchMsg.size() < 5) {
                    String jobTypes = TextUtils.join(",", listPositionSearchMsg);
                    tvTypes.setText(jobTypes);
                    ll_job_types.setVisibility(View.VISIBLE);
                    tvAllTypes.setVisibility(View.INVISIBLE);
                } else {
                    ll_job_types.setVisibility(View.INVISIBLE);
                    tvAllTypes.setVisibility(View.VISIBLE);
                }
            }

        } catch (Resources.NotFoundException excep) {
            excep.printStackTrace();
        }
    }


}
