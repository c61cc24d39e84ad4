/*
 * Registers ShortlistViewModel with Dagger twice over. BindsModule places it in a ViewModel map
 * under its fully qualified class name. KeyModule contributes the same name to a string set.
 */
package com.welnotro.jobswipe.ui.shortlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShortlistViewModel_HiltModules {
  private ShortlistViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.shortlist.ShortlistViewModel")
    public abstract ViewModel binds(ShortlistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This has to match the StringKey in BindsModule exactly, so the set and map entries refer
      // to the same class.
      return "com.welnotro.jobswipe.ui.shortlist.ShortlistViewModel";
    }
  }
}
