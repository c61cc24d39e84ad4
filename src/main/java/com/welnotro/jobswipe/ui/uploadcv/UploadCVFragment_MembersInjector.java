/*
 * Sets the analyticsManager field on an UploadCVFragment for Dagger. injectMembers draws one
 * AnalyticsManager from its provider on each call and hands it to the static
 * injectAnalyticsManager, which does the actual assignment.
 */
package com.welnotro.jobswipe.ui.uploadcv;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadCVFragment_MembersInjector implements MembersInjector<UploadCVFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UploadCVFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<UploadCVFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UploadCVFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(UploadCVFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(UploadCVFragment instance,
      AnalyticsManager analyticsManager) {
    // The field is assigned directly, so it must be visible from this package, and injecting again
    // replaces the previous value.
    instance.analyticsManager = analyticsManager;
  }
}
