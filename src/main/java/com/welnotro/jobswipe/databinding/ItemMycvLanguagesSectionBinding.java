/*
 * Gives typed access to the item_mycv_languages_section layout: a section title, an edit button, a
 * LinearLayoutCompat and a nested add-section include. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds the four children in a fixed order, binding the include
 * through IncludeMycvAddSectionBinding, and returns an instance only when all are present. A
 * missing child ends in a NullPointerException carrying that child's resource name.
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

public final class ItemMycvLanguagesSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a raw view, so the include's own views are reached through it.
     */
    @NonNull
    public final IncludeMycvAddSectionBinding addSectionLayout;

    @NonNull
    public final LinearLayoutCompat languagesLayout;

    @NonNull
    public final MaterialButton sectionEditButton;

    @NonNull
    public final TextView sectionTitleTextView;

    private ItemMycvLanguagesSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeMycvAddSectionBinding addSectionLayout,
            @NonNull LinearLayoutCompat languagesLayout,
            @NonNull MaterialButton sectionEditButton, @NonNull TextView sectionTitleTextView) {
        this.rootView = rootView;
        this.addSectionLayout = addSectionLayout;
        this.languagesLayout = languagesLayout;
        this.sectionEditButton = sectionEditButton;
        this.sectionTitleTextView = sectionTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvLanguagesSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes produce no layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvLanguagesSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind needs; attaching here
        // would return the parent instead.
        View root = inflater.inflate(R.layout.item_mycv_languages_section, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvLanguagesSectionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The include comes first, so a missing include is reported before languagesLayout,
            // and its nested bind runs before the remaining lookups.
            id = R.id.add_section_layout;
            View addSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (addSectionLayout == null) {
                break missingId;
            }
            IncludeMycvAddSectionBinding binding_addSectionLayout = IncludeMycvAddSectionBinding.bind(addSectionLayout);

            id = R.id.languagesLayout;
            LinearLayoutCompat languagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (languagesLayout == null) {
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

            // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
            return new ItemMycvLanguagesSectionBinding((ConstraintLayout) rootView,
                    binding_addSectionLayout, languagesLayout, sectionEditButton,
                    sectionTitleTextView);
        }
        // id still holds the failed lookup. For example, a missing languagesLayout puts that id's
        // full resource name at the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
