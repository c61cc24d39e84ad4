/*
 * Creates JobDetailViewModel objects from a NetworkManager Provider and a ResourceProvider
 * Provider: get fetches one value from each and passes them to newInstance, which calls the
 * constructor.
 */
package com.welnotro.jobswipe.ui.job;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDetailViewModel_Factory implements Factory<JobDetailViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public JobDetailViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public JobDetailViewModel get() {
    // Fresh values are requested on every call, so each get() returns a new view model.
    return newInstance(networkManagerProvider.get(), resourceProvider.get());
  }

  public static JobDetailViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new JobDetailViewModel_Factory(networkManagerProvider, resourceProvider);
  }

  public static JobDetailViewModel newInstance(NetworkManager networkManager,
      ResourceProvider resourceProvider) {
    // Argument order must match the constructor: network manager first, then resource provider.
    return new JobDetailViewModel(networkManager, resourceProvider);
  }
}
