/*
 * Creates SelectLocationViewModel instances for Dagger from seven providers: user data, network,
 * permissions, simple location, config, resources and an Android Geocoder. The constructor stores
 * the providers, get() resolves each one, and newInstance passes the results by position to the
 * view model constructor. create() is the static entry point that builds the factory itself.
 */
package com.welnotro.jobswipe.ui.profile.location;

import android.location.Geocoder;

import com.welnotro.jobswipe.service.ConfigManager;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.PermissionsManager;
import com.welnotro.jobswipe.service.SimpleLocationManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLocationViewModel_Factory implements Factory<SelectLocationViewModel> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SimpleLocationManager> simpleLocationManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Despite its name, this field is a Provider<ResourceProvider>; get() calls get() on it to
   * obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Provider for the platform Geocoder; whichever binding supplies it decides how that Geocoder is
   * configured.
   */
  private final Provider<Geocoder> geocoderProvider;

  public SelectLocationViewModel_Factory(Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SimpleLocationManager> simpleLocationManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<Geocoder> geocoderProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.simpleLocationManagerProvider = simpleLocationManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.resourceProvider = resourceProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public SelectLocationViewModel get() {
    // Each call resolves all seven providers in constructor order and returns a new view model. If
    // any provider throws, construction stops before a view model exists.
    return newInstance(userDataManagerProvider.get(), networkManagerProvider.get(), permissionsManagerProvider.get(), simpleLocationManagerProvider.get(), configManagerProvider.get(), resourceProvider.get(), geocoderProvider.get());
  }

  public static SelectLocationViewModel_Factory create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SimpleLocationManager> simpleLocationManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Geocoder> geocoderProvider) {
    // Passes its arguments straight through in constructor order, so adding a dependency means
    // updating the fields, the constructor, create, get and newInstance together.
    return new SelectLocationViewModel_Factory(userDataManagerProvider, networkManagerProvider, permissionsManagerProvider, simpleLocationManagerProvider, configManagerProvider, resourceProvider, geocoderProvider);
  }

  public static SelectLocationViewModel newInstance(UserDataManager userDataManager,
      NetworkManager networkManager, PermissionsManager permissionsManager,
      SimpleLocationManager simpleLocationManager, ConfigManager configManager,
      ResourceProvider resourceProvider, Geocoder geocoder) {
    // Static, so callers that already hold resolved dependencies can build the view model without
    // a factory or providers.
    return new SelectLocationViewModel(userDataManager, networkManager, permissionsManager, simpleLocationManager, configManager, resourceProvider, geocoder);
  }
}
