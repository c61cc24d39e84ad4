/*
 * Fills in a CitySelectionDialog's analytics field for Dagger. The injector keeps a provider, and
 * each injectMembers call pulls one AnalyticsManager from it and passes it to the static setter,
 * which can also be called directly.
 */
package com.welnotro.jobswipe.ui.profile.location;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectionDialog_MembersInjector implements MembersInjector<CitySelectionDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CitySelectionDialog_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CitySelectionDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CitySelectionDialog_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CitySelectionDialog instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(CitySelectionDialog instance,
      AnalyticsManager analyticsManager) {
    // Assigns the field directly, so the dialog's analyticsManager field must not be private for
    // this package-level access to compile.
    instance.analyticsManager = analyticsManager;
  }
}
