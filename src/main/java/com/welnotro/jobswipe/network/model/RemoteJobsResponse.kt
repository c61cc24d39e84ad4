package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * Remote jobs for an occupation and country, with the fallback to show when there are none.
 */
data class RemoteJobsResponse(
    @SerializedName("jobs")
    override val jobs: List<Job>,
    @SerializedName("noResultsFallback")
    override val noResultsFallback: NoResultsFallback?
): JobsListResponse
