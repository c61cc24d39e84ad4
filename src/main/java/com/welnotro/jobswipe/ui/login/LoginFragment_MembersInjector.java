/*
 * Sets the analytics manager field on an existing LoginFragment, taking a value from the stored
 * Provider each time injectMembers runs. The constructor and create only keep the provider. The
 * static setter can be called directly with a ready value.
 */
package com.welnotro.jobswipe.ui.login;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LoginFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LoginFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(LoginFragment instance,
      AnalyticsManager analyticsManager) {
    // A plain field assignment, so the field must be visible within this package.
    instance.analyticsManager = analyticsManager;
  }
}
