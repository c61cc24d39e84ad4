/*
 * Fills the analyticsManager field of an OccupationSelectionDialog that has already been created.
 * The Provider is kept from construction, and injectMembers resolves it each time before passing
 * the value to the static setter.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OccupationSelectionDialog_MembersInjector implements MembersInjector<OccupationSelectionDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OccupationSelectionDialog_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<OccupationSelectionDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OccupationSelectionDialog_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(OccupationSelectionDialog instance) {
    // Resolving here instead of in the constructor means each injection gets the provider's
    // current instance, shared or new depending on its scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(OccupationSelectionDialog instance,
      AnalyticsManager analyticsManager) {
    // The assignment needs a non-private field and does not check for null.
    instance.analyticsManager = analyticsManager;
  }
}
