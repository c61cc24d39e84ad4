/*
 * Registers JobsListViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule binds the view model into a ViewModel map under its fully qualified class name.
 * KeyModule contributes the same name to a set of strings. Both literals carry the same text and
 * must be edited together, or the set entry would name a key that the map does not hold.
 */
package com.welnotro.jobswipe.ui.jobs.list;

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
public final class JobsListViewModel_HiltModules {
  // The private constructor blocks instantiation; the class only groups the nested modules.
  private JobsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.list.JobsListViewModel")
    public abstract ViewModel binds(JobsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.jobs.list.JobsListViewModel";
    }
  }
}
