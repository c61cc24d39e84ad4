/*
 * Holds only the optional country string taken from an IP lookup reply.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IPLookupResponse (
        @SerializedName("country") @Expose val country: String? = null
)
