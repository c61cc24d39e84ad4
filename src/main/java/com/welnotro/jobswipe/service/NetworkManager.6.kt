package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.CompaniesResponse
import com.welnotro.jobswipe.network.model.GigJobsResponse
import com.welnotro.jobswipe.network.model.PersonalisedJobsResponse
import com.welnotro.jobswipe.network.model.RemoteJobsResponse
import com.welnotro.jobswipe.util.convertToResult

// Each call fetches its data through the API and wraps the outcome in a Result.
class NetworkManager(
    private val api: JobSwipeApi,
) {

    /**
     * userToken is never assigned in the code shown, so while it stays null every call fails at
     * requireNotNull(userToken) before any request is sent.
     */
    private var userToken: String? = null

    suspend fun getGigJobs(page: Int, pageSize: Int): Result<GigJobsResponse> {
        // Both requireNotNull checks run inside convertToResult, so a missing token or result
        // becomes a failed Result rather than a thrown exception.
        return convertToResult {
            // A null result field is turned into a failure here, so callers never receive a
            // success wrapping null.
            requireNotNull(
                api.getGigJobs(
                    token = requireNotNull(userToken),
                    pageSize = pageSize,
                    page = page,
                ).result
            )
        }
    }

    /**
     * Without explicit arguments this asks for the first page of 50 jobs.
     */
    suspend fun getRemoteJobs(
        categoryId: Int,
        occupationId: Int,
        countryCode: String,
        page: Int = 1,
        pageSize: Int = 50,
    ): Result<RemoteJobsResponse> {
        return convertToResult {
            requireNotNull(
                api.getRemoteJobs(
                    token = requireNotNull(userToken),
                    categoryId = categoryId,
                    occupationId = occupationId,
                    country = countryCode,
                    pageSize = pageSize,
                    page = page,
                ).result
            )
        }
    }

    suspend fun getCompanyJobs(
        page: Int = 1,
        pageSize: Int = 50,
    ): Result<PersonalisedJobsResponse> {
        return convertToResult {
            requireNotNull(
                api.getCompanyJobs(
                    token = requireNotNull(userToken),
                    pageSize = pageSize,
                    page = page,
                ).result
            )
        }
    }

    /**
     * Only the first 100 companies are requested, because page and pageSize are fixed and no
     * further pages are fetched.
     */
    suspend fun searchCompanies(): Result<CompaniesResponse> {
        return convertToResult {
            requireNotNull(
                api.searchCompanies(
                    token = requireNotNull(userToken),
                    pageSize = 100,
                    page = 1,
                ).result
            )
        }
    }
}
