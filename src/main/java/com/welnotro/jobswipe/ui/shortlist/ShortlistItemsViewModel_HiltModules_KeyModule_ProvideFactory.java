/*
 * Exposes KeyModule.provide as a Dagger factory for the string set. get and the static provide
 * both return the class-name string after checkNotNullFromProvides, which throws if the provides
 * method yields null.
 */
package com.welnotro.jobswipe.ui.shortlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortlistItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShortlistItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShortlistItemsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless factory that create returns, built on first use.
   */
  private static final class InstanceHolder {
    private static final ShortlistItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortlistItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
