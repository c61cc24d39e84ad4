/*
 * Gson target for a job category list: result holds id and title pairs, and stays null when the
 * key is absent.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobCategoryModel extends ServerModel {

    @SerializedName("result")
    @Expose
    public List<Result> result = null;

    public static class Result {

        @SerializedName("jobCategoryId")
        @Expose
        public Integer jobCategoryId;
        @SerializedName("title")
        @Expose
        public String title;

    }
}
