/*
 * Fills the analyticsManager field of an existing CompanySelectionFragment from a Provider given
 * at construction. injectMembers asks the Provider for a value on each call and stores it through
 * the static injectAnalyticsManager, which can also be called directly with a ready
 * AnalyticsManager.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanySelectionFragment_MembersInjector implements MembersInjector<CompanySelectionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CompanySelectionFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CompanySelectionFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CompanySelectionFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CompanySelectionFragment instance) {
    // A second call queries the Provider again and overwrites the field.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(CompanySelectionFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
