/*
 * Supplies a ConfigManager by passing a NetworkManager and a PreferencesDatastore to
 * AppModule.provideConfigManager. The two providers are stored at construction and only read when
 * get() runs, so both inputs are resolved lazily and again on every get() call. The factory keeps
 * no result of its own.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigManagerFactory implements Factory<ConfigManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public AppModule_ProvideConfigManagerFactory(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public ConfigManager get() {
    // Java evaluates arguments left to right, so the NetworkManager is obtained before the
    // PreferencesDatastore.
    return provideConfigManager(networkManagerProvider.get(), preferencesDatastoreProvider.get());
  }

  public static AppModule_ProvideConfigManagerFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new AppModule_ProvideConfigManagerFactory(networkManagerProvider, preferencesDatastoreProvider);
  }

  public static ConfigManager provideConfigManager(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no injection site ever receives a null ConfigManager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigManager(networkManager, preferencesDatastore));
  }
}
