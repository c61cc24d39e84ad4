/*
 * Provides a SimpleLocationManager built from Google Play services' FusedLocationProviderClient
 * and a PermissionsManager, each taken from its provider whenever get() runs. create wraps the
 * providers, and newInstance builds the manager from values the caller already holds.
 */
package com.welnotro.jobswipe.service;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleLocationManager_Factory implements Factory<SimpleLocationManager> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public SimpleLocationManager_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public SimpleLocationManager get() {
    // No state is kept between calls besides the providers, so two get() calls yield two managers,
    // sharing the client and permissions manager only if those providers are scoped.
    return newInstance(fusedLocationProviderClientProvider.get(), permissionsManagerProvider.get());
  }

  public static SimpleLocationManager_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new SimpleLocationManager_Factory(fusedLocationProviderClientProvider, permissionsManagerProvider);
  }

  public static SimpleLocationManager newInstance(
      FusedLocationProviderClient fusedLocationProviderClient,
      PermissionsManager permissionsManager) {
    return new SimpleLocationManager(fusedLocationProviderClient, permissionsManager);
  }
}
