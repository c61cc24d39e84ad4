/*
 * Holds the token string that Gson reads from the "token" key.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserTokenResponse(
        @Expose
        @SerializedName("token")
        var token: String? = null)
