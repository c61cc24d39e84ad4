/*
 * Gson fills this from a courses reply, taking the list of Course items from the items key.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

data class CoursesResponse(
	@SerializedName("items")
	val items: List<Course>
)
