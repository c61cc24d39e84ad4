/*
 * Signs a user in: the form is checked locally, the credentials go to the login web service, and
 * once a token comes back the session values are stored in shared preferences before the home
 * screen replaces this one. A deep link's tab and filter are passed on to HomeActivity only when
 * the starting intent marks it as a deep link. The forgot-password dialog posts an e-mail to the
 * reset service and reports the outcome in a toast. Server error bodies are turned into messages
 * by one helper shared by both calls.
 */
package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.LoginModel;
import com.mirorex.jobswipe.model.ResetPasswordModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign in with e-mail and password; the token is saved and the job stack opens (with the tab and
 * filter a deep link asked for: extras "isFromDeepLink", "tabSelected", "filter"). Also leads to
 * registration and to a password reset e-mail.
 */
public class LoginActivity extends ParentActivity {

    private EditText etLogin;
    private TextInputLayout etLoginHolder;
    private EditText etPassword;
    private TextInputLayout etPasswordHolder;
    private ProgressBar pbLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etLogin = findViewById(R.id.et_login);
        etLoginHolder = findViewById(R.id.et_login_holder);
        etPassword = findViewById(R.id.et_password);
        etPasswordHolder = findViewById(R.id.et_password_holder);
        pbLoader = findViewById(R.id.pb_loader);
        MaterialButton btLogin = findViewById(R.id.bt_login);
        MaterialButton btRegister = findViewById(R.id.bt_register);
        TextView tvForgotPassword = findViewById(R.id.tv_forgot_password);

        btLogin.setOnClickListener(v -> login());
        btRegister.setOnClickListener(v -> {
            startActivity(new Intent(this, RegistrationActivity.class));
            // Finishing here means going back from registration does not return to this screen.
            finish();
        });
        tvForgotPassword.setOnClickListener(v -> showForgotPassword());
    }

    private void login() {
        // The e-mail is trimmed but the password is taken as typed, so its spaces count.
        final String email = etLogin.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Old errors are cleared first; each check returns on failure, so only the first problem
        // is shown, in the order empty e-mail, bad e-mail format, empty password.
        etLoginHolder.setError(null);
        etPasswordHolder.setError(null);
        if (email.isEmpty()) {
            etLoginHolder.setError(getString(R.string.Error_Email_Empty));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etLoginHolder.setError(getString(R.string.Error_Invalid_Email));
            return;
        }
        if (password.isEmpty()) {
            etPasswordHolder.setError(getString(R.string.Text_Required));
            return;
        }
        pbLoader.setVisibility(View.VISIBLE);
        JobswipeApplication.getWebservice().login(email, password).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                pbLoader.setVisibility(View.GONE);
                // A successful response without a token is treated like a rejection; its error
                // body is then null, so the general error shows.
                if (response.isSuccessful() && response.body() != null && response.body().result != null
                        && response.body().result.token != null) {
                    SharedPrefUtil.put(LoginActivity.this, "userToken", response.body().result.token);
                    SharedPrefUtil.put(LoginActivity.this, "userEmail", email);
                    // These flags are stored alongside the token for other screens to read; the
                    // trimmed e-mail is the one saved.
                    SharedPrefUtil.put(LoginActivity.this, "freshUser", "no");
                    SharedPrefUtil.put(LoginActivity.this, "isFreshLogin", true);
                    openHome();
                } else {
                    etPasswordHolder.setError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                // Network failures show a toast instead of a field error, and nothing is stored.
                Toast.makeText(LoginActivity.this, R.string.Text_Connection_Issue, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Without the deep-link flag the tab and filter extras are not copied, even if present.
        if (getIntent().getBooleanExtra("isFromDeepLink", false)) {
            intent.putExtra("tabSelected", getIntent().getStringExtra("tabSelected"));
            intent.putExtra("filter", getIntent().getStringExtra("filter"));
        }
        // Clearing the task leaves HomeActivity as the only screen, so back does not lead to
        // login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showForgotPassword() {
        final EditText etEmail = new EditText(this);
        etEmail.setHint(R.string.Hint_Email);
        // The dialog starts with whatever is in the login field; this address is not checked
        // against the e-mail pattern before it is sent.
        etEmail.setText(etLogin.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.Popup_Title_Alert)
                .setView(etEmail)
                .setPositiveButton(R.string.Button_OK, (dialog, which) -> resetPassword(etEmail.getText().toString().trim()))
                .setNegativeButton(R.string.Button_Cancel, null)
                .show();
    }

    private void resetPassword(String email) {
        JobswipeApplication.getWebservice().resetPassword(email).enqueue(new Callback<ResetPasswordModel>() {
            @Override
            public void onResponse(Call<ResetPasswordModel> call, Response<ResetPasswordModel> response) {
                // Any successful reply counts as sent; otherwise the server's own message or the
                // general error is shown.
                Toast.makeText(LoginActivity.this, response.isSuccessful() ? getString(R.string.Text_Email_Sent) : errorMessage(response),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResetPasswordModel> call, Throwable t) {
                Toast.makeText(LoginActivity.this, R.string.Text_Connection_Issue, Toast.LENGTH_LONG).show();
            }
        });
    }

    private String errorMessage(Response<?> response) {
        try {
            // The error body is read once as JSON into ServerModel; a read failure, malformed
            // JSON, no body or no message all fall through to the general error.
            if (response.errorBody() != null) {
                ServerModel serverModel = new Gson().fromJson(response.errorBody().string(), ServerModel.class);
                if (serverModel != null && serverModel.message != null) return serverModel.message;
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return getString(R.string.Error_General);
    }
}
