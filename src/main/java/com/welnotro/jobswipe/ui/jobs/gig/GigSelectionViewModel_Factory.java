/*
 * Builds GigSelectionViewModel instances for Dagger from five stored providers. The create method
 * and the constructor only keep the providers. The get method pulls one value from each provider
 * and passes all five to newInstance, which calls the view-model constructor. Nothing is resolved
 * until get runs, and every get call builds a new view model from whatever the providers return at
 * that moment. The static newInstance lets callers that already hold the five dependencies skip
 * the providers.
 */
package com.welnotro.jobswipe.ui.jobs.gig;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GigSelectionViewModel_Factory implements Factory<GigSelectionViewModel> {
  // Providers are stored instead of resolved values so that lookup is deferred to get. The five
  // fields mirror the constructor parameters one for one.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public GigSelectionViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GigSelectionViewModel get() {
    // Arguments follow the constructor's order: session, user data, config, network, resources.
    // All five types differ, so a wrong order fails to compile rather than silently mixing values
    // up. If any provider throws, no view model is built.
    return newInstance(sessionManagerProvider.get(), userDataManagerProvider.get(), configManagerProvider.get(), networkManagerProvider.get(), resourceProvider.get());
  }

  public static GigSelectionViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    // A plain static wrapper around the constructor. It keeps the providers as given and calls
    // none of them here.
    return new GigSelectionViewModel_Factory(sessionManagerProvider, userDataManagerProvider, configManagerProvider, networkManagerProvider, resourceProvider);
  }

  public static GigSelectionViewModel newInstance(SessionManager sessionManager,
      UserDataManager userDataManager, ConfigManager configManager, NetworkManager networkManager,
      ResourceProvider resourceProvider) {
    return new GigSelectionViewModel(sessionManager, userDataManager, configManager, networkManager, resourceProvider);
  }
}
