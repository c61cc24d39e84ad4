/*
 * Supplies the SessionManager, which depends on six collaborators: network access, stored
 * preferences, user data, the local broadcast manager, notification helpers and analytics. Each is
 * held as a Provider and resolved only inside get(), which then hands all six to
 * AppModule.provideSessionManager. The UserDataManager and NotificationUtils factories in this
 * package need their own inputs, including NetworkManager, so one get() here can pull a chain of
 * objects through the graph. No result is cached by this class.
 */
package com.welnotro.jobswipe.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.NotificationUtils;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Each of the six providers is stored unresolved, so nothing is requested from the graph until
   * get() runs.
   */
  public AppModule_ProvideSessionManagerFactory(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SessionManager get() {
    // The providers are queried left to right, NetworkManager first and AnalyticsManager last. All
    // six must return before the module method is called, and an exception from any of them aborts
    // the whole call.
    return provideSessionManager(networkManagerProvider.get(), preferencesDatastoreProvider.get(), userDataManagerProvider.get(), localBroadcastManagerProvider.get(), notificationUtilsProvider.get(), analyticsManagerProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppModule_ProvideSessionManagerFactory(networkManagerProvider, preferencesDatastoreProvider, userDataManagerProvider, localBroadcastManagerProvider, notificationUtilsProvider, analyticsManagerProvider);
  }

  public static SessionManager provideSessionManager(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore, UserDataManager userDataManager,
      LocalBroadcastManager localBroadcastManager, NotificationUtils notificationUtils,
      AnalyticsManager analyticsManager) {
    // A null SessionManager from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(networkManager, preferencesDatastore, userDataManager, localBroadcastManager, notificationUtils, analyticsManager));
  }
}
