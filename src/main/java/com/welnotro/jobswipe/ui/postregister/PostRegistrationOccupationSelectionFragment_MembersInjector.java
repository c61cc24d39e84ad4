/*
 * Injects an AnalyticsManager into a PostRegistrationOccupationSelectionFragment that already
 * exists. The constructor and create only store the Provider. injectMembers resolves it and passes
 * the result to the static setter, which can also be called directly with a ready instance.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostRegistrationOccupationSelectionFragment_MembersInjector implements MembersInjector<PostRegistrationOccupationSelectionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PostRegistrationOccupationSelectionFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PostRegistrationOccupationSelectionFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PostRegistrationOccupationSelectionFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PostRegistrationOccupationSelectionFragment instance) {
    // The provider is resolved per injection, so repeated calls may assign different instances
    // when the binding is unscoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      PostRegistrationOccupationSelectionFragment instance, AnalyticsManager analyticsManager) {
    // Sets the field directly. It must be visible from this package, and null is stored without
    // complaint.
    instance.analyticsManager = analyticsManager;
  }
}
