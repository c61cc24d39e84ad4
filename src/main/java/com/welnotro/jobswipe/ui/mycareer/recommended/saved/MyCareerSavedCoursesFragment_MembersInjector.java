/*
 * Sets the analyticsManager field of a MyCareerSavedCoursesFragment. injectMembers draws an
 * AnalyticsManager from the stored provider and passes it to the static injectAnalyticsManager,
 * which assigns it. Callers that already have an AnalyticsManager can use the static method on its
 * own.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCareerSavedCoursesFragment_MembersInjector implements MembersInjector<MyCareerSavedCoursesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MyCareerSavedCoursesFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MyCareerSavedCoursesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MyCareerSavedCoursesFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MyCareerSavedCoursesFragment instance) {
    // The provider is asked again on every call, so any sharing of the manager comes from the
    // provider's scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(MyCareerSavedCoursesFragment instance,
      AnalyticsManager analyticsManager) {
    // This is a direct write from another class, so the field must not be private.
    instance.analyticsManager = analyticsManager;
  }
}
