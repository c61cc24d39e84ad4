/*
 * Parses a login response whose "result" object carries only a token string, next to the inherited
 * success and message.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel extends ServerModel {

  @Expose
  @SerializedName("result")
  public Result result;

  public static class Result {
    @Expose @SerializedName("token")
    public String token;
  }

}
