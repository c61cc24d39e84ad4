/*
 * Supplies the AddSourceParameterInterceptor from NetworkModule, which needs no dependencies. The
 * OkHttpClient factory in this package takes it as one of its two interceptors.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.network.AddSourceParameterInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesAddSourceParameterInterceptorFactory implements Factory<AddSourceParameterInterceptor> {
  @Override
  public AddSourceParameterInterceptor get() {
    return providesAddSourceParameterInterceptor();
  }

  public static NetworkModule_ProvidesAddSourceParameterInterceptorFactory create() {
    // create() hands back the same stateless factory from the lazy holder every time, so no
    // factory is allocated per call.
    return InstanceHolder.INSTANCE;
  }

  public static AddSourceParameterInterceptor providesAddSourceParameterInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAddSourceParameterInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesAddSourceParameterInterceptorFactory INSTANCE = new NetworkModule_ProvidesAddSourceParameterInterceptorFactory();
  }
}
