/*
 * Gives an existing RegisterUploadCVFragment its AnalyticsManager. The Provider captured at
 * creation is resolved only when injectMembers runs, and the static setter then writes the value
 * into the fragment.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUploadCVFragment_MembersInjector implements MembersInjector<RegisterUploadCVFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegisterUploadCVFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RegisterUploadCVFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegisterUploadCVFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RegisterUploadCVFragment instance) {
    // The provider is asked each time a fragment is injected, so the instance received follows the
    // provider's scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(RegisterUploadCVFragment instance,
      AnalyticsManager analyticsManager) {
    // The field is assigned directly, so it must not be private. A null argument is stored
    // unchanged.
    instance.analyticsManager = analyticsManager;
  }
}
