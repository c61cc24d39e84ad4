package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.RecruiterApi
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.network.model.requests.LoginRequest
import com.welnotro.jobswipe.network.model.requests.RegisterPostRequest
import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener
import com.welnotro.jobswipe.util.convertToResult
import javax.inject.Inject

class NetworkManager @Inject constructor(private val api: JobSwipeApi, private val recruiterApi: RecruiterApi,
                                         private var userToken: String?,
                                         private val shortlistContentListener: ShortlistContentListener) {

    // Auth
    suspend fun login(email: String, password: String) = convertToResult {
        // requireNotNull throws if the response carries no result, so a response without a result
        // never reaches callers as a value.
        requireNotNull(api.login(LoginRequest(email, password)).result)
    }

    suspend fun register(body: RegisterPostRequest) = convertToResult {
        requireNotNull(api.registerUser(body).result)
    }

    // Profile
    suspend fun userData(): Result<User?> {
        return convertToResult {
            // Only the response is required to be non-null here; its result may be null, which is
            // why this returns Result<User?> while login and register reject a null result.
            requireNotNull(api.getUserData(requireNotNull(userToken))).result
        }
    }

    /**
     * Every field is nullable and is passed on unchanged.
     */
    suspend fun updateMyProfile(email: String?, telephone: String?, name: String?, password: String?, linkedInUrl: String?,
                                salaryRange: String?, postcode: String?, countryCode: String?,
                                freelancer: Boolean?, diversityCandidate: Boolean?): Result<ServerResponse<Any>> {
        return convertToResult {
            updateMyProfileBody(email, telephone, name, password, linkedInUrl, salaryRange,
                postcode, countryCode, freelancer, diversityCandidate)
        }
    }

    suspend fun deleteAccount(): Result<Unit> = convertToResult {
        // A null userToken throws before any request is sent.
        api.deleteAccount(requireNotNull(userToken))
    }

    suspend fun getConfiguration() = convertToResult {
        api.getConfiguration()
    }

}
