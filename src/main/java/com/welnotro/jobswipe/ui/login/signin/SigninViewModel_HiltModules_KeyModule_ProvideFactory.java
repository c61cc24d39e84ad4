/*
 * Hands SigninViewModel's key string to Dagger through a stateless factory that is created once
 * and shared.
 */
package com.welnotro.jobswipe.ui.login.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SigninViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SigninViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide ever returns null, instead of letting
    // null reach the set.
    return Preconditions.checkNotNullFromProvides(SigninViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on first use of create(); JVM class initialization runs once, so every call
   * returns the same object.
   */
  private static final class InstanceHolder {
    private static final SigninViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SigninViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
