/*
 * Registers MyCareerSavedCoursesViewModel in two ways. BindsModule puts it into a string-keyed
 * ViewModel map, and KeyModule contributes its fully qualified class name to a set of strings.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyCareerSavedCoursesViewModel_HiltModules {
  private MyCareerSavedCoursesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must equal the string returned by KeyModule.provide. Keep the two in step when the
     * class moves out of the saved package.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesViewModel")
    public abstract ViewModel binds(MyCareerSavedCoursesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesViewModel";
    }
  }
}
