/*
 * Supplies a new DeeplinkManager on every get(), from one shared factory object.
 */
package com.welnotro.jobswipe.service;

import dagger.internal.Factory;

public final class DeeplinkManager_Factory implements Factory<DeeplinkManager> {
  @Override
  public DeeplinkManager get() {
    return newInstance();
  }

  public static DeeplinkManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkManager newInstance() {
    return new DeeplinkManager();
  }

  /**
   * JVM class initialization creates the single factory the first time create() touches this
   * holder.
   */
  private static final class InstanceHolder {
    private static final DeeplinkManager_Factory INSTANCE = new DeeplinkManager_Factory();
  }
}
