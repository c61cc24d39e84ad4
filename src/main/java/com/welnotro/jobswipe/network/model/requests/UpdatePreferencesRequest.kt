package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request body for updating user preferences
 */
data class UpdatePreferencesRequest(
    /** Whether the user is looking for a new job */
    @SerializedName("lookingForNewJob")
    val lookingForNewJob: Boolean,

    /** Whether the user wants email notifications when jobs are shortlisted */
    @SerializedName("emailOnShortlist")
    val emailOnShortlist: Boolean,

    /** Whether the user wants daily emails */
    @SerializedName("sendDailyEmails")
    val emailNewMatches: Boolean,

    /** Whether the user allows an agent to contact them */
    @SerializedName("allowAgentContacts")
    val allowAgentToContactMe: Boolean,

    /** Whether the user consents to career development opportunities */
    @SerializedName("careerDevelopmentOpportunitiesConsent")
    val careerDevOpsConsent: Boolean,

    /** Whether the user wants expired jobs to be deleted automatically */
    @SerializedName("deleteExpiredShortlistings")
    val autoDeleteExpiredJobs: Boolean,

    /** Language for the UI */
    @SerializedName("uiLanguage")
    val uiLanguage: String?,

    /** Whether the user consents to receive app notifications */
    @SerializedName("appNotificationConsent")
    val appNotificationConsent: Boolean
)
