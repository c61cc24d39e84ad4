package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response returned when applying to a job
 */
data class ApplyToJobResponse (
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String?
)
