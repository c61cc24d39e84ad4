/*
 * Stamps every outgoing request with a source marker. The URL gains a source=android query
 * parameter unless its text already contains "source=". A POST body that parses as a JSON object
 * gains a "source" field unless it already has one. intercept keeps working on the builder
 * returned by addQueryParameter, so the changed URL and any replaced body reach proceed in one
 * request. A body that cannot be read or is not a JSON object is sent unchanged.
 */
package com.welnotro.jobswipe.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

private const val SOURCE_KEY = "source"
private const val DEFAULT_SOURCE = "android"

class AddSourceParameterInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = addQueryParameter(originalRequest)

        // Only POST bodies are examined, so PUT or PATCH bodies pass through untouched. post()
        // changes the builder in place, so the build() result inside the let is discarded and the
        // later build() still carries the new body.
        if (originalRequest.method == "POST") {
            originalRequest.body?.let { requestBody ->
                request.post(processApplicationJsonRequestBody(requestBody)).build()
            }
        }

        val finalRequest = request.build()
        return chain.proceed(finalRequest)
    }

    private fun addQueryParameter(originalRequest: Request): Request.Builder {
        return if (!originalRequest.url.toString().contains("$SOURCE_KEY=")) {
            originalRequest.newBuilder().url(
                originalRequest.url.newBuilder()
                    .addQueryParameter(SOURCE_KEY, DEFAULT_SOURCE).build()
            )
        } else {
            originalRequest.newBuilder()
        }
    }

    private fun processApplicationJsonRequestBody(originalRequestBody: RequestBody): RequestBody {
        var modifiedRequestBody = originalRequestBody

        bodyToString(originalRequestBody)?.let {
            try {
                val jsonObject = JSONObject(it)
                // A "source" value already in the body is kept as it is, even when it differs from
                // the default.
                if (!jsonObject.has(SOURCE_KEY)) {
                    jsonObject.put(SOURCE_KEY, DEFAULT_SOURCE)
                    // The rebuilt body keeps the original content type.
                    modifiedRequestBody = jsonObject.toString().toRequestBody(originalRequestBody.contentType())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return modifiedRequestBody
    }

    private fun bodyToString(request: RequestBody): String? =
        try {
            val buffer = Buffer()
            request.writeTo(buffer)
            val requestString = buffer.readUtf8()
            buffer.close()
            requestString
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
}
