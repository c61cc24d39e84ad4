/*
 * Builds ViewCVViewModel instances for Dagger. The constructor only stores two providers. Each get
 * call then pulls a NetworkManager and a UserDataManager from them and hands both to newInstance.
 */
package com.welnotro.jobswipe.ui.mycv;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewCVViewModel_Factory implements Factory<ViewCVViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public ViewCVViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    // Providers are stored without being called, so no dependency is created until get runs.
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public ViewCVViewModel get() {
    // The providers are read on every call, so whether two view models share a manager depends on
    // how those providers are bound.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static ViewCVViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new ViewCVViewModel_Factory(networkManagerProvider, userDataManagerProvider);
  }

  /**
   * Lets callers that already hold both managers build the view model without any providers.
   */
  public static ViewCVViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return new ViewCVViewModel(networkManager, userDataManager);
  }
}
