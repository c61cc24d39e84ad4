/*
 * Builds a MessagesViewModel for Dagger. get resolves a NetworkManager and then a UserDataManager
 * from the stored providers and passes them, in that order, through newInstance to the view model
 * constructor.
 */
package com.welnotro.jobswipe.ui.profile.messages;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public MessagesViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Both providers are queried again on every call, and a new view model is returned each time.
    // Whether the managers are reused follows their own bindings.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static MessagesViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new MessagesViewModel_Factory(networkManagerProvider, userDataManagerProvider);
  }

  /**
   * This static path skips the providers, for callers that already hold both managers. Its
   * argument order mirrors the constructor.
   */
  public static MessagesViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return new MessagesViewModel(networkManager, userDataManager);
  }
}
