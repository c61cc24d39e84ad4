/*
 * Registers MyCareerViewModel with Hilt's view model lookup. BindsModule places the view model
 * into a ViewModel map under its full class name, while KeyModule contributes that same name to a
 * set of strings.
 */
package com.welnotro.jobswipe.ui.mycareer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCareerViewModel_HiltModules {
  private MyCareerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule provides, or the map and the set no
     * longer agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.mycareer.MyCareerViewModel")
    public abstract ViewModel binds(MyCareerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.mycareer.MyCareerViewModel";
    }
  }
}
