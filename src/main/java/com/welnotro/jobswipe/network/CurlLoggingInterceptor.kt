/*
 * Logs each request through Timber as a curl command, then passes the request on unchanged.
 * Because the log is written before proceed, it appears even if the call then fails. curlString
 * starts with the URL and adds --head for HEAD, or -X for any method other than GET and HEAD. It
 * adds one -H per header name except Cookie, and the body as -d when it is neither multipart nor
 * empty. The pieces are joined with a backslash, newline and tab, so the command spans several
 * lines.
 */
package com.welnotro.jobswipe.network

import java.io.IOException
import java.util.ArrayList

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

import timber.log.Timber

class CurlLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        Timber.d("--- curl Request ---")

        val curlCmd = curlString(request)

        Timber.d(curlCmd)

        Timber.d("--------------------")

        return chain.proceed(request)
    }

    /**
     * Returns a curl command as a string.
     */
    private fun curlString(request: Request): String {
        // initiate with curl and the url tested
        var curl = "curl " + request.url.toString()

        if (request.method.equals("HEAD", ignoreCase = true)) {
            curl += " --head"
        }

        val list: MutableList<String> = ArrayList()
        list.add(curl)

        if (request.method != "GET" && request.method != "HEAD") {
            list.add("-X " + request.method)
        }

        for (name in request.headers.names()
            .filter { it.equals("Cookie", ignoreCase = true).not() }) {
            // request.header(name) returns only the last value for a name, so a repeated header is
            // logged once.
            list.add("-H '" + name + ": " + request.header(name) + "'")
        }

        when (request.body) {
            is MultipartBody -> {
                list.add("MultipartBody requests not supported in CurlLoggingInterceptor")
            }

            else -> {
                val body = bodyToString(request)
                if (!body.isNullOrEmpty()) {
                    list.add("-d '$body'")
                }
            }
        }

        return list.joinToString(separator = " \\\n\t")
    }

    //reads the request body as a string
    private fun bodyToString(request: Request): String? {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            null
        }
    }
}
