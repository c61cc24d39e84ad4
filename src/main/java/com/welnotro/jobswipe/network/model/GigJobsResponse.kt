/*
 * Gson maps a gig jobs reply; items become jobs, and together with the fallback they satisfy
 * JobsListResponse, alongside a total count.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

data class GigJobsResponse(
		@SerializedName("items")
		override val jobs: List<Job>,
		@SerializedName("noResultsFallback")
		override val noResultsFallback: NoResultsFallback?,

		@SerializedName("totalCount")
		val totalCount: Int
): JobsListResponse
