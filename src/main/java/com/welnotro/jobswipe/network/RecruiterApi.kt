/*
 * Declares one Retrofit call that classifies occupations. language and searchString fill the path
 * and are each URL-encoded, and every entry of the headers map is sent as a request header.
 */
package com.welnotro.jobswipe.network

import com.welnotro.jobswipe.network.model.RecruiterOccupation

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

@Suppress("unused")
interface RecruiterApi {
    @Suppress("unused")
    @GET("occupation-classify/{language}/{searchString}")
    suspend fun searchForOccupations(
        @Path(value = "searchString") searchString: String,
        @Path(value = "language") language: String,
        @HeaderMap headers: Map<String, String>
    ): List<RecruiterOccupation>
}
