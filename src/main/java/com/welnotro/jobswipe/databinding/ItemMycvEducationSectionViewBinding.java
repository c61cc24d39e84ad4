/*
 * Gives typed access to the item_mycv_education_section_view layout: a section title, an edit
 * button, a LinearLayoutCompat and a nested add-section include. Inflating funnels into bind. bind
 * finds each required child, wraps the include in IncludeMycvAddSectionBinding, then builds the
 * instance through the private constructor. A missing child stops bind with a NullPointerException
 * naming that child's id, so no partly built binding is ever returned.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMycvEducationSectionViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view, so the include's children are reached via its fields.
     */
    @NonNull
    public final IncludeMycvAddSectionBinding addSectionLayout;

    @NonNull
    public final LinearLayoutCompat educationAndQualificationsLayout;

    @NonNull
    public final MaterialButton sectionEditButton;

    @NonNull
    public final TextView sectionTitleTextView;

    private ItemMycvEducationSectionViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeMycvAddSectionBinding addSectionLayout,
            @NonNull LinearLayoutCompat educationAndQualificationsLayout,
            @NonNull MaterialButton sectionEditButton, @NonNull TextView sectionTitleTextView) {
        this.rootView = rootView;
        this.addSectionLayout = addSectionLayout;
        this.educationAndQualificationsLayout = educationAndQualificationsLayout;
        this.sectionEditButton = sectionEditButton;
        this.sectionTitleTextView = sectionTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout to match the cast in bind, sparing callers a cast.
        return rootView;
    }

    @NonNull
    public static ItemMycvEducationSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvEducationSectionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so bind receives the layout root; inflating with attach true
        // would return the parent.
        View root = inflater.inflate(R.layout.item_mycv_education_section_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because this line runs only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvEducationSectionViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The include is looked up first, so its absence is reported ahead of any other view,
            // and its nested bind runs before the other three lookups.
            id = R.id.add_section_layout;
            View addSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (addSectionLayout == null) {
                break missingId;
            }
            IncludeMycvAddSectionBinding binding_addSectionLayout = IncludeMycvAddSectionBinding.bind(addSectionLayout);

            id = R.id.educationAndQualificationsLayout;
            LinearLayoutCompat educationAndQualificationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (educationAndQualificationsLayout == null) {
                break missingId;
            }

            id = R.id.sectionEditButton;
            MaterialButton sectionEditButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionEditButton == null) {
                break missingId;
            }

            id = R.id.sectionTitleTextView;
            TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every child was found.
            return new ItemMycvEducationSectionViewBinding((ConstraintLayout) rootView,
                    binding_addSectionLayout, educationAndQualificationsLayout, sectionEditButton,
                    sectionTitleTextView);
        }
        // id holds the lookup that broke out. For example, if educationAndQualificationsLayout is
        // missing, the message carries that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
