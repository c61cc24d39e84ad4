/*
 * Builds a RecruiterApi for dependency injection: get() pulls an OkHttpClient from the stored
 * provider and passes it to NetworkModule.INSTANCE.providesRecruiterApi. create and the static
 * providesRecruiterApi let callers get the factory or a built API without going through get().
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.network.RecruiterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesRecruiterApiFactory implements Factory<RecruiterApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRecruiterApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RecruiterApi get() {
    return providesRecruiterApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRecruiterApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRecruiterApiFactory(okHttpClientProvider);
  }

  public static RecruiterApi providesRecruiterApi(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null, so a null API never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRecruiterApi(okHttpClient));
  }
}
