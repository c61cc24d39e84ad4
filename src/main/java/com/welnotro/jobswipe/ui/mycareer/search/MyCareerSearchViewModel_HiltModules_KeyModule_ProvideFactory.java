/*
 * Exposes KeyModule.provide as a stateless Factory<String>. create always returns the single
 * instance in InstanceHolder. get() goes through the static provide, where
 * checkNotNullFromProvides throws on a null module result.
 */
package com.welnotro.jobswipe.ui.mycareer.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCareerSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCareerSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyCareerSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class loading makes INSTANCE only when create first touches InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final MyCareerSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCareerSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
