/*
 * Wraps the view tree of the course detail layout and gives callers direct, typed references to
 * its 30 child views, so calling code can fill in text, images and listeners without repeating
 * lookups. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both routes end in bind, which finds every child by id and checks
 * each one before it calls the private constructor. Because the constructor is reached only after
 * every lookup succeeds, every public field of a returned instance holds a non-null view. A
 * missing child makes bind throw instead of returning a partial binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * All fields are final and set once, so an instance holds the views that bind found at that
 * moment; if a child is later removed or replaced in the tree, the matching field still points at
 * the old view.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as ConstraintLayout so
     * callers get the concrete layout type without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btBottom;

    @NonNull
    public final Button btTop;

    @NonNull
    public final ImageView imgCourseImage;

    @NonNull
    public final ImageView imgHeart;

    @NonNull
    public final ImageView imgVideoImage;

    @NonNull
    public final ScrollView nativeView;

    @NonNull
    public final ProgressBar pbLoader;

    /**
     * SimpleRatingBar comes from the imported third-party rating bar library, not the platform
     * widgets, so this binding cannot load unless that library is on the classpath.
     */
    @NonNull
    public final SimpleRatingBar ratbar;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseNotFound;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvEnrolledCount;

    @NonNull
    public final TextView tvLabelDesc;

    @NonNull
    public final TextView tvLabelEnrolled;

    @NonNull
    public final TextView tvLabelLecture;

    @NonNull
    public final TextView tvLabelObjectives;

    @NonNull
    public final TextView tvLabelPrice;

    @NonNull
    public final TextView tvLabelRequirement;

    @NonNull
    public final TextView tvLabelTarget;

    @NonNull
    public final TextView tvLabelTest;

    @NonNull
    public final TextView tvLectureCount;

    @NonNull
    public final TextView tvObjectives;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRatingCount;

    @NonNull
    public final TextView tvRequirement;

    @NonNull
    public final TextView tvTagLine;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTestCount;

    @NonNull
    public final TextView tvTotalRating;

    /**
     * Private, so bind is the only path to an instance. It stores each argument unchanged and
     * checks nothing itself, relying on bind having rejected nulls first. Most parameters share
     * the TextView type, so bind must pass arguments in exactly this order: swapping two would
     * still compile but would wire the wrong view to a field.
     */
    private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
            @NonNull Button btTop, @NonNull ImageView imgCourseImage, @NonNull ImageView imgHeart,
            @NonNull ImageView imgVideoImage, @NonNull ScrollView nativeView, @NonNull ProgressBar pbLoader,
            @NonNull SimpleRatingBar ratbar, @NonNull TextView tvCourseName, @NonNull TextView tvCourseNotFound,
            @NonNull TextView tvDesc, @NonNull TextView tvDivider, @NonNull TextView tvEnrolledCount,
            @NonNull TextView tvLabelDesc, @NonNull TextView tvLabelEnrolled, @NonNull TextView tvLabelLecture,
            @NonNull TextView tvLabelObjectives, @NonNull TextView tvLabelPrice, @NonNull TextView tvLabelRequirement,
            @NonNull TextView tvLabelTarget, @NonNull TextView tvLabelTest, @NonNull TextView tvLectureCount,
            @NonNull TextView tvObjectives, @NonNull TextView tvPrice, @NonNull TextView tvRatingCount,
            @NonNull TextView tvRequirement, @NonNull TextView tvTagLine, @NonNull TextView tvTarget,
            @NonNull TextView tvTestCount, @NonNull TextView tvTotalRating) {
        this.rootView = rootView;
        this.btBottom = btBottom;
        this.btTop = btTop;
        this.imgCourseImage = imgCourseImage;
        this.imgHeart = imgHeart;
        this.imgVideoImage = imgVideoImage;
        this.nativeView = nativeView;
        this.pbLoader = pbLoader;
        this.ratbar = ratbar;
        this.tvCourseName = tvCourseName;
        this.tvCourseNotFound = tvCourseNotFound;
        this.tvDesc = tvDesc;
        this.tvDivider = tvDivider;
        this.tvEnrolledCount = tvEnrolledCount;
        this.tvLabelDesc = tvLabelDesc;
        this.tvLabelEnrolled = tvLabelEnrolled;
        this.tvLabelLecture = tvLabelLecture;
        this.tvLabelObjectives = tvLabelObjectives;
        this.tvLabelPrice = tvLabelPrice;
        this.tvLabelRequirement = tvLabelRequirement;
        this.tvLabelTarget = tvLabelTarget;
        this.tvLabelTest = tvLabelTest;
        this.tvLectureCount = tvLectureCount;
        this.tvObjectives = tvObjectives;
        this.tvPrice = tvPrice;
        this.tvRatingCount = tvRatingCount;
        this.tvRequirement = tvRequirement;
        this.tvTagLine = tvTagLine;
        this.tvTarget = tvTarget;
        this.tvTestCount = tvTestCount;
        this.tvTotalRating = tvTotalRating;
    }

    /**
     * Returns the same view that bind received, narrowed to ConstraintLayout; this is the view a
     * caller attaches to a window or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater ignores the root
     * element's layout_ attributes, and the result is not attached anywhere.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from its
        // layout_ attributes. attachToRoot is always false so the inflater returns the layout's
        // own root rather than the parent; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the new root goes through the same checks as a view handed
        // straight to bind.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in a fixed order and stops at the first one that
     * is absent, so only that first missing view is reported even if several are absent. The id
     * variable always holds the id of the lookup in progress. Example: if bt_bottom is found but
     * bt_top is not, id still holds R.id.bt_top at the break, and the exception names bt_top.
     */
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
                // CHECKSTYLE:OFF
                int id;
                // Any failed check can leave this labeled block with a single break, which skips
                // the return and lands on the shared throw below. The block ends in a return, so a
                // break is the only way to reach the throw. The label shares the name missingId
                // with the String declared later; Java allows this because labels have their own
                // namespace.
                missingId: {
                    id = R.id.bt_bottom;
                    // The generic result type is inferred from the declared local. If an element
                    // with this id exists but is a different view class, this line fails with
                    // ClassCastException instead of yielding null.
                    Button btBottom = ViewBindings.findChildViewById(rootView, id);
                    if (btBottom == null) {
                        break missingId;
                    }

                    id = R.id.bt_top;
                    Button btTop = ViewBindings.findChildViewById(rootView, id);
                    if (btTop == null) {
                        break missingId;
                    }

                    id = R.id.img_course_image;
                    ImageView imgCourseImage = ViewBindings.findChildViewById(rootView, id);
                    if (imgCourseImage == null) {
                        break missingId;
                    }

                    id = R.id.img_heart;
                    ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
                    if (imgHeart == null) {
                        break missingId;
                    }

                    id = R.id.img_video_image;
                    ImageView imgVideoImage = ViewBindings.findChildViewById(rootView, id);
                    if (imgVideoImage == null) {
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

                    // The rating bar is looked up like any platform widget; its declared type must
                    // match the element in the layout, or the assignment cast fails.
                    id = R.id.ratbar;
                    SimpleRatingBar ratbar = ViewBindings.findChildViewById(rootView, id);
                    if (ratbar == null) {
                        break missingId;
                    }

                    id = R.id.tv_course_name;
                    TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
                    if (tvCourseName == null) {
                        break missingId;
                    }

                    // Every lookup follows the same pattern, so adding a view to the binding needs
                    // a new step here, a new field and constructor parameter, and a new argument
                    // in the return, all in matching order.
                    id = R.id.tv_course_not_found;
                    TextView tvCourseNotFound = ViewBindings.findChildViewById(rootView, id);
                    if (tvCourseNotFound == null) {
                        break missingId;
                    }

                    id = R.id.tv_desc;
                    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc == null) {
                        break missingId;
                    }

                    id = R.id.tv_divider;
                    TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
                    if (tvDivider == null) {
                        break missingId;
                    }

                    id = R.id.tv_enrolled_count;
                    TextView tvEnrolledCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvEnrolledCount == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_desc;
                    TextView tvLabelDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelDesc == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_enrolled;
                    TextView tvLabelEnrolled = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelEnrolled == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_lecture;
                    TextView tvLabelLecture = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelLecture == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_objectives;
                    TextView tvLabelObjectives = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelObjectives == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_price;
                    TextView tvLabelPrice = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelPrice == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_requirement;
                    TextView tvLabelRequirement = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelRequirement == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_target;
                    TextView tvLabelTarget = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelTarget == null) {
                        break missingId;
                    }

                    id = R.id.tv_label_test;
                    TextView tvLabelTest = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabelTest == null) {
                        break missingId;
                    }

                    id = R.id.tv_lecture_count;
                    TextView tvLectureCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvLectureCount == null) {
                        break missingId;
                    }

                    id = R.id.tv_objectives;
                    TextView tvObjectives = ViewBindings.findChildViewById(rootView, id);
                    if (tvObjectives == null) {
                        break missingId;
                    }

                    id = R.id.tv_price;
                    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                    if (tvPrice == null) {
                        break missingId;
                    }

                    id = R.id.tv_rating_count;
                    TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvRatingCount == null) {
                        break missingId;
                    }

                    id = R.id.tv_requirement;
                    TextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
                    if (tvRequirement == null) {
                        break missingId;
                    }

                    id = R.id.tv_tag_line;
                    TextView tvTagLine = ViewBindings.findChildViewById(rootView, id);
                    if (tvTagLine == null) {
                        break missingId;
                    }

                    id = R.id.tv_target;
                    TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
                    if (tvTarget == null) {
                        break missingId;
                    }

                    id = R.id.tv_test_count;
                    TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvTestCount == null) {
                        break missingId;
                    }

                    // This is the last check; reaching the return below means all 30 lookups found
                    // a view.
                    id = R.id.tv_total_rating;
                    TextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
                    if (tvTotalRating == null) {
                        break missingId;
                    }

                    // The cast assumes the root element of the layout is a ConstraintLayout. Any
                    // other root type throws ClassCastException here, after all child lookups have
                    // passed.
                    return new ActivityCourseDetailBinding((ConstraintLayout) rootView, btBottom, btTop,
                            imgCourseImage, imgHeart, imgVideoImage, nativeView, pbLoader, ratbar, tvCourseName,
                            tvCourseNotFound, tvDesc, tvDivider, tvEnrolledCount, tvLabelDesc, tvLabelEnrolled,
                            tvLabelLecture, tvLabelObjectives, tvLabelPrice, tvLabelRequirement, tvLabelTarget,
                            tvLabelTest, tvLectureCount, tvObjectives, tvPrice, tvRatingCount, tvRequirement, tvTagLine,
                            tvTarget, tvTestCount, tvTotalRating);
                }
                // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its readable package, type and entry name, so
        // the message names the view that was not found rather than showing a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
