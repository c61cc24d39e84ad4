/*
 * Builds UpdateProfileRequest from the ten nullable profile fields, in parameter order, and
 * returns the whole ServerResponse.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.network.model.requests.UpdateProfileRequest

@Throws(Exception::class)
internal suspend fun NetworkManager.updateMyProfileBody(
    email: String?,
    telephone: String?,
    name: String?,
    password: String?,
    linkedInUrl: String?,
    salaryRange: String?,
    postcode: String?,
    countryCode: String?,
    freelancer: Boolean?,
    diversityCandidate: Boolean?
): ServerResponse<Any> {
    val request = UpdateProfileRequest(
        email,
        telephone,
        name,
        password,
        linkedInUrl,
        salaryRange,
        postcode,
        countryCode,
        freelancer,
        diversityCandidate
    )
    // !! checks the response itself, not its result. A missing token or null response throws
    // NullPointerException into updateMyProfile's convertToResult block.
    return api.updateMyProfile(userToken!!, request)!!

}
