/*
 * Builds a JobsSwipeableCardsViewModel by constructor injection, resolving a UserDataManager and a
 * NetworkManager from stored providers on each get call. create only wraps the two providers
 * without resolving them. newInstance is the bare constructor call that get delegates to, and it
 * can be used on its own with ready values.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsSwipeableCardsViewModel_Factory implements Factory<JobsSwipeableCardsViewModel> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public JobsSwipeableCardsViewModel_Factory(Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public JobsSwipeableCardsViewModel get() {
    // Resolves user data first, then network, and builds a new view model on every call.
    return newInstance(userDataManagerProvider.get(), networkManagerProvider.get());
  }

  public static JobsSwipeableCardsViewModel_Factory create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new JobsSwipeableCardsViewModel_Factory(userDataManagerProvider, networkManagerProvider);
  }

  public static JobsSwipeableCardsViewModel newInstance(UserDataManager userDataManager,
      NetworkManager networkManager) {
    return new JobsSwipeableCardsViewModel(userDataManager, networkManager);
  }
}
