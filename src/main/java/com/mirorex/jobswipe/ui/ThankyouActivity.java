/*
 * Thanks the user after an application and lists jobs similar to the one in the "jobid" extra,
 * with every job ticked at first. similarJobs holds the rows and selectedJobsId holds the ticked
 * ids; the checkbox listeners keep the two in step. "Apply to all" passes a copy of the ticked ids
 * to ApplytoAllJobActivity, while "no thanks" and back both restart at HomeActivity with the task
 * cleared.
 */
package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.SimilarJobs.Job;
import com.mirorex.jobswipe.model.SimilarJobs.SimilarJobModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After an application: thanks, and jobs similar to the one applied for (extra "jobid"), all
 * ticked; "apply to all" applies to the ticked ones, "no thanks" returns to the job stack.
 */
public class ThankyouActivity extends ParentActivity {

    /**
     * Filled once by loadSimilarJobs and read by the adapter; its order is the row order.
     */
    private final List<Job> similarJobs = new ArrayList<>();
    /**
     * Ids of ticked jobs, with no duplicates, because the checkbox listener checks before adding.
     */
    private final ArrayList<String> selectedJobsId = new ArrayList<>();
    private ProgressBar pbLoader;
    private Button btApplyToAll;
    private TextView tvLabelWhy;
    private RecyclerView rvSimilarJobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        pbLoader = findViewById(R.id.pb_loader);
        btApplyToAll = findViewById(R.id.bt_apply_to_all);
        Button btNoThanks = findViewById(R.id.bt_no_thanks);
        tvLabelWhy = findViewById(R.id.tv_label_why);
        rvSimilarJobs = findViewById(R.id.rvSimilarJobs);
        rvSimilarJobs.setLayoutManager(new LinearLayoutManager(this));
        rvSimilarJobs.setAdapter(new SimilarJobAdapter());
        // Both stay hidden unless similar jobs arrive; with none, only "no thanks" is offered.
        btApplyToAll.setVisibility(View.GONE);
        tvLabelWhy.setVisibility(View.GONE);

        btApplyToAll.setOnClickListener(v -> {
            // With nothing ticked the button does nothing. The listener also disables it once the
            // list is empty.
            if (selectedJobsId.isEmpty()) return;
            Intent intent = new Intent(this, ApplytoAllJobActivity.class);
            // A copy is passed, so later edits to the field cannot change the extra.
            intent.putExtra("SELECTEDJOBID", new ArrayList<>(selectedJobsId));
            startActivity(intent);
            finish();
        });
        btNoThanks.setOnClickListener(v -> openHome());
        loadSimilarJobs(getIntent().getStringExtra("jobid"));
    }

    @Override
    public void onBackPressed() {
        // Back is redirected to the same clean restart as "no thanks", instead of returning to the
        // application screens.
        openHome();
    }

    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void loadSimilarJobs(String jobId) {
        // Without a job id no request is made, and the screen keeps only its thanks and "no
        // thanks".
        if (jobId == null) return;
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(this, "userToken");
        JobswipeApplication.getWebservice().getSimilarJobs(token, jobId, "android").enqueue(new Callback<SimilarJobModel>() {
            @Override
            public void onResponse(Call<SimilarJobModel> call, Response<SimilarJobModel> response) {
                pbLoader.setVisibility(View.GONE);
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(ThankyouActivity.this);
                    return;
                }
                // Rows are shown only when the body, result and job list are all present and the
                // list is not empty; otherwise the buttons stay hidden.
                if (response.isSuccessful() && response.body() != null && response.body().result != null
                        && response.body().result.jobs != null && !response.body().result.jobs.isEmpty()) {
                    similarJobs.addAll(response.body().result.jobs);
                    // Every loaded job starts ticked. For example, three jobs put three ids in the
                    // selection.
                    for (Job job : similarJobs) selectedJobsId.add(job.jobId);
                    rvSimilarJobs.getAdapter().notifyDataSetChanged();
                    btApplyToAll.setVisibility(View.VISIBLE);
                    tvLabelWhy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SimilarJobModel> call, Throwable t) {
                pbLoader.setVisibility(View.GONE);
            }
        });
    }

    private class SimilarJobAdapter extends RecyclerView.Adapter<SimilarJobAdapter.SimilarJobViewHolder> {

        @NonNull
        @Override
        public SimilarJobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SimilarJobViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.similarjob_adap_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SimilarJobViewHolder holder, int position) {
            Job job = similarJobs.get(position);
            holder.tvTitle.setText(CommonUtil.fromHtml(job.title));
            holder.tvCompanyName.setText(job.companyName);
            holder.tvLocation.setText(job.location);
            holder.tvSalary.setText(job.salary);
            holder.tvDescription.setText(job.description == null ? "" : CommonUtil.fromHtml(job.description));
            // The old listener is removed before setChecked. Otherwise a recycled holder's
            // listener, still bound to its previous job, would fire and change the selection for
            // the wrong id.
            holder.cbSelectedJobs.setOnCheckedChangeListener(null);
            holder.cbSelectedJobs.setChecked(selectedJobsId.contains(job.jobId));
            holder.cbSelectedJobs.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    if (!selectedJobsId.contains(job.jobId)) selectedJobsId.add(job.jobId);
                } else {
                    selectedJobsId.remove(job.jobId);
                }
                // The button is enabled only while at least one job stays ticked.
                btApplyToAll.setEnabled(!selectedJobsId.isEmpty());
            });
        }

        @Override
        public int getItemCount() {
            return similarJobs.size();
        }

        class SimilarJobViewHolder extends RecyclerView.ViewHolder {
            final TextView tvTitle, tvCompanyName, tvLocation, tvSalary, tvDescription;
            final CheckBox cbSelectedJobs;

            SimilarJobViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvCompanyName = itemView.findViewById(R.id.tv_company_name);
                tvLocation = itemView.findViewById(R.id.tv_location);
                tvSalary = itemView.findViewById(R.id.tv_salary);
                tvDescription = itemView.findViewById(R.id.tv_description);
                cbSelectedJobs = itemView.findViewById(R.id.cb_selected_jobs);
            }
        }
    }
}
