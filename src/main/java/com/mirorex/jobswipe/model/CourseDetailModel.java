/*
 * Maps one course-detail server response onto Gson-bound fields, with every course attribute in
 * the nested Result, and lets the whole response travel through Android parcels. Gson fills each
 * field from the JSON key named in its @SerializedName, and @Expose marks it for a Gson instance
 * that only handles exposed fields. Parceling the outer object writes Result through
 * writeParcelable, and the parcel constructor reads it back with readParcelable. Result's parcel
 * constructor must read fields in exactly the order its writeToParcel writes them: the two
 * descriptions, the three ids, active, the remaining strings through longitude, then the two flag
 * bytes.
 */
package com.mirorex.jobswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDetailModel extends ServerModel implements Parcelable {
    public static final String EMAIL_JOBGATEWAY = "jobs@mail.example";

    /**
     * The Android framework finds this static CREATOR field by name when it rebuilds a
     * CourseDetailModel from a parcel, so its name and type must stay as they are.
     */
    public static final Creator<CourseDetailModel> CREATOR = new Creator<CourseDetailModel>() {
        @Override
        public CourseDetailModel createFromParcel(Parcel source) {
            // Delegates to the parcel constructor, which reads only the nested result.
            return new CourseDetailModel(source);
        }

        @Override
        public CourseDetailModel[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new CourseDetailModel[size];
        }
    };
    /**
     * Holds the whole payload under the JSON key "result". If the key is absent it stays null, and
     * a parceled null comes back as null.
     */
    @SerializedName("result")
    @Expose
    public Result result;

    /**
     * No-argument constructor for Gson, or for building a model by hand before assigning result.
     */
    public CourseDetailModel() {
    }

    /**
     * Passing Result's class loader lets the parcel resolve Result.CREATOR from the class name
     * that writeParcelable stored.
     */
    protected CourseDetailModel(Parcel in) {
        this.result = in.readParcelable(Result.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero says the flattened content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through so the nested Result is written under the same flags
        // as its parent.
        dest.writeParcelable(this.result, flags);
    }

    /**
     * Most attributes are kept as strings, including prices, counts, ratings and coordinates, so
     * any caller that needs numbers must parse them itself.
     */
    public static class Result implements Parcelable {
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
        @SerializedName("courseId")
        @Expose
        public String courseId;
        @SerializedName("courseCategoryId")
        @Expose
        public String courseCategoryId;
        @SerializedName("courseSubCategoryId")
        @Expose
        public String courseSubCategoryId;
        /**
         * A primitive boolean, so a response without this key leaves it false rather than null.
         */
        @SerializedName("active")
        @Expose
        public boolean active;
        @SerializedName("provider")
        @Expose
        public String provider;
        @SerializedName("providerCourseId")
        @Expose
        public String providerCourseId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("tagLine")
        @Expose
        public String tagLine;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("trackingUrl")
        @Expose
        public String trackingUrl;
        @SerializedName("currency")
        @Expose
        public String currency;
        @SerializedName("currencySymbol")
        @Expose
        public String currencySymbol;
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("video")
        @Expose
        public String video;
        @SerializedName("numberOfRatings")
        @Expose
        public String numberOfRatings;
        @SerializedName("studentsEnrolled")
        @Expose
        public String studentsEnrolled;
        @SerializedName("objectives")
        @Expose
        public String objectives;
        @SerializedName("objectivesSummary")
        @Expose
        public String objectivesSummary;
        @SerializedName("targetAudience")
        @Expose
        public String targetAudience;
        @SerializedName("requirements")
        @Expose
        public String requirements;
        @SerializedName("fiveStarRating")
        @Expose
        public String fiveStarRating;
        @SerializedName("numberOfLectures")
        @Expose
        public String numberOfLectures;
        @SerializedName("numberOfQuizzes")
        @Expose
        public String numberOfQuizzes;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("startDate")
        @Expose
        public String startDate;
        @SerializedName("endDate")
        @Expose
        public String endDate;
        @SerializedName("venue")
        @Expose
        public String venue;
        @SerializedName("location")
        @Expose
        public String location;
        @SerializedName("countryCode")
        @Expose
        public String countryCode;
        @SerializedName("latitude")
        @Expose
        public String latitude;
        @SerializedName("longitude")
        @Expose
        public String longitude;
        /**
         * Also primitive, so a missing key reads as not shortlisted.
         */
        @SerializedName("isShortlisted")
        @Expose
        public boolean isShortlisted;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("shortDescription")
        @Expose
        public String shortDescription;
        @SerializedName("forceInternalLink")
        @Expose
        public boolean forceInternalLink;

        public Result() {
        }

        /**
         * Reads must follow writeToParcel exactly. Moving one read shifts every later value into
         * the wrong field, and the trailing flag bytes would then be read from string data.
         */
        protected Result(Parcel in) {
            this.description = in.readString();
            this.shortDescription = in.readString();
            this.courseId = in.readString();
            this.courseCategoryId = in.readString();
            this.courseSubCategoryId = in.readString();
            // writeToParcel boxes a primitive here, so the value read back is never null and the
            // unboxing cast cannot meet null.
            this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.provider = in.readString();
            this.providerCourseId = in.readString();
            this.title = in.readString();
            this.tagLine = in.readString();
            this.type = in.readString();
            this.trackingUrl = in.readString();
            this.currency = in.readString();
            this.currencySymbol = in.readString();
            this.price = in.readString();
            this.image = in.readString();
            this.video = in.readString();
            this.numberOfRatings = in.readString();
            this.studentsEnrolled = in.readString();
            this.objectives = in.readString();
            this.objectivesSummary = in.readString();
            this.targetAudience = in.readString();
            this.requirements = in.readString();
            this.fiveStarRating = in.readString();
            this.numberOfLectures = in.readString();
            this.numberOfQuizzes = in.readString();
            this.email = in.readString();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.venue = in.readString();
            this.location = in.readString();
            this.countryCode = in.readString();
            this.latitude = in.readString();
            this.longitude = in.readString();
            // Any nonzero byte counts as true. The writer only ever emits 1 or 0.
            this.isShortlisted = in.readByte() != 0;
            this.forceInternalLink = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // description and shortDescription are written first even though they are declared
            // last; the parcel constructor reads them first to match.
            dest.writeString(this.description);
            dest.writeString(this.shortDescription);
            dest.writeString(this.courseId);
            dest.writeString(this.courseCategoryId);
            dest.writeString(this.courseSubCategoryId);
            // The primitive boolean is boxed here, so readValue gets a Boolean back.
            dest.writeValue(this.active);
            dest.writeString(this.provider);
            dest.writeString(this.providerCourseId);
            dest.writeString(this.title);
            dest.writeString(this.tagLine);
            dest.writeString(this.type);
            dest.writeString(this.trackingUrl);
            dest.writeString(this.currency);
            dest.writeString(this.currencySymbol);
            dest.writeString(this.price);
            dest.writeString(this.image);
            dest.writeString(this.video);
            dest.writeString(this.numberOfRatings);
            dest.writeString(this.studentsEnrolled);
            dest.writeString(this.objectives);
            dest.writeString(this.objectivesSummary);
            dest.writeString(this.targetAudience);
            dest.writeString(this.requirements);
            dest.writeString(this.fiveStarRating);
            dest.writeString(this.numberOfLectures);
            dest.writeString(this.numberOfQuizzes);
            dest.writeString(this.email);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
            dest.writeString(this.venue);
            dest.writeString(this.location);
            dest.writeString(this.countryCode);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
            // The two trailing flags are stored as single bytes, 1 for true and 0 for false, and
            // decoded with readByte() != 0.
            dest.writeByte(this.isShortlisted ? (byte) 1 : (byte) 0);
            dest.writeByte(this.forceInternalLink ? (byte) 1 : (byte) 0);
        }
    }
}
