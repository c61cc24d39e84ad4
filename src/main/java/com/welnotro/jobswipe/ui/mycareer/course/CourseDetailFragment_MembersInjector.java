/*
 * Fills the analyticsManager field of a CourseDetailFragment with an AnalyticsManager from a
 * Dagger Provider. injectMembers pulls the value itself, while the static injectAnalyticsManager
 * lets a caller supply one directly.
 */
package com.welnotro.jobswipe.ui.mycareer.course;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFragment_MembersInjector implements MembersInjector<CourseDetailFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CourseDetailFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CourseDetailFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CourseDetailFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CourseDetailFragment instance) {
    // get() runs once per injection, so sharing of the AnalyticsManager across fragments follows
    // that binding's scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(CourseDetailFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the field directly, which requires the field to be non-private and visible from this
    // package.
    instance.analyticsManager = analyticsManager;
  }
}
