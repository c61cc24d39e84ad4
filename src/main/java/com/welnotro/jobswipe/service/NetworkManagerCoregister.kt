/*
 * Builds a CoregisterRequest and returns the response's result. A null token or null result throws
 * NullPointerException inside coregister's convertToResult block.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.requests.CoregisterRequest

@Throws(Exception::class)
internal suspend fun NetworkManager.coregisterCall(
    buyerId: Int?,
    emailAlerts: Boolean,
    cvSearch: Boolean,
    agreementSource: String
): Any
{
    val request = CoregisterRequest(buyerId, emailAlerts, cvSearch, agreementSource)
    return api.coregister(userToken!!, request).result!!
}
