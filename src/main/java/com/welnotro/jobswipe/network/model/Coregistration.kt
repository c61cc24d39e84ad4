/*
 * Gson fills this immutable data class from one co-registration buyer entry in a JSON response,
 * taking each field from its SerializedName key.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only applyGatewayBuyerId is a non-null Int; every other field is nullable, so callers must
 * handle missing names, links and flags.
 */
data class Coregistration (

    @SerializedName("applyGatewayBuyerId")
    val applyGatewayBuyerId: Int,
    @SerializedName("buyerName")
    val buyerName: String?,
    @SerializedName("buyerCheckboxText")
    val buyerCheckboxText: String?,
    @SerializedName("buyerTermsLink")
    val buyerTermsLink: String?,
    @SerializedName("buyerPrivacyLink")
    val buyerPrivacyLink: String?,
    @SerializedName("buyerJobByEmail")
    val buyerJobByEmail: Boolean?,
    @SerializedName("buyerCVSearch")
    val buyerCVSearch: Boolean?,
    @SerializedName("checkboxPreChecked")
    val checkboxPreChecked: Boolean?,
    )
