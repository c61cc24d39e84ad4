/*
 * Sets the analyticsManager field of a MyCareerRecommendedFragment. The injector keeps one
 * Provider. injectMembers asks that provider for an AnalyticsManager and passes it to the static
 * injectAnalyticsManager, which does the actual field write.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCareerRecommendedFragment_MembersInjector implements MembersInjector<MyCareerRecommendedFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MyCareerRecommendedFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MyCareerRecommendedFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MyCareerRecommendedFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MyCareerRecommendedFragment instance) {
    // get() is called again on every injection, so whether fragments share one AnalyticsManager
    // depends on the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Callers that already hold an AnalyticsManager can call this directly and skip the provider.
   * The field is written from another class, so it must stay non-private.
   */
  public static void injectAnalyticsManager(MyCareerRecommendedFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
