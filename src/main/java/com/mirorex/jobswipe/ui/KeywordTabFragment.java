/*
 * Shows the stored user's keyword-search settings as a compact header: up to two positive and two
 * negative keywords with a count of the rest, a prompt when no positive keyword is set, and either
 * the chosen job types or an "all types" label. The views are filled from the user JSON kept in
 * shared preferences, which is read again on each resume and whenever message 0 reaches the static
 * handler. Tapping "Change" or the prompt opens the work profile as a full-screen dialog, at most
 * one at a time.
 */
package com.mirorex.jobswipe.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Header page of the keyword search (search2) on the job stack: the positive and negative
 * keywords and the job types; "Change" opens the work profile for the keyword search.
 */
public class KeywordTabFragment extends ParentFragment {

    /**
     * Set while the view exists and cleared in onDestroyView, so other code can ask for a refresh
     * by sending message 0; a sender has to check it for null first.
     */
    public static Handler updateUserModel;

    private UserModel userModel;
    private TextView tvSearchMsg;
    private TextView tvChange;
    private LinearLayout llPosKeywords;
    private TextView tvPosK1;
    private TextView tvPosK2;
    private TextView tvPosKeywordCount;
    private LinearLayout llNegKeywords;
    private TextView tvNegK1;
    private TextView tvNegK2;
    private TextView tvNegKeywordCount;
    private TextView tvNoKeywordsFound;
    private LinearLayout llJobTypes;
    private TextView tvTypes;
    private TextView tvAllTypes;

    public static KeywordTabFragment newInstance() {
        return new KeywordTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keyword_tab, container, false);
        tvSearchMsg = view.findViewById(R.id.tv_search_msg);
        tvChange = view.findViewById(R.id.tv_change);
        llPosKeywords = view.findViewById(R.id.ll_pos_keywords);
        tvPosK1 = view.findViewById(R.id.tv_pos_k1);
        tvPosK2 = view.findViewById(R.id.tv_pos_k2);
        tvPosKeywordCount = view.findViewById(R.id.tv_pos_keyword_count);
        llNegKeywords = view.findViewById(R.id.ll_neg_keywords);
        tvNegK1 = view.findViewById(R.id.tv_neg_k1);
        tvNegK2 = view.findViewById(R.id.tv_neg_k2);
        tvNegKeywordCount = view.findViewById(R.id.tv_neg_keyword_count);
        tvNoKeywordsFound = view.findViewById(R.id.tvNoKeywordsFound);
        llJobTypes = view.findViewById(R.id.ll_job_types);
        tvTypes = view.findViewById(R.id.tvTypes);
        tvAllTypes = view.findViewById(R.id.tv_all_types);

        // Built on the main thread in onCreateView, so refreshes run there; isAdded skips a
        // message that arrives after the fragment has been detached, and other message codes are
        // ignored.
        updateUserModel = new Handler(msg -> {
            if (msg.what == 0 && isAdded()) {
                setUserData();
            }
            return false;
        });
        tvChange.setOnClickListener(v -> openWorkProfileInDialog());
        tvNoKeywordsFound.setOnClickListener(v -> openWorkProfileInDialog());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the handler here stops refresh requests from reaching views that no longer
        // exist.
        updateUserModel = null;
    }

    private void openWorkProfileInDialog() {
        FragmentManager manager = getChildFragmentManager();
        // A second tap while the dialog is showing finds it by tag and opens nothing.
        if (manager.findFragmentByTag("WorkProfileModalFragment") != null) {
            return;
        }
        WorkProfileModalFragment workProfileModalFragment = new WorkProfileModalFragment("keyword");
        // showNow commits at once, so the dialog and its window already exist on the next line;
        // the full-screen layout can only be set after this.
        workProfileModalFragment.showNow(manager, "WorkProfileModalFragment");
        Dialog dialog = workProfileModalFragment.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setUserData() {
        // Parsed afresh on each call rather than kept, so changes saved by other screens show up;
        // with no user or no result the views keep what they already show.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(getActivity(), "userDataJson"), UserModel.class);
        if (userModel == null || userModel.result == null) {
            return;
        }
        UserModel.Result user = userModel.result;
        tvChange.setText(R.string.Button_Change);
        tvSearchMsg.setText(R.string.Tab_Title_Keyword_Search);
        tvAllTypes.setText(R.string.Text_All_Job_Types);
        showKeywords(user.search2KeywordPhrases, "+ ", llPosKeywords, tvPosK1, tvPosK2, tvPosKeywordCount);
        showKeywords(user.search2NegativeKeywordPhrases, "- ", llNegKeywords, tvNegK1, tvNegK2, tvNegKeywordCount);
        // Only the positive list decides the prompt, so negative keywords alone still show it;
        // INVISIBLE keeps the space the row takes.
        boolean noKeywords = user.search2KeywordPhrases == null || user.search2KeywordPhrases.isEmpty();
        tvNoKeywordsFound.setText(R.string.Text_Please_Enter_A_Keyword);
        tvNoKeywordsFound.setVisibility(noKeywords ? View.VISIBLE : View.INVISIBLE);

        // Each flag counts only when it is TRUE, so null is treated as off.
        List<String> types = new ArrayList<>();
        if (Boolean.TRUE.equals(user.search2FullTime)) types.add(getString(R.string.Hours_Full_Time));
        if (Boolean.TRUE.equals(user.search2PartTime)) types.add(getString(R.string.Hours_Part_Time));
        if (Boolean.TRUE.equals(user.search2Temporary)) types.add(getString(R.string.Job_Type_Temporary_Gig));
        if (Boolean.TRUE.equals(user.search2Contract)) types.add(getString(R.string.Job_Type_Contract));
        if (Boolean.TRUE.equals(user.search2Apprenticeship)) types.add(getString(R.string.Job_Type_Apprentice));
        // All five types on gives the "all job types" label instead; with two, say full time and
        // contract, the text is the two names joined by a comma with no space, and with none the
        // list row still shows, empty.
        if (types.size() < 5) {
            tvTypes.setText(TextUtils.join(",", types));
            llJobTypes.setVisibility(View.VISIBLE);
            tvAllTypes.setVisibility(View.INVISIBLE);
        } else {
            llJobTypes.setVisibility(View.INVISIBLE);
            tvAllTypes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first two keywords (cut to 16 characters) and a "+N more" count for the rest.
     */
    private void showKeywords(List<String> keywords, String sign, LinearLayout row, TextView first, TextView second, TextView count) {
        // A null or empty list hides the whole row and leaves its text views as they were.
        if (keywords == null || keywords.isEmpty()) {
            row.setVisibility(View.INVISIBLE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        TextView[] views = {first, second};
        // Example: four keywords give the sign before the first two and "+2 more"; a 20-character
        // keyword shows its first 16 characters and "...", and with one keyword the second view is
        // hidden.
        for (int i = 0; i < views.length; i++) {
            if (i < keywords.size()) {
                String keyword = keywords.get(i);
                views[i].setText(sign + (keyword.length() > 16 ? keyword.substring(0, 16) + "..." : keyword));
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.INVISIBLE);
            }
        }
        if (keywords.size() > 2) {
            count.setText("+" + (keywords.size() - 2) + " " + getString(R.string.Text_More));
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.INVISIBLE);
        }
    }
}
