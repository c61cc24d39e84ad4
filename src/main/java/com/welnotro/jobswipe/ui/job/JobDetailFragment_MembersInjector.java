/*
 * Fills two fields of a JobDetailFragment, deeplinkManager and analyticsManager, from the two
 * Providers passed to create or the constructor. injectMembers fetches a value from each Provider
 * and hands it to the matching static setter; either setter can also be called on its own.
 */
package com.welnotro.jobswipe.ui.job;

import com.welnotro.jobswipe.service.DeeplinkManager;
import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailFragment_MembersInjector implements MembersInjector<JobDetailFragment> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public JobDetailFragment_MembersInjector(Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobDetailFragment> create(
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobDetailFragment_MembersInjector(deeplinkManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobDetailFragment instance) {
    // The deeplink manager is fetched and set before the analytics manager; if a Provider throws,
    // the field after it stays unset.
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectDeeplinkManager(JobDetailFragment instance,
      DeeplinkManager deeplinkManager) {
    // Plain assignment, so the field must be non-private and reachable from this package.
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectAnalyticsManager(JobDetailFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
