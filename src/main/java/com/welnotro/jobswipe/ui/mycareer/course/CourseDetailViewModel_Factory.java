/*
 * Builds CourseDetailViewModel instances for Dagger from a NetworkManager provider. Each get()
 * takes one NetworkManager and hands it to newInstance, which calls the constructor.
 */
package com.welnotro.jobswipe.ui.mycareer.course;

import com.welnotro.jobswipe.service.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailViewModel_Factory implements Factory<CourseDetailViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  public CourseDetailViewModel_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CourseDetailViewModel get() {
    // Creates a new view model per call; reuse of NetworkManager depends on that binding's scope.
    return newInstance(networkManagerProvider.get());
  }

  public static CourseDetailViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new CourseDetailViewModel_Factory(networkManagerProvider);
  }

  public static CourseDetailViewModel newInstance(NetworkManager networkManager) {
    return new CourseDetailViewModel(networkManager);
  }
}
