/*
 * Supplies the view model's key string through a Factory, delegating to KeyModule.provide and
 * sharing one instance for every create call.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsSwipeableCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobsSwipeableCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, instead of passing null
    // into the set.
    return Preconditions.checkNotNullFromProvides(JobsSwipeableCardsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the shared instance until create first reads it, and JVM
     * class initialization runs that only once.
     */
    private static final JobsSwipeableCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobsSwipeableCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
