/*
 * Builds CompanySelectionViewModel instances from four Providers for a SessionManager, a
 * UserDataManager, a NetworkManager and a ResourceProvider. create wraps the Providers, get pulls
 * one value from each and passes them to newInstance, which calls the constructor; no instance is
 * cached, so every get call yields a new view model.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanySelectionViewModel_Factory implements Factory<CompanySelectionViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CompanySelectionViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CompanySelectionViewModel get() {
    // Providers are queried left to right in constructor order, session first and resources last,
    // so a Provider that throws stops the later ones from being asked.
    return newInstance(sessionManagerProvider.get(), userDataManagerProvider.get(), networkManagerProvider.get(), resourceProvider.get());
  }

  public static CompanySelectionViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CompanySelectionViewModel_Factory(sessionManagerProvider, userDataManagerProvider, networkManagerProvider, resourceProvider);
  }

  /**
   * Takes its arguments in the constructor's order and passes them straight through, so it works
   * without any Providers.
   */
  public static CompanySelectionViewModel newInstance(SessionManager sessionManager,
      UserDataManager userDataManager, NetworkManager networkManager,
      ResourceProvider resourceProvider) {
    return new CompanySelectionViewModel(sessionManager, userDataManager, networkManager, resourceProvider);
  }
}
