/*
 * Supplies the OkHttpClient that NetworkModule assembles from two interceptors, one for
 * authorization and one that adds a source parameter. Both are resolved from their providers on
 * each get() call, and this factory holds nothing else. The authorization interceptor's factory
 * depends on a LocalBroadcastManager, while the source-parameter one has no inputs.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.network.AddSourceParameterInterceptor;
import com.welnotro.jobswipe.network.AuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<AddSourceParameterInterceptor> addSourceParameterInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<AddSourceParameterInterceptor> addSourceParameterInterceptorProvider) {
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.addSourceParameterInterceptorProvider = addSourceParameterInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The authorization interceptor is obtained before the source-parameter interceptor. This is
    // only the order of resolution and says nothing about the order in which NetworkModule
    // installs them on the client.
    return providesOkHttpClient(authorizationInterceptorProvider.get(), addSourceParameterInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<AddSourceParameterInterceptor> addSourceParameterInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(authorizationInterceptorProvider, addSourceParameterInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      AuthorizationInterceptor authorizationInterceptor,
      AddSourceParameterInterceptor addSourceParameterInterceptor) {
    // A null client from the module is turned into a NullPointerException before any consumer sees
    // it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(authorizationInterceptor, addSourceParameterInterceptor));
  }
}
