package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.ApplyToJobResponse
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.network.model.requests.ApplyToJobRequest
import com.welnotro.jobswipe.network.model.requests.DeleteShortlistedJobRequest
import com.welnotro.jobswipe.network.model.requests.EmailJobRequest
import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.util.convertToResult

class NetworkManager(private val api: JobSwipeApi) {

    /**
     * Starts null and nothing here assigns it, so every call fails until a token is set.
     */
    private var userToken: String? = null

    // <editor-fold desc="User Actions">

    suspend fun applyForJob(request: ApplyToJobRequest): Result<ApplyToJobResponse> {
        // Both requireNotNull checks throw inside convertToResult, so a missing token or a null
        // result becomes a failed Result instead of escaping as an exception.
        return convertToResult {
            requireNotNull(
                api.applyToJob(
                    token = requireNotNull(userToken),
                    requestData = request
                ).result
            )
        }
    }
    /**
     * Defaults fetch the first page of 100 items; a null appliedFor is passed through unchanged
     * rather than filtering.
     */
    suspend fun shortlistedJobs(
        appliedFor: Boolean? = null,
        pageNumber: Int = 1,
        pageSize: Int = 100
    ): Result<List<ShortlistedJob>> {
        return convertToResult {
            requireNotNull(
                api.shortlistedJobs(
                    token = requireNotNull(userToken),
                    pageSize = pageSize,
                    pageNumber = pageNumber,
                    appliedFor = appliedFor
                ).result
            )
        }
    }

    suspend fun deleteShortlistedJob(jobId: String): Result<Any> {
        return convertToResult {
            requireNotNull(
                api.deleteShortlistedJob(
                    token = requireNotNull(userToken),
                    requestData = DeleteShortlistedJobRequest(jobId)
                ).result
            )
        }
    }

    /**
     * Needs only the token and sends no request body.
     */
    suspend fun clearExpiredShortlistedJobs(): Result<Any> {
        return convertToResult {
            requireNotNull(api.clearExpiredShortlistedJobs(token = requireNotNull(userToken)).result)
        }
    }

    /**
     * Unlike the other calls, the whole ServerResponse is returned and a null result is not
     * treated as failure.
     */
    suspend fun emailJob(jobId: String): Result<ServerResponse<Any>> {
        return convertToResult {
            api.emailJob(
                token = requireNotNull(userToken),
                requestData = EmailJobRequest(jobId)
            )
        }
    }

    // </editor-fold>
}
