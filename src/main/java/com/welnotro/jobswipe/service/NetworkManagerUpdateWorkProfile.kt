/*
 * Packs the ten work-profile fields, in parameter order and nulls included, into UpdateWorkRequest
 * and returns the whole ServerResponse to updateWorkProfile.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.network.model.requests.UpdateWorkRequest

@Throws(Exception::class)
internal suspend fun NetworkManager.updateWorkProfileCall(
    jobCategoryId: Int?,
    occupationId: Int?,
    keywordPhrases: List<String>?,
    negativeKeywordPhrases: List<String>?,
    allowAgentContacts: Boolean?,
    salaryRange: String?,
    diversityCandidate: Boolean?,
    freelancer: Boolean?,
    hasDrivingLicence: Boolean?,
    interestedInCareWork: Boolean?
): ServerResponse<String>
{
    val request = UpdateWorkRequest(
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

    // Only the token is forced with !!; the response comes back unchecked, so its String result
    // may be null.
    return api.updateWork(userToken!!, request)
}
