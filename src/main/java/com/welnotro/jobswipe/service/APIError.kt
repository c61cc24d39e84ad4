/*
 * Holds an error message that Gson reads from a JSON field named message.
 */
package com.welnotro.jobswipe.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class APIError(
    @SerializedName("message")
    @Expose
    var message: String? = null

)
