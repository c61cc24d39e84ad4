/*
 * Sets the analytics manager field on an existing RegistrationFragment, resolving the stored
 * Provider again on every injectMembers call. The constructor and create only store the provider.
 * The static setter can be used directly with a ready value, for example in tests.
 */
package com.welnotro.jobswipe.ui.login.register;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(RegistrationFragment instance,
      AnalyticsManager analyticsManager) {
    // A direct field write, so the fragment field must not be private.
    instance.analyticsManager = analyticsManager;
  }
}
