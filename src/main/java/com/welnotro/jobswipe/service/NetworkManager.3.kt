package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.requests.UpdatePushNotificationRequest
import com.welnotro.jobswipe.util.convertToResult

class NetworkManager(
    private val api: JobSwipeApi,
) {
    /**
     * The value is the string sent to the API to label how a location was chosen.
     */
    sealed class LocationType private constructor(val value: String) {
        object Manual: LocationType("ANDROID MANUAL")
        object FromDevice: LocationType("ANDROID")
    }

    private var userToken: String? = null

    suspend fun currentCountryFromIP() = convertToResult {
        // A null country in the response body is treated as a failure rather than returned as a
        // successful null.
        requireNotNull(api.getIPCountry().result)
    }

    suspend fun versionCheck() = convertToResult {
        // Unlike the other calls, a null result here is returned as success.
        api.getMinimumAppVersion().result
    }

    suspend fun updatePushNotificationToken(token: String) = convertToResult {
        // requireNotNull throws IllegalArgumentException when no user token is set;
        // convertToResult turns that into a failed result, so the push token is not sent before a
        // user token exists.
        val userToken = requireNotNull(this.userToken)
        val request = UpdatePushNotificationRequest(token)
        api.updatePushNotificationToken(userToken, request).result
    }

    suspend fun updateWorkProfile(
        jobCategoryId: Int?,
        occupationId: Int?,
        keywordPhrases: List<String>?,
        negativeKeywordPhrases: List<String>?,
        allowAgentContacts: Boolean?,
        salaryRange: String?,
        diversityCandidate: Boolean?,
        freelancer: Boolean?,
        hasDrivingLicence: Boolean?,
        interestedInCareWork: Boolean?,
    ) = convertToResult {
        updateWorkProfileCall(
            jobCategoryId,
            occupationId,
            keywordPhrases,
            negativeKeywordPhrases,
            allowAgentContacts,
            salaryRange,
            diversityCandidate,
            freelancer,
            hasDrivingLicence,
            interestedInCareWork
        )
    }

    suspend fun saveLocation(
        maxDistanceInKM: Int,
        locationName: String?,
        country: String?,
        latitude: Double?,
        longitude: Double?,
        locationType: LocationType?,
    ) = convertToResult {
        saveLocationCall(maxDistanceInKM, locationName, country, latitude, longitude, locationType)
    }

    suspend fun previousLocations() = convertToResult {
        // Both the user token and the response body must be non-null; either being null yields a
        // failed result.
        requireNotNull(api.getPreviousLocations(requireNotNull(userToken)).result)
    }
}
