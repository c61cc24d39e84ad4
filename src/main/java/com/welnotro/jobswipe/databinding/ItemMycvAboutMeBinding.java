/*
 * Wraps the item_mycv_about_me layout in an object whose typed fields reach the section title,
 * edit button, about-me card and text, and the nested add-section include. Both inflate overloads
 * end in bind. bind looks up each required child once, wraps the add_section_layout child in its
 * own IncludeMycvAddSectionBinding, and passes the results to the private constructor. Since only
 * bind calls that constructor, an instance exists only after every lookup has found its view.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMycvAboutMeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView aboutMeTextHolder;

    @NonNull
    public final TextView aboutMeTextView;

    /**
     * Holds the binding of the included layout rather than its raw view, so the include's own
     * children are reached through it.
     */
    @NonNull
    public final IncludeMycvAddSectionBinding addSectionLayout;

    @NonNull
    public final MaterialButton sectionEditButton;

    @NonNull
    public final TextView sectionTitleTextView;

    private ItemMycvAboutMeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView aboutMeTextHolder, @NonNull TextView aboutMeTextView,
            @NonNull IncludeMycvAddSectionBinding addSectionLayout,
            @NonNull MaterialButton sectionEditButton, @NonNull TextView sectionTitleTextView) {
        this.rootView = rootView;
        this.aboutMeTextHolder = aboutMeTextHolder;
        this.aboutMeTextView = aboutMeTextView;
        this.addSectionLayout = addSectionLayout;
        this.sectionEditButton = sectionEditButton;
        this.sectionTitleTextView = sectionTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvAboutMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the LayoutParams type here and attaching is left to the next
        // step, so bind gets the layout's root; inflating with attach set to true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_mycv_about_me, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvAboutMeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in this fixed order, so when several views are missing, the first
            // one in this order is the one reported.
            id = R.id.about_me_text_holder;
            MaterialCardView aboutMeTextHolder = ViewBindings.findChildViewById(rootView, id);
            if (aboutMeTextHolder == null) {
                break missingId;
            }

            id = R.id.about_me_text_view;
            TextView aboutMeTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutMeTextView == null) {
                break missingId;
            }

            id = R.id.add_section_layout;
            View addSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (addSectionLayout == null) {
                break missingId;
            }
            // The include is bound before the last two lookups, so an exception from its bind
            // surfaces before sectionEditButton or sectionTitleTextView is checked.
            IncludeMycvAddSectionBinding binding_addSectionLayout = IncludeMycvAddSectionBinding.bind(addSectionLayout);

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

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new ItemMycvAboutMeBinding((ConstraintLayout) rootView, aboutMeTextHolder,
                    aboutMeTextView, binding_addSectionLayout, sectionEditButton,
                    sectionTitleTextView);
        }
        // Reached only through break, with id holding the lookup that failed. For example, if only
        // sectionTitleTextView is absent, id is R.id.sectionTitleTextView and getResourceName
        // supplies its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
