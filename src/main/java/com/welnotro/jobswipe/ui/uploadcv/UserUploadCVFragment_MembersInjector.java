/*
 * Fills the analyticsManager field of a UserUploadCVFragment for Dagger. Each injectMembers call
 * gets one AnalyticsManager from the stored provider and assigns it through the static
 * injectAnalyticsManager, which can also be called on its own with an existing value.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUploadCVFragment_MembersInjector implements MembersInjector<UserUploadCVFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UserUploadCVFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<UserUploadCVFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UserUploadCVFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(UserUploadCVFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(UserUploadCVFragment instance,
      AnalyticsManager analyticsManager) {
    // This is a direct field write, so analyticsManager must be accessible within the package, and
    // calling again overwrites what was set before.
    instance.analyticsManager = analyticsManager;
  }
}
