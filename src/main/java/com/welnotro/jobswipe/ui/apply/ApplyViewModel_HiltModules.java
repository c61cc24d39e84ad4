/*
 * Holds two Dagger modules for ApplyViewModel: KeyModule adds its fully qualified class name to a
 * set of strings, and BindsModule puts the view model into a string-keyed ViewModel map under that
 * same name, so the two literals must stay identical.
 */
package com.welnotro.jobswipe.ui.apply;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt @Module and @Binds codegen.
 */
public final class ApplyViewModel_HiltModules {
  private ApplyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.apply.ApplyViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.apply.ApplyViewModel")
    public abstract ViewModel binds(ApplyViewModel vm);
  }
}
