/*
 * Builds RegisterUploadCVViewModel instances for Dagger. It holds one Provider per constructor
 * dependency, and get resolves all three of them again on every call. The static create method
 * wraps providers in a new factory. newInstance builds a view model straight from values the
 * caller already has, so both paths end in the same constructor call.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterUploadCVViewModel_Factory implements Factory<RegisterUploadCVViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public RegisterUploadCVViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RegisterUploadCVViewModel get() {
    // Providers are resolved in constructor order: config, then user data, then network. Whether
    // each one returns a shared or a fresh object depends on how that provider was bound, not on
    // this factory.
    return newInstance(configManagerProvider.get(), userDataManagerProvider.get(), networkManagerProvider.get());
  }

  public static RegisterUploadCVViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new RegisterUploadCVViewModel_Factory(configManagerProvider, userDataManagerProvider, networkManagerProvider);
  }

  public static RegisterUploadCVViewModel newInstance(ConfigManager configManager,
      UserDataManager userDataManager, NetworkManager networkManager) {
    return new RegisterUploadCVViewModel(configManager, userDataManager, networkManager);
  }
}
