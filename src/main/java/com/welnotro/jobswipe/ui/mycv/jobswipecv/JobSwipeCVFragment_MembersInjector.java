/*
 * Fills the injectable fields of a JobSwipeCVFragment. injectMembers takes one
 * JobSwipeCVViewHelper and one AnalyticsManager from the stored providers and writes each into the
 * fragment through a static setter. The setters are public and static, so either field can also be
 * assigned on its own.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobSwipeCVFragment_MembersInjector implements MembersInjector<JobSwipeCVFragment> {
  private final Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the providers uncalled until injectMembers runs, so building the injector creates no
   * helper or analytics manager.
   */
  public JobSwipeCVFragment_MembersInjector(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.jobSwipeCVViewHelperProvider = jobSwipeCVViewHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<JobSwipeCVFragment> create(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new JobSwipeCVFragment_MembersInjector(jobSwipeCVViewHelperProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(JobSwipeCVFragment instance) {
    // The providers are asked again on each call, so each injected fragment gets whatever the
    // providers return at that moment.
    injectJobSwipeCVViewHelper(instance, jobSwipeCVViewHelperProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectJobSwipeCVViewHelper(JobSwipeCVFragment instance,
      JobSwipeCVViewHelper jobSwipeCVViewHelper) {
    // Writes the field directly, so it must be visible within this package and cannot be private;
    // it holds null until injection runs.
    instance.jobSwipeCVViewHelper = jobSwipeCVViewHelper;
  }

  public static void injectAnalyticsManager(JobSwipeCVFragment instance,
      AnalyticsManager analyticsManager) {
    // Overwrites any value already in the field, so injecting twice replaces the earlier manager.
    instance.analyticsManager = analyticsManager;
  }
}
