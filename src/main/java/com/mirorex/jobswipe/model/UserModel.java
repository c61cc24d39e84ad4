/*
 * Parses the user profile response, offers two checks on the profile, and stores the whole model
 * as JSON in shared preferences. Gson fills Result from the "result" object, and fills the
 * inherited success and message from the top level. hasACVAvailable and hasHourlyOccupation read
 * only the parsed fields. save writes the model, including success and message, through
 * SharedPrefUtil under the key "userDataJson", then returns the same instance so calls can be
 * chained.
 */
package com.mirorex.jobswipe.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.util.JobId;

import java.net.URL;
import java.util.List;

public class UserModel extends ServerModel {
  @Expose @SerializedName("result")
  public Result result;

  /**
   * Boxed fields stay null when their key is missing or JSON null. The primitives messages,
   * unreadMessages and hasGeneratedCv fall back to 0 or false instead.
   */
  public static class Result {
    @Expose @SerializedName("userId")
    public String userId;
    @Expose @SerializedName("name")
    public String name;
    @Expose @SerializedName("apprenticeship")
    public Boolean apprenticeship;
    @Expose @SerializedName("contract")
    public Boolean contract;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a String, a Double
     * for any number, a Boolean, a List, or a map for a JSON object.
     */
    @Expose @SerializedName("createdFromReferrer")
    public Object createdFromReferrer;
    @Expose @SerializedName("createdFromSource")
    public String createdFromSource;
    @Expose @SerializedName("createdOn")
    public String createdOn;
    @Expose @SerializedName("cvFileUrl")
    public String cvFileUrl;
    @Expose @SerializedName("cvLibraryRegisterConsent")
    public Boolean cvLibraryRegisterConsent;
    @Expose @SerializedName("dailyEmailFrequency")
    public String dailyEmailFrequency;
    @Expose @SerializedName("emailOnShortlist")
    public Boolean emailOnShortlist;
    @Expose @SerializedName("fullTime")
    public Boolean fullTime;
    @Expose @SerializedName("groupShortlistEmailsDaily")
    public Boolean groupShortlistEmailsDaily;
    @Expose @SerializedName("ipAddress")
    public String ipAddress;
    @Expose @SerializedName("lastLoggedIn")
    public String lastLoggedIn;
    @Expose @SerializedName("locationName")
    public String locationName;
    @Expose @SerializedName("maxDistanceKM")
    public Integer maxDistanceKM;
    @Expose @SerializedName("occupationId")
    public Integer occupationId;
    @Expose @SerializedName("occupation")
    public String occupation;
    @Expose @SerializedName("salaryRange")
    public String salaryRange;
    @Expose @SerializedName("latitude")
    public Float latitude;
    @Expose @SerializedName("longitude")
    public Float longitude;
    @Expose @SerializedName("jobCategoryId")
    public Integer jobCategoryId;
    @Expose @SerializedName("partTime")
    public Boolean partTime;
    @Expose @SerializedName("permanent")
    public Boolean permanent;
    @Expose @SerializedName("temporary")
    public Boolean temporary;
    @Expose @SerializedName("cvFileName")
    public String cvFileName;
    @Expose @SerializedName("appNotificationConsent")
    public Boolean appNotificationConsent;
    @Expose @SerializedName("uiLanguage")
    public String uiLanguage;
    @Expose @SerializedName("countryOccupationLanguageCode")
    public String countryOccupationLanguageCode;
    @Expose @SerializedName("messages")
    public int messages;
    @Expose @SerializedName("unreadMessages")
    public int unreadMessages;
    @Expose @SerializedName("generatedCvFileUrl")
    public String generatedCvFileUrl;
    @Expose @SerializedName("generatedCvFileName")
    public String generatedCvFileName;
    @Expose @SerializedName("hasGeneratedCv")
    public boolean hasGeneratedCv;
    @Expose @SerializedName("linkedInUrl")
    public String linkedInUrl;
    @Expose @SerializedName("freelancer")
    public Boolean freelancer;
    @Expose @SerializedName("telephone")
    public String telephone;
    @Expose @SerializedName("search2SetUp")
    public Boolean search2SetUp;
    @Expose @SerializedName("search2Apprenticeship")
    public Boolean search2Apprenticeship;
    @Expose @SerializedName("search2Contract")
    public Boolean search2Contract;
    @Expose @SerializedName("search2Temporary")
    public Boolean search2Temporary;
    @Expose @SerializedName("search2FullTime")
    public Boolean search2FullTime;
    @Expose @SerializedName("search2PartTime")
    public Boolean search2PartTime;
    @Expose @SerializedName("locationType")
    public String locationType;
    /**
     * Gson builds these lists as ArrayList instances. A missing key leaves them null rather than
     * empty, so callers must check before iterating.
     */
    @Expose @SerializedName("search2KeywordPhrases")
    public List<String> search2KeywordPhrases;
    @Expose @SerializedName("search2NegativeKeywordPhrases")
    public List<String> search2NegativeKeywordPhrases;
    @Expose @SerializedName("lookingForNewJob")
    public Boolean lookingForNewJob;
    @Expose @SerializedName("cvUploadCode")
    public String cvUploadCode;
    @Expose @SerializedName("active")
    public Boolean active;
    @Expose @SerializedName("allowAgentContacts")
    public Boolean allowAgentContacts;
    @Expose @SerializedName("applyGatewayConsent")
    public Boolean applyGatewayConsent;
    @Expose @SerializedName("canSubmitApplications")
    public Boolean canSubmitApplications;
    @Expose @SerializedName("dateOfBirth")
    public String dateOfBirth;
    @Expose @SerializedName("diversityCandidate")
    public Boolean diversityCandidate;
    @Expose @SerializedName("email")
    public String email;
    /**
     * Gson's built-in URL adapter turns the JSON string into a java.net.URL when it parses this
     * field.
     */
    @Expose @SerializedName("profilePictureUrl")
    public URL profilePictureUrl;
    @Expose @SerializedName("reviewCvByTalentInc")
    public Boolean reviewCvByTalentInc;
    @Expose @SerializedName("search3SetUp")
    public Boolean search3SetUp;
    @Expose @SerializedName("search3Companies")
    public List<String> search3Companies;
    @Expose @SerializedName("gigJobTypes")
    public List<Integer> gigJobTypes;
    @Expose @SerializedName("careerDevelopmentOpportunitiesConsent")
    public Boolean careerDevelopmentOpportunitiesConsent;
    @Expose @SerializedName("sendDailyEmails")
    public Boolean sendDailyEmails;
    @Expose @SerializedName("interestedInCareWork")
    public Boolean interestedInCareWork;
    @Expose @SerializedName("hasDrivingLicence")
    public Boolean hasDrivingLicence;
    @Expose @SerializedName("country")
    public String country;
    @Expose @SerializedName("countryCode")
    public String countryCode;
    @Expose @SerializedName("suppressNonEssentialCommunication")
    public Boolean suppressNonEssentialCommunication;
    @Expose @SerializedName("deleteExpiredShortlistings")
    public Boolean deleteExpiredShortlistings;
    @Expose @SerializedName("token")
    public String token;
    /**
     * The explicit null initialiser is the same as the default, so a missing key still gives null
     * here.
     */
    @Expose @SerializedName("keywordPhrases")
    public List<String> keywordPhrases = null;
    @Expose @SerializedName("negativeKeywordPhrases")
    public List<String> negativeKeywordPhrases = null;

