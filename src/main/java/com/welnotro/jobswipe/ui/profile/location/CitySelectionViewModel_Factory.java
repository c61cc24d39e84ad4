/*
 * Builds CitySelectionViewModel instances for Dagger. get() resolves a NetworkManager from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.welnotro.jobswipe.ui.profile.location;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectionViewModel_Factory implements Factory<CitySelectionViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  public CitySelectionViewModel_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CitySelectionViewModel get() {
    // The provider is queried on every call, so each get() yields a new view model, whether or not
    // the NetworkManager itself is shared.
    return newInstance(networkManagerProvider.get());
  }

  public static CitySelectionViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new CitySelectionViewModel_Factory(networkManagerProvider);
  }

  public static CitySelectionViewModel newInstance(NetworkManager networkManager) {
    return new CitySelectionViewModel(networkManager);
  }
}
