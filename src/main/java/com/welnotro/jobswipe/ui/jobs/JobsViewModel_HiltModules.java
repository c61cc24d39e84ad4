/*
 * Registers JobsViewModel for injection under its fully qualified class name: BindsModule adds it
 * to a String-keyed map of ViewModel bindings and KeyModule adds the same name to a String set, so
 * the two literals match.
 */
package com.welnotro.jobswipe.ui.jobs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JobsViewModel_HiltModules {
  private JobsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.JobsViewModel")
    public abstract ViewModel binds(JobsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.jobs.JobsViewModel";
    }
  }
}
