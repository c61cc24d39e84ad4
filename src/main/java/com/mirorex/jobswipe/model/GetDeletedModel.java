/*
 * Parses a server response whose "result" is a JSON array of job entries into a list of Result
 * objects, with Gson binding each field by its @SerializedName key. The two string constants give
 * state labels for callers to compare against.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDeletedModel extends ServerModel {
    public static final String STATE_ACTIVE = "Active";
    /**
     * The value of STATE_EXPIRED is the text "Inactive", so match on the constant and not on a
     * literal taken from its name.
     */
    public static final String STATE_EXPIRED = "Inactive";

    @SerializedName("result")
    @Expose
    public List<Result> result = null;

    public static class Result {
        @SerializedName("jobId")
        @Expose
        public String jobId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("applicationEmail")
        @Expose
        public String applicationEmail;
        @SerializedName("jobHash")
        @Expose
        public String jobHash;
        @SerializedName("trackingUrl")
        @Expose
        public String trackingUrl;
        @SerializedName("createdOn")
        @Expose
        public String createdOn;
        @SerializedName("location")
        @Expose
        public String location;
        @SerializedName("country")
        @Expose
        public String country;
        /**
         * The Boolean fields are boxed, so an absent key stays null, which is distinct from false.
         */
        @SerializedName("active")
        @Expose
        public Boolean active;
        @SerializedName("webView")
        @Expose
        public Boolean webView;
        @SerializedName("forceInternalLink")
        @Expose
        public Boolean forceInternalLink;

    }
}
