/*
 * Dagger factory for ShortlistViewModel, which takes no dependencies. create shares one lazily
 * built factory, and each get constructs a fresh view model.
 */
package com.welnotro.jobswipe.ui.shortlist;

import dagger.internal.Factory;

public final class ShortlistViewModel_Factory implements Factory<ShortlistViewModel> {
  @Override
  public ShortlistViewModel get() {
    return newInstance();
  }

  public static ShortlistViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortlistViewModel newInstance() {
    return new ShortlistViewModel();
  }

  /**
   * This holder is loaded, and its factory built, only on the first create call.
   */
  private static final class InstanceHolder {
    private static final ShortlistViewModel_Factory INSTANCE = new ShortlistViewModel_Factory();
  }
}
