/*
 * Builds MyCareerSearchViewModel objects from a NetworkManager provider. get() pulls one
 * NetworkManager and hands it to newInstance, which calls the constructor. create wraps a provider
 * in a new factory.
 */
package com.welnotro.jobswipe.ui.mycareer.search;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCareerSearchViewModel_Factory implements Factory<MyCareerSearchViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  public MyCareerSearchViewModel_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public MyCareerSearchViewModel get() {
    // No caching takes place, so every get() produces a separate view model.
    return newInstance(networkManagerProvider.get());
  }

  public static MyCareerSearchViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new MyCareerSearchViewModel_Factory(networkManagerProvider);
  }

  public static MyCareerSearchViewModel newInstance(NetworkManager networkManager) {
    return new MyCareerSearchViewModel(networkManager);
  }
}
