/*
 * Uploads a CV document chosen through the system document picker, together with the phone number,
 * the cached salary range and the free quality review switch. It can also ask the server to e-mail
 * an upload link to the stored address. After a successful upload the phone number is saved and
 * the cached profile is fetched again. done() then leaves according to fromScreen: registration
 * restarts at HomeActivity, an application gets RESULT_OK, and any other value simply finishes.
 */
package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload a CV: pick a document and send it (with the phone number and the CV-search and
 * free-review consents), or have a link to upload it from a computer e-mailed. "fromScreen" tells
 * where it was opened: 21 registration (then the job stack opens), 22 the CV tab, 23 an
 * application (which gets RESULT_OK back once a CV is uploaded).
 */
public class SelectCvActivity extends ParentActivity {

    /**
     * Values of the "fromScreen" extra that done() treats specially; any other value, including
     * the default 0, only finishes the activity.
     */
    private static final int FROM_REGISTRATION = 21;
    private static final int FROM_APPLY = 23;

    private int fromScreen;
    private ProgressBar pbLoader;
    private EditText etTelephone;
    private SwitchMaterial swFreeQualityReview;
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<String[]> pickDocument =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::uploadCv);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cv);
        fromScreen = getIntent().getIntExtra("fromScreen", 0);
        pbLoader = findViewById(R.id.pb_loader);
        etTelephone = findViewById(R.id.et_telephone);
        swFreeQualityReview = findViewById(R.id.sw_free_quality_review);
        MaterialButton btSelectCv = findViewById(R.id.bt_select_cv);
        MaterialButton btFinishRegistration = findViewById(R.id.bt_finish_registration);
        TextView tvEmailYourCVText = findViewById(R.id.tvEmailYourCVText);

        etTelephone.setText(SharedPrefUtil.getString(this, "userTelephone"));
        // The picker accepts PDF, the two Word document formats, and plain text.
        btSelectCv.setOnClickListener(v -> pickDocument.launch(new String[]{"application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain"}));
        tvEmailYourCVText.setOnClickListener(v -> emailUploadLink());
        // The finish button appears only when the screen was opened from registration.
        btFinishRegistration.setVisibility(fromScreen == FROM_REGISTRATION ? View.VISIBLE : View.GONE);
        btFinishRegistration.setOnClickListener(v -> done());
    }

    private void uploadCv(Uri uri) {
        // A cancelled picker delivers a null URI, and nothing is sent.
        if (uri == null) return;
        byte[] bytes;
        // The whole file is read into memory in 8 KB chunks before any request is built.
        // openInputStream can return null, which surfaces as the caught NullPointerException and
        // the general error toast.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            Toast.makeText(this, R.string.Error_General, Toast.LENGTH_SHORT).show();
            return;
        }
        String fileName = displayName(uri);
        String type = getContentResolver().getType(uri);
        MediaType text = MediaType.parse("text/plain");
        String token = SharedPrefUtil.getString(this, "userToken");
        String telephone = etTelephone.getText().toString();
        UserModel userModel = new Gson().fromJson(SharedPrefUtil.getString(this, "userDataJson"), UserModel.class);
        // The salary range comes from the cached profile JSON; a missing profile, result or range
        // sends an empty string.
        String salaryRange = userModel != null && userModel.result != null && userModel.result.salaryRange != null ? userModel.result.salaryRange : "";
        MultipartBody.Part file = MultipartBody.Part.createFormData("data", fileName,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), bytes));
        pbLoader.setVisibility(View.VISIBLE);
        // Each text field is sent as its own text/plain part. The review consent is sent as the
        // string "true" or "false".
        JobswipeApplication.getWebservice().uploadCv(token, RequestBody.create(text, "android"), RequestBody.create(text, salaryRange),
                RequestBody.create(text, String.valueOf(swFreeQualityReview.isChecked())), RequestBody.create(text, fileName),
                file, RequestBody.create(text, telephone)).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(SelectCvActivity.this);
                } else if (response.isSuccessful()) {
                    // The number is stored only after the server accepts it, so the field is
                    // pre-filled with it next time.
                    SharedPrefUtil.put(SelectCvActivity.this, "userTelephone", telephone);
                    refreshUserThenFinish();
                } else {
                    Toast.makeText(SelectCvActivity.this, R.string.Error_General, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
                Toast.makeText(SelectCvActivity.this, R.string.Text_Connection_Issue, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The profile now names the new CV: it is read again before going on. */
    private void refreshUserThenFinish() {
        String token = SharedPrefUtil.getString(this, "userToken");
        JobswipeApplication.getWebservice().getUserData(token).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SharedPrefUtil.put(SelectCvActivity.this, "userDataJson", new Gson().toJson(response.body()));
                }
                // done() runs on success and on failure alike, so the screen always leaves after
                // an upload. A failed read keeps the old cached profile.
                done();
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                done();
            }
        });
    }

    private void emailUploadLink() {
        String token = SharedPrefUtil.getString(this, "userToken");
        // The link is requested for the e-mail address stored in preferences, not for any value
        // typed on this screen.
        JobswipeApplication.getWebservice().sendEmailForCvUpload(token, SharedPrefUtil.getString(this, "userEmail"))
                .enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        if (response.code() == 401) {
                            JobswipeApplication.handleTokenExpiry(SelectCvActivity.this);
                        } else {
                            Toast.makeText(SelectCvActivity.this, response.isSuccessful() ? R.string.Text_Email_Sent : R.string.Error_General,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerModel> call, Throwable t) {
                        Toast.makeText(SelectCvActivity.this, R.string.Text_Connection_Issue, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void done() {
        if (fromScreen == FROM_REGISTRATION) {
            Intent intent = new Intent(this, HomeActivity.class);
            // Clearing the task removes the registration screens, so back cannot return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (fromScreen == FROM_APPLY) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The picker's display name is preferred; query errors are swallowed and fall back to
            // the URI's last path segment, then to "cv".
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        String path = uri.getLastPathSegment();
        return path == null ? "cv" : path;
    }
}
