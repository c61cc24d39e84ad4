/*
 * Wraps KeyModule.provide as a Factory of the JobDetailViewModel key string; create returns one
 * shared instance kept in a nested holder class and built on first use, and provide throws if the
 * module returns null.
 */
package com.welnotro.jobswipe.ui.job;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
