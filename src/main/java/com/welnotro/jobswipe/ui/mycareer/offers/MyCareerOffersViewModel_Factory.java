/*
 * Builds MyCareerOffersViewModel instances for Dagger from NetworkManager and UserDataManager
 * providers. create only stores the two providers. Each get() takes one value from each provider
 * and passes both to newInstance, which calls the constructor. newInstance can also be used
 * directly when both dependencies are already at hand.
 */
package com.welnotro.jobswipe.ui.mycareer.offers;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCareerOffersViewModel_Factory implements Factory<MyCareerOffersViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public MyCareerOffersViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public MyCareerOffersViewModel get() {
    // Network comes first and user data second, matching the constructor's parameter order. The
    // two types differ, so swapping them would fail to compile. A new view model results from
    // every call.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static MyCareerOffersViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new MyCareerOffersViewModel_Factory(networkManagerProvider, userDataManagerProvider);
  }

  public static MyCareerOffersViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager) {
    // Passes both arguments through unchecked, so a null reaches the constructor as given.
    return new MyCareerOffersViewModel(networkManager, userDataManager);
  }
}
