/*
 * Registers MainActivityViewModel with Hilt's ViewModel multibindings. KeyModule adds the class
 * name to a set of keys, and BindsModule maps that same string to the view model.
 */
package com.welnotro.jobswipe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey below, or the key set and the view model map would
      // not line up.
      return "com.welnotro.jobswipe.MainActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
