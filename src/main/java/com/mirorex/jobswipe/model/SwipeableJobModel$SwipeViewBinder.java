/*
 * Connects a SwipeableJobModel to a standard swipe card, taking no direction-specific callbacks.
 * It copies the card's views into the model's fields and the card frame into view, and then
 * resolveView calls bind() to fill them. A finished swipe-in sends the model's shortlist request
 * and a swipe-out goes through deleted(). The in, out and cancel drag states only update the
 * overlay. unbind clears the same references as the directional binder when isNullable() is true.
 */
package com.mirorex.jobswipe.model;

import android.widget.TextView;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;

public class SwipeableJobModel$SwipeViewBinder extends SwipeViewBinder<SwipeableJobModel, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {
    public SwipeableJobModel$SwipeViewBinder(SwipeableJobModel resolver) {
        super(resolver, R.layout.item_single_job_listing, true);
    }

    protected void bindViewPosition(SwipeableJobModel resolver, int position) {

    }    protected void bindClick(SwipeableJobModel resolver, SwipePlaceHolderView.FrameView view) {

    }

    protected void bindLongClick(SwipeableJobModel resolver, SwipePlaceHolderView.FrameView view) {

    }

    protected void bindSwipeHead(SwipeableJobModel resolver) {

    }    protected void resolveView(SwipeableJobModel resolver) {
        ((SwipeableJobModel)resolver).bind();
    }


    protected void recycleView() {
        SwipeableJobModel resolver = this.getResolver();
    }

    /**
     * Each lookup must succeed for bind() to work, because bind() dereferences every one of these
     * fields without a null check.
     */
    protected void bindViews(SwipeableJobModel resolver, SwipePlaceHolderView.FrameView view) {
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

    /**
     * Sets view, which bind() needs for the height change and which the onSwiping methods use to
     * measure how far the card has moved.
     */
    protected void bindSwipeView(SwipePlaceHolderView.FrameView view) {
        ((SwipeableJobModel)this.getResolver()).view = view;
    }

    /**
     * Here the two completion hooks are the only place where a swipe turns into a network request.
     */
    protected void bindSwipeIn(SwipeableJobModel resolver) {
        resolver.shortListed();
    }

    protected void bindSwipeOut(SwipeableJobModel resolver) {
        resolver.deleted();
    }

    /**
     * Called repeatedly while the card is dragged toward shortlisting; the model recomputes the
     * overlay opacity from the card's current x position.
     */
    protected void bindSwipeInState() {
        this.getResolver().onSwipingIn();
    }

    protected void bindSwipeOutState() {
        this.getResolver().onSwipingOut();
    }

    protected void bindSwipeCancelState() {
        this.getResolver().onSwipingCanceled();
    }    protected void unbind() {
        SwipeableJobModel resolver = this.getResolver();
        boolean nullable = this.isNullable();
        // Nulling happens before the resolver is dropped, because afterwards getResolver() could
        // no longer reach the model's fields.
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
