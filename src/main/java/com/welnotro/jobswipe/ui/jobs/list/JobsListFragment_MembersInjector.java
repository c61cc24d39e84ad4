/*
 * Injects two fields into a JobsListFragment from two stored providers. On each call,
 * injectMembers takes one value from each provider, the resource provider first and then the
 * analytics manager, and passes each value to its own static setter. The setters assign the fields
 * directly, so those fields must be reachable from this package. Callers that already hold the
 * values can use the setters alone, and each setter touches only its own field.
 */
package com.welnotro.jobswipe.ui.jobs.list;

import com.welnotro.jobswipe.util.AnalyticsManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobsListFragment_MembersInjector implements MembersInjector<JobsListFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public JobsListFragment_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobsListFragment> create(Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobsListFragment_MembersInjector(resourceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobsListFragment instance) {
    // Each get runs at injection time, in this order. If the resource provider throws, neither
    // field is set; if the analytics provider throws, the resource field is already assigned but
    // the analytics field is not.
    injectResourceProvider(instance, resourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectResourceProvider(JobsListFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectAnalyticsManager(JobsListFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
