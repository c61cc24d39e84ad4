/*
 * Builds NotificationUtils for Dagger from two injected providers, one for NetworkManager and one
 * for UserDataManager. get() asks both providers for their dependencies at call time and hands
 * them to newInstance, which callers can also use directly when they already hold both managers.
 */
package com.welnotro.jobswipe.util;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public NotificationUtils_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public NotificationUtils get() {
    // The two providers are queried in argument order, network manager first, on every call, and
    // the returned NotificationUtils is never cached.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static NotificationUtils_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new NotificationUtils_Factory(networkManagerProvider, userDataManagerProvider);
  }

  public static NotificationUtils newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return new NotificationUtils(networkManager, userDataManager);
  }
}