    /**
     * Returns true when either cvFileUrl or generatedCvFileName is non-null and non-empty. For
     * example, a null cvFileUrl with generatedCvFileName "cv.pdf" gives true, while both null or
     * empty gives false. The value is boxed from a primitive, so it is never null.
     */
    public Boolean hasACVAvailable() {
      boolean hasARegisteredCV = !(this.cvFileUrl == null || this.cvFileUrl.isEmpty());
      boolean hasAGeneratedCV = !(this.generatedCvFileName == null || this.generatedCvFileName.isEmpty());
      return (Boolean) (hasARegisteredCV || hasAGeneratedCV);
    }

    /**
     * True when the ID matches any one of the three listed constants; a new account has no
     * occupation yet, which is not hourly (as in the current version's User).
     */
    public Boolean hasHourlyOccupation() {
      // occupationId is checked for null first, because intValue would otherwise throw a
      // NullPointerException. The || chain stops at the first of the three constants that matches.
      return this.occupationId != null && (this.occupationId.intValue() == JobId.OccupationId.FIRST_JOB
          || this.occupationId.intValue() == JobId.OccupationId.STUDENT
          || this.occupationId.intValue() == JobId.OccupationId.HOURLY);
    }
  }

  public UserModel save(Gson gson, Context context){
    SharedPrefUtil.put(context, "userDataJson", gson.toJson(this));
    return this;
  }
}
