/*
 * Binds the event detail layout: it finds its 20 child views once and keeps them in final public
 * fields, so calling code can reach each view without lookups of its own. Either inflate overload
 * ends in bind, and a root that was inflated elsewhere can be passed to bind directly. bind checks
 * each id in turn and calls the private constructor only once every child is found. As a result, a
 * returned binding never holds a null view, and a missing view ends the call with an exception
 * that names it.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * Immutable after creation: the fields keep the views found by bind even if the tree under the
 * root changes later.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btBottom;

    @NonNull
    public final Button btTop;

    @NonNull
    public final ImageView imgEventImage;

    @NonNull
    public final ImageView imgHeart;

    @NonNull
    public final RelativeLayout mapView;

    @NonNull
    public final ScrollView nativeView;

    @NonNull
    public final ProgressBar pbLoader;

    /**
     * The view is looked up with R.id.tv_course_not_found, the same id name the course detail
     * binding uses. R.id holds one integer per id name across the app, so both bindings search for
     * the same number, each inside its own root.
     */
    @NonNull
    public final TextView tvCourseNotFound;

    @NonNull
    public final TextView tvDates;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEventName;

    @NonNull
    public final TextView tvLabelDates;

    @NonNull
    public final TextView tvLabelDesc;

    @NonNull
    public final TextView tvLabelLocation;

    @NonNull
    public final TextView tvLabelPrice;

    @NonNull
    public final TextView tvLabelTarget;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTagLine;

    @NonNull
    public final TextView tvTarget;

    /**
     * Reached only from bind, after every view has been found. Arguments must arrive in this
     * order, because most share the TextView type and a swap would not be caught at compile time.
     */
    private ActivityEventDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
            @NonNull Button btTop, @NonNull ImageView imgEventImage, @NonNull ImageView imgHeart,
            @NonNull RelativeLayout mapView, @NonNull ScrollView nativeView, @NonNull ProgressBar pbLoader,
            @NonNull TextView tvCourseNotFound, @NonNull TextView tvDates, @NonNull TextView tvDesc,
            @NonNull TextView tvEventName, @NonNull TextView tvLabelDates, @NonNull TextView tvLabelDesc,
            @NonNull TextView tvLabelLocation, @NonNull TextView tvLabelPrice, @NonNull TextView tvLabelTarget,
            @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvTagLine,
            @NonNull TextView tvTarget) {
        this.rootView = rootView;
        this.btBottom = btBottom;
        this.btTop = btTop;
        this.imgEventImage = imgEventImage;
        this.imgHeart = imgHeart;
        this.mapView = mapView;
        this.nativeView = nativeView;
        this.pbLoader = pbLoader;
        this.tvCourseNotFound = tvCourseNotFound;
        this.tvDates = tvDates;
        this.tvDesc = tvDesc;
        this.tvEventName = tvEventName;
        this.tvLabelDates = tvLabelDates;
        this.tvLabelDesc = tvLabelDesc;
        this.tvLabelLocation = tvLabelLocation;
        this.tvLabelPrice = tvLabelPrice;
        this.tvLabelTarget = tvLabelTarget;
        this.tvLocation = tvLocation;
        this.tvPrice = tvPrice;
        this.tvTagLine = tvTagLine;
        this.tvTarget = tvTarget;
    }

    /**
     * Returns the root that bind received, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root's layout_ attributes therefore have
     * no container to build layout params from.
     */
    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root and not the
        // parent. The parent, if given, only supplies layout params, and attaching is done
        // separately.
        View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first one that is absent. id always
     * holds the id currently being checked, so after a break it identifies the view that failed.
     * For example, if every view up to img_heart is found but mapView is not, the exception names
     * mapView.
     */
    @NonNull
    public static ActivityEventDetailBinding bind(@NonNull View rootView) {
                // CHECKSTYLE:OFF
                int id;
                // Each null check breaks out of this block, skipping the return and reaching the
                // shared throw. A normal exit always goes through the return.
                missingId: {
                    id = R.id.bt_bottom;
                    Button btBottom = ViewBindings.findChildViewById(rootView, id);
                    if (btBottom == null) {
                        break missingId;
                    }

                    id = R.id.bt_top;
                    Button btTop = ViewBindings.findChildViewById(rootView, id);
                    if (btTop == null) {
                        break missingId;
                    }

                    id = R.id.img_event_image;
                    ImageView imgEventImage = ViewBindings.findChildViewById(rootView, id);
                    if (imgEventImage == null) {
                        break missingId;
                    }

                    id = R.id.img_heart;
                    ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
                    if (imgHeart == null) {
                        break missingId;
                    }

                    id = R.id.mapView;
                    // The element with this id must be a RelativeLayout; any other class makes
                    // this assignment throw ClassCastException.
                    RelativeLayout mapView = ViewBindings.findChildViewById(rootView, id);
                    if (mapView == null) {
                        break missingId;
                    }

                    id = R.id.native_view;
                    ScrollView nativeView = ViewBindings.findChildViewById(rootView, id);
                    if (nativeView == null) {
                        break missingId;
                    }

                    id = R.id.pb_loader;
                    ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
                    if (pbLoader == null) {
                        break missingId;
                    }

                    id = R.id.tv_course_not_found;
                    TextView tvCourseNotFound = ViewBindings.findChildViewById(rootView, id);
                    if (tvCourseNotFound == null) {
                        break missingId;
                    }

                    id = R.id.tv_dates;
                    TextView tvDates = ViewBindings.findChildViewById(rootView, id);
                    if (tvDates == null) {
                        break missingId;
                    }

                    id = R.id.tv_desc;
                    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc == null) {
                        break missingId;
                    }

                    id = R.id.tv_event_name;
                    TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
                    if (tvEventName == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_dates;
                    TextView tvLabelDates = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelDates == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_desc;
                    TextView tvLabelDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelDesc == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_location;
                    TextView tvLabelLocation = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelLocation == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_price;
                    TextView tvLabelPrice = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelPrice == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_target;
                    TextView tvLabelTarget = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelTarget == null) {
                        break missingId;
                    }

                    id = R.id.tv_location;
                    TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
                    if (tvLocation == null) {
                        break missingId;
                    }

                    id = R.id.tv_price;
                    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                    if (tvPrice == null) {
                        break missingId;
                    }

                    id = R.id.tv_tag_line;
                    TextView tvTagLine = ViewBindings.findChildViewById(rootView, id);
                    if (tvTagLine == null) {
                        break missingId;
                    }

                    // The last lookup; if it passes, all 20 children were found and the binding
                    // can be built.
                    id = R.id.tv_target;
                    TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
                    if (tvTarget == null) {
                        break missingId;
                    }

                    // Casting the root assumes the layout's top element is a ConstraintLayout; any
                    // other type fails here, after the child checks.
                    return new ActivityEventDetailBinding((ConstraintLayout) rootView, btBottom, btTop, imgEventImage,
                            imgHeart, mapView, nativeView, pbLoader, tvCourseNotFound, tvDates, tvDesc, tvEventName,
                            tvLabelDates, tvLabelDesc, tvLabelLocation, tvLabelPrice, tvLabelTarget, tvLocation, tvPrice,
                            tvTagLine, tvTarget);
                }
                // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // The numeric id is turned into its package, type and entry name, so the error shows which
        // view is missing rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
