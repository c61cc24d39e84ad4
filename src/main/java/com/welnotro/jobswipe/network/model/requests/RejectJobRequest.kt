package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for reject job request
 */
data class RejectJobRequest(
    /**
     * Contains job id
     */
    @SerializedName("jobId") val jobId: String?
)
