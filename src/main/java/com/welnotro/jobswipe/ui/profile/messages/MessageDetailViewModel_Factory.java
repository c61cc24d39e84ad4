/*
 * Builds a MessageDetailViewModel for Dagger. get resolves a NetworkManager and then a
 * UserDataManager from their providers and passes both, in that order, to the view model
 * constructor through newInstance.
 */
package com.welnotro.jobswipe.ui.profile.messages;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailViewModel_Factory implements Factory<MessageDetailViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public MessageDetailViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public MessageDetailViewModel get() {
    // Each call asks both providers again and returns a new view model. Whether the managers are
    // new as well depends on how their bindings are scoped.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static MessageDetailViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new MessageDetailViewModel_Factory(networkManagerProvider, userDataManagerProvider);
  }

  /**
   * This static path skips the providers, for callers that already hold both managers. The
   * argument order must match the constructor.
   */
  public static MessageDetailViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return new MessageDetailViewModel(networkManager, userDataManager);
  }
}
