/*
 * Sets the analyticsManager field of a JobsWorkProfileFragment from a stored Provider. On each
 * call, injectMembers fetches one AnalyticsManager and passes it to the static setter. The setter
 * writes the field directly, so that field must be accessible within this package. Code holding an
 * AnalyticsManager can call the setter without a provider.
 */
package com.welnotro.jobswipe.ui.jobs.occupation;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobsWorkProfileFragment_MembersInjector implements MembersInjector<JobsWorkProfileFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public JobsWorkProfileFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobsWorkProfileFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobsWorkProfileFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobsWorkProfileFragment instance) {
    // The provider is queried on every injection, so a recreated fragment receives whatever the
    // binding's scope yields at that time, either a shared or a new manager.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(JobsWorkProfileFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
