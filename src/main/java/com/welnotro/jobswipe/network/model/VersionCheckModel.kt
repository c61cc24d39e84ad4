/*
 * Carries the minimum supported version and an upgrade message, which Gson reads from the
 * same-named JSON keys; either may be null.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VersionCheckModel(
        @Expose
        @SerializedName("minimumSupportedVersion")
        val minimumSupportedVersion: String? = null,

        @Expose
        @SerializedName("upgradeMessage")
        val upgradeMessage: String? = null
)
