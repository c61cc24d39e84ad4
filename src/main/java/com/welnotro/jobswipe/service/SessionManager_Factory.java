/*
 * Creates a SessionManager for dependency injection from six collaborators: network access, stored
 * preferences, user data, local broadcasts, notification helpers and analytics. get() resolves
 * every provider and passes the results to newInstance, which calls the constructor. create only
 * wraps the providers, so no dependency is built until get() is called.
 */
package com.welnotro.jobswipe.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.NotificationUtils;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Providers are stored rather than resolved here, which defers building dependencies such as
   * NetworkManager and UserDataManager until a SessionManager is requested.
   */
  public SessionManager_Factory(Provider<NetworkManager> networkManagerProvider,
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
    // Resolution follows the argument list left to right, so NetworkManager is obtained before
    // UserDataManager. UserDataManager's own factory also takes a NetworkManager provider, and
    // whether both receive one instance depends on how that provider is scoped.
    return newInstance(networkManagerProvider.get(), preferencesDatastoreProvider.get(), userDataManagerProvider.get(), localBroadcastManagerProvider.get(), notificationUtilsProvider.get(), analyticsManagerProvider.get());
  }

  public static SessionManager_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SessionManager_Factory(networkManagerProvider, preferencesDatastoreProvider, userDataManagerProvider, localBroadcastManagerProvider, notificationUtilsProvider, analyticsManagerProvider);
  }

  public static SessionManager newInstance(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore, UserDataManager userDataManager,
      LocalBroadcastManager localBroadcastManager, NotificationUtils notificationUtils,
      AnalyticsManager analyticsManager) {
    // Parameter order here must match SessionManager's constructor; the six types are distinct, so
    // a mismatch shows up as a compile error rather than a wrong wiring.
    return new SessionManager(networkManager, preferencesDatastore, userDataManager, localBroadcastManager, notificationUtils, analyticsManager);
  }
}
