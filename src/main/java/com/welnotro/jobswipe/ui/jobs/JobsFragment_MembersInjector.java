/*
 * Sets the notificationUtils and analyticsManager fields of an existing JobsFragment from two
 * Providers held since construction. injectMembers pulls one value from each Provider per call and
 * writes them through the static setters, which can also be called directly with values already at
 * hand.
 */
package com.welnotro.jobswipe.ui.jobs;

import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsFragment_MembersInjector implements MembersInjector<JobsFragment> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public JobsFragment_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobsFragment> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobsFragment_MembersInjector(notificationUtilsProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobsFragment instance) {
    // Each call asks the Providers again, so whether the fragment gets a shared or fresh object
    // depends on how each Provider is scoped; notification utilities are set before analytics.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectNotificationUtils(JobsFragment instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  public static void injectAnalyticsManager(JobsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
