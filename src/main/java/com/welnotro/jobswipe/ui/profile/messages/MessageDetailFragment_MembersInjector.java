/*
 * Sets the analyticsManager field of an already constructed MessageDetailFragment. Each
 * injectMembers call takes a value from the Provider held by this injector and hands it to the
 * static injectAnalyticsManager.
 */
package com.welnotro.jobswipe.ui.profile.messages;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {
  /**
   * A Provider is kept instead of a value, so the binding's scope decides whether repeated
   * injections share one instance.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MessageDetailFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MessageDetailFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MessageDetailFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(MessageDetailFragment instance,
      AnalyticsManager analyticsManager) {
    // Assigns the field directly, so the field cannot be private. Being static, it lets a
    // component inject without building this object.
    instance.analyticsManager = analyticsManager;
  }
}
