/*
 * Registers OccupationSelectionViewModel through two Dagger modules. KeyModule contributes the
 * class's fully qualified name to a string set, and BindsModule places the view model in a
 * ViewModel map under that same string, so the set and the map can be matched by name.
 */
package com.welnotro.jobswipe.ui.postregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OccupationSelectionViewModel_HiltModules {
  /**
   * The outer class only groups the modules. The private constructor keeps it from being created.
   */
  private OccupationSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.postregister.OccupationSelectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.postregister.OccupationSelectionViewModel")
    public abstract ViewModel binds(OccupationSelectionViewModel vm);
  }
}
