/*
 * Supplies the JobSwipeApi by handing the Retrofit instance from the stored provider to
 * NetworkModule.providesJobswipeApi. The result is one of the inputs of the NetworkManager factory
 * in this package.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.network.JobSwipeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesJobswipeApiFactory implements Factory<JobSwipeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesJobswipeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JobSwipeApi get() {
    return providesJobswipeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesJobswipeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesJobswipeApiFactory(retrofitProvider);
  }

  public static JobSwipeApi providesJobswipeApi(Retrofit retrofit) {
    // The Retrofit instance is only passed through, and a null JobSwipeApi from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesJobswipeApi(retrofit));
  }
}
