/*
 * Builds a ConfigManager for dependency injection from a NetworkManager and a PreferencesDatastore
 * taken from their providers. create wraps the providers, and newInstance calls the constructor
 * directly for callers that already hold both.
 */
package com.welnotro.jobswipe.service;

import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManager_Factory implements Factory<ConfigManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public ConfigManager_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public ConfigManager get() {
    // Both providers are asked once per get(), and the values are passed in constructor order, so
    // reordering ConfigManager's parameters requires matching changes here and in newInstance.
    return newInstance(networkManagerProvider.get(), preferencesDatastoreProvider.get());
  }

  public static ConfigManager_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new ConfigManager_Factory(networkManagerProvider, preferencesDatastoreProvider);
  }

  public static ConfigManager newInstance(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore) {
    return new ConfigManager(networkManager, preferencesDatastore);
  }
}
