/*
 * Supplies a SimpleLocationManager that AppModule builds from a Context and a PermissionsManager.
 * Both are resolved inside get() on every call, and the factory stores nothing but the two
 * providers.
 */
package com.welnotro.jobswipe.di;

import android.content.Context;

import com.welnotro.jobswipe.service.PermissionsManager;
import com.welnotro.jobswipe.service.SimpleLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSimpleLocationManagerFactory implements Factory<SimpleLocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public AppModule_ProvidesSimpleLocationManagerFactory(Provider<Context> contextProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.contextProvider = contextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public SimpleLocationManager get() {
    // The Context is resolved before the PermissionsManager, and if either provider throws, the
    // module method is not called.
    return providesSimpleLocationManager(contextProvider.get(), permissionsManagerProvider.get());
  }

  public static AppModule_ProvidesSimpleLocationManagerFactory create(
      Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider) {
    return new AppModule_ProvidesSimpleLocationManagerFactory(contextProvider, permissionsManagerProvider);
  }

  public static SimpleLocationManager providesSimpleLocationManager(Context context,
      PermissionsManager permissionsManager) {
    // This static form accepts objects that are already built, so a caller can bypass the
    // providers; a null result is still turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSimpleLocationManager(context, permissionsManager));
  }
}
