/*
 * Fills the analyticsManager field of an existing CompanySearchDialog from a Provider held since
 * construction. injectMembers asks the Provider once per call and writes the result through the
 * static injectAnalyticsManager, which callers already holding an AnalyticsManager can use
 * directly.
 */
package com.welnotro.jobswipe.ui.jobs.company;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanySearchDialog_MembersInjector implements MembersInjector<CompanySearchDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CompanySearchDialog_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CompanySearchDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CompanySearchDialog_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CompanySearchDialog instance) {
    // No null check happens here; the field takes whatever the Provider returns.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(CompanySearchDialog instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
