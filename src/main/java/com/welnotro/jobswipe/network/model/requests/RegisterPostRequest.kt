package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for registration request
 */
data class RegisterPostRequest(
    /**
     * Contains user's name
     */
    @SerializedName("name") val name: String,
    /**
     * Contains user's email
     */
    @SerializedName("email") val email: String,
    /**
     * Contains user's phone number
     */
    @SerializedName("telephone") val telephone: String,
    /**
     * Contains user's password
     */
    @SerializedName("password") val password: String,
    /**
     * Contains user interface language
     */
    @SerializedName("uiLanguage") val uiLanguage: String,
    /**
     * Contains request source, "android" by default
     */
    @SerializedName("source") val source: String = "android",
    /**
     * Contains registration operating system name
     */
    @SerializedName("operatingSystem") val operatingSystem: String,
    /**
     * Contains "shouldSendEmails" flag
     */
    @SerializedName("sendDailyEmails") val shouldSendEmails: Boolean,
    /**
     * Contains "careerDOConsent" flag
     */
    @SerializedName("careerDevelopmentOpportunitiesConsent") val careerDOConsent: Boolean,
    /**
     * Contains "shouldRegApplyGateway" flag
     */
    @SerializedName("applyGatewayConsent") val shouldRegApplyGateway: Boolean,
    /**
     * Contains UTM source
     */
    @SerializedName("utmSource") val utmSource: String,
    /**
     * Contains UTM campaign
     */
    @SerializedName("utmCampaign") val utmCampaign: String,
    /**
     * Contains UTM medium
     */
    @SerializedName("utmMedium") val utmMedium: String
)
