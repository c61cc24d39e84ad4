/*
 * Binds the include_hourly_tab layout. inflate creates the tree, and bind resolves six child views
 * by id, in a fixed order, into final fields. The root ConstraintLayout is exposed both through
 * getRoot() and as cl. A binding exists only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing id, so a caller gets either a fully populated
 * object or none.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class IncludeHourlyTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field rather than searching, because
     * child lookups never return the root itself.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout llJobTypes;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvJobType;

    @NonNull
    public final TextView tvLabelJobType;

    @NonNull
    public final TextView tvNoKeywordsFound;

    @NonNull
    public final TextView tvSearchMsg;

    private IncludeHourlyTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull ConstraintLayout llJobTypes,
            @NonNull TextView tvChange, @NonNull TextView tvJobType,
            @NonNull TextView tvLabelJobType, @NonNull TextView tvNoKeywordsFound,
            @NonNull TextView tvSearchMsg) {
        this.rootView = rootView;
        this.cl = cl;
        this.llJobTypes = llJobTypes;
        this.tvChange = tvChange;
        this.tvJobType = tvJobType;
        this.tvLabelJobType = tvLabelJobType;
        this.tvNoKeywordsFound = tvNoKeywordsFound;
        this.tvSearchMsg = tvSearchMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHourlyTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive the root's layout parameters
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHourlyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent, when given, still shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.include_hourly_tab, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHourlyTabBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run top to bottom. With both tv_change and tv_search_msg absent, id holds
        // R.id.tv_change when the first break runs, so only tv_change is reported.
        missingId: {
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.ll_job_types;
            // The target type is inferred from the assignment, so a view with this id that is not
            // a ConstraintLayout fails with ClassCastException instead of returning null.
            ConstraintLayout llJobTypes = ViewBindings.findChildViewById(rootView, id);
            if (llJobTypes == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_job_type;
            TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
            if (tvJobType == null) {
                break missingId;
            }

            id = R.id.tv_label_job_type;
            TextView tvLabelJobType = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelJobType == null) {
                break missingId;
            }

            id = R.id.tvNoKeywordsFound;
            TextView tvNoKeywordsFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoKeywordsFound == null) {
                break missingId;
            }

            id = R.id.tv_search_msg;
            TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchMsg == null) {
                break missingId;
            }

            return new IncludeHourlyTabBinding((ConstraintLayout) rootView, cl, llJobTypes, tvChange, tvJobType, tvLabelJobType, tvNoKeywordsFound, tvSearchMsg);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message;
        // this runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
