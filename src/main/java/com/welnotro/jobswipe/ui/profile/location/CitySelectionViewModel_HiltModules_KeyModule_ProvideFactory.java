/*
 * Exposes the KeyModule string to Dagger as a Factory<String>. create() returns one stateless
 * shared instance, built lazily by the holder class on first access.
 */
package com.welnotro.jobswipe.ui.profile.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the constant string
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(CitySelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
