/*
 * Injects an AnalyticsManager into an EditProfileFragment that already exists. The stored Provider
 * is resolved once for each injectMembers call, and that value goes to the static setter.
 */
package com.welnotro.jobswipe.ui.myprofile;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EditProfileFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EditProfileFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // The provider is asked here rather than in the constructor, so nothing is resolved until a
    // fragment is actually injected.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(EditProfileFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the field directly. The field cannot be private, and a null value passes through
    // unchecked.
    instance.analyticsManager = analyticsManager;
  }
}
