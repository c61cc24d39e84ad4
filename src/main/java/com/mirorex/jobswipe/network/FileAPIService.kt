package com.mirorex.jobswipe.network

import com.mirorex.jobswipe.model.ServerModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * File transfers, on a client with long timeouts: the profile picture upload and the CV download.
 */
interface FileAPIService {

    @Multipart
    @POST("v1/users/{token}/profilepicture")
    fun uploadProfilePicture(
        @Path("token") token: String,
        @Part fileName: MultipartBody.Part,
        @Part data: MultipartBody.Part
    ): Call<ServerModel>

    @GET
    fun downloadUserGeneratedCV(@Url url: String): Call<ResponseBody?>
}
