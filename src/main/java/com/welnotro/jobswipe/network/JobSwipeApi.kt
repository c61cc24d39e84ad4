/*
 * Declares the app's Retrofit endpoints as suspend functions. Each resolves against the client's
 * base URL except downloadJobSwipeCVPDF, which takes its own URL. Most user-scoped calls put the
 * user token in the path rather than in a header. Several list calls page with pageSize and
 * pageNumber query parameters. Under Retrofit's coroutine support, a call returning a body type
 * throws on a non-2xx status. Some paths are shared by more than one method, for example the
 * profile picture upload and delete.
 */
package com.welnotro.jobswipe.network

import com.welnotro.jobswipe.network.model.ApplyToJobResponse
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.CVResult
import com.welnotro.jobswipe.network.model.City
import com.welnotro.jobswipe.network.model.CompaniesResponse
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.Coregistration
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.network.model.CoursesResponse
import com.welnotro.jobswipe.network.model.GigJobsResponse
import com.welnotro.jobswipe.network.model.IPLookupResponse
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.Message
import com.welnotro.jobswipe.network.model.MessageSummaries
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.network.model.Offer
import com.welnotro.jobswipe.network.model.PersonalisedJobsResponse
import com.welnotro.jobswipe.network.model.PreviousLocation
import com.welnotro.jobswipe.network.model.RemoteJobsResponse
import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.network.model.UserTokenResponse
import com.welnotro.jobswipe.network.model.VersionCheckModel
import com.welnotro.jobswipe.network.model.requests.ApplyToCourseRequest
import com.welnotro.jobswipe.network.model.requests.ApplyToJobRequest
import com.welnotro.jobswipe.network.model.requests.CoregisterRequest
import com.welnotro.jobswipe.network.model.requests.DeleteShortlistedJobRequest
import com.welnotro.jobswipe.network.model.requests.EmailJobRequest
import com.welnotro.jobswipe.network.model.requests.GigSearchRequest
import com.welnotro.jobswipe.network.model.requests.LoginRequest
import com.welnotro.jobswipe.network.model.requests.RegisterPostRequest
import com.welnotro.jobswipe.network.model.requests.RejectJobRequest
import com.welnotro.jobswipe.network.model.requests.SendFeedbackRequest
import com.welnotro.jobswipe.network.model.requests.ShortlistCourseRequest
import com.welnotro.jobswipe.network.model.requests.ShortlistRequest
import com.welnotro.jobswipe.network.model.requests.UpdateCompaniesRequest
import com.welnotro.jobswipe.network.model.requests.UpdateKeywordsSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdateOccupationSearchRequest
import com.welnotro.jobswipe.network.model.requests.UpdatePreferencesRequest
import com.welnotro.jobswipe.network.model.requests.UpdateProfileRequest
import com.welnotro.jobswipe.network.model.requests.UpdatePushNotificationRequest
import com.welnotro.jobswipe.network.model.requests.UpdateUserLocationRequest
import com.welnotro.jobswipe.network.model.requests.UpdateWorkRequest

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface JobSwipeApi {
    @Suppress("unused")
    @POST("v1/users/gettoken")
    suspend fun login(@Body request: LoginRequest): ServerResponse<UserTokenResponse>

    /**
     * Posts to the bare v1/users collection. The token-scoped v1/users/{token} path takes
     * getUserData's GET, updateMyProfile's POST and deleteAccount's DELETE, so the HTTP method
     * alone selects the action there.
     */
    @Suppress("unused")
    @POST("v1/users")
    suspend fun registerUser(@Body body: RegisterPostRequest): ServerResponse<UserTokenResponse>

    /**
     * One of three calls that need no token or other argument, with getMinimumAppVersion and
     * getIPCountry. Unlike those two, it returns ConfigModel directly rather than inside
     * ServerResponse.
     */
    @Suppress("unused")
    @GET("v1/configuration")
    suspend fun getConfiguration(): ConfigModel

    /**
     * Retrofit URL-encodes the token into its path segment, so a token containing a slash cannot
     * split the path.
     */
    @Suppress("unused")
    @GET("v1/users/{token}")
    suspend fun getUserData(@Path("token") token: String): ServerResponse<User>

    @Suppress("unused")
    @POST("v1/users/{token}")
    suspend fun updateMyProfile(@Path("token") token: String, @Body body: UpdateProfileRequest): ServerResponse<Any>

    @Suppress("unused")
    @POST("v1/users/{token}/notificationtoken")
    suspend fun updatePushNotificationToken(@Path("token") token: String, @Body request: UpdatePushNotificationRequest): ServerResponse<Any>

    /**
     * updateWork, updateKeywordSearch, updateOccupationSearch, updateGigSearch and
     * updateUserLocation type their payload as String. The other update calls use Any.
     */
    @Suppress("unused")
    @POST("v1/users/{token}/work")
    suspend fun updateWork(@Path("token") token: String, @Body body: UpdateWorkRequest): ServerResponse<String>

    @Suppress("unused")
    @POST("v1/users/{token}/preferences")
    suspend fun updatePreferences(@Path("token") token: String, @Body body: UpdatePreferencesRequest): ServerResponse<Any>

    @Suppress("unused")
    @Multipart
    @POST("v1/users/{token}/cv")
    suspend fun uploadCv(
        @Path("token") token: String,
        @Part("talentIncCvReviewConsent") talentIncCvReviewConsent: Boolean?,
        @Part("fileName") fileName: String,
        @Part cvFile: MultipartBody.Part
    ): ServerResponse<String>

    @Suppress("unused")
    @GET
    @Headers("Accept: application/pdf")
    suspend fun downloadJobSwipeCVPDF(@Url fileUrl: String): Response<ResponseBody>

    /**
     * The return type is nullable, so a response without a body yields null instead of failing the
     * call.
     */
    @Suppress("unused")
    @GET("v1/users/{token}/generatedcv")
    suspend fun getJobSwipeCVData(@Path("token") token: String): CVModel?

    @Suppress("unused")
    @POST("v1/users/{token}/generatedcv")
    suspend fun saveJobSwipeCVData(@Path("token") token: String, @Body cvModel: CVResult)

    //Profile Picture UPLOAD
    @Suppress("unused")
    @Multipart
    @POST("v1/users/{token}/profilepicture")
    suspend fun uploadProfileImage(
        @Path("token") token: String,
        @Part("fileName") fileName: String,
        @Part data: MultipartBody.Part
    ): ServerResponse<Any>

    /**
     * Hits the same profilepicture endpoint as uploadProfileImage. Here the file name is sent as a
     * MultipartBody.Part built by the caller, rather than as a named String part, so the caller
     * sets that part's form name and headers.
     */
    @Suppress("unused")
    @Multipart
    @POST("v1/users/{token}/profilepicture")
    suspend fun uploadProfilePicture(
        @Path("token") token: String,
        @Part fileName: MultipartBody.Part,
        @Part photoData: MultipartBody.Part
    ): ServerResponse<Any>

    /**
     * Issues the same DELETE request as deleteUserProfilePicture.
     */
    @Suppress("unused")
    @DELETE("v1/users/{token}/profilepicture")
    suspend fun removeProfileImage(@Path("token") token: String): ServerResponse<Any>

    /**
     * Has no return type, so the call yields Unit and the response body is discarded. A non-2xx
     * status still throws.
     */
    @Suppress("unused")
    @DELETE("v1/users/{token}")
    suspend fun deleteAccount(@Path("token") token: String)

    @Suppress("unused")
    @GET("v1/offers/{token}")
    suspend fun getOffers(@Path("token") token: String): ServerResponse<List<Offer>>

    @Suppress("unused")
    @POST("v1/users/{token}/feedback")
    suspend fun sendFeedback(@Path("token") token: String, @Body body: SendFeedbackRequest): ServerResponse<Any>

    /**
     * The only v2 path in this interface. pageSize and pageNumber are passed through with no range
     * check, so paging limits are left to the server.
     */
    @Suppress("unused")
    @GET("v2/personalisedjobs/{token}/gigsearch")
    suspend fun getGigJobs(@Path("token") token: String,
                           @Query("pageSize") pageSize: Int,
                           @Query("pageNumber") pageNumber: Int): ServerResponse<GigJobsResponse>

    @Suppress("unused")
    @GET("v1/personalisedjobs/{token}/nearbycompanies")
    suspend fun searchCompanies(@Path("token") token: String,
                                      @Query("pageSize") pageSize: Int,
                                      @Query("pageNumber") pageNumber: Int
    ): ServerResponse<CompaniesResponse>

    /**
     * The search3 suffix links this read to updateCompanies, which posts to
     * v1/users/{token}/search3.
     */
    @Suppress("unused")
    @GET("v1/personalisedjobs/{token}/search3")
    suspend fun getCompanyJobs(@Path("token") token: String,
                               @Query("pageSize") pageSize: Int,
                               @Query("pageNumber") pageNumber: Int
    ): ServerResponse<PersonalisedJobsResponse>

    /**
     * Search settings are saved under v1/users/{token}/searchN and read back under
     * v1/personalisedjobs/{token}/searchN. search2 pairs updateKeywordSearch with getKeywordJobs
     * in the same way.
     */
    @Suppress("unused")
    @POST("v1/users/{token}/search3")
    suspend fun updateCompanies(@Path("token") token: String, @Body body: UpdateCompaniesRequest): ServerResponse<Any>

    @Suppress("unused")
    @POST("v1/users/{token}/search2")
    suspend fun updateKeywordSearch(@Path("token") token: String, @Body body: UpdateKeywordsSearchRequest): ServerResponse<String>

    @Suppress("unused")
    @POST("v1/users/{token}/search1")
    suspend fun updateOccupationSearch(@Path("token") token: String, @Body body: UpdateOccupationSearchRequest): ServerResponse<String>

    @Suppress("unused")
    @POST("v1/users/{token}/gigsearch")
    suspend fun updateGigSearch(@Path("token") token: String, @Body body: GigSearchRequest): ServerResponse<String>

    @Suppress("unused")
    @DELETE("v1/users/{token}/profilepicture")
    suspend fun deleteUserProfilePicture(@Path("token") token: String): ServerResponse<Any>

    /**
     * Unlike getCompanyJobs on search3, this call takes no paging parameters.
     */
    @Suppress("unused")
    @GET("v1/personalisedjobs/{token}/search2")
    suspend fun getKeywordJobs(@Path("token") token: String): ServerResponse<PersonalisedJobsResponse>

    @Suppress("unused")
    @GET("v1/personalisedjobs/{token}")
    suspend fun getOccupationJobs(@Path("token") token: String): ServerResponse<PersonalisedJobsResponse>

    @Suppress("unused")
    @GET("v1/locations/{token}/mostpopular")
    suspend fun getPopularLocations(@Path("token") token: String, @Query("country") country: String): ServerResponse<List<City>>

    /**
     * country and partialName are both required. partialName is URL-encoded into the query, so the
     * caller passes the raw text the user typed.
     */
    @Suppress("unused")
    @GET("v1/locations/{token}/find")
    suspend fun getAllLocations(@Path("token") token: String, @Query("country") country: String, @Query("partialName") partialName: String): ServerResponse<List<City>>

    @Suppress("unused")
    @GET("v1/users/{token}/previouslocations")
    suspend fun getPreviousLocations(@Path("token") token: String): ServerResponse<List<PreviousLocation>>

    /**
     * A null jobId drops that query parameter entirely, while callingLocation is always sent.
     */
    @Suppress("unused")
    @GET("v1/users/{token}/pendingcoregistrations")
    suspend fun getPendingCoregistrations(
        @Path("token") token: String,
        @Query("jobId") jobId: String?,
        @Query("callingLocation") callingLocation: String
    ): ServerResponse<List<Coregistration>>

    @Suppress("unused")
    @POST("v1/users/{token}/coregister")
    suspend fun coregister(@Path("token") token: String, @Body body: CoregisterRequest): ServerResponse<Any>

    /**
     * A null appliedFor omits the filter altogether. That request differs from one sending
     * appliedFor=false.
     */
    @Suppress("unused")
    @GET("v1/shortlists/{token}")
    suspend fun shortlistedJobs(
        @Path("token") token: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("appliedFor") appliedFor: Boolean?
    ): ServerResponse<List<ShortlistedJob>>

    /**
     * This call passes its own source query, so the URL already contains "source=" and
     * AddSourceParameterInterceptor leaves the value given here as it is.
     */
    @Suppress("unused")
    @GET("v1/personalisedjobs/{token}/job")
    suspend fun getJob(@Path("token") token: String, @Query("jobHash") jobHash: String, @Query("source") source: String): ServerResponse<Job>

    /**
     * Removes a shortlist entry by POSTing a body to a /delete suffix rather than using HTTP
     * DELETE. unshortlistCourse does the same for courses.
     */
    @Suppress("unused")
    @POST("v1/shortlists/{token}/delete")
    suspend fun deleteShortlistedJob(@Path("token") token: String, @Body body: DeleteShortlistedJobRequest): ServerResponse<Any>

    @Suppress("unused")
    @POST("v1/shortlists/{token}")
    suspend fun shortlistJob(@Path("token") token: String, @Body body: ShortlistRequest): ServerResponse<Any>

    @Suppress("unused")
    @POST("v1/shortlists/{token}/reject")
    suspend fun rejectJob(@Path("token") token: String, @Body body: RejectJobRequest): ServerResponse<Any>

    @Suppress("unused")
    @POST("v1/shortlists/{token}/clearexpired")
    suspend fun clearExpiredShortlistedJobs(@Path("token") token: String): ServerResponse<Any>

    /**
     * limitToApplyOnSiteJobs is a non-null Boolean, so it is sent as true or false on every call.
     */
    @Suppress("unused")
    @GET("v1/personalisedjobs/{token}/similar")
    suspend fun similarJobs(@Path("token") token: String, @Query("jobId") jobId: String, @Query("limitToApplyOnSiteJobs") limitToApplyOnSiteJobs: Boolean): ServerResponse<PersonalisedJobsResponse>

    /**
     * Addressed by a numeric occupation id, with no user token in the path.
     */
    @Suppress("unused")
    @GET("v1/jobcategories/occupations/{occupationId}")
    suspend fun fetchOccupations(@Path("occupationId") occupationId: Int): ServerResponse<Occupation>

    @Suppress("unused")
    @GET("v1/shortlists/{token}/related")
    suspend fun getRelatedJobs(@Path("token") token: String): ServerResponse<PersonalisedJobsResponse>

    /**
     * The only shortlist POST that returns a typed payload, ApplyToJobResponse. The others use
     * Any.
     */
    @Suppress("unused")
    @POST("v1/shortlists/{token}/apply")
    suspend fun applyToJob(@Path("token") token: String, @Body body: ApplyToJobRequest): ServerResponse<ApplyToJobResponse>

    @Suppress("unused")
    @POST("v1/shortlists/{token}/emailjob")
    suspend fun emailJob(@Path("token") token: String, @Body body: EmailJobRequest): ServerResponse<Any>

    @Suppress("unused")
    @POST("v1/users/{token}/location")
    suspend fun updateUserLocation(
        @Path("token") token: String,
        @Body body: UpdateUserLocationRequest
    ): ServerResponse<String>

    //COURSE RELATED QUERIES
    @Suppress("unused")
    @POST("v1/courseshortlists/{token}")
    suspend fun shortlistCourse(@Path("token") token: String, @Body body: ShortlistCourseRequest): ServerResponse<Any>

    @Suppress("unused")
    @GET("v1/users/{token}/messages")
    suspend fun getMessages(@Path("token") token: String): ServerResponse<MessageSummaries>

    /**
     * messageId is a second path segment and is URL-encoded like the token.
     */
    @Suppress("unused")
    @GET("v1/users/{token}/messages/{messageId}")
    suspend fun getMessage(@Path("token") token: String, @Path("messageId") messageId: String): ServerResponse<Message>

    /**
     * Reuses the ShortlistCourseRequest from shortlistCourse. Only the /delete suffix tells a
     * removal from an addition.
     */
    @Suppress("unused")
    @POST("v1/courseshortlists/{token}/delete")
    suspend fun unshortlistCourse(@Path("token") token: String, @Body body: ShortlistCourseRequest): ServerResponse<Any>

    /**
     * Takes a page size but no page number, so only the first page is addressable.
     */
    @Suppress("unused")
    @GET("v1/courseshortlists/{token}")
    suspend fun getShortlistedCourses(@Path("token") token: String, @Query("pageSize") pageSize: Int): ServerResponse<CoursesResponse>

    @Suppress("unused")
    @POST("v1/courseshortlists/{token}/apply")
    suspend fun applyToCourse(
        @Path("token") token: String,
        @Body body: ApplyToCourseRequest
    ): ServerResponse<Any>

    /**
     * courseId is an Int sent in the query, not the path.
     */
    @Suppress("unused")
    @GET("v1/courses/{token}/course")
    suspend fun getCourse(@Path("token") token: String, @Query("courseId") courseId: Int): ServerResponse<Course>

    /**
     * POSTs with no declared body to the actionclicked path. The message is addressed by the same
     * token and messageId pair as getMessage.
     */
    @Suppress("unused")
    @POST("v1/users/{token}/messages/{messageId}/actionclicked")
    suspend fun markMessageAsRead(@Path("token") token: String, @Path("messageId") messageId: String): ServerResponse<Any>

    @Suppress("unused")
    @GET("v1/configuration/minimumappversion")
    suspend fun getMinimumAppVersion(): ServerResponse<VersionCheckModel>

    @Suppress("unused")
    @GET("v1/locations/ipcountry")
    suspend fun getIPCountry(): ServerResponse<IPLookupResponse>

    /**
     * searchTerm and type are always sent. categoryId and subCategoryId are each dropped when
     * null, so either filter can be left out on its own.
     */
    @Suppress("unused")
    @GET("v1/courses/{token}/search")
    suspend fun searchCourses(
        @Path("token") token: String,
        @Query("pageSize") pageSize: Int,
        @Query("searchTerm") searchTerm: String,
        @Query("type") type: String,
        @Query("categoryId") categoryId: Int?,
        @Query("subCategoryId") subCategoryId: Int?,
    ): ServerResponse<CoursesResponse>

    /**
     * All filters here are non-null, so categoryId, occupationId and countryCode are always sent
     * along with the paging values.
     */
    @Suppress("unused")
    @GET("v1/remote-jobs/{token}/jobs")
    suspend fun getRemoteJobs(@Path("token") token: String,
                              @Query("categoryId") categoryId: Int,
                              @Query("occupationId") occupationId: Int,
                              @Query("countryCode") countryCode: String,
                              @Query("pageSize") pageSize: Int,
                              @Query("pageNumber") pageNumber: Int): ServerResponse<RemoteJobsResponse>

    /**
     * Like getShortlistedCourses, this call pages by size only.
     */
    @Suppress("unused")
    @GET("v1/courses/{token}/recommended")
    suspend fun getRecommendedCourses(@Path("token") token: String,
                                      @Query("pageSize") pageSize: Int
    ): ServerResponse<CoursesResponse>
}
