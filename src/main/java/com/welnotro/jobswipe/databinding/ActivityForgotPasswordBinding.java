/*
 * Binds the forgot password layout, which has a toolbar, an email field with its holder, a reset
 * button, a progress bar and a text view, and exposes these 8 child views as final fields of a
 * single object. Both inflate overloads end in bind, which finds each child by id and builds the
 * binding only when all of them are present. Otherwise it throws with the name of the first id it
 * could not find.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Once built, each field keeps the view that bind found, and none of them is null.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton btReset;

    @NonNull
    public final EditText etLoginEmail;

    /**
     * The holder and the EditText are bound as separate fields under separate ids, so code can
     * reach the input widget and the TextInputLayout that holds it without going through one to
     * get the other.
     */
    @NonNull
    public final TextInputLayout etLoginEmailHolder;

    @NonNull
    public final ImageView ivToolbarIcon;

    @NonNull
    public final ProgressBar pbLoader;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind. Parameters must stay in the same order as the
     * arguments bind passes.
     */
    private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton btReset, @NonNull EditText etLoginEmail,
            @NonNull TextInputLayout etLoginEmailHolder, @NonNull ImageView ivToolbarIcon,
            @NonNull ProgressBar pbLoader, @NonNull TextView textView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btReset = btReset;
        this.etLoginEmail = etLoginEmail;
        this.etLoginEmailHolder = etLoginEmailHolder;
        this.ivToolbarIcon = ivToolbarIcon;
        this.pbLoader = pbLoader;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot is false so the layout root itself
        // is returned.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the 8 children one by one in a fixed order; id holds the id being checked, so the
     * first missing view is the one reported.
     */
    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
                // CHECKSTYLE:OFF
                int id;
                missingId: {
                    id = R.id.app_bar_layout;
                    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                    if (appBarLayout == null) {
                        break missingId;
                    }

                    id = R.id.bt_reset;
                    MaterialButton btReset = ViewBindings.findChildViewById(rootView, id);
                    if (btReset == null) {
                        break missingId;
                    }

                    id = R.id.et_login_email;
                    EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
                    if (etLoginEmail == null) {
                        break missingId;
                    }

                    id = R.id.et_login_email_holder;
                    TextInputLayout etLoginEmailHolder = ViewBindings.findChildViewById(rootView, id);
                    if (etLoginEmailHolder == null) {
                        break missingId;
                    }

                    id = R.id.iv_toolbar_icon;
                    ImageView ivToolbarIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivToolbarIcon == null) {
                        break missingId;
                    }

                    id = R.id.pb_loader;
                    ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
                    if (pbLoader == null) {
                        break missingId;
                    }

                    // The id is named textView, and the field takes the same name.
                    id = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView == null) {
                        break missingId;
                    }

                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar == null) {
                        break missingId;
                    }

                    // The cast requires a ConstraintLayout root element; any other type throws
                    // ClassCastException once all children have been found.
                    return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, appBarLayout, btReset,
                            etLoginEmail, etLoginEmailHolder, ivToolbarIcon, pbLoader, textView, toolbar);
                }
                // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name replaces the numeric id in the message, so the failure points to the
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
