/*
 * Packs the eight preference values, in parameter order, into UpdatePreferencesRequest and returns
 * the response's result.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.requests.UpdatePreferencesRequest

@Throws(Exception::class)
internal suspend fun NetworkManager.updatePreferencesCall(
    lookingForNewJob: Boolean,
    emailOnShortlist: Boolean,
    sendDailyEmails: Boolean,
    allowAgentContacts: Boolean,
    careerDevOpsConsent: Boolean,
    autoDeleteExpiredJobs: Boolean,
    uiLanguage: String?,
    appNotificationConsent: Boolean
): Any {
    val request = UpdatePreferencesRequest(
        lookingForNewJob,
        emailOnShortlist,
        sendDailyEmails,
        allowAgentContacts,
        careerDevOpsConsent,
        autoDeleteExpiredJobs,
        uiLanguage,
        appNotificationConsent
    )
    // Each !! throws NullPointerException, one for a missing token and one for a null result, and
    // updatePreferences receives it inside convertToResult.
    return api.updatePreferences(userToken!!, request).result!!
}
