/*
 * Supplies a PermissionsManager from AppModule.providePermissionManager, giving it the Context
 * taken from the stored provider each time get() runs; nothing is cached here.
 */
package com.welnotro.jobswipe.di;

import android.content.Context;

import com.welnotro.jobswipe.service.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionManagerFactory implements Factory<PermissionsManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePermissionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    return providePermissionManager(contextProvider.get());
  }

  public static AppModule_ProvidePermissionManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePermissionManagerFactory(contextProvider);
  }

  public static PermissionsManager providePermissionManager(Context context) {
    // A null from the module method fails here with a NullPointerException, so injection sites
    // always get a non-null PermissionsManager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePermissionManager(context));
  }
}
