/*
 * Models a configuration response that Gson parses from JSON: ConfigModel wraps a nullable result
 * holding countries, salary ranges, course categories, gig job types, job categories, education
 * levels, occupations and UI language names. Every field is nullable or has a default, so keys
 * absent from the JSON leave null, 0, false or an empty name. Salary ranges arrive as a map and
 * are turned into SimpleItem rows on each call to salaryRanges(). Country and CourseCategory
 * become Parcelable by round-tripping through a JSON string, and GigJobType picks a display title
 * from its per-language translations.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.welnotro.jobswipe.util.simplelist.SimpleItem
import com.google.gson.annotations.Expose
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * result stays null when the JSON has no result key, so callers have to check it before reading
 * any list.
 */
class ConfigModel {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    class Result {
        @SerializedName("countries")
        @Expose
        var countries: List<Country>? = null

        /**
         * Raw key/value pairs of the salaryRanges object; salaryRanges() converts them on every
         * call without caching, so a change to this map shows up in the next result.
         */
        @SerializedName("salaryRanges")
        @Expose
        var _salaryRanges: Map<String, String>? = null

        // Each key, with its first letter upper-cased, becomes the id; the value becomes the title.
        fun salaryRanges(): List<SalaryRange> =
            _salaryRanges?.map {
                // For an entry "low" to "Up to 1000" this yields SalaryRange(id = "Low", title =
                // "Up to 1000"); a null map gives an empty list, and list order follows the map's
                // iteration order.
                SalaryRange(
                    it.key.replaceFirstChar { first -> first.uppercase() },
                    it.value
                )
            } ?: emptyList()

        @SerializedName("courseCategories")
        @Expose
        var courseCategories: List<CourseCategory>? = null

        @SerializedName("gigJobTypes")
        @Expose
        var gigJobTypes: List<GigJobType>? = null

        @SerializedName("jobCategories")
        @Expose
        var jobCategories: List<JobCategory>? = null

        @SerializedName("educationLevels")
        @Expose
        var educationLevels: ArrayList<EducationLevel>? = null

        @SerializedName("occupations")
        @Expose
        var occupations: List<Occupation>? = null

        @SerializedName("uiLanguages")
        @Expose
        var uiLanguages: UILanguages? = null

        /**
         * Plain Parcelize value whose title satisfies SimpleItem, so salary ranges can be passed
         * to code that takes SimpleItem.
         */
        @Parcelize
        data class SalaryRange(
            val id: String,
            override val title: String
        ) : Parcelable, SimpleItem


        /**
         * jobCategoryId stays 0 when the key is absent; occupations and translations stay null.
         */
        class JobCategory {
            @SerializedName("jobCategoryId")
            @Expose
            var jobCategoryId: Int = 0

            @SerializedName("title")
            @Expose
            var title: String? = null

            @SerializedName("occupations")
            @Expose
            var occupations: List<Occupation>? = null

            @SerializedName("translations")
            @Expose
            var translations: List<Translation>? = null

            /**
             * One entry per language: languageCode names the language and aboutMeExample holds the
             * text for it; either is null when missing from the JSON.
             */
            class Translation {
                @SerializedName("aboutMeExample")
                @Expose
                var aboutMeExample: String? = null

                @SerializedName("languageCode")
                @Expose
                var languageCode: String? = null

            }

        }

        /**
         * Filled by Gson through the no-arg constructor, or read field by field from a Parcel by
         * the secondary constructor.
         */
        class EducationLevel() {
            @SerializedName("educationLevelTranslationId")
            @Expose
            var educationLevelTranslationId: Int? = null

            @SerializedName("languageCode")
            @Expose
            var languageCode: String? = null

            @SerializedName("attainmentLevel")
            @Expose
            var attainmentLevel: Int? = null

            @SerializedName("title")
            @Expose
            var title: String? = null

            // Each nullable Int is preceded by a byte flag; 0 means null.
            protected constructor(parcel: Parcel) : this() {
                educationLevelTranslationId = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
                // Reads follow a fixed order: id, language code, attainment level, title; a writer
                // using any other order would shift every later read.
                languageCode = parcel.readString()
                attainmentLevel = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
                title = parcel.readString()
            }
        }


        // Parcelled as its JSON form so the body properties are kept.
        @Parcelize
        class CourseCategory : Parcelable {
            /**
             * write and create must stay inverse: the JSON string is the only data carried, so
             * nested Subcategory and Translations objects travel inside it and need not be
             * Parcelable themselves.
             */
            companion object : Parceler<CourseCategory> {
                override fun CourseCategory.write(parcel: Parcel, flags: Int) {
                    // A new Gson is built on each call, and the whole object graph, subCategories
                    // included, becomes one string.
                    parcel.writeString(Gson().toJson(this))
                }

                override fun create(parcel: Parcel): CourseCategory =
                    Gson().fromJson(parcel.readString(), CourseCategory::class.java)
            }

            @SerializedName("courseCategoryId")
            @Expose
            var courseCategoryId: Int = 0

            @SerializedName("title")
            @Expose
            var title: String? = null

