/*
 * Builds CompanySearchViewModel instances from a Provider of NetworkManager. Each get call draws a
 * NetworkManager from the Provider and passes it to newInstance, which runs the constructor;
 * nothing is cached, so every call yields a new view model.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanySearchViewModel_Factory implements Factory<CompanySearchViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  public CompanySearchViewModel_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CompanySearchViewModel get() {
    return newInstance(networkManagerProvider.get());
  }

  public static CompanySearchViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new CompanySearchViewModel_Factory(networkManagerProvider);
  }

  /**
   * Lets callers build the view model with a NetworkManager already in hand.
   */
  public static CompanySearchViewModel newInstance(NetworkManager networkManager) {
    return new CompanySearchViewModel(networkManager);
  }
}
