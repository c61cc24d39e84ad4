/*
 * Sets a JobDetailBottomSheet's analyticsManager field: injectMembers takes one value from the
 * stored Provider and passes it to the static setter.
 */
package com.welnotro.jobswipe.ui.job;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailBottomSheet_MembersInjector implements MembersInjector<JobDetailBottomSheet> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public JobDetailBottomSheet_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobDetailBottomSheet> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobDetailBottomSheet_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobDetailBottomSheet instance) {
    // The Provider is queried on every injection rather than once at construction, so the instance
    // received follows whatever scoping the Provider itself applies.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(JobDetailBottomSheet instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
