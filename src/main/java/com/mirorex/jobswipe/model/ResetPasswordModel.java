/*
 * Parses a password reset response in which "result" is a plain string, not an object.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordModel extends ServerModel {

  @Expose
  @SerializedName("result")
  public String result;

}
