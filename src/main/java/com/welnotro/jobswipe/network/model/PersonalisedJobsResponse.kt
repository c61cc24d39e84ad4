package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * Jobs matching the user's search, with the fallback to show when there are none.
 */
data class PersonalisedJobsResponse(
    @SerializedName("jobs")
    override val jobs: List<Job>,
    @SerializedName("noResultsFallback")
    override val noResultsFallback: NoResultsFallback?
): JobsListResponse
