/*
 * Builds the HTTP stack behind NetworkManager: one OkHttpClient setup with source-parameter,
 * authorization and, in debug builds, logging interceptors, plus two Retrofit services whose base
 * URLs can each be overridden. Only NetworkManager and the two interceptors are scoped. The
 * client, the Retrofit instance and the API services are unscoped, so Hilt rebuilds them on every
 * injection.
 */
package com.welnotro.jobswipe.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welnotro.jobswipe.BuildConfig
import com.welnotro.jobswipe.network.AddSourceParameterInterceptor
import com.welnotro.jobswipe.network.AuthorizationInterceptor
import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.RecruiterApi
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {


    /**
     * getUserToken() runs once, when this singleton is first created, and its result is passed in
     * as a constructor argument.
     */
    @Provides
    @Singleton
    fun providesNetworkManager(
        jobSwipeApi: JobSwipeApi,
        recruiterApi: RecruiterApi,
        preferencesDatastore: PreferencesDatastore,
        shortlistContentListener: ShortlistContentListener
        ): NetworkManager =
        NetworkManager(jobSwipeApi, recruiterApi,
            preferencesDatastore.getUserToken(), shortlistContentListener)

    @Provides
    fun providesJobswipeApi(retrofit: Retrofit): JobSwipeApi =
        retrofit.create(JobSwipeApi::class.java)

    /**
     * Uses GsonConverterFactory.create() with a default Gson rather than the injected one, so the
     * Date adapter does not apply to this service.
     */
    @Provides
    fun providesRecruiterApi(okHttpClient : OkHttpClient): RecruiterApi = Retrofit.Builder()
        .baseUrl(System.getProperty(RECRUITER_API_URL_SETTING, "https://recruiter-api.app.example/v1/utiliity/")!!)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RecruiterApi::class.java)

    @Provides
    fun providesRetrofit(
        gson: Gson,
        httpClient : OkHttpClient
    ): Retrofit  {
        val gsonFactory = GsonConverterFactory.create(gson)

        // Retrofit rejects a base URL whose path does not end in '/', so an override in
        // API_URL_SETTING needs that trailing slash or build() throws. The !! cannot fail, because
        // getProperty with a default never returns null.
        return Retrofit.Builder()
            .addConverterFactory(gsonFactory)
            .baseUrl(System.getProperty(API_URL_SETTING, "https://api.app.example/")!!)
            .client(httpClient)
            .build()
    }

    @Provides
    @Singleton
    fun providesAuthorizationInterceptor(localBroadcastManager: LocalBroadcastManager)
    = AuthorizationInterceptor(localBroadcastManager)

    @Provides
    @Singleton
    fun providesAddSourceParameterInterceptor() = AddSourceParameterInterceptor()

    @Provides
    fun providesOkHttpClient(
        authorizationInterceptor: AuthorizationInterceptor,
        addSourceParameterInterceptor: AddSourceParameterInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. The source parameter
        // is therefore applied before authorization, and the debug logger, added last, sees the
        // request after both.
        val builder = OkHttpClient.Builder()
            .addInterceptor(addSourceParameterInterceptor)
            .addInterceptor(authorizationInterceptor)

        if (BuildConfig.DEBUG) {
            val level = HttpLoggingInterceptor.Level.BODY
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                setLevel(level)
            }

            builder.addInterceptor { chain ->
                val request = chain.request()

                // The level is set to HEADERS on every call before delegating, so headers, not
                // bodies, are what gets logged.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                loggingInterceptor.intercept(chain)
            }
        }

        return builder.build()
    }

    /** Settings (system properties) that point the base URLs elsewhere, e.g. at a server on this machine. */
    const val API_URL_SETTING = "jobswipe.api.url"
    const val RECRUITER_API_URL_SETTING = "jobswipe.recruiter.api.url"
}
