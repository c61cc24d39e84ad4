/*
 * Builds UploadCVViewModel instances for Dagger from a NetworkManager provider and a
 * UserDataManager provider held since construction. get fetches one value from each, network
 * manager first, and newInstance passes them to the constructor in that order. create makes a new
 * factory per call.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadCVViewModel_Factory implements Factory<UploadCVViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public UploadCVViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public UploadCVViewModel get() {
    // The providers are asked on every call, so sharing of managers between view models follows
    // the providers' scoping, not this factory.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static UploadCVViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new UploadCVViewModel_Factory(networkManagerProvider, userDataManagerProvider);
  }

  public static UploadCVViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return new UploadCVViewModel(networkManager, userDataManager);
  }
}
