/*
 * Maps the item_mycv_home_address_section layout onto typed fields: a section title, an edit
 * button, a card holding the address text, and a nested add-section include. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks the five children in a
 * fixed order and binds the include into its own IncludeMycvAddSectionBinding. It builds the
 * instance only when every lookup succeeds and otherwise throws a NullPointerException with the
 * missing id's resource name.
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

public final class ItemMycvHomeAddressSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as the include's binding so its inner views are reached through typed fields rather
     * than further lookups.
     */
    @NonNull
    public final IncludeMycvAddSectionBinding addSectionLayout;

    @NonNull
    public final MaterialCardView homeAddressTextHolder;

    @NonNull
    public final TextView homeAddressTextView;

    @NonNull
    public final MaterialButton sectionEditButton;

    @NonNull
    public final TextView sectionTitleTextView;

    /**
     * Stores the verified views without checks; bind is its only caller and has already confirmed
     * each one.
     */
    private ItemMycvHomeAddressSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeMycvAddSectionBinding addSectionLayout,
            @NonNull MaterialCardView homeAddressTextHolder,
            @NonNull TextView homeAddressTextView, @NonNull MaterialButton sectionEditButton,
            @NonNull TextView sectionTitleTextView) {
        this.rootView = rootView;
        this.addSectionLayout = addSectionLayout;
        this.homeAddressTextHolder = homeAddressTextHolder;
        this.homeAddressTextView = homeAddressTextView;
        this.sectionEditButton = sectionEditButton;
        this.sectionTitleTextView = sectionTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvHomeAddressSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the root's layout_ attributes are not created at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvHomeAddressSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root for bind rather
        // than the parent; the parent still picks the LayoutParams type.
        View root = inflater.inflate(R.layout.item_mycv_home_address_section, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvHomeAddressSectionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The include is the first id checked, so if it is missing it is reported before the
            // card, text view or button.
            id = R.id.add_section_layout;
            View addSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (addSectionLayout == null) {
                break missingId;
            }
            IncludeMycvAddSectionBinding binding_addSectionLayout = IncludeMycvAddSectionBinding.bind(addSectionLayout);

            id = R.id.home_address_text_holder;
            // The found view is cast to MaterialCardView on assignment; a view of another class
            // under this id throws ClassCastException, not the missing-view error.
            MaterialCardView homeAddressTextHolder = ViewBindings.findChildViewById(rootView, id);
            if (homeAddressTextHolder == null) {
                break missingId;
            }

            id = R.id.home_address_text_view;
            TextView homeAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeAddressTextView == null) {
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

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemMycvHomeAddressSectionBinding((ConstraintLayout) rootView,
                    binding_addSectionLayout, homeAddressTextHolder, homeAddressTextView,
                    sectionEditButton, sectionTitleTextView);
        }
        // Only reached by break. If, say, home_address_text_view alone is missing, id equals
        // R.id.home_address_text_view and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
