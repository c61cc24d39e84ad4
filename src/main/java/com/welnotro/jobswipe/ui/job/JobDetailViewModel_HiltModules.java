/*
 * Holds two Dagger modules for JobDetailViewModel: KeyModule contributes its fully qualified class
 * name to a string set, and BindsModule maps that same string to the view model as a ViewModel, so
 * the two literals must stay identical.
 */
package com.welnotro.jobswipe.ui.job;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt @Module and @Binds codegen.
 */
public final class JobDetailViewModel_HiltModules {
  private JobDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.job.JobDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.job.JobDetailViewModel")
    public abstract ViewModel binds(JobDetailViewModel vm);
  }
}
