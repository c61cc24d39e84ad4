/*
 * Declares the backend HTTP contract as a Retrofit interface: each method describes one request
 * and returns an unexecuted Call that the caller must execute or enqueue, and each Call can run
 * only once unless cloned. A Retrofit instance built from this interface supplies the
 * implementation, and the converter configured on it turns bodies into the model types. Most
 * endpoints put a user token in the path, so callers need that token first; login, register,
 * resetPassword, getConfiguration, getMinimumAppVersion, getLocationInformation, getJobCategories,
 * getJobOccupations and fetchOccupations do not. Form, query and path values come straight from
 * the method arguments.
 */
package com.mirorex.jobswipe.model;

import com.mirorex.jobswipe.model.SimilarJobs.SimilarJobModel;
import com.mirorex.jobswipe.ui.OfferDetailModel;
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel;
import com.mirorex.jobswipe.ui.cvbuilder.model.OccupationDescriptionResponse;
import com.mirorex.jobswipe.ui.cvbuilder.model.Result;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface fields are implicitly public static final, so BASE_URL is a constant. The paths below
 * have no leading slash. When BASE_URL is given to Retrofit's baseUrl, its trailing slash is
 * required, and it lets each relative path append after the host rather than replace it.
 */
public interface WebService {

    /*********************************User Job Search API***********************************************************/

    String BASE_URL = "https://api.service.example/";

    /**
     * The credentials go in the form-encoded body as email=...&password=... rather than in the
     * URL. No token is needed, so this call can run before any tokenised one.
     */
    @FormUrlEncoded
    @POST("v1/users/gettoken")
    Call<LoginModel> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("v1/users")
    Call<RegistrationModel> register(@Field("name") String name, @Field("email") String email, @Field("telephone") String number, @Field("password") String password,
                                     @Field("uiLanguage") String uiLanguage, @Field("source") String source, @Field("operatingSystem")String os, @Field("sendDailyEmails") boolean sendDailyEmails,
                                     @Field("careerDevelopmentOpportunitiesConsent") boolean keepMeInformed, @Field("applyGatewayConsent") boolean fastTrackOptions,
                                     @Field("utmSource")String utmSource, @Field("utmCampaign")String utmCampaign, @Field("utmMedium")String utmMedium);



    /**
     * The token is a path segment, which Retrofit URL-encodes. For example, country "GB" and
     * partialName "Lon" produce v1/locations/{token}/find?country=GB&partialName=Lon, and a null
     * query value drops that parameter.
     */
    @GET("v1/locations/{token}/find")
    Call<CityModel>getAllLocations(@Path("token")String token, @Query("country") String country, @Query("partialName") String partialName);

    @GET("v1/locations/ipcountry")
    Call<LocationInformation>getLocationInformation();


    @GET("v1/configuration")
    Call<ConfigModel>getConfiguration();

    @GET("v1/configuration/minimumappversion")
    Call<VersionCheckModel>getMinimumAppVersion(@Query("source") String type);

    @GET("v1/jobcategories")
    Call<JobCategoryModel>getJobCategories();

    /**
     * The int is placed into the path as text, so id 12 requests v1/jobcategories/12/occupations,
     * with no token.
     */
    @GET("v1/jobcategories/{id}/occupations")
    Call<JobOccupationModel>getJobOccupations(@Path("id")int id);

    /**
     * The same v1/users/{token} resource is read here, replaced with a form POST in
     * updateMyProfile and removed with an HTTP DELETE in deleteAccount. Only the verb tells these
     * three calls apart.
     */
    @GET("v1/users/{token}")
    Call<UserModel> getUserData(@Path("token")String token);

    @GET("v1/users/{token}/isloggedin")
    Call<ServerModel> isLoggedIn(@Path("token")String token);

    @FormUrlEncoded
    @POST("v1/users/{token}/logout")
    Call<ServerModel> logout(@Path("token")String token,@Field("email")String email);

