/*
 * Dagger factory for UserUploadCVViewModel, whose only dependency is a UserDataManager. The
 * provider is fixed at construction, and each get asks it for a value and passes that to
 * newInstance, which calls the constructor.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUploadCVViewModel_Factory implements Factory<UserUploadCVViewModel> {
  private final Provider<UserDataManager> userDataManagerProvider;

  public UserUploadCVViewModel_Factory(Provider<UserDataManager> userDataManagerProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public UserUploadCVViewModel get() {
    // The provider is queried per call, so its scoping decides whether view models share one
    // manager.
    return newInstance(userDataManagerProvider.get());
  }

  public static UserUploadCVViewModel_Factory create(
      Provider<UserDataManager> userDataManagerProvider) {
    return new UserUploadCVViewModel_Factory(userDataManagerProvider);
  }

  public static UserUploadCVViewModel newInstance(UserDataManager userDataManager) {
    return new UserUploadCVViewModel(userDataManager);
  }
}
