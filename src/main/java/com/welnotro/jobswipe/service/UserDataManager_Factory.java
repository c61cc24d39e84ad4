/*
 * Produces a UserDataManager for dependency injection from a NetworkManager, a
 * PreferencesDatastore and an AnalyticsManager, each fetched from its provider inside get().
 * create wraps the three providers, and newInstance calls the constructor with ready values.
 */
package com.welnotro.jobswipe.service;

import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataManager_Factory implements Factory<UserDataManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UserDataManager_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UserDataManager get() {
    // All three providers are called on every get(), and a new UserDataManager is built each time,
    // so any reuse across callers has to come from the scope of the binding that uses this
    // factory; arguments follow the constructor's parameter order.
    return newInstance(networkManagerProvider.get(), preferencesDatastoreProvider.get(), analyticsManagerProvider.get());
  }

  public static UserDataManager_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UserDataManager_Factory(networkManagerProvider, preferencesDatastoreProvider, analyticsManagerProvider);
  }

  public static UserDataManager newInstance(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore, AnalyticsManager analyticsManager) {
    return new UserDataManager(networkManager, preferencesDatastore, analyticsManager);
  }
}
