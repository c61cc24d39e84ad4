package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of most API responses; the payload sits under "result" and is null when the server
 * sends none.
 */
data class ServerResponse<T>(
    @SerializedName("result")
    val result: T?
)
