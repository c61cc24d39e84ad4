/*
 * Registers MyCareerOffersViewModel with Hilt's view model lookup. BindsModule places the view
 * model into a ViewModel map under its full class name, while KeyModule adds that same name to a
 * set of strings.
 */
package com.welnotro.jobswipe.ui.mycareer.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCareerOffersViewModel_HiltModules {
  private MyCareerOffersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key repeats the string KeyModule provides; renaming the class means updating both,
     * or the map and the set fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.mycareer.offers.MyCareerOffersViewModel")
    public abstract ViewModel binds(MyCareerOffersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.mycareer.offers.MyCareerOffersViewModel";
    }
  }
}
