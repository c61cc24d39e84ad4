/*
 * Searches occupations on a separate recruiter service through its own Retrofit client and passes
 * the results to success and failure lambdas. The service is built once per instance, with a base
 * URL that a system property can override and a fixed header map sent on every search. Responses
 * are mapped much as in the main API client, but a 401 gets no special handling.
 */
package com.mirorex.jobswipe.network

import android.content.Context
import androidx.core.content.ContextCompat
import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.JobswipeApplication
import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.util.createErrorModel
import com.mirorex.jobswipe.util.toServerModel
import com.welnotro.jobswipe.di.NetworkModule
import com.welnotro.jobswipe.network.model.RecruiterOccupation
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RecruiterAPIClient {

    companion object {
        private const val BASE_URL = "https://recruiterapi.service.example/v1/utiliity/"

        private val HeadersMap = mapOf(
            "X-API-Key" to "YOUR_API_KEY"
        )
    }

    /**
     * The system property named by NetworkModule.RECRUITER_API_URL_SETTING wins when set;
     * otherwise getProperty returns BASE_URL, so the !! does not throw when the property is
     * absent.
     */
    private val recruiterWebService: RecruiterAPI = Retrofit.Builder()
        .baseUrl(System.getProperty(NetworkModule.RECRUITER_API_URL_SETTING, BASE_URL)!!)
        // as Retrofit does on the device: the callbacks run on the main thread
        .callbackExecutor(ContextCompat.getMainExecutor(JobswipeApplication.getContext()))
        .client(buildHttpClient(null))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(RecruiterAPI::class.java)

    /**
     * With a null interceptor, as at its one call site, only the 120-second connect and read
     * timeouts differ from OkHttp defaults.
     */
    private fun buildHttpClient(interceptor: Interceptor? = null): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    fun searchForOccupations(
        searchString: String,
        language: String,
        context: Context,
        success: ((List<RecruiterOccupation>) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        recruiterWebService.searchForOccupations(HeadersMap, searchString, language).enqueue(object : Callback<List<RecruiterOccupation>> {
            override fun onResponse(
                call: Call<List<RecruiterOccupation>>,
                response: Response<List<RecruiterOccupation>>
            ) {
                if (response.isSuccessful) {
                    // A 2xx reply with no body reaches success as an empty list rather than null.
                    success.invoke(response.body() ?: listOf())
                } else {
                    // Non-2xx replies use the parsed error body, falling back to the generic error
                    // string with success false.
                    val serverModel =
                        if (response.errorBody() != null) response.errorBody()!!
                            .createErrorModel()
                        else {
                            val generalError = ServerModel()
                            generalError.message = context.getString(R.string.Error_General)
                            generalError.success = false
                            generalError
                        }
                    failure.invoke(serverModel)
                }
            }

            override fun onFailure(call: Call<List<RecruiterOccupation>>, throwable: Throwable) {
                // Network and parsing failures are turned into a ServerModel for the caller.
                val serverModel = throwable.toServerModel()
                failure.invoke(serverModel)
            }
        })
    }

}
