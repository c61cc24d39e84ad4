/*
 * Binds the include_job_list_new layout, which combines plain widgets, a tab strip, a view pager
 * and five nested layouts, each wrapped in its own binding class. bind walks sixteen ids in a
 * fixed order. For each nested include it finds the include's root by id and passes it to that
 * layout's bind, so the child binding is built and checked before the next id is searched. Any
 * missing view, at either level, aborts with a NullPointerException, so a returned object has all
 * sixteen fields set.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.tabs.TabLayout;
import com.mirorex.jobswipe.util.CustomViewPager;

public final class IncludeJobListNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnKeywordSearch;

    @NonNull
    public final TextView btnOccSearch;

    @NonNull
    public final LinearLayout llPromptBtns;

    @NonNull
    public final LinearLayout llTabs;

    @NonNull
    public final ProgressBar pbLoaderHome;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tvEmailJobs;

    @NonNull
    public final TextView tvLabelYourMatches;

    @NonNull
    public final TextView tvUploadCvNow;

    /**
     * Named view but typed TextView. bind assigns the view found under R.id.view here, so that
     * view must be a TextView or subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView view;

    /**
     * These five fields hold child bindings, not views. Each one's getRoot() is the view found
     * under the matching id in this layout.
     */
    @NonNull
    public final IncludeResultsFoundKeywordBinding viewResultFoundKeyword;

    @NonNull
    public final IncludeResultsFoundOccupationBinding viewResultFoundOccupation;

    @NonNull
    public final IncludeResultsFoundRelatedBinding viewResultFoundRelated;

    @NonNull
    public final IncludeNoResultsUpdatedBinding viewResultNotFound;

    @NonNull
    public final IncludeNoResultRelatedBinding viewResultNotFoundRelated;

    /**
     * The view with id viewpager must be a CustomViewPager or subclass for the typed lookup in
     * bind to succeed.
     */
    @NonNull
    public final CustomViewPager viewpager;

    private IncludeJobListNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnKeywordSearch, @NonNull TextView btnOccSearch,
            @NonNull LinearLayout llPromptBtns, @NonNull LinearLayout llTabs,
            @NonNull ProgressBar pbLoaderHome, @NonNull TabLayout tabs,
            @NonNull TextView tvEmailJobs, @NonNull TextView tvLabelYourMatches,
            @NonNull TextView tvUploadCvNow, @NonNull TextView view,
            @NonNull IncludeResultsFoundKeywordBinding viewResultFoundKeyword,
            @NonNull IncludeResultsFoundOccupationBinding viewResultFoundOccupation,
            @NonNull IncludeResultsFoundRelatedBinding viewResultFoundRelated,
            @NonNull IncludeNoResultsUpdatedBinding viewResultNotFound,
            @NonNull IncludeNoResultRelatedBinding viewResultNotFoundRelated,
            @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.btnKeywordSearch = btnKeywordSearch;
        this.btnOccSearch = btnOccSearch;
        this.llPromptBtns = llPromptBtns;
        this.llTabs = llTabs;
        this.pbLoaderHome = pbLoaderHome;
        this.tabs = tabs;
        this.tvEmailJobs = tvEmailJobs;
        this.tvLabelYourMatches = tvLabelYourMatches;
        this.tvUploadCvNow = tvUploadCvNow;
        this.view = view;
        this.viewResultFoundKeyword = viewResultFoundKeyword;
        this.viewResultFoundOccupation = viewResultFoundOccupation;
        this.viewResultFoundRelated = viewResultFoundRelated;
        this.viewResultNotFound = viewResultNotFound;
        this.viewResultNotFoundRelated = viewResultNotFoundRelated;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeJobListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeJobListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent, when given, only shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.include_job_list_new, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeJobListNewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Sixteen lookups follow. id is reassigned before each one, so the message names the first
        // that returned null; if both tabs and viewpager are absent, tabs is reported.
        missingId: {
            id = R.id.btn_keyword_search;
            TextView btnKeywordSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnKeywordSearch == null) {
                break missingId;
            }

            id = R.id.btn_occ_search;
            TextView btnOccSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnOccSearch == null) {
                break missingId;
            }

            id = R.id.ll_prompt_btns;
            LinearLayout llPromptBtns = ViewBindings.findChildViewById(rootView, id);
            if (llPromptBtns == null) {
                break missingId;
            }

            id = R.id.llTabs;
            LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
            if (llTabs == null) {
                break missingId;
            }

            id = R.id.pb_loader_home;
            ProgressBar pbLoaderHome = ViewBindings.findChildViewById(rootView, id);
            if (pbLoaderHome == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tv_email_jobs;
            TextView tvEmailJobs = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailJobs == null) {
                break missingId;
            }

            id = R.id.tv_label_your_matches;
            TextView tvLabelYourMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelYourMatches == null) {
                break missingId;
            }

            id = R.id.tv_upload_cv_now;
            TextView tvUploadCvNow = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadCvNow == null) {
                break missingId;
            }

            id = R.id.view;
            TextView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_result_found_keyword;
            // Looked up as a plain View because only its presence is checked here; the views
            // inside it are resolved by the nested bind below.
            View viewResultFoundKeyword = ViewBindings.findChildViewById(rootView, id);
            if (viewResultFoundKeyword == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming the child id, if the
            // included layout lacks one of its views. That exception escapes before any later id
            // in this method is searched, so the outer labelled block never reports it.
            IncludeResultsFoundKeywordBinding binding_viewResultFoundKeyword = IncludeResultsFoundKeywordBinding.bind(viewResultFoundKeyword);

            id = R.id.view_result_found_occupation;
            View viewResultFoundOccupation = ViewBindings.findChildViewById(rootView, id);
            if (viewResultFoundOccupation == null) {
                break missingId;
            }
            IncludeResultsFoundOccupationBinding binding_viewResultFoundOccupation = IncludeResultsFoundOccupationBinding.bind(viewResultFoundOccupation);

            id = R.id.view_result_found_related;
            View viewResultFoundRelated = ViewBindings.findChildViewById(rootView, id);
            if (viewResultFoundRelated == null) {
                break missingId;
            }
            IncludeResultsFoundRelatedBinding binding_viewResultFoundRelated = IncludeResultsFoundRelatedBinding.bind(viewResultFoundRelated);

            id = R.id.view_result_not_found;
            View viewResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (viewResultNotFound == null) {
                break missingId;
            }
            // Same find-then-bind step as the three found-result includes; the field type decides
            // which layout's views are expected under this id.
            IncludeNoResultsUpdatedBinding binding_viewResultNotFound = IncludeNoResultsUpdatedBinding.bind(viewResultNotFound);

            id = R.id.view_result_not_found_related;
            View viewResultNotFoundRelated = ViewBindings.findChildViewById(rootView, id);
            if (viewResultNotFoundRelated == null) {
                break missingId;
            }
            IncludeNoResultRelatedBinding binding_viewResultNotFoundRelated = IncludeNoResultRelatedBinding.bind(viewResultNotFoundRelated);

            id = R.id.viewpager;
            // Last lookup; once it passes, all sixteen locals are non-null.
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup. A root that is not a
            // ConstraintLayout passes all the checks and then fails with ClassCastException.
            return new IncludeJobListNewBinding((ConstraintLayout) rootView, btnKeywordSearch,
                    btnOccSearch, llPromptBtns, llTabs, pbLoaderHome, tabs, tvEmailJobs,
                    tvLabelYourMatches, tvUploadCvNow, view, binding_viewResultFoundKeyword,
                    binding_viewResultFoundOccupation, binding_viewResultFoundRelated,
                    binding_viewResultNotFound, binding_viewResultNotFoundRelated, viewpager);
        }
        // Reached only through a break, so id holds the outer id that returned null, never an id
        // from a nested binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
