package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.requests.GigSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdateCompaniesRequest
import com.welnotro.jobswipe.network.model.requests.UpdateKeywordsSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdateOccupationSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdateUserPreferencesRequest
import com.welnotro.jobswipe.util.convertToResult

/**
 * Each call needs userToken to be non-null and returns the response's result field, which must
 * also be non-null.
 */
class NetworkManager(private val api: JobSwipeApi) {

    // token of the signed-in user, sent with each authenticated call
    private var userToken: String? = null

    /**
     * The token is checked inside the convertToResult block, so a call made before a token is set
     * throws IllegalArgumentException there rather than reaching the api.
     */
    suspend fun updateCompanies(companies: List<String>): Result<Any> = convertToResult {
        // A response whose result is null also throws IllegalArgumentException, so a missing
        // payload counts the same as a missing token.
        requireNotNull(api.updateCompanies(requireNotNull(userToken), UpdateCompaniesRequest(companies)).result)
    }

    suspend fun sendFeedback(feedbackText: String, rating: Int, source: String): Result<Any> = convertToResult {
        requireNotNull(api.sendFeedback(requireNotNull(userToken), feedbackText, rating).result)
    }

    /**
     * All eight flags are sent together in one request, so every call must pass each current
     * value, not just the ones that changed.
     */
    suspend fun updatePreferences(
        lookingForNewJob: Boolean,
        emailOnShortlist: Boolean,
        sendDailyEmails: Boolean,
        allowAgentContacts: Boolean,
        careerDevOpsConsent: Boolean,
        autoDeleteExpiredJobs: Boolean,
        uiLanguage: String?,
        appNotificationConsent: Boolean
    ): Result<Any> = convertToResult {
        requireNotNull(
            api.updateUserPreferences(
                requireNotNull(userToken),
                UpdateUserPreferencesRequest(
                    lookingForNewJob,
                    emailOnShortlist,
                    sendDailyEmails,
                    allowAgentContacts,
                    careerDevOpsConsent,
                    autoDeleteExpiredJobs,
                    uiLanguage,
                    appNotificationConsent
                )
            ).result
        )
    }
    /**
     * The result is expected to be a String here, unlike the Result<Any> calls above.
     */
    suspend fun updateOccupationSearch(
        request: UpdateOccupationSearchRequest
    ): Result<String> = convertToResult {
        requireNotNull(api.updateOccupationSearch(requireNotNull(userToken), request).result)
    }

    suspend fun updateKeywordSearch(
        request: UpdateKeywordsSearchRequest
    ): Result<String> = convertToResult {
        requireNotNull(api.updateKeywordSearch(requireNotNull(userToken), request).result)
    }

    suspend fun updateGigSearch(
        request: GigSearchRequest
    ): Result<String> = convertToResult {
        requireNotNull(api.updateGigSearch(requireNotNull(userToken), request).result)
    }

}
