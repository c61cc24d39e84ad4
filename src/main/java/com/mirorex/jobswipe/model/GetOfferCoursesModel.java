/*
 * Gson target for an offers list response: a success flag, a message and a list of offer entries.
 * Each entry carries text, a tracking URL, a banner URL, link text and an active flag.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOfferCoursesModel {

    @SerializedName("success")
    @Expose
    public boolean success;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Stays null when the result key is missing. success is primitive, so an absent key reads as
     * false.
     */
    @SerializedName("result")
    @Expose
    public List<Result> result = null;


    public static class Result {
        @SerializedName("offerId")
        @Expose
        public String offerId;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("description")
        @Expose
        public String description;

        @SerializedName("shortDescription")
        @Expose
        public String shortDescription;

        @SerializedName("trackingUrl")
        @Expose
        public String trackingUrl;

        @SerializedName("bannerUrl")
        @Expose
        public String bannerUrl;

        @SerializedName("linkText")
        @Expose
        public String linkText;

        @SerializedName("active")
        @Expose
        public boolean active;
    }
}
