/*
 * Gson row for one similar job. Every value, salary included, is kept as the text the server
 * sends, and missing keys leave their fields null.
 */
package com.mirorex.jobswipe.model.SimilarJobs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One similar job as listed under a job's details.
 */
public class Job {
    @Expose
    @SerializedName("jobId")
    public String jobId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("companyName")
    public String companyName;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("salary")
    public String salary;
    @Expose
    @SerializedName("description")
    public String description;
}
