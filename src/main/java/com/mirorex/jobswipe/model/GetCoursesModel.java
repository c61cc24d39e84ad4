/*
 * Maps a paged course-listing response: Result holds a totalCount string and a list of Course
 * entries taken from the JSON key "items". Only Course implements Parcelable, so single courses
 * can be handed between components while the listing itself cannot. Course is a non-static inner
 * class, so every instance needs an enclosing Result, and CREATOR creates an empty one for each
 * restored course. In the parcel, some fields are preceded by a presence byte (0 for null, 1 for a
 * value), each Boolean is one tri-state byte, and the other strings rely on writeString's own null
 * handling.
 */
package com.mirorex.jobswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCoursesModel extends ServerModel {

    /**
     * The key "result" holds a single object here, and the list of courses sits inside it.
     */
    @SerializedName("result")
    @Expose
    public Result result;

    public static class Result {
        /**
         * Kept as the string the server sent; nothing here compares it with the size of course.
         */
        @SerializedName("totalCount")
        @Expose
        public String totalCount;
        /**
         * Filled from the JSON key "items" despite the field's name. It starts as null and stays
         * null when the response has no items key, so callers should check it before iterating.
         */
        @SerializedName("items")
        @Expose
        public List<Course> course = null;

        /**
         * Every field uses a boxed or reference type, so a missing JSON key stays null, and the
         * parcel format keeps null distinct from false or from any number.
         */
        public class Course implements Parcelable{
            @SerializedName("courseId")
            @Expose
            public String courseId;
            @SerializedName("courseCategoryId")
            @Expose
            public String courseCategoryId;
            @SerializedName("courseSubCategoryId")
            @Expose
            public String courseSubCategoryId;
            @SerializedName("active")
            @Expose
            public Boolean active;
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
            @SerializedName("shortDescription")
            @Expose
            public String shortDescription;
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
            /**
             * A Float here, so the parcel stores it with writeFloat behind a presence byte. A null
             * price writes only the 0 byte.
             */
            @SerializedName("price")
            @Expose
            public Float price;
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
            /**
             * Also a Float, and parceled the same way as price.
             */
            @SerializedName("fiveStarRating")
            @Expose
            public Float fiveStarRating;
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
            @SerializedName("isShortlisted")
            @Expose
            public Boolean isShortlisted;
            @SerializedName("forceInternalLink")
            @Expose
            public Boolean forceInternalLink;

            /**
             * Mirrors writeToParcel field by field. For example, a courseId of "42" arrives as
             * byte 1 followed by the string, while a null courseId arrives as a single 0 byte and
             * no string.
             */
            protected Course(Parcel in) {
                if (in.readByte() == 0) {
                    courseId = null;
                } else {
                    courseId = in.readString();
                }
                if (in.readByte() == 0) {
                    courseCategoryId = null;
                } else {
                    courseCategoryId = in.readString();
                }
                if (in.readByte() == 0) {
                    courseSubCategoryId = null;
                } else {
                    courseSubCategoryId = in.readString();
                }
                byte activeVal = in.readByte();
                // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value
                // gives false. The writer uses 2 for false, so 2 == 1 is false and yields
                // Boolean.FALSE.
                active = activeVal == 0 ? null : activeVal == 1;
                // These strings have no presence byte; readString gives back null wherever
                // writeString was given null.
                provider = in.readString();
                providerCourseId = in.readString();
                title = in.readString();
                tagLine = in.readString();
                shortDescription = in.readString();
                type = in.readString();
                trackingUrl = in.readString();
                currency = in.readString();
                currencySymbol = in.readString();
                if (in.readByte() == 0) {
                    price = null;
                } else {
                    // The float is read only after a 1 flag, so a null price consumes just the
                    // flag byte and the reads after it stay aligned.
                    price = in.readFloat();
                }
                image = in.readString();
                video = in.readString();
                if (in.readByte() == 0) {
                    numberOfRatings = null;
                } else {
                    numberOfRatings = in.readString();
                }
                if (in.readByte() == 0) {
                    studentsEnrolled = null;
                } else {
                    studentsEnrolled = in.readString();
                }
                objectives = in.readString();
                objectivesSummary = in.readString();
                targetAudience = in.readString();
                requirements = in.readString();
                if (in.readByte() == 0) {
                    fiveStarRating = null;
                } else {
                    fiveStarRating = in.readFloat();
                }
                if (in.readByte() == 0) {
                    numberOfLectures = null;
                } else {
                    numberOfLectures = in.readString();
                }
                if (in.readByte() == 0) {
                    numberOfQuizzes = null;
                } else {
                    numberOfQuizzes = in.readString();
                }
                email = in.readString();
                startDate = in.readString();
                endDate = in.readString();
                venue = in.readString();
                location = in.readString();
                countryCode = in.readString();
                latitude = in.readString();
                longitude = in.readString();
                byte shortlistedVal = in.readByte();
                // Decoded with the same 0, 1 and other rule as active.
                isShortlisted = shortlistedVal == 0 ? null : shortlistedVal == 1;
                byte forceInternalLinkVal = in.readByte();
                forceInternalLink = forceInternalLinkVal == 0 ? null : forceInternalLinkVal == 1;
            }

            /**
             * The framework looks up this CREATOR to rebuild a Course from a parcel.
             */
            public static final Creator<Result.Course> CREATOR = new Creator<Result.Course>() {
                @Override
                public Result.Course createFromParcel(Parcel in) {
                    // A new throwaway Result serves as the enclosing instance. The restored Course
                    // is not part of that Result's course list, or of any other list.
                    return new Result().new Course(in);
                }

                @Override
                public Result.Course[] newArray(int size) {
                    // Returns an array of nulls of the requested length for the framework to fill.
                    return new Result.Course[size];
                }
            };

            /**
             * Calling this needs an enclosing instance, as in result.new Course(); every field
             * then starts as null.
             */
            public Course() {

            }

            @Override
            public int describeContents() {
                // Zero says the parcel holds no special objects such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the presence byte before the value, which is the layout the parcel
                // constructor expects for courseId, courseCategoryId and courseSubCategoryId.
                if (courseId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(courseId);
                }
                if (courseCategoryId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(courseCategoryId);
                }
                if (courseSubCategoryId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(courseSubCategoryId);
                }
                // Tri-state encoding: null is written as 0, true as 1 and false as 2. It takes one
                // byte and has no separate presence flag.
                dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
                dest.writeString(provider);
                dest.writeString(providerCourseId);
                dest.writeString(title);
                dest.writeString(tagLine);
                dest.writeString(shortDescription);
                dest.writeString(type);
                dest.writeString(trackingUrl);
                dest.writeString(currency);
                dest.writeString(currencySymbol);
                // Writes the flag and then the float, matching the read in the constructor;
                // writeFloat cannot take null, so the flag guards it.
                if (price == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeFloat(price);
                }
                dest.writeString(image);
                dest.writeString(video);
                if (numberOfRatings == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(numberOfRatings);
                }
                if (studentsEnrolled == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(studentsEnrolled);
                }
                dest.writeString(objectives);
                dest.writeString(objectivesSummary);
                dest.writeString(targetAudience);
                dest.writeString(requirements);
                // Uses the same guarded layout as price.
                if (fiveStarRating == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeFloat(fiveStarRating);
                }
                // numberOfLectures and numberOfQuizzes are strings but still get presence bytes,
                // so the constructor must read a flag before each of them.
                if (numberOfLectures == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(numberOfLectures);
                }
                if (numberOfQuizzes == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeString(numberOfQuizzes);
                }
                dest.writeString(email);
                dest.writeString(startDate);
                dest.writeString(endDate);
                dest.writeString(venue);
                dest.writeString(location);
                dest.writeString(countryCode);
                dest.writeString(latitude);
                dest.writeString(longitude);
                // Same tri-state encoding as active, so false stays distinct from null.
                dest.writeByte((byte) (isShortlisted == null ? 0 : isShortlisted ? 1 : 2));
                // This is the last byte in the parcel and the constructor reads it last. A new
                // field must go in the same position on both sides.
                dest.writeByte((byte) (forceInternalLink == null ? 0 : forceInternalLink ? 1 : 2));
            }

        }
    }
}