    /**
     * The Java parameter employment fills the foundViaJobSwipe field, so the wire key, not the
     * parameter name, defines the meaning.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/currentjob")
    Call<ServerModel> updateCurrentJob(@Path("token")String token,@Field("jobTitle")String jobTitle,@Field("employerName")String employerName,
                                       @Field("foundViaJobSwipe")boolean employment);


    /**
     * The int and the double values are written as decimal text, so maxDistance 25 and lat 51.5
     * become maxDistanceKM=25 and latitude=51.5 in the body.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/location")
    Call<ServerModel> updateUserLocation(@Path("token") String token, @Field("maxDistanceKM") int maxDistance, @Field("locationName") String location, @Field("country") String country, @Field("latitude") double lat, @Field("longitude") double lng, @Field("locationType") String locationType);

    /**
     * Requests mix body and URL: jobId and source go in the form body, while minimumDate is
     * appended as a query string. The response is the same GetJobsModel type that getJobs returns.
     */
    @FormUrlEncoded
    @POST("v1/shortlists/{token}")
    Call<GetJobsModel>shortList(@Path("token") String token, @Field("jobId") String jobId, @Field("source")String source,@Query("minimumDate") String minimumDate);

    /**
     * Rejection is a POST to /reject, not an HTTP DELETE, so the job id can travel in a form body.
     * A null reason is omitted.
     */
    @FormUrlEncoded
    @POST("v1/shortlists/{token}/reject")
    Call<GetJobsModel>delete(@Path("token") String token, @Field("jobId") String jobId, @Field("source")String source,@Field("reason")String reason,@Query("minimumDate") String minimumDate);

    /**
     * cvType and both consent booleans are primitives and always present. Any of the three
     * question responses passed as null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("v1/shortlists/{token}/apply")
    Call<ApplyJobResponse>applyForJob(@Path("token") String token, @Field("jobId") String jobId, @Field("referrer")String referer,
                                       @Field("source")String source, @Field("cvType")int cvType,@Field("agreeBuyerEmailAlerts")boolean jobAlerts,
                                       @Field("agreeBuyerCVSearch")boolean cvStore,@Field("question1Response")String q1,
                                       @Field("question2Response")String q2,@Field("question3Response")String q3);

    @FormUrlEncoded
    @POST("v1/shortlists/{token}/delete")
    Call<ServerModel> deleteFromShortlist(@Path("token") String token, @Field("jobId") String jobId);

    @FormUrlEncoded
    @POST("v1/shortlists/{token}/clearexpired")
    Call<ServerModel> deleteAllExpiredListings(@Path("token")String token, @Field("source") String source);

    @FormUrlEncoded
    @POST("v1/shortlists/{token}/emailjob")
    Call<ServerModel> emailJob(@Path("token") String token, @Field("jobId") String jobId);

    /**
     * HTTP DELETE with no body; the token in the path alone identifies what is removed.
     */
    @DELETE("v1/users/{token}")
    Call<ServerModel> deleteAccount(@Path("token") String token);

    @GET("v1/personalisedjobs/{token}/job")
    Call<JobDetailModel> getJobDetails(@Path("token") String token, @Query("jobHash") String jobHash, @Query("referrer")String referrer, @Query("source")String source);

    @GET("v1/personalisedjobs/{token}/similar")
    Call<SimilarJobModel>getSimilarJobs(@Path("token") String token, @Query("jobId") String jobId, @Query("source")String source);

    @Multipart
    @POST("v1/users/{token}/cv")
    Call<ServerModel> uploadCv(@Path("token")String token,@Part("source")RequestBody source,@Part("salaryRange")RequestBody salaryRange,
                               @Part("talentIncCvReviewConsent")RequestBody talentIncCvReviewConsent, @Part("fileName")RequestBody fileName,
                               @Part MultipartBody.Part file,@Part("telephone")RequestBody number);

