/*
 * Registers RegistrationViewModel with the injection graph under its fully qualified name.
 * BindsModule places it in a String-keyed ViewModel map, and KeyModule adds that same name to a
 * set of strings.
 */
package com.welnotro.jobswipe.ui.login.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because the class only holds the nested modules.
   */
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.login.register.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey literal above, since both name the same entry.
      return "com.welnotro.jobswipe.ui.login.register.RegistrationViewModel";
    }
  }
}
