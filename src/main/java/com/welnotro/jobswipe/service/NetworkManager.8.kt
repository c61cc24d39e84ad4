package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.Coregistration
import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.network.model.requests.RejectJobRequest
import com.welnotro.jobswipe.network.model.requests.ShortlistRequest
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener
import com.welnotro.jobswipe.util.convertToResult
import okhttp3.MultipartBody

// Suspending calls that upload a CV, fetch pending co-registrations, co-register a buyer,
// and shortlist or reject a job. Each call runs its request through convertToResult.
class NetworkManager(
    private val api: JobSwipeApi,
    private val shortlistContentListener: ShortlistContentListener
) {
    private var userToken: String? = null

    suspend fun uploadCv(cvReviewConsent: Boolean, filename: String, cvFileRequestBody: MultipartBody.Part): Result<ServerResponse<String>> {
        // A null token makes requireNotNull throw before any request is made, and a null response
        // body also fails inside convertToResult.
        return convertToResult { requireNotNull(api.uploadCv(requireNotNull(userToken), cvReviewConsent, filename, cvFileRequestBody)) }
    }

    suspend fun getPendingCoRegistrations(jobId: String, callingLocation: String): Result<List<Coregistration>> {
        // A missing result field is not turned into an empty list. requireNotNull throws inside
        // convertToResult instead.
        return convertToResult { requireNotNull(api.getPendingCoregistrations(requireNotNull(userToken), jobId, callingLocation).result) }
    }

    suspend fun coregister(buyerId: Int?, emailAlerts: Boolean, cvSearch: Boolean, agreementSource: String): Result<Any> {
        // Unlike the other calls, the token and buyerId go to the API as they are, even when null,
        // and the raw response is not null-checked.
        return convertToResult { api.coregister(userToken, buyerId, emailAlerts, cvSearch, agreementSource) }
    }

    // Notifies the shortlist listener only when the request succeeded
    suspend fun shortlistJob(jobId: String): Result<Any> {
        val result = convertToResult { requireNotNull(api.shortlistJob(requireNotNull(userToken), ShortlistRequest(jobId)).result) }
        if (result.isSuccess) {
            shortlistContentListener.jobShortlisted()
        }
        return result
    }

    suspend fun rejectJob(jobId: String): Result<Any> {
        // Like shortlistJob, a null token or missing result fails inside convertToResult, but no
        // listener is notified here.
        return convertToResult { requireNotNull(api.rejectJob(requireNotNull(userToken), RejectJobRequest(jobId)).result) }
    }

}
