package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.Message
import com.welnotro.jobswipe.network.model.MessageSummaries
import com.welnotro.jobswipe.network.model.ServerResponse
import com.welnotro.jobswipe.util.convertToResult
import javax.inject.Inject
import okhttp3.MultipartBody

class NetworkManager @Inject constructor(private val api: JobSwipeApi) {

    /**
     * Null means logged out; isLoggedIn reads only this.
     */
    var userToken: String? = null

    // login-dependent methods

    // messages

    suspend fun getMessages(): Result<MessageSummaries> = convertToResult {
        // requireNotNull(userToken) throws inside convertToResult when logged out, so the call
        // fails as a Result instead of reaching the api; a null result body fails the same way.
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
     * With no token this yields "avatar-null.jpg", since string templates print null.
     */
    fun profileImageFilename(): String = "avatar-${userToken}.jpg"

    suspend fun uploadProfileImage(data: MultipartBody.Part): Result<ServerResponse<Any>> = convertToResult {
        // Here the whole ServerResponse is required, not its result field, so a null result still
        // succeeds.
        requireNotNull(api.uploadProfileImage(requireNotNull(userToken), profileImageFilename(), data))
    }

    fun isLoggedIn() = userToken != null

    sealed class LocationType(val value: String) {
        object FromDevice : LocationType("ANDROID")
        object Manual : LocationType("ANDROID MANUAL")
    }

    fun updateUserToken(token: String?) {
        userToken = token
    }
}
