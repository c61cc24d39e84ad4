/*
 * Sets an ApplyFragment's analyticsManager field: injectMembers pulls one AnalyticsManager from
 * the stored Provider and passes it to a static setter that writes the field directly.
 */
package com.welnotro.jobswipe.ui.apply;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFragment_MembersInjector implements MembersInjector<ApplyFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ApplyFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ApplyFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ApplyFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ApplyFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ApplyFragment instance,
      AnalyticsManager analyticsManager) {
    // Plain assignment, so the field must not be private or final and must be reachable from this
    // package.
    instance.analyticsManager = analyticsManager;
  }
}
