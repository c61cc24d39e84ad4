/*
 * Supplies the class-name string from KeyModule to Dagger through one shared factory instance.
 * Both get and provide delegate to KeyModule.provide and reject a null result.
 */
package com.welnotro.jobswipe.ui.profile.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, through the JVM's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
