/*
 * Gson mapping for a city lookup response: the JSON "result" array is read into a list of Result
 * entries, each holding one city's display names, country, population and coordinates, with
 * nothing computed locally.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityModel extends ServerModel {

    /**
     * Stays null, not an empty list, when the response has no "result" key.
     */
    @SerializedName("result")
    @Expose
    public List<Result> result = null;

    public static class Result {

        @SerializedName("nameWithState")
        @Expose
        public String nameWithState;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("population")
        @Expose
        public Integer population;
        @SerializedName("latitude")
        @Expose
        public Float latitude;
        @SerializedName("longitude")
        @Expose
        public Float longitude;

    }

}
