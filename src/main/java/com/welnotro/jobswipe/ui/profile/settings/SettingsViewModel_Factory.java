/*
 * Creates a SettingsViewModel for Dagger from five dependencies: network and user data managers, a
 * preferences datastore, notification utilities and a config manager. The constructor only stores
 * the five providers. get resolves each provider in parameter order and hands the results to
 * newInstance, which calls the view model constructor.
 */
package com.welnotro.jobswipe.ui.profile.settings;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.NotificationUtils;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The providers are stored, not called, so creating the factory builds no dependency; each one
   * is resolved only when get runs.
   */
  public SettingsViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates arguments left to right, so NetworkManager resolves first and ConfigManager
    // last. If any provider throws, construction stops and the exception reaches the caller. Each
    // call yields a new SettingsViewModel.
    return newInstance(networkManagerProvider.get(), userDataManagerProvider.get(), preferencesDatastoreProvider.get(), notificationUtilsProvider.get(), configManagerProvider.get());
  }

  /**
   * Static entry point used by a component. It behaves the same as calling the constructor and
   * takes the providers in the same order.
   */
  public static SettingsViewModel_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SettingsViewModel_Factory(networkManagerProvider, userDataManagerProvider, preferencesDatastoreProvider, notificationUtilsProvider, configManagerProvider);
  }

  /**
   * Every parameter has a distinct type, so if this order drifts from the constructor's, the code
   * fails to compile instead of passing a dependency to the wrong parameter.
   */
  public static SettingsViewModel newInstance(NetworkManager networkManager,
      UserDataManager userDataManager, PreferencesDatastore preferencesDatastore,
      NotificationUtils notificationUtils, ConfigManager configManager) {
    return new SettingsViewModel(networkManager, userDataManager, preferencesDatastore, notificationUtils, configManager);
  }
}
