/*
 * Sets the analyticsManager field of an already constructed MessagesFragment. Each injectMembers
 * call takes a value from the Provider held by this injector and hands it to the static
 * injectAnalyticsManager.
 */
package com.welnotro.jobswipe.ui.profile.messages;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  /**
   * Held as a Provider, so the binding's scope decides whether separate injections receive the
   * same AnalyticsManager.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MessagesFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MessagesFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(MessagesFragment instance,
      AnalyticsManager analyticsManager) {
    // A direct field write, so the field cannot be private. Being static, it is callable without
    // an injector instance.
    instance.analyticsManager = analyticsManager;
  }
}
