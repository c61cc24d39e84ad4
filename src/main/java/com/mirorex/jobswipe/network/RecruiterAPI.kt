/*
 * Declares the occupation search: a GET whose language and search text are URL-encoded path
 * segments, e.g. "nurse aide" becomes "nurse%20aide", sent with caller-supplied headers.
 */
package com.mirorex.jobswipe.network

import com.welnotro.jobswipe.network.model.RecruiterOccupation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface RecruiterAPI {

    @GET("occupation-classify/{language}/{searchString}")
    fun searchForOccupations(
        @HeaderMap headerMap: Map<String, String>,
        @Path("searchString") searchString: String,
        @Path("language") language: String
    ): Call<List<RecruiterOccupation>>

}
