/*
 * Sets the analyticsManager field of a MyCareerSearchFragment. injectMembers takes an
 * AnalyticsManager from the stored provider and hands it to the static injectAnalyticsManager for
 * the assignment. The static method also works without a provider when the caller has a manager at
 * hand.
 */
package com.welnotro.jobswipe.ui.mycareer.search;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCareerSearchFragment_MembersInjector implements MembersInjector<MyCareerSearchFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MyCareerSearchFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MyCareerSearchFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MyCareerSearchFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MyCareerSearchFragment instance) {
    // Each injection asks the provider again, so whether fragments share a manager depends on the
    // provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(MyCareerSearchFragment instance,
      AnalyticsManager analyticsManager) {
    // This writes the field from outside the fragment, so the field must stay non-private.
    instance.analyticsManager = analyticsManager;
  }
}
