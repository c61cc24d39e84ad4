/*
 * Builds MyCareerRecommendedViewModel objects from two providers. get() pulls a UserDataManager
 * and then a NetworkManager and passes both to newInstance, which calls the view model's
 * constructor. create only wraps the two providers in a new factory. Nothing is cached here, so
 * each get() returns a fresh view model.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCareerRecommendedViewModel_Factory implements Factory<MyCareerRecommendedViewModel> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public MyCareerRecommendedViewModel_Factory(Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public MyCareerRecommendedViewModel get() {
    // The argument order must match newInstance and the constructor: user data first, network
    // second. Swapping the providers would not compile, because the types differ.
    return newInstance(userDataManagerProvider.get(), networkManagerProvider.get());
  }

  public static MyCareerRecommendedViewModel_Factory create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new MyCareerRecommendedViewModel_Factory(userDataManagerProvider, networkManagerProvider);
  }

  public static MyCareerRecommendedViewModel newInstance(UserDataManager userDataManager,
      NetworkManager networkManager) {
    return new MyCareerRecommendedViewModel(userDataManager, networkManager);
  }
}
