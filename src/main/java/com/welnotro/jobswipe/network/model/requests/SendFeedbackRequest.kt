package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for sendFeedback ([feedback], [rating]) request
 */
data class SendFeedbackRequest(
    /**
     * Contains feedback message
     */
    @SerializedName("feedback") val feedback: String,
    /**
     * Contains feedback rating number
     */
    @SerializedName("rating") val rating: Int
)
