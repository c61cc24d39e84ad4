/*
 * Binds the item_mycv_language_item_view layout, a MaterialCardView root holding edit and delete
 * buttons and a text view, to typed fields. inflate creates the tree and passes its root to bind.
 * bind resolves the three children in order and builds the instance only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemMycvLanguageItemViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton languageDeleteButton;

    @NonNull
    public final MaterialButton languageEditButton;

    @NonNull
    public final TextView languageTextView;

    /**
     * Only stores the views; bind has already checked each one before calling it.
     */
    private ItemMycvLanguageItemViewBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton languageDeleteButton, @NonNull MaterialButton languageEditButton,
            @NonNull TextView languageTextView) {
        this.rootView = rootView;
        this.languageDeleteButton = languageDeleteButton;
        this.languageEditButton = languageEditButton;
        this.languageTextView = languageTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so bind gets the card root and not the parent; the parent still
        // sets the LayoutParams type.
        View root = inflater.inflate(R.layout.item_mycv_language_item_view, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvLanguageItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Buttons are checked before the text view, so if all three are missing,
            // languageDeleteButton is the id reported.
            id = R.id.languageDeleteButton;
            MaterialButton languageDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (languageDeleteButton == null) {
                break missingId;
            }

            id = R.id.languageEditButton;
            MaterialButton languageEditButton = ViewBindings.findChildViewById(rootView, id);
            if (languageEditButton == null) {
                break missingId;
            }

            id = R.id.languageTextView;
            TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
            if (languageTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a MaterialCardView.
            return new ItemMycvLanguageItemViewBinding((MaterialCardView) rootView,
                    languageDeleteButton, languageEditButton, languageTextView);
        }
        // id names the failed lookup; for example, a missing languageTextView yields that id's
        // package:type/entry name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
