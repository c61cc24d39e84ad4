/*
 * Exposes the CompanySearchViewModel key string from KeyModule.provide as a Factory. create always
 * returns one shared instance, built on first use through the InstanceHolder class, and provide
 * rejects a null result before returning the string.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompanySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CompanySearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompanySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
