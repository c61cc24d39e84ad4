/*
 * Builds a MyProfileViewModel on demand. get resolves one NetworkManager and one UserDataManager
 * from the held providers and passes them to newInstance, which calls the constructor. create only
 * wraps the providers, so neither dependency is resolved until get runs, and each get yields a new
 * view model.
 */
package com.welnotro.jobswipe.ui.myprofile;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public MyProfileViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // Arguments follow the constructor's order, network manager then user data manager. Swapping
    // them would not compile, because the types differ.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static MyProfileViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new MyProfileViewModel_Factory(networkManagerProvider, userDataManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without any provider
   * lookup.
   */
  public static MyProfileViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return new MyProfileViewModel(networkManager, userDataManager);
  }
}
