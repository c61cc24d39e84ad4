/*
 * Builds JobsListViewModel instances for Dagger from three stored providers. The create method and
 * the constructor only keep the providers. The get method resolves each provider once per call and
 * passes the values to newInstance, which invokes the view-model constructor, so every get yields
 * a fresh view model. The static newInstance serves callers that already hold a ConfigManager,
 * UserDataManager and NetworkManager.
 */
package com.welnotro.jobswipe.ui.jobs.list;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobsListViewModel_Factory implements Factory<JobsListViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public JobsListViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public JobsListViewModel get() {
    // Arguments follow the constructor's order: config, user data, network. The three types
    // differ, so a misordering fails to compile. A throwing provider stops construction before any
    // view model exists.
    return newInstance(configManagerProvider.get(), userDataManagerProvider.get(), networkManagerProvider.get());
  }

  public static JobsListViewModel_Factory create(Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    // A static wrapper around the constructor; no provider is called here.
    return new JobsListViewModel_Factory(configManagerProvider, userDataManagerProvider, networkManagerProvider);
  }

  public static JobsListViewModel newInstance(ConfigManager configManager,
      UserDataManager userDataManager, NetworkManager networkManager) {
    return new JobsListViewModel(configManager, userDataManager, networkManager);
  }
}
