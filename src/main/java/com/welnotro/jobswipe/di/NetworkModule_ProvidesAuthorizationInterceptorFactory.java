/*
 * Supplies an AuthorizationInterceptor that NetworkModule builds around a LocalBroadcastManager.
 * The broadcast manager is fetched from its provider each time get() runs. The interceptor it
 * returns is one of the two inputs of the OkHttpClient factory in this package.
 */
package com.welnotro.jobswipe.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnotro.jobswipe.network.AuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthorizationInterceptorFactory implements Factory<AuthorizationInterceptor> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public NetworkModule_ProvidesAuthorizationInterceptorFactory(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // The LocalBroadcastManager is resolved only at get() time, not when the factory is
    // constructed.
    return providesAuthorizationInterceptor(localBroadcastManagerProvider.get());
  }

  public static NetworkModule_ProvidesAuthorizationInterceptorFactory create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new NetworkModule_ProvidesAuthorizationInterceptorFactory(localBroadcastManagerProvider);
  }

  public static AuthorizationInterceptor providesAuthorizationInterceptor(
      LocalBroadcastManager localBroadcastManager) {
    // A null interceptor from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAuthorizationInterceptor(localBroadcastManager));
  }
}
