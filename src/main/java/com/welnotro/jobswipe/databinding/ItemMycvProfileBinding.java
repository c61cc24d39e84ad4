/*
 * Binds the item_mycv_profile layout to typed fields for an edit button, a ShapeableImageView and
 * a name text view under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind checks the three children in order and constructs the instance only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMycvProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain Button, so the view under this id need only be a Button or a subclass of
     * it.
     */
    @NonNull
    public final Button profileEditButton;

    @NonNull
    public final ShapeableImageView profileImageView;

    @NonNull
    public final TextView profileNameTextView;

    private ItemMycvProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button profileEditButton, @NonNull ShapeableImageView profileImageView,
            @NonNull TextView profileNameTextView) {
        this.rootView = rootView;
        this.profileEditButton = profileEditButton;
        this.profileImageView = profileImageView;
        this.profileNameTextView = profileNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the inflater returns the layout root that bind expects; the
        // parent only sets the LayoutParams type.
        View root = inflater.inflate(R.layout.item_mycv_profile, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.profileEditButton;
            // The found view is cast to Button on assignment, so a view of an unrelated class
            // under this id throws ClassCastException.
            Button profileEditButton = ViewBindings.findChildViewById(rootView, id);
            if (profileEditButton == null) {
                break missingId;
            }

            id = R.id.profileImageView;
            ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) {
                break missingId;
            }

            id = R.id.profileNameTextView;
            TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileNameTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemMycvProfileBinding((ConstraintLayout) rootView, profileEditButton,
                    profileImageView, profileNameTextView);
        }
        // id names the lookup that failed; for example, with profileImageView absent, its
        // package:type/entry name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
