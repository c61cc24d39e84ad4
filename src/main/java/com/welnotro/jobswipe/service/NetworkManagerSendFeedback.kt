/*
 * Sends text and rating with the current token; a null token or null result throws
 * NullPointerException.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.requests.SendFeedbackRequest

@Throws(Exception::class)
internal suspend fun NetworkManager.sendFeedbackCall(feedbackText: String, rating: Int): Any
{
    val request = SendFeedbackRequest(feedbackText, rating)
    return api.sendFeedback(userToken!!, request).result!!
}
