/*
 * Gson target for a shortlist response. result holds one entry per shortlisted job with company
 * details, links, buyer terms and application status. Three state string constants sit beside the
 * model. Entries implement Serializable, so a whole entry can be stored as a Serializable extra in
 * a Bundle or Intent.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetShortlistsModel extends ServerModel {
    public static final String STATE_ACTIVE = "Active";
    /**
     * The constant named for expired holds the text Inactive, so compare against the constant
     * rather than a literal "Expired".
     */
    public static final String STATE_EXPIRED = "Inactive";
    public static final String STATE_ANY = "Any";
    @SerializedName("result")
    @Expose
    public List<GetShortlistsModel.Result> result = null;

    public static class Result implements Serializable {
        /**
         * Defaults to an empty string, so an entry whose JSON omits location gives "" rather than
         * null, because Gson runs this class's implicit no-arg constructor.
         */
        @SerializedName("location")
        @Expose
        public String location = "";
        @SerializedName("jobId")
        @Expose
        public String jobId;

        @SerializedName("jobHash")
        @Expose
        public String jobHash;
        @SerializedName("companyName")
        @Expose
        public String companyName;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: a String for text, a
         * Double for a number, a map or list for nested JSON, or null. Check the type before use.
         */
        @SerializedName("logo")
        @Expose
        public Object logo;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("applicationEmail")
        @Expose
        public String applicationEmail;
        @SerializedName("buyerName")
        @Expose
        public String buyerName;
        @SerializedName("buyerTerms")
        @Expose
        public String buyerTerms;
        @SerializedName("buyerPrivacyPolicy")
        @Expose
        public String buyerPrivacy;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("shortlistedOn")
        @Expose
        public String shortlistedOn;
        @SerializedName("trackingUrl")
        @Expose
        public String trackingUrl;
        /**
         * Boxed, so a missing status is null; unbox it only after a null check.
         */
        @SerializedName("applicationStatus")
        @Expose
        public Integer applicationStatus;
        @SerializedName("applicationStatusDescription")
        @Expose
        public String applicationStatusDescription;
        @SerializedName("appliedFor")
        @Expose
        public Boolean appliedFor;
        @SerializedName("active")
        @Expose
        public Boolean active;
        @SerializedName("webView")
        @Expose
        public Boolean webView;
        @SerializedName("applicationDeferredPendingCV")
        @Expose
        public Boolean applicationDeferredPendingCV;
        @SerializedName("companyFeedback")
        @Expose
        public Boolean companyFeedback;
        @SerializedName("forceInternalLink")
        @Expose
        public Boolean forceInternalLink;
        /**
         * Primitive, so it reads false when absent, while the Boolean flags above stay null.
         */
        @SerializedName("forcedInternalBecauseOfBuyerRegistration")
        @Expose
        public boolean forcedInternalBecauseOfBuyerRegistration;
        @SerializedName("buyerContinuationUrl")
        @Expose
        public String buyerContinuationUrl;
    }
}
