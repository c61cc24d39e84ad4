/*
 * Produces the Retrofit instance for dependency injection by fetching a Gson and an OkHttpClient
 * from their providers and handing both to NetworkModule.INSTANCE.providesRetrofit. create wraps
 * the two providers, and the static providesRetrofit lets callers build a Retrofit from values
 * they already hold.
 */
package com.welnotro.jobswipe.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() asks both providers again, so the result is only as shared as their scopes make
    // it.
    return providesRetrofit(gsonProvider.get(), httpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(gsonProvider, httpClientProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, OkHttpClient httpClient) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // Retrofit handed to dependents.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(gson, httpClient));
  }
}
