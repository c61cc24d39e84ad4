/*
 * Checks every response and broadcasts a logout through the given LocalBroadcastManager when the
 * server answers 401. The 401 response is still returned to the caller unchanged, so the caller
 * sees the failure too.
 */
package com.welnotro.jobswipe.network

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welnotro.jobswipe.util.LogoutReceiver

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val localBroadcastManager: LocalBroadcastManager) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request()) //Response 是OkHttp中的response
        if (response.code == 401) {
            logoutUser()
        }
        return response
    }

    private fun logoutUser() {
        LogoutReceiver.sendLogout(localBroadcastManager)
    }
}