    /**
     * Array fields repeat their key once per element, so {"nurse","carer"} gives
     * keywordPhrases=nurse&keywordPhrases=carer, and an empty array sends no key. The last two are
     * boxed Booleans, so null omits them, while every primitive flag is always sent.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/work")
    Call<ServerModel> updateWork(@Path("token")String token,@Field("jobCategoryId")int jobId,@Field("occupationId") int occupationId, @Field("secondaryOccupationId")int secondaryoccupationId,
                                 @Field("keywordPhrases")String[] keywordsPhrases,@Field("negativeKeywordPhrases")String[]negativekeywords, @Field("allowAgentContacts")boolean agentContact
                                 ,@Field("salaryRange")String salaryrange,@Field("temporary")boolean temporary,@Field("contract")boolean contract,
                                 @Field("apprenticeship")boolean apprentice,@Field("fullTime")boolean fullTime,@Field("partTime")boolean partTime,
                                 @Field("diversityCandidate")boolean diversityCandidate,@Field("freelancer")boolean freelancer,
                                 @Field("hasDrivingLicence")Boolean driving,@Field("interestedInCareWork")Boolean interestedInCarework);



    /**
     * Carries the same fields as updateWork minus diversityCandidate and freelancer, and posts to
     * /search1 instead of /work. A caller switching between them must drop or add those two
     * values.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/search1")
    Call<ServerModel> updateWorkOccupation(@Path("token")String token,@Field("jobCategoryId")int jobId,@Field("occupationId") int occupationId, @Field("secondaryOccupationId")int secondaryoccupationId,
                                 @Field("keywordPhrases")String[] keywordsPhrases,@Field("negativeKeywordPhrases")String[]negativekeywords, @Field("allowAgentContacts")boolean agentContact
            ,@Field("salaryRange")String salaryrange,@Field("temporary")boolean temporary,@Field("contract")boolean contract,
                                           @Field("apprenticeship")boolean apprentice,@Field("fullTime")boolean fullTime,@Field("partTime")boolean partTime,
                                           @Field("hasDrivingLicence")Boolean driving,@Field("interestedInCareWork")Boolean interestedInCarework);



    /**
     * Only the keyword lists and job-type flags use search2-prefixed keys. Category, occupation,
     * salary and agent-contact values keep the unprefixed names that the other two work updates
     * also send.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/search2")
    Call<com.mirorex.jobswipe.model.ServerModel> updateWorkKeyword(@Path("token")String token,@Field("jobCategoryId")int jobId,@Field("occupationId") int occupationId, @Field("secondaryOccupationId")int secondaryoccupationId,
                                 @Field("search2KeywordPhrases")String[] keywordsPhrases,@Field("search2NegativeKeywordPhrases")String[]negativekeywords, @Field("allowAgentContacts")boolean agentContact
            ,@Field("salaryRange")String salaryrange,@Field("search2Temporary")boolean temporary,@Field("search2Contract")boolean contract,
                                           @Field("search2Apprenticeship")boolean apprentice,@Field("search2FullTime")boolean fullTime,@Field("search2PartTime")boolean partTime);


    /**
     * Both overloads post to the same path and differ only by uiLanguage. Java picks this one when
     * nine values follow the token, and passing a null language still omits that key.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/preferences")
    Call<com.mirorex.jobswipe.model.ServerModel> updatePreferences(@Path("token")String token,@Field("emailOnShortlist")boolean shortlist,@Field("groupShortlistEmailsDaily")boolean groupEmail,
                                                                              @Field("sendDailyEmails")boolean dailyEmails,@Field("deleteExpiredShortlistings")boolean deleteEssting,
                                                                              @Field("allowAgentContacts")boolean agentContatcs,@Field("lookingForNewJob")boolean newJob,
                                                                              @Field("careerDevelopmentOpportunitiesConsent")boolean careerDevelopment, @Field("appNotificationConsent")boolean appNotificationConsent,
                                                                              @Field("uiLanguage")String uiLangauge);

    /**
     * Without the uiLanguage parameter, no uiLanguage key can appear in the body at all.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/preferences")
    Call<com.mirorex.jobswipe.model.ServerModel> updatePreferences(@Path("token")String token,@Field("emailOnShortlist")boolean shortlist,@Field("groupShortlistEmailsDaily")boolean groupEmail,
                                                                              @Field("sendDailyEmails")boolean dailyEmails,@Field("deleteExpiredShortlistings")boolean deleteEssting,
                                                                              @Field("allowAgentContacts")boolean agentContatcs,@Field("lookingForNewJob")boolean newJob,
                                                                              @Field("careerDevelopmentOpportunitiesConsent")boolean careerDevelopment, @Field("appNotificationConsent")boolean appNotificationConsent);


    @GET("v1/users/{token}/previouslocations")
    Call<PrevLocModel> getPrevLocations(@Path("token")String token);

    @GET("v1/locations/{token}/mostpopular")
    Call<CityModel> getPopularLocations(@Path("token")String token, @Query("country") String filter);

    //Jobs

    @GET("v1/personalisedjobs/{token}")
    Call<GetJobsModel> getJobs(@Path("token") String token, @Query("source") String source, @Query("minimumDate") String minimumDate);

    /**
     * Same query shape as getJobs, but it reads the /search2 feed that updateWorkKeyword
     * configures.
     */
    @GET("v1/personalisedjobs/{token}/search2")
    Call<GetJobsModel>getKeywordJobs(@Path("token") String token, @Query("source") String source, @Query("minimumDate") String minimumDate);


