/*
 * Inflates the header page of the related-jobs stack and sets its message to the Related tab
 * title.
 */
package com.mirorex.jobswipe.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotro.jobswipe.R;

/**
 * Header page of the related-jobs stack: jobs related to the ones the user shortlisted.
 */
public class RelatedTabFragment extends ParentFragment {

    public static RelatedTabFragment newInstance() {
        return new RelatedTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_tab, container, false);
        TextView tvSearchMsg = view.findViewById(R.id.tv_search_msg);
        // The text comes from a string resource, so the layout's own text is always replaced.
        tvSearchMsg.setText(R.string.Tab_Title_Related);
        return view;
    }
}
