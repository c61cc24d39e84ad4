/*
 * Parses a list of previous locations, each with a name, coordinates, a country and a deletedOn
 * string, and can return the first few entries.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrevLocModel extends ServerModel {

  @Expose
  @SerializedName("result")
  public List<Result> result = null;

  /**
   * Returns null when no list was parsed. Otherwise returns a view of the first min(size,
   * maxElements) items, backed by result: with 7 entries and 5 asked it gives items 0 to 4, and
   * with 3 entries it gives all 3.
   */
  public List<Result> lastResults(final int maxElements) {
    if (this.result == null) {
      return null;
    }
    return result.subList(0, Math.min(result.size(), maxElements));
  }

  public static class Result {
    @Expose @SerializedName("locationName")
    public String locationName;
    @Expose @SerializedName("latitude")
    public Float latitude;
    @Expose @SerializedName("longitude")
    public Float longitude;
    @Expose @SerializedName("country")
    public String country;
    @Expose @SerializedName("deletedOn")
    public String deletedOn;
  }

}
