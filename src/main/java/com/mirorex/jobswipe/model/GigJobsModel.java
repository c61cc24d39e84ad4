/*
 * Gson target for a paged listing of gig jobs. result carries the page number, page size, total
 * count and the items on that page. Each Item holds location and coordinates, contract-type flags,
 * buyer terms, dates, links, three question strings, and cpa, cpc and a revenue currency. Nearly
 * every scalar is boxed, so absent keys stay null and callers must null-check before unboxing;
 * isShortlisted is the only primitive in Item and defaults to false. Result and Item are inner
 * rather than static classes, so each instance is tied to an enclosing object.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GigJobsModel {

    /**
     * Boxed, unlike GetOfferCoursesModel.success, so a missing flag is null and if (success) then
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("result")
    @Expose
    public GigJobsModel.Result result;

    /**
     * Non-static inner class: when built outside Gson, a Result needs an enclosing GigJobsModel,
     * written outer.new Result().
     */
    public class Result {

        /**
         * Paging values are stored as received, and nothing here derives page counts. For example,
         * totalCount 45 with pageSize 20 gives 3 pages only if the caller rounds 45/20 up.
         */
        @SerializedName("pageNumber")
        @Expose
        public Integer pageNumber;
        @SerializedName("pageSize")
        @Expose
        public Integer pageSize;
        @SerializedName("totalCount")
        @Expose
        public Integer totalCount;
        /**
         * Null, not an empty list, when the key is absent.
         */
        @SerializedName("items")
        @Expose
        public List<GigJobsModel.Result.Item> items = null;

        /**
         * Inner class of Result, so each Item holds an implicit reference to its enclosing Result.
         */
        public class Item {

            @SerializedName("city")
            @Expose
            public String city;
            /**
             * Float keeps about seven significant digits, so a latitude such as 51.507351 is held
             * to roughly five decimal places.
             */
            @SerializedName("latitude")
            @Expose
            public Float latitude;
            @SerializedName("longitude")
            @Expose
            public Float longitude;
            @SerializedName("logo")
            @Expose
            public String logo;
            @SerializedName("region")
            @Expose
            public String region;
            /**
             * These seven contract-type flags are independent Booleans. Nothing here ties them
             * together, so any mix, including all null, can arrive.
             */
            @SerializedName("apprenticeship")
            @Expose
            public Boolean apprenticeship;
            @SerializedName("contract")
            @Expose
            public Boolean contract;
            @SerializedName("fullTime")
            @Expose
            public Boolean fullTime;
            @SerializedName("gig")
            @Expose
            public Boolean gig;
            @SerializedName("partTime")
            @Expose
            public Boolean partTime;
            @SerializedName("permanent")
            @Expose
            public Boolean permanent;
            @SerializedName("temporary")
            @Expose
            public Boolean temporary;
            @SerializedName("buyerName")
            @Expose
            public String buyerName;
            @SerializedName("buyerTerms")
            @Expose
            public String buyerTerms;
            /**
             * The JSON key buyerPrivacyPolicy is stored as buyerPrivacy.
             */
            @SerializedName("buyerPrivacyPolicy")
            @Expose
            public String buyerPrivacy;
            @SerializedName("country")
            @Expose
            public String country;
            @SerializedName("countryCode")
            @Expose
            public String countryCode;
            @SerializedName("createdOn")
            @Expose
            public String createdOn;
            @SerializedName("createdOnFormatted")
            @Expose
            public String createdOnFormatted;
            @SerializedName("expiryDate")
            @Expose
            public String expiryDate;
            @SerializedName("postcode")
            @Expose
            public String postcode;
            @SerializedName("active")
            @Expose
            public Boolean active;
            @SerializedName("applicationEmail")
            @Expose
            public String applicationEmail;
            @SerializedName("internalView")
            @Expose
            public Boolean internalView;
            @SerializedName("internalViewUrl")
            @Expose
            public String internalViewUrl;
            @SerializedName("selfPosted")
            @Expose
            public Boolean selfPosted;
            @SerializedName("trackingUrl")
            @Expose
            public String trackingUrl;
            @SerializedName("webView")
            @Expose
            public Boolean webView;
            /**
             * The only primitive field in Item, so a missing key reads as false rather than null.
             */
            @SerializedName("isShortlisted")
            @Expose
            public boolean isShortlisted;
            @SerializedName("state")
            @Expose
            public String state;
            @SerializedName("clientReference")
            @Expose
            public String clientReference;
            @SerializedName("rejectionPossibility1")
            @Expose
            public String rejectionPossibility1;
            @SerializedName("rejectionPossibility2")
            @Expose
            public String rejectionPossibility2;
            @SerializedName("rejectionPossibility3")
            @Expose
            public String rejectionPossibility3;
            @SerializedName("question1")
            @Expose
            public String question1;
            @SerializedName("question2")
            @Expose
            public String question2;
            @SerializedName("question3")
            @Expose
            public String question3;
            @SerializedName("forceInternalLink")
            @Expose
            public Boolean forceInternalLink;
            @SerializedName("forcedInternalBecauseOfBuyerRegistration")
            @Expose
            public Boolean forcedInternalBecauseOfBuyerRegistration;
            /**
             * Float here but String in GetJobsModel.Job.cpa, so copying a value between the two
             * models needs a conversion.
             */
            @SerializedName("cpa")
            @Expose
            public Float cpa;
            @SerializedName("cpc")
            @Expose
            public String cpc;
            @SerializedName("revenueCurrency")
            @Expose
            public String revenueCurrency;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("shortDescription")
            @Expose
            public String shortDescription;
            @SerializedName("jobId")
            @Expose
            public String jobId;
            @SerializedName("jobHash")
            @Expose
            public String jobHash;
            @SerializedName("occupationId")
            @Expose
            public Integer occupationId;
            @SerializedName("location")
            @Expose
            public String location;
            @SerializedName("jobCategoryId")
            @Expose
            public Integer jobCategoryId;
            @SerializedName("companyName")
            @Expose
            public String companyName;
            /**
             * Salary text plus separate from, to and period strings, all kept exactly as received
             * with no parsing.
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
            @SerializedName("contractType")
            @Expose
            public String contractType;
            @SerializedName("descriptionLanguage")
            @Expose
            public String descriptionLanguage;
            @SerializedName("languageRequired")
            @Expose
            public String languageRequired;
            @SerializedName("requestCVPermission")
            @Expose
            public Boolean requestCVPermission;
            @SerializedName("requestJBEPermission")
            @Expose
            public Boolean requestJBEPermission;
            @SerializedName("showInSitemap")
            @Expose
            public Boolean showInSitemap;
            @SerializedName("premiumLevel")
            @Expose
            public Integer premiumLevel;
            @SerializedName("approvalState")
            @Expose
            public Integer approvalState;
            @SerializedName("displayReference")
            @Expose
            public String displayReference;

        }
    }
}