            @SerializedName("subCategories")
            @Expose
            var subCategories: List<Subcategory>? = null

            @SerializedName("translations")
            @Expose
            var translations: Translations? = null

            /**
             * The JSON keys are locale codes such as nl-NL, which are not valid Kotlin
             * identifiers, so SerializedName maps each to an underscore field; a language absent
             * from the JSON stays null.
             */
            class Translations {
                @SerializedName("nl-NL")
                @Expose
                var nl_NL: String? = null

                @SerializedName("fr-FR")
                @Expose
                var fr_FR: String? = null

                @SerializedName("de-DE")
                @Expose
                var de_DE: String? = null

            }

            class Subcategory {
                @SerializedName("courseSubCategoryId")
                @Expose
                var courseSubCategoryId: Int? = null

                @SerializedName("courseCategoryId")
                @Expose
                var courseCategoryId: Int? = null

                @SerializedName("title")
                @Expose
                var title: String? = null

                @SerializedName("translations")
                @Expose
                var translations: Translations? = null

                class Translations {
                    @SerializedName("fr-FR")
                    @Expose
                    var fr_FR: String? = null

                    @SerializedName("nl-NL")
                    @Expose
                    var nl_NL: String? = null

                    @SerializedName("de-DE")
                    @Expose
                    var de_DE: String? = null

                }

            }
        }

        /**
         * Holds one string per supported UI locale code; only these five keys are read, and Gson
         * skips any other key in the JSON object.
         */
        class UILanguages {
            @SerializedName("nl-NL")
            @Expose
            var nl_NL: String? = null

            @SerializedName("fr-FR")
            @Expose
            var fr_FR: String? = null

            @SerializedName("de-DE")
            @Expose
            var de_DE: String? = null

            @SerializedName("en-GB")
            @Expose
            var en_GB: String? = null

            @SerializedName("en-US")
            @Expose
            var en_US: String? = null

        }

        /**
         * photoCount and isChecked keep 0 and false when the JSON omits those keys, and isChecked
         * is a mutable var that other code can set.
         */
        class GigJobType {
            @SerializedName("gigJobTypeId")
            @Expose
            var gigJobTypeId: Int? = null
            @SerializedName("title")
            @Expose
            var title: String? = null
            @SerializedName("keywords")
            @Expose
            var keywords: String? = null
            @SerializedName("photoCount")
            @Expose
            var photoCount: Int = 0
            @SerializedName("photoName")
            @Expose
            var photoName: String? = null
            @SerializedName("translations")
            @Expose
            var translations: Translations? = null
            @SerializedName("isChecked")
            @Expose
            var isChecked: Boolean = false

            // Falls back to the untranslated title for unknown languages or missing translations.
            fun translatedTitle(language: String? = "en-GB"): String? {
                // Traced: with the default "en-GB" the else branch yields null and the title is
                // returned; with "de-DE" and deDE set to "Haus", "Haus" is returned; the result is
                // null only when title is null and no translation matched.
                return when (language) {
                    "nl-NL" -> translations?.nlNL ?: title
                    "fr-FR" -> translations?.frFR ?: title
                    "de-DE" -> translations?.deDE ?: title
                    else -> null
                } ?: title
            }

            /**
             * Declared inner, so each instance belongs to an enclosing GigJobType; its camel-case
             * fields still map the nl-NL, fr-FR and de-DE keys.
             */
            inner class Translations {
                @SerializedName("nl-NL")
                @Expose
                var nlNL: String? = null

                @SerializedName("fr-FR")
                @Expose
                var frFR: String? = null

                @SerializedName("de-DE")
                @Expose
                var deDE: String? = null

            }
        }

        // Parcelled as its JSON form so the body properties are kept.
        @Parcelize
        class Country : Parcelable {
            /**
             * Same JSON round trip as CourseCategory, so Translations is carried inside the string
             * without Parcelable support.
             */
            companion object : Parceler<Country> {
                override fun Country.write(parcel: Parcel, flags: Int) {
                    parcel.writeString(Gson().toJson(this))
                }

                override fun create(parcel: Parcel): Country =
                    Gson().fromJson(parcel.readString(), Country::class.java)
            }

            /**
             * Defaults to an empty string when the JSON has no name key, unlike the nullable
             * fields beside it.
             */
            @SerializedName("name")
            @Expose
            var name: String = ""
            @SerializedName("code")
            @Expose
            var code: String? = null
            @SerializedName("salaryCurrencyCode")
            @Expose
            var salaryCurrencyCode: String? = null
            @SerializedName("salaryCurrencySymbol")
            @Expose
            var salaryCurrencySymbol: String? = null
            @SerializedName("countryId")
            @Expose
            var countryId: Int? = null
            @SerializedName("translations")
            @Expose
            var translations: Translations? = null

            class Translations {
                @SerializedName("fr-FR")
                @Expose
                var fr_FR: String? = null

                @SerializedName("nl-NL")
                @Expose
                var nl_NL: String? = null

                @SerializedName("de-DE")
                @Expose
                var de_DE: String? = null

            }
        }
    }
}
