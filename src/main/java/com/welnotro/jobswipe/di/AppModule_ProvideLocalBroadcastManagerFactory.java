/*
 * Supplies a LocalBroadcastManager that AppModule builds from the Context returned by the stored
 * provider. The Context is fetched on every get() call, and no result is cached here.
 */
package com.welnotro.jobswipe.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocalBroadcastManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(contextProvider.get());
  }

  public static AppModule_ProvideLocalBroadcastManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalBroadcastManagerFactory(contextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(Context context) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // handed to the class being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalBroadcastManager(context));
  }
}
