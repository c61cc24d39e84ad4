package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Request model for course shortlist request
 */
data class ShortlistCourseRequest(
    /**
     * Contains course id
     */
    @SerializedName("courseId") val courseId: Int
)
