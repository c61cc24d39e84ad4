/*
 * Supplies the app-wide singletons that Hilt injects: the managers, the shared Gson, location and
 * geocoding helpers, and the shortlist listener. Each provider is scoped to SingletonComponent, so
 * Hilt calls it at most once per application and gives every consumer the same object. Hilt orders
 * construction from the parameter lists, not from the order in this file. For example,
 * SessionManager needs NotificationUtils, which needs UserDataManager, which in turn needs
 * NetworkManager from NetworkModule and PreferencesDatastore from here.
 */
package com.welnotro.jobswipe.di

import android.content.Context
import android.location.Geocoder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welnotro.jobswipe.network.DateDeserializer
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.PermissionsManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.SimpleLocationManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.NotificationUtils
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.ResourceProvider
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.Date

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * All six collaborators are singletons, so the session shares the same network, storage,
     * broadcast and analytics instances as every other consumer.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        networkManager: NetworkManager,
        preferencesDatastore: PreferencesDatastore,
        userDataManager: UserDataManager,
        localBroadcastManager: LocalBroadcastManager,
        notificationUtils: NotificationUtils,
        analyticsManager: AnalyticsManager
    ) = SessionManager(
        networkManager,
        preferencesDatastore,
        userDataManager,
        localBroadcastManager,
        notificationUtils,
        analyticsManager
    )

    /**
     * LocalBroadcastManager.getInstance already keeps one instance per process, so scoping it here
     * hands that same instance to SessionManager and the authorization interceptor.
     */
    @Provides
    @Singleton
    fun provideLocalBroadcastManager(@ApplicationContext context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    @Provides
    @Singleton
    fun provideResourceProvider(@ApplicationContext context: Context) =
        ResourceProvider(context)

    /**
     * Receives the Gson from providesGson, the same instance with the Date adapter that the main
     * Retrofit converter uses.
     */
    @Provides
    @Singleton
    fun providePreferencesDatastore(
        @ApplicationContext context: Context,
        gson: Gson
    ) : PreferencesDatastore =
        PreferencesDatastore(context, gson)

    @Provides
    @Singleton
    fun provideConfigManager(
        networkManager: NetworkManager,
        preferencesDatastore: PreferencesDatastore
    ): ConfigManager = ConfigManager(networkManager, preferencesDatastore)

    @Provides
    @Singleton
    fun provideUserDataManager(
        networkManager: NetworkManager,
        preferencesDatastore: PreferencesDatastore,
        analyticsManager: AnalyticsManager
    ) : UserDataManager =
        UserDataManager(networkManager, preferencesDatastore, analyticsManager)

    @Provides
    @Singleton
    fun providePermissionManager(@ApplicationContext context: Context) =
        PermissionsManager(context)

    @Provides
    @Singleton
    fun provideNotificationUtils(
        networkManager: NetworkManager,
        userDataManager: UserDataManager
    ): NotificationUtils = NotificationUtils(networkManager, userDataManager)

    @Provides
    @Singleton
    fun provideAnalyticsManager(@ApplicationContext context: Context): AnalyticsManager =
        AnalyticsManager(context)

    /**
     * registerTypeAdapter binds DateDeserializer to exactly java.util.Date, not to its subclasses.
     * The recruiter Retrofit in NetworkModule creates its own default Gson, so it does not get
     * this adapter.
     */
    @Provides
    @Singleton
    fun providesGson(
    ) : Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .create()

    @Provides
    @Singleton
    fun providesJobSwipeCVViewHelper() = JobSwipeCVViewHelper()

    /**
     * The fused location client is created once, from the application context, and is shared
     * through this singleton manager.
     */
    @Provides
    @Singleton
    fun providesSimpleLocationManager(
        @ApplicationContext context: Context,
        permissionsManager: PermissionsManager
    ) = SimpleLocationManager(
        LocationServices.getFusedLocationProviderClient(context),
        permissionsManager
    )

    /**
     * Geocoder(context) returns results in the device's default locale.
     */
    @Provides
    @Singleton
    fun providesGeocoder(@ApplicationContext context: Context) = Geocoder(context)

    /**
     * NetworkModule passes this one instance to NetworkManager, and every other injection site
     * receives that same object.
     */
    @Singleton
    @Provides
    fun providesShortlistContentListener(): ShortlistContentListener = ShortlistContentListener()
}
