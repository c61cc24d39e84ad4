/*
 * Builds JobsViewModel instances from three Providers supplying a PreferencesDatastore, a
 * UserDataManager and a ResourceProvider. create wraps the Providers in a factory, and each get
 * call draws one value from every Provider and hands them to newInstance, which calls the
 * constructor with the arguments in that order.
 */
package com.welnotro.jobswipe.ui.jobs;

import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsViewModel_Factory implements Factory<JobsViewModel> {
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  public JobsViewModel_Factory(Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public JobsViewModel get() {
    // No instance is cached here, so every get call builds a new view model; the Providers are
    // queried in constructor order, datastore first and resources last.
    return newInstance(preferencesDatastoreProvider.get(), userDataManagerProvider.get(), resourcesProvider.get());
  }

  public static JobsViewModel_Factory create(
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new JobsViewModel_Factory(preferencesDatastoreProvider, userDataManagerProvider, resourcesProvider);
  }

  /**
   * Usable without Providers when the three dependencies are already at hand.
   */
  public static JobsViewModel newInstance(PreferencesDatastore preferencesDatastore,
      UserDataManager userDataManager, ResourceProvider resources) {
    return new JobsViewModel(preferencesDatastore, userDataManager, resources);
  }
}
