package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request body for updating the user profile
 */
data class UpdateProfileRequest(
    /** User's email address */
    @SerializedName("email")
    val email: String?,

    /** User's telephone number */
    @SerializedName("telephone")
    val telephone: String?,

    /** User's name */
    @SerializedName("name")
    val name: String?,

    /** User's password */
    @SerializedName("password")
    val password: String?,

    /** User's LinkedIn profile URL */
    @SerializedName("linkedInUrl")
    val linkedInUrl: String?,

    /** Salary range string */
    @SerializedName("salaryRange")
    val salaryRange: String?,

    /** Postcode/ZIP code of user's address */
    @SerializedName("AddressPostcode")
    val postcode: String?,

    /** Country code of user's address */
    @SerializedName("AddressCountryCode")
    val countryCode: String?,

    /** Whether the user is a freelancer */
    @SerializedName("freelancer")
    val freelancer: Boolean?,

    /** Whether the user is a diversity candidate */
    @SerializedName("diversityCandidate")
    val diversityCandidate: Boolean?
)
