package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request body for updating an occupation search
 */
data class UpdateOccupationSearchRequest(
    /** Job category ID for the search */
    @SerializedName("jobCategoryId")
    val jobCategoryId: Int,

    /** User's desired occupation ID */
    @SerializedName("occupationId")
    val occupationId: Int,

    /** Required keyword phrases for job matching */
    @SerializedName("keywordPhrases")
    val keywordPhrases: List<String>,

    /** Excluded keyword phrases for job filtering */
    @SerializedName("negativeKeywordPhrases")
    val negativeKeywordPhrases: List<String>,

    /** Whether the user is interested in temporary jobs */
    @SerializedName("temporary")
    val temporary: Boolean,

    /** Whether the user is interested in contract jobs */
    @SerializedName("contract")
    val contract: Boolean,

    /** Whether the user is interested in apprenticeship positions */
    @SerializedName("apprenticeship")
    val apprenticeship: Boolean,

    /** Whether the user is interested in full-time jobs */
    @SerializedName("fullTime")
    val fullTime: Boolean,

    /** Whether the user is interested in part-time jobs */
    @SerializedName("partTime")
    val partTime: Boolean
)
