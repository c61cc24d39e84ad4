/*
 * Binds SwipeableJobModel to a plain list item built from the job card layout. bindViews copies
 * the card's child views into the model's package-private fields, and resolveView then calls
 * bind() to fill them from the job. Swipe handling is absent from this binder. unbind clears the
 * same view references and detaches the model when the binder is nullable.
 */
package com.mirorex.jobswipe.model;

import android.view.View;
import android.widget.TextView;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.mindorks.placeholderview.ViewBinder;

public class SwipeableJobModel$ViewBinder extends ViewBinder<SwipeableJobModel, View> {
    public SwipeableJobModel$ViewBinder(SwipeableJobModel resolver) {
        super(resolver, R.layout.item_single_job_listing, true);
    }

    protected void bindViewPosition(SwipeableJobModel resolver, int position) {

    }    protected void bindClick(SwipeableJobModel resolver, View view) {

    }

    protected void bindLongClick(SwipeableJobModel resolver, View view) {

    }    protected void resolveView(SwipeableJobModel resolver) {
        ((SwipeableJobModel)resolver).bind();
    }


    protected void recycleView() {
        SwipeableJobModel resolver = this.getResolver();
    }

    /**
     * The lookups must finish before resolveView, because bind() writes to every one of these
     * fields.
     */
    protected void bindViews(SwipeableJobModel resolver, View view) {
        resolver.tvJobProfile = view.findViewById(R.id.tv_job_profile);
        resolver.tvJobCity = view.findViewById(R.id.tv_job_city);
        resolver.tvJobDescription = view.findViewById(R.id.tv_job_description);
        resolver.btnViewJobDetails = view.findViewById(R.id.btn_view_job_details);
        resolver.tvPostedDate = view.findViewById(R.id.tv_posted_date_job_stack);
        resolver.tv_job_hour = view.findViewById(R.id.tv_job_hour);
        resolver.tvRemote = view.findViewById(R.id.tv_remote);
        resolver.tvJobCompanyName = view.findViewById(R.id.tv_job_company_name);
        resolver.cardOverlayText = view.findViewById(R.id.card_overlay_text);
    }

    protected void unbind() {
        SwipeableJobModel resolver = this.getResolver();
        boolean nullable = this.isNullable();
        // Both conditions must hold: a binder whose resolver is already gone, or one that is not
        // nullable, leaves every reference as it is.
        if (resolver != null && nullable) {
            resolver.tvJobProfile = null;
            resolver.tvJobCity = null;
            resolver.tvJobDescription = null;
            resolver.btnViewJobDetails = null;
            resolver.tvPostedDate = null;
            resolver.tv_job_hour = null;
            resolver.tvRemote = null;
            resolver.tvJobCompanyName = null;
            resolver.cardOverlayText = null;
            resolver.view = null;
            this.setResolver((SwipeableJobModel)null);
            this.setAnimationResolver(null);
        }
    }
}
