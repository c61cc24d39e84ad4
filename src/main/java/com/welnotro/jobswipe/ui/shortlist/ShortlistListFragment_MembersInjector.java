/*
 * Fills the analyticsManager field of a ShortlistListFragment for Dagger. injectMembers takes one
 * AnalyticsManager from the held provider per call and writes it through the static
 * injectAnalyticsManager, which callers can also use directly with a value they already have.
 */
package com.welnotro.jobswipe.ui.shortlist;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortlistListFragment_MembersInjector implements MembersInjector<ShortlistListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ShortlistListFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShortlistListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShortlistListFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShortlistListFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ShortlistListFragment instance,
      AnalyticsManager analyticsManager) {
    // This is a plain field write, so analyticsManager must be reachable from this class in the
    // same package, and a repeat call overwrites the earlier value.
    instance.analyticsManager = analyticsManager;
  }
}
