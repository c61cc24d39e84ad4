/*
 * Supplies OccupationSelectionViewModel's key string as a Factory<String>. get delegates to
 * provide, which calls KeyModule.provide and rejects a null result. create always returns the same
 * shared instance, since the factory holds no state.
 */
package com.welnotro.jobswipe.ui.postregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null. A
    // null key therefore fails here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(OccupationSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this nested class is first touched, at the first create call. Java
   * class initialization runs that creation once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final OccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
