/*
 * Registers LoginViewModel with the injection graph by its fully qualified name. BindsModule maps
 * that string to the view model in a ViewModel map, and KeyModule adds the same string to a set of
 * keys.
 */
package com.welnotro.jobswipe.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey literal above, so a rename has to update both.
      return "com.welnotro.jobswipe.ui.login.LoginViewModel";
    }
  }
}
