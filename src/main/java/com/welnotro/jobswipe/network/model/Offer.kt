package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * An offer shown in My Career; pressing it opens trackingUrl.
 */
data class Offer(
    @SerializedName("title")
    val title: String?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("linkText")
    val linkText: String?,
    @SerializedName("trackingUrl")
    val trackingUrl: String?
)
