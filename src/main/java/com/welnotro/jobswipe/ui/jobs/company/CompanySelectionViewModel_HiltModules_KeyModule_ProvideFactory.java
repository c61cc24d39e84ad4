/*
 * Exposes the CompanySelectionViewModel key string from KeyModule.provide as a Factory. Every
 * create call returns the same instance, which the nested InstanceHolder builds the first time it
 * is touched, and provide fails on a null string before returning it.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanySelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompanySelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CompanySelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompanySelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanySelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
