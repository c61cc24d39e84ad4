/*
 * Builds ShortlistItemsViewModel instances for Dagger from two providers, one for NetworkManager
 * and one for ShortlistContentListener. The providers are fixed at construction. get asks each
 * provider for a value, first the network manager, and passes both to newInstance, which calls the
 * view model constructor. Unlike the no-argument factories, create returns a new factory on every
 * call.
 */
package com.welnotro.jobswipe.ui.shortlist;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortlistItemsViewModel_Factory implements Factory<ShortlistItemsViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ShortlistContentListener> shortlistContentListenerProvider;

  public ShortlistItemsViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ShortlistContentListener> shortlistContentListenerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.shortlistContentListenerProvider = shortlistContentListenerProvider;
  }

  @Override
  public ShortlistItemsViewModel get() {
    // Both providers are queried on every get, so whether view models share a manager or listener
    // depends on how those providers are scoped, not on this factory.
    return newInstance(networkManagerProvider.get(), shortlistContentListenerProvider.get());
  }

  public static ShortlistItemsViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ShortlistContentListener> shortlistContentListenerProvider) {
    return new ShortlistItemsViewModel_Factory(networkManagerProvider, shortlistContentListenerProvider);
  }

  public static ShortlistItemsViewModel newInstance(NetworkManager networkManager,
      ShortlistContentListener shortlistContentListener) {
    return new ShortlistItemsViewModel(networkManager, shortlistContentListener);
  }
}
