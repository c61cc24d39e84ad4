/*
 * Presents KeyModule.provide as a Dagger factory for the string set. Both get and the static
 * provide return the class name after checkNotNullFromProvides, which throws if provide returns
 * null.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserUploadCVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserUploadCVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserUploadCVViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory for create, initialized lazily on first use.
   */
  private static final class InstanceHolder {
    private static final UserUploadCVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserUploadCVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
