/*
 * Sets the analyticsManager field of an already constructed SettingsFragment. Each injectMembers
 * call takes a value from the stored Provider and passes it to the static injectAnalyticsManager.
 */
package com.welnotro.jobswipe.ui.profile.settings;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Held as a Provider, so the binding's scope decides whether separate injections receive the
   * same AnalyticsManager.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SettingsFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SettingsFragment instance,
      AnalyticsManager analyticsManager) {
    // A direct field write, so the field cannot be private. Being static, it is usable without an
    // injector instance.
    instance.analyticsManager = analyticsManager;
  }
}
