/*
 * Registers JobSwipeCVViewModel with Dagger through two modules. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule contributes that same name to a set
 * of strings.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JobSwipeCVViewModel_HiltModules {
  private JobSwipeCVViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel")
    public abstract ViewModel binds(JobSwipeCVViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so the set entry names the map key.
      return "com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel";
    }
  }
}
