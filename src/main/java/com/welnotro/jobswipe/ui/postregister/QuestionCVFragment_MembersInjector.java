/*
 * Fills the analyticsManager field of a QuestionCVFragment after the fragment is created. The
 * stored Provider is resolved on each injectMembers call, and the value is handed to the static
 * setter.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionCVFragment_MembersInjector implements MembersInjector<QuestionCVFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public QuestionCVFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<QuestionCVFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QuestionCVFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(QuestionCVFragment instance) {
    // Resolving at injection time, rather than in the constructor, lets the injector exist before
    // any AnalyticsManager is available.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(QuestionCVFragment instance,
      AnalyticsManager analyticsManager) {
    // This direct assignment needs a non-private field. It performs no null check.
    instance.analyticsManager = analyticsManager;
  }
}
