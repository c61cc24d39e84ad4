/*
 * Fills in a SelectLocationDialog's analytics field for Dagger. The injector keeps a provider, and
 * each injectMembers call pulls one AnalyticsManager from it and passes it to the static setter,
 * which can also be called directly.
 */
package com.welnotro.jobswipe.ui.profile.location;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationDialog_MembersInjector implements MembersInjector<SelectLocationDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SelectLocationDialog_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SelectLocationDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SelectLocationDialog_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SelectLocationDialog instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SelectLocationDialog instance,
      AnalyticsManager analyticsManager) {
    // Assigns the field directly, so the dialog's analyticsManager field must not be private for
    // this package-level access to compile.
    instance.analyticsManager = analyticsManager;
  }
}
