/*
 * Registers CompanySearchViewModel for injection under its fully qualified class name. BindsModule
 * maps that name to the view model in a String-keyed map of ViewModel bindings, while KeyModule
 * contributes the same name to a String set; both literals match.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompanySearchViewModel_HiltModules {
  private CompanySearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.company.CompanySearchViewModel")
    public abstract ViewModel binds(CompanySearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.jobs.company.CompanySearchViewModel";
    }
  }
}
