/*
 * Registers UploadCVViewModel with Dagger. BindsModule maps its fully qualified class name to the
 * instance in a ViewModel map, and KeyModule adds that name to a set of strings.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UploadCVViewModel_HiltModules {
  private UploadCVViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.uploadcv.UploadCVViewModel")
    public abstract ViewModel binds(UploadCVViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey in BindsModule, so both entries name the same
      // class.
      return "com.welnotro.jobswipe.ui.uploadcv.UploadCVViewModel";
    }
  }
}
