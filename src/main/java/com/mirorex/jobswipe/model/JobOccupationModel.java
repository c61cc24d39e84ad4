/*
 * Parses a response whose "result" is a list of occupations, each holding its own ID, its job
 * category ID, a keywords string and a title. The list stays null if the key is missing.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobOccupationModel extends ServerModel {

  @Expose @SerializedName("result")
  public List<JobOccupationModel.Result> result = null;

  public static class Result {
    @Expose @SerializedName("occupationId")
    public Integer occupationId;
    @Expose @SerializedName("jobCategoryId")
    public Integer jobCategoryId;
    @Expose @SerializedName("keywords")
    public String keywords;
    @Expose @SerializedName("title")
    public String title;
  }
}
