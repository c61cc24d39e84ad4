/*
 * Binds the item_mycv_education_item_view layout, whose root is a MaterialCardView, to typed
 * fields for an inner ConstraintLayout, edit and delete buttons, and three text views. inflate
 * builds the view tree and hands its root to bind. bind resolves the six children in a fixed order
 * and builds the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once, so a binding stays
 * tied to the one view tree it was built from.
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

public final class ItemMycvEducationItemViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout educationContainerLayout;

    @NonNull
    public final MaterialButton educationDeleteButton;

    @NonNull
    public final MaterialButton educationEditButton;

    @NonNull
    public final TextView educationEstablishmentTextView;

    @NonNull
    public final TextView educationSubjectTextView;

    @NonNull
    public final TextView educationTitleTextView;

    /**
     * Does no checking of its own and trusts bind, its only caller, to pass views it has already
     * found.
     */
    private ItemMycvEducationItemViewBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout educationContainerLayout,
            @NonNull MaterialButton educationDeleteButton,
            @NonNull MaterialButton educationEditButton,
            @NonNull TextView educationEstablishmentTextView, @NonNull TextView educationSubjectTextView,
            @NonNull TextView educationTitleTextView) {
        this.rootView = rootView;
        this.educationContainerLayout = educationContainerLayout;
        this.educationDeleteButton = educationDeleteButton;
        this.educationEditButton = educationEditButton;
        this.educationEstablishmentTextView = educationEstablishmentTextView;
        this.educationSubjectTextView = educationSubjectTextView;
        this.educationTitleTextView = educationTitleTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycvEducationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no layout params until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycvEducationItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the card root itself, not the parent,
        // which bind requires; the parent still decides the LayoutParams type.
        View root = inflater.inflate(R.layout.item_mycv_education_item_view, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycvEducationItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookup order fixes which id is reported first when more than one view is
            // missing.
            id = R.id.educationContainerLayout;
            ConstraintLayout educationContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (educationContainerLayout == null) {
                break missingId;
            }

            id = R.id.educationDeleteButton;
            // The found view is cast to MaterialButton on assignment, so a view of another class
            // under this id throws ClassCastException instead of taking the missing-view path.
            MaterialButton educationDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (educationDeleteButton == null) {
                break missingId;
            }

            id = R.id.educationEditButton;
            MaterialButton educationEditButton = ViewBindings.findChildViewById(rootView, id);
            if (educationEditButton == null) {
                break missingId;
            }

            id = R.id.educationEstablishmentTextView;
            TextView educationEstablishmentTextView = ViewBindings.findChildViewById(rootView, id);
            if (educationEstablishmentTextView == null) {
                break missingId;
            }

            id = R.id.educationSubjectTextView;
            TextView educationSubjectTextView = ViewBindings.findChildViewById(rootView, id);
            if (educationSubjectTextView == null) {
                break missingId;
            }

            id = R.id.educationTitleTextView;
            TextView educationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (educationTitleTextView == null) {
                break missingId;
            }

            // Casting the root to MaterialCardView fails with ClassCastException if the layout
            // root has any other type.
            return new ItemMycvEducationItemViewBinding((MaterialCardView) rootView,
                    educationContainerLayout, educationDeleteButton, educationEditButton,
                    educationEstablishmentTextView, educationSubjectTextView, educationTitleTextView);
        }
        // id still holds the failed lookup. For example, with the first five views present and
        // educationTitleTextView absent, the message ends with the resource name of
        // R.id.educationTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
