/*
 * Registers UserUploadCVViewModel with Dagger. BindsModule enters it into a ViewModel map keyed by
 * its fully qualified class name, and KeyModule adds the same name to a string set.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserUploadCVViewModel_HiltModules {
  private UserUploadCVViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.uploadcv.UserUploadCVViewModel")
    public abstract ViewModel binds(UserUploadCVViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey in BindsModule character for character, so the set and map
      // entries match.
      return "com.welnotro.jobswipe.ui.uploadcv.UserUploadCVViewModel";
    }
  }
}
