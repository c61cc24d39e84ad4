package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for updating searched companies
 */
data class UpdateCompaniesRequest(
    /**
     * Contains list of companies
     */
    @SerializedName("search3Companies") val companies: List<String>
)
