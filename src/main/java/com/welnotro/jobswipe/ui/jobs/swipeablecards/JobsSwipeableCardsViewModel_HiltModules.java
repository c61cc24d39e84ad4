/*
 * Registers JobsSwipeableCardsViewModel with the injection graph under its fully qualified class
 * name. BindsModule puts the view model into a String-keyed map of ViewModel, and KeyModule adds
 * the same name to a set of strings.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JobsSwipeableCardsViewModel_HiltModules {
  /**
   * The private constructor stops instances, since the outer class only groups the two nested
   * modules.
   */
  private JobsSwipeableCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.swipeablecards.JobsSwipeableCardsViewModel")
    public abstract ViewModel binds(JobsSwipeableCardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the StringKey above, so a rename must change both.
      return "com.welnotro.jobswipe.ui.jobs.swipeablecards.JobsSwipeableCardsViewModel";
    }
  }
}
