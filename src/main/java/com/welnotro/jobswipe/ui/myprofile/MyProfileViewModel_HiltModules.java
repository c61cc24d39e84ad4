/*
 * Registers MyProfileViewModel with Dagger multibindings. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule maps that same name to the instance as a
 * ViewModel, so the set and the map share one key.
 */
package com.welnotro.jobswipe.ui.myprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyProfileViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated. Only its nested modules are
   * used.
   */
  private MyProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.myprofile.MyProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the value KeyModule.provide returns. If the two differ, a lookup
     * by the set's key finds no map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.myprofile.MyProfileViewModel")
    public abstract ViewModel binds(MyProfileViewModel vm);
  }
}
