/*
 * Supplies AnalyticsManager objects to Dagger's object graph by taking a Context from an injected
 * Provider and passing it to the AnalyticsManager constructor.
 */
package com.welnotro.jobswipe.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> applicationContextProvider;

  public AnalyticsManager_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Every call constructs a new AnalyticsManager, since nothing in this factory caches the
    // result.
    return newInstance(applicationContextProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<Context> applicationContextProvider) {
    return new AnalyticsManager_Factory(applicationContextProvider);
  }

  public static AnalyticsManager newInstance(Context applicationContext) {
    return new AnalyticsManager(applicationContext);
  }
}
