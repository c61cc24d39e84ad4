/*
 * Exposes PostRegistrationOccupationSelectionViewModel's key string as a Factory<String>. get and
 * provide both call KeyModule.provide and reject a null result. create returns one shared,
 * stateless instance held in a nested class.
 */
package com.welnotro.jobswipe.ui.postregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostRegistrationOccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostRegistrationOccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide ever returned null, this call would throw a NullPointerException, so no
    // null string reaches the key set.
    return Preconditions.checkNotNullFromProvides(PostRegistrationOccupationSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on the first access to this nested class. JVM class initialization
   * guarantees one creation, even under concurrent create calls.
   */
  private static final class InstanceHolder {
    private static final PostRegistrationOccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostRegistrationOccupationSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