    /**
     * Paged call: both paging ints are primitives, so pageNumber and pageSize are always sent,
     * even as 0.
     */
    @GET("v1/personalisedjobs/{token}/search3")
    Call<CompnayJobsModel>getCompaniesJobs(@Path("token") String token, @Query("source") String source,
                                           @Query("pageNumber")int pageNumber,@Query("pageSize")int pageSize);

    @GET("v1/personalisedjobs/{token}/nearbycompanies")
    Call<CompaniesModel>getNearbyCompaniesJobs(@Path("token") String token, @Query("source") String source,
                                           @Query("pageNumber")int pageNumber,@Query("pageSize")int pageSize);

    /**
     * appliedFor is a primitive boolean, so the query always states it. Passing false sends
     * appliedFor=false rather than leaving the filter out.
     */
    @GET("v1/shortlists/{token}")
    Call<GetShortlistsModel> getShortlists(@Path("token")String token,@Query("activeState")String state,@Query("source")String source,
                                           @Query("pageNumber")int pageNumber,@Query("pageSize")int pageSize,@Query("appliedFor")boolean appliedOnly);

    @GET("v1/shortlists/{token}/recentrejections")
    Call<GetDeletedModel> getDeleted(@Path("token") String token, @Query("activeState") String activeState, @Query("source")String source);

    @GET("v1/shortlists/{token}/related")
    Call<GetJobsModel> getRelatedJobs(@Path("token") String token, @Query("source") String source);

    @FormUrlEncoded
    @POST("v1/users/{token}/promptforcv")
    Call<ServerModel> sendEmailForCvUpload(@Path("token")String token,@Field("email")String email);


    /**
     * Not form-encoded: the whole Result object is the request body, serialized by the converter
     * configured on the Retrofit instance. getUserGeneratedCV reads the same path back as a
     * CVModel.
     */
    @POST("v1/users/{token}/generatedcv")
    Call<ServerModel> saveUserGeneratedCV(@Path("token")String token, @Body Result json);

    @GET("v1/users/{token}/generatedcv")
    Call<CVModel> getUserGeneratedCV(@Path("token")String token);


    @FormUrlEncoded
    @POST("v1/users/{token}/coregister")
    Call<ServerModel> addCoRegOptions(@Path("token") String token, @Field("buyerId")String buyerId, @Field("emailAlerts")boolean emailAlerts, @Field("cvSearch")boolean cvSearch, @Field("agreementSource")String agreementSource);

    /**
     * The jobHash and callingLocation query values are optional in the URL; null drops them.
     */
    @GET("v1/users/{token}/pendingcoregistrations")
    Call<CoRegistrationsModel>getPendingCoRegistrations(@Path("token")String token,@Query("jobHash")String jobHash,@Query("callingLocation")String callingLocation);

    /**
     * The key includes literal brackets and repeats per element. {"A","B"} is form-encoded as
     * search3Companies%5B%5D=A&search3Companies%5B%5D=B.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/search3")
    Call<ServerModel>UpdateCompany(@Path("token")String token,@Field("search3Companies[]")String[] strings,@Field("source")String source);

    @FormUrlEncoded
    @POST("v1/users/{token}/feedback")
    Call<ServerModel>sendFeedback(@Path("token")String token,@Field("feedback")String feedback,@Field("rating")int rating,@Field("source")String source);

    /**
     * Registers one device token against the user for the given operating system; the counterpart
     * below removes tokens by operating system only.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/notificationtoken")
    Call<ServerModel>setNotificationToken(@Path("token")String token,@Field("operatingSystem")String operatingSystem,@Field("deviceToken")String deviceToken);

    /**
     * Needs only the operating system and no device token, so it targets what is stored for that
     * OS rather than one device.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/notificationtoken/deleteforos")
    Call<ServerModel>unsubscribeFromPushNotifications(@Path("token")String token,@Field("operatingSystem")String operatingSystem);

    /********************User Messages Api*****************************************/

    @GET("v1/users/{token}/messages")
    Call<MessagesModel>getUserMessages(@Path("token")String token);

    /**
     * Two path parameters are filled in order of name, not position, so the token and the message
     * id each land in their own segment.
     */
    @GET("v1/users/{token}/messages/{userMessageId}")
    Call<MessageDetailsModel>getUserMessageDetails(@Path("token")String token,@Path("userMessageId")String userMessageId);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body. The response still
     * comes back as full message details.
     */
    @POST("v1/users/{token}/messages/{userMessageId}/actionclicked")
    Call<MessageDetailsModel> markSingleMessageClicked(@Path("token") String token, @Path("userMessageId") String userMessageId);

