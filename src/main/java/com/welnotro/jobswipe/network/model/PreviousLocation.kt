package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * A location the user saved before, as listed by the previous locations call.
 */
data class PreviousLocation(
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
