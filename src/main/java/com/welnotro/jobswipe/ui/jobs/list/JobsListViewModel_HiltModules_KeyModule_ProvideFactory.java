/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the view model's class-name string, passed through Preconditions.checkNotNullFromProvides so
 * that a null result fails at once. The create method returns a single shared instance.
 */
package com.welnotro.jobswipe.ui.jobs.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobsListViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder is initialized on the first call to create, so the one instance is built
  // lazily and exactly once under JVM class-loading rules.
  private static final class InstanceHolder {
    private static final JobsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
