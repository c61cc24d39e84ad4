/*
 * Wraps the item_mycv_skill_item_view layout, a MaterialCardView root with edit and delete buttons
 * and a text view, in typed fields. Either inflate overload inflates the layout and hands its root
 * to bind. bind resolves the three children in a fixed order and builds the instance only when all
 * are present. A missing child instead throws a NullPointerException naming its id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMycvSkillItemViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton skillDeleteButton;

    @NonNull
    public final MaterialButton skillEditButton;

    @NonNull
    public final TextView skillTextView;

    /**
     * Performs no checks itself; bind, its only caller, passes views it has already found.
     */
    private ItemMycvSkillItemViewBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton skillDeleteButton, @NonNull MaterialButton skillEditButton,
            @NonNull TextView skillTextView) {
        this.rootView = rootView;
        this.skillDeleteButton = skillDeleteButton;
        this.skillEditButton = skillEditButton;
        this.skillTextView = skillTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvSkillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvSkillItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the card root and not the parent, while the parent
        // still sets the LayoutParams type.
        View root = inflater.inflate(R.layout.item_mycv_skill_item_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvSkillItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The delete button is checked first, so it is the id reported when every view is
            // missing.
            id = R.id.skillDeleteButton;
            MaterialButton skillDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (skillDeleteButton == null) {
                break missingId;
            }

            id = R.id.skillEditButton;
            MaterialButton skillEditButton = ViewBindings.findChildViewById(rootView, id);
            if (skillEditButton == null) {
                break missingId;
            }

            id = R.id.skillTextView;
            TextView skillTextView = ViewBindings.findChildViewById(rootView, id);
            if (skillTextView == null) {
                break missingId;
            }

            // Casting fails with ClassCastException unless the layout root is a MaterialCardView.
            return new ItemMycvSkillItemViewBinding((MaterialCardView) rootView, skillDeleteButton,
                    skillEditButton, skillTextView);
        }
        // id holds the failed lookup; for example, a missing skillTextView puts that id's full
        // resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
