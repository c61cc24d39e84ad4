/*
 * Holds the job detail response that Gson parses, and lets it pass between Android components as a
 * Parcelable. Gson fills the public fields of the nested Result from the JSON object under
 * "result". The success and message keys go into the fields inherited from ServerModel. Parceling
 * is nested: writeToParcel on the outer model hands result to Parcel.writeParcelable, which calls
 * Result.writeToParcel, and the two CREATOR fields rebuild both levels through the protected
 * Parcel constructors. Result's write and read methods share one fixed field order, so they must
 * always be changed together.
 */
package com.mirorex.jobswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobDetailModel extends ServerModel implements Parcelable {

  public static final String EMAIL_JOBGATEWAY = "jobs@mailer.example";

  /**
   * Gson fills this from the "result" object. It stays null when the key is missing or JSON null,
   * and writeParcelable and readParcelable carry that null through a parcel round trip.
   */
  @Expose
  @SerializedName("result")
  public Result result;

  /**
   * Returns 0 because no field holds a file descriptor, which is the only content flag Parcelable
   * defines.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable writes the class name of result ahead of its fields, and the reading side
    // uses that name to find Result.CREATOR.
    dest.writeParcelable(this.result, flags);
  }

  /**
   * Gson uses this no-argument constructor to create instances before it sets the fields from
   * JSON.
   */
  public JobDetailModel() {
  }

  protected JobDetailModel(Parcel in) {
    // Passes Result's class loader so that the class name written by writeParcelable can be
    // resolved to Result.CREATOR.
    this.result = in.readParcelable(Result.class.getClassLoader());
  }

  /**
   * Android looks up this static field by the name CREATOR when it unparcels a JobDetailModel.
   * newArray only allocates an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<JobDetailModel> CREATOR = new Parcelable.Creator<JobDetailModel>() {
    @Override
    public JobDetailModel createFromParcel(Parcel source) {
      return new JobDetailModel(source);
    }

    @Override
    public JobDetailModel[] newArray(int size) {
      return new JobDetailModel[size];
    }
  };

  /**
   * Boxed Integer and Boolean fields are null when their key is missing. The primitive booleans
   * stay false, because Gson leaves a field at its initial value for an absent key.
   */
  public static class Result implements android.os.Parcelable {
    @Expose @SerializedName("description")
    public String description;
    @Expose @SerializedName("shortDescription")
    public String shortDescription;
    @Expose @SerializedName("descriptionLanguage")
    public String descriptionLanguage;
    @Expose @SerializedName("languageRequired")
    public String languageRequired;
    @Expose @SerializedName("jobCategoryId")
    public Integer jobCategoryId;
    @Expose @SerializedName("occupationId")
    public Integer occupationId;
    @Expose @SerializedName("logo")
    public String logo;
    @Expose @SerializedName("companyName")
    public String companyName;
    @Expose @SerializedName("salary")
    public String salary;
    @Expose @SerializedName("contractType")
    public String contractType;
    @Expose @SerializedName("buyerName")
    public String buyerName;
    @Expose @SerializedName("buyerTerms")
    public String buyerTerms;
    /**
     * The JSON key is buyerPrivacyPolicy while the field is buyerPrivacy. Renaming the field does
     * not change parsing, but changing the annotation does.
     */
    @Expose @SerializedName("buyerPrivacyPolicy")
    public String buyerPrivacy;
    @Expose @SerializedName("createdOn")
    public String createdOn;
    @Expose @SerializedName("createdOnFormatted")
    public String createdOnFormatted;
    @Expose @SerializedName("clientReference")
    public String clientReference;
    @Expose @SerializedName("rejectionPossibility1")
    public String rejectionPossibility1;
    @Expose @SerializedName("rejectionPossibility2")
    public String rejectionPossibility2;
    @Expose @SerializedName("rejectionPossibility3")
    public String rejectionPossibility3;
    @Expose @SerializedName("forceInternalLink")
    public Boolean forceInternalLink;
    @Expose @SerializedName("cpa")
    public String cpa;
    @Expose @SerializedName("cpc")
    public String cpc;
    @Expose @SerializedName("revenueCurrency")
    public String revenueCurrency;
    @Expose @SerializedName("displayReference")
    public String displayReference;
    @Expose @SerializedName("requestCVPermission")
    public Boolean requestCVPermission;
    @Expose @SerializedName("requestJBEPermission")
    public Boolean requestJBEPermission;
    @Expose @SerializedName("jobId")
    public String jobId;
    @Expose @SerializedName("jobHash")
    public String jobHash;
    @Expose @SerializedName("title")
    public String title;
    @Expose @SerializedName("location")
    public String location;
    @Expose @SerializedName("postcode")
    public String postcode;
    @Expose @SerializedName("country")
    public String country;
    @Expose @SerializedName("active")
    public Boolean active;
    @Expose @SerializedName("fullTime")
    public Boolean fullTime;
    @Expose @SerializedName("partTime")
    public Boolean partTime;
    @Expose @SerializedName("temporary")
    public Boolean temporary;
    @Expose @SerializedName("contract")
    public Boolean contract;
    @Expose @SerializedName("permanent")
    public Boolean permanent;
    @Expose @SerializedName("apprenticeship")
    public Boolean apprenticeship;
    @Expose @SerializedName("applicationEmail")
    public String applicationEmail;
    @Expose @SerializedName("trackingUrl")
    public String trackingUrl;
    /**
     * webView, forcedInternalBecauseOfBuyerRegistration, remote, internalView and isShortlisted
     * are primitives. Gson skips a JSON null for a primitive, so a null or missing key leaves them
     * false, not null.
     */
    @Expose @SerializedName("webView")
    public boolean webView;
    @Expose @SerializedName("forcedInternalBecauseOfBuyerRegistration")
    public boolean forcedInternalBecauseOfBuyerRegistration;
    @Expose @SerializedName("question1")
    public String question1;
    @Expose @SerializedName("question2")
    public String question2;
    @Expose @SerializedName("question3")
    public String question3;
    @Expose @SerializedName("userHasApplied")
    public Boolean userHasApplied;
    @Expose @SerializedName("remote")
    public boolean remote;
    @Expose @SerializedName("internalView")
    public boolean internalView;
    @Expose @SerializedName("internalViewUrl")
    public String internalViewUrl;
    @Expose @SerializedName("isShortlisted")
    public boolean isShortlisted;

    @Override public int describeContents() { return 0; }

    /**
     * A Parcel stores no field names, only values in sequence, and the Parcel constructor reads
     * them back in this exact order. Adding, removing or moving one call here without the matching
     * read shifts every later value into the wrong field or type.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.description);
      dest.writeString(this.shortDescription);
      dest.writeString(this.descriptionLanguage);
      dest.writeString(this.languageRequired);
      // Boxed Integer and Boolean fields use writeValue because it writes a type tag before the
      // value and can therefore carry null, which writeInt and writeInt-style calls cannot.
      dest.writeValue(this.jobCategoryId);
      dest.writeValue(this.occupationId);
      dest.writeString(this.logo);
      dest.writeString(this.companyName);
      dest.writeString(this.salary);
      dest.writeString(this.contractType);
      dest.writeString(this.buyerName);
      dest.writeString(this.buyerTerms);
      dest.writeString(this.buyerPrivacy);
      dest.writeString(this.createdOn);
      dest.writeString(this.createdOnFormatted);
      dest.writeString(this.clientReference);
      dest.writeString(this.rejectionPossibility1);
      dest.writeString(this.rejectionPossibility2);
      dest.writeString(this.rejectionPossibility3);
      dest.writeValue(this.forceInternalLink);
      dest.writeString(this.cpa);
      dest.writeString(this.cpc);
      dest.writeString(this.revenueCurrency);
      dest.writeString(this.displayReference);
      dest.writeValue(this.requestCVPermission);
      dest.writeValue(this.requestJBEPermission);
      dest.writeString(this.jobId);
      dest.writeString(this.jobHash);
      dest.writeString(this.title);
      dest.writeString(this.location);
      dest.writeString(this.postcode);
      dest.writeString(this.country);
      dest.writeValue(this.active);
      dest.writeValue(this.fullTime);
      dest.writeValue(this.partTime);
      dest.writeString(this.applicationEmail);
      dest.writeString(this.trackingUrl);
      // writeValue boxes these primitive booleans, so each is written with a Boolean tag and is
      // never null on the reading side.
      dest.writeValue(this.forcedInternalBecauseOfBuyerRegistration);
      dest.writeValue(this.webView);
      // The question strings go through writeValue rather than writeString. The constructor must
      // therefore read them with readValue and a String cast to stay in step.
      dest.writeValue(this.question1);
      dest.writeValue(this.question2);
      dest.writeValue(this.question3);
      dest.writeValue(this.userHasApplied);
      dest.writeValue(this.remote);
    }

    public Result() {}

    /**
     * Each read mirrors one write in writeToParcel, at the same position and with the matching
     * method.
     */
    protected Result(Parcel in) {
      this.description = in.readString();
      this.shortDescription = in.readString();
      this.descriptionLanguage = in.readString();
      this.languageRequired = in.readString();
      this.jobCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
      this.occupationId = (Integer) in.readValue(Integer.class.getClassLoader());
      this.logo = in.readString();
      this.companyName = in.readString();
      this.salary = in.readString();
      this.contractType = in.readString();
      this.buyerName = in.readString();
      this.buyerTerms = in.readString();
      this.buyerPrivacy = in.readString();
      this.createdOn = in.readString();
      this.createdOnFormatted = in.readString();
      this.clientReference = in.readString();
      this.rejectionPossibility1 = in.readString();
      this.rejectionPossibility2 = in.readString();
      this.rejectionPossibility3 = in.readString();
      this.forceInternalLink = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.cpa = in.readString();
      this.cpc = in.readString();
      this.revenueCurrency = in.readString();
      this.displayReference = in.readString();
      this.requestCVPermission = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.requestJBEPermission = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.jobId = in.readString();
      this.jobHash = in.readString();
      this.title = in.readString();
      this.location = in.readString();
      this.postcode = in.readString();
      this.country = in.readString();
      this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.fullTime = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.partTime = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.applicationEmail = in.readString();
      this.trackingUrl = in.readString();
      // Each Boolean read here is unboxed into a primitive field. This cannot throw, because the
      // matching write always boxes a primitive and so never writes null.
      this.forcedInternalBecauseOfBuyerRegistration = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.webView = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.question1 = (String) in.readValue(String.class.getClassLoader());
      this.question2 = (String) in.readValue(String.class.getClassLoader());
      this.question3 = (String) in.readValue(String.class.getClassLoader());
      this.userHasApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.remote = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR, both when Result is unparceled directly and
     * when JobDetailModel's constructor calls readParcelable with Result's class loader.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
      @Override public Result createFromParcel(Parcel source) {
        return new Result(source);
      }

      @Override public Result[] newArray(int size) {
        return new Result[size];
      }
    };
  }
}
