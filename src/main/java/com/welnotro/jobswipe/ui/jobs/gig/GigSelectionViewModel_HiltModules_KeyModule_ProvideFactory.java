/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the module's class-name string after Preconditions.checkNotNullFromProvides rejects a null. The
 * create method hands out one shared instance.
 */
package com.welnotro.jobswipe.ui.jobs.gig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GigSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GigSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GigSelectionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building the single instance until create first touches it, and JVM
  // class initialization makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    private static final GigSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GigSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
