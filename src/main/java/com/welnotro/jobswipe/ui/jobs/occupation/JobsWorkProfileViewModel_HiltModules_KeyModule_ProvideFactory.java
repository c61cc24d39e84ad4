/*
 * Adapts KeyModule.provide to a Dagger Factory of String. Both get and the static provide return
 * the view model's class-name string after Preconditions.checkNotNullFromProvides rejects null.
 * The create method returns one shared factory instance instead of a new one per call.
 */
package com.welnotro.jobswipe.ui.jobs.occupation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobsWorkProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobsWorkProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobsWorkProfileViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating the single instance until create first loads it, and JVM class
  // initialization guarantees this happens only once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final JobsWorkProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobsWorkProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
