/*
 * Registers ShortlistItemsViewModel with Dagger in two places. BindsModule puts the instance into
 * a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package com.welnotro.jobswipe.ui.shortlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShortlistItemsViewModel_HiltModules {
  private ShortlistItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.shortlist.ShortlistItemsViewModel")
    public abstract ViewModel binds(ShortlistItemsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay equal to the StringKey in BindsModule, so the set entry and the map entry
      // name the same class.
      return "com.welnotro.jobswipe.ui.shortlist.ShortlistItemsViewModel";
    }
  }
}
