/*
 * Registers CompanySelectionViewModel for injection under its fully qualified class name.
 * BindsModule binds the view model into a String-keyed map of ViewModel entries, and KeyModule
 * contributes the identical name to a String set, so both literals name the same class.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompanySelectionViewModel_HiltModules {
  private CompanySelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.company.CompanySelectionViewModel")
    public abstract ViewModel binds(CompanySelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.jobs.company.CompanySelectionViewModel";
    }
  }
}
