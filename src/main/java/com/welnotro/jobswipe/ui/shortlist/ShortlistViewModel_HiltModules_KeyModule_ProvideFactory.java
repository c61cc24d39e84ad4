/*
 * Wraps KeyModule.provide as a Dagger string factory. get delegates to the static provide, which
 * returns the class name after checkNotNullFromProvides throws on any null result.
 */
package com.welnotro.jobswipe.ui.shortlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShortlistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShortlistViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Gives create one shared instance, initialized lazily when first reached.
   */
  private static final class InstanceHolder {
    private static final ShortlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
