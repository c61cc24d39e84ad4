/*
 * Holds the five text views of one hourly job row, so an adapter can bind a row without looking
 * its views up again. The constructor finds each view once, by id, in the row it is given.
 */
package com.mirorex.jobswipe.ui.hourly;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;

public class CourseViewHolder extends RecyclerView.ViewHolder {
    public TextView tvCourseName;
    public TextView tvLocation;
    public TextView tv_company_name;
    public TextView shortlistText;
    public TextView viewApplyText;
    /**
     * Layout that rows should come from; a lookup below whose id is absent from the row leaves its
     * field null.
     */
    public static final int LAYOUT_ID = R.layout.hourly_job_item;

    public CourseViewHolder(View view) {
        super(view);
        tvCourseName = (TextView) view.findViewById(R.id.tvCName);
        tvLocation = (TextView) view.findViewById(R.id.tvLocation);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        shortlistText = (TextView) view.findViewById(R.id.tv_shortlist);
        viewApplyText = (TextView) view.findViewById(R.id.tv_view_offer);
    }
}
