/*
 * Sets three dependency fields on an existing JobsSwipeableCardsFragment, taking a value from each
 * stored Provider at injection time. The constructor and create only keep the providers, so
 * nothing is resolved until injectMembers runs. injectMembers then calls the three static setters
 * in a fixed order: resource provider, then deeplink manager, then analytics manager. The static
 * setters can also be called directly with ready values, without going through any provider.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards;

import com.welnotro.jobswipe.service.DeeplinkManager;
import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsSwipeableCardsFragment_MembersInjector implements MembersInjector<JobsSwipeableCardsFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public JobsSwipeableCardsFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobsSwipeableCardsFragment> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobsSwipeableCardsFragment_MembersInjector(resourceProvider, deeplinkManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobsSwipeableCardsFragment instance) {
    // Each get runs on every injection, so whether fragments share an instance depends on how that
    // Provider is scoped.
    injectResourceProvider(instance, resourceProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectResourceProvider(JobsSwipeableCardsFragment instance,
      ResourceProvider resourceProvider) {
    // A plain field assignment, so the fragment field has to be reachable from this package.
    instance.resourceProvider = resourceProvider;
  }

  public static void injectDeeplinkManager(JobsSwipeableCardsFragment instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectAnalyticsManager(JobsSwipeableCardsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
