/*
 * Builds MyCareerSavedCoursesViewModel objects from one NetworkManager provider. get() fetches a
 * NetworkManager and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCareerSavedCoursesViewModel_Factory implements Factory<MyCareerSavedCoursesViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  public MyCareerSavedCoursesViewModel_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public MyCareerSavedCoursesViewModel get() {
    // Nothing is stored, so every get() returns a new view model with whatever NetworkManager the
    // provider gives.
    return newInstance(networkManagerProvider.get());
  }

  public static MyCareerSavedCoursesViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new MyCareerSavedCoursesViewModel_Factory(networkManagerProvider);
  }

  public static MyCareerSavedCoursesViewModel newInstance(NetworkManager networkManager) {
    return new MyCareerSavedCoursesViewModel(networkManager);
  }
}
