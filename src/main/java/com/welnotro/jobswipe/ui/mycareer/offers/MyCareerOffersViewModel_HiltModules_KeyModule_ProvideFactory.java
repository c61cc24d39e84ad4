/*
 * Hands MyCareerOffersViewModel's key string to Dagger through a stateless factory created once
 * and shared by all callers.
 */
package com.welnotro.jobswipe.ui.mycareer.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCareerOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCareerOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(MyCareerOffersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create() first touches this holder; JVM class initialization runs only
   * once, so every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final MyCareerOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCareerOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
