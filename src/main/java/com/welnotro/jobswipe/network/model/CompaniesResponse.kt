/*
 * Wraps a response whose "companies" JSON key holds the company list.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

data class CompaniesResponse(
	@SerializedName("companies") val companies: List<Company>
)
