/*
 * Turns KeyModule.provide into a Dagger factory for the string set. get and the static provide
 * return the class name, checked by checkNotNullFromProvides, which throws on null.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadCVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadCVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadCVViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one factory that create returns, built when first accessed.
   */
  private static final class InstanceHolder {
    private static final UploadCVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadCVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
