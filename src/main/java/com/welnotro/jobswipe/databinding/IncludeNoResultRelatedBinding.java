/*
 * Binds the include_no_result_related layout, which has a single required label. With only one
 * lookup there is no labelled block: bind checks the id directly and either throws or returns the
 * binding.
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

public final class IncludeNoResultRelatedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLabelNoResultsFoundRelated;

    private IncludeNoResultRelatedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvLabelNoResultsFoundRelated) {
        this.rootView = rootView;
        this.tvLabelNoResultsFoundRelated = tvLabelNoResultsFoundRelated;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNoResultRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attachment: the root is returned detached and without layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNoResultRelatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when given, only shapes the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.include_no_result_related, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNoResultRelatedBinding bind(@NonNull View rootView) {
        int id = R.id.tv_label_no_results_found_related;
        // Searches only the root's children, so the label must not be the root itself.
        TextView tvLabelNoResultsFoundRelated = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelNoResultsFoundRelated == null) {
            // Only one id can be missing here, so the message always names
            // tv_label_no_results_found_related.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the lookup; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new IncludeNoResultRelatedBinding((ConstraintLayout) rootView,
                tvLabelNoResultsFoundRelated);
    }
}
