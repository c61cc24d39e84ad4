/*
 * Hands MyCareerViewModel's key string to Dagger through one shared stateless factory.
 */
package com.welnotro.jobswipe.ui.mycareer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCareerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCareerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws through checkNotNullFromProvides if KeyModule.provide returns null, so null never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(MyCareerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating INSTANCE until create() first runs; class initialization happens
   * once, so all callers share it.
   */
  private static final class InstanceHolder {
    private static final MyCareerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCareerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
