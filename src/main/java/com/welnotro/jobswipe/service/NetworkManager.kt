/*
 * Wraps calls on JobSwipeApi and RecruiterApi in suspend functions, and each one returns a Kotlin
 * Result built by a convertToResult block. networkErrorMessage turns a failure's Throwable into a
 * user-facing string. The mutable userToken is the shared state. Most calls read it at call time
 * through requireNotNull, so with no token they fail before any request is sent, and
 * updateUserToken changes it for every later call. Longer calls go to extension functions in
 * sibling files, which reach the internal api and force userToken with !! instead. Beyond the
 * request itself, shortlistJob notifies the shortlist listener on success, and
 * downloadJobSwipeCVPDF writes into the app's cache directory.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.MainApplication
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.RecruiterApi
import com.welnotro.jobswipe.network.model.ApplyToJobResponse
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.CVResult
import com.welnotro.jobswipe.network.model.City
import com.welnotro.jobswipe.network.model.CompaniesResponse
import com.welnotro.jobswipe.network.model.Coregistration
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.network.model.CoursesResponse
import com.welnotro.jobswipe.network.model.GigJobsResponse
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.Message
import com.welnotro.jobswipe.network.model.MessageSummaries
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.network.model.Offer
import com.welnotro.jobswipe.network.model.PersonalisedJobsResponse
import com.welnotro.jobswipe.network.model.RecruiterOccupation
import com.welnotro.jobswipe.network.model.RemoteJobsResponse
import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.network.model.requests.ApplyToCourseRequest
import com.welnotro.jobswipe.network.model.requests.ApplyToJobRequest
import com.welnotro.jobswipe.network.model.requests.DeleteShortlistedJobRequest
import com.welnotro.jobswipe.network.model.requests.EmailJobRequest
import com.welnotro.jobswipe.network.model.requests.GigSearchRequest
import com.welnotro.jobswipe.network.model.requests.LoginRequest
import com.welnotro.jobswipe.network.model.requests.RegisterPostRequest
import com.welnotro.jobswipe.network.model.requests.RejectJobRequest
import com.welnotro.jobswipe.network.model.requests.ShortlistCourseRequest
import com.welnotro.jobswipe.network.model.requests.ShortlistRequest
import com.welnotro.jobswipe.network.model.requests.UpdateCompaniesRequest
import com.welnotro.jobswipe.network.model.requests.UpdateKeywordsSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdateOccupationSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdatePushNotificationRequest
import com.welnotro.jobswipe.ui.mycareer.search.MyCareerSearchViewModel
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener
import com.welnotro.jobswipe.util.convertToResult
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Picks a message in tiers. For an HttpException it tries the message field of the error body
 * parsed as APIError. When that is missing, or for other throwables, it uses fallbackMessage, and
 * last the generic something-went-wrong string. An UnknownHostException skips the tiers and always
 * gives the poor-connection string, even when a fallback is passed. A null receiver takes the else
 * branch.
 */
fun Throwable?.networkErrorMessage(fallbackMessage: String? = null): String
{
    // The ?. call means a null receiver prints nothing, while every non-null throwable is printed,
    // whichever branch it then takes.
    this?.printStackTrace()

    var message: String

    when (this)
    {
        is HttpException ->
        {
            try
            {
                // errorBody()!! throws when the response has no error body, and Gson throws on a
                // body that is not valid JSON; both land in the catch below. An OkHttp body string
                // can be read only once, so it is read just here.
                val serverError = Gson().fromJson(this.response()?.errorBody()!!.string(), APIError::class.java)

                // Example: an error body {"message":"Email already used"} yields that text. A body
                // {} parses with a null message, so fallbackMessage "Login failed" is used, and
                // with no fallback the generic string.
                message = serverError.message ?: fallbackMessage
                ?: MainApplication.app.resources.getString(R.string.text_something_went_wrong)

            }
            catch (e: Exception)
            {
                // Reached on any exception from reading or parsing the body, so in that case the
                // server's message is never consulted.
                message = fallbackMessage ?: MainApplication.app.resources.getString(R.string.text_something_went_wrong)
            }
        }
        is UnknownHostException -> message = MainApplication.app.resources.getString(R.string.text_poor_connection_issue)


        else -> message = fallbackMessage ?: MainApplication.app.resources.getString(R.string.text_something_went_wrong)
    }

    return message
}

