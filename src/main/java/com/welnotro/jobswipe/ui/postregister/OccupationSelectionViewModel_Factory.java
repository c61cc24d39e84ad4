/*
 * Creates OccupationSelectionViewModel instances from three providers: ConfigManager,
 * ResourceProvider and UserDataManager. get resolves all three in that order and forwards them to
 * newInstance, which calls the constructor. create stores the providers unresolved, so each get
 * call resolves them again and returns a new view model.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OccupationSelectionViewModel_Factory implements Factory<OccupationSelectionViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Unlike its siblings, this field has no "Provider" suffix. It holds a Provider of
   * ResourceProvider, not a ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public OccupationSelectionViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.resourceProvider = resourceProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public OccupationSelectionViewModel get() {
    // The argument order must match newInstance: config, resources, user data. Each get call
    // resolves every provider once.
    return newInstance(configManagerProvider.get(), resourceProvider.get(), userDataManagerProvider.get());
  }

  public static OccupationSelectionViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    // No dependency is resolved here. The providers are only captured for later get calls.
    return new OccupationSelectionViewModel_Factory(configManagerProvider, resourceProvider, userDataManagerProvider);
  }

  /**
   * Static path for callers that already have the three dependencies. It bypasses the providers
   * entirely.
   */
  public static OccupationSelectionViewModel newInstance(ConfigManager configManager,
      ResourceProvider resourceProvider, UserDataManager userDataManager) {
    return new OccupationSelectionViewModel(configManager, resourceProvider, userDataManager);
  }
}
