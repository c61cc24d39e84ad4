/*
 * Fills MainActivity's localBroadcastManager field once the activity object already exists.
 * injectMembers takes one value from the provider and passes it to the static
 * injectLocalBroadcastManager, which writes the field.
 */
package com.welnotro.jobswipe;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public MainActivity_MembersInjector(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new MainActivity_MembersInjector(localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice fetches the
    // value twice.
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }

  public static void injectLocalBroadcastManager(MainActivity instance,
      LocalBroadcastManager localBroadcastManager) {
    // The field is written directly, with no null check, so a null from the provider is stored as
    // is.
    instance.localBroadcastManager = localBroadcastManager;
  }
}
