/*
 * Fills the analyticsManager field of a SignInFragment with an AnalyticsManager from a Dagger
 * Provider. The injectMembers path pulls the value itself, while the static injectAnalyticsManager
 * lets callers pass in a value they already hold.
 */
package com.welnotro.jobswipe.ui.login.signin;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignInFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignInFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Calls get() on every injection, so whether fragments share one AnalyticsManager depends on
    // how that binding is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SignInFragment instance,
      AnalyticsManager analyticsManager) {
    // Assigns the field directly, so the field cannot be private and must stay visible from this
    // package.
    instance.analyticsManager = analyticsManager;
  }
}
