package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.network.model.CoursesResponse
import com.welnotro.jobswipe.network.model.Offer
import com.welnotro.jobswipe.network.model.requests.ApplyToCourseRequest
import com.welnotro.jobswipe.network.model.requests.ShortlistCourseRequest
import com.welnotro.jobswipe.util.convertToResult

/**
 * Every call reads userToken at call time, so it must be assigned first.
 */
class NetworkManager(private val api: JobSwipeApi) {

    // Shared state
    var userToken: String? = null

    // API functions
    suspend fun unshortlistCourse(courseId: Int): Result<Any> {
        return convertToResult {
            // requireNotNull on userToken throws IllegalArgumentException before any request is
            // made when no token is set; a null result field throws the same way, so both cases
            // reach the caller through convertToResult.
            requireNotNull(api.unshortlistCourse(requireNotNull(userToken), ShortlistCourseRequest(courseId)).result)
        }
    }

    suspend fun getShortlistedCourses(): Result<CoursesResponse> {
        return convertToResult {
            // The shortlist is fetched with a fixed argument of 100 and no further pages are
            // requested.
            requireNotNull(api.getShortlistedCourses(requireNotNull(userToken), 100).result)
        }
    }

    suspend fun getCourse(courseId: Int): Result<Course> {
        return convertToResult {
            requireNotNull(api.getCourse(requireNotNull(userToken), courseId).result)
        }
    }

    suspend fun applyForCourse(courseId: Int): Result<Any> {
        return convertToResult {
            requireNotNull(api.applyToCourse(requireNotNull(userToken), ApplyToCourseRequest(courseId)).result)
        }
    }

    suspend fun getOffers(): Result<List<Offer>> {
        return convertToResult {
            requireNotNull(api.getOffers(requireNotNull(userToken)).result)
        }
    }
}
