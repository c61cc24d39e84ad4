/*
 * Builds ApplyViewModel instances from four dependency Providers. create and the constructor only
 * store the Providers; get pulls one value from each, in constructor order, and passes them to
 * newInstance, which calls the ApplyViewModel constructor. newInstance can also be called directly
 * with ready-made dependencies, skipping the Providers.
 */
package com.welnotro.jobswipe.ui.apply;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyViewModel_Factory implements Factory<ApplyViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ApplyViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ApplyViewModel get() {
    // Every Provider is asked again on each call, so repeated get() calls yield distinct
    // ApplyViewModel objects, while dependencies are shared only if their Providers return the
    // same instance.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get(), resourceProvider.get(), analyticsManagerProvider.get());
  }

  public static ApplyViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ApplyViewModel_Factory(networkManagerProvider, userDataManagerProvider, resourceProvider, analyticsManagerProvider);
  }

  public static ApplyViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager, ResourceProvider resourceProvider,
      AnalyticsManager analyticsManager) {
    // Argument order must match the ApplyViewModel constructor: network manager, user data
    // manager, resource provider, analytics manager.
    return new ApplyViewModel(networkManager, userDataManager, resourceProvider, analyticsManager);
  }
}
