/*
 * Registers JobsWorkProfileViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the view model as a ViewModel under its fully qualified class name. KeyModule
 * adds the same name to a set of strings. Both literals hold the same text and must stay in step,
 * or the key announced in the set would not find the bound view model in the map.
 */
package com.welnotro.jobswipe.ui.jobs.occupation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class JobsWorkProfileViewModel_HiltModules {
  // The private constructor prevents instances; the class exists only to hold the two nested
  // modules.
  private JobsWorkProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel")
    public abstract ViewModel binds(JobsWorkProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel";
    }
  }
}
