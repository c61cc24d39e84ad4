/*
 * Parses a version check response. It reads the same success and message keys as ServerModel
 * without extending it, plus a result holding the minimum supported version as a string and an
 * upgrade message.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckModel {
  @Expose
  @SerializedName("success")
  public Boolean success;
  @Expose
  @SerializedName("message")
  public String message;
  @Expose
  @SerializedName("result")
  public Result result;

  public static class Result {
    @Expose
    @SerializedName("minimumSupportedVersion")
    public String minimumSupportedVersion;
    @Expose
    @SerializedName("upgradeMessage")
    public String upgradeMessage;
  }
}
