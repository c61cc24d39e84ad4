/*
 * Creates PreferencesDatastore objects for Dagger by combining a Context and a Gson instance taken
 * from injected providers. create() wraps the two providers in a factory, while get() and the
 * static newInstance do the actual construction.
 */
package com.welnotro.jobswipe.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDatastore_Factory implements Factory<PreferencesDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesDatastore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesDatastore get() {
    // Both providers are queried on every call, so each returned datastore is a new object.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PreferencesDatastore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PreferencesDatastore_Factory(contextProvider, gsonProvider);
  }

  public static PreferencesDatastore newInstance(Context context, Gson gson) {
    return new PreferencesDatastore(context, gson);
  }
}
