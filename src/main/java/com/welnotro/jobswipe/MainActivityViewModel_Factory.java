/*
 * Builds MainActivityViewModel instances for Dagger from six dependency providers held in final
 * fields. Each get() call asks every provider for a value and passes the six values to
 * newInstance, which calls the view model's constructor. The static create method only wraps the
 * providers in a new factory. newInstance lets callers that already hold the dependencies build
 * the view model without any providers.
 */
package com.welnotro.jobswipe;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.DeeplinkManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched when the factory is
   * built; each dependency is resolved only when get() runs.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public MainActivityViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are queried left to right in this order, and the argument positions must match
    // newInstance's parameters exactly, because swapping two values of different types would fail
    // to compile.
    return newInstance(sessionManagerProvider.get(), userDataManagerProvider.get(), networkManagerProvider.get(), deeplinkManagerProvider.get(), configManagerProvider.get(), preferencesDatastoreProvider.get());
  }

  /**
   * Does no validation or caching; calling it twice with the same providers yields two independent
   * factories.
   */
  public static MainActivityViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new MainActivityViewModel_Factory(sessionManagerProvider, userDataManagerProvider, networkManagerProvider, deeplinkManagerProvider, configManagerProvider, preferencesDatastoreProvider);
  }

  /**
   * Bypasses the providers entirely, so whatever objects the caller passes, including null, reach
   * the constructor unchanged.
   */
  public static MainActivityViewModel newInstance(SessionManager sessionManager,
      UserDataManager userDataManager, NetworkManager networkManager,
      DeeplinkManager deeplinkManager, ConfigManager configManager,
      PreferencesDatastore preferencesDatastore) {
    return new MainActivityViewModel(sessionManager, userDataManager, networkManager, deeplinkManager, configManager, preferencesDatastore);
  }
}
