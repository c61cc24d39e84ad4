/*
 * Connects one SwipeableJobModel to a directional swipe card by copying the card's child views
 * into the model's fields, handing the card frame to the model and forwarding swipe events to it.
 * resolveView calls bind(), which reads the nine view fields and view, so bindViews and
 * bindSwipeView must both have run before it. When a swipe in or out completes, the binder calls
 * shortListed or deleted. The in, out and cancel drag states drive the model's overlay, and
 * unbind, when the binder is nullable, drops every view reference and detaches the model from the
 * binder.
 */
package com.mirorex.jobswipe.model;

import android.widget.TextView;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;

public class SwipeableJobModel$DirectionalViewBinder extends SwipeDirectionalViewBinder<SwipeableJobModel, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {
    public SwipeableJobModel$DirectionalViewBinder(SwipeableJobModel resolver) {
        super(resolver, R.layout.item_single_job_listing, true);
    }

    protected void bindViewPosition(SwipeableJobModel resolver, int position) {

    }    protected void bindClick(SwipeableJobModel resolver, SwipePlaceHolderView.FrameView view) {

    }

    protected void bindLongClick(SwipeableJobModel resolver, SwipePlaceHolderView.FrameView view) {

    }

    protected void bindSwipeHead(SwipeableJobModel resolver) {

    }

    protected void bindSwipeInDirectional(SwipeDirection direction) {

    }

    protected void bindSwipeOutDirectional(SwipeDirection direction) {

    }

    protected void bindSwipeTouch(float relativeX, float relativeY, float directionDistanceX, float directionDistanceY) {

    }

    protected void bindSwipingDirection(SwipeDirection swipeDirection) {

    }    protected void resolveView(SwipeableJobModel resolver) {
        ((SwipeableJobModel)resolver).bind();
    }


    protected void recycleView() {
        SwipeableJobModel resolver = this.getResolver();
    }

    /**
     * Fills the package-private view fields of the model from the inflated card so that bind() and
     * the onSwiping methods can reach them; an id missing from the layout leaves its field null,
     * and bind() would then throw.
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
     * Gives the model the card frame itself; bind() resizes it to the card height, and onSwipingIn
     * and onSwipingOut read its width and x position to set the overlay's opacity.
     */
    protected void bindSwipeView(SwipePlaceHolderView.FrameView view) {
        ((SwipeableJobModel)this.getResolver()).view = view;
    }

    /**
     * A completed swipe-in sends the shortlist request through the model.
     */
    protected void bindSwipeIn(SwipeableJobModel resolver) {
        resolver.shortListed();
    }

    /**
     * A completed swipe-out goes through deleted(), which may show the rejection dialog or skip
     * the request on a retry.
     */
    protected void bindSwipeOut(SwipeableJobModel resolver) {
        resolver.deleted();
    }

    /**
     * The three state hooks run during a drag and only change the overlay text, colour and
     * opacity; they start no request.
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
        // The fields are cleared through the local reference taken before setResolver(null), so
        // they are still reachable. Nulling them keeps the model from holding the card's views
        // after release. A binder that is not nullable keeps both the model and its views.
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