/**
 * Function form of [networkErrorMessage], for callers that pass the throwable as an argument.
 */
@JvmName("networkErrorMessageOf")
fun networkErrorMessage(throwable: Throwable?, fallbackMessage: String? = null): String =
    throwable.networkErrorMessage(fallbackMessage)

/**
 * Built by injection. userToken starts as whatever the injector supplies and can be replaced
 * through updateUserToken or by assigning the public var. shortlistContentListener is used only by
 * shortlistJob, and recruiterApi only by searchForOccupations.
 */
class NetworkManager @Inject constructor(internal val api: JobSwipeApi, private val recruiterApi: RecruiterApi,
                                         var userToken: String?,
                                         private val shortlistContentListener: ShortlistContentListener) {

    // Auth
    suspend fun login(email: String, password: String) = convertToResult {
        // Sends no user token. A response whose result is null fails the call through
        // requireNotNull rather than giving a null success.
        requireNotNull(api.login(LoginRequest(email, password)).result)
    }

    suspend fun register(body: RegisterPostRequest) = convertToResult {
        requireNotNull(api.registerUser(body).result)
    }

    // Profile
    suspend fun userData(): Result<User?> {
        return convertToResult {
            // Here requireNotNull guards the response object, not its result, so a response with a
            // null result succeeds with a null User; hence Result<User?>.
            requireNotNull(api.getUserData(requireNotNull(userToken))).result
        }
    }

    // Passes every field, nulls included, unchanged to updateMyProfileBody, which builds the
    // request and reads userToken.
    suspend fun updateMyProfile(email: String?, telephone: String?, name: String?, password: String?, linkedInUrl: String?,
                                salaryRange: String?, postcode: String?, countryCode: String?,
                                freelancer: Boolean?, diversityCandidate: Boolean?): Result<ServerResponse<Any>> {
        return convertToResult {
            updateMyProfileBody(email, telephone, name, password, linkedInUrl, salaryRange,
                postcode, countryCode, freelancer, diversityCandidate)
        }
    }

    suspend fun deleteAccount(): Result<Unit> = convertToResult {
        // Succeeds once the API call returns; no result field is checked.
        api.deleteAccount(requireNotNull(userToken))
    }

    // Sends no token and returns the whole response without a null check, so it works while logged
    // out.
    suspend fun getConfiguration() = convertToResult {
        api.getConfiguration()
    }

    // The private constructor and two objects make Manual and FromDevice the only instances.
    // saveLocationCall sends their value, so the server sees "ANDROID MANUAL" or "ANDROID".
    sealed class LocationType private constructor(val value: String) {
        object Manual: LocationType("ANDROID MANUAL")
        object FromDevice: LocationType("ANDROID")
    }

    suspend fun currentCountryFromIP() = convertToResult {
        requireNotNull(api.getIPCountry().result)
    }

    suspend fun versionCheck() = convertToResult {
        // The result is not null-checked, so a success may carry null.
        api.getMinimumAppVersion().result
    }

    suspend fun updatePushNotificationToken(token: String) = convertToResult {
        // The token is checked before the request object is built, so a missing token fails
        // without sending anything.
        val userToken = requireNotNull(this.userToken)
        val request = UpdatePushNotificationRequest(token)
        api.updatePushNotificationToken(userToken, request).result
    }

    suspend fun updateWorkProfile(
        jobCategoryId: Int?,
        occupationId: Int?,
        keywordPhrases: List<String>?,
        negativeKeywordPhrases: List<String>?,
        allowAgentContacts: Boolean?,
        salaryRange: String?,
        diversityCandidate: Boolean?,
        freelancer: Boolean?,
        hasDrivingLicence: Boolean?,
        interestedInCareWork: Boolean?,
    ) = convertToResult {
        // Forwards all ten nullable fields positionally to updateWorkProfileCall, so their order
        // must match its parameters. The whole ServerResponse becomes the success value.
        updateWorkProfileCall(
            jobCategoryId,
            occupationId,
            keywordPhrases,
            negativeKeywordPhrases,
            allowAgentContacts,
            salaryRange,
            diversityCandidate,
            freelancer,
            hasDrivingLicence,
            interestedInCareWork
        )
    }

    suspend fun saveLocation(
        maxDistanceInKM: Int,
        locationName: String,
        country: String,
        latitude: Double?,
        longitude: Double?,
        locationType: LocationType,
    ) = convertToResult {
        // locationType goes in as the sealed object, and saveLocationCall turns it into its value
        // string. The success value is the response's result, which may be null.
        saveLocationCall(maxDistanceInKM, locationName, country, latitude, longitude, locationType)
    }

    suspend fun previousLocations() = convertToResult {
        requireNotNull(api.getPreviousLocations(requireNotNull(userToken)).result)
    }

    // Suspend calls that fetch city lists, load and save the job swipe CV data,
    // and download the CV PDF.

    suspend fun popularCities(country: String): Result<List<City>> {
        // A null result fails the call rather than producing an empty list.
        return convertToResult { requireNotNull(api.getPopularLocations(requireNotNull(userToken), country).result) }
    }

    suspend fun allCities(country: String, searchTerm: String): Result<List<City>> {
        // searchTerm is passed through unchanged, so an empty term is sent as is.
        return convertToResult { requireNotNull(api.getAllLocations(requireNotNull(userToken), country, searchTerm).result) }
    }

    suspend fun saveJobswipeCVData(cvModel: CVResult): Result<Unit> {
        // Succeeds as soon as the save call returns; the response is not inspected.
        return convertToResult { api.saveJobSwipeCVData(requireNotNull(userToken), cvModel) }
    }

    suspend fun jobSwipeCVData(): Result<CVModel> {
        // requireNotNull guards the CVModel itself, because this endpoint returns the model
        // directly rather than a wrapper with a result field.
        return convertToResult { requireNotNull(api.getJobSwipeCVData(requireNotNull(userToken))) }
    }

    suspend fun downloadJobSwipeCVPDF(
        generatedCvFileUrl: String,
        generatedCvFileName: String
    ): Result<File> {
        // Downloads the generated CV and writes it into the cache directory under
        // generatedCvFileName, replacing any earlier file of that name. It then returns that File.
        return convertToResult {
            val res = api.downloadJobSwipeCVPDF(generatedCvFileUrl)
            val cacheDir = MainApplication.app.cacheDir
            val output = File(cacheDir, generatedCvFileName)
            // Canonical paths resolve ".." segments. A name like "../shared_prefs/x.xml" ends up
            // outside cacheDir and fails require, while "cv.pdf" becomes cacheDir/cv.pdf and
            // passes. The appended separator stops a sibling directory whose name merely starts
            // with the cache directory's name from passing.
            require(output.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                "Invalid file name: $generatedCvFileName"
            }
            if (output.exists()){
                output.delete()
            }
            val inputStream = res.body()?.byteStream()
            // use accepts a null stream. When the response has no body nothing is copied, but
            // FileOutputStream has already created the file, so an empty file is returned. Both
            // streams close even if copying throws.
            inputStream.use { input ->
                FileOutputStream(output).use { outputStream ->
                    input?.copyTo(outputStream)
                }
            }
            output
        }
    }

    suspend fun searchForOccupations(searchString: String, language: String): Result<List<RecruiterOccupation>> {
        // Goes to recruiterApi with an X-API-Key header map instead of the user token, so it works
        // while logged out. The list is returned without a null check.
        return convertToResult { recruiterApi.searchForOccupations(
            searchString, language, mapOf("X-API-Key" to "<RECRUITER_API_KEY>")
        )}
    }
    suspend fun fetchOccupationDescriptions(occupationId: Int): Result<Occupation> {
        return convertToResult { requireNotNull(api.fetchOccupations(occupationId).result) }
    }


    // This and the next two personalised-job calls differ only in endpoint; each needs the token
    // and a non-null result.
    suspend fun getOccupationJobs(): Result<PersonalisedJobsResponse> {
        return convertToResult { requireNotNull(api.getOccupationJobs(requireNotNull(userToken)).result) }
    }

    suspend fun getKeywordJobs(): Result<PersonalisedJobsResponse> {
        return convertToResult { requireNotNull(api.getKeywordJobs(requireNotNull(userToken)).result)}
    }

    suspend fun getRelatedJobs(): Result<PersonalisedJobsResponse> {
        return convertToResult { requireNotNull(api.getRelatedJobs(requireNotNull(userToken)).result) }
    }

    // Each call fetches its data through the API and wraps the outcome in a Result.

    suspend fun getGigJobs(page: Int, pageSize: Int): Result<GigJobsResponse> {
        // Page and size come straight from the caller with no defaults, unlike getRemoteJobs and
        // getCompanyJobs.
        return convertToResult {
            requireNotNull(
                api.getGigJobs(
                    token = requireNotNull(userToken),
                    pageSize = pageSize,
                    pageNumber = page,
                ).result
            )
        }
    }

    suspend fun getRemoteJobs(
        categoryId: Int,
        occupationId: Int,
        countryCode: String,
        page: Int = 1,
        pageSize: Int = 50,
    ): Result<RemoteJobsResponse> {
        // With the defaults, a call asks for page 1 with a page size of 50.
        return convertToResult {
            requireNotNull(
                api.getRemoteJobs(
                    token = requireNotNull(userToken),
                    categoryId = categoryId,
                    occupationId = occupationId,
                    countryCode = countryCode,
                    pageSize = pageSize,
                    pageNumber = page,
                ).result
            )
        }
    }

    suspend fun getCompanyJobs(
        page: Int = 1,
        pageSize: Int = 50,
    ): Result<PersonalisedJobsResponse> {
        return convertToResult {
            requireNotNull(
                api.getCompanyJobs(
                    token = requireNotNull(userToken),
                    pageSize = pageSize,
                    pageNumber = page,
                ).result
            )
        }
    }

    suspend fun searchCompanies(): Result<CompaniesResponse> {
        // Always asks for page 1 with size 100; no later page is fetched.
        return convertToResult {
            requireNotNull(
                api.searchCompanies(
                    token = requireNotNull(userToken),
                    pageSize = 100,
                    pageNumber = 1,
                ).result
            )
        }
    }

    suspend fun updateCompanies(companies: List<String>): Result<Any> = convertToResult {
        // Wraps the list in UpdateCompaniesRequest, so an empty list is sent as is.
        requireNotNull(api.updateCompanies(requireNotNull(userToken), UpdateCompaniesRequest(companies)).result)
    }

    suspend fun sendFeedback(feedbackText: String, rating: Int, source: String): Result<Any> = convertToResult {
        // Delegates to sendFeedbackCall, which throws when the token or the result is null.
        sendFeedbackCall(feedbackText, rating)
    }

    suspend fun updatePreferences(
        lookingForNewJob: Boolean,
        emailOnShortlist: Boolean,
        sendDailyEmails: Boolean,
        allowAgentContacts: Boolean,
        careerDevOpsConsent: Boolean,
        autoDeleteExpiredJobs: Boolean,
        uiLanguage: String?,
        appNotificationConsent: Boolean
    ): Result<Any> = convertToResult {
        // Forwards the eight values positionally, so their order must match
        // updatePreferencesCall's parameters.
        updatePreferencesCall(
            lookingForNewJob,
            emailOnShortlist,
            sendDailyEmails,
            allowAgentContacts,
            careerDevOpsConsent,
            autoDeleteExpiredJobs,
            uiLanguage,
            appNotificationConsent
        )
    }
    suspend fun updateOccupationSearch(
        request: UpdateOccupationSearchRequest
    ): Result<String> = convertToResult {
        // This and the next two search updates share one shape: token checked, request passed
        // unchanged, non-null String result returned.
        requireNotNull(api.updateOccupationSearch(requireNotNull(userToken), request).result)
    }

    suspend fun updateKeywordSearch(
        request: UpdateKeywordsSearchRequest
    ): Result<String> = convertToResult {
        requireNotNull(api.updateKeywordSearch(requireNotNull(userToken), request).result)
    }

    suspend fun updateGigSearch(
        request: GigSearchRequest
    ): Result<String> = convertToResult {
        requireNotNull(api.updateGigSearch(requireNotNull(userToken), request).result)
    }

    // Suspending calls that upload a CV, fetch pending co-registrations, co-register a buyer,
    // and shortlist or reject a job. Each call runs its request through convertToResult.

    suspend fun uploadCv(cvReviewConsent: Boolean, filename: String, cvFileRequestBody: MultipartBody.Part): Result<ServerResponse<String>> {
        // requireNotNull checks the ServerResponse, not its result, so the String inside may still
        // be null.
        return convertToResult { requireNotNull(api.uploadCv(requireNotNull(userToken), cvReviewConsent, filename, cvFileRequestBody)) }
    }

    suspend fun getPendingCoRegistrations(jobId: String?, callingLocation: String): Result<List<Coregistration>> {
        // jobId may be null and is sent as is.
        return convertToResult { requireNotNull(api.getPendingCoregistrations(requireNotNull(userToken), jobId, callingLocation).result) }
    }

    suspend fun coregister(buyerId: Int?, emailAlerts: Boolean, cvSearch: Boolean, agreementSource: String): Result<Any> {
        // buyerId goes to the API as it is, even when null; a missing token or result fails inside
        // convertToResult.
        return convertToResult { coregisterCall(buyerId, emailAlerts, cvSearch, agreementSource) }
    }

    // Notifies the shortlist listener only when the request succeeded
    suspend fun shortlistJob(jobId: String): Result<Any> {
        val result = convertToResult { requireNotNull(api.shortlistJob(requireNotNull(userToken), ShortlistRequest(jobId)).result) }
        if (result.isSuccess) {
            shortlistContentListener.jobShortlisted()
        }
        return result
    }

    suspend fun rejectJob(jobId: String): Result<Any> {
        // Unlike shortlistJob, a successful rejection does not notify the shortlist listener.
        return convertToResult { requireNotNull(api.rejectJob(requireNotNull(userToken), RejectJobRequest(jobId)).result) }
    }

    // Suspending calls that fetch a single job, similar jobs, recommended courses,
    // course search results and course shortlisting, each wrapped as a Result.

    suspend fun getJob(jobHash: String, source: String = "android"): Result<Job> = convertToResult {
        api.getJob(requireNotNull(userToken), jobHash, source).result.let { requireNotNull(it) }
    }

    suspend fun getSimilarJobs(jobId: String): Result<PersonalisedJobsResponse> = convertToResult {
        api.similarJobs(requireNotNull(userToken), jobId, true).result.let { requireNotNull(it) }
    }

    suspend fun getRecommendedCourses(): Result<CoursesResponse> = convertToResult {
        api.getRecommendedCourses(requireNotNull(userToken), 50).result.let { requireNotNull(it) }
    }

    suspend fun searchCourses(
        searchTerm: String,
        type: MyCareerSearchViewModel.CourseSearchType,
        categoryId: Int? = null,
        subCategoryId: Int? = null
    ): Result<CoursesResponse> = convertToResult {
        // The search type is sent as its raw value. categoryId and subCategoryId default to null
        // and are sent as null when omitted.
        api.searchCourses(
            requireNotNull(userToken),
            50,
            searchTerm,
            type.raw,
            categoryId,
            subCategoryId
        ).result.let { requireNotNull(it) }
    }

    suspend fun shortlistCourse(courseId: Int): Result<Any> = convertToResult {
        // The token is read first, so a missing token fails before the request is built.
        val token = requireNotNull(userToken)
        val request = ShortlistCourseRequest(courseId = courseId)
        api.shortlistCourse(token, request).result.let { requireNotNull(it) }
    }

    // API functions
    suspend fun unshortlistCourse(courseId: Int): Result<Any> {
        return convertToResult {
            requireNotNull(api.unshortlistCourse(requireNotNull(userToken), ShortlistCourseRequest(courseId)).result)
        }
    }

    suspend fun getShortlistedCourses(): Result<CoursesResponse> {
        return convertToResult {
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

    // <editor-fold desc="User Actions">

    suspend fun applyForJob(request: ApplyToJobRequest): Result<ApplyToJobResponse> {
        // A null result fails the call, so a success always holds an ApplyToJobResponse.
        return convertToResult {
            requireNotNull(
                api.applyToJob(
                    token = requireNotNull(userToken),
                    body = request
                ).result
            )
        }
    }
    suspend fun shortlistedJobs(
        appliedFor: Boolean? = null,
        pageNumber: Int = 1,
        pageSize: Int = 100
    ): Result<List<ShortlistedJob>> {
        // A null appliedFor is sent as null, and paging defaults to page 1 with size 100.
        return convertToResult {
            requireNotNull(
                api.shortlistedJobs(
                    token = requireNotNull(userToken),
                    pageSize = pageSize,
                    pageNumber = pageNumber,
                    appliedFor = appliedFor
                ).result
            )
        }
    }

    suspend fun deleteShortlistedJob(jobId: String): Result<Any> {
        return convertToResult {
            requireNotNull(
                api.deleteShortlistedJob(
                    token = requireNotNull(userToken),
                    body = DeleteShortlistedJobRequest(jobId)
                ).result
            )
        }
    }

    suspend fun clearExpiredShortlistedJobs(): Result<Any> {
        return convertToResult {
            requireNotNull(api.clearExpiredShortlistedJobs(token = requireNotNull(userToken)).result)
        }
    }

    suspend fun emailJob(jobId: String): Result<ServerResponse<Any>> {
        return convertToResult {
            // Only the token is checked. The whole ServerResponse becomes the success value,
            // whatever its result holds.
            api.emailJob(
                token = requireNotNull(userToken),
                body = EmailJobRequest(jobId)
            )
        }
    }

    // </editor-fold>

    // login-dependent methods

    // messages

    suspend fun getMessages(): Result<MessageSummaries> = convertToResult {
        requireNotNull(api.getMessages(requireNotNull(userToken)).result)
    }

    suspend fun getMessage(messageId: String): Result<Message> = convertToResult {
        requireNotNull(api.getMessage(requireNotNull(userToken), messageId).result)
    }

    suspend fun markMessageAsRead(messageId: String): Result<Any> = convertToResult {
        requireNotNull(api.markMessageAsRead(requireNotNull(userToken), messageId).result)
    }

    // miscellaneous

    suspend fun removeProfileImage(): Result<Any> = convertToResult {
        requireNotNull(api.removeProfileImage(requireNotNull(userToken)).result)
    }

    /**
     * A random UUID makes the file name unique per upload without putting the token in it.
     */
    fun profileImageFilename(): String = "avatar-${UUID.randomUUID()}.jpg"

    // profileImageFilename runs on each call, so every upload gets a new name. requireNotNull
    // checks the response, not its result.
    suspend fun uploadProfileImage(data: MultipartBody.Part): Result<ServerResponse<Any>> = convertToResult {
        requireNotNull(api.uploadProfileImage(requireNotNull(userToken), profileImageFilename(), data))
    }

    // True only means a token is set; nothing here checks that the server still accepts it.
    fun isLoggedIn() = userToken != null

    // Calls made afterwards read the new token, while a call already past its token check keeps
    // the one it read. Passing null makes later token-requiring calls fail.
    fun updateUserToken(token: String?) {
        userToken = token
    }
}
