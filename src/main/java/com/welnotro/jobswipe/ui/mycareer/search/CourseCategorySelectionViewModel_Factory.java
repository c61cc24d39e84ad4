/*
 * Builds CourseCategorySelectionViewModel objects from a ConfigManager provider and a
 * UserDataManager provider. get() fetches one of each, config first, and passes them to
 * newInstance, which calls the view model's constructor. create only wraps the providers. No
 * instance is kept, so each get() builds a new view model.
 */
package com.welnotro.jobswipe.ui.mycareer.search;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCategorySelectionViewModel_Factory implements Factory<CourseCategorySelectionViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public CourseCategorySelectionViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public CourseCategorySelectionViewModel get() {
    // Config must come before user data here, matching the parameter order of newInstance and the
    // constructor.
    return newInstance(configManagerProvider.get(), userDataManagerProvider.get());
  }

  public static CourseCategorySelectionViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new CourseCategorySelectionViewModel_Factory(configManagerProvider, userDataManagerProvider);
  }

  /**
   * This static entry builds the view model from ready-made objects, without any providers.
   */
  public static CourseCategorySelectionViewModel newInstance(ConfigManager configManager,
      UserDataManager userDataManager) {
    return new CourseCategorySelectionViewModel(configManager, userDataManager);
  }
}
