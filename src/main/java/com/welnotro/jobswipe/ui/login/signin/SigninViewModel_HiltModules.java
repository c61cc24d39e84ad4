/*
 * Registers SigninViewModel with Hilt's view model lookup. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.welnotro.jobswipe.ui.login.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SigninViewModel_HiltModules {
  private SigninViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string KeyModule returns; changing one without the other leaves the
     * two collections out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.login.signin.SigninViewModel")
    public abstract ViewModel binds(SigninViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.login.signin.SigninViewModel";
    }
  }
}
