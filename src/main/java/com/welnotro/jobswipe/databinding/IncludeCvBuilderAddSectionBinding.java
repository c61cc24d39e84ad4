/*
 * Binds the include_cv_builder_add_section layout to typed fields. inflate builds the view tree
 * from that layout and hands it to bind. bind finds the two text views by id, reuses the root
 * itself as addSectionLayout, and constructs the binding only once both lookups have succeeded. A
 * parent binding that already holds an inflated tree can call bind directly.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class IncludeCvBuilderAddSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView addSectionLabelTextView;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root here instead of
     * searching for it among the children.
     */
    @NonNull
    public final LinearLayoutCompat addSectionLayout;

    @NonNull
    public final TextView addSectionRequiredLabelTextView;

    private IncludeCvBuilderAddSectionBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView addSectionLabelTextView,
            @NonNull LinearLayoutCompat addSectionLayout,
            @NonNull TextView addSectionRequiredLabelTextView) {
        this.rootView = rootView;
        this.addSectionLabelTextView = addSectionLabelTextView;
        this.addSectionLayout = addSectionLayout;
        this.addSectionRequiredLabelTextView = addSectionRequiredLabelTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCvBuilderAddSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCvBuilderAddSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters for
        // the root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.include_cv_builder_add_section, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCvBuilderAddSectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The first lookup that returns null breaks out of this block. The code after it then
        // names whichever id was assigned last, so a missing addSectionRequiredLabelTextView is
        // reported even though the label before it was found.
        missingId: {
            id = R.id.addSectionLabelTextView;
            TextView addSectionLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (addSectionLabelTextView == null) {
                break missingId;
            }

            // Not looked up: ViewBindings.findChildViewById searches the root's children, not the
            // root, so the root is cast directly and throws ClassCastException if it is not a
            // LinearLayoutCompat.
            LinearLayoutCompat addSectionLayout = (LinearLayoutCompat) rootView;

            id = R.id.addSectionRequiredLabelTextView;
            TextView addSectionRequiredLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (addSectionRequiredLabelTextView == null) {
                break missingId;
            }

            return new IncludeCvBuilderAddSectionBinding((LinearLayoutCompat) rootView, addSectionLabelTextView, addSectionLayout, addSectionRequiredLabelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
