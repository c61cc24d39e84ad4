/*
 * Builds FeedbackViewModel instances for Dagger from a single NetworkManager provider, which get
 * resolves again on each call before it delegates to newInstance. create wraps a provider in a new
 * factory. newInstance builds the view model from a NetworkManager the caller already holds.
 */
package com.welnotro.jobswipe.ui.profile.feedback;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  public FeedbackViewModel_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(networkManagerProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<NetworkManager> networkManagerProvider) {
    return new FeedbackViewModel_Factory(networkManagerProvider);
  }

  public static FeedbackViewModel newInstance(NetworkManager networkManager) {
    return new FeedbackViewModel(networkManager);
  }
}
