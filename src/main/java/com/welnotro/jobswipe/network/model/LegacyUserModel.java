/*
 * Holds the JSON shape of a user profile for Gson: LegacyUserModel wraps the payload's "result"
 * object, and the nested ResultOld maps each profile, search-preference and consent key to a
 * public field. ResultOld also adds a few helpers that derive CV availability, hourly-occupation
 * status, distance units and UI language from those fields. Each key is pinned by @SerializedName,
 * so a Java field can be renamed without changing the wire format, but editing the annotation
 * string changes which JSON key is read and written.
 */
package com.welnotro.jobswipe.network.model;

import com.welnotro.jobswipe.util.JobId;
import com.welnotro.jobswipe.util.StringExtKt;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.net.URL;
import java.util.List;

import javax.annotation.Nullable;

@Deprecated
public class LegacyUserModel {

    /**
     * Gson builds this from the payload's "result" object using the User type, which is separate
     * from the nested ResultOld below.
     */
    @SerializedName("result")
    @Expose
    public User result;

    public static class ResultOld {

        @SerializedName("userId")
        @Expose
        public String userId;
        @SerializedName("jobCategoryId")
        @Expose
        public Integer jobCategoryId;
        @SerializedName("occupation")
        @Expose
        public String occupation;
        /**
         * These lists start null and stay null when the key is absent or JSON null; Gson fills
         * them with a new list only when an array is present.
         */
        @SerializedName("keywordPhrases")
        @Expose
        @Nullable
        public List<String> keywordPhrases = null;
        @SerializedName("negativeKeywordPhrases")
        @Expose
        @Nullable
        public List<String> negativeKeywordPhrases = null;
        @SerializedName("search2KeywordPhrases")
        @Expose
        public List<String> search2KeywordPhrases;
        @SerializedName("search2NegativeKeywordPhrases")
        @Expose
        @Nullable
        public List<String> search2NegativeKeywordPhrases;
        @SerializedName("cvUploadCode")
        @Expose
        public String cvUploadCode;
        @SerializedName("maxDistanceKM")
        @Expose
        public Integer maxDistanceKM;
        @SerializedName("locationType")
        @Expose
        public String locationType;
        @SerializedName("locationName")
        @Expose
        public String locationName;
        @SerializedName("latitude")
        @Expose
        public Double latitude;
        @SerializedName("longitude")
        @Expose
        public Double longitude;
        @SerializedName("applyGatewayConsent")
        @Expose
        public Boolean applyGatewayConsent;
        @SerializedName("occupationId")
        @Expose
        public Integer occupationId;
        @SerializedName("interestedInCareWork")
        @Expose
        public Boolean interestedInCareWork;
        @SerializedName("countryOccupationLanguageCode")
        @Expose
        public String countryOccupationLanguageCode;
        @SerializedName("appNotificationConsent")
        @Expose
        public Boolean appNotificationConsent;
        @SerializedName("emailOnShortlist")
        @Expose
        public Boolean emailOnShortlist;
        @SerializedName("linkedInUrl")
        @Expose
        public String linkedInUrl;
        @SerializedName("search2SetUp")
        @Expose
        public Boolean search2SetUp;
        @SerializedName("search3SetUp")
        @Expose
        public Boolean search3SetUp;
        @SerializedName("apprenticeship")
        @Expose
        public Boolean apprenticeship;
        @SerializedName("contract")
        @Expose
        public Boolean contract;
        @SerializedName("fullTime")
        @Expose
        public Boolean fullTime;
        @SerializedName("partTime")
        @Expose
        public Boolean partTime;
        @SerializedName("permanent")
        @Expose
        public Boolean permanent;
        @SerializedName("temporary")
        @Expose
        public Boolean temporary;
        @SerializedName("search2Apprenticeship")
        @Expose
        public Boolean search2Apprenticeship;
        @SerializedName("search2Contract")
        @Expose
        public Boolean search2Contract;
        @SerializedName("search2FullTime")
        @Expose
        public Boolean search2FullTime;
        @SerializedName("search2PartTime")
        @Expose
        public Boolean search2PartTime;
        @SerializedName("search2Temporary")
        @Expose
        public Boolean search2Temporary;
        @SerializedName("lookingForNewJob")
        @Expose
        public Boolean lookingForNewJob;
        @SerializedName("salaryRange")
        @Expose
        public String salaryRange;
        @SerializedName("canSubmitApplications")
        @Expose
        public Boolean canSubmitApplications;
        @SerializedName("reviewCvByTalentInc")
        @Expose
        public Boolean reviewCvByTalentInc;
        @SerializedName("allowAgentContacts")
        @Expose
        public Boolean allowAgentContacts;
        @SerializedName("deleteExpiredShortlistings")
        @Expose
        public Boolean deleteExpiredShortlistings;
        @SerializedName("sendDailyEmails")
        @Expose
        public Boolean sendDailyEmails;
        @SerializedName("groupShortlistEmailsDaily")
        @Expose
        public Boolean groupShortlistEmailsDaily;
        @SerializedName("search3Companies")
        @Expose
        public List<String> search3Companies = null;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("countryCode")
        @Expose
        public String countryCode;
        @SerializedName("addressCountryCode")
        @Expose
        public String addressCountryCode;
        @SerializedName("addressCountry")
        @Expose
        public String addressCountry;
        @SerializedName("addressPostcode")
        @Expose
        public String addressPostcode;
        @SerializedName("dateOfBirth")
        @Expose
        public String dateOfBirth;
        @SerializedName("token")
        @Expose
        public String token;
        /**
         * Primitive counters: a missing key or JSON null leaves them at 0 instead of null, so a
         * zero here cannot tell "no messages" from "not sent".
         */
        @SerializedName("messages")
        @Expose
        public int messages;
        @SerializedName("unreadMessages")
        @Expose
        public int unreadMessages;
        @SerializedName("hasDrivingLicence")
        @Expose
        public Boolean hasDrivingLicence;
        @SerializedName("country")
        @Expose
        @Nullable
        public String country;
        @SerializedName("cvFileUrl")
        @Expose
        @Nullable
        public String cvFileUrl;
        @SerializedName("generatedCvFileUrl")
        @Expose
        @Nullable
        public String generatedCvFileUrl;
        @SerializedName("cvFileName")
        @Expose
        @Nullable
        public String cvFileName;
        @SerializedName("generatedCvFileName")
        @Expose
        @Nullable
        public String generatedCvFileName;
        @Nullable
        @SerializedName("diversityCandidate")
        @Expose
        public Boolean diversityCandidate;
        @SerializedName("ipAddress")
        @Expose
        public String ipAddress;
        @SerializedName("active")
        @Expose
        public Boolean active;
        @SerializedName("createdOn")
        @Expose
        public String createdOn;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON shape: a string becomes
         * String, a number Double, a boolean Boolean, an object a map and an array a list.
         */
        @SerializedName("createdFromReferrer")
        @Expose
        public Object createdFromReferrer;
        @SerializedName("createdFromSource")
        @Expose
        public String createdFromSource;
        @Nullable
        @SerializedName("telephone")
        @Expose
        public String telephone;
        @SerializedName("lastLoggedIn")
        @Expose
        public String lastLoggedIn;
        /**
         * Gson's built-in URL adapter turns the JSON string into a java.net.URL; a string that URL
         * cannot parse makes deserialization fail.
         */
        @SerializedName("profilePictureUrl")
        @Expose
        public URL profilePictureUrl;
        @SerializedName("cvLibraryRegisterConsent")
        @Expose
        public Boolean cvLibraryRegisterConsent;
        @SerializedName("careerDevelopmentOpportunitiesConsent")
        @Expose
        public Boolean careerDevelopmentOpportunitiesConsent;
        @SerializedName("suppressNonEssentialCommunication")
        @Expose
        public Boolean suppressNonEssentialCommunication;
        /**
         * A primitive boolean, so a missing key reads as false and the value is never null.
         */
        @SerializedName("hasGeneratedCv")
        @Expose
        @Nullable
        public boolean hasGeneratedCv;
        @SerializedName("uiLanguage")
        @Expose
        public String uiLanguage;
        @SerializedName("dailyEmailFrequency")
        @Expose
        public String dailyEmailFrequency;


