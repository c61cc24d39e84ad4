/*
 * Describes a user location update as a Gson-mapped request body, each property tied to the JSON
 * key in its annotation.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Only maxDistanceKM is required.
 */
data class UpdateUserLocationRequest(
    @SerializedName("maxDistanceKM")
    val maxDistanceKM: Int,
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("locationType")
    val locationType: String?
)
