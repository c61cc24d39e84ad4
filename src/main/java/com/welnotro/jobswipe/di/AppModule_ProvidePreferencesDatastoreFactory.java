/*
 * Builds a PreferencesDatastore through AppModule from a Context and a Gson instance. The factory
 * holds only the two providers, and get() resolves both and calls the module method on every call.
 * It keeps no result between calls.
 */
package com.welnotro.jobswipe.di;

import android.content.Context;

import com.welnotro.jobswipe.util.PreferencesDatastore;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesDatastoreFactory implements Factory<PreferencesDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePreferencesDatastoreFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesDatastore get() {
    // The Context is resolved before Gson, following the left-to-right order of argument
    // evaluation.
    return providePreferencesDatastore(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidePreferencesDatastoreFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePreferencesDatastoreFactory(contextProvider, gsonProvider);
  }

  public static PreferencesDatastore providePreferencesDatastore(Context context, Gson gson) {
    // This static form lets a caller pass objects it already holds and skip the providers; a null
    // result still raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesDatastore(context, gson));
  }
}
