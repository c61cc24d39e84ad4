/*
 * Supplies the ApplyViewModel key string from KeyModule.provide as a Factory; create returns one
 * shared instance built lazily through the holder class, and provide throws via
 * checkNotNullFromProvides if the module returns null.
 */
package com.welnotro.jobswipe.ui.apply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApplyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
