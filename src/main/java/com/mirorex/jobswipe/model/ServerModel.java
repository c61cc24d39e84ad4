/*
 * Holds the success and message keys shared by the response models that extend it.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerModel {
  /**
   * Boxed, so a missing key leaves null rather than false.
   */
  @Expose
  @SerializedName("success")
  public Boolean success;
  @Expose
  @SerializedName("message")
  public String message;
}
