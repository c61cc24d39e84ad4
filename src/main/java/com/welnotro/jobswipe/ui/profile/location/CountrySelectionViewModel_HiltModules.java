/*
 * Registers CountrySelectionViewModel with Hilt through two modules. KeyModule adds the class name
 * to a string set, and BindsModule puts the view model into a ViewModel map under that same name.
 */
package com.welnotro.jobswipe.ui.profile.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountrySelectionViewModel_HiltModules {
  private CountrySelectionViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.profile.location.CountrySelectionViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, so that the set entry and the
     * map entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.profile.location.CountrySelectionViewModel")
    public abstract ViewModel binds(CountrySelectionViewModel vm);
  }
}
