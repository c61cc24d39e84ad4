package com.welnotro.jobswipe.ui.mycv.jobswipecv;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSwipeCVViewModel_Factory implements Factory<JobSwipeCVViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the four
   * dependencies.
   */
  public JobSwipeCVViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.configManagerProvider = configManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public JobSwipeCVViewModel get() {
    // Provider get calls run left to right, in the same order as newInstance's parameters. Any
    // side effects of creating these dependencies happen in that order on every call.
    return newInstance(networkManagerProvider.get(), preferencesDatastoreProvider.get(), configManagerProvider.get(), userDataManagerProvider.get());
  }

  public static JobSwipeCVViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new JobSwipeCVViewModel_Factory(networkManagerProvider, preferencesDatastoreProvider, configManagerProvider, userDataManagerProvider);
  }

  /**
   * Usable without providers when all four dependencies are already at hand. The argument order
   * must match the view model constructor.
   */
  public static JobSwipeCVViewModel newInstance(NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore, ConfigManager configManager,
      UserDataManager userDataManager) {
    return new JobSwipeCVViewModel(networkManager, preferencesDatastore, configManager, userDataManager);
  }
}
