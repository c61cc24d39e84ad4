/*
 * Holds a keyword search update that Gson serialises to JSON under the "search2" keys named in
 * each annotation, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Pairs included and excluded keyword phrase lists with five independent job-type Boolean flags.
 */
data class UpdateKeywordsSearchRequest(
    @SerializedName("search2KeywordPhrases") val positiveKeywords: List<String>,
    @SerializedName("search2NegativeKeywordPhrases") val negativeKeywords: List<String>,
    @SerializedName("search2Temporary") val temporary: Boolean,
    @SerializedName("search2Contract") val contract: Boolean,
    @SerializedName("search2Apprenticeship") val apprentice: Boolean,
    @SerializedName("search2FullTime") val fullTime: Boolean,
    @SerializedName("search2PartTime") val partTime: Boolean
)
