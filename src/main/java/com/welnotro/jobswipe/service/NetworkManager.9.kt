package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.CoursesResponse
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.PersonalisedJobsResponse
import com.welnotro.jobswipe.network.model.requests.ShortlistCourseRequest
import com.welnotro.jobswipe.ui.mycareer.search.MyCareerSearchViewModel
import com.welnotro.jobswipe.util.convertToResult

/**
 * Suspending calls that fetch a single job, similar jobs, recommended courses,
 * course search results and course shortlisting, each wrapped as a Result.
 * Every call needs the user token to be set.
 */
class NetworkManager(
    private val api: JobSwipeApi
) {
    /**
     * Nothing in this class assigns the token, so it stays null unless set from elsewhere; each
     * call below fails via requireNotNull before any request is made.
     */
    private var userToken: String? = null

    suspend fun getJob(jobHash: String, source: String): Result<Job> = convertToResult {
        // A missing token or a null result body both throw IllegalArgumentException inside
        // convertToResult, so callers see a failed Result rather than a crash.
        api.getJob(requireNotNull(userToken), jobHash, source).result.let { requireNotNull(it) }
    }

    suspend fun getSimilarJobs(jobId: String): Result<PersonalisedJobsResponse> = convertToResult {
        api.similarJobs(requireNotNull(userToken), jobId, true).result.let { requireNotNull(it) }
    }

    suspend fun getRecommendedCourses(): Result<CoursesResponse> = convertToResult {
        // The recommended courses request always asks for a fixed 50 items.
        api.getRecommendedCourses(requireNotNull(userToken), 50).result.let { requireNotNull(it) }
    }

    suspend fun searchCourses(
        searchTerm: String,
        type: MyCareerSearchViewModel.CourseSearchType,
        categoryId: Int? = null,
        subCategoryId: Int? = null
    ): Result<CoursesResponse> = convertToResult {
        api.searchCourses(
            requireNotNull(userToken),
            50,
            searchTerm,
            type.raw,
            categoryId,
            subCategoryId
        ).result.let { requireNotNull(it) }
    }

    /**
     * The request succeeds only when the response carries a non-null result.
     */
    suspend fun shortlistCourse(courseId: Int): Result<Any> = convertToResult {
        val token = requireNotNull(userToken)
        val request = ShortlistCourseRequest(courseId = courseId)
        api.shortlistCourse(token, request).result.let { requireNotNull(it) }
    }
}
