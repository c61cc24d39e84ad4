/*
 * Supplies a UserDataManager by passing a NetworkManager, a PreferencesDatastore and an
 * AnalyticsManager to AppModule.provideUserDataManager. The three providers stay unresolved until
 * get() runs, and each get() resolves all three again and calls the module method again. The same
 * three types are also among the inputs of the SessionManager factory in this package.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDataManagerFactory implements Factory<UserDataManager> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AppModule_ProvideUserDataManagerFactory(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UserDataManager get() {
    // Arguments are resolved in declaration order: NetworkManager, then PreferencesDatastore, then
    // AnalyticsManager. If an earlier provider throws, the later ones are never asked.
    return provideUserDataManager(networkManagerProvider.get(), preferencesDatastoreProvider.get(), analyticsManagerProvider.get());
  }

  public static AppModule_ProvideUserDataManagerFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppModule_ProvideUserDataManagerFactory(networkManagerProvider, preferencesDatastoreProvider, analyticsManagerProvider);
  }

  public static UserDataManager provideUserDataManager(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore, AnalyticsManager analyticsManager) {
    // A null return from the module becomes a NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDataManager(networkManager, preferencesDatastore, analyticsManager));
  }
}
