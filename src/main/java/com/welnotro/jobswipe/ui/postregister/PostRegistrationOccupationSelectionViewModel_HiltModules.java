/*
 * Registers PostRegistrationOccupationSelectionViewModel with Dagger multibindings. KeyModule puts
 * the class's fully qualified name into a string set, and BindsModule binds the view model as a
 * ViewModel in a map under the same string, so the set and the map use matching keys.
 */
package com.welnotro.jobswipe.ui.postregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostRegistrationOccupationSelectionViewModel_HiltModules {
  /**
   * The outer class serves only as a namespace for the two modules. Its private constructor blocks
   * instantiation.
   */
  private PostRegistrationOccupationSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.postregister.PostRegistrationOccupationSelectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be character-for-character equal to KeyModule.provide's return value, or
     * the name in the set has no matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.postregister.PostRegistrationOccupationSelectionViewModel")
    public abstract ViewModel binds(PostRegistrationOccupationSelectionViewModel vm);
  }
}
