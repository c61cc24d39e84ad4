/*
 * Builds SigninViewModel instances for Dagger from four providers: session, network, config and
 * resource objects. create stores the providers once. Each get() then takes one value from every
 * provider and passes them to newInstance, which calls the constructor. Code that already has the
 * four dependencies can call newInstance directly and skip the providers.
 */
package com.welnotro.jobswipe.ui.login.signin;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninViewModel_Factory implements Factory<SigninViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Supplies the fourth constructor argument; unlike its siblings the field name has no extra
   * Provider suffix.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public SigninViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SigninViewModel get() {
    // Arguments are passed in constructor order: session, network, config, resources. Reordering
    // them would fail to compile only where the types differ, so keep this order in step with the
    // constructor. A new view model is built on each call.
    return newInstance(sessionManagerProvider.get(), networkManagerProvider.get(), configManagerProvider.get(), resourceProvider.get());
  }

  public static SigninViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SigninViewModel_Factory(sessionManagerProvider, networkManagerProvider, configManagerProvider, resourceProvider);
  }

  public static SigninViewModel newInstance(SessionManager sessionManager,
      NetworkManager networkManager, ConfigManager configManager, ResourceProvider resourceProvider) {
    // Does no null checks; any argument is handed to the constructor as given.
    return new SigninViewModel(sessionManager, networkManager, configManager, resourceProvider);
  }
}
