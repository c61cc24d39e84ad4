/*
 * Describes an update to a user's work preferences as a Gson-mapped request body, with each
 * property tied to the JSON key named in its annotation.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an instance may leave any setting unset, and salaryRange is sent as
 * a plain string rather than numbers.
 */
data class UpdateWorkRequest(
    @SerializedName("jobCategoryId")
    val jobCategoryId: Int?,
    @SerializedName("occupationId")
    val occupationId: Int?,
    @SerializedName("keywordPhrases")
    val keywordPhrases: List<String>?,
    @SerializedName("negativeKeywordPhrases")
    val negativeKeywordPhrases: List<String>?,
    @SerializedName("allowAgentContacts")
    val allowAgentContacts: Boolean?,
    @SerializedName("salaryRange")
    val salaryRange: String?,
    @SerializedName("diversityCandidate")
    val diversityCandidate: Boolean?,
    @SerializedName("freelancer")
    val freelancer: Boolean?,
    @SerializedName("hasDrivingLicence")
    val hasDrivingLicence: Boolean?,
    @SerializedName("interestedInCareWork")
    val interestedInCareWork: Boolean?
)