    /**
     * Needs no token, so it can run while logged out; only the email is sent.
     */
    @FormUrlEncoded
    @POST("v1/users/forgotpassword")
    Call<ResetPasswordModel>resetPassword(@Field("email")String email);

    /********************Course and Advice*****************************************/

    @GET("v1/courses/{token}/course")
    Call<CourseDetailModel>getCourseDetails(@Path("token")String token,@Query("courseId")String courseId,@Query("referrer")String referral,@Query("source")String source);

    @GET("v1/courseshortlists/{token}")
    Call<GetCoursesModel>getSavedCourses(@Path("token")String token,@Query("source")String source,@Query("pageNumber")int pageNumber,@Query("pageSize")int pageSize);

    /**
     * Shortlisting, removing and applying for a course all post one courseId field, each to its
     * own path under v1/courseshortlists/{token}.
     */
    @FormUrlEncoded
    @POST("v1/courseshortlists/{token}")
    Call<ServerModel>shortlistCourse(@Path("token")String token,@Field("courseId")String courseId);

    @FormUrlEncoded
    @POST("v1/courseshortlists/{token}/delete")
    Call<ServerModel> removeShortlistCourse(@Path("token")String token, @Field("courseId")String courseId);

    @FormUrlEncoded
    @POST("v1/courseshortlists/{token}/apply")
    Call<ServerModel>applyForCourse(@Path("token")String token,@Field("courseId")String courseId);

    @DELETE("v1/users/{token}/profilepicture")
    Call<ServerModel>deleteProfilePicture(@Path("token")String token);

    /**
     * Any null among these strings, for example password or linkedInUrl, is left out of the form
     * body. Only the non-null values are sent.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}")
    Call<ServerModel>updateMyProfile(@Path("token")String token,@Field("email")String email,
                                     @Field("telephone")String number,@Field("name")String name, @Field("password")String password,
                                     @Field("linkedInUrl")String linkedUrl,@Field("salaryRange")String salaryRange);


    @GET("v1/offers/{token}")
    Call<GetOfferCoursesModel>getOfferCourses(@Path("token")String token, @Query("source")String source, @Query("pageNumber")int pageNumber, @Query("pageSize")int pageSize);

    /**
     * Mirrors getJobDetails and getCourseDetails: one id plus referrer and source as query values
     * on a tokenised path.
     */
    @GET("v1/offers/{token}/offer")
    Call<OfferDetailModel>getOfferDetails(@Path("token")String token, @Query("offerId")String offerId, @Query("referrer") String referrer, @Query("source")String source);

    @GET("v1/courses/{token}/recommended")
    Call<GetCoursesModel> getRecommendedCourses(@Path("token")String token, @Query("source")String source, @Query("pageNumber") int pageNumber, @Query("pageSize")int pageSize);

    /**
     * categoryId and subCategoryId are primitives and always sent, including 0. searchTerm and
     * type are dropped when null.
     */
    @GET("v1/courses/{token}/search")
    Call<GetCoursesModel> getSearchCourses(@Path("token")String token, @Query("source")String source, @Query("pageNumber") int pageNumber, @Query("pageSize")int pageSize, @Query("categoryId")int categoryId, @Query("subCategoryId") int subCategoryId, @Query("searchTerm") String term, @Query("type") String type);

    /**
     * The only v2 path here. The List of Longs becomes a repeated query key, so [1, 3] gives
     * gigJobType=1&gigJobType=3, and an empty list sends none.
     */
    @GET("v2/personalisedjobs/{token}/gigsearch")
    Call<GigJobsModel>getHourlyJobs(@Path("token")String token, @Query("source")String source,@Query("gigJobType")List<Long> gigtypes,
                                                      @Query("pageNumber")int pageNumber,@Query("pageSize")int pageSize);

    /**
     * Despite its name, this is a form POST that writes the selection, one gigJobTypes key per
     * list entry. It uses a plural key, unlike the singular gigJobType query that getHourlyJobs
     * reads with.
     */
    @FormUrlEncoded
    @POST("v1/users/{token}/gigsearch")
    Call<ServerModel> getHourlyJobsUpdate(@Path("token")String token, @Field("source")String source, @Field("gigJobTypes")ArrayList<String> gigTypes);


    /**
     * The int occupationId is placed into the path, so 42 requests
     * v1/jobcategories/occupations/42, with no token.
     */
    @GET("v1/jobcategories/occupations/{occupationId}")
    Call<OccupationDescriptionResponse> fetchOccupations(@Path("occupationId") int occupationId);
}
