/*
 * Gson model for the similar-jobs answer. The job list under "result" is filled with Job rows, one
 * per JSON object.
 */
package com.mirorex.jobswipe.model.SimilarJobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirorex.jobswipe.model.ServerModel;

import java.util.List;

/**
 * Jobs like a given one (v1/personalisedjobs/{token}/similar).
 */
public class SimilarJobModel extends ServerModel {
    @Expose
    @SerializedName("result")
    public Result result;

    public static class Result {
        @Expose
        @SerializedName("jobs")
        public List<Job> jobs;
    }
}
