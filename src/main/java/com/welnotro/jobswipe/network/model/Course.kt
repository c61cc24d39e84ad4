package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName
import java.net.URL
import java.text.DecimalFormat
import java.util.Date

/**
 * A course or event from the course calls; type "Event" marks an event. isShortlisted changes
 * locally when the user shortlists the course.
 */
data class Course(
    @SerializedName("courseId") val courseId: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("tagLine") val tagLine: String?,
    @SerializedName("shortDescription") val shortDescription: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("objectives") val objectives: String?,
    @SerializedName("targetAudience") val targetAudience: String?,
    @SerializedName("requirements") val requirements: String?,
    @SerializedName("venue") val venue: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("trackingUrl") val trackingUrl: String?,
    @SerializedName("forceInternalLink") val forceInternalLink: Boolean?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("currencySymbol") val currencySymbol: String?,
    @SerializedName("price") val price: Float?,
    @SerializedName("fiveStarRating") val fiveStarRating: Float?,
    @SerializedName("numberOfRatings") val numberOfRatings: Int,
    @SerializedName("studentsEnrolled") val studentsEnrolled: Int,
    @SerializedName("numberOfLectures") val numberOfLectures: Int,
    @SerializedName("numberOfQuizzes") val numberOfQuizzes: Int,
    @SerializedName("startDate") val startDate: Date?,
    @SerializedName("endDate") val endDate: Date?,
    @SerializedName("image") val imageURL: URL?,
    @SerializedName("isShortlisted") var isShortlisted: Boolean
) {
    /**
     * Another name for isShortlisted.
     */
    var shortlisted: Boolean
        get() = isShortlisted
        @JvmName("setShortlistedAlias")
        set(value) {
            isShortlisted = value
        }

    val isEvent: Boolean
        get() = type == "Event"

    /**
     * The price with at most two decimals. When the currency code and symbol agree (GBP and £, USD
     * and $) the symbol follows the amount, e.g. "49.5 £"; otherwise it precedes it, e.g. "€ 49.5".
     */
    val formattedPrice: String?
        get() {
            val amount = DecimalFormat("#.##").format(price ?: return null)
            val currencySame = (currency.equals("GBP", ignoreCase = true) && currencySymbol == "\u00a3") ||
                    (currency.equals("USD", ignoreCase = true) && currencySymbol == "$")
            return if (currencySame) "$amount $currencySymbol" else "$currencySymbol $amount"
        }
}
