/*
 * Supplies the KeyModule string to Dagger as a Factory. get delegates to the static provide, which
 * calls KeyModule.provide and rejects a null result through checkNotNullFromProvides.
 */
package com.welnotro.jobswipe.ui.mycv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewCVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewCVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance serves every caller. It is created when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewCVViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewCVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewCVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
