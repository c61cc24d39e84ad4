package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for job shortlist request
 */
data class ShortlistRequest(
    /**
     * Contains job id
     */
    @SerializedName("jobId") val jobId: String
)
