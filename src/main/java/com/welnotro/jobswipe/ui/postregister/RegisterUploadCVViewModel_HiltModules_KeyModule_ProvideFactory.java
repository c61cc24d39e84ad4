/*
 * Exposes the key string from RegisterUploadCVViewModel_HiltModules.KeyModule as a Dagger Factory.
 * The factory keeps no state, so create always returns one shared instance.
 */
package com.welnotro.jobswipe.ui.postregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterUploadCVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterUploadCVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws at once if the @Provides method returns null, instead of
    // letting a null key reach the set.
    return Preconditions.checkNotNullFromProvides(RegisterUploadCVViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE lazily and thread-safely when create first touches this holder class.
  private static final class InstanceHolder {
    private static final RegisterUploadCVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterUploadCVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
