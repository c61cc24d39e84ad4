/*
 * Gson mapping for a co-registration response: a message and success flag beside a result object
 * that wraps a list of CoRegistration entries, each describing one buyer with its name, checkbox
 * text, terms and privacy links and permission flags. Data moves one way, from JSON into
 * getResult().getCoRegistrations(), and the setters only replace references without checking
 * anything. Every field is private and boxed, so any key missing from the JSON reads back as null,
 * success included.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoRegistrationsModel {

    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A Boolean rather than a boolean, so callers must check for null before unboxing; if
     * (getSuccess()) throws a NullPointerException when the key was missing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public class Result {

        /**
         * Null, not empty, when the key is absent, so iterate only after a null check.
         */
        @SerializedName("coRegistrations")
        @Expose
        private List<CoRegistration> coRegistrations = null;

        public List<CoRegistration> getCoRegistrations() {
            return coRegistrations;
        }

        public void setCoRegistrations(List<CoRegistration> coRegistrations) {
            this.coRegistrations = coRegistrations;
        }

    }

    public class CoRegistration {

        /**
         * Boxed Integer, so comparing two ids with == compares references and can fail outside the
         * small cached range; use equals.
         */
        @SerializedName("applyGatewayBuyerId")
        @Expose
        private Integer applyGatewayBuyerId;
        @SerializedName("buyerName")
        @Expose
        private String buyerName;
        @SerializedName("buyerCheckboxText")
        @Expose
        private String buyerCheckboxText;
        @SerializedName("buyerTermsLink")
        @Expose
        private String buyerTermsLink;
        @SerializedName("buyerPrivacyLink")
        @Expose
        private String buyerPrivacyLink;
        /**
         * buyerJobByEmail and buyerCVSearch, like checkboxPreChecked, are boxed and may each be
         * null on its own.
         */
        @SerializedName("buyerJobByEmail")
        @Expose
        private Boolean buyerJobByEmail;
        @SerializedName("buyerCVSearch")
        @Expose
        private Boolean buyerCVSearch;
        /**
         * Three-state: true, false, or null when the response omits it, so a caller setting a
         * checkbox from it must decide what null means.
         */
        @SerializedName("checkboxPreChecked")
        @Expose
        private Boolean checkboxPreChecked;

        public Integer getApplyGatewayBuyerId() {
            return applyGatewayBuyerId;
        }

        public void setApplyGatewayBuyerId(Integer applyGatewayBuyerId) {
            this.applyGatewayBuyerId = applyGatewayBuyerId;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerCheckboxText() {
            return buyerCheckboxText;
        }

        public void setBuyerCheckboxText(String buyerCheckboxText) {
            this.buyerCheckboxText = buyerCheckboxText;
        }

        public String getBuyerTermsLink() {
            return buyerTermsLink;
        }

        public void setBuyerTermsLink(String buyerTermsLink) {
            this.buyerTermsLink = buyerTermsLink;
        }

        public String getBuyerPrivacyLink() {
            return buyerPrivacyLink;
        }

        public void setBuyerPrivacyLink(String buyerPrivacyLink) {
            this.buyerPrivacyLink = buyerPrivacyLink;
        }

        public Boolean getBuyerJobByEmail() {
            return buyerJobByEmail;
        }

        public void setBuyerJobByEmail(Boolean buyerJobByEmail) {
            this.buyerJobByEmail = buyerJobByEmail;
        }

        public Boolean getBuyerCVSearch() {
            return buyerCVSearch;
        }

        public void setBuyerCVSearch(Boolean buyerCVSearch) {
            this.buyerCVSearch = buyerCVSearch;
        }

        public Boolean getCheckboxPreChecked() {
            return checkboxPreChecked;
        }

        public void setCheckboxPreChecked(Boolean checkboxPreChecked) {
            this.checkboxPreChecked = checkboxPreChecked;
        }

    }

}
