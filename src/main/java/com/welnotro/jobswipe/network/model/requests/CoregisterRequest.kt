/*
 * Request body with an optional buyer id, required email alert and CV search choices, and an
 * optional agreement source string.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

data class CoregisterRequest(@SerializedName("buyerId") val buyerId: Int?,
                             @SerializedName("emailAlerts") val emailAlerts: Boolean,
                             @SerializedName("cvSearch") val cvSearch: Boolean,
                             @SerializedName("agreementSource") val agreementSource: String?)
