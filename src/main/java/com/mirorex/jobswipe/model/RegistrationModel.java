/*
 * Parses a registration response whose "result" object holds only a token string, next to the
 * inherited success and message fields.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationModel extends ServerModel {

  @Expose
  @SerializedName("result")
  public Result result;

  public static class Result {
    @Expose @SerializedName("token")
    public String token;
  }

}
