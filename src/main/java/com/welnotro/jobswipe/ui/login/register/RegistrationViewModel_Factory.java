/*
 * Builds a RegistrationViewModel by constructor injection from five stored providers: session,
 * network, configuration, preferences datastore and resources. The constructor and create only
 * keep the providers. get resolves all five on every call and hands them to newInstance, so each
 * get yields a new view model. newInstance is the bare constructor call and can be used directly
 * with ready values.
 */
package com.welnotro.jobswipe.ui.login.register;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public RegistrationViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The five providers are resolved left to right in constructor parameter order. If one get
    // throws, no view model is built and the providers after it are never asked.
    return newInstance(sessionManagerProvider.get(), networkManagerProvider.get(), configManagerProvider.get(), preferencesDatastoreProvider.get(), resourceProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new RegistrationViewModel_Factory(sessionManagerProvider, networkManagerProvider, configManagerProvider, preferencesDatastoreProvider, resourceProvider);
  }

  public static RegistrationViewModel newInstance(SessionManager sessionManager,
      NetworkManager networkManager, ConfigManager configManager,
      PreferencesDatastore preferencesDatastore, ResourceProvider resourceProvider) {
    // Arguments bind by position. Since all five types differ, reordering the view model's
    // constructor makes this line fail to compile rather than silently swapping values.
    return new RegistrationViewModel(sessionManager, networkManager, configManager, preferencesDatastore, resourceProvider);
  }
}
