/*
 * Supplies an android.location.Geocoder that AppModule builds from the Context returned by the
 * stored provider. The Context is fetched on each get(), and no Geocoder is kept here.
 */
package com.welnotro.jobswipe.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return providesGeocoder(contextProvider.get());
  }

  public static AppModule_ProvidesGeocoderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesGeocoderFactory(contextProvider);
  }

  public static Geocoder providesGeocoder(Context context) {
    // Rejects a null Geocoder from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGeocoder(context));
  }
}
