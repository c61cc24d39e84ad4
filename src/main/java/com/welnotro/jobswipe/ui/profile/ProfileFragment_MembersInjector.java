/*
 * Fills the analyticsManager field of a ProfileFragment that already exists, rather than
 * constructing a new one. injectMembers resolves the provider on each call and hands the value to
 * the static injectAnalyticsManager. Other code can call injectAnalyticsManager directly with a
 * value it already holds.
 */
package com.welnotro.jobswipe.ui.profile;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfileFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProfileFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ProfileFragment instance,
      AnalyticsManager analyticsManager) {
    // The field is assigned directly, so analyticsManager in ProfileFragment must stay non-private
    // for this line to compile.
    instance.analyticsManager = analyticsManager;
  }
}
