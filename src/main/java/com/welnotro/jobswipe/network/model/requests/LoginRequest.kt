package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for login request
 */
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