        @Nullable
        @SerializedName("freelancer")
        @Expose
        public Boolean freelancer;

        @SerializedName("gigJobTypes")
        @Expose
        public List<Integer> gigJobTypes;

        /**
         * True when either the uploaded or the generated CV URL is non-null and non-empty; the
         * file-name fields are not consulted. For example, an empty cvFileUrl with a non-empty
         * generatedCvFileUrl gives true, while both null gives false, and the result is never
         * null.
         */
        public Boolean hasACVAvailable() {
            Boolean hasCVLinkAvailable = cvFileUrl != null && !cvFileUrl.isEmpty();
            Boolean hasGeneratedCVLinkAvailable = generatedCvFileUrl != null && !generatedCvFileUrl.isEmpty();
            return hasCVLinkAvailable || hasGeneratedCVLinkAvailable;
        }

        public Boolean hasHourlyOccupation() {
            // True when occupationId matches one of the three JobId.OccupationId values FIRST_JOB,
            // STUDENT or HOURLY.
            return occupationId == JobId.OccupationId.FIRST_JOB || occupationId == JobId.OccupationId.STUDENT || occupationId == JobId.OccupationId.HOURLY;
        }

        /**
         * Delegates to StringExtKt.isUSAOrCanada on the country field, which may be null.
         */
        public Boolean countryIsUnitedStatesOrCanada() {
            return StringExtKt.isUSAOrCanada(country);
        }

        /**
         * Delegates to StringExtKt.isUK on the same possibly null country field.
         */
        public Boolean countryIsUnitedKingdom() {
            return StringExtKt.isUK(country);
        }

        /**
         * Returns true if either country helper does; the UK check runs only when the United
         * States or Canada test is false.
         */
        public Boolean shouldShowMiles() {
            return countryIsUnitedStatesOrCanada() || countryIsUnitedKingdom();
        }

        /**
         * Shares its name with the field; inside, the bare name reads the field. A null field
         * falls back to "en-GB", while an empty string is returned as is.
         */
        public String uiLanguage() {
            if (uiLanguage != null) {
                return uiLanguage;
            } else {
                return "en-GB";
            }
        }
    }
}
