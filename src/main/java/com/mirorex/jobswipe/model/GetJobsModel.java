/*
 * Holds the parsed response of a job search. Gson fills Result from the JSON result object, which
 * carries an optional total count, a list of jobs and a noResultsFallback entry. Each JSON key
 * reaches its field through @SerializedName, so a field can be named differently from its key, as
 * buyerPrivacyPolicy lands in buyerPrivacy. Job and NoResultsFallback also implement Parcelable,
 * so a single item can be flattened into a Parcel and rebuilt. Their write method and Parcel
 * constructor must visit the same fields in the same order, using matching write and read calls.
 */
package com.mirorex.jobswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetJobsModel extends ServerModel {

    /**
     * Null when the JSON has no result key, so callers must check it before reaching jobs or
     * totalCount.
     */
    @SerializedName("result")
    @Expose
    public Result result;


    /**
     * A plain Gson holder that is not Parcelable; only its nested Job and NoResultsFallback types
     * can be parcelled.
     */
    public static class Result {

        @SerializedName("noResultsFallback")
        @Expose
        public NoResultsFallback noResultsFallback;

        /**
         * Boxed Integer, so a missing count stays null instead of reading as 0; unboxing it
         * without a check throws NullPointerException.
         */
        @SerializedName("totalCount")
        @Expose
        public Integer totalCount;
        /**
         * Stays null, not an empty list, when the key is absent, so iterate only after a null
         * check.
         */
        @SerializedName("jobs")
        @Expose
        public List<Job> jobs = null;

        /**
         * One job entry. It is Parcelable, so it can be put in Intents or Bundles and rebuilt
         * through CREATOR.
         */
        public static class Job implements Parcelable {

            @SerializedName("shortDescription")
            @Expose
            public String shortDescription;
            @SerializedName("descriptionLanguage")
            @Expose
            public String descriptionLanguage;
            @SerializedName("languageRequired")
            @Expose
            public String languageRequired;
            /**
             * Integer and Boolean fields are boxed, so absent keys remain null. In the parcel they
             * go through writeValue and readValue, which write a type tag and so keep null, unlike
             * writeInt and readInt.
             */
            @SerializedName("jobCategoryId")
            @Expose
            public Integer jobCategoryId;
            @SerializedName("occupationId")
            @Expose
            public Integer occupationId;
            @SerializedName("logo")
            @Expose
            public String logo;
            @SerializedName("companyName")
            @Expose
            public String companyName;
            @SerializedName("salary")
            @Expose
            public String salary;
            @SerializedName("contractType")
            @Expose
            public String contractType;
            @SerializedName("buyerName")
            @Expose
            public String buyerName;
            @SerializedName("buyerTerms")
            @Expose
            public String buyerTerms;
            /**
             * The JSON key buyerPrivacyPolicy is stored under the shorter field name buyerPrivacy.
             */
            @SerializedName("buyerPrivacyPolicy")
            @Expose
            public String buyerPrivacy;
            @SerializedName("createdOn")
            @Expose
            public String createdOn;
            @SerializedName("createdOnFormatted")
            @Expose
            public String createdOnFormatted;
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
            @SerializedName("forceInternalLink")
            @Expose
            public Boolean forceInternalLink;
            @SerializedName("cpa")
            @Expose
            public String cpa;
            @SerializedName("cpc")
            @Expose
            public String cpc;
            @SerializedName("revenueCurrency")
            @Expose
            public String revenueCurrency;
            @SerializedName("displayReference")
            @Expose
            public String displayReference;
            @SerializedName("requestCVPermission")
            @Expose
            public Boolean requestCVPermission;
            @SerializedName("requestJBEPermission")
            @Expose
            public Boolean requestJBEPermission;
            @SerializedName("jobId")
            @Expose
            public String jobId;
            @SerializedName("jobHash")
            @Expose
            public String jobHash;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("location")
            @Expose
            public String location;
            @SerializedName("postcode")
            @Expose
            public String postcode;
            @SerializedName("country")
            @Expose
            public String country;
            @SerializedName("active")
            @Expose
            public Boolean active;
            @SerializedName("applicationEmail")
            @Expose
            public String applicationEmail;
            @SerializedName("trackingUrl")
            @Expose
            public String trackingUrl;

            /**
             * These four flags are primitive, so a key missing from the JSON leaves them false
             * rather than null, unlike the boxed Boolean fields above.
             */
            @SerializedName("fullTime")
            @Expose
            public boolean fullTime;
            @SerializedName("partTime")
            @Expose
            public boolean partTime;
            @SerializedName("webView")
            @Expose
            public boolean webView;
            @SerializedName("remote")
            @Expose
            public boolean remote;

            /**
             * Android looks up this static CREATOR field by name when unparcelling a Job; removing
             * or renaming it makes reading a Job from a Parcel fail.
             */
            public final static Creator<Job> CREATOR = new Creator<Job>() {
                @Override
                public Job createFromParcel(Parcel in) {
                    return new Job(in);
                }

                @Override
                public Job[] newArray(int size) {
                    // Array factory Parcel uses when reading typed arrays of Job; every slot
                    // starts null.
                    return (new Job[size]);
                }
            };

            /**
             * Reads the fields in the exact order writeToParcel wrote them. A Parcel stores no
             * field names, so moving or adding one line here without mirroring it there shifts
             * every later value. For example, swapping the logo and companyName reads would put
             * each value into the other field.
             */
            protected Job(Parcel in) {
                this.shortDescription = in.readString();
                this.descriptionLanguage = in.readString();
                this.languageRequired = in.readString();
                // readValue needs a class loader to rebuild the value; Integer's loader serves for
                // boxed primitives, and the cast yields null when null was written.
                this.jobCategoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.occupationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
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
                this.forceInternalLink = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.cpa = in.readString();
                this.cpc = in.readString();
                this.revenueCurrency = in.readString();
                this.displayReference = in.readString();
                this.requestCVPermission = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.requestJBEPermission = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.jobId = in.readString();
                this.jobHash = in.readString();
                this.title = in.readString();
                this.location = in.readString();
                this.postcode = in.readString();
                this.country = in.readString();
                this.active = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.applicationEmail = in.readString();
                this.trackingUrl = in.readString();

                // The Boolean from readValue is unboxed into a primitive field. writeToParcel
                // writes these from primitives that can never be null, so for a parcel it produced
                // this unboxing never meets null.
                this.fullTime = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.partTime = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.webView = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
                this.remote = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            }

            /**
             * No-arg constructor for Gson and for building a Job in code; fields keep Java
             * defaults until set.
             */
            public Job() {
            }

            @Override
            public int describeContents() {
                // 0 means the flattened job holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here is the contract for Job(Parcel): strings go through writeString
                // and boxed numbers and flags through writeValue. Each is matched one for one by
                // readString or readValue.
                dest.writeString(shortDescription);
                dest.writeString(descriptionLanguage);
                dest.writeString(languageRequired);
                dest.writeValue(jobCategoryId);
                dest.writeValue(occupationId);
                dest.writeString(logo);
                dest.writeString(companyName);
                dest.writeString(salary);
                dest.writeString(contractType);
                dest.writeString(buyerName);
                dest.writeString(buyerTerms);
                dest.writeString(buyerPrivacy);
                dest.writeString(createdOn);
                dest.writeString(createdOnFormatted);
                dest.writeString(clientReference);
                dest.writeString(rejectionPossibility1);
                dest.writeString(rejectionPossibility2);
                dest.writeString(rejectionPossibility3);
                dest.writeValue(forceInternalLink);
                dest.writeString(cpa);
                dest.writeString(cpc);
                dest.writeString(revenueCurrency);
                dest.writeString(displayReference);
                dest.writeValue(requestCVPermission);
                dest.writeValue(requestJBEPermission);
                dest.writeString(jobId);
                dest.writeString(jobHash);
                dest.writeString(title);
                dest.writeString(location);
                dest.writeString(postcode);
                dest.writeString(country);
                dest.writeValue(active);
                dest.writeString(applicationEmail);
                dest.writeString(trackingUrl);
                // writeValue autoboxes these primitive booleans, so the reader must use readValue
                // and cast to Boolean, as the constructor does.
                dest.writeValue(fullTime);
                dest.writeValue(partTime);
                dest.writeValue(webView);
                dest.writeValue(remote);
            }

        }


        /**
         * Data held in noResultsFallback: an id plus button text and a button URL. It is parcelled
         * in the same order-sensitive way as Job.
         */
        public static class NoResultsFallback implements Parcelable {
            @SerializedName("noResultsFallbackId")
            @Expose
            public String noResultsFallbackId;

            @SerializedName("buttonText")
            @Expose
            public String buttonText;

            @SerializedName("buttonUrl")
            @Expose
            public String buttonUrl;


            /**
             * Fields are read in write order: id, button text, then URL. No no-arg constructor is
             * declared, so new NoResultsFallback() does not compile in calling code.
             */
            protected NoResultsFallback(Parcel in) {
                noResultsFallbackId = in.readString();

                buttonText = in.readString();
                buttonUrl = in.readString();
            }

            /**
             * Required by the Parcelable contract; Parcel finds it by this exact name.
             */
            public static final Creator<NoResultsFallback> CREATOR = new Creator<NoResultsFallback>() {
                @Override
                public NoResultsFallback createFromParcel(Parcel in) {
                    return new NoResultsFallback(in);
                }

                @Override
                public NoResultsFallback[] newArray(int size) {
                    return new NoResultsFallback[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in the order the Parcel constructor reads: id, then button text, then
                // URL.
                dest.writeString(noResultsFallbackId);
                dest.writeString(buttonText);

                dest.writeString(buttonUrl);
            }

        }


    }

}
