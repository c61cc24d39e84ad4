/*
 * Dagger factory for ShortlistContentListener: create hands back one shared, stateless factory,
 * while each get or newInstance call constructs a new listener.
 */
package com.welnotro.jobswipe.ui.shortlist;

import dagger.internal.Factory;

public final class ShortlistContentListener_Factory implements Factory<ShortlistContentListener> {
  @Override
  public ShortlistContentListener get() {
    return newInstance();
  }

  public static ShortlistContentListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortlistContentListener newInstance() {
    return new ShortlistContentListener();
  }

  /**
   * This class loads only when create first runs, so the shared factory is built lazily and once,
   * through ordinary JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final ShortlistContentListener_Factory INSTANCE = new ShortlistContentListener_Factory();
  }
}
