/*
 * Builds CountrySelectionViewModel instances for Dagger from a ConfigManager provider and a
 * UserDataManager provider. get() resolves both, and newInstance passes them to the constructor
 * with the config manager first.
 */
package com.welnotro.jobswipe.ui.profile.location;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySelectionViewModel_Factory implements Factory<CountrySelectionViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public CountrySelectionViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public CountrySelectionViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model even when
    // the managers themselves are shared.
    return newInstance(configManagerProvider.get(), userDataManagerProvider.get());
  }

  public static CountrySelectionViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new CountrySelectionViewModel_Factory(configManagerProvider, userDataManagerProvider);
  }

  public static CountrySelectionViewModel newInstance(ConfigManager configManager,
      UserDataManager userDataManager) {
    // Can be called directly with already-resolved managers, with no factory or providers
    // involved.
    return new CountrySelectionViewModel(configManager, userDataManager);
  }
}
