/*
 * Fills the analyticsManager field of a FeedbackFragment that already exists, rather than
 * constructing a new one. injectMembers resolves the provider on each call and passes the value to
 * the static injectAnalyticsManager. Other code can call injectAnalyticsManager directly with an
 * AnalyticsManager it already holds.
 */
package com.welnotro.jobswipe.ui.profile.feedback;

import com.welnotro.jobswipe.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FeedbackFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FeedbackFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(FeedbackFragment instance,
      AnalyticsManager analyticsManager) {
    // The field is assigned directly, so analyticsManager in FeedbackFragment must stay
    // non-private for this line to compile.
    instance.analyticsManager = analyticsManager;
  }
}
