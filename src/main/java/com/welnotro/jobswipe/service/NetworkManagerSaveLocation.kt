/*
 * Sends the location type's value string in UpdateUserLocationRequest and returns the response's
 * result unchecked, so it can be null.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.requests.UpdateUserLocationRequest

@Throws(Exception::class)
internal suspend fun NetworkManager.saveLocationCall(
    maxDistanceInKM: Int,
    locationName: String,
    country: String,
    latitude: Double?,
    longitude: Double?,
    locationType: NetworkManager.LocationType
): String?
{
    val request = UpdateUserLocationRequest(
        maxDistanceInKM,
        locationName,
        country,
        latitude,
        longitude,
        locationType.value
    )

    // userToken!! throws when no token is set.
    return api.updateUserLocation(userToken!!, request).result
}
