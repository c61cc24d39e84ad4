/*
 * Gson mapping for a paged job listing: success and message beside a result holding paging
 * counters and a list of Jobs, each a flat record of one posting's text, salary, location,
 * contract flags, display and tracking options, screening questions and buyer details. All fields
 * are public and filled straight from the JSON with no conversion, so values such as salary bounds
 * and cpc arrive as text for callers to parse. Apart from isShortlisted, every field is a
 * reference type and reads as null when its key is missing.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompnayJobsModel {

    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public class Result {

        @SerializedName("totalCount")
        @Expose
        public Integer totalCount;
        @SerializedName("pageNumber")
        @Expose
        public Integer pageNumber;
        @SerializedName("pageSize")
        @Expose
        public Integer pageSize;
        @SerializedName("jobs")
        @Expose
        public List<Jobs> jobs = null;

        public class Jobs {

            /**
             * jobId is a String, unlike the Integer jobCategoryId and occupationId beside it, so
             * lookups by job id must compare strings with equals.
             */
            @SerializedName("jobId")
            @Expose
            public String jobId;
            @SerializedName("jobCategoryId")
            @Expose
            public Integer jobCategoryId;
            @SerializedName("occupationId")
            @Expose
            public Integer occupationId;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("shortDescription")
            @Expose
            public String shortDescription;
            @SerializedName("displayReference")
            @Expose
            public String displayReference;
            @SerializedName("languageRequired")
            @Expose
            public String languageRequired;
            /**
             * salary, salaryFrom and salaryTo are all strings; turning them into numbers, and
             * handling an empty or non-numeric value, is left to the caller.
             */
            @SerializedName("salary")
            @Expose
            public String salary;
            @SerializedName("salaryFrom")
            @Expose
            public String salaryFrom;
            @SerializedName("salaryTo")
            @Expose
            public String salaryTo;
            @SerializedName("salaryPeriod")
            @Expose
            public String salaryPeriod;
            @SerializedName("location")
            @Expose
            public String location;
            @SerializedName("city")
            @Expose
            public String city;
            @SerializedName("region")
            @Expose
            public String region;
            @SerializedName("state")
            @Expose
            public String state;
            @SerializedName("country")
            @Expose
            public String country;
            @SerializedName("countryCode")
            @Expose
            public String countryCode;
            @SerializedName("postcode")
            @Expose
            public String postcode;
            @SerializedName("descriptionLanguage")
            @Expose
            public String descriptionLanguage;
            @SerializedName("companyName")
            @Expose
            public String companyName;
            /**
             * The contract-type Booleans are independent keys, so more than one, or none, may be
             * true for a job; contractType below is a separate string.
             */
            @SerializedName("fullTime")
            @Expose
            public Boolean fullTime;
            @SerializedName("permanent")
            @Expose
            public Boolean permanent;
            @SerializedName("contract")
            @Expose
            public Boolean contract;
            @SerializedName("temporary")
            @Expose
            public Boolean temporary;
            @SerializedName("gig")
            @Expose
            public Boolean gig;
            @SerializedName("apprenticeship")
            @Expose
            public Boolean apprenticeship;
            @SerializedName("partTime")
            @Expose
            public Boolean partTime;
            @SerializedName("contractType")
            @Expose
            public String contractType;
            @SerializedName("active")
            @Expose
            public Boolean active;
            /**
             * createdOn and createdOnFormatted are both kept as raw strings; no date parsing
             * happens here.
             */
            @SerializedName("createdOn")
            @Expose
            public String createdOn;
            @SerializedName("createdOnFormatted")
            @Expose
            public String createdOnFormatted;
            @SerializedName("jobHash")
            @Expose
            public String jobHash;
            @SerializedName("logo")
            @Expose
            public String logo;
            @SerializedName("approvalState")
            @Expose
            public Integer approvalState;
            /**
             * The one primitive field: a missing key leaves it false instead of null, and unlike
             * its boxed neighbours it can be tested without a null check.
             */
            @SerializedName("isShortlisted")
            @Expose
            public boolean isShortlisted;
            @SerializedName("trackingUrl")
            @Expose
            public String trackingUrl;
            /**
             * question1 to question3 and rejectionPossibility1 to rejectionPossibility3 are
             * numbered fields, not lists, so code handling them must address each by name and skip
             * nulls.
             */
            @SerializedName("question1")
            @Expose
            public String question1;
            @SerializedName("question2")
            @Expose
            public String question2;
            @SerializedName("question3")
            @Expose
            public String question3;
            @SerializedName("rejectionPossibility1")
            @Expose
            public String rejectionPossibility1;
            @SerializedName("rejectionPossibility2")
            @Expose
            public String rejectionPossibility2;
            @SerializedName("rejectionPossibility3")
            @Expose
            public String rejectionPossibility3;
            /**
             * webView and internalView are separate boxed flags, each possibly null, so any choice
             * between them has to handle null explicitly.
             */
            @SerializedName("webView")
            @Expose
            public Boolean webView;
            @SerializedName("internalView")
            @Expose
            public Boolean internalView;
            @SerializedName("internalViewUrl")
            @Expose
            public String internalViewUrl;
            @SerializedName("premiumLevel")
            @Expose
            public Integer premiumLevel;
            @SerializedName("buyerTerms")
            @Expose
            public String buyerTerms;
            @SerializedName("buyerName")
            @Expose
            public String buyerName;
            /**
             * The Java name buyerPrivacy differs from the JSON key buyerPrivacyPolicy; renaming
             * the field is harmless, but changing the annotation would stop it being filled.
             */
            @SerializedName("buyerPrivacyPolicy")
            @Expose
            public String buyerPrivacy;
            @SerializedName("forcedInternalBecauseOfBuyerRegistration")
            @Expose
            public Boolean forcedInternalBecauseOfBuyerRegistration;
            @SerializedName("selfPosted")
            @Expose
            public Boolean selfPosted;
            @SerializedName("requestCVPermission")
            @Expose
            public Boolean requestCVPermission;
            @SerializedName("requestJBEPermission")
            @Expose
            public Boolean requestJBEPermission;
            /**
             * cpc is held as a String while cpa is a Float, so the two cannot be compared or
             * summed without converting cpc first.
             */
            @SerializedName("cpc")
            @Expose
            public String cpc;
            @SerializedName("cpa")
            @Expose
            public Float cpa;
            @SerializedName("revenueCurrency")
            @Expose
            public String revenueCurrency;
            @SerializedName("clientReference")
            @Expose
            public String clientReference;
            @SerializedName("applicationEmail")
            @Expose
            public String applicationEmail;
            /**
             * Coordinates as Float, like CityModel.Result; a missing key gives null, not 0.
             */
            @SerializedName("latitude")
            @Expose
            public Float latitude;
            @SerializedName("longitude")
            @Expose
            public Float longitude;
            @SerializedName("showInSitemap")
            @Expose
            public Boolean showInSitemap;
            /**
             * Read straight from the JSON like forcedInternalBecauseOfBuyerRegistration above;
             * nothing here combines the two.
             */
            @SerializedName("forceInternalLink")
            @Expose
            public Boolean forceInternalLink;

        }

    }

}
