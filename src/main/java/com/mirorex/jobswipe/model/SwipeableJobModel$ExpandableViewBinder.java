/*
 * Binds SwipeableJobModel to an expandable list item built from the same job card layout. The view
 * lookup into the model's fields and the call to bind() in resolveView match the other binders.
 * The only extra behaviour is the toggle view, where each click flips the item between expanded
 * and collapsed.
 */
package com.mirorex.jobswipe.model;

import android.view.View;
import android.widget.TextView;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.mindorks.placeholderview.ExpandableViewBinder;

public class SwipeableJobModel$ExpandableViewBinder extends ExpandableViewBinder<SwipeableJobModel, View> {
    public SwipeableJobModel$ExpandableViewBinder(SwipeableJobModel resolver) {
        super(resolver, R.layout.item_single_job_listing, true, false, false);
    }

    protected void bindChildPosition(int position) {

    }    @Deprecated
    protected void unbind() {

    }

    protected void bindClick(SwipeableJobModel resolver, View view) {

    }

    protected void bindLongClick(SwipeableJobModel resolver, View view) {

    }

    protected void bindViewPosition(SwipeableJobModel resolver, int position) {

    }    protected void bindParentPosition(int position) {

    }

    /**
     * The listener reads isExpanded() at click time, not when it is attached, so each tap reverses
     * whatever state the item is in at that moment, including changes made elsewhere.
     */
    protected void bindToggle(SwipeableJobModel resolver, View toggleView) {
        toggleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SwipeableJobModel$ExpandableViewBinder.this.isExpanded()) {
                    SwipeableJobModel$ExpandableViewBinder.this.collapse();
                } else {
                    SwipeableJobModel$ExpandableViewBinder.this.expand();
                }

            }
        });
    }

    protected void bindExpand(SwipeableJobModel resolver) {

    }

    protected void bindCollapse(SwipeableJobModel resolver) {

    }    protected void resolveView(SwipeableJobModel resolver) {
        ((SwipeableJobModel)resolver).bind();
    }

    @Deprecated
    protected void bindAnimation(int animKey, int animValue, View view) {

    }

    protected void recycleView() {
        SwipeableJobModel resolver = this.getResolver();
    }

    /**
     * The explicit casts assign the same nine views as the other binders; bind() needs all of
     * them, and the view field as well, to be set before resolveView runs.
     */
    protected void bindViews(SwipeableJobModel resolver, View view) {
        resolver.tvJobProfile = (TextView) view.findViewById(R.id.tv_job_profile);
        resolver.tvJobCity = (TextView) view.findViewById(R.id.tv_job_city);
        resolver.tvJobDescription = (TextView) view.findViewById(R.id.tv_job_description);
        resolver.btnViewJobDetails = (MaterialButton) view.findViewById(R.id.btn_view_job_details);
        resolver.tvPostedDate = (TextView) view.findViewById(R.id.tv_posted_date_job_stack);
        resolver.tv_job_hour = (TextView) view.findViewById(R.id.tv_job_hour);
        resolver.tvRemote = (TextView) view.findViewById(R.id.tv_remote);
        resolver.tvJobCompanyName = (TextView) view.findViewById(R.id.tv_job_company_name);
        resolver.cardOverlayText = (TextView) view.findViewById(R.id.card_overlay_text);
    }
}
