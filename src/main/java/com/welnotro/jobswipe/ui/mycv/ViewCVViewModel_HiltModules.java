/*
 * Registers ViewCVViewModel with Dagger through two modules. BindsModule puts it into a map of
 * ViewModel keyed by its class name. KeyModule adds that same name to a set of strings.
 */
package com.welnotro.jobswipe.ui.mycv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewCVViewModel_HiltModules {
  private ViewCVViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.mycv.ViewCVViewModel")
    public abstract ViewModel binds(ViewCVViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns exactly the string used in the StringKey on binds, so the set entry names the map
      // key.
      return "com.welnotro.jobswipe.ui.mycv.ViewCVViewModel";
    }
  }
}
