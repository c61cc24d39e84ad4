/*
 * Produces PostRegistrationOccupationSelectionViewModel instances from four providers:
 * ConfigManager, UserDataManager, NetworkManager and PreferencesDatastore. The constructor and
 * create only store the providers. get resolves each provider once, in declaration order, and
 * hands the four values to newInstance, which calls the constructor, so every get returns a fresh
 * view model built from the providers' current instances.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRegistrationOccupationSelectionViewModel_Factory implements Factory<PostRegistrationOccupationSelectionViewModel> {
  /**
   * The four provider fields are written only in the constructor and read only in get.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public PostRegistrationOccupationSelectionViewModel_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public PostRegistrationOccupationSelectionViewModel get() {
    // Order matters: config, user data, network, datastore, matching both newInstance and the
    // constructor. The four types differ, so a reordering would fail to compile rather than mix up
    // values.
    return newInstance(configManagerProvider.get(), userDataManagerProvider.get(), networkManagerProvider.get(), preferencesDatastoreProvider.get());
  }

  public static PostRegistrationOccupationSelectionViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    // Nothing is resolved at this point. Even a provider that would fail is not touched until get
    // is called.
    return new PostRegistrationOccupationSelectionViewModel_Factory(configManagerProvider, userDataManagerProvider, networkManagerProvider, preferencesDatastoreProvider);
  }

  /**
   * Used by get, and callable directly with already resolved dependencies to build the view model
   * without any provider lookup.
   */
  public static PostRegistrationOccupationSelectionViewModel newInstance(
      ConfigManager configManager, UserDataManager userDataManager, NetworkManager networkManager,
      PreferencesDatastore preferencesDatastore) {
    return new PostRegistrationOccupationSelectionViewModel(configManager, userDataManager, networkManager, preferencesDatastore);
  }
}
