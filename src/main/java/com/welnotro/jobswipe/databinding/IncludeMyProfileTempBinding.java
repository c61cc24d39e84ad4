/*
 * Binds the include_my_profile_temp layout: three text fields, each with its TextInputLayout
 * holder, plus a switch, a terms label and a register button. bind checks nine ids in a fixed
 * order and builds the binding only when all are present, so every public field is non-null. The
 * first absent id instead produces a NullPointerException carrying its resource name. inflate
 * funnels through bind, so inflating and binding an existing tree apply the same checks.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeMyProfileTempBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btRegister;

    /**
     * The EditText and its holder are separate fields found under separate ids. The text field is
     * not reached through the holder, so both ids must exist somewhere under the root.
     */
    @NonNull
    public final EditText etEmail;

    @NonNull
    public final TextInputLayout etEmailHolder;

    @NonNull
    public final EditText etFullName;

    @NonNull
    public final TextInputLayout etFullNameHolder;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextInputLayout etPasswordHolder;

    /**
     * Must be a SwitchMaterial or subclass; a plain switch under sw_send_new_jobs would fail the
     * typed assignment in bind.
     */
    @NonNull
    public final SwitchMaterial swSendNewJobs;

    @NonNull
    public final TextView tvTermsAndConditions;

    private IncludeMyProfileTempBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btRegister, @NonNull EditText etEmail,
            @NonNull TextInputLayout etEmailHolder, @NonNull EditText etFullName,
            @NonNull TextInputLayout etFullNameHolder, @NonNull EditText etPassword,
            @NonNull TextInputLayout etPasswordHolder, @NonNull SwitchMaterial swSendNewJobs,
            @NonNull TextView tvTermsAndConditions) {
        this.rootView = rootView;
        this.btRegister = btRegister;
        this.etEmail = etEmail;
        this.etEmailHolder = etEmailHolder;
        this.etFullName = etFullName;
        this.etFullNameHolder = etFullNameHolder;
        this.etPassword = etPassword;
        this.etPasswordHolder = etPasswordHolder;
        this.swSendNewJobs = swSendNewJobs;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets no layout parameters from a container and stays detached.
     */
    @NonNull
    public static IncludeMyProfileTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMyProfileTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when non-null, still shapes the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.include_my_profile_temp, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMyProfileTempBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Order matters only for the error. With et_email and et_password both absent, the break
        // fires at et_email, and id still holds R.id.et_email when the message is built.
        missingId: {
            id = R.id.bt_register;
            MaterialButton btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_email_holder;
            // Holders are searched independently of their text fields, so a holder missing while
            // its EditText exists is still reported, under et_email_holder.
            TextInputLayout etEmailHolder = ViewBindings.findChildViewById(rootView, id);
            if (etEmailHolder == null) {
                break missingId;
            }

            id = R.id.et_full_name;
            EditText etFullName = ViewBindings.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }

            id = R.id.et_full_name_holder;
            TextInputLayout etFullNameHolder = ViewBindings.findChildViewById(rootView, id);
            if (etFullNameHolder == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password_holder;
            TextInputLayout etPasswordHolder = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordHolder == null) {
                break missingId;
            }

            id = R.id.sw_send_new_jobs;
            SwitchMaterial swSendNewJobs = ViewBindings.findChildViewById(rootView, id);
            if (swSendNewJobs == null) {
                break missingId;
            }

            id = R.id.tv_terms_and_conditions;
            TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all nine lookups; a root of another type
            // passes them and fails here with ClassCastException.
            return new IncludeMyProfileTempBinding((ConstraintLayout) rootView, btRegister, etEmail,
                    etEmailHolder, etFullName, etFullNameHolder, etPassword, etPasswordHolder,
                    swSendNewJobs, tvTermsAndConditions);
        }
        // getResourceName expands the int id into its package:type/entry name, so the message
        // identifies the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
