/*
 * Gson mapping for the app's configuration response: one result object carrying the UI language
 * list, job categories with their occupations, course categories with subcategories, a flat
 * occupation list, countries with currency data, gig job types and education levels. Locale-keyed
 * fields use @SerializedName because JSON keys such as "nl-NL" contain hyphens that Java
 * identifiers cannot. Only EducationLevel implements Parcelable, writing and reading its fields in
 * one fixed order so an instance can be written into a Parcel and rebuilt; the other classes are
 * plain Gson targets.
 */
package com.mirorex.jobswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigModel extends ServerModel {

    @SerializedName("result")
    @Expose
    public Result result;

    public static class Result {

        @SerializedName("uiLanguages")
        @Expose
        public UILanguages uiLanguages = null;
        @SerializedName("jobCategories")
        @Expose
        public List<JobCategory> jobCategories = null;
        @SerializedName("courseCategories")
        @Expose
        public List<CourseCategory> courseCategories = null;
        @SerializedName("occupations")
        @Expose
        public List<Occupation> occupations = null;
        @SerializedName("countries")
        @Expose
        public List<Country> countries = null;
        @SerializedName("gigJobTypes")
        @Expose
        public List<GigJobTypes> gigJobTypes = null;
        /**
         * Declared as ArrayList rather than List and, unlike its siblings, not initialised to
         * null, though the effect is the same since an absent key leaves it null.
         */
        @SerializedName("educationLevels")
        @Expose
        public ArrayList<EducationLevel> educationLevels;

        /**
         * Only these five locales map here; a language key outside them in the JSON is ignored,
         * and adding one needs a new annotated field.
         */
        public static class UILanguages {

            @SerializedName("en-US")
            @Expose
            public String en_US;
            @SerializedName("en-GB")
            @Expose
            public String en_GB;
            @SerializedName("nl-NL")
            @Expose
            public String nl_NL;
            @SerializedName("de-DE")
            @Expose
            public String de_DE;
            @SerializedName("fr-FR")
            @Expose
            public String fr_FR;

        }

        public static class JobCategory {

            /**
             * Initialised to 0 rather than null; Gson builds this static class through its
             * no-argument constructor, so a response without the key leaves 0.
             */
            @SerializedName("jobCategoryId")
            @Expose
            public Integer jobCategoryId = 0;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("occupations")
            @Expose
            public List<Occupation> occupations = null;
            @SerializedName("translations")
            @Expose
            public List<Translation> translations = null;

            public static class Translation {

                @SerializedName("aboutMeExample")
                @Expose
                public String aboutMeExample;
                @SerializedName("languageCode")
                @Expose
                public String languageCode;

            }

            /**
             * Nested occupation type that, unlike the top-level Occupation class below, also reads
             * a descriptions key; the two are separate types and not interchangeable.
             */
            public static class Occupation {

                @SerializedName("occupationId")
                @Expose
                public Integer occupationId;
                @SerializedName("jobCategoryId")
                @Expose
                public Integer jobCategoryId;
                @SerializedName("title")
                @Expose
                public String title;
                @SerializedName("descriptions")
                @Expose
                public String descriptions;
                @SerializedName("keywords")
                @Expose
                public String keywords;
                @SerializedName("languageCode")
                @Expose
                public String languageCode;

            }

        }

        public static class CourseCategory {

            /**
             * Defaults to 0 when the key is absent, as with jobCategoryId.
             */
            @SerializedName("courseCategoryId")
            @Expose
            public Integer courseCategoryId = 0;
            @SerializedName("title")
            @Expose
            public String title;
            /**
             * Typed as CourseCategory.Translations, while subCategories use their own
             * Subcategory.Translations; the two classes have the same keys but are distinct types.
             */
            @SerializedName("translations")
            @Expose
            public Translations translations;
            @SerializedName("subCategories")
            @Expose
            public List<Subcategory> subCategories = null;

            public static class Subcategory {

                @SerializedName("courseCategoryId")
                @Expose
                public Integer courseCategoryId;
                @SerializedName("courseSubCategoryId")
                @Expose
                public Integer courseSubCategoryId;
                @SerializedName("title")
                @Expose
                public String title;
                @SerializedName("translations")
                @Expose
                public Translations translations;

                public static class Translations {

                    @SerializedName("nl-NL")
                    @Expose
                    public String nl_NL;
                    @SerializedName("de-DE")
                    @Expose
                    public String de_DE;
                    @SerializedName("fr-FR")
                    @Expose
                    public String fr_FR;

                }
            }
            public static class Translations {

                @SerializedName("nl-NL")
                @Expose
                public String nl_NL;
                @SerializedName("de-DE")
                @Expose
                public String de_DE;
                @SerializedName("fr-FR")
                @Expose
                public String fr_FR;

            }

        }

        /**
         * Entry of the top-level occupations list; it has no descriptions field, so that key, if
         * sent, is dropped here.
         */
        public static class Occupation {

            @SerializedName("occupationId")
            @Expose
            public Integer occupationId;
            @SerializedName("jobCategoryId")
            @Expose
            public Integer jobCategoryId;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("keywords")
            @Expose
            public String keywords;
            @SerializedName("languageCode")
            @Expose
            public String languageCode;

        }

        public static class Country {

            @SerializedName("countryId")
            @Expose
            public Integer countryId;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("code")
            @Expose
            public String code;
            /**
             * Currency code and symbol are kept per country as strings, with no lookup against any
             * currency table.
             */
            @SerializedName("salaryCurrencyCode")
            @Expose
            public String salaryCurrencyCode;
            @SerializedName("salaryCurrencySymbol")
            @Expose
            public String salaryCurrencySymbol;
            @SerializedName("translations")
            @Expose
            public Translations translations;

            public static class Translations {

                @SerializedName("nl-NL")
                @Expose
                public String nl_NL;
                @SerializedName("de-DE")
                @Expose
                public String de_DE;
                @SerializedName("fr-FR")
                @Expose
                public String fr_FR;

            }

        }


        public static class GigJobTypes {

            @SerializedName("gigJobTypeId")
            @Expose
            public Integer gigJobTypeId;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("photoName")
            @Expose
            public String photoName;
            @SerializedName("keywords")
            @Expose
            public String keywords;
            @SerializedName("translations")
            @Expose
            public Translations translations;
            /**
             * photoCount and isChecked are primitives, so missing keys read as 0 and false.
             */
            @SerializedName("photoCount")
            @Expose
            public int photoCount;
            @SerializedName("isChecked")
            @Expose
            public boolean isChecked = false;

            /**
             * Unlike the other Translations classes this one is a non-static inner class and uses
             * nlNL-style field names; the JSON keys are the same.
             */
            public class Translations {

                @SerializedName("nl-NL")
                @Expose
                public String nlNL;
                @SerializedName("de-DE")
                @Expose
                public String deDE;
                @SerializedName("fr-FR")
                @Expose
                public String frFR;

            }

        }

        /**
         * Parcelable by hand: writeToParcel and the Parcel constructor must touch the same fields
         * in the same order, or every later read shifts.
         */
        public static class EducationLevel implements Parcelable {

            @SerializedName("educationLevelTranslationId")
            @Expose
            public Integer educationLevelTranslationId;
            @SerializedName("languageCode")
            @Expose
            public String languageCode;
            @SerializedName("attainmentLevel")
            @Expose
            public Integer attainmentLevel;
            @SerializedName("title")
            @Expose
            public String title;

            /**
             * Kept explicitly because declaring the Parcel constructor removes the implicit
             * default one, which Gson and other callers use to create empty instances.
             */
            public EducationLevel() {
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nullable Integers are written as a flag byte, 0 for null or 1 followed by the
                // int; for example attainmentLevel = 4 writes 1 then 4, while null writes only 0.
                if (educationLevelTranslationId == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(educationLevelTranslationId);
                }
                // writeString accepts null and readString returns it, so the strings need no flag.
                dest.writeString(languageCode);
                if (attainmentLevel == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(attainmentLevel);
                }
                dest.writeString(title);
            }

            protected EducationLevel(Parcel in) {
                // Reads mirror the write order: flag byte, then the int only if the flag was
                // non-zero, so a null value consumes one byte and no int.
                if (in.readByte() == 0) {
                    educationLevelTranslationId = null;
                } else {
                    educationLevelTranslationId = in.readInt();
                }
                languageCode = in.readString();
                if (in.readByte() == 0) {
                    attainmentLevel = null;
                } else {
                    attainmentLevel = in.readInt();
                }
                title = in.readString();
            }

            /**
             * Android finds this through its public static final name CREATOR when unparcelling,
             * so the field name and modifiers must stay as they are.
             */
            public static final Parcelable.Creator<EducationLevel> CREATOR = new Parcelable.Creator<EducationLevel>() {
                @Override
                public EducationLevel createFromParcel(Parcel in) {
                    return new EducationLevel(in);
                }

                @Override
                public EducationLevel[] newArray(int size) {
                    // Returns an array of nulls of the requested size, used when a Parcel holds an
                    // array of these objects.
                    return new EducationLevel[size];
                }
            };
        }
    }
}
