/*
 * Request body sending the course id under the "courseId" key.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

data class ApplyToCourseRequest(@SerializedName("courseId")
                                val courseId: Int)
