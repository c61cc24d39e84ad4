/*
 * Wraps KeyModule's string as a Dagger Factory. get and the static provide both end in
 * KeyModule.provide, and checkNotNullFromProvides rejects a null return.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobSwipeCVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobSwipeCVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one instance shared by all callers, which works because the factory has no fields.
    // The instance is built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobSwipeCVViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobSwipeCVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobSwipeCVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
