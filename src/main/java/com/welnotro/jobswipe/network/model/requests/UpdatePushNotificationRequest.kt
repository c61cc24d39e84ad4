package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the device token for push notifications
 */
data class UpdatePushNotificationRequest(
    @SerializedName("deviceToken")
    val deviceToken: String
) {
    /**
     * Declared in the body, not the constructor, so every request sends "Android" and callers
     * cannot override it.
     */
    @SerializedName("operatingSystem")
    val operatingSystem: String = "Android"
}
