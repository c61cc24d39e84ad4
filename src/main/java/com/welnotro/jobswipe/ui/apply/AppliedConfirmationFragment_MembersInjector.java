/*
 * Fills an AppliedConfirmationFragment's analyticsManager field from a Provider: injectMembers
 * fetches a value on each call and hands it to the static setter, which other code can also call
 * directly.
 */
package com.welnotro.jobswipe.ui.apply;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppliedConfirmationFragment_MembersInjector implements MembersInjector<AppliedConfirmationFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AppliedConfirmationFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AppliedConfirmationFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppliedConfirmationFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AppliedConfirmationFragment instance) {
    // A fresh get() runs for each injection, so whether fragments share one AnalyticsManager
    // depends on what the Provider returns.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(AppliedConfirmationFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
