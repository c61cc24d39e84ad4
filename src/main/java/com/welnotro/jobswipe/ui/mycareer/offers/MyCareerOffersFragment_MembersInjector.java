/*
 * Fills the analyticsManager field of a MyCareerOffersFragment with an AnalyticsManager from a
 * Dagger Provider. The injectMembers path fetches the value itself, while the static
 * injectAnalyticsManager accepts a value the caller already holds.
 */
package com.welnotro.jobswipe.ui.mycareer.offers;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCareerOffersFragment_MembersInjector implements MembersInjector<MyCareerOffersFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MyCareerOffersFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MyCareerOffersFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MyCareerOffersFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MyCareerOffersFragment instance) {
    // Fetches from the provider on every injection, so whether fragments share one
    // AnalyticsManager depends on how it is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(MyCareerOffersFragment instance,
      AnalyticsManager analyticsManager) {
    // Direct field assignment; the field must not be private and must stay reachable from this
    // package.
    instance.analyticsManager = analyticsManager;
  }
}
