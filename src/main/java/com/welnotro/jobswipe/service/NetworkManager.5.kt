package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.RecruiterApi
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.network.model.PersonalisedJobsResponse
import com.welnotro.jobswipe.network.model.RecruiterOccupation
import com.welnotro.jobswipe.util.convertToResult

/**
 * Wraps the job and recruiter APIs so each call returns a Result instead of throwing; all calls
 * suspend and share one optional user token.
 */
class NetworkManager(
    private val api: JobSwipeApi,
    private val recruiterApi: RecruiterApi
) {

    /**
     * Stays null until assigned, so the three personalised job calls fail with a Result failure
     * until a token is set.
     */
    private var userToken: String? = null

    suspend fun searchForOccupations(searchString: String, language: String): Result<List<RecruiterOccupation>> {
        // The recruiter API key travels as a per-call header map.
        return convertToResult { recruiterApi.searchForOccupations(
            searchString, language, mapOf("X-API-Key" to "<RECRUITER_API_KEY>")
        )}
    }
    suspend fun fetchOccupationDescriptions(occupationId: Int): Result<Occupation> {
        // A missing result body counts as failure rather than a null success.
        return convertToResult { requireNotNull(api.fetchOccupations(occupationId).result) }
    }


    suspend fun getOccupationJobs(): Result<PersonalisedJobsResponse> {
        return convertToResult { requireNotNull(api.getOccupationJobs(requireNotNull(userToken)).result) }
    }

    suspend fun getKeywordJobs(): Result<PersonalisedJobsResponse> {
        return convertToResult { requireNotNull(api.getKeywordJobs(requireNotNull(userToken)).result)}
    }

    suspend fun getRelatedJobs(): Result<PersonalisedJobsResponse> {
        return convertToResult { requireNotNull(api.getRelatedJobs(requireNotNull(userToken)).result) }
    }
}
